package com.alipay.mobile.common.amnet.api;

import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.amnet.api.model.AskConnStateCallback;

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
}
