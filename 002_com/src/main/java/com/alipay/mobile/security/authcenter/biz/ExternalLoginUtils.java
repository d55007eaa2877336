/*
 * Decides whether an incoming Uri is an external login request, using either the imported SSO
 * check or a match on a fixed scheme-and-appId prefix.
 */
package com.alipay.mobile.security.authcenter.biz;

import android.net.Uri;
import android.text.TextUtils;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSsoLoginUtils;

public class ExternalLoginUtils {
    private static final String WAP_TOKEN_LOGIN_URI_PREFIX = "alipays://platformapi/startapp?appId=20000044";

    public static boolean isExternalLoginReq(Uri uri) {
        return !(uri == null || TextUtils.isEmpty(uri.toString())) && (TaobaoSsoLoginUtils.isTaobaoSsoLogin(uri) || isWapTokenLogin(uri));
    }

    public static boolean isWapTokenLogin(String str) {
        // The text is trimmed first, so a matching prefix preceded by spaces still passes; null or
        // blank input returns false.
        return !StringUtils.isBlank(str) && str.trim().startsWith(WAP_TOKEN_LOGIN_URI_PREFIX);
    }

    public static boolean isWapTokenLogin(Uri uri) {
        return uri != null && isWapTokenLogin(uri.toString());
    }
}
