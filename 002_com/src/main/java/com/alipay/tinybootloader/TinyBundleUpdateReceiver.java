/*
 * Listens for a bundle-update broadcast. When the applyBundles string list names the tiny bundle,
 * it looks up the tiny service at once, ahead of the next launch. Other updates are only logged,
 * and a null intent or an empty or absent list is ignored.
 */
package com.alipay.tinybootloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.ArrayList;

/**
 * 小程序bundle更新监听
 *
 */

public class TinyBundleUpdateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		ArrayList<String> updatedBundles = intent.getStringArrayListExtra("applyBundles");

		if (updatedBundles == null || updatedBundles.size() == 0) {
			return;
		}
		if (updatedBundles.contains(Const.TINY_BUNDLE)) {
			//提前查找
            try {
            	// The lookup result is discarded; any throwable is logged, so a failed lookup does
            	// not escape onReceive.
            	LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(Const.TINY_SERVICE);
			    LoggerFactory.getTraceLogger().info(Const.TAG, "TinyBundleUpdateReceiver find bundle success");
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error(Const.TAG, e);
            }
		} else {
			LoggerFactory.getTraceLogger().info(Const.TAG,
                "TinyBundleUpdateReceiver applyBundles = " + updatedBundles);
		}
	}
}
