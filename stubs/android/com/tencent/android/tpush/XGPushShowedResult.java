// Stand-in for com.tencent.android.tpush.XGPushShowedResult (XG/TPNS push SDK, not served by Maven Central):
// a shown push notification, handed to XGPushBaseReceiver's callback. PushReceiver reads none of its members.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
