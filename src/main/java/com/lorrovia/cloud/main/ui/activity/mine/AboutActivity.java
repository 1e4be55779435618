/*
 * Shows an about screen with the app's version name and clickable rows. Clicks are routed to
 * separate listener objects. The public static wrappers let those outside objects reach the
 * private contact-dialog and call-permission actions. The permission flow requests CALL_PHONE at
 * runtime and hands the granted and denied outcomes to separate callbacks.
 */
package com.lorrovia.cloud.main.ui.activity.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrovia.cloud.main.R;
import com.lorrovia.cloud.module_service.base.base.BaseModuleActivity;
import com.lorrovia.cloud.module_service.base.base.TitleBar;
import com.lorrovia.cloud.module_service.dialog.CallPhoneDialog;
import app.util.AppInfoUtil;
import app.util.DensityUtils;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;

public final class AboutActivity extends BaseModuleActivity {

    private HashMap<Integer, View> viewCache;

    // Static access to the private actions for the listener classes
    public static final void showContactDialogOf(AboutActivity activity) {
        activity.showContactDialog();
    }

    public static final void requestCallPermissionOf(AboutActivity activity) {
        activity.requestCallPermission();
    }

    /**
     * Suppresses the lint check for calls that need a permission; the permission itself is
     * requested in requestCallPermission.
     */
    @SuppressLint("MissingPermission")
    private final void showContactDialog() {
        // The same number string is given to the dialog and to its callback object.
        CallPhoneDialog.INSTANCE.show(this, getString(R.string.main_contact), "13000000000", new e_2(this, "13000000000"));
    }

    /**
     * Both callbacks are registered before start, which is what launches the runtime request.
     */
    private final void requestCallPermission() {
        com.yanzhenjie.permission.runtime.PermissionRequest request = AndPermission.with(this).runtime().permission("android.permission.CALL_PHONE");
        request.onDenied(new g_2<>(this));
        request.onGranted(new h_2(this));
        request.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_about;
    }

    /**
     * Caches views by id in the activity's own window. A missing id caches null and is searched
     * again on the next call. The map is private and nothing here clears it.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        String string = getString(R.string.main_about);
        setTitleText(string);
        TitleBar titleBar = getTitleBar();
        // The title bar and its layout are each null-checked, so the background is only set when
        // both exist.
        if (titleBar != null) {
            RelativeLayout layout = titleBar.getLayout();
            if (layout != null) {
                layout.setBackgroundColor(DensityUtils.getColor(R.color.bg_white));
            }
        }
        TextView textView = (TextView) findViewCached(R.id.tvVersion);
        textView.setText(AppInfoUtil.getVersionName());
        ((TextView) findViewCached(R.id.ivIcon)).setOnClickListener(a_2.a);
        ((TextView) findViewCached(R.id.tvProtocol)).setOnClickListener(new b_2(this));
        ((TextView) findViewCached(R.id.tvPrivacy)).setOnClickListener(new c_2(this));
        ((TextView) findViewCached(R.id.tvContact)).setOnClickListener(new d_2(this));
    }
}
