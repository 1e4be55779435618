/*
 * Lists the callbacks a live list screen receives. Only showLiveList and showLiveTypeLabel lack
 * bodies and must be implemented. The rest default to doing nothing, so a screen overrides just
 * the detail, payment, QR code, share or error results it handles.
 */
package com.lorrovia.cloud.main.ui.contract

import com.lorrovia.cloud.main.bean.LiveDetailBean
import com.lorrovia.cloud.main.bean.LiveLabelBean
import com.lorrovia.cloud.main.bean.LiveNotifyQrCodeBean
import com.lorrovia.cloud.main.bean.ShareInfoBean
import com.dranorix.lib.ui.base.IBaseView

/**
 *    desc   : 直播列表界面的Views协议
 */
interface LiveListView : IBaseView {
    fun showLiveList(data: List<LiveDetailBean>)

    fun showLiveTypeLabel(data: List<LiveLabelBean>)

    fun showLiveListDefault() {}

    fun getLiveListError() {}

    /** 显示直播的详情 */
    fun showLiveDetailDefault(detailBean: LiveDetailBean) {}

    fun toPay(orderId: String) {}

    /** 显示直播通知二维码 */
    fun showLiveQrCodeDefault(data: LiveNotifyQrCodeBean) {}

    /** 显示直播分享的信息**/
    fun showLiveShareDefault(shareInfoBean: ShareInfoBean) {}
}
