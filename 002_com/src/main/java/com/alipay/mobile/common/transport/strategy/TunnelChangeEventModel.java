package com.alipay.mobile.common.transport.strategy;

/**
 * One switch of the network tunnel: the type in use until now and the new one (1 and 2 the older
 * long links, 3 the amnet link).
 */
public class TunnelChangeEventModel {
    public int currentTunnelType;
    public int newTunnelType;

    public TunnelChangeEventModel(int currentTunnelType, int newTunnelType) {
        this.currentTunnelType = currentTunnelType;
        this.newTunnelType = newTunnelType;
    }
}
