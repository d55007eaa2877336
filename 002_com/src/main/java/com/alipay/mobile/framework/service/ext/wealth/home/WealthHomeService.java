/*
 * Declares an abstract external service that exposes wealth-home data as a map and a refresh call.
 * It supplies fixed key names for that map and a broadcast action string. Its create and destroy
 * hooks are left empty.
 */
package com.alipay.mobile.framework.service.ext.wealth.home;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Map;

public abstract class WealthHomeService extends ExternalService {	
	 public static final String REFRESH_INTENT_ACTION ="com.alipay.android.phone.wealth.home.rpcfinish";
	 
	 public static final String KEY_TOTAL_AMOUNT ="TOTAL_AMOUNT";
	 
	 public static final String KEY_FAMILY_RELATIONS = "FAMILY_RELATIONS";
	 
	 public static final String KEY_LAST_DAY_INCOME = "LAST_DAY_INCOME";

	 public WealthHomeService() {
		 // Boolean.FALSE unboxes to false, so this branch never runs and only references
		 // ClassVerifier.
		 if (Boolean.FALSE) {
			 ClassVerifier.class.toString();
		 }
	 }

     @Override
     protected void onCreate(Bundle bundle) {
     }

	 @Override
	 protected void onDestroy(Bundle bundle) {
	 }

	public abstract Map  getWealthHomeInfo();
	
	public abstract void  refreshWealthHomeInfo(); 
	
	 
 }
