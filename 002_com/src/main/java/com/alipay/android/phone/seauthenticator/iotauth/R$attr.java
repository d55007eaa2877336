package com.alipay.android.phone.seauthenticator.iotauth;

/**
 * No attributes are declared, so this class is empty.
 */
public final class R$attr {
}
