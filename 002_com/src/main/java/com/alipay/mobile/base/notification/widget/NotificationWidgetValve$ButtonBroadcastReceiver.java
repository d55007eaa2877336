/*
 * Receives the widget's button-click broadcasts and turns each ButtonId into a startApp call. A
 * broadcast is handled only when it has the button-click action and a ClickToken equal to this
 * instance's random token. show() builds every button's PendingIntent with that token and a
 * ButtonId from 1 to 5.
 */
package com.alipay.mobile.base.notification.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.UUID;

/**
 * button点击广播接收
 */
public class NotificationWidgetValve$ButtonBroadcastReceiver extends BroadcastReceiver {
	final NotificationWidgetValve valve;
	/**
	 * The token is drawn randomly once per instance, so a click broadcast carrying a different
	 * token is ignored.
	 */
	final String clickToken = UUID.randomUUID().toString();
	
	public NotificationWidgetValve$ButtonBroadcastReceiver(NotificationWidgetValve $instance){
		super();
		valve = $instance;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.notifications.intent.action.buttonClick")
				&& clickToken.equals(intent.getStringExtra("ClickToken"))) { // 按钮事件
			// A missing ButtonId defaults to 0, which falls to the default branch and launches
			// nothing.
			int buttonID = intent.getIntExtra(
					"ButtonId", 0);
			switch (buttonID) {
			case 1:
				// 扫一扫
				LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "10000007");
				NotificationWidgetValve.startApp(context, "10000007");
				break;
			case 2:
				// 付款码
				LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "20000056");
				NotificationWidgetValve.startApp(context, "20000056");
				break;
			case 3:
				// 转账
				LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "20000123");
				NotificationWidgetValve.startApp(context, "20000123");
				break;
			case 4:
				// 余额宝
				LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "09999988");
				NotificationWidgetValve.startApp(context, "09999988");
				break;
				
			case 5:
				// 点击logo
				LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "logo");
				// An empty appId makes startApp skip launching while the app is in the foreground.
				// Otherwise it may reopen the current top activity instead of a specific app.
				NotificationWidgetValve.startApp(context, "");
				break;
			default:
				break;
			}
		}
	}
}
