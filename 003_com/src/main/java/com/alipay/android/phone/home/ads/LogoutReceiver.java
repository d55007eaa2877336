/*
 * Listens for logout broadcasts, and for login broadcasts marked as an account switch; on either
 * it sets MergeLauncherRPCHelper.merging to false and logs the reset.
 */
package com.alipay.android.phone.home.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class LogoutReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
	// A plain login without the switchaccount extra, which defaults to false, leaves the flag
	// unchanged.
	if (intent.getAction().equals("com.alipay.security.logout") || (intent.getAction().equals("com.alipay.security.login") && intent.getBooleanExtra("switchaccount", false))) {
	    MergeLauncherRPCHelper.merging = false;
	    LoggerFactory.getTraceLogger().info("Advertisement", "reset mhadMergedRPC=false");
	}
    }
}
