/*
 * Shows a subject's support ranking: the current prize, a link to the rules, and a ranked list of
 * users with how many people each one invited. In onCreate it asks the activity-scoped
 * SupportViewModel for the list, and it redraws whenever that model's inviteUsers LiveData
 * changes. The prize name and rules come from the activity-scoped SubjectDetailViewModel, which
 * other screens in the same activity also see. The private ItemAdapter turns each entry into a row
 * with a medal or a rank number and a colored invite count.
 */
package com.lorrovia.cloud.main.ui.subject

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.util.ImageUtil
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import com.lorrovia.cloud.main.bean.FissionInviteUserBean
import com.lorrovia.cloud.main.common.BindingVIewHolder
import com.lorrovia.cloud.main.databinding.FragmentSubjectSupportBinding
import com.lorrovia.cloud.main.databinding.ItemSubjectSupportBinding
import com.lorrovia.cloud.main.module.live.dialog.DescriptionDialog
import com.lorrovia.cloud.main.ui.subject.vm.SubjectDetailViewModel
import com.lorrovia.cloud.main.ui.subject.vm.SupportViewModel
import com.lorrovia.cloud.module_service.ext.fragmentViewBinding
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class SupportFragment : Fragment() {

    private val binding by fragmentViewBinding(FragmentSubjectSupportBinding::class.java)

    /**
     * Throws on first use if the fragment was created without the KEY_ID argument, so instances
     * should come from newInstance.
     */
    private val subjectId by lazy { requireArguments().getString("KEY_ID")!! }

    private val mViewModel: SupportViewModel by lazy {
        // Scoping to the activity shares this ViewModel, and the list it has loaded, with any
        // other fragment of the activity that asks for it.
        ViewModelProvider(requireActivity()).get(SupportViewModel::class.java)
    }

    private val mSubjectViewModel: SubjectDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SubjectDetailViewModel::class.java)
    }

    private val mAdapter by lazy { ItemAdapter() }

    companion object {

        fun newInstance(subjectId: String): SupportFragment {
            val fragment = SupportFragment()
            val args = Bundle()
            args.putString("KEY_ID", subjectId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not once per view. A view rebuilt from the back stack
        // redraws from the LiveData without sending a new request.
        mViewModel.getSupportList(subjectId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(ResourceIdsPrimary.fragmentSubjectSupport, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mViewModel.inviteUsers.observe(viewLifecycleOwner) { dataList ->
            binding.tvNoneMsg.visibility = if (dataList.isNullOrEmpty()) View.VISIBLE else View.GONE
            mAdapter.dataList = dataList
            // The whole list is replaced, so every row is redrawn.
            mAdapter.notifyDataSetChanged()
        }

        binding.llFission.background = GradientDrawable().apply {
            setColor(Color.parseColor("#FF8C26"))
            cornerRadius = DensityUtils.dpToPx(5f).toFloat()
        }
        mSubjectViewModel.detailLiveData.observe(viewLifecycleOwner) { bean ->
            bean.fissionData?.run {
                binding.tvAwardName.text = "本期奖品：${this.name}"
                binding.tvDetail.setSingleOnClickListener {
                    DescriptionDialog(requireActivity(), rule).show()
                }
            }
        }
    }

    private class ItemAdapter(
        var dataList: List<FissionInviteUserBean> = mutableListOf()
    ) : RecyclerView.Adapter<BindingVIewHolder<ItemSubjectSupportBinding>>() {

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): BindingVIewHolder<ItemSubjectSupportBinding> {
            val binding = ItemSubjectSupportBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return BindingVIewHolder(binding)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(
            holder: BindingVIewHolder<ItemSubjectSupportBinding>, position: Int
        ) {
            val item = dataList[position]
            holder.binding.apply {
                ImageUtil.loadUrlWithPlaceholder(
                    ivAvatar, item.user.avatar, DrawableRes.avatarPlaceholder
                )
                tvName.text = item.user.nickName
                // Builds text such as 邀请12位 when sum renders as 12. start is 2, just after the two
                // leading characters, and end is 4, so only the count between them is colored.
                tvCount.text = SpannableStringBuilder().let { builder ->
                    builder.append("邀请")
                    val start = builder.length
                    builder.append(item.sum)
                    val end = builder.length
                    builder.append("位")
                    builder.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF6027")),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    builder
                }
                tvRank.text = (position + 1).toString()
                // Rows 0 to 2 show a medal image instead of the number. The number is still set
                // but hidden with INVISIBLE, so the row keeps its layout width.
                when (position) {
                    0 -> ivRank.setImageResource(DrawableRes.rankFirst)
                    1 -> ivRank.setImageResource(DrawableRes.rankSecond)
                    2 -> ivRank.setImageResource(DrawableRes.rankThird)
                }
                if (position < 3) {
                    tvRank.visibility = View.INVISIBLE
                } else {
                    tvRank.visibility = View.VISIBLE
                    // Holders are recycled, so a row that earlier showed a medal must have its
                    // image cleared here.
                    ivRank.setImageResource(0)
                }
            }
        }
    }
}
