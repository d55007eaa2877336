package com.alipay.mobilesecurity.taobao.sso.util;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilesecurity.taobao.sso.SSOManager;

/**
 * Static entry points for the single sign-on tokens shared with the partner app; the work is done
 * by SSOManager.
 */
public class TaobaoSsoLoginUtils {

    /**
     * Removes the stored sso tokens on logout. Exceptions from SSOManager reach the caller.
     */
    public static void logout() {
        SSOManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).logout();
    }
}
