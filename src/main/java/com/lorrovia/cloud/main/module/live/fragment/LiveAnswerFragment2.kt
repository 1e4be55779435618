/*
 * Shows a paginated list of audience questions for the live session and lets the user post new
 * ones. Both view models are scoped to the activity, so the live id comes from
 * LiveDetailViewModel, and question pages come from LiveDetailAnswerViewModel.loadAnswerList into
 * questionsLiveData, which the observer renders. pageNo is the paging cursor. It is reset to 1 by
 * a pull from the top, a sent question or a LiveFinishEvent, and advanced after a successful load
 * that leaves rows in the adapter. Posting goes through an InputDialog that writes back into
 * tvInput, then a login check, then sendQuestion, whose callback reloads page 1. Tapping a real
 * question adds an AnswerFragment2 in a child container.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.event.LiveFinishEvent
import app.session.PageUtils
import app.session.SessionManager
import app.session.TextFormatter
import app.util.DensityUtils
import app.util.EventBusUtil
import app.util.KeyboardUtils
import app.util.ToastUtils
import com.lorrovia.cloud.main.bean.LiveQuestionBean
import com.lorrovia.cloud.main.module.live.LiveDetailAnswerViewModel
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.dialog.InputDialog
import com.lorrovia.cloud.module_service.base.widget.MyItemDecoration
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection
import org.greenrobot.eventbus.Subscribe

class LiveAnswerFragment2 : Fragment() {
    /**
     * Next page to request; starting at 1 lets onCreate fetch the first page before the view
     * exists.
     */
    private var pageNo = 1
    /**
     * Latest input dialog, kept so onPause can close it.
     */
    private var inputDialog: Dialog? = null
    /**
     * Obtained from the activity's provider, so its data outlives this fragment's view and is
     * shared with anything else asking the same activity.
     */
    private val mAnswerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailAnswerViewModel::class.java)
    }
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailViewModel::class.java)
    }
    private val mAdapter by lazy {
        object : BaseMultiLayoutRecyclerAdapter<LiveQuestionBean>(
            requireContext(), arrayListOf(),
            intArrayOf(ResourceIdsPrimary.item_live_question, ResourceIdsPrimary.item_live_question_empty)
        ) {
            override fun bindLayoutItem(
                holder: BaseViewHolder, bean: LiveQuestionBean, position: Int, viewType: Int
            ) {
                // Type 0 is a real question from getItemType; the placeholder type binds nothing
                // and shows its layout as inflated.
                if (viewType == 0) {
                    holder.setText(ViewIds.tvQuestion, bean.question)
                    bean.user?.let {
                        holder.setImageUrl(ViewIds.ivAvatar, it.avatar, DrawableRes.avatarPlaceholder)
                        holder.setText(ViewIds.tvNickname, it.nickName)
                    }
                    // Clearing avatar and nickname for a missing user keeps a recycled holder from
                    // showing the previous row's user.
                    if (bean.user == null) {
                        holder.setImageUrl(ViewIds.ivAvatar, "", DrawableRes.avatarPlaceholder)
                        holder.setText(ViewIds.tvNickname, "")
                    }
                    holder.setText(
                        ViewIds.tvTime, TextFormatter.formatDateTime(bean.created_at)
                    )
                }
            }

            // items without a valid id are the empty placeholder and use the second layout
            override fun getItemType(position: Int, item: LiveQuestionBean): Int {
                return if (PageUtils.isValidId(item.id)) 0 else 1
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(ResourceIdsPrimary.fragment_live_answer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val refreshLayout = view.findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout)
        refreshLayout.setColorSchemeColors(DensityUtils.getColor(ColorRes.colorPrimary))
        refreshLayout.setOnRefreshListener {
            // Only a pull from the top restarts at page 1; a pull from the bottom requests the
            // current pageNo, which the observer has already moved past the last loaded page.
            if (it == SwipyRefreshLayoutDirection.TOP) {
                pageNo = 1
            }
            mAnswerViewModel.loadAnswerList(pageNo, mViewModel.liveId)
        }
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerView)
        recyclerView.adapter = mAdapter
        // A question row (not the empty placeholder) opens that question's replies.
        mAdapter.setOnItemClickListener { _, bean, _ -> if (PageUtils.isValidId(bean.id)) showAnswerView(bean) }
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemDecoration = MyItemDecoration(Color.parseColor("#D5D5D5"))
        itemDecoration.setStartInset(DensityUtils.dp(70f))
        itemDecoration.setEndInset(DensityUtils.dp(15f))
        recyclerView.addItemDecoration(itemDecoration)
        val tvSend = view.findViewById<TextView>(ViewIds.tvSend)
        val tvInput = view.findViewById<TextView>(ViewIds.tvInput)
        tvSend.setOnClickListener { sendContent() }
        // The dialog starts with the field's hint and text and is titled with the send button's
        // label; confirm and cancel both copy the dialog text back so a draft survives, and only
        // confirm also sends.
        tvInput.setOnClickListener {
            val builder = InputDialog.Builder()
            builder.hint = tvInput.hint.toString()
            builder.text = tvInput.text.toString()
            builder.title = tvSend.text.toString()
            builder.listener = object : InputDialog.InputListener {
                override fun onConfirm(content: String, inputDialog: InputDialog) {
                    tvInput.text = content
                    inputDialog.cancel()
                    sendContent()
                }

                override fun onCancel(
                    content: String,
                    inputDialog: InputDialog
                ) {
                    tvInput.text = content
                    inputDialog.cancel()
                }
            }
            inputDialog = builder.build(requireActivity())
            inputDialog!!.show()
        }
        initObserver()
        EventBusUtil.register(this)
    }

    override fun onPause() {
        super.onPause()
        // Closes the input dialog, if one was opened, whenever the fragment pauses.
        inputDialog?.cancel()
    }

    override fun onDestroyView() {
        // Unregistering here pairs with registering in onViewCreated, so refreshList only runs
        // while the view and its observer exist.
        EventBusUtil.unregister(this)
        super.onDestroyView()
    }

    /**
     * When ensureLogin returns false nothing is posted and the typed text stays in the field.
     */
    private fun sendContent() {
        if (SessionManager.ensureLogin(requireActivity())) {
            commitQuestion()
        }
    }

    /**
     * Rejects empty text with a toast; otherwise the field is cleared and the keyboard hidden
     * before the request is made.
     */
    private fun commitQuestion() {
        val tvInput = requireView().findViewById<TextView>(ViewIds.tvInput)
        val content = tvInput.text.toString()
        if (content.isEmpty()) {
            ToastUtils.showToast(this@LiveAnswerFragment2.getString(ResourceIdsSecondary.emptyInputTip))
            return
        }
        tvInput.text = ""
        KeyboardUtils.hideKeyboard(requireActivity(), tvInput)
        // The success callback restarts at page 1 so the reload fetches the first page from the
        // start.
        mAnswerViewModel.sendQuestion(content, mViewModel.liveId) {
            this@LiveAnswerFragment2.pageNo = 1
            mAnswerViewModel.loadAnswerList(this@LiveAnswerFragment2.pageNo, mViewModel.liveId)
        }
    }

    private fun initObserver() {
        mAnswerViewModel.questionsLiveData.observe(viewLifecycleOwner) {
            // The spinner stops for every result, successful or not.
            requireView().findViewById<SwipyRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
            if (it.isSuccess) {
                // An empty first page adds one default bean for the empty layout, but only when
                // the adapter is empty, and returns without advancing pageNo; rows already shown
                // stay as they are.
                if (pageNo == 1 && it.data.isNullOrEmpty()) {
                    if (mAdapter.itemCount == 0) {
                        mAdapter.addItem(LiveQuestionBean())
                    }
                    return@observe
                }
                mAdapter.setItems(it.data)
                // Example: page 1 returns 20 questions, the adapter holds 20 rows and pageNo
                // becomes 2, so the next bottom pull asks for page 2.
                if (mAdapter.itemCount > 0) {
                    pageNo++
                }
            }
        }
    }


    /**
     * Adds the replies view over the list without a back stack entry; each tap adds another
     * fragment.
     */
    private fun showAnswerView(liveQuestionBean: LiveQuestionBean) {
        val fragment = AnswerFragment2.newInstance(liveQuestionBean)
        childFragmentManager.beginTransaction().add(ViewIds.flContainer, fragment).commit()
    }

    @Suppress("UNUSED")
    @Subscribe
    fun refreshList(liveFinishEvent: LiveFinishEvent) {
        pageNo = 1
        mAnswerViewModel.loadAnswerList(pageNo, mViewModel.liveId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // LiveData hands its latest value to the observer registered later in onViewCreated, so
        // this early load still reaches the list.
        mAnswerViewModel.loadAnswerList(pageNo, mViewModel.liveId)
    }
}
