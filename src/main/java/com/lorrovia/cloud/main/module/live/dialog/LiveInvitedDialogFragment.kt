/*
 * Shows an invitor ranking as a full-height panel on the right half of the screen, with paging and
 * the signed-in user's own rank. It shares the activity-scoped LiveDetailViewModel with the host
 * screen. onCreate requests page 1, and onViewCreated wires the views and then registers the
 * observers. Each rank result either replaces or extends the adapter list, depending on pageNo. A
 * successful live-detail result enables the post card button and the my-invited dialog.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.util.ImageUtil
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsTertiary
import app.resource.ViewIds
import app.session.SessionManager
import com.lorrovia.cloud.main.bean.InvitedGiftBean
import com.lorrovia.cloud.main.bean.LiveInvitorRankBean
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.activity.PostCardActivity
import com.lorrovia.cloud.main.module.live.common.InvitedRankAdapter
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.DividerItemDecoration
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection

class LiveInvitedDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so the rank and detail LiveData are shared with the host screen;
     * first access before attachment would throw from requireActivity.
     */
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated before initObserver runs, so the rank observer can rely on it.
     */
    private lateinit var mAdapter: BaseMultiLayoutRecyclerAdapter<LiveInvitorRankBean>

    /**
     * Holds the next page to request; the value 1 also tells the observer to replace rather than
     * append.
     */
    private var pageNo: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.tvMyInvited).setOnClickListener {
            showMyInvitedDialog(it)
        }

        requireView().findViewById<ImageView>(ViewIds.ivClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout)
            .apply {
                setColorSchemeColors(DensityUtils.getColor(ColorRes.refreshColor))
                setOnRefreshListener {
                    // A top pull resets to page 1 so the result replaces the list; a bottom pull
                    // reuses pageNo, which the observer has already advanced, e.g. after page 1
                    // loads it is 2.
                    if (it == SwipyRefreshLayoutDirection.TOP) {
                        pageNo = 1
                    }
                    mViewModel.getInvitorRank(pageNo = pageNo)
                }
            }


        requireView().findViewById<RecyclerView>(ViewIds.rvRank).apply {
            mAdapter = InvitedRankAdapter(requireContext())
                .apply {
                    // Clicking a row opens a description dialog built from that item's share text.
                    itemClickListener = { view, item ->
                        showGiftDetail(view, item)
                    }
                }
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration())
        }

        // The mine row appears only with both a token and user info; with a token but no user
        // info, neither branch runs and the layout's own visibility stays.
        if (SessionManager.hasToken()) {
            SessionManager.getUserInfo()?.let {
                ImageUtil.loadUrlWithPlaceholder(
                    requireView().findViewById<ImageView>(ViewIds.ivAvatar), it.avatar,
                    DrawableRes.avatarPlaceholder
                )
                requireView().findViewById<TextView>(ViewIds.tvNickname).text = it.nickName


                requireView().findViewById<ConstraintLayout>(ViewIds.clMine).isVisible = true
                requireView().findViewById<View>(ViewIds.mineDivider).isVisible = true
            }
        } else {
            requireView().findViewById<ConstraintLayout>(ViewIds.clMine).isVisible = false
            requireView().findViewById<View>(ViewIds.mineDivider).isVisible = false
        }

        initObserver()
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        // The post card click listener exists only after a successful detail result, and each
        // later success replaces it with one bound to the newer data.
        mViewModel.detailLiveData.observe(viewLifecycleOwner) { result ->
            if (result.isSuccess) {

                requireView().findViewById<TextView>(ViewIds.tvPostCard).setOnClickListener {
                    requireActivity().startActivity(PostCardActivity.createIntent(result.data!!))
                }

            }
        }

        mViewModel.invitedRankLiveData.observe(viewLifecycleOwner) { result ->
            requireView().findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
            if (result.isSuccess) {
                (result.data!!.data as List<LiveInvitorRankBean>).let {
                    // This check runs before pageNo is advanced below, so a page-1 result replaces
                    // whatever was shown.
                    if (pageNo == 1) mAdapter.setItems(it) else mAdapter.addItems(it)
                    // A count of one or less is treated as empty. pageNo advances only when this
                    // page returned rows, so an empty page is asked for again: page 3 empty leaves
                    // pageNo at 3, page 1 with ten rows moves it to 2.
                    if (mAdapter.itemCount <= 1) {
                        requireView().findViewById<FrameLayout>(ViewIds.flEmpty).isVisible = true
                    } else {
                        requireView().findViewById<FrameLayout>(ViewIds.flEmpty).isVisible = false
                    }
                    // the page-1 header row (type 1) is not a server row
                    if (it.any { bean -> bean.type != 1 }) pageNo++
                }

                // A userSort of 5 shows "5", while zero or a negative value shows "-".
                result.data!!.mine?.let {
                    if (it.userSort > 0) {
                        requireView().findViewById<TextView>(ViewIds.tvMyRank).text =
                            "${it.userSort}"
                    } else {
                        requireView().findViewById<TextView>(ViewIds.tvMyRank).text = "-"
                    }
                }

                // A missing mine entry also shows "-" rather than leaving an earlier rank in
                // place.
                if (result.data!!.mine == null) {
                    requireView().findViewById<TextView>(ViewIds.tvMyRank).text = "-"
                }
            }

        }
    }

    @Keep
    private fun showGiftDetail(view: View, bean: InvitedGiftBean) {
        DescriptionDialog(
            requireActivity(),
            bean.shareDesc,
            true
        ).show()
    }

    @Keep
    private fun showMyInvitedDialog(view: View) {
        // The dialog opens only after the live detail has loaded successfully; otherwise the click
        // does nothing.
        if (mViewModel.detailLiveData.value != null && mViewModel.detailLiveData.value!!.isSuccess) {
            // Requires the loaded live detail
            mViewModel.detailLiveData.value!!.data!!
            // The dialog is shown as a child of this one, tagged with its class name, for the
            // shared ViewModel's liveId.
            MyInvitorDialog.newInstance(
                mViewModel.liveId,
                true
            )
                .show(
                    childFragmentManager,
                    MyInvitorDialog::class.java.name
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            ResourceIdsPrimary.dialogLiveInvited,
            container,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request runs before any view or observer exists; the observer added in onViewCreated
        // receives the stored result once it becomes active.
        mViewModel.getInvitorRank(pageNo = pageNo)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a dialog or window there is nothing to size, so the method returns before
        // touching attributes.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setWindowAnimations(ResourceIdsTertiary.dialogAnimation)
        val lp = window.attributes
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        // The window takes half the screen width, e.g. 540 px on a 1080 px screen, pinned to the
        // right edge at full height.
        lp.width = DensityUtils.screenWidth(requireActivity()) / 2
        lp.gravity = Gravity.END
        window.attributes = lp
        // A zero-colour drawable is fully transparent, so only the layout's own background is
        // visible.
        window.setBackgroundDrawable(ColorDrawable(0))
    }
}
