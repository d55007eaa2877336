package com.alipay.mobile.beehive.util;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The current network kind, kept up to date by a connectivity receiver; listeners hear of changes.
 */
public class NetworkUtil {
    /**
     * Network kinds. Mobile kinds come after wifi, fastest first; callers compare the order.
     */
    public enum Network {
        NETWORK_NONE,
        NETWORK_WIFI,
        NETWORK_MOBILE_FAST,
        NETWORK_MOBILE_MIDDLE,
        NETWORK_MOBILE_SLOW
    }

    public interface NetworkListener {
        void onNetworkChanged(Network oldNetwork, Network newNetwork);
    }

    private static NetworkUtil instance;

    private final Context context;
    private final List<NetworkListener> listeners = new CopyOnWriteArrayList<NetworkListener>();
    private volatile Network network;

    private NetworkUtil(Context context) {
        this.context = context;
        this.network = readNetwork();
        context.registerReceiver(new NetworkChangeReceiver2(this), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return instance;
    }

    public void addListener(NetworkListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkListener listener) {
        listeners.remove(listener);
    }

    public Network getNetworkType() {
        return network;
    }

    /**
     * "none", "wifi", "4g", "3g" or "2g".
     */
    public String getNetworkString() {
        switch (network) {
            case NETWORK_WIFI:
                return "wifi";
            case NETWORK_MOBILE_FAST:
                return "4g";
            case NETWORK_MOBILE_MIDDLE:
                return "3g";
            case NETWORK_MOBILE_SLOW:
                return "2g";
            default:
                return "none";
        }
    }

    /**
     * Reads the network again and tells the listeners if it changed.
     */
    public void updateNetwork() {
        Network old = network;
        network = readNetwork();
        if (old != network) {
            for (NetworkListener listener : listeners) {
                listener.onNetworkChanged(old, network);
            }
        }
    }

    private Network readNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return Network.NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return Network.NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return Network.NETWORK_MOBILE_SLOW;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return Network.NETWORK_MOBILE_FAST;
            default:
                return Network.NETWORK_MOBILE_MIDDLE;
        }
    }
}
