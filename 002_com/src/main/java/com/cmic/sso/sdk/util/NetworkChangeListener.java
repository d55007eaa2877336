/*
 * Callback told of a Network; WifiNetworkCallback calls it for newly available networks.
 */
package com.cmic.sso.sdk.util;

import android.net.Network;

public interface NetworkChangeListener {
   void onNetworkChanged(Network network);
}

/* com.cmic.sso.sdk.util.NetworkChangeListener */
