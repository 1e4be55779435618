// Stand-in for com.tencent.android.tpush.XGPushTextMessage (XG/TPNS push SDK, not served by Maven Central):
// a pass-through push message, handed to XGPushBaseReceiver's callback. PushReceiver reads none of its members.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
