/*
 * Stand-in for the network SDK's link manager, whose other end is the app's own link server for
 * sync, push and RPC (not rebuilt, so the link never comes up). Listeners are kept as the callers
 * register and remove them; the state asked for is -1 (not activated), an activation answers that
 * nothing may go on, posts are logged and dropped, so callers take the not-connected paths they
 * already have. The events told to the link are kept, the last values of each.
 */
package com.alipay.mobile.common.amnet.api;

import android.util.Log;

import com.alipay.mobile.common.amnet.api.model.AmnetPost;
import com.alipay.mobile.common.amnet.api.model.AskConnStateCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AmnetManagerStandIn implements AmnetManager {

    private static final String TAG = "AmnetManagerStandIn";

    private final List<AmnetListenerAdpter> generalListeners = new CopyOnWriteArrayList<AmnetListenerAdpter>();
    private volatile AcceptDataListener pushListener;
    private volatile AcceptDataListener rpcListener;
    private volatile AcceptDataListener syncListener;
    private volatile AcceptDataListener syncDirectListener;
    private final Map<String, Map> events = new ConcurrentHashMap<String, Map>();

    @Override
    public void activateAmnet(AmnetResult result) {
        Log.i(TAG, "activateAmnet: the link server is not there");
        if (result != null) {
            result.notifyResult(false);
        }
    }

    @Override
    public void shutdownAmnet(AmnetResult result) {
        if (result != null) {
            result.notifyResult(true);
        }
    }

    @Override
    public void reconnect() {
        Log.i(TAG, "reconnect: the link server is not there");
    }

    @Override
    public void askConnState(AskConnStateCallback callback) {
        if (callback != null) {
            callback.callback(-1);
        }
    }

    @Override
    public void post(AmnetPost post) {
        Log.i(TAG, "post dropped, channel " + (post == null ? -1 : post.channel));
    }

    @Override
    public void addGeneraEventListener(AmnetListenerAdpter listener) {
        if (listener != null && !generalListeners.contains(listener)) {
            generalListeners.add(listener);
        }
    }

    @Override
    public void removeGeneraEventListener(AmnetListenerAdpter listener) {
        generalListeners.remove(listener);
    }

    @Override
    public void addPushAcceptDataListener(AcceptDataListener listener) {
        pushListener = listener;
    }

    @Override
    public void removePushAcceptDataListener() {
        pushListener = null;
    }

    @Override
    public void addRpcAcceptDataListener(AcceptDataListener listener) {
        rpcListener = listener;
    }

    @Override
    public void removeRpcAcceptDataListener() {
        rpcListener = null;
    }

    @Override
    public void addSyncAcceptDataListener(AcceptDataListener listener) {
        syncListener = listener;
    }

    @Override
    public void removeSyncAcceptDataListener() {
        syncListener = null;
    }

    @Override
    public void addSyncDirectAcceptDataListener(AcceptDataListener listener) {
        syncDirectListener = listener;
    }

    @Override
    public void removeSyncDirectAcceptDataListener() {
        syncDirectListener = null;
    }

    @Override
    public void notifyEvent(String event, Map params) {
        if (event == null) {
            return;
        }
        Log.i(TAG, "notifyEvent " + event + " " + params);
        events.put(event, params == null ? new java.util.HashMap() : params);
    }
}
