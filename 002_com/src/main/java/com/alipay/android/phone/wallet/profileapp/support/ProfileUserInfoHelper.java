/*
 * Appends the id from BaseHelperUtil.obtainUserId directly onto the scheme with no separator or
 * encoding, so "x?uid=" plus "123" gives "x?uid=123".
 */
package com.alipay.android.phone.wallet.profileapp.support;

import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

public final class ProfileUserInfoHelper {

    /**
     * 在传入的*scheme*后面*追加*用户信息参数，并返回
     */
    public static String appendUserInfo(String scheme) {
        final String userInfo = BaseHelperUtil.obtainUserId();
        scheme += userInfo;
        return scheme;
    }
}
