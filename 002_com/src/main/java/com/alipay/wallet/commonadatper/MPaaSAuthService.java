/*
 * Exposes only the current user's id to IAuthService callers. Each call looks up AuthService from
 * the launcher's micro application context. The create and destroy hooks do nothing.
 */
package com.alipay.wallet.commonadatper;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.IAuthService;
import com.alipay.mobile.framework.service.ext.security.AuthService;

public class MPaaSAuthService extends IAuthService {
    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }

    @Override
    public String getUserId() {
        AuthService authService = LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
        // A missing service and missing user info both give null, so callers must handle a null
        // id.
        if (authService == null || authService.getUserInfo() == null) {
            return null;
        }
        return authService.getUserInfo().getUserId();
    }
}
