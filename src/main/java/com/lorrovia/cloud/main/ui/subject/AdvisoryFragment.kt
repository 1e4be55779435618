/*
 * Shows one subject's questions and answers in a pull-to-refresh list and lets the user post a new
 * question. The subject id comes from the arguments under "KEY_ID". onCreate hands it to
 * SubjectAdvisoryViewModel and starts the load, and the questionList LiveData then drives the
 * adapter, the refresh spinner and the empty-state view. PageScrollWatcher pages in more rows as
 * the list scrolls. Both the empty-state button and the first row's button open
 * AdvisoryInputDialog after a login check. A like tap updates the item locally, redraws its row
 * and then passes the item to the view model.
 */
package com.lorrovia.cloud.main.ui.subject

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.session.SessionManager
import app.util.DensityUtils
import app.util.TimeUtils
import com.lorrovia.cloud.main.common.BaseBindHolder
import com.lorrovia.cloud.main.databinding.FragmentSubjectAdvisoryBinding
import com.lorrovia.cloud.main.databinding.ItemSubjectAdvosoryBinding
import com.lorrovia.cloud.main.ui.subject.bean.SubjectAnswerBean
import com.lorrovia.cloud.main.ui.subject.vm.SubjectAdvisoryViewModel
import com.lorrovia.cloud.main.widget.PageScrollWatcher
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class AdvisoryFragment : Fragment() {
    private val mViewModel by lazy {
        ViewModelProvider(this)[SubjectAdvisoryViewModel::class.java]
    }

    private val binding: FragmentSubjectAdvisoryBinding by fragmentViewBinding(
        FragmentSubjectAdvisoryBinding::class.java
    )

    companion object {
        // The id must be passed this way, since onCreate reads it back with a non-null assertion.
        fun newInstance(subjectId: String): AdvisoryFragment {
            val fragment = AdvisoryFragment()
            val bundle = Bundle().apply {
                putString("KEY_ID", subjectId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = requireArguments().getString("KEY_ID")!!
        // The id has to be set before loadQuestions, which runs once per fragment instance, not
        // per view.
        mViewModel.sessionId = id
        mViewModel.loadQuestions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(ResourceIdsPrimary.fragment_subject_advisory, container, false)
    }

    /**
     * Held so postQuestion can tell whether a dialog is already showing.
     */
    private var dialog: AdvisoryInputDialog?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let { vb ->
            vb.refresh.setColorSchemeColors(DensityUtils.getColor(ColorRes.primary))
            vb.refresh.setOnRefreshListener { mViewModel.refresh() }
            with(vb.rvContent) {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
                // The view model is handed to the watcher as the target for loading further pages.
                addOnScrollListener(PageScrollWatcher(5, mViewModel))
            }
        }

        binding.let { vb ->
            with(vb.tvNone) {
                // Draws an outlined button: a 1dp stroke in the primary color with 3dp corners.
                this.background = GradientDrawable().apply {
                    setStroke(DensityUtils.dpToPx(1f), DensityUtils.getColor(ColorRes.primary))
                    cornerRadius = DensityUtils.dpToPx(3f).toFloat()
                }
                setOnClickListener { postQuestion() }
            }
        }

        mViewModel.questionList.observe(viewLifecycleOwner) { list ->
            binding.let { vb ->
                vb.refresh.isRefreshing = false
                // A null or empty list shows llNone, and a non-empty one hides it.
                vb.llNone.visibility = if (list.isNullOrEmpty()) {
                    VISIBLE
                } else {
                    GONE
                }
            }
            mAdapter.submitList(list)
        }

    }

    private fun postQuestion() {
        // Stops here when ensureLogin returns false.
        if (!SessionManager.ensureLogin(requireActivity())) return
        // Guards against a second dialog from a quick double tap.
        if (dialog?.isAdded == true) return
        dialog = AdvisoryInputDialog().apply {
            // showNow commits the transaction at once, so isAdded is already true when the next
            // tap reaches the guard above.
            showNow(this@AdvisoryFragment.childFragmentManager, AdvisoryInputDialog::class.java.name)
        }
    }

    private val mAdapter by lazy { AnswerAdapter() }

    inner class AnswerAdapter : ListAdapter<SubjectAnswerBean, BaseBindHolder<ItemSubjectAdvosoryBinding>>(SubjectAnswerBean.Diff()) {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseBindHolder<ItemSubjectAdvosoryBinding> {
            val holder =
                BaseBindHolder(
                    ItemSubjectAdvosoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            // Styled and wired once per holder, because neither the look nor the click depends on
            // the bound item.
            with(holder.binding.tvHaveQuestion) {
                val color = DensityUtils.getColor(ColorRes.primary)
                this.background = GradientDrawable().apply {
                    setStroke(DensityUtils.dpToPx(1f), color)
                    cornerRadius = DensityUtils.dpToPx(5f).toFloat()
                }
                setOnClickListener { this@AdvisoryFragment.postQuestion() }
            }

            return holder
        }

        override fun onBindViewHolder(
            holder: BaseBindHolder<ItemSubjectAdvosoryBinding>,
            position: Int
        ) {
            getItem(position).run {
                with(holder.binding) {
                    // Only the row at position 0 shows the ask-a-question button.
                    tvHaveQuestion.visibility = if (position == 0) VISIBLE else GONE
                    tvQuestion.text = this@run.question
                    tvAnswer.text = this@run.answer
                    // A null or empty answer hides the answer view. Otherwise it is shown with the
                    // text.
                    if (TextUtils.isEmpty(this@run.answer)) {
                        tvAnswer.visibility = GONE
                    } else {
                        tvAnswer.text = this@run.answer
                        tvAnswer.visibility = VISIBLE
                    }
                    tvTime.text = TimeUtils.format(this@run.createdAt)
                    // The position is read at click time because the bound position can be stale
                    // after list changes. NO_POSITION means the row is leaving the list, and then
                    // nothing happens.
                    val likeClick: (View) -> Unit = {
                        val current = holder.adapterPosition
                        if (current != RecyclerView.NO_POSITION) {
                            val item = getItem(current)
                            // The item is changed in place: likeNum 3 with hasLike false becomes 4
                            // and true, and a second tap takes it back to 3 and false.
                            if (item.hasLike) {
                                item.likeNum--
                            } else {
                                item.likeNum++
                            }
                            item.hasLike = !item.hasLike
                            // Rebinds this row so the count and icon show the new state before the
                            // view model is called.
                            notifyItemChanged(current)
                            mViewModel.likeQuestion(item)
                        }
                    }
                    tvLikeTotal.text = this@run.likeNum.toString()
                    ivLike.setImageResource(if (this@run.hasLike) DrawableRes.likeActive else DrawableRes.likeInactive)
                    // The icon and the count share one handler, so tapping either one toggles the
                    // like.
                    ivLike.setSingleOnClickListener(action = likeClick)
                    tvLikeTotal.setSingleOnClickListener(action = likeClick)
                }
            }
        }
    }

}
