/*
 * Pairs a comment with a flag; defaults allow building it without arguments.
 */
package com.lorrovia.cloud.main.bean

data class MyCommentBean(
    var allowComment: Boolean = false,
    var comment: CommentBean = CommentBean()
)
