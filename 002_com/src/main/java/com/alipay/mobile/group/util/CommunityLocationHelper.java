/*
 * Copies the device's last known location into a location request model, filling latitude,
 * longitude, area code and acquire time from one cached fix.
 */
package com.alipay.mobile.group.util;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.lbs.LBSLocationManagerProxy;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;

public final class CommunityLocationHelper
{
	public static void fillLocation(COMLocationInfo locationInfo)
	{
		LBSLocationManagerProxy instance = LBSLocationManagerProxy.getInstance();
		AlipayApplication app = AlipayApplication.getInstance();
		LBSLocation lbsLocation = instance.getLastKnownLocation(app.getApplicationContext());
		// When no fix is available, the info object is left untouched, so it keeps whatever values
		// the caller already put in it.
		if (lbsLocation != null)
		{
			locationInfo.lat = lbsLocation.getLatitude();
			locationInfo.lon = lbsLocation.getLongitude();
			locationInfo.adCode = lbsLocation.getAdCode();
			locationInfo.acquireTime = lbsLocation.getTime();
		}
	}
}
