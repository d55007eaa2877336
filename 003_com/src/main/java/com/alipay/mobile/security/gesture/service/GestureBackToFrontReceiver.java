/*
 * Tracks whether the user has left the app. A user-leave-hint broadcast sets willBack. The next
 * activity-resume broadcast clears it, replaces the foreground callback and posts a ResumeRunnable
 * to run 3600 ms later.
 */
package com.alipay.mobile.security.gesture.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class GestureBackToFrontReceiver extends BroadcastReceiver{
	
	BackToFrontListener callback;
	
	/**
	 * 用户离开应用后置为true，默认在前台
	 */
	private boolean willBack = false;

	/**
	 * The old callback is unregistered from ForegroundListenerManager before its reference is
	 * dropped.
	 */
	final void removeCallback(){
		ForegroundListenerManager.getInstance().unregister(callback);
		callback = null;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();		
		String msg;
		if("com.alipay.mobile.framework.ACTIVITY_RESUME".equalsIgnoreCase(action)){
			msg = " willBack:"+willBack;
			// Later resumes do nothing until another leave hint sets the flag again.
			if(willBack){
				willBack = false;
				removeCallback();
				callback = new BackToFrontCallback(this);
				
				Runnable runnable = new ResumeRunnable(this);
				// A no-argument Handler binds to the looper of the thread that runs onReceive.
				Handler handler = new Handler();
				handler.postDelayed(runnable, 3600);
			}
		}else if("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)){
			willBack = true;
			msg = " willBack:"+willBack;
		}
	}
}
