/*
 * Shows one page of gifts as item views, each with a name, a formatted price and an image. A
 * selected gift gets its animated asset loaded from url, while an unselected one gets a static
 * image from image with a placeholder. A click hands the bound gift to onItemClickListener, which
 * the caller sets. The adapter never changes selection flags itself; the caller updates them and
 * rebinds.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resource.DrawableRes
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import app.session.TextFormatter
import app.pay.bridge.SvgaLoader
import app.util.ImageUtil
import com.lorrovia.cloud.main.bean.GiftContentBean
import com.lorrovia.cloud.module_service.base.common.CommonViewHolder
import com.opensource.svgaplayer.SVGAImageView
import java.lang.ref.WeakReference

class GiftContentAdapter(dataList: MutableList<GiftContentBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var dataList = mutableListOf<GiftContentBean>()

    init {
        // The caller's list replaces the empty default, so adapter and caller share one list
        // object, and edits to it show only after a notify call.
        this.dataList = dataList
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIdsPrimary.itemGiftContent, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val model = dataList.get(position)

        view.findViewById<TextView>(ViewIds.giftName).text = model.name
        // Copies model.isSelect onto the item view's selected state on every bind, so a recycled
        // view never keeps the previous gift's state.
        view.isSelected = model.isSelect
        // The SVGA view is passed inside a WeakReference, so the loader does not keep the recycled
        // item view alive.
        if (model.isSelect) {
            SvgaLoader.loadUrlIntoView(
                model.url,
                WeakReference(view.findViewById<SVGAImageView>(ViewIds.giftImage))
            )
        } else {
            ImageUtil.loadUrlWithPlaceholder(
                view.findViewById<SVGAImageView>(ViewIds.giftImage),
                model.image,
                DrawableRes.placeholder
            )
        }
        view.findViewById<TextView>(ViewIds.giftPrice).text =
            TextFormatter.formatPriceWithUnit(model.amount)
        // The listener is read when the click happens, so one set after binding still works; while
        // it is null, clicks do nothing.
        view.setOnClickListener { onItemClickListener?.invoke(model) }
    }

    var onItemClickListener: ((GiftContentBean) -> Unit)? = null

    fun getItems(): MutableList<GiftContentBean> {
        return this.dataList
    }
}
