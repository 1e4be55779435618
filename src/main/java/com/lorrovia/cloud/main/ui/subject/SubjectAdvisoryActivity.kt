/*
 * Shows the questions and answers for one session in a paged, pull-to-refresh list, with a view
 * model keyed by the ID from the launching intent. onCreate wires the refresh control, a scroll
 * watcher, the empty-state button and the list, then observes the view model's questionList. Each
 * emission goes through onAnswersChanged, which stops the spinner, toggles the empty view and
 * hands the list to AnswerAdapter. Like taps change the tapped item in place and pass it to the
 * view model. The empty-state button and the first row's header both open the input dialog, but
 * only after a login check.
 */
package com.lorrovia.cloud.main.ui.subject

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resource.ColorRes
import app.resource.DrawableRes
import app.session.SessionManager
import app.util.DensityUtils
import app.util.TimeUtils
import com.lorrovia.cloud.main.common.BaseBindHolder
import com.lorrovia.cloud.main.databinding.ActivitySubjectAdvisoryBinding
import com.lorrovia.cloud.main.databinding.ItemSubjectAdvosoryBinding
import com.lorrovia.cloud.main.ui.subject.bean.SubjectAnswerBean
import com.lorrovia.cloud.main.ui.subject.vm.SubjectAdvisoryViewModel
import com.lorrovia.cloud.main.widget.PageScrollWatcher
import com.lorrovia.cloud.module_service.ext.activityViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class SubjectAdvisoryActivity : AppCompatActivity() {

    private val binding by activityViewBinding(ActivitySubjectAdvisoryBinding::class.java)
    private val mViewModel by lazy { ViewModelProvider(this).get(SubjectAdvisoryViewModel::class.java) }

    private val adapter by lazy { AnswerAdapter() }
    private var inputDialog: AdvisoryInputDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener(this::onBackClicked)

        // 这里不传ID会崩溃
        mViewModel.sessionId = intent.getStringExtra("KEY_ID")!!
        // Loading starts before the observer below is registered, but LiveData still delivers its
        // latest value once this activity starts observing.
        mViewModel.loadQuestions()

        binding.refresh.setColorSchemeColors(DensityUtils.color(ColorRes.accent))
        binding.refresh.setOnRefreshListener(this::onRefreshed)

        binding.rvContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SubjectAdvisoryActivity.adapter
            addOnScrollListener(PageScrollWatcher(5, mViewModel))
        }

        binding.tvNone.apply {
            val colorRes = DensityUtils.color(ColorRes.accent)
            // The drawable gets no fill color, so only a 1dp accent-colored outline with 3dp
            // corners is drawn behind the text.
            background = GradientDrawable().apply {
                setStroke(DensityUtils.dp(1f), colorRes)
                cornerRadius = DensityUtils.dp(3f).toFloat()
            }
        }.setOnClickListener(this::onNoneClicked)

        mViewModel.questionList.observe(this) {
            onAnswersChanged(it)
        }
    }


    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onRefreshed() {
        mViewModel.refresh()
    }

    private fun onAnswersChanged(list: List<SubjectAnswerBean>?) {
        // This runs on every emission, including the first load, so the spinner is cleared whether
        // or not a pull started it. A null or empty list shows llNone.
        binding.refresh.isRefreshing = false
        binding.llNone.isVisible = list.isNullOrEmpty()
        adapter.submitList(list)
    }

    private fun onNoneClicked(view: View) {
        showInputDialog()
    }

    private fun showInputDialog() {
        if (!SessionManager.ensureLogin(this))
            return
        // This stops a second dialog from stacking on one that is still shown. showNow commits at
        // once, so isAdded is already true right after the call.
        if (inputDialog?.isAdded == true)
            return
        inputDialog = AdvisoryInputDialog().apply {
            showNow(supportFragmentManager, AdvisoryInputDialog::class.java.name)
        }
    }

    inner class AnswerAdapter :
        ListAdapter<SubjectAnswerBean, BaseBindHolder<ItemSubjectAdvosoryBinding>>(SubjectAnswerBean.Diff()) {

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BaseBindHolder<ItemSubjectAdvosoryBinding>, position: Int) {
            val bean = getItem(position)
            val binding = holder.binding
            // Only the first row shows the header that opens the input dialog. Its click listener
            // is set once in onCreateViewHolder.
            binding.tvHaveQuestion.isVisible = 0 == position
            binding.tvQuestion.text = bean.question
            binding.tvAnswer.text = bean.answer
            // Rows are recycled, so the answer's visibility is set both ways. Otherwise a row
            // bound without an answer would keep the previous row's state.
            if (TextUtils.isEmpty(bean.answer))
                binding.tvAnswer.isVisible = false
            else {
                binding.tvAnswer.text = bean.answer
                binding.tvAnswer.isVisible = true
            }
            binding.tvTime.text = TimeUtils.format(bean.createdAt)
            binding.tvLikeTotal.text = "${bean.likeNum}"
            binding.ivLike.setImageResource(
                if (bean.hasLike)
                    DrawableRes.icLiked
                else
                    DrawableRes.icLike
            )
            // The position is read when the tap happens, not captured at bind time, because rows
            // can move after binding. NO_POSITION means the holder is being removed, so the tap is
            // ignored.
            val onLikeClicked: (View) -> Unit = {
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    val item = getItem(pos)
                    // The item is changed in place, not through submitList. For example, likeNum 3
                    // with hasLike false becomes 4 with hasLike true. notifyItemChanged then
                    // rebinds the row to show the new count and icon.
                    if (item.hasLike) item.likeNum -= 1
                    else item.likeNum += 1
                    item.hasLike = !item.hasLike
                    notifyItemChanged(pos)
                    mViewModel.likeQuestion(item)
                }
            }
            binding.ivLike.setSingleOnClickListener(action = onLikeClicked)
            // The icon and the count share one handler, so tapping either toggles the like.
            binding.tvLikeTotal.setSingleOnClickListener(action = onLikeClicked)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBindHolder<ItemSubjectAdvosoryBinding> {
            val holder = BaseBindHolder<ItemSubjectAdvosoryBinding>(
                ItemSubjectAdvosoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            // Styling and the click listener are applied once per created holder rather than on
            // every bind.
            holder.binding.tvHaveQuestion.apply {
                val colorRes = DensityUtils.color(ColorRes.accent)
                background = GradientDrawable().apply {
                    setStroke(DensityUtils.dp(1f), colorRes)
                    cornerRadius = DensityUtils.dp(5f).toFloat()
                }
            }.setOnClickListener(this@AnswerAdapter::onAddQuestionClicked)
            return holder
        }

        private fun onAddQuestionClicked(view: View) {
            showInputDialog()
        }
    }
}
