/*
 * Lets a gift row report its payload and view once it has finished.
 */
package com.lorrovia.cloud.main.module.live.common

import android.view.View
import com.lorrovia.cloud.main.bean.LiveRewardBean

interface GiftItemDelegate {
  fun onGiftItemFinished(payload: LiveRewardBean?, itemView: View)
}
