/*
 * Checks runtime permissions for the scan fragment. execute stores the requested names and asks
 * PermissionUtils which of them still need a grant. If none do, it reports true at once; otherwise
 * it starts a system request with request code 10. handleResult then takes the returned name array
 * and grant array. It reports true only if every returned name is among the stored ones and
 * verifyPermissions accepts the grants; any other case reports false.
 */
package com.alipay.phone.scancode.plugin;

import android.text.TextUtils;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.scan.ui.BaseScanFragment;

public class PermissionPlugin extends BasePlugin {

    private String[] permissions;

    @Override
    public final void execute(BaseScanFragment fragment, Object... params) {
        if (null == fragment || null == fragment.getActivity() || fragment.getActivity().isFinishing()) {
            return;
        }
        // params must arrive as a String[] passed as the varargs array itself, because separate
        // Object arguments make this cast throw ClassCastException.
        permissions = (String[]) params;
        String[] denied = PermissionUtils.getNeedCheckPermissions(fragment.getContext(), permissions);
        if (null != denied && denied.length != 0) {
            PermissionUtils.requestPermissions(fragment, denied, 10);
        } else if (null != this.callback) {
            this.callback.onResultCallback(true);
        }
    }

    @Override
    public final void handleResult(Object... params) {
        if (params.length != 2) {
            if (null != this.callback) {
                this.callback.onResultCallback(false);
            }
        } else {
            // 保护一番
            boolean check = false;
            String[] requestPermissions = (String[]) params[0];
            // Example: with stored {CAMERA, AUDIO}, a returned {CAMERA} sets check true, while a
            // returned {CAMERA, SMS} clears it at SMS and stops. An empty returned array, or one
            // longer than the stored array, leaves check false.
            if (null != requestPermissions && requestPermissions.length != 0 && requestPermissions.length <= permissions.length) {
                for (String inPermission : requestPermissions) {
                    boolean found = false;
                    for (String allPermission : permissions) {
                        if (TextUtils.equals(allPermission, inPermission)) {
                            found = true;
                        }
                    }
                    if (!found) {
                        check = false;
                        break;
                    } else {
                        check = true;
                    }
                }
            }
            if (check) {
                int[] grants = (int[]) params[1];
                if (PermissionUtils.verifyPermissions(grants)) {
                    if (null != this.callback) {
                        this.callback.onResultCallback(true);
                    }
                } else if (null != this.callback) {
                    this.callback.onResultCallback(false);
                }
            } else if (null != this.callback) {
                this.callback.onResultCallback(false);
            }
        }
        super.handleResult(params);
    }
}
