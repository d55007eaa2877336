package com.alipay.openauth.core.model.auth;

import java.io.Serializable;

/**
 * Asks for an auth code URL for the page address in authSrcUrl.
 */
public class WalletAuthCodeCreateReq implements Serializable {
    public String authSrcUrl;
}
