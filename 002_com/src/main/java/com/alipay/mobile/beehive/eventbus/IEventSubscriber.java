package com.alipay.mobile.beehive.eventbus;

/**
 * Receives the events it was registered for with EventBusManager.register(subscriber, mode, events).
 */
public interface IEventSubscriber {
    void onEvent(String event, Object data);
}
