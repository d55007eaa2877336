/*
 * Supplies a themed context whose resources come from the "android-phone-wallet-sharetoken"
 * bundle, fetched on the first getResources call and reused afterwards.
 */
package com.alipay.android.phone.wallet.sharetoken.service;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ShareTokenContext extends ContextThemeWrapper{
	Resources mResources = null;
	public ShareTokenContext(Context base) {
		super(base, -1);
	}

	@Override
     public Resources getResources(){	
		
		if(mResources == null)
			mResources=LauncherApplicationAgent.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-sharetoken");
		
        return mResources;
    }	

}
