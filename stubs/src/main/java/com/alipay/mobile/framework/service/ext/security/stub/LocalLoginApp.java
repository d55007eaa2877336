/*
 * Stand-in for the sign-in service's login app (20000008), which the code starts by its id to
 * have the user sign in (the gesture check with no gesture, the gesture setting, a push click):
 * the sign-in bundle is not rebuilt here, so the app opens the project's login screen through
 * the AuthService, handing it the caller's params. MetaInfo beside it registers it.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.os.Bundle;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

public class LocalLoginApp extends ActivityApplication {
    private Bundle mParams;

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
        mParams = params;
    }

    @Override
    protected void onStart() {
        AuthService authService = (AuthService) getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
        authService.showActivityLogin(mParams, null);
    }

    @Override
    protected void onRestart(Bundle params) {
        mParams = params;
        onStart();
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
