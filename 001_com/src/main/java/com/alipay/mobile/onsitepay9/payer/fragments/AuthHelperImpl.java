/*
 * Adapts the pay-code service's AuthHelper to the app auth service, looking that service up
 * through AppServices on every call rather than holding it.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.AuthHelper;

public final class AuthHelperImpl implements AuthHelper {

    @Override
    public boolean isLogin() {
        return AppServices.getAuthService().isLogin();
    }

    @Override
    public boolean auth() {
        return AppServices.getAuthService().auth();
    }

}
