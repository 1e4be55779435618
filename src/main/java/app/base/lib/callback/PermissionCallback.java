package app.base.lib.callback;

/**
 * Result of a runtime permission request.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
