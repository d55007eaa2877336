/*
 * Tracks network callbacks in static fields of AppHealthBackgroundJob. onAvailable stores a
 * network that differs from the stored one, clears the lost marker and forwards the network to the
 * listener. onLost only records the lost network.
 */
package com.cmic.sso.sdk.util;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

import com.cmic.sso.sdk.SdkConfig;

final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
	private NetworkChangeListener listener;

	WifiNetworkCallback(NetworkChangeListener listener) {
		super();
		this.listener = listener;
	}

	public final void onAvailable(Network network) {
		// Below API 21, or when the same network is reported again, nothing changes and the
		// listener is not called.
		if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && ((AppHealthBackgroundJob.imageLoader == null) || !AppHealthBackgroundJob.imageLoader.equals(network))) {
			AppHealthBackgroundJob.imageLoader = network;
			if(SdkConfig.logger != null) {
				SdkConfig.logger.debug("WifiNetworkUtils", new StringBuilder("validate : ").append(network.toString()).toString());
			}

			AppHealthBackgroundJob.lostNetwork = null;
			this.listener.onNetworkChanged(network);
		}
	}

	public final void onLost(Network network) {
		if(SdkConfig.logger != null) {
			SdkConfig.logger.debug("WifiNetworkUtils", new StringBuilder("lost-").append(network).toString());
		}

		AppHealthBackgroundJob.lostNetwork = network;
	}
}

/* com.cmic.sso.sdk.util.WifiNetworkCallback */
