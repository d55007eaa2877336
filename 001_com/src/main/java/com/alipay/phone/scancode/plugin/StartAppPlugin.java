/*
 * Starts the micro app "10000007" using params[0] as a non-empty string argument and an optional
 * Bundle from params[1]. Missing params, a null fragment or an empty string report false to the
 * callback.
 */
package com.alipay.phone.scancode.plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.ui.BaseScanFragment;

/**
 * 构造给自己的启应用动插件
 */
public class StartAppPlugin extends ScanPlugin{

	@Override
	public final void execute(BaseScanFragment from, Object... params) {
		if(params == null || params.length == 0 ||  from == null){
			if(callback != null){
				callback.onResultCallback(false);
			}
			return;
		}
		String data = (String) params[0];
		if(!TextUtils.isEmpty(data)){
			Bundle bundle = null;
			if(params != null && params.length > 1){
				bundle = (Bundle) params[1];
			}
			AlipayApplication.getInstance().getMicroApplicationContext().startApp("10000007", data, bundle);
		}else if(callback != null){
			callback.onResultCallback(false);
		}
	}

}
