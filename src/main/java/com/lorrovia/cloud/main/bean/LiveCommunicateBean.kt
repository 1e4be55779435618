/*
 * Holds one live chat message and its sender; the body fields sit outside the constructor, so
 * equals, hashCode, toString and copy ignore them.
 */
package com.lorrovia.cloud.main.bean

/**
 * 直播聊天bean
 */
data class LiveCommunicateBean(
    var comment: String = "",
    var created_at: String = "",
    var id: String = "",
    var live_id: Int = 0,
    var user: UserInfoBean? = null,
    var user_id: String = ""
) {
    var type:Int = 0
    var otherMsgBean:OtherMsgBean? = null
    var liveRewardBean:LiveRewardBean? = null
    var data:Any? = null
    var joinUserInfoBean:JoinUserInfoBean? = null
}
