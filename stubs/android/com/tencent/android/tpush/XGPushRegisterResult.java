// Stand-in for com.tencent.android.tpush.XGPushRegisterResult (XG/TPNS push SDK, not served by Maven Central):
// the result of a push registration, handed to XGPushBaseReceiver's callback. PushReceiver reads none of its members.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
