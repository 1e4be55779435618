/*
 * Lists orders, starting from an empty list, with a placeholder layout for rows whose id fails
 * PageUtils.isValidId and a full layout for the rest. A tap on a row opens the live, course or
 * subject detail page for source_id; other types do nothing. The full row shows number, product,
 * price, date and type, plus a status whose branch decides which of the two buttons are visible
 * and which OrderActionListener callback each fires. The listener is optional and is set through
 * setListener; while it is null, the buttons do nothing.
 */
package com.lorrovia.cloud.main.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.resource.ColorRes
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.resource.ViewIds
import app.session.PageUtils
import app.session.TextFormatter
import app.util.DensityUtils
import app.util.StringUtils
import com.lorrovia.cloud.main.bean.OrderDetailBean
import com.lorrovia.cloud.main.module.live.activity.LiveDetail2Activity
import com.lorrovia.cloud.main.ui.activity.common.ActivityNavigator
import com.lorrovia.cloud.main.ui.subject.SubjectSourceDetailActivity
import com.dranorix.lib.view.recyclerview.BaseMultiLayoutRecyclerAdapter
import com.dranorix.lib.view.recyclerview.BaseViewHolder

class OrderAdapter(context: Context) :
    BaseMultiLayoutRecyclerAdapter<OrderDetailBean>(
        context, ArrayList<OrderDetailBean>(), intArrayOf(ResourceIdsPrimary.item_order, ResourceIdsPrimary.item_order_placeholder)
    ) {
    /**
     * Read when a button is tapped, not when the row is bound, so a listener set after binding
     * still receives taps.
     */
    private var listener: OrderActionListener? = null

    fun setListener(listener: OrderActionListener?) {
        this.listener = listener
    }

    init {
        setOnItemClickListener { view, item, position ->
            if (item.type == "live") {
                //跳转直播详情页
                context.startActivity(LiveDetail2Activity.createIntent(item.source_id))
            } else if (item.type == "course") {
                //跳转课程详情页
                ActivityNavigator.startCourseDetail(context as Activity, item.source_id)
            } else if (item.type == "subject") {
                // Unlike the live branch, the course and subject branches cast context to Activity
                // and throw for any other context.
                SubjectSourceDetailActivity.start(item.source_id, context as Activity)
            }
        }
    }

    override fun getItemType(position: Int, item: OrderDetailBean): Int {
        //ID 无效时使用第二种布局
        return if (!PageUtils.isValidId(item.id)) {
            1
        } else {
            0
        }
    }

    override fun bindLayoutItem(
        holder: BaseViewHolder, item: OrderDetailBean, position: Int, layoutIndex: Int
    ) {
        // Placeholder rows, layout 1, are left as inflated.
        if (layoutIndex == 0) {
            holder.setText(
                ViewIds.tvOrderNo, StringUtils.format(ResourceIdsSecondary.main_order_no, item.order_no)
            )

            // Cover, title and price come from the nested item, not from the order itself.
            val shopInfo = item.item
            holder.setImageUrl(ViewIds.ivCover, shopInfo.cover_pic, DrawableRes.placeholder_cover)
            holder.setText(ViewIds.tvName, shopInfo.title)
            val tv = holder.findView(ViewIds.tvPrice) as TextView
            // The first argument is false here, whereas LiveAdapter passes the item's isFree flag.
            TextFormatter.bindAmountText(false, shopInfo.price, tv)
            holder.setText(ViewIds.tvTime, TextFormatter.formatDateTime(item.createdAt))
            // Only three types set tvType; any other type leaves whatever text the recycled row
            // last showed.
            when (item.type) {
                "live" -> holder.setText(ViewIds.tvType, DensityUtils.getString(ResourceIdsSecondary.main_type_live))
                "course" -> holder.setText(ViewIds.tvType, DensityUtils.getString(ResourceIdsSecondary.main_type_course))
                "subject" -> holder.setText(ViewIds.tvType, "专题课程")
            }

            val tvStatus = holder.findView(ViewIds.tvStatus) as TextView
            // Colour and pay-button visibility are reset before the status branch because only
            // some branches set them; otherwise a recycled pending row would keep its highlight.
            tvStatus.setTextColor(DensityUtils.getColor(ColorRes.text_normal))
            val tvCancel = holder.findView(ViewIds.tvCancel) as TextView
            val tvPay = holder.findView(ViewIds.tvAction) as TextView

            tvPay.visibility = View.VISIBLE

            // Every branch sets tvCancel's visibility; e.g. "paid" hides both buttons, while
            // "pending" shows cancel wired to onConfirm and pay wired to onPay.
            when (item.status) {
                // 已支付
                "success", "paid" -> {
                    tvStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_order_paid)
                    tvCancel.visibility = View.GONE
                    tvPay.visibility = View.GONE
                }
                // 已取消
                "cancel" -> {
                    tvStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_order_cancel)
                    tvCancel.visibility = View.GONE
                    // The three closed states show the pay button with closed text and a light
                    // colour, and route its tap to onCancel.
                    tvPay.text = DensityUtils.getString(ResourceIdsSecondary.main_order_action_closed)
                    tvPay.setTextColor(DensityUtils.getColor(ColorRes.text_light))
                    // Listeners are replaced on each bind, and position is the one captured at
                    // bind time.
                    tvPay.setOnClickListener {
                        listener?.onCancel(item, position)
                    }
                }

                // 已失效
                "expired" -> {
                    tvStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_order_expired)
                    tvCancel.visibility = View.GONE
                    tvPay.text = DensityUtils.getString(ResourceIdsSecondary.main_order_action_closed)
                    tvPay.setTextColor(DensityUtils.getColor(ColorRes.text_light))
                    tvPay.setOnClickListener {
                        listener?.onCancel(item, position)
                    }
                }

                //已退款
                "refunded" -> {
                    tvStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_order_refunded)
                    tvCancel.visibility = View.GONE
                    tvPay.text = DensityUtils.getString(ResourceIdsSecondary.main_order_action_closed)
                    tvPay.setTextColor(DensityUtils.getColor(ColorRes.text_light))
                    tvPay.setOnClickListener {
                        listener?.onCancel(item, position)
                    }
                }

                //未支付
                "pending" -> {
                    tvStatus.text = DensityUtils.getString(ResourceIdsSecondary.main_order_pending)
                    tvStatus.setTextColor(DensityUtils.getColor(ColorRes.text_highlight))
                    tvCancel.visibility = View.VISIBLE
                    tvCancel.setOnClickListener {
                        listener?.onConfirm(item, position)
                    }

                    tvPay.text = DensityUtils.getString(ResourceIdsSecondary.main_order_pay)
                    tvPay.setTextColor(DensityUtils.getColor(ColorRes.text_normal))
                    tvPay.setOnClickListener {
                        listener?.onPay(item, position)
                    }
                }

                else -> {
                    // An unknown or null status hides both buttons and clears the text.
                    tvStatus.text = ""
                    tvPay.visibility = View.GONE
                    tvCancel.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each callback receives the order and its bound position; which button fires which callback
     * is decided in bindLayoutItem.
     */
    interface OrderActionListener {
        fun onConfirm(item: OrderDetailBean, position: Int)
        fun onPay(item: OrderDetailBean, position: Int)
        fun onCancel(item: OrderDetailBean, position: Int)
    }
}
