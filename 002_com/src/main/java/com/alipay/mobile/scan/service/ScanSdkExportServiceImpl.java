/*
 * Accepts codec requests from an SDK caller and checks route results against the latest request.
 * Each requestCodec call bumps the shared postcode counter and queues a task on the background
 * executor; when all inputs are present it also queues a CodeRequestTask.
 * checkRouteResultsOfWallet accepts a result only if its message number equals the current
 * postcode, and keeps it in routeResPair. onDestroy drops the stored callback and the sign pair.
 */
package com.alipay.mobile.scan.service;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.scancode.sdk.ScanSdkExportService;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService.RouteResPair;
import com.alipay.android.phone.scancode.sdk.ScanSdkExportService.ServiceInvokeCallback;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.scan.util.ScanAlipayInsideLogTask;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class ScanSdkExportServiceImpl extends ScanSdkExportService {

    public static final String TAG = "ScanSdkExportServiceImpl";


    @Override
    protected void onCreate(Bundle params) {
        Logger.d(TAG, "Service OnCreate : " + params);
    }

    @Override
    protected void onDestroy(Bundle params) {
        Logger.d(TAG, "Service OnDestroy : " + params);
        if (mServiceInvokeCallback != null) {
            mServiceInvokeCallback.clear();
            mServiceInvokeCallback = null;
        }

        if (sdkSignPair != null) {
            sdkSignPair = null;
        }

    }

    @Override
    public void requestCodec(String sdkName, String versionToken, String Sign, String requestInfo) {
        // Incremented before validation, so even a rejected request makes earlier message numbers
        // stale.
        postcode += 1;
        // Queued before the check, so this task also runs for requests with missing fields.
        BackgroundExecutor.execute(new ScanAlipayInsideLogTask(versionToken, Sign, requestInfo));
        if (TextUtils.isEmpty(versionToken) || TextUtils.isEmpty(Sign) || TextUtils.isEmpty(requestInfo)) {

            // If any field is empty, the stored callback, when still held, gets a null result at
            // once.
            if (mServiceInvokeCallback != null && mServiceInvokeCallback.get() != null) {

                ((ServiceInvokeCallback) mServiceInvokeCallback.get()).onCodeResultCallback(null);
            }
            return;
        }
        BackgroundExecutor.execute(new CodeRequestTask(this, sdkName, versionToken, Sign, requestInfo));
    }

    /** 校验钱包返回的codecResult
     *
     * @param codecResult 回调返回给小程序的结果
     * @param messageNo   一个流程的标示
     * @return 是否校验成功
     */
    @Override
    public boolean checkRouteResultsOfWallet(RouteRes codecResult, long messageNo) {

        boolean checkResult = false;

        Logger.d(TAG, "The postcode is " + postcode);
        Logger.d(TAG, "checkRouteResultsOfWallet( routeRes : " + codecResult + ", postcode : " + messageNo);

        // Only the latest request matches. After two calls, a result tagged with the first call's
        // number fails, and routeResPair is left unchanged.
        if (codecResult != null && postcode == messageNo) {
            checkResult = true;

            routeResPair = new RouteResPair();
            routeResPair.postcode = messageNo;
            routeResPair.routeRes = codecResult;

        }

        return checkResult;
    }

}
