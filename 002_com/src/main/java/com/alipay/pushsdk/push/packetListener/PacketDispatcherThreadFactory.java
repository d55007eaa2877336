/*
 * Supplies threads for packet dispatch, each created with the same fixed name.
 */
package com.alipay.pushsdk.push.packetListener;

import java.util.concurrent.ThreadFactory;

/**
 * 创建packet分发线程的线程工厂。
 */
final class PacketDispatcherThreadFactory implements ThreadFactory {

    final PacketListenerDispatcher      dispatcher;

    PacketDispatcherThreadFactory(PacketListenerDispatcher packetDispatcher) {
        dispatcher = packetDispatcher;
    }

    @Override
	public final Thread newThread(Runnable r) {
        // Every thread gets this one name, so threads from this factory cannot be told apart by
        // name.
        return new Thread(r, "push longlink packet dispatcher");
    }

}
