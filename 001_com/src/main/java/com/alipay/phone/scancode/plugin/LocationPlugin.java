/*
 * A scan plugin that, on execute, registers itself with the location manager proxy for updates and
 * relays each outcome to the callback set through setCallback. A failure reports false with the
 * error code, an update reports true with the location object, and without a callback both are
 * dropped.
 */
package com.alipay.phone.scancode.plugin;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationListener;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.ui.BaseScanFragment;

/**
 * 获取用户当前位置信息插件
 */
public class LocationPlugin extends ScanPlugin implements LBSLocationListener{

	@Override
	public final void execute(BaseScanFragment from, Object... params) {
		// The application context is used, so the fragment and params arguments play no part in
		// the request.
		LBSLocationManagerProxy.getInstance().requestLocationUpdates(AlipayApplication.getInstance().getApplicationContext(), this);
	}

	/** (non-Javadoc)
	 * @see com.alipay.mobile.common.lbs.LBSLocationListener#onLocationFailed(int)
	 */
	@Override
	public void onLocationFailed(int code) {
		if(callback != null){
			callback.onResultCallback(false, code);
		}
	}

	/** (non-Javadoc)
	 * @see com.alipay.mobile.common.lbs.LBSLocationListener#onLocationUpdate(com.alipay.mobile.common.lbs.LBSLocation)
	 */
	@Override
	public void onLocationUpdate(LBSLocation lbsLocation) {
		if(callback != null){
			callback.onResultCallback(true, lbsLocation);
		}
	}

}
