/*
 * Stand-in for the real-name certification service (NameCertifyService): the certification server
 * and its pages are not rebuilt, so it is never reached. Every doCertify answers not certified and
 * failed: the callback, when one is given, gets false, false, a message and a bundle whose
 * "isCertified" is false and "isProcessFinished" true. A common callback is not kept: no
 * certification ever changes, so it would never be told; doCallback and onCommonCallback have no
 * flow to report to and do nothing. MetaInfo in the cashier's stand-in package declares it to the
 * framework under the NameCertifyService interface.
 */
package com.alipay.android.phone.namecertify.service.stub;

import android.os.Bundle;

import com.alipay.android.phone.namecertify.service.NameCertifyCallback;
import com.alipay.android.phone.namecertify.service.NameCertifyService;

public class NotCertifiedNameCertifyService extends NameCertifyService {
    public static final String MESSAGE_NOT_AVAILABLE = "Real-name certification is not available";

    private static void answerNotCertified(NameCertifyCallback callback) {
        if (callback == null) {
            return;
        }
        Bundle result = new Bundle();
        result.putBoolean(NameCertifyCallback.IsCertified, false);
        result.putBoolean(NameCertifyCallback.IsProcessFinished, true);
        callback.onResult(false, false, MESSAGE_NOT_AVAILABLE, result);
    }

    @Override
    public void doCallback(Bundle bundle) {
    }

    @Override
    public void doCertify(Bundle bundle, NameCertifyCallback nameCertifyCallback) {
        answerNotCertified(nameCertifyCallback);
    }

    @Override
    public void doCertify(String data, NameCertifyCallback nameCertifyCallback) {
        answerNotCertified(nameCertifyCallback);
    }

    @Override
    public void onCommonCallback(Bundle bundle) {
    }

    @Override
    public void onRegisterCommonCallback(NameCertifyCallback nameCertifyCallback) {
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
