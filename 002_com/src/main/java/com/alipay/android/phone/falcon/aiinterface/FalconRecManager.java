/*
 * Sends one image with a region box to a remote recognition route, gated by a config switch.
 * initFalconRecManager reads the switch. When it is off, it reports UNAVAILABLE and creates no
 * route; when it is on, it builds a RouteRecogImage wired to rpcCallBack. recognizeImage validates
 * the request, packs the region and image size into JSON and routes it. Replies reach
 * FalconRecCallback as a result string, which is empty on non-success, or as an error code.
 */
package com.alipay.android.phone.falcon.aiinterface;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.falcon.LogUtil;
import com.alipay.android.phone.falcon.Utils.SwitchManager;
import com.alipay.android.phone.falcon.rpc.FalconImageRecRpc;
import com.alipay.android.phone.falcon.rpc.RouteRecogImage;
import com.alipay.android.phone.falcon.rpc.RouteRecogImage.RouteRecogImageCallback;

public class FalconRecManager {
	private static final String TAG = "FalconRecManager";

	FalconRecCallback callback;
	private boolean switchOn = false;
	private RouteRecogImage routeRecogImage;
	/**
	 * Raised for each request and lowered on each reply or local failure. It is only read for
	 * logging.
	 */
	int count = 0;
	
	RouteRecogImageCallback rpcCallBack = new RouteRecogImageCallback(){
		@Override
		public void routeError(JSONObject recData){
			doRecFail(recData);
			count --;
		}
		
		@Override
		public void routeSuccess(JSONObject recData) {
			// A non-"yes" reply is reported through onRecCallback with an empty string, not
			// through onERR.
			if(recData != null && "yes".equals(recData.getString(Contacts.success))) {
				if(callback != null){
					LogUtil.logError(TAG,"recog succ:"+recData.getString(Contacts.recogResult));
					callback.onRecCallback(recData.getString(Contacts.recogResult));
				}
			} else {
				LogUtil.logError(TAG,"recog fail");
				if(callback != null) {
					callback.onRecCallback("");
				}
			}
			count --;
		}
	};
	
	/**
	 * A missing errCode makes getInteger return null. Unboxing that null throws, and the catch
	 * then reports RUNTIME_ERR, the same code used for a null reply.
	 */
	final void doRecFail(JSONObject recData){
		try {
			if(recData != null){
				LogUtil.logError(TAG, "routeError:"+recData.toString());
				if(callback != null) {
					callback.onERR(recData.getInteger(Contacts.errCode));
				}
			}else{
				if(callback != null) {
					callback.onERR(Contacts.RUNTIME_ERR);
				}
			}
		} catch(Throwable e){
			if(callback != null) {
				callback.onERR(Contacts.RUNTIME_ERR);
			}
		}
	}
	
	/**
	 * The value "no" turns the switch off, and a missing config or key means on. An exception
	 * leaves it off, because upSwitch starts false.
	 */
	private boolean getSwitch(){
		boolean upSwitch = false;
		try {
			JSONObject fObject = SwitchManager.getSwitch("FALCON_RECMANAGER_CONFIG");
			if(fObject != null && fObject.containsKey("webar_upload")){
				upSwitch = !"no".equals(fObject.getString("webar_upload"));
			} else {
				//默认上传图片识别
				upSwitch = true;
			}
		} catch(Throwable e){
			LogUtil.logError(TAG, e);
		}
		LogUtil.logInfo(TAG,"upSwitch:"+upSwitch);
		return upSwitch;
	}
	
	/**
	 * 判断输入的信息是否有效
	 * @param info
	 * @return
	 */
	private boolean isValidRecInfo(FalconRequestRecInfo info){
		
		// Ids must be non-empty and a bitmap present. Region fields only need to be non-negative,
		// so a zero width or height passes.
		return (info==null?false:(!TextUtils.isEmpty(info.userId))&&(!TextUtils.isEmpty(info.bizId))&&(!TextUtils.isEmpty(info.secondBizId))&&
				(info.bitmap != null)&&(info.rectX >= 0)&&(info.rectY >= 0)&&(info.rectWidth >= 0)&&(info.rectHeight >= 0));
	}
	
	public FalconRecManager() {
	}
	
	/**
	 * 
	 * @param paramRecCallBack 回调监测接口
	 */
	public void initFalconRecManager(FalconRecCallback paramRecCallBack) {
		callback = paramRecCallBack;
		//获取开关值
		switchOn = getSwitch();
		// With the switch off, routeRecogImage stays null.
		if (switchOn == false) {
			if(callback != null) {
				callback.onERR(Contacts.UNAVAILABLE);
			}
		} else {
			routeRecogImage = new RouteRecogImage(rpcCallBack, new FalconImageRecRpc());
		}
	}

	/**
	 * 调用这个函数就开始回调图片
	 * @param info 实例类
	 */
	public void recognizeImage(FalconRequestRecInfo info) {
		// Input is checked before the switch, so bad input reports INPUTPARAM_ERR even when the
		// service is off.
		if (!isValidRecInfo(info)) {
			LogUtil.logError(TAG, "requestRecInfo unvalid!");
			if (callback != null) {
				callback.onERR(Contacts.INPUTPARAM_ERR);
			}
			return;
		}
		
		//检查开关值
		if (switchOn == false) {
			if(callback != null) {
				callback.onERR(Contacts.UNAVAILABLE);
			}
		} else {
			{
				LogUtil.logInfo(TAG,"recognize count:"+count);
				count++;
				try{
					JSONObject param = new JSONObject();
					//rectX,rectY为识别框在原始图片上的区域定位
					param.put("rectX", info.rectX);
					param.put("rectY", info.rectY);
					param.put("rectWidth", info.rectWidth);
					param.put("rectHeight", info.rectHeight);
					//图片的宽高
					if(info.bitmap != null){
						param.put("imageWidth", info.bitmap.getWidth());
						param.put("imageHeight", info.bitmap.getHeight());
					}
					
					// The route is null once releaseFalconRecManager has run.
					if(routeRecogImage != null){
						routeRecogImage.routeRecogResult(info.bitmap, info.userId, info.bizId, info.secondBizId, param);
					}else {
						if(callback != null) {
							callback.onERR(Contacts.RUNTIME_ERR);
							count--;
						}
					}
				}catch(Throwable e){
					LogUtil.logError(TAG, e);
					if(callback != null) {
						callback.onERR(Contacts.RUNTIME_ERR);
						count--;
					}
				}
			}
		}
	}

	/**
	 * 释放识别管理器
	 */
	public void releaseFalconRecManager() {
		// switchOn is kept. A later recognizeImage then finds no route and no callback, so nothing
		// is reported.
		routeRecogImage = null;
		callback = null;
	}
}
