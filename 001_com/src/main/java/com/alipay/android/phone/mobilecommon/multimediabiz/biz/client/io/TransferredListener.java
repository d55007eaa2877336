package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.io;

/**
 * Told how many bytes of a transfer have gone through so far.
 */
public interface TransferredListener {
    void onTransferred(long transferred);
}
