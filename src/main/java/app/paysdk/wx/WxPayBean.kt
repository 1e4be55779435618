package app.paysdk.wx

/**
 * The pay parameters the server signed for one WeChat order (WxPayInfoBean), plus the app id.
 */
class WxPayBean {
    var appId: String = ""
    var partnerid: String = ""
    var prepayid: String = ""
    var packageName: String = ""
    var nonceStr: String = ""
    var timestamp: String = ""
    var sign: String = ""
}
