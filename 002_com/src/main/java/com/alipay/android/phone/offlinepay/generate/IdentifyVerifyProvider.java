/*
 * Verifies the card holder's identity in three steps and reports the outcome as a Bundle. First an
 * init RPC to the card center returns a bizId and a verifyId. Then the identity-verification
 * service runs with that verifyId while the calling thread blocks for up to a minute. Finally a
 * submit RPC confirms the result, and only after that is the stored card's MgTimes counter reset.
 * The instance fields initBizId and initVerifyId are overwritten by each verify call, and the
 * caller must be on a thread that may block.
 */
package com.alipay.android.phone.offlinepay.generate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.offlinepay.generate.model.UnifyCardData;
import com.alipay.android.phone.offlinepay.generate.model.UnifyCardIdentify;
import com.alipay.android.phone.offlinepay.log.LogUtils;
import com.alipay.android.phone.offlinepay.request.OfflinepayIdentityVerifyRequest;
import com.alipay.android.phone.offlinepay.rpc.ScardCenterRes;
import com.alipay.android.phone.offlinepay.rpc.ScardCenterRpcProvider;
import com.alipay.android.phone.offlinepay.rpc.res.ErrorIndicator;
import com.alipay.android.phone.offlinepay.storage.UnifyCardDataStorage;
import com.alipay.android.phone.offlinepay.util.RandamUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;

public class IdentifyVerifyProvider {
    public static final String TAG = "offlinecode.unify";
    public static final String RES_RESULT_CODE = "resultCode";
    public static final String VALUE_SUCCESS = "SUCCESS";
    public static final String VALUE_FAILED = "FAILED";
    public static final String RES_INDICATOR = "indicator";


    public static final String ERROR_CODE_PARAMS_ILLEGAL = "PARAMS_ILLEGAL";
    public static final String ERROR_CODE_VERIFY_FAILED  = "VERIFY_FAILED";


    /**
     * Rejects an empty card type or number with a PARAMS_ILLEGAL JSON indicator. Any Throwable
     * from the flow, TimeoutException included, becomes FAILED with a null indicator.
     */
    public Bundle verify(Context context, OfflinepayIdentityVerifyRequest request) {
        Bundle result = null;
        if (TextUtils.isEmpty(request.getCardType()) || TextUtils.isEmpty(request.getCardNo())) {
            return buildFailedResult(VALUE_FAILED, buildIndicator(ERROR_CODE_PARAMS_ILLEGAL, "参数非法"));
        }

        UnifyCardIdentify cardIdentify = new UnifyCardIdentify(request.getCardType(), request.getCardNo());
        try {
            result = verify(context, cardIdentify, request.getSource());
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
            result = buildFailedResult(VALUE_FAILED, null);
        }
        return result;
    }


    /**
     * Produces the JSON text placed under RES_INDICATOR, for example for the PARAMS_ILLEGAL case.
     */
    private String buildIndicator(String errorCode, String errorMsg) {
        ErrorIndicator indicator = new ErrorIndicator(errorCode, errorMsg);
        return indicator.serializeJSON(true).toString();
    }

    private Bundle verify(Context context, UnifyCardIdentify cardIdentify, String source) throws TimeoutException {

        Bundle result = null;
        ScardCenterRpcProvider rpcProvider = new ScardCenterRpcProvider();

        // The init request is keyed by a fresh random UUID, while the later submit is keyed by the
        // bizId the init returned.
        String cardKey = RandamUtil.getUUID();
        ScardCenterRes ScardCenterRes = rpcProvider.verifyRequest(context, cardKey, false, null, source);
        if (TextUtils.equals(ScardCenterRes.code, VALUE_SUCCESS)) {

            // Missing keys become empty strings rather than null, so an incomplete init response
            // still goes on to the verify step.
            initBizId = ScardCenterRes.getJSONResult().optString("bizId", "");
            initVerifyId = ScardCenterRes.getJSONResult().optString("verifyId", "");

            VerifyResult identifyResult = jumpAlipayVerify(initBizId, initVerifyId);
            if (identifyResult.success) {
                ScardCenterRes submitRes = rpcProvider.verifyRequest(context, initBizId, true, initVerifyId, source);
                if (TextUtils.equals(submitRes.code, VALUE_SUCCESS)) {
                    // The reset happens only after the server accepted the submit, so a failed
                    // submit leaves the counter unchanged.
                    resetCardMgTimes(context, cardIdentify);
                    result = buildSuccessResult(VALUE_SUCCESS);
                } else {
                    LogUtils.error(TAG, "scardcenter submit failed!");
                    // The indicator reported here comes from the submit response.
                    result = buildFailedResult(VALUE_FAILED, submitRes.getIndicator());
                }
            } else {
                LogUtils.error(TAG, "start verify failed!");
                // A failed or rejected local verification carries no indicator, unlike the two RPC
                // failures.
                result = buildFailedResult(VALUE_FAILED, null);
            }
        } else {
            LogUtils.error(TAG, "scardcenter init failed!");
            result = buildFailedResult(VALUE_FAILED, ScardCenterRes.getIndicator());
        }
        return result;
    }

    /**
     * Errors here are only logged, so a successful verification still reports SUCCESS even if the
     * counter reset could not be saved; unknown cards are skipped.
     */
    private void resetCardMgTimes(Context context, UnifyCardIdentify cardIdentify) {
        try {
            UnifyCardDataStorage cardStorage = new UnifyCardDataStorage();
            UnifyCardData cardData = cardStorage.getCardData(context, cardIdentify);
            if (cardData != null) {
                cardData.resetMgTimes();
                cardStorage.saveCardData(context, cardData);
            }
        } catch (Throwable e) {
            LogUtils.error(TAG, e);
        }
    }

    /**
     * A null indicator is stored as a null value under RES_INDICATOR.
     */
    private Bundle buildFailedResult(String resultCode, String indicator) {
        Bundle result = new Bundle();
        result.putString(RES_RESULT_CODE, resultCode);
        result.putString(RES_INDICATOR, indicator);
        return result;
    }

    private Bundle buildSuccessResult(String resultCode) {
        Bundle result = new Bundle();
        result.putString(RES_RESULT_CODE, resultCode);
        return result;
    }

    /**
     * Thrown by startIdentityVerify when the wait lasted too long, and caught by the public
     * verify.
     */
    public class TimeoutException extends Exception {
    }

    private VerifyResult jumpAlipayVerify(String bizId, String verifyId) throws TimeoutException {

        boolean success = startIdentityVerify(verifyId);

        VerifyResult result = new VerifyResult();
        result.bizId = bizId;
        result.success = success;
        return result;
    }

    /**
     * Written during the private verify; a later call on the same instance replaces them.
     */
    private String initBizId;
    private String initVerifyId;

    /**
     * Bridges the callback-based verify service into a blocking call that returns true only when
     * the listener reported success.
     */
    private boolean startIdentityVerify(final String verifyId) throws TimeoutException {

        // The "result" key doubles as the signal that the listener has run, which the waiting
        // thread checks before sleeping.
        final Bundle verifyResult = new Bundle();
        final Object mutex = new Object();
        VerifyIdentityService verifyService = (VerifyIdentityService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(VerifyIdentityService.class.getName());
        verifyService.startVerifyByVerifyId(verifyId, null, null, null, new VIListenerByVerifyId() {
            @Override
            public void onVerifyResult(String bizCode, String verifyId, String bizData, VerifyIdentityResult verifyIdentityResult) {

                LogUtils.info(TAG, verifyIdentityResult.getCode());

                // Writing the result and notifying under the same lock the waiter holds means a
                // callback that arrives before the wait starts is seen by the containsKey check
                // instead of being lost.
                synchronized (mutex) {
                    // "1000" is the success code of the identity verification
                    if ("1000".equals(verifyIdentityResult.getCode())) {
                        verifyResult.putString("result", VALUE_SUCCESS);
                    } else {
                        verifyResult.putString("result", VALUE_FAILED);
                    }
                    mutex.notifyAll();
                }
            }
        });

        long start = System.currentTimeMillis();

        synchronized (mutex) {
            try {
                // Waits at most 60000 ms, unless the listener has already reported.
                if (!verifyResult.containsKey("result")) {
                    mutex.wait(1000 * 60);
                }
            } catch (Throwable t) {
                LogUtils.error(TAG, t);
            }
        }

        // The threshold is 59000 ms, one second below the wait limit. A result at 30000 ms returns
        // normally, while a result arriving at 59500 ms still throws.
        if (System.currentTimeMillis() - start > 1000 * 59) {
            throw new TimeoutException();
        }

        // If no result was stored, for example after an early interrupt, getString gives null and
        // this returns false.
        return TextUtils.equals(verifyResult.getString("result"), VALUE_SUCCESS);
    }

    /**
     * Carries the bizId and the verify outcome from jumpAlipayVerify back to the flow.
     */
    public class VerifyResult {
        public String bizId;
        public boolean success;
    }

}
