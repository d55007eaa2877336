/*
 * Listener that copies each reported Network into the network field of the AppHealthBackgroundJob
 * it was built with.
 */
package com.cmic.sso.sdk.util;

import android.net.Network;

final class NetworkBinder implements NetworkChangeListener {
	private AppHealthBackgroundJob job;

	NetworkBinder(AppHealthBackgroundJob job) {
		super();
		this.job = job;
	}

	public final void onNetworkChanged(Network network) {
		this.job.network = network;
	}
}

/* com.cmic.sso.sdk.util.NetworkBinder */
