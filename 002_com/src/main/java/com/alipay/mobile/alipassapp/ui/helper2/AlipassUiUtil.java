/*
 * Static UI helpers for card-pass screens: one copies a non-empty partnerId extra from the current
 * activity's intent into a new intent, one shows an RPC warning in a simple-style tip view, and
 * one opens a single image url in the photo viewer service. The methods share no state and need no
 * call order.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.app.MicroApplication;

import java.util.LinkedList;
import java.util.List;

/**
 * 卡包一些UI帮助函数
 */
public final class AlipassUiUtil{
	
    /**
     * 尝试从当前Activity中抽取出partnerId。如果活动存在并且有partnerId，
     * 则copy到新活动。
     * @param from 来源活动
     * @param to 目标活动（待处理）
     */
	public static void copyPartnerId( Activity from, Intent to) {
		Intent prevIntent = from.getIntent();
		if(prevIntent != null){
			String partnerId = prevIntent.getStringExtra("partnerId");
			// A missing or empty partnerId is not copied, so the target intent keeps whatever
			// value it already had.
			if(!TextUtils.isEmpty(partnerId)){
				to.putExtra("partnerId", partnerId);
			}
		}
	}

	/**
	 * Show warn message bubble.
	 */
	public static  void showRpcWarn(RpcExecutor rpcExec, String msg){
		AUNetErrorView netErrView = (AUNetErrorView) rpcExec.getRpcUiProcessor().createFlowTipViewIfNot();
		// The tip view is created if absent and switched to simple type before the warning is
		// shown.
		netErrView.setIsSimpleType(true);
		rpcExec.getRpcUiProcessor().showWarn(msg, "");
	}

	/**
	 * 浏览图片
	 * @param imgurl 远程图片url
	 * @param app 上下文环境
	 */
	public static void browsePhoto( final String imgurl, final MicroApplication app) {
		PhotoService ps = (PhotoService) MicroServiceUtil.getMicroService(PhotoService.class);
		// If the photo service is unavailable, nothing is shown.
		if(ps != null){
			//准备图片url
			List<PhotoInfo> photoInfos = new LinkedList<PhotoInfo>();
			PhotoInfo photoInfo = new PhotoInfo(imgurl);
			photoInfos.add(photoInfo);
			//扩展图片属性
			Bundle extras = new Bundle();
			extras.putString("businessId", "Alipass");
			extras.putBoolean("previewClickExit", true);
			//启动图片查看
			ps.browsePhoto(app, photoInfos, extras, null);
		}

	}
}
