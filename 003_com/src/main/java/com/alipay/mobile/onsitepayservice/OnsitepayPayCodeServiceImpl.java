/*
 * Produces dynamic payment codes and renders them as CODE_128 or QR bitmaps. asyncGenerateOpt
 * first asks the supplied SDKOtpManager for a locally generated code. When none comes back, it
 * queues an OtpRequestRunnable, which checks network and login and then calls requestDynamicId to
 * fetch a code over RPC through the injected DynamicRpcExcuter. Both paths keep the latest code in
 * dynamicId, add it to localDynamicIds and answer through the OspOtpCallBack. setAuthHelper must
 * be called before asyncGenerateOpt, and setDynamicRpcExcuter before any RPC fetch can succeed.
 */
package com.alipay.mobile.onsitepayservice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.onsitepayservice.util.OnsitepayLogReporter;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OnsitepayPayCodeServiceImpl extends OnsitepayPayCodeService {
    static String TAG = "OnsitepayPayCodeServiceImpl";

    /**
     * Milliseconds when a code was last generated locally or an RPC fetch last began. The RPC path
     * sets it even when the fetch then fails.
     */
    protected long              dynamicIdTime;
    protected boolean           waitingForLogin = false;
    /**
     * Every issued code is appended and none is removed here, so isLocalDynamicId checks against
     * all of them. The list is synchronized because the RPC path adds to it from a background
     * thread.
     */
    protected List<String>      localDynamicIds = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Written by the background RPC path and read through getDynamicId. It holds an empty string
     * while a fetch is pending or after an RPC exception.
     */
    protected volatile String   dynamicId;
    /**
     * OTP after a local code, and SC from the moment the RPC path starts, so a failed fetch still
     * leaves SC.
     */
    protected String            dynamicOtpType  = "OTP";
    private DynamicRpcExcuter    dynamicRpcExcuter;
    OnsitepayPayCodeService.AuthHelper authHelper;

    public OnsitepayPayCodeServiceImpl() {
        // never runs; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // reads a String field of OspPayChannelMode by reflection
    private static String getPayChannelField(Object obj, String fieldName) {
        // The class is looked up by name on each call. A missing class, a missing public field, a
        // non-String value or an object of another type all yield null.
        try {
            Class<?> cls = Class.forName("com.alipay.mobile.onsitepaystatic.OspPayChannelMode");
            return (String) cls.getField(fieldName).get(obj);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().debug(TAG, "getPayChannelField exception " + e);
            return null;
        }
    }

    private static String fetchDynamicOtp(String bizType, String channelIndex, SDKOtpManager manager) {
        LoggerFactory.getTraceLogger().debug(TAG, "getDynamicOtp type:" + bizType + " channel index:" + channelIndex);
        String result = null;
        // A null manager, a thrown exception and a null code all return null here, which sends
        // asyncGenerateOpt down the RPC path.
        try {
            if (manager != null) {
                result = manager.getDynamicOtp(bizType, channelIndex);
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "get otpmanager failed!");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, e.toString());
        }
        LoggerFactory.getTraceLogger().debug(TAG, "getDynamicOtp reault:" + (result == null ? "null" : "<hidden>"));
        return result;
    }

    final void requestDynamicId(final String bizType,final Object ochCore,
                                final OspOtpCallBack callback,
                                final boolean isManual) {
        try {
            // Time and type are recorded before the executor check, so even the early failure
            // below leaves this attempt's time and SC.
            dynamicIdTime = System.currentTimeMillis();
            dynamicOtpType = "SC";

            if(dynamicRpcExcuter == null) {
                callback.onGetDynamicID(false, "dynamicRpcExcuter null" , isManual);
                return;
            }
            LoggerFactory.getTraceLogger().debug(TAG, "invoke RPC to get dynamic id with channel "
                    + (ochCore == null ? "null":
                    (getPayChannelField(ochCore, "assignedChannel") == null ? "null" : getPayChannelField(ochCore, "assignedChannel"))));
            // Only the barcode biz type maps to a type argument; any other value, including null,
            // passes null.
            String result = dynamicRpcExcuter.invokeRpc("barcode".equals(bizType) ? "bar_code" : null,ochCore);

            LoggerFactory.getTraceLogger().debug(TAG, "RPC result with channel "
                    + (result == null ? "null" : "<hidden>"));

            // An empty or null result is reported as failure with a null code; only a non-empty
            // one becomes dynamicId.
            if (!TextUtils.isEmpty(result)) {
                OnsitepayLogReporter.report("UC_FFC_150303-11", "20000056", "BarChannelCheck",
                        dynamicId, ochCore == null ? "null" : getPayChannelField(ochCore, "signId"),
                        (ochCore == null ? "-" :getPayChannelField(ochCore, "channelName")),
                        (ochCore == null ? "-" :getPayChannelField(ochCore, "assignedChannel")));
                dynamicId = result;
                localDynamicIds.add(dynamicId);
                LoggerFactory.getTraceLogger().debug(TAG, "invoke call back to result :true");
                callback.onGetDynamicID(true, result, isManual);
            } else {
                callback.onGetDynamicID(false, null, isManual);
            }
        } catch (RpcException e) {
            dynamicId = "";
            callback.onNetWorkDisconnect();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            callback.onGetDynamicID(false, null, isManual);
        }
    }



    protected void onCreate(Bundle bundle) {

    }

    protected void onDestroy(Bundle bundle) {

    }

    @Override
    public void setAuthHelper(AuthHelper helper) {
        authHelper = helper;
    }

    @Override
    public ASYNC_RESULT asyncGenerateOpt(final String bizType, final Object ochCore,
                                  final OspOtpCallBack callback,
                                  final boolean isManual, final SDKOtpManager manager) {
        // Without an auth helper nothing is attempted and the callback is never invoked; only the
        // FAILED return reports it.
        if(authHelper == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "auth helper is not set!");
            return ASYNC_RESULT.FAILED;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "async get dynamic otp");

        dynamicOtpType = "OTP";
        String code = fetchDynamicOtp(bizType,ochCore == null ? null : (getPayChannelField(ochCore, "channelIndex")), manager);
        // With no local code, getDynamicId returns an empty string until the background fetch
        // succeeds. PENDDING means the answer will come from that background run.
        if (code == null) {
            dynamicId = "";
            BackgroundExecutor.execute(new OtpRequestRunnable(this, bizType, ochCore, callback, isManual));
            return ASYNC_RESULT.PENDDING;
        }
        OnsitepayLogReporter.report("UC_FFC_150303-11", "20000056", "BarChannelCheck",
                dynamicId, ochCore == null ? "null" : getPayChannelField(ochCore, "signId"),
                (ochCore == null ? "-" : (getPayChannelField(ochCore, "channelName") + " idx:" + getPayChannelField(ochCore, "channelIndex"))),
                (ochCore == null ? "-" : getPayChannelField(ochCore, "assignedChannel")));
        // Local success completes on the caller's thread: the callback runs before SUCCESS is
        // returned.
        localDynamicIds.add(code);
        dynamicId = code;
        dynamicIdTime = System.currentTimeMillis();
        LoggerFactory.getTraceLogger().debug(TAG, String.format(
                "generate local opt, type: %s, code: %s", bizType, "<hidden>"));
        callback.onGetDynamicID(true, code, isManual);
        return ASYNC_RESULT.SUCCESS;
    }

    /**
     * Renders the code as CODE_128 with no logo; the bar height is passed to the encoder ahead of
     * the crop width and offset.
     */
    public Bitmap getBarCodeBitmap(String code, final int cropWidth,
                                   final int offsetX, final int barcodeHeight) {
        return BarcodeEncoder.encode(
                code,
                BarcodeFormat.CODE_128,
                barcodeHeight, cropWidth, offsetX, null);
    }

    public Bitmap getQRCodeBitmap(String code, final int cropWidth,
                                  final int offsetX, final int qrHeight, final Bitmap logo) {
        return BarcodeEncoder.encode(
                code,
                BarcodeFormat.QR_CODE,
                qrHeight, cropWidth, offsetX, logo);
    }

    @Override
    public String getDynamicId() {
        return dynamicId;
    }

    @Override
    public long getGetDynamicIdTime() {
        return dynamicIdTime;
    }

    @Override
    public boolean isLocalDynamicId(String dynamicCodePara) {
        return localDynamicIds.contains(dynamicCodePara);
    }

    @Override
    public void setDynamicRpcExcuter(DynamicRpcExcuter rpcExcuter) {
        dynamicRpcExcuter = rpcExcuter;
    }

    @Override
    public String getDynamicOtpType() {
        return dynamicOtpType;
    }
}
