package app.share.wx.api;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the WeChat API registered under the app id; sharing, customer service, pay and login send
 * their requests through it.
 */
public final class ServiceStatus {
    private static final ServiceStatus INSTANCE = new ServiceStatus();
    private IWXAPI api;

    public static ServiceStatus getInstance() {
        return INSTANCE;
    }

    public void init(String appId, Context context) {
        api = WXAPIFactory.createWXAPI(context, appId);
        api.registerApp(appId);
    }

    public IWXAPI getApi() {
        return api;
    }

    /**
     * True when init has run and a WeChat client is installed.
     */
    public boolean isAvailable() {
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Opens WeChat's login authorization; state comes back with the response.
     */
    public void openCaptcha(String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        api.sendReq(req);
    }
}
