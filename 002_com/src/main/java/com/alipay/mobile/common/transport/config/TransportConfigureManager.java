package com.alipay.mobile.common.transport.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The network layer's configuration: the values of TransportConfigureItem as the config service
 * last sent them (a JSON object), kept in shared preferences so that every process and the next
 * start see them. Listeners hear each change.
 */
public class TransportConfigureManager extends Observable {
    private static final String TAG = "TransportConfigureManager";
    private static final String SP_NAME = "transport_configure";
    private static final String SP_KEY = "android_network_core";

    private static TransportConfigureManager instance;

    private final Map<String, String> values = new ConcurrentHashMap<String, String>();

    public static synchronized TransportConfigureManager getInstance() {
        if (instance == null) {
            instance = new TransportConfigureManager();
        }
        return instance;
    }

    /**
     * Loads the last saved configuration.
     */
    public void updateConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS);
        updateConfig(context, sp.getString(SP_KEY, ""), true);
    }

    /**
     * Takes a configuration sent as a JSON object; one that is new (not loaded from the saved copy)
     * is saved too.
     */
    public void updateConfig(Context context, String config, boolean fromLocal) {
        if (TextUtils.isEmpty(config)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, json.optString(key));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "updateConfig: bad config", e);
            return;
        }
        if (!fromLocal && context != null) {
            context.getSharedPreferences(SP_NAME, Context.MODE_MULTI_PROCESS).edit().putString(SP_KEY, config).apply();
        }
        setChanged();
        notifyObservers(this);
    }

    public void addConfigureChangedListener(Observer listener) {
        addObserver(listener);
    }

    public String getStringValue(TransportConfigureItem item) {
        String value = values.get(item.getConfigName());
        return value != null ? value : item.getStringValue();
    }

    /**
     * The item's value as a number; the default when the configured one is not a number.
     */
    public Long getLongValue(TransportConfigureItem item) {
        try {
            return Long.valueOf(getStringValue(item).trim());
        } catch (NumberFormatException e) {
            return Long.valueOf(item.getStringValue());
        }
    }
}
