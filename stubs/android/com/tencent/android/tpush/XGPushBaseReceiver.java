// Stand-in for com.tencent.android.tpush.XGPushBaseReceiver (XG/TPNS push SDK, not served by Maven
// Central): a BroadcastReceiver that hands each push-service broadcast to one of its callbacks.
// No push service runs here; a broadcast names its callback in the extra "callback" and carries
// "errorCode" and "value" where the callback takes them (for a clicked notification, its custom content).
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String callback = intent.getStringExtra("callback");
        int code = intent.getIntExtra("errorCode", 0);
        String value = intent.getStringExtra("value");
        if (callback == null) return;
        switch (callback) {
            // This result is always empty, as are the text message and shown result below; the
            // SDK's own objects carry fields such as the token and the message text.
            case "onRegisterResult": onRegisterResult(context, code, new XGPushRegisterResult()); break;
            case "onUnregisterResult": onUnregisterResult(context, code); break;
            case "onSetTagResult": onSetTagResult(context, code, value); break;
            case "onDeleteTagResult": onDeleteTagResult(context, code, value); break;
            case "onSetAttributeResult": onSetAttributeResult(context, code, value); break;
            case "onDeleteAttributeResult": onDeleteAttributeResult(context, code, value); break;
            case "onSetAccountResult": onSetAccountResult(context, code, value); break;
            case "onDeleteAccountResult": onDeleteAccountResult(context, code, value); break;
            case "onTextMessage": onTextMessage(context, new XGPushTextMessage()); break;
            case "onNotificationClickedResult": onNotificationClickedResult(context, new XGPushClickedResult(value)); break;
            case "onNotificationShowedResult": onNotificationShowedResult(context, new XGPushShowedResult()); break;
            default: break;
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
