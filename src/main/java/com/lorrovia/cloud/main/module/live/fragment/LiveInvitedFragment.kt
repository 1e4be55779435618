/*
 * Shows the invitation ranking for a live session. It has a paged, pull-to-refresh list of
 * inviters and a header card with the signed-in user's own rank and invite count. The fragment
 * shares LiveDetailViewModel with its host activity, so the rank request starts in onCreate and
 * its result arrives through invitedRankLiveData once initObserver registers in onViewCreated.
 * pageNo is the only paging state: a top refresh resets it, every request sends it, and the
 * observer advances it after a page that has rows. Taps on list items, the question text and the
 * contribution image open dialogs or the postcard screen.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import app.session.SessionManager
import com.lorrovia.cloud.main.bean.InvitedGiftBean
import com.lorrovia.cloud.main.bean.LiveInvitedRankRespBean
import com.lorrovia.cloud.main.bean.LiveInvitorRankBean
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.activity.PostCardActivity
import com.lorrovia.cloud.main.module.live.common.InvitedRankAdapter
import com.lorrovia.cloud.main.module.live.dialog.DescriptionDialog
import com.lorrovia.cloud.main.module.live.dialog.MyInvitorDialog
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import app.util.ImageUtil
import app.util.DensityUtils

class LiveInvitedFragment : Fragment() {
    /**
     * Scoped to the activity, so this fragment reads the same detail and rank data as the other
     * screens of that activity.
     */
    private val mViewModel: LiveDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailViewModel::class.java)
    }
    /**
     * Next page to request; at 1 the response replaces the list instead of being appended to it.
     */
    private var pageNo = 1
    private lateinit var mAdapter: BaseMultiLayoutRecyclerAdapter<LiveInvitorRankBean>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fired before any view exists; the LiveData holds the result and hands it over once the
        // observer in initObserver starts.
        mViewModel.getInvitorRank(pageNo)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_fragment_invited, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.tv_invited_question).setOnClickListener {
            showMyInvitedDialog(it)
        }
        val mSwipyLayout = requireView().findViewById<SwipyRefreshLayout>(R.id.swipy_layout)
        requireView().findViewById<SwipyRefreshLayout>(R.id.swipy_layout)
            .setColorSchemeColors(DensityUtils.getColor(R.color.theme_color))
        // A pull from the top resets to page 1 so the result replaces the list. A pull from the
        // bottom reuses pageNo, which is already past the last loaded page: after page 1 returned
        // rows it asks for page 2.
        mSwipyLayout.setOnRefreshListener {
            if (SwipyRefreshLayoutDirection.TOP == it) {
                pageNo = 1
            }
            mViewModel.getInvitorRank(pageNo)
        }
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerResult)
        mAdapter = InvitedRankAdapter(requireContext()).apply {
            itemClickListener = { view, bean ->
                showGiftDetail(view, bean)
            }
        }
        mRecyclerView.adapter = mAdapter
        // The own-rank card is shown only when there is a token and stored user info; with a token
        // but no user info its visibility stays as inflated.
        if (SessionManager.hasToken()) {
            SessionManager.getUserInfo()?.let {
                ImageUtil.loadUrlWithPlaceholder(
                    requireView().findViewById(R.id.ivAvatar),
                    it.avatar, R.drawable.ic_default_avatar
                )
                requireView().findViewById<TextView>(R.id.tvName).text = it.nickName
                requireView().findViewById<ConstraintLayout>(R.id.clInvitorInfo).visibility =
                    View.VISIBLE
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clInvitorInfo).visibility =
                View.GONE
        }
        initObserver()
    }

    private fun initObserver() {
        // The contribution image gets its click handler only after the detail loads successfully,
        // so tapping it before then does nothing.
        mViewModel.detailLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                requireView().findViewById<ImageView>(R.id.iv_contribution).setOnClickListener { _ ->
                    requireActivity().startActivity(PostCardActivity.createIntent(it.data!!))
                }
            }
        }
        mViewModel.invitedRankLiveData.observe(viewLifecycleOwner) {
            // Stops the spinner on both success and failure, before the result is checked.
            requireView().findViewById<SwipyRefreshLayout>(R.id.swipy_layout).isRefreshing = false
            if (it.isSuccess) {
                val rankBeans = (it.data as LiveInvitedRankRespBean).data!!
                if (pageNo == 1) mAdapter.setItems(rankBeans) else mAdapter.addItems(rankBeans)
                // At most one item counts as empty, so a list holding a single row still shows the
                // empty view.
                if (mAdapter.itemCount <= 1) {
                    requireView().findViewById<FrameLayout>(R.id.flEmptyView).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<FrameLayout>(R.id.flEmptyView).visibility =
                        View.GONE
                }
                // pageNo advances only when this page returned rows; the page-1 header row (type 1) is not one
                if (rankBeans.any { it.type != 1 }) pageNo++
                if ((it.data as LiveInvitedRankRespBean).mine != null) {
                    (it.data as LiveInvitedRankRespBean).mine!!.run {
                        // A userSort of zero or below means unranked and is shown as a dash.
                        if (userSort > 0) {
                            requireView().findViewById<TextView>(R.id.tvRank).text =
                                "$userSort"
                        } else {
                            requireView().findViewById<TextView>(R.id.tvRank).text = "-"
                        }
                        val sp = SpannableStringBuilder("成功邀请${userTotalAmount}位好友来听课")
                        val span =
                            ForegroundColorSpan(DensityUtils.getColor(R.color.theme_color))
                        // The span starts at offset 4, just after the four-character prefix, and
                        // covers the digits of the count; for userTotalAmount 12 it colors
                        // characters 4 and 5.
                        sp.setSpan(span, 4, "$userTotalAmount".length + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        requireView().findViewById<TextView>(R.id.tvInviteTitle).text = sp
                    }
                }
                // Without a mine entry only the rank falls back to a dash; the invite title keeps
                // whatever text it had before.
                if ((it.data as LiveInvitedRankRespBean).mine == null) {
                    requireView().findViewById<TextView>(R.id.tvRank).text = "-"
                }
            }
        }
    }

    @Keep
    private fun showGiftDetail(view: View, bean: InvitedGiftBean) {
        // Opens a dialog with the tapped gift's rule text; the view argument is not used.
        DescriptionDialog(requireActivity(), bean.rule).show()
    }

    @Keep
    private fun showMyInvitedDialog(view: View) {
        // The dialog opens only after the live detail has loaded successfully, otherwise the tap
        // is ignored; the dialog is created from the view model's liveId.
        mViewModel.detailLiveData.value?.let {
            if (it.isSuccess) {
                val detailBean = it.data!!
                MyInvitorDialog.newInstance(mViewModel.liveId).show(
                    childFragmentManager,
                    MyInvitorDialog::class.java.name
                )
            }
        }
    }
}
