package com.alipay.openauth.core.model.auth;

import java.io.Serializable;

/**
 * On success, authDestUrl is the address to load in place of the requested page.
 */
public class WalletAuthCodeCreateRes implements Serializable {
    public boolean success;
    public String authDestUrl;
}
