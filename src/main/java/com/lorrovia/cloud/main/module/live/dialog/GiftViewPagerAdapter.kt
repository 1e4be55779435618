/*
 * Splits a flat gift list into pages of eight, each page a nested four-column grid backed by a
 * GiftContentAdapter over that page's slice. Selection is shared across pages through the isSelect
 * flags on the entries in gifts. A click clears every flag, sets the clicked one, rebinds the
 * previously selected page and the current page, then reports the gift. selectedPage remembers
 * which page to rebind so the old highlight disappears, and getSelectedGift later scans the flags
 * for the chosen gift.
 */
package com.lorrovia.cloud.main.module.live.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.ResourceIdsPrimary
import app.resource.ViewIds
import com.lorrovia.cloud.main.bean.GiftContentBean
import com.lorrovia.cloud.module_service.base.common.CommonViewHolder

class GiftViewPagerAdapter(dataList: MutableList<GiftContentBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val pageSize = 8
    var gifts = mutableListOf<GiftContentBean>()
    private var onGiftSelectedListener: ((GiftContentBean) -> Unit)? = null

    init {
        this.gifts = dataList
    }
    private var selectedPage = 0

    /**
     * Ceiling division: 17 gifts give 2 full pages plus 1 more, so 3 pages; 16 give 2; an empty
     * list gives 0.
     */
    override fun getItemCount(): Int {
        return if (gifts.size % pageSize == 0) {
            gifts.size / pageSize
        } else {
            gifts.size / pageSize + 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIdsPrimary.itemGiftPage, parent, false)
        return CommonViewHolder(view)
    }

    /**
     * Turns off change animations so notifyItemChanged rebinds a page without a crossfade.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val it =
            holder.itemView.findViewById<RecyclerView>(ViewIds.giftList)
        val start = pageSize * position
        // This is the page's item count. On the last partial page it is the remainder, otherwise
        // 8. For 17 gifts, page 2 gets 17 % 8 = 1 item, index 16.
        val directory: Int = if (gifts.size < (position + 1) * pageSize) {
            gifts.size % pageSize
        } else {
            pageSize
        }
        val list = mutableListOf<GiftContentBean>()
        var index = start
        while (index < start + directory) {
            list.add(gifts[index])
            index++
        }
        it.setHasFixedSize(true);
        //禁用动画
        (it.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false;
        // pageSize / 2 gives 4 columns, so a full page shows two rows of four.
        it.layoutManager = GridLayoutManager(it.context, pageSize / 2, LinearLayoutManager.VERTICAL, false);
        // Each bind builds a new list holding the same gift objects as gifts, so a flag set
        // through one is seen by the other.
        val adapter = GiftContentAdapter(list)
        // Inside this lambda, "it" is the clicked gift and no longer the page's RecyclerView.
        // After the listener call, the current page is rebound as well, so both pages redraw.
        adapter.onItemClickListener = {
            for (f in gifts) {
                f.isSelect = false
            }
            it.isSelect = true
            if (selectedPage != position) {
                // The old page is rebound only when selection moves to another page, which clears
                // its stale highlight.
                notifyItemChanged(selectedPage)
                selectedPage = position
            }
            onGiftSelectedListener?.invoke(it)
            notifyItemChanged(position)
        }
        it.adapter = adapter


    }

    /**
     * Returns the first flagged gift, or null when nothing has been selected yet.
     */
    fun getSelectedGift(): GiftContentBean? {
        return gifts.firstOrNull { it.isSelect }
    }



}
