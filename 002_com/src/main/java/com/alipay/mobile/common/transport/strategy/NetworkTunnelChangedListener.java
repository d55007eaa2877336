package com.alipay.mobile.common.transport.strategy;

import java.util.Observer;

/**
 * Hears each switch of the network tunnel; the argument of update is a TunnelChangeEventModel.
 */
public interface NetworkTunnelChangedListener extends Observer {
}
