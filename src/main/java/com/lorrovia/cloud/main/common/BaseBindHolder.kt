/*
 * Generic RecyclerView holder that keeps a typed view binding and uses its root view.
 */
package com.lorrovia.cloud.main.common

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseBindHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
