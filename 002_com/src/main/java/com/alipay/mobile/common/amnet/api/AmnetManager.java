package com.alipay.mobile.common.amnet.api;

import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.amnet.api.model.AskConnStateCallback;

import java.util.Map;

/**
 * The network link as its users drive it: start and stop, state, posts, and the listeners of its
 * events and of each channel's incoming data.
 */
public interface AmnetManager {
    void activateAmnet(AmnetResult result);

    void shutdownAmnet(AmnetResult result);

    void reconnect();

    void askConnState(AskConnStateCallback callback);

    void post(AmnetPost post);

    void addGeneraEventListener(AmnetListenerAdpter listener);

    void removeGeneraEventListener(AmnetListenerAdpter listener);

    void addPushAcceptDataListener(AcceptDataListener listener);

    void removePushAcceptDataListener();

    void addRpcAcceptDataListener(AcceptDataListener listener);

    void removeRpcAcceptDataListener();

    void addSyncAcceptDataListener(AcceptDataListener listener);

    void removeSyncAcceptDataListener();

    void addSyncDirectAcceptDataListener(AcceptDataListener listener);

    void removeSyncDirectAcceptDataListener();

    /**
     * Tells the link of a change around it (the screen, the app in front, the main process, a
     * switch of its strategy, new addresses), by name, with its values.
     */
    void notifyEvent(String event, Map params);
}
