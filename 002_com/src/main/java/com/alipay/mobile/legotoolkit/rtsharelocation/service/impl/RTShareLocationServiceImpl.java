/*
 * Keeps the caller's callback in one field and opens ShareLocationActivity with the caller's
 * bundle as its intent extras. Later user-list updates are not handed to the activity directly;
 * the bundle is posted on the event bus under the REFRESH_SHARE_USERS name.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.service.impl;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.legotoolkit.rtsharelocation.api.RTShareLocationCallBack;
import com.alipay.mobile.legotoolkit.rtsharelocation.service.RTShareLocationService;
import com.alipay.mobile.legotoolkit.rtsharelocation.ui.ShareLocationActivity;

public class RTShareLocationServiceImpl extends RTShareLocationService 
{
	private RTShareLocationCallBack mRTShareLocationCallBack;
	
	@Override
	public RTShareLocationCallBack getRTShareLocationCallBack() 
	{
		return mRTShareLocationCallBack;
	}

	@Override
    public void shareLocation(Bundle bundle, RTShareLocationCallBack rcb) 
	{
		// Stored before the activity starts so that the activity can fetch it through
		// getRTShareLocationCallBack; each call replaces the previous callback.
		this.mRTShareLocationCallBack = rcb;
    	Intent it = new Intent(this.getMicroApplicationContext().getApplicationContext(), ShareLocationActivity.class);
    	it.putExtras(bundle);
    	this.getMicroApplicationContext().startActivity(this.getMicroApplicationContext().getTopApplication(), it);
	}

	@Override
	public void updateShareMapPoints(Bundle bundle) 
	{
		// send some message to ShareLocationActivity
		LoggerFactory.getTraceLogger().debug("legotoolkitTag", "updateShareMapPoints");
   	
   	 	EventBusManager.getInstance().post(bundle,SUBSCRIBE_NAME_REFRESH_SHARE_USERS);
	}
}
