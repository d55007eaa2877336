/*
 * Singleton facade that registers and unregisters handlers by delegating to LocalBroadcastFactory,
 * taking each handler's category from the handler itself.
 */
package com.alipay.mobile.emotion.handle.msg;

public class HandlerFactory {

    public static HandlerFactory getInstance() {
        return HandlerFactoryInstanceHolder.INSTANCE;
    }

    HandlerFactory() {
        super();
    }

    /**
     * Returns this so several commands can be registered in one chained call.
     */
    public HandlerFactory regist(String command, HandlerInterface handler) {
        LocalBroadcastFactory.getInstance().regist(handler.getCategory(), command, handler);
        return this;
    }

    public void unregistAll() {
        LocalBroadcastFactory.getInstance().unregistAll();
    }

    public void unregistByCategory(String category) {
        LocalBroadcastFactory.getInstance().unregistByCategory(category);
    }
}
