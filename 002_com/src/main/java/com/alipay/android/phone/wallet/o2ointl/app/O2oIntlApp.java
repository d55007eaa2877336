/*
 * Launches one of the module's activities when the micro application starts. onCreate keeps the
 * start bundle. onStart reads the bundle's "target" entry, looks up the activity class in
 * O2oIntlSchemeRouteMap and starts that activity through the micro application context, passing
 * the whole bundle along as extras.
 */
package com.alipay.android.phone.wallet.o2ointl.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

public class O2oIntlApp extends ActivityApplication{
	
	/**
	 * Set in onCreate and read in onStart, so onStart depends on onCreate having run first; it
	 * stays null when no bundle was given.
	 */
	private Bundle startBundle;
	
	@Override
    protected void onCreate(Bundle bundle) {
        startBundle = bundle;
    }

    @Override
    protected void onStart() {
    	String targetName = startBundle == null ? null : startBundle.getString("target");
    	// A missing bundle, a null target and an empty target all become the key "default" before
    	// the lookup.
    	if(TextUtils.isEmpty(targetName)){
    		targetName = "default";
    	}
    	LogCatLog.d("O2oIntlApp" , "The target activity is: " +targetName);
    	Class targetClass = O2oIntlSchemeRouteMap.getTargetClass(targetName);
    	// Keys that are not in the route map give null; then no activity starts and only an error
    	// is traced.
    	if(targetClass == null){
    		LoggerFactory.getTraceLogger().error("O2OApp", "The target class is null");
    	}else{
    		LogCatLog.d("O2oIntlApp" , "The target is: " +targetClass);
    		MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
    		Application application = microApplicationContext.getApplicationContext();
    		Intent intent = new Intent();
    		intent.setClass(application, targetClass);
    		if(startBundle!= null){
    			// Copies every start extra, including "target", so the launched activity sees the
    			// same parameters.
    			intent.putExtras(startBundle);
    		}
    		microApplicationContext.startActivity(this, intent);
    	}
    	
    	LoggerFactory.getTraceLogger().debug("O2oIntlApp", "o2oin");
    }

	@Override
	public String getEntryClassName() {
		return null;
	}

	@Override
	public boolean canRestart(Bundle bundle) {
		return false;
	}

	@Override
	protected void onDestroy(Bundle bundle) {
		
	}

	@Override
	protected void onRestart(Bundle bundle) {
		
	}

	@Override
	protected void onStop() {
		
	}
}
