/*
 * Broadcast receiver that, for every broadcast it gets, schedules the fragment's risk tips to be
 * shown half a second later, unless a config switch turns this off. onReceive does not act
 * directly. It builds an AspectJ join point and hands an OnReceiveClosure to AliAspectCenter, and
 * when run that closure calls onAppBackground. The intent is never inspected on this path. The
 * delayed InvalidateCodeTask then calls showRiskTips on the fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackgroundInvalidateReceiver extends BroadcastReceiver {
	final BarcodePayFragment fragment;
	
	BackgroundInvalidateReceiver(BarcodePayFragment fragment) {
		this.fragment = fragment;
	}
	
	final static void onAppBackground(BackgroundInvalidateReceiver receiver) {
		String config = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_INVALIDATE_CODE_SWITCH");
		LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "App go to background, config=" + config);
		// Only the value "false", in any letter case, turns the feature off. A null config or any
		// other text lets the task be scheduled.
		if ("false".equalsIgnoreCase(config))
			return;
		
    	try { // run the task 500ms after the app went to background
    	    // Anything thrown while posting, such as a null uiHandler, is caught and logged, so it
    	    // does not escape onReceive.
    	    receiver.fragment.uiHandler.postDelayed(new InvalidateCodeTask(receiver), 500);
    	} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("BarcodePayFragment", t);
		}
	}
	
	@Override	
	public void onReceive(Context context, Intent intent) {
		JoinPoint joinPoint = Factory.makeJP(ON_RECEIVE_STATIC_PART, this, this, context, intent);
		AliAspectCenter.aspectOf().doAspect(new OnReceiveClosure(new Object[]{ this,context,intent, joinPoint}).linkClosureAndJoinPoint(69648));
	}

	 private final static JoinPoint.StaticPart ON_RECEIVE_STATIC_PART;  
	 static{   Factory factory = new Factory("BarcodePayFragment.java", com.alipay.mobile.onsitepay9.payer.fragments.BackgroundInvalidateReceiver.class);   
	 // Describes the execution of onReceive for the join point made on each broadcast. It is built
	 // once, when the class loads.
	 ON_RECEIVE_STATIC_PART = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.onsitepay9.payer.fragments.BarcodePayFragment$38", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 1818); 
	 } 
}
