/*
 * Connects a camera capture session to an on-device OCR analyzer and to a remote recognition
 * route. initFalconEngine stores the business parameters and result callback, looks up the user
 * id, starts the OCR manager and registers aiCaptureCallback with the capture singleton.
 * analyzeImage crops the frame and hands it to the OCR manager, whose result returns through
 * ocrManagerBizCallback to the capture manager. recognizeImage crops and uploads through
 * RouteRecogOCR, and rpcCallBack turns the reply into either a result for falconAICallback or a
 * failure dialog. Success, quit and manual input each release the engine first.
 */
package com.alipay.android.phone.falcon.aiinterface;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.android.phone.falcon.jni.FalconAIJniResultData;
import com.alipay.android.phone.falcon.jnimanager.FalconOCRManager;
import com.alipay.android.phone.falcon.jnimanager.FalconOCRManager.OCRManagerBizCallback;
import com.alipay.android.phone.falcon.rpc.RouteRecogOCR;
import com.alipay.android.phone.falcon.rpc.RouteRecogOCR.RouteRecogOCRCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.ant.phone.airecognize.api.manager.AICaptureManager;
import com.ant.phone.airecognize.api.manager.AICaptureManager.AICaptureCallback;

public class FalconAIManager {
	private static final String TAG = "FalconRecManager";
	/**
	 * May stay null if init was given a null callback, so every use is null-checked.
	 */
	FalconAICallback falconAICallback = null;
	private FalconAIKitPara falconOCRKitPara = new FalconAIKitPara();
	FalconOCRManager falconOcrManager = new FalconOCRManager();
	private RouteRecogOCR routeRecogOCR = null;
	private String userId = null;
	/**
	 * Last route response, whether success or error. analyzeImage resets it to null, and
	 * doManualInput forwards it as it is, possibly null.
	 */
	JSONObject recJson = null;

	OCRManagerBizCallback ocrManagerBizCallback = new OCRManagerBizCallback(){
		@Override
		public void recogfinish(FalconAIJniResultData recData){
			// A null OCR result is reported to the capture manager as 0.
			if(recData != null){
				LogUtil.logInfo(TAG,"judge info:"+recData.imageinfo);
				AICaptureManager.getInstance().setAnalyzeResult(recData.imageinfo);
			}else {
				AICaptureManager.getInstance().setAnalyzeResult(0);
			}
		}
	};
	
	/**
	 * Builds the failure dialog's title, message and negative and positive button labels under
	 * fixed rec_fail_* keys. Both route errors and non-success replies end here.
	 */
	final void doRecFail(){
		Bundle bundle = new Bundle();
		bundle.putCharSequence("rec_fail_title", "识别失败");
		bundle.putCharSequence("rec_fail_msg", "您可以手动输入燃气表读数，或者重新拍照");
		bundle.putCharSequence("rec_fail_negative", "重新拍照");
		bundle.putCharSequence("rec_fail_positive", "手动输入");
		AICaptureManager.getInstance().recognizeFail(bundle);
	}
	
	RouteRecogOCRCallback rpcCallBack = new RouteRecogOCRCallback(){
		@Override
		public void routeError(JSONObject errData){
			// Stored even when null, so a later manual input forwards this error rather than an
			// older reply.
			recJson = errData;
			if(errData != null){
				LogUtil.logError(TAG, "routeError:"+errData.toString());
			}
			doRecFail();
		}
		
		@Override
		public void routeSuccess(JSONObject recData){
			recJson = recData;
			
			// Success needs the string "yes" under Contacts.success. A null reply or any other
			// value is treated as failure.
			if(recData != null && "yes".equals(recData.getString(Contacts.success))){
				//图片上传成功，识别成功，关闭算法引擎
				releaseFalconEngine();
				if(falconAICallback != null){
					falconAICallback.onOCRTargetRecognize(recData);
				}
			}else{
				LogUtil.logError(TAG,"recog fail");
				doRecFail();
			}
		}
	};
	
	AICaptureCallback aiCaptureCallback = new AICaptureCallback(){

		@Override
		public void analyzeFrame(byte[] picData, int width, int height,
				Rect realRect) {
		}

		@Override
		public void recognizeImage(Bitmap inputBitmap, Rect realRect) {
			LogUtil.logInfo(TAG,"recognizeImage");
			// With no region given, the crop keeps the middle half vertically. For 800x600 this
			// gives left 1, right 799, top 150 and bottom 450, so an 799x301 crop.
			if(realRect == null){
				realRect = new Rect();
				realRect.left = 1;
				realRect.right = inputBitmap.getWidth() -1;
				realRect.top = inputBitmap.getHeight()/4;
				realRect.bottom = inputBitmap.getHeight()*3/4;
			}
			Bitmap bitmap = null;
			// Rect bounds are treated as inclusive, hence the +1. A region outside the bitmap
			// makes createBitmap throw, and the code then falls back to the whole input.
			try {
				bitmap = Bitmap.createBitmap(inputBitmap, realRect.left, realRect.top,
						realRect.right-realRect.left+1, realRect.bottom-realRect.top+1);
			} catch (Throwable t) {
				LogUtil.logError(TAG, t);
				bitmap = null;
			}
			
			if(bitmap == null) {
				bitmap = inputBitmap;
			}
			uploadRecImage(bitmap);
		}

		@Override
		public void analyzeImage(Bitmap inputBitmap, Rect realRect) {
			// Cleared so that a manual input after a new analysis does not forward a stale reply.
			recJson = null;
			if(inputBitmap == null){
				LogUtil.logInfo(TAG,"inputBitmap err");
				return;
			}
			if(realRect == null){
				realRect = new Rect();
				realRect.left = 1;
				realRect.right = inputBitmap.getWidth() -1;
				realRect.top = inputBitmap.getHeight()/4;
				realRect.bottom = inputBitmap.getHeight()*3/4;
			}
			Bitmap bitmap = null;
			try {
				bitmap = Bitmap.createBitmap(inputBitmap, realRect.left, realRect.top,
						realRect.right-realRect.left+1, realRect.bottom-realRect.top+1);
			} catch (Throwable t) {
				LogUtil.logError(TAG, t);
				bitmap = null;
			}
			
			if(bitmap == null) {
				bitmap = inputBitmap;
			}
			// The box is inset 2 pixels from each edge of the cropped bitmap: for 799x301 it is
			// {2, 2, 797, 299}.
			int[] rect = new int[4];
			rect[0] = 2;
			rect[1] = 2;
			rect[2] = bitmap.getWidth()-2;
			rect[3] = bitmap.getHeight()-2;
			falconOcrManager.analyzeBitmap(bitmap, rect);
		}

		@Override
		public void userQuit() {
			LogUtil.logInfo(TAG,"userQuit");
			releaseFalconEngine();
			if(falconAICallback != null){
				falconAICallback.userQuit();
			}
		}

		@Override
		public void doManualInput() {
			LogUtil.logInfo(TAG,"doManualInput");
			//用户手动输入
			releaseFalconEngine();
			if(falconAICallback != null){
				falconAICallback.onOCRTargetRecognize(recJson);
			}
		}
	};
	
	/**
	 * The route object is created on the first upload and reused afterwards. The region sent is
	 * 1,1 with size width-1 by height-1: a 799x301 bitmap gives rectWidth 798 and rectHeight 300.
	 */
	final void uploadRecImage(Bitmap bitmap){

		if(routeRecogOCR == null){
			routeRecogOCR = new RouteRecogOCR(rpcCallBack);
		}
		JSONObject param = new JSONObject();

		param.put("rectX", 1);
		param.put("rectY", 1);
		param.put("rectWidth", bitmap.getWidth() -1);
		param.put("rectHeight", bitmap.getHeight() -1);
		param.put("imageWidth", bitmap.getWidth());
		param.put("imageHeight", bitmap.getHeight());
		
			param.put("lastReadResult", falconOCRKitPara.lastReadResult);
			param.put(Contacts.maxRecResult, falconOCRKitPara.maxRecResult);
		
		
		// userId comes from initFalconEngine and is "" if the lookup failed.
		routeRecogOCR.routeRecogResult(bitmap, userId, falconOCRKitPara.businessID, falconOCRKitPara.companyID ,param);
	}
	
	/**
	 * 
	 * @param falconAIKitPara 里面主要包含业务信息
	 */
	public void initFalconEngine(FalconAIKitPara falconAIKitPara, FalconAICallback callback){
		// Must run before any capture callback fires, because those callbacks use the OCR manager
		// and the kit parameters set here.
		falconAICallback = callback;
		falconOCRKitPara = falconAIKitPara;
		userId = getUid();
		falconOcrManager.initOCRManager(ocrManagerBizCallback);
		AICaptureManager.getInstance().init();
		AICaptureManager.getInstance().setCallback(aiCaptureCallback);
	}
	
	/**
	 * 释放算法引擎
	 */
	public void releaseFalconEngine(){
		// Serializes release calls on this instance. Release is reached from route success, user
		// quit and manual input.
		synchronized(this){
			falconOcrManager.releaseOCRManager();
			AICaptureManager.getInstance().release();
			AICaptureManager.getInstance().setCallback(null);
		}
	}
	
	/**
	 * Returns "" when the auth service or user info is absent, or when any step throws.
	 */
	public static String getUid(){
		String uid = "";
		try {
			MicroApplicationContext mcontext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
			AuthService authService = (AuthService) mcontext.findServiceByInterface(AuthService.class.getName());
			if (authService != null && authService.getUserInfo() != null) {
				uid = authService.getUserInfo().getUserId();
			}
			LogUtil.logInfo(TAG, "uid:" + uid);
		} catch (Throwable t) {
			LogUtil.logError(TAG, t);
		}
		return uid;
	}
}
