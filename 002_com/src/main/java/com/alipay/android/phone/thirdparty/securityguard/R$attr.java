package com.alipay.android.phone.thirdparty.securityguard;

/**
 * Has no members, so no attribute ids are declared here.
 */
public final class R$attr {
}
