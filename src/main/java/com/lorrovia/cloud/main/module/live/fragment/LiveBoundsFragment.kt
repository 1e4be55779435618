/*
 * Lists the winner records of the current live session, one card per lottery round, each with its
 * own nested list of winning users. The data lives in the activity-scoped LiveDetailViewModel:
 * onCreate and a swipe refresh call getLiveWinningRecord, and the winningLiveData observer fills
 * the adapter and toggles the flNone empty view. Every bind of an outer row creates a fresh
 * InnerUserListAdapter for that row's nested RecyclerView.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.util.DensityUtils
import com.lorrovia.cloud.main.bean.LiveWinningRecordBean
import com.lorrovia.cloud.main.bean.UserInfoBean
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class LiveBoundsFragment : Fragment() {
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailViewModel::class.java)
    }
    private val mAdapter by lazy {
        object : BaseRecyclerAdapter<LiveWinningRecordBean>(
            requireContext(), arrayListOf(), ResourceIdsPrimary.item_live_bounds
        ) {
            override fun bindItem(
                holder: BaseViewHolder,
                bean: LiveWinningRecordBean,
                i: Int
            ) {
                // A new nested adapter is built on every bind from a new mutable copy of
                // lotteryUsers, so the inner list never shares the bean's list.
                holder.getView<RecyclerView>(ViewIds.recyclerView).run {
                    this.adapter = InnerUserListAdapter(this.context, bean.lotteryUsers.toMutableList())
                }
                // The description is hidden when the title is null or empty.
                holder.getView<View>(ViewIds.tvDesc).visibility =
                    if (!TextUtils.isEmpty(bean.title)) View.VISIBLE else View.GONE
                holder.setText(ViewIds.tvDesc, bean.title)
                val desc = DensityUtils.getString(ResourceIdsSecondary.main_live_bounds_title)
                // The header format takes the 1-based round and the winner count; for the third
                // record with 5 winners it gets 3 and 5.
                val title = String.format(desc, i + 1, bean.lotteryUsers.size)
                holder.setText(ViewIds.tvTitle, title)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching starts before the view exists; the observer in onViewCreated receives the
        // latest value once it is registered.
        mViewModel.getLiveWinningRecord()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ResourceIdsPrimary.fragment_live_bounds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
        // Each pull refetches the records; the observer below stops the spinner.
        refreshLayout.setOnRefreshListener {
            refreshLayout.setColorSchemeColors(DensityUtils.getColor(ColorRes.colorPrimary))
            mViewModel.getLiveWinningRecord()
        }
        view.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = mAdapter
        // The spinner stops for any result and the rows are replaced only on success, but the
        // empty view follows the data alone, so a result with null or empty data shows flNone even
        // if earlier rows remain.
        mViewModel.winningLiveData.observe(viewLifecycleOwner) {
            refreshLayout.isRefreshing = false
            if (it.isSuccess) {
                mAdapter.setItems(it.data!!)
            }
            requireView().findViewById<View>(ViewIds.flNone).visibility =
                if (it.data.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Binds each winner's avatar, nickname and 1-based position within that record.
     */
    class InnerUserListAdapter(context: Context, userList: MutableList<UserInfoBean>) :
        BaseRecyclerAdapter<UserInfoBean>(context, userList, ResourceIdsPrimary.item_live_bounds_user) {
        override fun bindItem(holder: BaseViewHolder, bean: UserInfoBean, i: Int) {
            holder.setImageUrl(ViewIds.ivUserAvatar, bean.avatar, DrawableRes.userAvatarPlaceholder)
            holder.setText(ViewIds.tvNickname, bean.nickName)
            holder.setText(ViewIds.tvIndex, (i + 1).toString())
        }
    }
}
