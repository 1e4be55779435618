/*
 * RecyclerView holder with no extra behaviour that exposes its typed view binding.
 */
package com.lorrovia.cloud.main.common

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingVIewHolder<T: ViewBinding>(val binding:T) : RecyclerView.ViewHolder(binding.root) {


}
