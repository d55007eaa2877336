/*
 * Result callbacks for code generation; success and failure both receive the same response type.
 */
package com.alipay.android.phone.offlinepay.callback;

import com.alipay.android.phone.offlinepay.response.OfflinepayGencodeResponse;

/**
 * 获取支付码请求回调<p/>
 *
 *
 * @see OfflinepayGencodeResponse
 */
public interface OfflinepayGeneratecodeCallback {
    public void onGenerateCodeSuccess(OfflinepayGencodeResponse response);
    public void onGenerateCodeFail(OfflinepayGencodeResponse response);
}
