/*
 * Result callbacks for identity verification; success and failure both pass the same response type
 * to the listener.
 */
package com.alipay.android.phone.offlinepay.callback;

import com.alipay.android.phone.offlinepay.response.OfflinepayIdentityVerifyResponse;

/**
 * 身份验证请求回调<p/>
 *
 *
 * @see OfflinepayIdentityVerifyResponse
 */
public interface OfflinepayIdentityVerifyCallback {
    public void onVerifySuccess(OfflinepayIdentityVerifyResponse response);
    public void onVerifyFail(OfflinepayIdentityVerifyResponse response);
}
