package com.alipay.android.phone.offlinepay;

/**
 * Declares no attribute resource IDs.
 */
public final class R$attr {
}
