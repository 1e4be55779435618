// Stand-in for com.tencent.tauth.Tencent (QQ Connect SDK, not served by Maven Central): the calls
// app.share.qq makes. No QQ client is reachable here, so isQQInstalled answers false and a share
// reports an error to its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ client not installed (app " + appId + ")"));
    }
}
