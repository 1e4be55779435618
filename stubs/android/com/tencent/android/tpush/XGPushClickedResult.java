// Stand-in for com.tencent.android.tpush.XGPushClickedResult (XG/TPNS push SDK, not served by Maven Central):
// a clicked push notification, handed to XGPushBaseReceiver's callback. PushReceiver reads none of its members.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
