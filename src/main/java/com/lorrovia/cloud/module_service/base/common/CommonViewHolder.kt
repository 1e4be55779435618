/*
 * Concrete RecyclerView.ViewHolder that just wraps an item view, adding nothing.
 */
package com.lorrovia.cloud.module_service.base.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
