/*
 * Shows the settings screen as a list of rows. Each row is an ItemBean holding a click lambda that
 * runs when the row is tapped. Rows with text draw from the setting-item layout, and rows with
 * empty text become coloured spacer bars. Switch and quality rows change the shared
 * ConfigManager.mConfigBean in memory and set configChanged, and onStop saves the bean once that
 * flag is set. Clearing the cache runs through an Rx pipeline whose subscription is kept so
 * onReleased can dispose it. The logout rows are shown only while SessionManager reports a token.
 */
package com.lorrovia.cloud.main.ui.activity.mine

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorrovia.cloud.main.common.ConfigBean
import com.lorrovia.cloud.main.common.ConfigManager
import com.lorrovia.cloud.main.ui.activity.HomeActivity
import com.lorrovia.cloud.main.ui.activity.mine.about.AboutActivity
import com.lorrovia.cloud.main.ui.menu.ItemBean
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity
import com.lorrovia.cloud.module_service.dialog.DialogHelper
import com.lorrovia.cloud.module_service.dialog.MenuDialogBean
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.SessionManager
import app.storage.FileStorage
import app.util.AppInfoUtil
import app.util.DensityUtils
import app.util.FileUtil
import app.util.StatusBarUtil

import app.network.rx.RxSchedulers

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class SettingActivity : BaseModuleActivity() {
    /**
     * Holds the quality menu dialog so onReleased can cancel it if it is still open.
     */
    private var dialog: Dialog? = null

    /**
     * Set from ConfigManager.mConfigBean in initView before initItemList reads it; assigning it
     * later throws an UninitializedPropertyAccessException.
     */
    private lateinit var mConfigBean: ConfigBean

    private lateinit var mItemList: List<ItemBean>

    private lateinit var mAdapter: BaseRecyclerAdapter<ItemBean>

    /**
     * Only the latest clear-cache subscription is stored here, so a second tap replaces the
     * reference to the first.
     */
    private var disposable: Disposable? = null

    // Clears the cache off the main thread, then shows the new cache size.
    private fun clearCache(itemBean: ItemBean) {
        // Puts a "clearing" label in the value column straight away, before any file work starts.
        itemBean.tag = getString(ResourceIdsSecondary.main_clearing_cache)
        // The row is found by identity with indexOf, so this works wherever the clear-cache row
        // sits in the list.
        mAdapter.refreshItem(mAdapter.items.indexOf(itemBean))
        // The emitter sends a single Unit once both deletions return, and subscribe reacts only to
        // that.
        disposable = Observable.create<Unit> {
            AppInfoUtil.clearCache(this)
            FileUtil.deleteRecursively(FileStorage.getExternalRootDirectory())
            it.onNext(Unit)
            it.onComplete()
        }.compose(RxSchedulers.io()).subscribe {
            // Re-reads the cache size after deletion, so the row shows the size that remains, not
            // an assumed zero.
            itemBean.tag = AppInfoUtil.getCacheSize(applicationContext)
            mAdapter.refreshItem(mAdapter.items.indexOf(itemBean))
        }
    }

    private fun initItemList() {
        // A switch row keeps its on/off state in tag as a Boolean; the lambda flips it and copies
        // it into the config bean.
        val onlyWifiPlayItem =
            ItemBean(
                getString(ResourceIdsSecondary.main_only_wifi_play),
                DrawableRes.iconSwitch,
                { itemBean ->
                    itemBean.tag = !(itemBean.tag as Boolean)
                    mConfigBean.isOnlyWifiPlay = itemBean.tag as Boolean
                    configChanged = true
                    // The hardcoded position 0 matches this item's place in mItemList; reordering
                    // the list means updating these indexes.
                    mAdapter.refreshItem(0)
                })
        // Here status is used as the row background colour; -1 is the ARGB int for opaque white.
        onlyWifiPlayItem.status = -1
        // Setting checked makes bindLayoutItem show the indicator view, so only the two switch
        // rows get it.
        onlyWifiPlayItem.checked = true
        // Sets the Boolean here before any tap; a non-Boolean tag would make the cast in the
        // lambda throw.
        onlyWifiPlayItem.tag = mConfigBean.isOnlyWifiPlay

        val onlyWifiDownloadItem =
            ItemBean(
                getString(ResourceIdsSecondary.main_only_wifi_download),
                DrawableRes.iconSwitch,
                { itemBean ->
                    itemBean.tag = !(itemBean.tag as Boolean)
                    mConfigBean.isOnlyWifiDownload = itemBean.tag as Boolean
                    configChanged = true
                    // Position 1 is this row's fixed index in mItemList.
                    mAdapter.refreshItem(1)
                })
        onlyWifiDownloadItem.status = -1
        onlyWifiDownloadItem.checked = true
        onlyWifiDownloadItem.tag = mConfigBean.isOnlyWifiDownload

        val downloadQualityItem =
            ItemBean(getString(ResourceIdsSecondary.main_download_quality), DrawableRes.iconArrow, {
                showQualityMenu()
            })
        downloadQualityItem.status = -1
        // A String tag is drawn into tvValue in place of the subtitle, so the current quality name
        // appears on the right.
        downloadQualityItem.tag = ConfigManager.getQualityName(mConfigBean.downloadQuality)

        // Empty text makes getItemType return 1, so this row uses the spacer layout and its click
        // does nothing.
        val spaceItem1 = ItemBean("", 0, {})
        spaceItem1.status = DensityUtils.getColor(ColorRes.colorSpacer)
        // For spacers, badgeCount is used as the row height in pixels, converted from 10dp.
        spaceItem1.badgeCount = DensityUtils.dpToPx(10f)

        // Icon id 0 makes bindLayoutItem clear the ImageView, so this row has no arrow.
        val clearCacheItem = ItemBean(getString(ResourceIdsSecondary.main_clear_cache), 0, {
            clearCache(it)
        }).apply {
            status = -1
            tag = AppInfoUtil.getCacheSize(applicationContext)
        }

        val spaceItem2 = ItemBean("", 0, {})
        spaceItem2.status = DensityUtils.getColor(ColorRes.colorSpacer)
        spaceItem2.badgeCount = DensityUtils.dpToPx(10f)

        val aboutItem = ItemBean(getString(ResourceIdsSecondary.main_about), DrawableRes.iconArrow, {
            startActivity(
                Intent(
                    this,
                    AboutActivity::class.java
                )
            )
        }).apply {
            status = -1
        }

        mItemList = mutableListOf(
            onlyWifiPlayItem,
            onlyWifiDownloadItem,
            downloadQualityItem,
            spaceItem1,
            clearCacheItem,
            spaceItem2,
            aboutItem
        )

        // The order matters: index 0 is the setting row layout and index 1 is the spacer, matching
        // the values getItemType returns.
        val layoutIdArray = intArrayOf(
            ResourceIdsPrimary.layoutSettingItem,
            ResourceIdsPrimary.layoutSpaceItem
        )
        mAdapter = object : BaseMultiLayoutRecyclerAdapter<ItemBean>(
            this,
            mItemList,
            layoutIdArray
        ) {
            // Items without text are spacer rows.
            override fun getItemType(position: Int, itemBean: ItemBean): Int {
                // For example, "About" gives 0, the setting layout, while either spacer's "" gives
                // 1, the space layout.
                if (TextUtils.isEmpty(itemBean.text)) {
                    return 1
                }
                return 0
            }

            override fun bindLayoutItem(
                holder: BaseViewHolder,
                item: ItemBean,
                position: Int,
                viewType: Int
            ) {
                if (viewType == 1) {
                    with(holder.itemView) {
                        // The height is set on the recycled view's LayoutParams each time, so a
                        // reused spacer view always gets the item's height.
                        val params = layoutParams
                        params.height = item.badgeCount
                        layoutParams = params
                        setBackgroundColor(item.status)
                    }
                } else {
                    holder.setText(
                        ViewIds.tvTitle,
                        item.text
                    )
                    holder.setText(
                        ViewIds.tvValue,
                        item.subtitle
                    )

                    holder.findView<ImageView>(ViewIds.ivIcon)?.let {
                        if (item.iconId != 0) {
                            it.setImageResource(item.iconId)
                        } else {
                            it.setImageDrawable(null)
                        }
                        // For switch rows the selected state mirrors tag. For example, tag true
                        // becomes false after a tap, and refreshItem redraws with isSelected
                        // false.
                        if (item.tag is Boolean) {
                            it.isSelected = item.tag as Boolean
                        }
                    }

                    if (item.tag is String) {
                        holder.setText(ViewIds.tvValue, item.tag as String)
                    }
                    if (item.checked) {
                        holder.setVisibility(ViewIds.indicator, View.VISIBLE)
                    } else {
                        holder.setVisibility(ViewIds.indicator, View.INVISIBLE)
                    }
                    // This runs on every bind, so a recycled view always gets its own row's
                    // background instead of the previous one's.
                    holder.itemView.setBackgroundColor(item.status)
                }
            }
        }
        // Every row, spacers included, runs its own lambda; spacers were built with an empty one.
        mAdapter.setOnItemClickListener { v, item, position ->
            item.onItemClick.invoke(item)
        }
        with(findViewById<RecyclerView>(ViewIds.rvSetting)) {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            adapter = this@SettingActivity.mAdapter
        }
    }

    private fun showQualityMenu() {
        // Each quality option becomes a menu entry, with the current download quality in the
        // selected colour and the raw option value kept in data.
        val items = mutableListOf<MenuDialogBean>()
        ConfigManager.getQualityOptions().forEach { quality ->
            items.add(
                MenuDialogBean(
                    text = ConfigManager.getQualityName(quality),
                    textColor = if (mConfigBean.downloadQuality == quality) {
                        DensityUtils.getColor(ColorRes.colorSelected)
                    } else {
                        DensityUtils.getColor(ColorRes.colorUnselected)
                    },
                    data = quality
                )
            )
        }
        dialog = DialogHelper.showMenuDialog(
            this,
            items,
            { bean, position ->
                mConfigBean.downloadQuality = bean.data as Int
                // mItemList[2] is the download quality row; its index has to stay in step with the
                // list built in initItemList.
                mItemList[2].tag = ConfigManager.getQualityName(mConfigBean.downloadQuality)
                mAdapter.refreshItem(2)
                configChanged = true
            })
    }

    override fun initData() {

    }

    override fun initView() {
        val statusBarColor = DensityUtils.getColor(ColorRes.colorStatusBar)
        StatusBarUtil.setStatusBarColor(this, statusBarColor)
        StatusBarUtil.setStatusBarLightMode(window, true)
        initTitleBar(getString(ResourceIdsSecondary.main_setting))
        getTitleBar()?.setContainerColor(statusBarColor)
        // Must run before initItemList, which reads mConfigBean while it builds the switch and
        // quality rows.
        mConfigBean = ConfigManager.mConfigBean
        initItemList()

        // Both logout buttons get listeners only here; without a token they stay INVISIBLE, which
        // keeps their layout space.
        if (SessionManager.hasToken()) {
            findViewById<TextView>(ViewIds.tvLogout).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvLogoutAccount).visibility = View.VISIBLE

            findViewById<TextView>(ViewIds.tvLogout).setOnClickListener {
                DialogHelper.showConfirmDialog(
                    this,
                    "",
                    getString(ResourceIdsSecondary.main_alert_logout)
                ) {
                    // Clears the session and then opens HomeActivity; this activity is not
                    // finished here.
                    SessionManager.logout()
                    startActivity(
                        Intent(
                            applicationContext,
                            HomeActivity::class.java
                        )
                    )
                }
            }

            findViewById<TextView>(ViewIds.tvLogoutAccount).setOnClickListener {
                DialogHelper.showConfirmDialog(
                    this,
                    "",
                    getString(ResourceIdsSecondary.main_alert_logout_account)
                ) {
                    // This button runs the same SessionManager.logout() and navigation as the
                    // first, with only the confirm text differing.
                    SessionManager.logout()
                    startActivity(
                        Intent(
                            applicationContext,
                            HomeActivity::class.java
                        )
                    )
                }
            }
        } else {
            findViewById<TextView>(ViewIds.tvLogout).visibility = View.INVISIBLE
            findViewById<TextView>(ViewIds.tvLogoutAccount).visibility = View.INVISIBLE
        }
    }

    override fun onReleased() {
        // Cancelling the dialog and disposing the subscription stops later callbacks from touching
        // the adapter after release.
        dialog?.cancel()
        disposable?.dispose()
    }

    /**
     * Becomes true after any switch or quality change and is never reset here, so every later
     * onStop saves again.
     */
    private var configChanged = false
    override fun onStop() {
        super.onStop()
        if (configChanged) {
            // Writes the in-memory bean only when something changed, so simply opening and closing
            // the screen saves nothing.
            ConfigManager.saveConfig(mConfigBean)
        }
    }

    override fun getLayoutId(): Int {
        return ResourceIdsPrimary.layoutSettingActivity
    }
}
