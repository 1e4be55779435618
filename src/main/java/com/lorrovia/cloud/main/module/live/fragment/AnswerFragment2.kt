/*
 * Shows a question passed as a parcelable argument, with its replies in a list fed by an
 * activity-scoped LiveDetailAnswerViewModel. LiveDetailViewModel supplies the liveId used for both
 * loading and posting. onViewCreated fills the header from the argument, wires the list, starts
 * observing commentsLiveData and only then requests the replies, so the first result has an
 * observer. sendAnswer checks login and non-empty text, clears the field and posts; a successful
 * post triggers a fresh load, whose result arrives through the same observer. The fragment must be
 * created with newInstance, since the question is read from its arguments.
 */
package com.lorrovia.cloud.main.module.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.SessionManager
import app.session.TextFormatter
import app.util.ImageUtil
import app.util.ToastUtils
import com.dranorix.lib.view.recyclerview.BaseRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder
import com.lorrovia.cloud.main.bean.CommentBean
import com.lorrovia.cloud.main.bean.LiveQuestionBean
import com.lorrovia.cloud.main.databinding.MainFragmentLiveAnswerDetailBinding
import com.lorrovia.cloud.main.module.live.LiveDetailAnswerViewModel
import com.lorrovia.cloud.main.module.live.LiveDetailViewModel
import com.lorrovia.cloud.main.module.live.dialog.InputDialog

/**
 * One question with its replies, laid over the question list by LiveAnswerFragment2.showAnswerView.
 * A reply is typed through an InputDialog, posted, and the replies reload; back removes this page.
 */
class AnswerFragment2 : Fragment() {
    /**
     * Set in onCreateView; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MainFragmentLiveAnswerDetailBinding
    /**
     * Read once on first use; a fragment without the argument fails here with NullPointerException
     * from the !! operator.
     */
    private val question by lazy { requireArguments().getParcelable<LiveQuestionBean>(KEY_DATA)!! }
    /**
     * Scoped to the activity, so this instance and its commentsLiveData are shared with other
     * fragments of the same activity that request it.
     */
    private val mAnswerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailAnswerViewModel::class.java)
    }
    private val mViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveDetailViewModel::class.java)
    }
    /**
     * Starts with an empty list, and setItems replaces the list when replies arrive.
     */
    private val mAdapter by lazy {
        object : BaseRecyclerAdapter<CommentBean>(
            requireContext(), arrayListOf(), ResourceIdsPrimary.main_item_live_answer
        ) {
            override fun bindItem(holder: BaseViewHolder, bean: CommentBean, position: Int) {
                holder.setImageUrl(ViewIds.ivPortrait, bean.user?.avatar, DrawableRes.avatarPlaceholder)
                holder.setText(ViewIds.tvName, bean.user?.nickName)
                holder.setText(ViewIds.tvTime, TextFormatter.formatDateTime(bean.createdAt))
                holder.setText(ViewIds.tvContent, bean.comment)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the view itself.
        binding = MainFragmentLiveAnswerDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImageUtil.loadUrlWithPlaceholder(binding.ivPortrait, question.user?.avatar, DrawableRes.avatarPlaceholder)
        binding.tvName.text = question.user?.nickName
        binding.tvTime.text = TextFormatter.formatDateTime(question.created_at)
        binding.tvContent.text = question.question
        // The count comes from the argument as passed in.
        binding.tvAnswerCount.text = question.answer_cnt.toString()
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = mAdapter
        binding.ivBack.setOnClickListener {
            // Removes only this fragment, without touching the back stack, leaving the question
            // list beneath it visible.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        // Opens a dialog prefilled with the current draft and titled with the send button's label.
        binding.etContent.setOnClickListener {
            InputDialog.Builder().apply {
                text = binding.etContent.text.toString()
                title = binding.tvSend.text.toString()
                listener = object : InputDialog.InputListener {
                    override fun onConfirm(content: String, inputDialog: InputDialog) {
                        // The text is copied back before sendAnswer, which reads it from the
                        // field.
                        binding.etContent.text = content
                        inputDialog.cancel()
                        sendAnswer()
                    }

                    override fun onCancel(content: String, inputDialog: InputDialog) {
                        // Cancelling still keeps what was typed as a draft in the field.
                        binding.etContent.text = content
                        inputDialog.cancel()
                    }
                }
            }.build(requireActivity()).show()
        }
        binding.tvSend.setOnClickListener { sendAnswer() }
        // Bound to the view's lifecycle, so the observer goes away with the view; a failed result
        // leaves the current list unchanged.
        mAnswerViewModel.commentsLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                mAdapter.setItems(it.data)
            }
        }
        // Requested after the observer is attached, so its result reaches the list.
        mAnswerViewModel.loadAnswerDetail(mViewModel.liveId, question.id)
    }

    private fun sendAnswer() {
        // Stops without sending when ensureLogin returns false.
        if (!SessionManager.ensureLogin(requireActivity())) return
        val content = binding.etContent.text.toString()
        // Only a truly empty string is rejected; text of only spaces is sent.
        if (content.isEmpty()) {
            ToastUtils.showToast(getString(ResourceIdsSecondary.emptyInputTip))
            return
        }
        // Cleared before the request, so the field is empty whatever the result.
        binding.etContent.text = ""
        // The reply result arrives off the main thread; a success reloads the replies.
        mAnswerViewModel.sendAnswer(mViewModel.liveId, question.id, content) { success ->
            if (success) mAnswerViewModel.loadAnswerDetail(mViewModel.liveId, question.id)
        }
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        /**
         * The only path shown that stores the question under KEY_DATA, where the question property
         * reads it.
         */
        fun newInstance(bean: LiveQuestionBean) = AnswerFragment2().apply {
            arguments = Bundle().apply { putParcelable(KEY_DATA, bean) }
        }
    }
}
