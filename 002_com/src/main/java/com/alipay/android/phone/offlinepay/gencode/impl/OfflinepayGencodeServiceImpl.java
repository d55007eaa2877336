/*
 * Runs the service's two asynchronous operations, offline code generation and identity
 * verification. Each one reads the application context on the calling thread, then runs the
 * matching provider on a new thread. The provider returns a Bundle, and its "resultCode" string
 * decides the outcome: exactly "SUCCESS" goes to the success callback, and anything else goes to
 * the failure callback. Callbacks are therefore invoked on the worker thread, not on the caller's
 * thread. No state is kept between calls, and both lifecycle hooks are empty.
 */
package com.alipay.android.phone.offlinepay.gencode.impl;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.OfflinepayGencodeService;
import com.alipay.android.phone.offlinepay.callback.OfflinepayGeneratecodeCallback;
import com.alipay.android.phone.offlinepay.callback.OfflinepayIdentityVerifyCallback;
import com.alipay.android.phone.offlinepay.generate.IdentifyVerifyProvider;
import com.alipay.android.phone.offlinepay.generate.OfflineGenerateProvider;
import com.alipay.android.phone.offlinepay.request.OfflinepayGencodeRequest;
import com.alipay.android.phone.offlinepay.request.OfflinepayIdentityVerifyRequest;
import com.alipay.android.phone.offlinepay.response.OfflinepayIdentityVerifyResponse;
import com.alipay.android.phone.offlinepay.util.GencodeResultBuildHelper;

public class OfflinepayGencodeServiceImpl extends OfflinepayGencodeService {

    /**
     * Nothing to set up, because the service declares no fields.
     */
    @Override
    protected void onCreate(Bundle bundle) {

    }

    /**
     * Turns a code-generation Bundle into exactly one callback. A null Bundle gives the default
     * error result. "SUCCESS" gives a success result built from the Bundle. Any other code,
     * including a missing one, gives an error result built from the Bundle. genCodeCallback is
     * dereferenced on every path, so it must not be null.
     */
    final void notifyCallback(Bundle result, OfflinepayGeneratecodeCallback genCodeCallback) {
        if (result == null) {
            genCodeCallback.onGenerateCodeFail(GencodeResultBuildHelper.buildDefaultErrorGencodeRes());
        } else {
            String resultCode = result.getString("resultCode");
            //成功
            if (!TextUtils.isEmpty(resultCode) && TextUtils.equals(resultCode, "SUCCESS")) {
                genCodeCallback.onGenerateCodeSuccess(GencodeResultBuildHelper.buildSuccessGencodeRes(result));
            } else {
                //失败
                genCodeCallback.onGenerateCodeFail(GencodeResultBuildHelper.buildErrorGencodeRes(result));
            }
        }
    }

    private void startGenerateCode(final OfflinepayGencodeRequest request,
                                   final OfflinepayGeneratecodeCallback genCodeCallback) {
        // The context is read before the worker starts, so the Runnable only captures final
        // locals.
        final Application applicationContext = getMicroApplicationContext().getApplicationContext();
        // Each request gets its own unpooled thread, so concurrent requests run in parallel and
        // their callbacks may arrive in any order.
        new Thread(new Runnable() {

            @Override
            public void run() {
                OfflineGenerateProvider offlineGenerateProvider = new OfflineGenerateProvider();
                final Bundle result = offlineGenerateProvider.generateCode(applicationContext, request);
                // The callback runs on this worker thread, so callers that touch UI must switch
                // threads themselves.
                notifyCallback(result, genCodeCallback);
            }
        }).start();


    }

    /**
     * Follows the same pattern as code generation, but the outcome is wrapped in a response whose
     * success flag mirrors the result code. On failure, the Bundle's "indicator" string is passed
     * along as the error indicator.
     */
    private void startIdentityVerify(final OfflinepayIdentityVerifyRequest request,
                                   final OfflinepayIdentityVerifyCallback callback) {
        final Application applicationContext = getMicroApplicationContext().getApplicationContext();
        new Thread(new Runnable() {

            @Override
            public void run() {
                IdentifyVerifyProvider identifyVerifyProvider = new IdentifyVerifyProvider();
                final Bundle result = identifyVerifyProvider.verify(applicationContext, request);
                // TextUtils.equals treats a null code as unequal to "SUCCESS", so a missing code
                // lands in the failure branch.
                final String resultCode = result.getString("resultCode");
                final String indicator = result.getString("indicator");
                OfflinepayIdentityVerifyResponse response = new OfflinepayIdentityVerifyResponse();
                //成功
                if (TextUtils.equals(resultCode, "SUCCESS")) {
                    response.setSuccess(true);
                    callback.onVerifySuccess(response);
                } else {
                    //失败
                    response.setSuccess(false);
                    response.setErrorIndicator(indicator);
                    callback.onVerifyFail(response);
                }
            }
        }).start();


    }

    /**
     * Returns at once; the result arrives later through the callback.
     */
    @Override
    public void generateCode(OfflinepayGencodeRequest request, OfflinepayGeneratecodeCallback genCodeCallback) {
        startGenerateCode(request, genCodeCallback);
    }

    @Override
    public void identityVerify(OfflinepayIdentityVerifyRequest identityVerifyRequest, OfflinepayIdentityVerifyCallback identityVerifyCallback) {
        startIdentityVerify(identityVerifyRequest, identityVerifyCallback);
    }

    /**
     * Worker threads are not tracked, so any thread already started still runs to completion and
     * calls back.
     */
    @Override
    protected void onDestroy(Bundle bundle) {

    }
}
