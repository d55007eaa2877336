package com.cmic.sso.sdk.util;

import android.net.Network;

/**
 * The network that requests are bound to: WifiNetworkCallback keeps the last network that became
 * available (and the last one lost), and NetworkBinder hands the new one to this job.
 */
final class AppHealthBackgroundJob {
	static Network imageLoader;
	static Network lostNetwork;
	Network network;
}
