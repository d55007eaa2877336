/*
 * Routes an incoming bundle to one of two activities. bizType, lowercased, selects
 * OperationCodeActivity for activity or GoodsPurchaseActivity for goods. bizData, base64-decoded
 * when asked, is passed on as the bizData extra. onCreate must run first, since it stores the
 * context and launch bundle and fills the map; onStart then dispatches that launch bundle, and
 * onRestart dispatches the bundle it receives.
 */
package com.alipay.mobile.mob.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.mob.components.goods.GoodsPurchaseActivity;
import com.alipay.mobile.mob.components.operation.OperationCodeActivity;

import java.util.HashMap;
import java.util.Locale;

public class MobApplication extends ActivityApplication{
	
	private MicroApplicationContext appContext = null;
	private HashMap<String, Class> bizClasses = null;
	private Bundle savedBundle = null;
    @Override
    protected void onCreate(Bundle bundle) {
    	
    	appContext = getMicroApplicationContext();
    	// Kept so onStart, which receives no bundle, can dispatch the launch data.
    	savedBundle = bundle;
        
        bizClasses = new HashMap<>();
        bizClasses.put("activity", OperationCodeActivity.class);
        bizClasses.put("goods", GoodsPurchaseActivity.class);
    }

    @Override
    protected void onStop() {
    }

    @Override
    protected void onRestart(Bundle bundle) {
    	dispatchBizData(bundle);
    }

    @Override
    protected void onStart() {
    	// Each onStart call dispatches the saved launch bundle again.
    	dispatchBizData(savedBundle);
    }
    
    private void dispatchBizData(final Bundle bizData) {
        if (bizData != null) {

            String bizType = bizData.getString("bizType");
            String bizEncoding = bizData.getString("bizEncoding");
            String strData = bizData.getString("bizData");

            // Only the value base64, compared ignoring case, is decoded. Flag 0 is Base64.DEFAULT.
            // Bad input dispatches nothing. Bytes become text in the platform
            // charset.
            if(bizEncoding != null && strData != null && bizEncoding.equalsIgnoreCase("base64")){
            	try {
            		strData = new String(Base64.decode(strData, 0));
            	} catch (IllegalArgumentException e) {
            		return;
            	}
            }
            
            if(bizType != null){
            	// Lowercasing uses the default locale, so GOODS finds goods; an unknown type finds
            	// no class and nothing starts.
            	Class clazz = bizClasses.get(bizType.toLowerCase(Locale.getDefault()));
            	
            	if(clazz != null){
            		// If the top activity lookup yields null, nothing is launched.
            		Activity activity = appContext.getTopActivity().get();
            		
            		if(activity != null){
            			Intent intent = new Intent();
            			// The component is named explicitly, using the top activity's package plus
            			// the chosen class name.
            			intent.setClassName(activity.getApplicationContext().getPackageName(), clazz.getName());
            			intent.putExtra("bizData", strData);
            			appContext.startActivity(this, intent);
            		}
            	}
            }
        }
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        
    }
    
    public String getEntryClassName(){
    	return null;
    }
}
