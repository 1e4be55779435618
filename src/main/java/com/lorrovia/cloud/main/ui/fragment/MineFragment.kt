/*
 * Builds the account page: a header showing the user's name and avatar, a four-column grid of
 * shortcuts and a single-column menu. Each entry is an ItemBean that carries its own click lambda,
 * and the adapters call that lambda when the entry is tapped. The header follows SessionManager's
 * user LiveData and falls back to a default name and avatar when the value is null. Five of the
 * seven entries pass SessionManager.ensureLogin before starting their activity; the settings and
 * customer-service entries do not. The customer-service entry fetches a CustomServerBean through
 * HomeDataApi once, keeps it in a field and reuses it on later taps.
 */
package com.lorrovia.cloud.main.ui.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.api.HomeDataApi
import app.session.SessionManager
import app.network.client.ServiceLocator
import app.util.DeviceUtils
import app.util.ImageUtil
import app.util.StatusBarUtil
import app.util.ToastUtils
import app.share.wx.service.WxCustomerServiceHelper
import app.share.wx.api.ServiceStatus
import com.lorrovia.cloud.main.bean.CustomServerBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.ui.activity.login.LoginGuideActivity
import com.lorrovia.cloud.main.ui.activity.mine.MyDownloadActivity
import com.lorrovia.cloud.main.ui.activity.mine.MyFavoriteActivity
import com.lorrovia.cloud.main.ui.activity.mine.MyFollowOrgActivity
import com.lorrovia.cloud.main.ui.activity.mine.SettingActivity
import com.lorrovia.cloud.main.ui.activity.mine.SuggestionActivity
import com.lorrovia.cloud.main.ui.activity.mine.UserInfoActivity
import com.lorrovia.cloud.main.ui.activity.money.CourseOrderActivity
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.lorrovia.cloud.module_service.base.base.BaseModulePageFragment
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.lorrovia.cloud.module_service.http.toResult
import com.dranorix.lib.view.custom.RoundedImageView
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class MineFragment : BaseModulePageFragment() {

    /**
     * Both adapters are lateinit and are assigned only in initHorizontalList and initVerticalList,
     * so initView must run before anything reads them.
     */
    private lateinit var mHorizontalAdapter: BaseRecyclerAdapter<ItemBean>
    private lateinit var mVerticalAdapter: BaseRecyclerAdapter<ItemBean>
    /**
     * Holds the customer-service data. It stays null until a fetch returns data, so a failed or
     * empty fetch is tried again on the next tap.
     */
    private var customServerBean: CustomServerBean ?= null

    override fun getContentView(): Int {
        return R.layout.fragment_mine
    }

    /**
     * The observer is tied to this fragment's lifecycle, and every emission rewrites both header
     * views. An empty nickname shows the default nickname string. A null value shows the
     * not-logged-in text and the default avatar.
     */
    override fun initData() {
        SessionManager.getUserInfoLiveData().observe(this) { data: UserInfoBean? ->
            if (data != null) {
                view!!.findViewById<TextView>(R.id.tv_user_name).setText(
                    if (TextUtils.isEmpty(data.nickName)) getString(R.string.main_default_nickname) else data.nickName
                )
                ImageUtil.loadUrlWithPlaceholder(
                    view!!.findViewById<ImageView>(R.id.iv_avatar),
                    data.avatar,
                    R.drawable.ic_default_avatar
                )
            } else {
                view!!.findViewById<TextView>(R.id.tv_user_name).setText(getString(R.string.main_user_not_logged_in))
                view!!.findViewById<RoundedImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_default_avatar)
            }
        }
    }

    override fun initView() {
        val backgroundImage = view!!.findViewById<ImageView>(R.id.iv_header_bg)
        val layoutParams = backgroundImage.layoutParams
        // Grows the header image by the status-bar height. For example, a 200 px image on a device
        // with a 60 px status bar becomes 260 px. The params are assigned back so the view lays
        // out again with the new height.
        layoutParams.height += StatusBarUtil.getStatusBarHeight(mActivity)
        backgroundImage.layoutParams = layoutParams

        initHorizontalList()
        initVerticalList()
        // The session is read at tap time, so the header sends a user with no session to the login
        // guide and a signed-in user to their profile.
        view!!.findViewById<View>(R.id.view_user_info).setOnClickListener {
            if (SessionManager.getUserInfo() ==  null) {
                startActivity(Intent(mActivity, LoginGuideActivity::class.java))
            } else {
                startActivity(Intent(mActivity, UserInfoActivity::class.java))
            }
        }
        // Placeholder header state, shown until the user observer delivers a value and replaces
        // it.
        view!!.findViewById<TextView>(R.id.tv_user_name).text = getString(R.string.main_user_not_logged_in)
        view!!.findViewById<RoundedImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_default_avatar)
    }

    private fun initHorizontalList() {
        val horizontalItems = arrayListOf<ItemBean>()
        horizontalItems.add(
            ItemBean(
                getString(R.string.main_course_order),
                R.drawable.ic_course_order
            ) {
                // The activity starts only when ensureLogin returns true; otherwise nothing
                // further happens here.
                if (SessionManager.ensureLogin(mActivity)) {
                    startActivity(Intent(mActivity, CourseOrderActivity::class.java))
                }
            }
        )
        horizontalItems.add(
            ItemBean(
                getString(R.string.main_download_manager),
                R.drawable.ic_download
            ) {
                if (SessionManager.ensureLogin(mActivity)) {
                    startActivity(Intent(mActivity, MyDownloadActivity::class.java))
                }
            }
        )
        horizontalItems.add(
            ItemBean(
                getString(R.string.main_my_collection),
                R.drawable.ic_collection
            ) {
                if (SessionManager.ensureLogin(mActivity)) {
                    startActivity(Intent(mActivity, MyFavoriteActivity::class.java))
                }
            }
        )
        horizontalItems.add(
            ItemBean(
                getString(R.string.main_my_attention),
                R.drawable.ic_attention
            ) {
                if (SessionManager.ensureLogin(mActivity)) {
                    startActivity(Intent(mActivity, MyFollowOrgActivity::class.java))
                }
            }
        )

        // Each grid cell binds the item's title and icon.
        mHorizontalAdapter = object : BaseRecyclerAdapter<ItemBean>(
            mActivity,
            horizontalItems,
            R.layout.item_mine_horizontal
        ) {
            override fun bindItem(holder: BaseViewHolder, data: ItemBean, position: Int) {
                holder.setText(R.id.tv_title, data.text)
                holder.setImageResource(R.id.iv_icon, data.iconId)
            }
        }

        // Taps are handed to the tapped item's own lambda, so the adapter needs no per-item
        // branching.
        mHorizontalAdapter.setOnItemClickListener { _, data, _ -> data.onItemClick(data) }
        val horizontalList = view!!.findViewById<RecyclerView>(R.id.rv_horizontal)
        // Four columns, so the four shortcuts fill exactly one row; a fifth item would start a
        // second row.
        horizontalList.layoutManager = GridLayoutManager(mActivity, 4)
        horizontalList.adapter = mHorizontalAdapter
    }

    private fun initVerticalList() {
        val verticalItems = arrayListOf<ItemBean>()
        verticalItems.add(
            ItemBean(
                "咨询客服",
                R.drawable.ic_mine_menu
            ) {
                // Opens customer service without a login check.
                contactService()
            }
        )
        verticalItems.add(
            ItemBean(
                getString(R.string.main_suggestion),
                R.drawable.ic_mine_menu
            ) {
                if (SessionManager.ensureLogin(mActivity)) {
                    startActivity(Intent(mActivity, SuggestionActivity::class.java))
                }
            }
        )
        verticalItems.add(
            ItemBean(
                getString(R.string.main_setting),
                R.drawable.ic_mine_menu
            ) {
                // Unlike most entries, settings opens without ensureLogin, so a user with no
                // session can still reach it.
                startActivity(Intent(mActivity, SettingActivity::class.java))
            }
        )

        mVerticalAdapter = object : BaseRecyclerAdapter<ItemBean>(
            mActivity,
            verticalItems,
            R.layout.item_mine_vertical
        ) {
            // Menu rows bind only the title, even though each item is given an icon.
            override fun bindItem(holder: BaseViewHolder, data: ItemBean, position: Int) {
                holder.setText(R.id.tv_title, data.text)
            }
        }

        mVerticalAdapter.setOnItemClickListener { _, data, _ -> data.onItemClick(data) }
        val verticalList = view!!.findViewById<RecyclerView>(R.id.rv_vertical)
        verticalList.layoutManager = LinearLayoutManager(mActivity)
        verticalList.addItemDecoration(MyItemDecoration())
        verticalList.adapter = mVerticalAdapter
    }

    override fun onResume() {
        // The status-bar mode is changed only where DeviceUtils reports support, and it is applied
        // again on every resume of this page.
        if (DeviceUtils.supportsDarkStatusBar()) {
            StatusBarUtil.setStatusBarDarkMode(mActivity.window, false)
        }
        super.onResume()
    }

    private fun contactService() {
        //已经获取过kf信息，直接打开客服会话
        if (customServerBean != null) {
            // The cached data is used without a network call, but service availability is still
            // checked on every tap.
            val data: CustomServerBean = customServerBean!!
            if (ServiceStatus.getInstance().isAvailable) {
                WxCustomerServiceHelper.openCustomerService(data.corpId, data.kfUrl)
            } else {
                ToastUtils.show(getString(R.string.main_service_unavailable))
            }
            return
        }

        //首次加载kf信息
        lifecycleScope.launch {
            showLoading()
            try {
                // Any exception from the lookup, the request or toResult skips the remaining
                // result handling and goes to the catch.
                val result = ServiceLocator.get(HomeDataApi::class.java).getCustomServer().toResult()
                // Only a result that has data is cached and opened. hasData and hasError are
                // checked separately rather than as an if/else.
                if (result.hasData()) {
                    val data = result.data!!
                    customServerBean = data
                    if (ServiceStatus.getInstance().isAvailable) {
                        WxCustomerServiceHelper.openCustomerService(data.corpId, data.kfUrl)
                    } else {
                        ToastUtils.show(getString(R.string.main_service_unavailable))
                    }
                }
                if (result.hasError()) {
                    ToastUtils.show("客服信息获取失败，请稍后重试")
                }
            } catch (e: Throwable) {
                // failures other than a cancellation are reported; the loading view is hidden
                // below either way
                if (e !is CancellationException) ToastUtils.show("客服信息获取失败，请稍后重试")
            }
            // This sits after the try/catch, so the loading view is hidden whether the request
            // succeeds, reports an error or fails with an exception.
            hideLoading()
        }
    }

}
