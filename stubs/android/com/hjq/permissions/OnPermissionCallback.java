// Stand-in for com.hjq.permissions.OnPermissionCallback (XXPermissions library, not served by Maven
// Central): the answer to XXPermissions.request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
