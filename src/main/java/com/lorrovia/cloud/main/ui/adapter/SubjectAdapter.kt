/*
 * Binds course subject cards in a RecyclerView from a list that can be replaced. For an in-process
 * subject, onBindViewHolder builds a highlighted info line: a countdown to class start, then a
 * ladder-pricing notice, the enrolled count once seats run out, or the remaining seats. It also
 * fills in the time, the prices and a status icon, and opens the subject detail screen on tap.
 * onCreateViewHolder strikes through the original price once per view, and setDataList swaps the
 * list and redraws every row.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import app.util.DensityUtils
import app.util.TimeUtils
import app.util.loadUrlWithPlaceholder
import app.resource.ColorRes
import app.resource.DrawableRes
import app.session.TextFormatter
import com.lorrovia.cloud.main.common.BaseBindHolder
import com.lorrovia.cloud.main.databinding.ItemHomeSubjectFinishBinding
import com.lorrovia.cloud.main.ui.subject.SubjectSourceDetailActivity
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean
import com.lorrovia.cloud.module_service.ext.setSingleOnClickListener

class SubjectAdapter(private var dataList: List<SubjectDetailBean>) :
    RecyclerView.Adapter<BaseBindHolder<ItemHomeSubjectFinishBinding>>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseBindHolder<ItemHomeSubjectFinishBinding>, position: Int) {
        holder.binding.apply {
            val bean = dataList[position]
            ivImage.loadUrlWithPlaceholder(bean.image,DrawableRes.subjectPlaceholder)
            tvName.text = bean.title

            // Subjects that are not in process hide the info line with INVISIBLE, which keeps its
            // space in the layout.
            if (bean.isInProcess()) {
                tvInfo.apply {
                    val infoBuilder = SpannableStringBuilder()

                    infoBuilder.append("距离开课剩")
                    val left = bean.countdownTime()
                    infoBuilder.append(left).append("天，")
                    // spanIndex marks where the text after the countdown starts. Each branch below
                    // moves it past its own prefix, so the second highlight covers only the
                    // number.
                    var spanIndex = infoBuilder.length

                    //是否恢复定价的判断
                    var valueText = ""
                    var isRecoverPricing = false
                    if (bean.ladder?.enable == true) {
                        // A failure while parsing a tier date or converting a threshold is
                        // swallowed here. The loop breaks as soon as a tier is active, so a
                        // failure can only happen while isRecoverPricing is still false, and the
                        // line falls back to the seat-count branches.
                        runCatching {
                            val infoLadder = bean.ladder!!
                            if (infoLadder.type=="time"){
                                for (item in infoLadder.item) {
                                    if (isRecoverPricing){
                                        break
                                    }
                                    // The loop stops at the first tier whose date is still ahead.
                                    // valueText from earlier, expired tiers is overwritten.
                                    val ladder = TimeUtils.parseDate(item.ladder)
                                    val getTime = ladder.time - System.currentTimeMillis()
                                    // A positive difference means the tier date is still ahead.
                                    isRecoverPricing = getTime > 0
                                    // Days are rounded up by adding one to the whole-day quotient:
                                    // a tier 36 hours away gives 1 + 1 = 2 days.
                                    valueText = "还剩" + (getTime / (24 * 60 * 60 * 1000) + 1) + "天，恢复￥" + item.price
                                }
                            }else if (infoLadder.type=="buy_count"){
                                for (item in infoLadder.item) {
                                    if (isRecoverPricing){
                                        break
                                    }
                                    // A null current count counts as zero; the tier is active until
                                    // the count reaches the tier threshold.
                                    val remaining = item.ladder.toInt() - (bean.currentSupportCount ?: 0)
                                    // For example, a threshold of 50 with 30 supporters leaves 20,
                                    // so this tier is shown.
                                    isRecoverPricing = remaining > 0
                                    valueText = "还剩" + remaining + "个名额，恢复￥" + item.price
                                }
                            }
                        }
                    }

                    // In the ladder branch spanLength stays 0, so the second span is empty and
                    // only the countdown is highlighted.
                    var spanLength = 0
                    when {
                        isRecoverPricing->{
                            infoBuilder.append(valueText)//距离开班 还剩5天，恢复 199  把这个显示
                        }

                        (bean.supportCount ?: 0) - (bean.currentSupportCount ?: 0) <= 0 -> {
                            infoBuilder.append("已").append((bean.currentSupportCount ?: 0).toString())
                            infoBuilder.append("人报名")
                            // Skips the one-character prefix so the highlight starts at the count.
                            spanIndex++
                            spanLength = (bean.currentSupportCount ?: 0).toString().length
                        }

                        else -> {
                            val count =
                                (bean.supportCount ?: 0) - (bean.currentSupportCount ?: 0)
                            infoBuilder.append("仅剩").append(count.toString())
                            infoBuilder.append("个名额")
                            // Skips the two-character prefix so the highlight covers only the seat
                            // count.
                            spanIndex += 2
                            spanLength = count.toString().length
                        }
                    }
                    // The prefix appended above is five characters long, so this span covers
                    // exactly the countdown text.
                    infoBuilder.setSpan(
                        ForegroundColorSpan(
                            DensityUtils.getColor(ColorRes.highlight)
                    ), 5, 5 + left.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    infoBuilder.setSpan(
                        ForegroundColorSpan(
                            DensityUtils.getColor(ColorRes.highlight)
                    ), spanIndex,
                        spanIndex + spanLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    text = infoBuilder
                    visibility = View.VISIBLE
                }
            } else {
                tvInfo.visibility = View.INVISIBLE
            }

            val startTime = DateFormatter
                .format(TimeUtils.parseMillis(bean.startClassTime),
                    DateFormatter.Type.TYPE_1)

            tvTime.text = "开课时间${startTime}，共计${bean.classCount}课时"


            TextFormatter.bindAmountText(bean.isFree,bean.price,tvPrise)

            tvOriginPrise.text = "￥" + TextFormatter.formatMoney( bean.discountPrice)


            // Order matters: a living subject gets the living icon even if it also reports
            // finished or in process.
            when {
                bean.isLiving -> {
                    ivStatus.setImageResource(DrawableRes.statusLiving)
                }
                bean.isFinish() -> {
                    ivStatus.setImageResource(DrawableRes.statusFinished)

                }
                bean.isInProcess() -> {
                    ivStatus.setImageResource(DrawableRes.statusInProcess)
                }
                else -> {
                    ivStatus.setImageResource(DrawableRes.statusDefault)
                }
            }
            // Only an AppCompatActivity context opens the detail screen. With any other context
            // the tap does nothing.
            root.setSingleOnClickListener {
                when (val curContext = it.context) {
                    is AppCompatActivity -> SubjectSourceDetailActivity.start(bean.id,
                        curContext)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)=
        BaseBindHolder(ItemHomeSubjectFinishBinding.inflate(LayoutInflater.from(parent.context),
            parent,false).apply {
            // The flag is set when the view is created rather than on bind, so recycled views keep
            // the strike-through.
            tvOriginPrise.paint.flags = tvOriginPrise.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        })

    override fun getItemCount(): Int =  dataList.size

    fun setDataList(list: List<SubjectDetailBean>) {
        // Replaces the list reference, and notifyDataSetChanged redraws every row because no
        // change range is given.
        dataList=list
        notifyDataSetChanged()
    }
}
