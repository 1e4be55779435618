/*
 * Shows a live room's gift-giver ranking: a podium for the top three, a scrolling list for
 * everyone after them, and a footer with the signed-in user's own rank and total. It shares
 * LiveDetailViewModel with the host activity and asks it for the ranking on create, on
 * pull-to-refresh and whenever a LiveSignal arrives on the event bus, then redraws from
 * giftLiveData. The observer passes the fetched list through showRankTopData three times, which
 * consumes the first three entries, so the adapter only receives what remains. detailLiveData
 * decides whether the send-gift button is shown.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.LiveGiftBean
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.dialog.SendGiftDialog
import com.lorrovia.cloud.main.module.live.model.LiveSignal
import app.session.SessionManager
import app.session.TextFormatter
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import com.dranorix.lib.view.recyclerview.DividerItemDecoration

import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.loadUrlWithPlaceholder

import org.greenrobot.eventbus.Subscribe

class LiveGiftRankFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment reads the same liveId, ranking and live details as
     * the rest of the live screen; being lazy, it is only resolved once the fragment is attached.
     */
    private val mViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        )[LiveDetailViewModel::class.java]
    }

    private val mAdapter by lazy {
        object : BaseRecyclerAdapter<LiveGiftBean>(
            requireContext(),
            mutableListOf(),
            R.layout.item_gift_rank_list
        ) {
            override fun bindItem(holder: BaseViewHolder, bean: LiveGiftBean, position: Int) {
                // A bean with no user shows the default avatar and an empty name, so a recycled
                // view does not keep what it showed before.
                bean.user?.let {
                    holder.setImageUrl(R.id.userAvatar, it.avatar, R.drawable.ic_default_user)
                    holder.setText(R.id.userNickname, it.nickName)
                } ?: run {
                    holder.itemView.findViewById<ImageView>(R.id.userAvatar)
                        .loadUrlWithPlaceholder(null, R.drawable.ic_default_user)
                    holder.setText(R.id.userNickname, "")
                }
                holder.setText(
                    R.id.itemPrice, String.format(
                        getString(R.string.main_live_price),
                        TextFormatter.formatYuan(bean.sum)
                    )
                )
                // Adapter position 0 holds the fourth giver overall because the first three were
                // removed for the podium, hence the offset of 4; position 2, for example, shows
                // rank 6.
                holder.setText(R.id.rankNumber, "${position + 4}")
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy rather than the view's lifetime, so refresh can
        // arrive without a view; it only calls the ViewModel, so that does not touch views.
        EventBusUtil.register(this)
        // The fetch starts before any view exists; its result reaches the screen through the
        // giftLiveData observer attached in onViewCreated, which receives the latest value once it
        // starts observing.
        mViewModel.getGiftRank()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // 加载布局
        return inflater.inflate(R.layout.fragment_live_gift_rank_list, container, false)
    }

    override fun onDestroy() {

        EventBusUtil.unregister(this)
        super.onDestroy()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setColorSchemeColors(
            DensityUtils.getColor(
                R.color.refresh_color
            )
        )
        // The spinner started here is stopped by the giftLiveData observer on every result, failed
        // ones included.
        refreshLayout.setOnRefreshListener {
            // 在这里处理下拉刷新逻辑
            mViewModel.getGiftRank()
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(
            DividerItemDecoration()
        )

        // The footer is shown only when a token exists and user info is available; with a token
        // but no user info its visibility is left as the layout sets it.
        if (SessionManager.hasToken()) {
            SessionManager.getUserInfo()?.let {
                requireView().findViewById<View>(R.id.userInfoLayout).findViewById<ImageView>(R.id.userAvatar)
                    .loadUrlWithPlaceholder(it.avatar, R.drawable.ic_default_user)
                requireView().findViewById<View>(R.id.userInfoLayout).findViewById<TextView>(R.id.userNickname).text = it.nickName

                requireView().findViewById<ConstraintLayout>(R.id.userInfoLayout).isVisible = true
            }

        } else {
            requireView().findViewById<ConstraintLayout>(R.id.userInfoLayout).isVisible = false
        }
        requireView().findViewById<ImageView>(R.id.tvInvite).setOnClickListener { showGiftDialog(it) }
        // Observers are attached after the adapter is set, so the first delivered result always
        // has a list to fill.
        initObserver()


    }

    private fun initObserver() {
        mViewModel.giftLiveData.observe(viewLifecycleOwner) { result ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            if (result.isSuccess) {
                // A mutable copy is needed because showRankTopData removes entries from it; a
                // successful result is assumed to carry a non-null body.
                val data = result.data!!.data?.toMutableList()

                // 处理返回结果
                requireView().findViewById<View>(R.id.flNone).isVisible =
                    data.isNullOrEmpty()
                requireView().findViewById<View>(R.id.llTop).isVisible = !data.isNullOrEmpty()

                if (null != data) {
                    showRankTopData(data, 0)
                    showRankTopData(data, 1)
                    showRankTopData(data, 2)
                }

                // By now the list holds only entries from the fourth on; five fetched entries
                // leave two rows here.
                mAdapter.setItems(data)

                result.data!!.mine?.let { mine ->
                    if (mine.userSort > 0) {
                        requireView().findViewById<View>(R.id.userInfoLayout).findViewById<TextView>(R.id.rankNumber).text =
                            mine.userSort.toString()
                    } else {
                        requireView().findViewById<View>(R.id.userInfoLayout).findViewById<TextView>(R.id.rankNumber).text = "-"
                    }

                    requireView().findViewById<TextView>(R.id.priceText).text = String.format(
                        getString(R.string.main_live_price),
                        TextFormatter.formatYuan(mine.userTotalAmount)
                    )
                    // The user's total is shown only when mine is present.
                    requireView().findViewById<TextView>(R.id.priceText).isVisible = true
                }
                if (result.data!!.mine == null) {
                    requireView().findViewById<View>(R.id.userInfoLayout).findViewById<TextView>(R.id.rankNumber).text = "-"
                }


            }
        }
        mViewModel.detailLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {
                result.data?.let {


                    // The send-gift button appears only while the live is "started" and
                    // rewardStatus is true; a failed or empty details result leaves it unchanged.
                    requireView().findViewById<View>(R.id.tvInvite).isVisible =
                        (it.status == "started" && it.rewardStatus)
                }


            }
        }
    }

    @Keep
    private fun showGiftDialog(view: View) {
        // Opens the dialog only when ensureLogin returns true; the dialog gets the shared liveId
        // and is hosted by this fragment's child fragment manager.
        if (SessionManager.ensureLogin(requireActivity())) {
            val liveId = mViewModel.liveId
            SendGiftDialog.show(liveId, childFragmentManager)
        }
    }

    /**
     * 显示送礼榜单数据
     * @param data MutableList<LiveGiftBean>
     */
    private fun showRankTopData(data: MutableList<LiveGiftBean>, index: Int) {
        // Each call reads data[0] and then removes it, so three calls fill the podium with the
        // first three entries in order. With fewer entries, data[0] throws, runCatching swallows
        // it, and that slot is cleared.
        runCatching {
            // 初始化 显示数据
            when (index) {
                0 -> {
                    val topUserBean = data[0]
                    // The podium price divides sum by 100 and prints the double as is, so a sum of
                    // 1250 shows "12.5" inside the main_live_price format.
                    requireView().findViewById<TextView>(R.id.rank1Price).text = String.format(
                        getString(R.string.main_live_price),
                        (topUserBean.sum / 100.0).toString()
                    )
                    requireView().findViewById<TextView>(R.id.rank1Nickname).text =
                        topUserBean.user?.nickName
                    requireView().findViewById<ImageView>(R.id.rank1Avatar)
                        .loadUrlWithPlaceholder(topUserBean.user?.avatar, R.drawable.ic_default_avatar)
                }

                1 -> {
                    val topUserBean = data[0]
                    requireView().findViewById<TextView>(R.id.rank2Price).text = String.format(
                        getString(R.string.main_live_price),
                        (topUserBean.sum / 100.0).toString()
                    )
                    requireView().findViewById<TextView>(R.id.rank2Nickname).text =
                        topUserBean.user?.nickName
                    requireView().findViewById<ImageView>(R.id.rank2Avatar)
                        .loadUrlWithPlaceholder(topUserBean.user?.avatar, R.drawable.ic_default_avatar)
                }

                2 -> {
                    val topUserBean = data[0]
                    requireView().findViewById<TextView>(R.id.rank3Price).text = String.format(
                        getString(R.string.main_live_price),
                        (topUserBean.sum / 100.0).toString()
                    )
                    requireView().findViewById<TextView>(R.id.rank3Nickname).text =
                        topUserBean.user?.nickName
                    requireView().findViewById<ImageView>(R.id.rank3Avatar)
                        .loadUrlWithPlaceholder(topUserBean.user?.avatar, R.drawable.ic_default_avatar)
                }
            }

            // 移除已展示的首条数据
            data.removeAt(0)
        }.onFailure {
            // The index picks the matching view from each list; with two entries, indexes 0 and 1
            // fill ranks 1 and 2, index 2 finds data empty, data[0] throws and only rank 3's
            // price, name and avatar are reset here.
            requireView().findViewById<TextView>(
                listOf(R.id.rank1Price, R.id.rank2Price, R.id.rank3Price)[index]
            ).text = ""
            requireView().findViewById<TextView>(
                listOf(R.id.rank1Nickname, R.id.rank2Nickname, R.id.rank3Nickname)[index]
            ).text = ""
            requireView().findViewById<ImageView>(
                listOf(R.id.rank1Avatar, R.id.rank2Avatar, R.id.rank3Avatar)[index]
            ).loadUrlWithPlaceholder(null, R.drawable.ic_default_avatar)
        }
    }

    @Subscribe
    fun refresh(giftSendSuccess: LiveSignal) {
        mViewModel.getGiftRank()

    }
}
