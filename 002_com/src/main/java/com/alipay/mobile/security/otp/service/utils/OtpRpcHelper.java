/*
 * Builds protobuf requests for three synchronous calls on the face-to-face pay RPC service:
 * fetching dynamic codes for a batch and channel, fetching model info with device and app details,
 * and extending OTP expiry. Each method catches any exception, logs it and returns null, so
 * callers must treat null as a failed call. The first two get the service through
 * getEncryptFace2FacePayRpcService, which may turn on encryption from config; the expiry call uses
 * the plain proxy.
 */
package com.alipay.mobile.security.otp.service.utils;

import android.content.Context;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.framework.service.ext.security.domain.MspDeviceInfoBean;
import com.alipay.mobilecodec.service.facepay.Face2FacePayRpcService;
import com.alipay.mobilecodec.service.facepay.model.pb.DynamicCodesRequest;
import com.alipay.mobilecodec.service.facepay.model.pb.DynamicCodesResult;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoRequest;
import com.alipay.mobilecodec.service.facepay.model.pb.ModelInfoResult;
import com.alipay.mobilecodec.service.facepay.model.pb.UpdateOtpExpiryRequest;
import com.alipay.mobilecodec.service.facepay.model.pb.UpdateOtpExpiryResult;

/**
 * OTP模块的RPC调用集中在这里
 */
public class OtpRpcHelper{

    /**
     * Returns the server's codes result for the given batch, channel and tid, or null if getting
     * the service or the call throws.
     */
    public static DynamicCodesResult getChannelCodes(String batchId, String channelIndex,String tid) {
        DynamicCodesRequest request = new DynamicCodesRequest();
        request.batchId = batchId;
        request.channelIndex = channelIndex;
        request.tid = tid;
        DynamicCodesResult rpcResult = null;
        try {
        	Face2FacePayRpcService service = OtpServiceHelper.getEncryptFace2FacePayRpcService();
        	rpcResult = service.getDynamicCodes(request);
        } catch (Exception e) {
        	LogUtil.error("OtpRpcHelper", "请求服务器补码异常:" + e.toString(), e);
        }
        
        return rpcResult;
    }

    public static ModelInfoResult getModelInfo(final Context context, String syncSeedFlag, String tid) {
        LogUtil.debug("OtpRpcHelper","requestSeed start");
        ModelInfoRequest request = new ModelInfoRequest();
        // IMEI and IMSI default to empty strings so the request is still sent when the device info
        // bean is null.
        String imei = "";
        String imsi = "";
        MspDeviceInfoBean deviceInfo = OtpServiceHelper.getMspDeviceInfoBean();
        if (deviceInfo != null) {
        	imei  = deviceInfo.getImei();
        	imsi = deviceInfo.getImsi();
        }
        request.imei = imei;
        request.imsi = imsi;
        request.tid = tid;

		// Both osType and appProductId fall back to "Android-container" when AppInfo is null; the
		// package name is fixed.
		AppInfo info = AppInfo.createInstance(context.getApplicationContext());
        request.osType = (info == null ? "Android-container" : info.getProductID());
        request.osVersion = DeviceInfo.getInstance().getOsVersion();
        request.appPackageName = "com.eg.android.AlipayGphone";
        request.appProductId = (info == null ? "Android-container" : info.getProductID());
        request.action = "0";
        ModelInfoResult modelInfoResultPb = null;
        try {
        	LogUtil.info("OtpRpcHelper", LogUtil.KEY_BIZ_PREFIX + "start getModelInfo");
        	Face2FacePayRpcService service = OtpServiceHelper.getEncryptFace2FacePayRpcService();
        	modelInfoResultPb = service.getModelInfo(request);
        	// Logs the whole result at info level through its string form, including on a null
        	// result.
        	LogUtil.info("OtpRpcHelper", "modelInfoResultPb = " + modelInfoResultPb);
        } catch (Exception e) {
            LogUtil.error("OtpRpcHelper", LogUtil.KEY_BIZ_PREFIX + "请求服务器生成种子异常:" + e.toString(),e);
        }
        
        return modelInfoResultPb;
    }
    
    public static UpdateOtpExpiryResult updateOtpExpiryTime(String tid , String seedMD5 , String index , String algorithm) {
    	UpdateOtpExpiryRequest request = new UpdateOtpExpiryRequest();
		request.tid = tid;
		request.seedMD5 = seedMD5;
		request.index = index;
		request.algorithm = algorithm;
    	UpdateOtpExpiryResult result = null;
        try {
        	// Uses the unencrypted proxy, so the OSP_INITRPC_NEED_CRYPT switch has no effect on
        	// this call.
        	result = OtpServiceHelper.getFace2FacePayRpcService().updateOtpExpiryTime(request);
        } catch (Exception e) {
        	LogUtil.error("OtpRpcHelper", "请求服务器续期异常:" + e.toString(), e);
        }
        return result;
    }
}
