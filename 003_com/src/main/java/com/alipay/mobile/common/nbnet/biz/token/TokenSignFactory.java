package com.alipay.mobile.common.nbnet.biz.token;

import com.alipay.mobile.common.nbnet.biz.util.MD5Utils;

import java.io.UnsupportedEncodingException;

/**
 * Gives the signer of nbnet's token requests: the MD5 (lower-case hex) of the signed text's UTF-8
 * bytes.
 */
public class TokenSignFactory {

    private static final TokenSignManager INSTANCE = new TokenSignManager() {
        @Override
        public String sign(String params) {
            try {
                return MD5Utils.md5Hex(params.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    };

    public static TokenSignManager getInstance() {
        return INSTANCE;
    }
}
