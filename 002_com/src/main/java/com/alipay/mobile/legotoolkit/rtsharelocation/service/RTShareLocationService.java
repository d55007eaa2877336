/*
 * Defines the abstract service that callers use to open a location-sharing page and push refreshed
 * user lists to it. Its lifecycle hooks do nothing, and subclasses supply sharing, updating and
 * the stored callback.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.legotoolkit.rtsharelocation.api.RTShareLocationCallBack;

public abstract class RTShareLocationService extends ExternalService 
{
	public static final String SUBSCRIBE_NAME_REFRESH_SHARE_USERS = "REFRESH_SHARE_USERS";
	
	@Override
	protected void onCreate(Bundle bundle) 
	{
	}
	
	@Override
	protected void	onDestroy(Bundle bundle) 
	{
	}
	
	//对外提供接口方法
    public abstract void shareLocation(Bundle bundle, RTShareLocationCallBack rcb);
    public abstract void updateShareMapPoints(Bundle bundle);
    
    public abstract RTShareLocationCallBack getRTShareLocationCallBack();
}
