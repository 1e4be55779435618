/*
 * Shows a fixed-width dialog introducing a live stream's lottery prizes, with one numbered circle
 * per prize in a horizontal list. show() stores the LiveDetailBean in the arguments, and the lazy
 * liveData and dataList read it back. The adapter is given that same dataList, so the isSelect
 * flags it flips are exactly what changeContentData reads. The first prize is selected when the
 * view is created. Each tap on another number moves the selection, rewrites the prize description,
 * name and status badge, then rebinds every circle so only the selected one shows the gradient.
 */
package com.lorrovia.cloud.main.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorrovia.cloud.main.R
import com.lorrovia.cloud.main.bean.LiveAwardBean
import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.module_service.base.common.CommonViewHolder
import app.util.DensityUtils

class LiveLotteryIntroDialog : DialogFragment() {

    /**
     * Throws if the dialog was created without arguments or without a "KEY_DATA" entry, so create
     * it through show().
     */
    private val liveData: LiveDetailBean by lazy {
        requireArguments().getParcelable<LiveDetailBean>("KEY_DATA")!!
    }

    /**
     * Requires lotteryData to be non-null, or the first access in onViewCreated throws. The
     * adapter and changeContentData both work on this one list.
     */
    private val dataList: ArrayList<LiveAwardBean> by lazy {
        liveData.lotteryData!!
    }

    private lateinit var mAdapter: LotteryNumberAdapter

    companion object {
        fun show(bean: LiveDetailBean, fm: FragmentManager): LiveLotteryIntroDialog {
            val dialog = LiveLotteryIntroDialog()
            val args = Bundle()
            // The bean goes into the arguments rather than a field, so it is still there when the
            // fragment is recreated from its arguments.
            args.putParcelable("KEY_DATA", bean)
            dialog.arguments = args
            dialog.show(fm, LiveLotteryPersonalInfoDialog::class.java.name)
            return dialog
        }
    }


    /**
     * Sizes the window once the dialog exists: 300dp wide, as tall as its content, and centered.
     * The transparent background lets the rounded white container set in onViewCreated show its
     * corners, and assigning attributes back applies the edited values.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            val p = window.attributes
            p.width = DensityUtils.dp2px(300f)
            p.height = FrameLayout.LayoutParams.WRAP_CONTENT
            p.gravity = Gravity.CENTER
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = p
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_live_lottery_intro, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.cl_container).background =
            GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = DensityUtils.dp2px(10f).toFloat()
            }
        requireView().findViewById<RecyclerView>(R.id.rc_content).also { rc ->
            dataList.firstOrNull {
                it.isSelect = true
                true
            }
            // 设置中奖状态
            changeContentData()
            rc.layoutManager = LinearLayoutManager(rc.context, LinearLayoutManager.HORIZONTAL, false)
            mAdapter = LotteryNumberAdapter(dataList)
            rc.adapter = mAdapter
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // 修改背景
        requireView().findViewById<TextView>(R.id.tv_prize_status).background =
            GradientDrawable().apply {
                cornerRadius = DensityUtils.dp2px(5f).toFloat()
                setColor(Color.parseColor("#EDFFFB"))
            }
    }


    /**
     * Applies the selected prize to the header: its desc and name, then the status badge.
     * isInFinish is tested before isInStart, so a prize with both flags shows the finished badge,
     * and a prize with neither hides the badge.
     */
    private fun changeContentData() {
        dataList.forEach { bean ->
            if (bean.isSelect) {
                requireView().findViewById<TextView>(R.id.tv_prize_status).text = bean.desc
                requireView().findViewById<TextView>(R.id.tv_prize_name).text = bean.name
                when {
                    bean.isInFinish -> {
                        requireView().findViewById<TextView>(R.id.tvStatus).text = "已结束"
                        requireView().findViewById<TextView>(R.id.tvStatus)
                            .setTextColor(Color.WHITE)
                        requireView().findViewById<TextView>(R.id.tvStatus).background =
                            GradientDrawable().apply {
                                cornerRadius = DensityUtils.dp2px(10f).toFloat()
                                setColor(Color.parseColor("#999999")) // 背景色
                            }
                        requireView().findViewById<View>(R.id.tvStatus).visibility =
                            View.VISIBLE
                    }
                    bean.isInStart -> { // “未开始”，灰色字体，灰色边框
                        requireView().findViewById<TextView>(R.id.tvStatus).text = "未开始"
                        requireView().findViewById<TextView>(R.id.tvStatus)
                            .setTextColor(Color.parseColor("#999999"))

                        requireView().findViewById<TextView>(R.id.tvStatus).background =
                            GradientDrawable().apply {
                                cornerRadius = DensityUtils.dp2px(10f).toFloat()
                                setStroke(DensityUtils.dp2px(1f), Color.parseColor("#999999"))
                            }
                        requireView().findViewById<View>(R.id.tvStatus).visibility =
                            View.VISIBLE
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.tvStatus).visibility =
                            View.GONE
                    }
                }

                // return@forEach ends only this element's lambda and the loop goes on, so if
                // several prizes were flagged, the last one's values are what stays on screen.
                return@forEach
            }
        }
    }

    private inner class LotteryNumberAdapter(var items: List<LiveAwardBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * One id is made per adapter and set on every item TextView in onCreateViewHolder, which
         * is how onBindViewHolder finds the view again.
         */
        private val itemViewId = View.generateViewId()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView.findViewById<TextView>(itemViewId)
            val bean = items[position]
            // Numbers are 1-based: position 0 shows "1" and position 2 shows "3".
            view.text = (position + 1).toString()
            // Drives the StateListDrawable set in onCreateViewHolder: a selected item shows the
            // gradient circle and an unselected one the grey circle.
            view.isSelected = bean.isSelect
            // The listener captures this bind's bean and is replaced on every bind.
            view.setOnClickListener {
                // Tapping the number that is already selected skips the update. Otherwise every
                // flag is cleared first, so exactly one prize stays selected.
                if (!bean.isSelect) {
                    items.forEach { it.isSelect = false }
                    bean.isSelect = true
                    changeContentData()
                }
                // Rebinds every item so each circle's isSelected matches its flag again.
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val layout = FrameLayout(parent.context)
            layout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val padding = DensityUtils.dp2px(5f)
            layout.setPadding(padding, padding, padding, padding)

            val view = TextView(layout.context)
            view.textSize = 16f
            view.id = itemViewId
            view.setTextColor(Color.WHITE)
            view.gravity = Gravity.CENTER
            // The view is a 30dp square and the backgrounds below use a 15dp corner radius, half
            // the side, so each one draws a full circle.
            view.layoutParams = ViewGroup.LayoutParams(DensityUtils.dp2px(30f), DensityUtils.dp2px(30f))
            // A StateListDrawable uses the first entry that matches. An unselected view matches
            // the negated state first, and a selected view matches only the second entry.
            view.background = StateListDrawable().apply {
                addState(
                    intArrayOf(-android.R.attr.state_selected), // 未选中
                    GradientDrawable().apply {
                        cornerRadius = DensityUtils.dp2px(15f).toFloat()
                        setColor(Color.parseColor("#BBBBBB")) // 背景色
                    }
                )
                addState(intArrayOf(android.R.attr.state_selected),    // 选中
                    GradientDrawable().apply {
                        cornerRadius = DensityUtils.dp2px(15f).toFloat()
                        colors = intArrayOf(Color.parseColor("#66E4B9"), Color.parseColor("#5CA3D3"))
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT // 方向从左到右
                    })
            }

            layout.addView(view)
            return CommonViewHolder(layout)
        }
    }

}
