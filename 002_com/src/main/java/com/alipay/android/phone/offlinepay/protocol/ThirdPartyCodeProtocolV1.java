/*
 * Builds a code from data alone, without signing; userInfo and user_certId are ignored.
 */
package com.alipay.android.phone.offlinepay.protocol;

import com.alipay.offlinepay.usersslwrapper.BytesUtils;

/**
 * 第三方生码逻辑
 */

public class ThirdPartyCodeProtocolV1 extends ICodeProtocol {


    @Override
    public String generateCode(String userInfo, String user_certId, String data) {
        // Uses the platform default charset, and null data throws a NullPointerException.
        byte[] userInfoBytes = data.getBytes();
        return BytesUtils.bytesToStringNoSpace(userInfoBytes);
    }

}
