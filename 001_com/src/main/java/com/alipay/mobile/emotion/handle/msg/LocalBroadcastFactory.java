/*
 * Routes in-process messages through Android's LocalBroadcastManager: a HandlerMessage becomes an
 * Intent whose action is its command, and each handler is wrapped in a BroadcastReceiver filtered
 * on one command. One process-wide instance keeps those receivers in a map from category to
 * command to receiver, so they can be released one category at a time or all together.
 */
package com.alipay.mobile.emotion.handle.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LocalBroadcastFactory {
    private static final String TAG = LocalBroadcastFactory.class.getSimpleName();
    private static final String KEY_MAPS = "messageMaps";
    private static final String KEY_BUNDLE = "messageBundle";
    private static LocalBroadcastFactory sInstance = new LocalBroadcastFactory();

    /**
     * The outer key is the handler category and the inner key is the command; each inner value is
     * the receiver registered for that pair.
     */
    private final HashMap<String, HashMap<String, BroadcastReceiver>> mReceivers =
            new HashMap<String, HashMap<String, BroadcastReceiver>>();

    private LocalBroadcastFactory() {
        super();
    }

    /**
     * Returns null when the category is unknown or has no receivers, which regist treats as free
     * to register.
     */
    private BroadcastReceiver getCategoryReceiver(String category, String command) {
        HashMap<String, BroadcastReceiver> rects = mReceivers.get(category);

        if (rects != null && rects.size() > 0) {
            return rects.get(command);
        } else {
            return null;
        }
    }

    public static LocalBroadcastFactory getInstance() {
        return sInstance;
    }

    private static LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance()
                .getBaseContext());
    }

    private void putReceiverByCategory(String category, String command, BroadcastReceiver rect) {
        HashMap<String, BroadcastReceiver> rects = mReceivers.get(category);

        if (rects == null) {
            rects = new HashMap<String, BroadcastReceiver>();
            mReceivers.put(category, rects);
        }

        rects.put(command, rect);
    }

    private HashMap<String, BroadcastReceiver> removeReceiverByCategory(String category) {
        return mReceivers.remove(category);
    }

    public static void sendLocalBrodcast(HandlerMessage message) {
        getLocalBroadcastManager().sendBroadcast(wrapperHandlerMessage(message));
    }

    /**
     * Unregisters every receiver of one category and swallows any Throwable, so one failure does
     * not stop the rest, then empties the inner map.
     */
    private void unregist(LocalBroadcastManager localBroadcastManager,
            HashMap<String, BroadcastReceiver> rects) {
        if (rects == null || rects.isEmpty()) {
            return;
        }

        for (BroadcastReceiver rect : rects.values()) {
            try {
                localBroadcastManager.unregisterReceiver(rect);
            } catch (Throwable ignore) {
            }
        }

        rects.clear();
    }

    /**
     * The command becomes the Intent action that receiver filters match on; parameters go under
     * KEY_MAPS as a Serializable and the Bundle under KEY_BUNDLE, the same keys onReceive reads
     * back.
     */
    private static Intent wrapperHandlerMessage(HandlerMessage message) {
        Intent intent = new Intent(message.getCommand());
        intent.putExtra(KEY_BUNDLE, message.getExtraBundle());
        intent.putExtra(KEY_MAPS, (Serializable) message.getParameters());
        return intent;
    }

    public LocalBroadcastFactory regist(String category, String command, final HandlerInterface handler) {
        if (category == null || handler == null || command == null) {
            return this;
        }

        // A second registration for the same category and command is ignored and the first handler
        // keeps receiving; e.g. regist("a","open",h1) then regist("a","open",h2) leaves only h1
        // attached.
        BroadcastReceiver rect = getCategoryReceiver(category, command);

        if (rect != null) {
            return this;
        }

        LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager();

        if (localBroadcastManager == null) {
            return this;
        }

        rect = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Intents with an empty action are dropped; otherwise the map and bundle are
                // unpacked and passed to the handler, and either may be null.
                if (!TextUtils.isEmpty(intent.getAction())) {
                    Map<String, Object> map = (Map<String, Object>) intent
                            .getSerializableExtra(KEY_MAPS);
                    Bundle bundle = intent.getBundleExtra(KEY_BUNDLE);
                    handler.onMessage(map, bundle);
                }
            }
        };

        // Recorded here so unregistByCategory and unregistAll can find it later.
        putReceiverByCategory(category, command, rect);

        IntentFilter incomeFilter = new IntentFilter();
        incomeFilter.addAction(command);
        localBroadcastManager.registerReceiver(rect, incomeFilter);
        return this;
    }

    public void unregistAll() {
        if (mReceivers == null || mReceivers.size() <= 0) {
            return;
        }

        LocalBroadcastManager localBroadcastManager = getLocalBroadcastManager();

        for (HashMap<String, BroadcastReceiver> rects : mReceivers.values()) {
            unregist(localBroadcastManager, rects);
        }

        mReceivers.clear();
    }

    /**
     * Removes the category first, then unregisters its receivers; an unknown category yields null,
     * which unregist ignores.
     */
    public void unregistByCategory(String category) {
        HashMap<String, BroadcastReceiver> rects = removeReceiverByCategory(category);

        unregist(getLocalBroadcastManager(), rects);
    }
}
