/*
 * Stand-in for the identity-verification service (VerifyIdentityService): the verification server
 * and the checks it runs are not rebuilt, so it is never reached. Every verification ends not
 * verified: its callback, when one is given, gets the failed result (code "1001") at once, with
 * the call's first three arguments echoed in order, as the callers read them back. There is no
 * certificate (getCertSN answers null) and preInit answers an empty map. The data provider is only
 * kept for getAppDataProvider. MetaInfo in the cashier's stand-in package declares it to the
 * framework under the VerifyIdentityService interface.
 */
package com.alipay.mobile.verifyidentity.alipay.service.stub;

import android.os.Bundle;

import com.alipay.mobile.verifyidentity.alipay.service.VerifyIdentityService;
import com.alipay.mobile.verifyidentity.callback.VIListenerByVerifyId;
import com.alipay.mobile.verifyidentity.callback.VerifyIdentityListener;
import com.alipay.mobile.verifyidentity.data.VerifyIdentityResult;
import com.alipay.mobile.verifyidentity.dataprovider.AppDataProvider;

import java.util.HashMap;
import java.util.Map;

public class NotVerifiedIdentityService extends VerifyIdentityService {
    /** The code of a failed verification, as the callers' failure paths read it. */
    public static final String CODE_FAILED = "1001";

    public static final String MESSAGE_NOT_AVAILABLE = "Identity verification is not available";

    private AppDataProvider mAppDataProvider;

    private static VerifyIdentityResult notVerified() {
        return new VerifyIdentityResult(CODE_FAILED, MESSAGE_NOT_AVAILABLE);
    }

    private static void answerNotVerified(String first, String second, String third, VIListenerByVerifyId callback) {
        if (callback != null) {
            callback.onVerifyResult(first, second, third, notVerified());
        }
    }

    @Override
    public void startVerifyByToken(String bizId, String bizCode, Bundle initParams, VerifyIdentityListener callback) {
        if (callback != null) {
            callback.onVerifyResult(bizId, bizCode, notVerified());
        }
    }

    @Override
    public void startVerifyByVerifyId(String appId, String bizId, String verifyId, Bundle initParams, VIListenerByVerifyId callback) {
        answerNotVerified(appId, bizId, verifyId, callback);
    }

    @Override
    public void unifiedStartByVerifyId(String appId, String bizId, String token, Bundle initParams, VIListenerByVerifyId callback) {
        answerNotVerified(appId, bizId, token, callback);
    }

    @Override
    public void fastVerifyWithInitRequest(String appId, String bizId, String entityId, String verifyId, Bundle initParams,
                                          VIListenerByVerifyId callback, String authCodes) {
        answerNotVerified(appId, bizId, entityId, callback);
    }

    @Override
    public void fastVerifyWithModuleRequest(String appId, String appEntityID, String bizId, String moduleName, String ftoken,
                                            Bundle initParams, VIListenerByVerifyId callback, String authCodes) {
        answerNotVerified(appId, appEntityID, bizId, callback);
    }

    @Override
    public void setAppDataProvider(AppDataProvider appDataProvider) {
        this.mAppDataProvider = appDataProvider;
    }

    @Override
    public AppDataProvider getAppDataProvider() {
        return mAppDataProvider;
    }

    @Override
    public String getCertSN(String productId) {
        return null;
    }

    @Override
    public Map preInit(Bundle preInfoBundle) {
        return new HashMap();
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
