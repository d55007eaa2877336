/*
 * Navigation helpers for the trade module. One finds the MicroApplication behind a framework
 * activity. Another opens a URL through the scheme dispatcher, optionally wrapping it,
 * URL-encoded, in a fixed platform scheme prefix. A third replaces the current H5 page by closing
 * it and starting a new page with a copy of its parameters that carries the new URL; it uses
 * getMicroApplication to find the app that starts the new page.
 */
package com.alipay.mobile.stocktrade.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;

import java.net.URLEncoder;

public class TradeUtil {
	
	
	/**
	 * 获取MicroApplication
	 */
	public static MicroApplication getMicroApplication(Context context){
		// Stays null for any context that is neither a BaseActivity nor a BaseFragmentActivity,
		// such as an application context.
		MicroApplication microApplication = null;
		if(context instanceof BaseActivity){
			microApplication = ((BaseActivity) context).getActivityApplication();
			
		}else if(context instanceof BaseFragmentActivity){
			microApplication = ((BaseFragmentActivity) context).getActivityApplication();
		}
		
		return microApplication;
	}

	private static final String H5_URL_STR = "alipays://platformapi/startApp?appId=60000019&url=";

	/**
	 * 跳转到H5页面
	 * @param h5Url
	 * @param isNeedEncode
	 */
	public static void jumpToH5(String h5Url, boolean isNeedEncode) {
		// Null or empty URLs are ignored without logging; TextUtils.isEmpty also covers null.
		if (h5Url != null && !TextUtils.isEmpty(h5Url)) {
			LoggerFactory.getTraceLogger().warn("H5Url", h5Url);
			if (isNeedEncode) {
				StringBuilder sb = new StringBuilder();
				// The one-argument URLEncoder.encode uses the default charset and turns spaces
				// into '+', so "a b?x=1" is appended as "a+b%3Fx%3D1".
				sb.append(H5_URL_STR).append(URLEncoder.encode(h5Url));
				JumpUtil.processSchema(sb.toString());
			} else {
				JumpUtil.processSchema(h5Url);
			}
		}
	}
	
	/**
	 * 关闭当前H5页面，并以新的url重新打开
	 */
	public static void replaceH5Page(String url, H5Event h5Event){
        if(h5Event == null){
            return;
        }
		// The event target is cast to H5Page, so any other target type throws a
		// ClassCastException.
		H5Page h5Page = (H5Page) h5Event.getTarget();
		
		// Cloning keeps the current page's parameters unchanged; "asyncIndex" is removed so the
		// new page's bundle does not carry it.
		Bundle params = (Bundle)h5Page.getParams().clone();
		if (params.containsKey("asyncIndex")) {
			params.remove("asyncIndex");
		}
		
		params.putString("url", url);
		H5Bundle bundle = new H5Bundle();
        bundle.setParams(params);
		
		H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
        // The app is taken from the event's activity before the old page exits.
        MicroApplication h5Microapp = TradeUtil.getMicroApplication(h5Event.getActivity());
        // Exiting and starting both require a non-empty URL, so an empty URL leaves the current
        // page open; if H5Service is not found, the old page still closes and no new one starts.
        if(h5Page != null && !TextUtils.isEmpty(url)){
        	h5Page.exitPage();
        }
        if(!TextUtils.isEmpty(url)){
        	if(h5Service != null){
        		h5Service.startPage(h5Microapp, bundle);
        	}
        }
	}
}
