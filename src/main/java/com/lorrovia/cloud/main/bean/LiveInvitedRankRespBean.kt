/*
 * Paged invitation ranking response plus the caller's own ranking entry.
 */
package com.lorrovia.cloud.main.bean

import com.lorrovia.cloud.module_service.http.bean.BasePagerBean
import com.google.gson.annotations.SerializedName

class LiveInvitedRankRespBean : BasePagerBean<List<LiveInvitorRankBean>>() {
    /**
     * Gson fills this from the JSON key user; the setter stays private.
     */
    @SerializedName("user")
    var mine: UserSortBean? = null
        private set
}
