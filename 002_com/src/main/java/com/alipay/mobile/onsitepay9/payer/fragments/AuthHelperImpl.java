/*
 * Implements the pay-code service's auth hooks by asking the auth service from ServiceUtil2 on
 * each call, so a login check or auth request always reflects that service's current answer.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.AuthHelper;

public final class AuthHelperImpl implements AuthHelper {
    public final boolean isLogin() {
        return ServiceUtil2.getAuthService().isLogin();
    }

    public final boolean auth() {
        return ServiceUtil2.getAuthService().auth();
    }
}
