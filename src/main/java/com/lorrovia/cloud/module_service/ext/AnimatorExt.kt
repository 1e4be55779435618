package com.lorrovia.cloud.module_service.ext

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * 动画取消
 */
fun Animator.cancelAnimator() {
    // 清除所有动画监听器，确保不会在动画取消后发生额外的调用
    removeAllListeners()
    // 取消当前动画
    cancel()

    // 如果是 ValueAnimator 类型的动画，需要特殊处理
    if (this is ValueAnimator) {
        // 清除所有更新动画监听器，确保在动画取消后动画不再更新
        removeAllUpdateListeners()
        // 结束动画
        end()
    }
}
