/*
 * Q&A entry for a subject, mapped from JSON by Gson, with a DiffUtil callback that lets list
 * adapters work out minimal updates.
 */
package com.lorrovia.cloud.main.ui.subject.bean

import androidx.recyclerview.widget.DiffUtil

import com.google.gson.annotations.SerializedName

data class SubjectAnswerBean(
    @SerializedName("answer")
    var answer: String = "",
    @SerializedName("createdAt")
    var createdAt: String = "",
    @SerializedName("deletedAt")
    var deletedAt: Any = Any(),
    @SerializedName("has_like")
    var hasLike: Boolean = false,
    @SerializedName("id")
    var id: String = "",
    @SerializedName("like_num")
    var likeNum: Int = 0,
    @SerializedName("question")
    var question: String = "",
    @SerializedName("reply")
    var reply: Boolean = false,
    @SerializedName("subject_id")
    var subjectId: Int = 0,
    @SerializedName("updatedAt")
    var updatedAt: String = "",
    @SerializedName("user_id")
    var userId: Int = 0
) {
    /**
     * Items are the same by id; contents by data-class equality across every constructor field.
     */
    class Diff : DiffUtil.ItemCallback<SubjectAnswerBean>() {
        override fun areItemsTheSame(
            oldItem: SubjectAnswerBean,
            newItem: SubjectAnswerBean
        ): Boolean {
           // Two entries with the same id count as one row that moved or changed, so an edited
           // like count updates in place rather than the row being removed and re-added.
           return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SubjectAnswerBean,
            newItem: SubjectAnswerBean
        ): Boolean {
            // A false result, for example when likeNum goes from 3 to 4, makes the adapter rebind
            // that row.
            return oldItem == newItem
        }
    }
}
