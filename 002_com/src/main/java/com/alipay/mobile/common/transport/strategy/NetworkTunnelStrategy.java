package com.alipay.mobile.common.transport.strategy;

import android.content.Context;

import com.alipay.mobile.common.transport.TransportStrategy;
import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.Observable;

/**
 * Which network tunnel the process uses (1 the older long link, 3 the amnet link), chosen from the
 * transport switches at init; each listener hears every switch as a TunnelChangeEventModel.
 */
public class NetworkTunnelStrategy extends Observable {
    private static final String TAG = "NetworkTunnelStrategy";
    public static final int TUNNEL_LONG_LINK = 1;
    public static final int TUNNEL_AMNET = 3;

    private static NetworkTunnelStrategy instance;

    private Context context;
    private String deviceId;
    private int currentTunnelType = TUNNEL_LONG_LINK;

    public static synchronized NetworkTunnelStrategy getInstance() {
        if (instance == null) {
            instance = new NetworkTunnelStrategy();
        }
        return instance;
    }

    public void init(Context context, String deviceId) {
        this.context = context;
        this.deviceId = deviceId;
        changeTunnel(TransportStrategy.isEnabledAmnet(context) ? TUNNEL_AMNET : TUNNEL_LONG_LINK);
    }

    /**
     * True when only the push link is switched to amnet and amnet itself is on.
     */
    public boolean isCanUseAmnetOnOnlyPush() {
        return TransportStrategy.isEnabledOnlyPush() && TransportStrategy.isEnabledAmnet(this.context);
    }

    public void addNetworkTunnelChangedListener(NetworkTunnelChangedListener listener) {
        addObserver(listener);
    }

    public void removeNetworkTunnelChangedListener(NetworkTunnelChangedListener listener) {
        deleteObserver(listener);
    }

    private synchronized void changeTunnel(int newTunnelType) {
        if (newTunnelType == this.currentTunnelType) {
            return;
        }
        LogCatUtil.info(TAG, "tunnel " + this.currentTunnelType + " -> " + newTunnelType + ", did=" + this.deviceId);
        TunnelChangeEventModel event = new TunnelChangeEventModel(this.currentTunnelType, newTunnelType);
        this.currentTunnelType = newTunnelType;
        setChanged();
        notifyObservers(event);
    }
}
