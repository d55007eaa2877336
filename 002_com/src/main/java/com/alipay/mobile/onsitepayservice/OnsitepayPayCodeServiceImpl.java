/*
 * Produces payment dynamic ids and renders content as QR or Code 128 bitmaps. Unless online codes
 * are enabled, asyncGenerateOpt first tries a locally generated OTP from the supplied
 * SDKOtpManager; on success it calls the callback synchronously and returns SUCCESS. Otherwise it
 * clears dynamicId, queues an AsyncOtpRunnable and returns PENDDING; that runnable later calls
 * requestDynamicId, which fetches the id through the injected RPC executer and parses its JSON
 * reply. Both paths store an accepted id in dynamicId and localDynamicIds and report channel
 * fields through OnsitepayLogReporter. An auth helper must be set first, or asyncGenerateOpt
 * returns FAILED.
 */
package com.alipay.mobile.onsitepayservice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.ASYNC_RESULT;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.AuthHelper;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService.OspOtpCallBack;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnsitepayPayCodeServiceImpl extends OnsitepayPayCodeService {
    static String TAG = "OnsitepayPayCodeServiceImpl";
    /**
     * Most recently issued id; set to an empty string while an online request is pending and after
     * an RpcException.
     */
    protected String dynamicId;
    /**
     * Set when a local id is issued, and at the start of each RPC request rather than when its
     * reply arrives.
     */
    protected long dynamicIdTime;
    /**
     * Set to true by AsyncOtpRunnable just before it calls auth() on the helper.
     */
    protected boolean loginRequested = false;
    /**
     * When true, asyncGenerateOpt skips local generation and always goes online.
     */
    boolean useOnlineCode;
    protected String dynamicOtpType = "";
    private OnsitepayPayCodeService.DynamicRpcExcuter rpcExecuter;
    AuthHelper authHelper;
    /**
     * Raw list that both the local and the RPC path append to; entries are only added in this
     * class.
     */
    protected List localDynamicIds = new ArrayList();

    protected void onCreate(Bundle savedInstanceState) {
    }

    protected void onDestroy(Bundle destroyBundle) {
    }

    public void setAuthHelper(AuthHelper authHelper) {
        this.authHelper = authHelper;
    }

    public void setDynamicRpcExcuter(OnsitepayPayCodeService.DynamicRpcExcuter rpcExecuter) {
        this.rpcExecuter = rpcExecuter;
    }

    public void setUseOnlineCode(boolean useOnlineCode) {
        this.useOnlineCode = useOnlineCode;
    }

    /**
     * Because ids from both paths are added, this returns true for an online id as well as a local
     * one once it has been issued.
     */
    public boolean isLocalDynamicId(String dynamicId) {
        return this.localDynamicIds.contains(dynamicId);
    }

    /**
     * Loads OspPayChannelMode by name and reads the named public field by reflection. Any
     * Throwable, such as a missing class or field or a non-String value, is logged and turned into
     * null. Callers therefore see null for absent fields; at the channelName concatenation below,
     * a null name becomes the text "null idx:" followed by the index.
     */
    private static String getPayChannelField(Object channelInfo, String field) {
        String result = null;
        try {
            Class channelInfoClass = Class.forName("com.alipay.mobile.onsitepaystatic.OspPayChannelMode");
            java.lang.reflect.Field f = channelInfoClass.getField(field);
            result = (String) f.get(channelInfo);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().debug(TAG, "getPayChannelField exception " + e);
        }
        return result;
    }

    /**
     * Returns null when the manager is null or throws. A null result makes asyncGenerateOpt fall
     * through to the online path.
     */
    private static String getDynamicOtp(String model, String payChannel, OnsitepayPayCodeService.SDKOtpManager manager) {
        LoggerFactory.getTraceLogger().debug(TAG, "getDynamicOtp type:" + model
                + " channel index:" + payChannel);
        String otp = null;
        try {
            if (manager != null) {
                otp = manager.getDynamicOtp(model, payChannel);
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "get otpmanager failed!");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, e.toString());
        }
        LoggerFactory.getTraceLogger().debug(TAG, "getDynamicOtp reault:" + otp);
        return otp;
    }

    public ASYNC_RESULT asyncGenerateOpt(final String type, final Object channelInfo,
                                             final String dynamicId, final OspOtpCallBack callback,
                                             boolean isCrossCity,
                                             OnsitepayPayCodeService.SDKOtpManager manager) {
        // Checked before anything else, so a missing helper fails immediately for both local and
        // online codes.
        if (null == authHelper) {
            LoggerFactory.getTraceLogger().debug(TAG, "auth helper is not set!");
            return ASYNC_RESULT.FAILED;
        }

        LoggerFactory.getTraceLogger().debug(TAG, "async get dynamic otp");
        dynamicOtpType = "";
        // Local generation runs only when online codes are off; its channel index is null when no
        // channelInfo is given.
        if (!useOnlineCode) {
            String payChannelLocalOtp = null;
            if (channelInfo != null) {
                payChannelLocalOtp = getPayChannelField(channelInfo, "channelIndex");
            }
            String result = getDynamicOtp(type, payChannelLocalOtp, manager);
            if (result != null) {
                String cData = "";
                String payChannel = "";
                String cAssignedChannel = "";
                // The id held before this call is captured before the overwrite below, so the
                // report here carries the previous id; requestDynamicId reports the new one
                // instead.
                String lastDynamicId = this.dynamicId;
                String signId = "";
                if (channelInfo != null) {
                    signId = getPayChannelField(channelInfo, "signId");
                }
                String channelName = "";
                if (channelInfo != null) {
                    channelName = getPayChannelField(channelInfo, "channelName") + " idx:" + getPayChannelField(channelInfo, "channelIndex");
                }
                String assignedChannel = "";
                if (channelInfo != null) {
                    assignedChannel = getPayChannelField(channelInfo, "assignedChannel");
                }
                // The first three report arguments are always empty strings on this path.
                com.alipay.mobile.onsitepayservice.util.OnsitepayLogReporter.report(cData, payChannel, cAssignedChannel, lastDynamicId, signId, channelName, assignedChannel);
                this.localDynamicIds.add(result);
                this.dynamicId = result;
                this.dynamicIdTime = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().debug(TAG, String.format("generate local opt, type: %s, code: %s", new Object[]{type, result}));
                // The callback fires on the caller's thread before SUCCESS is returned, so callers
                // must handle it re-entrantly.
                callback.onGetDynamicID(true, result, null);
                return ASYNC_RESULT.SUCCESS;
            }
        }
        //使用在线dynamic id
        this.dynamicId = "";
        // Reached both when online codes are on and when local generation returned null. Until the
        // RPC finishes, getDynamicId returns the empty string set just above.
        BackgroundExecutor.execute(new AsyncOtpRunnable(this, type, channelInfo,
                dynamicId, callback));
        return ASYNC_RESULT.PENDDING;
    }

    /**
     * Runs on the background thread started by AsyncOtpRunnable. Every outcome ends in a callback:
     * success with the id and result map, failure, or network disconnect.
     */
    final void requestDynamicId(String model, Object channelInfo, String dynamicId, OspOtpCallBack callback) {

        JSONObject result;
        try {
            // The timestamp marks the request start, so it is set even when the request later
            // fails.
            dynamicIdTime = System.currentTimeMillis();
            dynamicOtpType = "";
            // Without an executer, failure is reported with a null result map and nothing else
            // changes.
            if (this.rpcExecuter == null) {
                callback.onGetDynamicID(false, null, null);
            } else {
                LoggerFactory.getTraceLogger().debug(TAG,"invoke RPC to get dynamic id with channel "
                        + ((channelInfo == null) ? "null" : (getPayChannelField(channelInfo, "assignedChannel") == null ? "null" : (getPayChannelField(channelInfo, "assignedChannel")))));
                // A model of "barcode" is sent as "bar_code", and any other model sends null. The
                // incoming id is passed along as the third argument.
                String dynamicIdResultString = this.rpcExecuter.invokeRpc("barcode".equals(model) ? "bar_code" : null, channelInfo, dynamicId);
                // The parameter is reused: from here on it holds only the id parsed from the
                // reply.
                dynamicId = null;
                result = null;
                if (dynamicIdResultString != null) {
                    result = JSON.parseObject(dynamicIdResultString);
                    // An id is accepted only when "success" reads as "true", ignoring case. For
                    // example, {"success":"TRUE","dynamicId":"x"} yields x, while a missing or
                    // false success leaves the id null.
                    if ((result != null) && ("true".equalsIgnoreCase(result.getString("success")))) {
                        dynamicId = result.getString("dynamicId");
                    }
                }

                LoggerFactory.getTraceLogger().debug(TAG,"RPC result with channel "
                        + (dynamicId == null ? "" : dynamicId));

                // A null or empty id is reported as failure. The map is null when the RPC returned
                // no string.
                if (TextUtils.isEmpty(dynamicId)) {
                    callback.onGetDynamicID(false, null, toResultMap(result));
                } else {
                    String cData = "";
                    String payChannel = "";
                    String cAssignedChannel = "";
                    String signId = "";
                    if (channelInfo != null) {
                        signId = getPayChannelField(channelInfo, "signId");
                    }
                    String channelName = "";
                    if (channelInfo != null) {
                        channelName = getPayChannelField(channelInfo, "channelName");
                    }
                    String assignedChannel = "";
                    if (channelInfo != null) {
                        assignedChannel = getPayChannelField(channelInfo, "assignedChannel");
                    }
                    com.alipay.mobile.onsitepayservice.util.OnsitepayLogReporter.report(cData, payChannel, cAssignedChannel, dynamicId, signId, channelName, assignedChannel);
                    // Only a non-empty id reaches here, so dynamicId and the list never receive an
                    // empty RPC result.
                    this.dynamicId = dynamicId;
                    this.localDynamicIds.add(this.dynamicId);
                    LoggerFactory.getTraceLogger().debug(TAG,
                            "invoke call back to result :true " + dynamicId);
                    callback.onGetDynamicID(true, dynamicId, toResultMap(result));
                }
            }


        } catch (RpcException ex) {
            // RPC failures are treated as network loss: the stored id is cleared and
            // onNetWorkDisconnect is sent.
            this.dynamicId = "";
            callback.onNetWorkDisconnect();
        } catch (Exception e) {
            // Any other exception, such as a JSON parse error, reports failure with no map and
            // leaves dynamicId unchanged.
            LoggerFactory.getTraceLogger().warn(TAG, e);
            callback.onGetDynamicID(false, null, null);
        }
    }

    /**
     * Returns null for a null reply. Otherwise it copies extInfos, resultCode and a grayCode flag
     * into a new map. grayCode is "true" only when the reply holds Boolean true, so an absent or
     * false value both give "false".
     */
    private static Map toResultMap(JSONObject dynamicIdResult) {
        Object errorMessage = null;
        if (dynamicIdResult != null) {
            errorMessage = new HashMap<String, String>();
            ((Map) errorMessage).put("", dynamicIdResult.getString("extInfos"));
            ((Map) errorMessage).put("resultCode", dynamicIdResult.getString("resultCode"));
            ((Map) errorMessage).put("grayCode", Boolean.TRUE.equals(dynamicIdResult.getBoolean("grayCode")) ? "true" : "false");
        }

        return (Map) errorMessage;
    }

    /**
     * Passes the arguments to OpenUrlTask.encode in its own order: content, format, correction
     * level, size, margin, logo.
     */
    public Bitmap getQRCodeBitmap(String content, int qrcodeSize, int margin, int correctionLevel, Bitmap logoBitmap) {
        return OpenUrlTask.encode(content, BarcodeFormat.QR_CODE,
                correctionLevel, qrcodeSize, margin, logoBitmap);
    }

    public String getDynamicOtpType() {
        return dynamicOtpType;
    }

    /**
     * Uses the same encode call, with stoplessWidth in the slot the QR method fills with the
     * correction level, then height and width, and no logo.
     */
    public Bitmap getBarCodeBitmap(String content, int barcodeHeight, int barcodeWidth, int stoplessWidth) {
        return OpenUrlTask.encode(content, BarcodeFormat.CODE_128,
                stoplessWidth, barcodeHeight, barcodeWidth, null);
    }

    public String getDynamicId() {
        return this.dynamicId;
    }

    /**
     * For online ids this is the request start time set in requestDynamicId.
     */
    public long getGetDynamicIdTime() {
        return this.dynamicIdTime;
    }
}
