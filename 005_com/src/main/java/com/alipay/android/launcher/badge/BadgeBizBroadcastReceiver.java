/*
 * Reacts to login and logout broadcasts for badges. On login it refreshes badges for the new user
 * and passes the user id to BadgeBizCallbackProcessor, which accepts sync messages only for that
 * id. On logout it calls BadgeManager.logout.
 */
package com.alipay.android.launcher.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.mpass.badge.BadgeManager;

public class BadgeBizBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			if ("com.alipay.security.login".equals(intent.getAction())) {
				//登录事件
				String userId = intent.getStringExtra("userId");
				// A null or empty userId still reaches refreshAfterLogin, but updateUserId ignores
				// it and keeps the previous id.
				BadgeManager.getInstance(context).refreshAfterLogin(userId);
				//更新当前用户id
				BadgeBizCallbackProcessor.getInstance().updateUserId(userId);
			} else if ("com.alipay.security.logout".equals(intent.getAction())) {
				//注销事件
				BadgeManager.getInstance(context).logout();
			}
		}
	}

}
