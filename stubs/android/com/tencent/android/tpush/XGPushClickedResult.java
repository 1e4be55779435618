// Stand-in for com.tencent.android.tpush.XGPushClickedResult (XG/TPNS push SDK, not served by Maven Central):
// a clicked push notification, handed to XGPushBaseReceiver's callback with the custom content the push carried.
package com.tencent.android.tpush;

public class XGPushClickedResult {
    private final String customContent;

    public XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
