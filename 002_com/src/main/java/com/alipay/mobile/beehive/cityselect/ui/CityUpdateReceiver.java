package com.alipay.mobile.beehive.cityselect.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Receives the city-update broadcast and passes its intent to SelectCityActivity through a
 * single-use step that first unregisters itself. onReceive does not do this work itself: it wraps
 * the receiver, context, intent and a join point in a closure and hands it to AliAspectCenter.
 */
class CityUpdateReceiver extends BroadcastReceiver {

	final SelectCityActivity activity;
	
	CityUpdateReceiver(SelectCityActivity act) {
		this.activity = act;
	}

	/**
	 * Unregistering before the update means a later broadcast reaches this receiver only if it is
	 * registered again. The intent is then passed unchanged to updateDataFromIntent.
	 */
	final static void handleUpdateBroadcast(CityUpdateReceiver the_BroadcastReceiver_this, android.content.Context context, Intent intent){
        LoggerFactory.getTraceLogger().debug(SelectCityActivity.TAG, "received broadcast: action=BROADCAST_UPDATE_CITYS");
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(the_BroadcastReceiver_this);
        the_BroadcastReceiver_this.activity.updateDataFromIntent(intent);
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		CityUpdateReceiver the_BroadcastReceiver_this = this;
		// The closure's argument array is in the order receiver, context, intent, join point. The
		// join point is built from the static part prepared in the static block.
		AliAspectCenter.aspectOf().doAspect(
				new SelectCityActivity$2$AjcClosure1(new Object[] {
						the_BroadcastReceiver_this, context, intent,
						Factory.makeJP(onReceiveJoinPoint, the_BroadcastReceiver_this,
								the_BroadcastReceiver_this, context, intent) })
						.linkClosureAndJoinPoint(69648));
	}
	
	private static final JoinPoint.StaticPart onReceiveJoinPoint;

	static {
		// Describes the execution of a public onReceive(Context, Intent) returning void. The
		// static block runs once when the class loads, before any onReceive call.
		Factory factory = new Factory("SelectCityActivity.java", CityUpdateReceiver.class);
		onReceiveJoinPoint = factory.makeSJP(
			"method-execution",
			factory.makeMethodSig("1", "onReceive",
					"com.alipay.mobile.beehive.cityselect.ui.SelectCityActivity$2",
					"android.content.Context:android.content.Intent",
					"context:intent", "", "void"), 479);
	}

}
