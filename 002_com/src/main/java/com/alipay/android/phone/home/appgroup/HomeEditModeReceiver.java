/*
 * Local broadcast receiver that removes an app from the open activity's recent list when home edit
 * mode reports it. onReceive does no work itself. It packs itself, the context, the intent and a
 * join point into a closure and hands that closure to AliAspectCenter, which runs
 * handleEditModeIntent.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

class HomeEditModeReceiver extends BroadcastReceiver{
	private static final StaticPart ON_RECEIVE_PART;

	static {
		// The static join-point part is built once when the class loads and is reused for every
		// broadcast received.
		Factory factory = new Factory("AppRecentUsedActivity.java", HomeEditModeReceiver.class);
		ON_RECEIVE_PART = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onReceive",
				"com.alipay.android.phone.home.appgroup.AppRecentUsedActivity$1",
				"android.content.Context:android.content.Intent", "context:intent", "", "void"), 59);
	}

	@Override
	public void onReceive(Context arg0, Intent intent) {
		// 经切面中心执行，实际处理在 handleEditModeIntent
		JoinPoint point = Factory.makeJP(ON_RECEIVE_PART, this, this, arg0, intent);
		AliAspectCenter center = AliAspectCenter.aspectOf();
		Object[] state = new Object[4];
		state[0] = this;
		state[1] = arg0;
		state[2] = intent;
		state[3] = point;
		center.doAspect(new AppRecentUsedActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
	}

	static final void handleEditModeIntent(HomeEditModeReceiver receiver, Intent intent) {
		AppRecentUsedActivity activity = receiver.activity;
		String action = intent.getAction();
		// An intent needs this action plus both the appId and code extras; only code 1 with a
		// non-empty appId can change the list.
		if("kHomeEditModeNotification".equals(action) && intent.hasExtra("appId") && intent.hasExtra("code")){
			String appId = intent.getStringExtra("appId");
			int type = intent.getIntExtra("code",-1);
			if(!TextUtils.isEmpty(appId) && type == 1 && activity.recentApps != null){
				// For appId X and code 1, only the first entry whose id equals X is removed, and
				// the adapter is then refreshed. A code-1 intent with no matching entry still
				// refreshes the adapter and logs.
				for(int i=0;i<activity.recentApps.size();i++){
					App app = activity.recentApps.get(i);
					if(TextUtils.equals(app.getAppId(), appId)){
						activity.recentApps.remove(i);
						break;
					}
				}
				activity.adapter.notifyDataSetChanged();
				LoggerFactory.getTraceLogger().info("AppRecentUsedActivity", "HOME_APP_ADD_INTENT :" + action);
			}
		}
	}
	final AppRecentUsedActivity activity;

	HomeEditModeReceiver(AppRecentUsedActivity parent) {
		activity = parent;
	}

}
