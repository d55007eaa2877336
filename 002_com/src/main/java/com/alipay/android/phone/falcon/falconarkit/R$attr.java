package com.alipay.android.phone.falcon.falconarkit;

/**
 * Declares no attribute IDs, so no R$attr field exists to reference.
 */
public final class R$attr {
}
