package com.alipay.mobile.framework.service.common.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityCacheService;

import java.lang.reflect.Type;

/**
 * Keeps values per key in the application's private SharedPreferences (MODE_PRIVATE, which only
 * this app can read; the values are not encrypted on top of that). A String is kept as it is, any
 * other value as its fastjson text, and both are read back through fastjson into the type the
 * caller asks for. An entry carries its owner and group, and an expiry time when it was set with
 * a period. A value read or written is also kept in memory until remove(key, "MEM") or remove(key).
 * Config.useInternalStorage selects a second file, so a value is read back with the Config it
 * was set with; remove(key) clears both.
 */
public class SecurityCacheServiceImpl extends SecurityCacheService {
    private static final String TAG = "SecurityCacheServiceImpl";

    /** The file of values set without internal storage. */
    static final String PREFS_SHARED = "security_cache";
    /** The file of values set with Config.useInternalStorage. */
    static final String PREFS_INTERNAL = "security_cache_internal";
    /** The store name remove(key, store) takes for the memory copy. */
    public static final String STORE_MEM = "MEM";
    /** How many entries the memory copy holds. */
    static final int MEM_ENTRIES = 256;

    private static final String FIELD_OWNER = "owner";
    private static final String FIELD_GROUP = "group";
    private static final String FIELD_VALUE = "value";
    private static final String FIELD_EXPIRE = "expire";
    private static final String FIELD_CONTENT_TYPE = "contentType";

    private final LruCache<String, JSONObject> memCache = new LruCache<String, JSONObject>(MEM_ENTRIES);

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        memCache.evictAll();
    }

    private Context getContext() {
        MicroApplicationContext context = getMicroApplicationContext();
        if (context == null && LauncherApplicationAgent.getInstance() != null) {
            context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        }
        return context == null ? null : context.getApplicationContext();
    }

    private SharedPreferences getPrefs(boolean internal) {
        Context context = getContext();
        if (context == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "no application context");
            return null;
        }
        return context.getSharedPreferences(internal ? PREFS_INTERNAL : PREFS_SHARED, Context.MODE_PRIVATE);
    }

    private static String memKey(String key, boolean internal) {
        return (internal ? "i:" : "s:") + key;
    }

    // ---- set

    @Override
    public void set(String owner, String key, Object value) {
        put(owner, null, key, value, 0, 0, null, false);
    }

    @Override
    public void set(String owner, String group, String key, Object value, long createTime, long period,
                    String contentType) {
        put(owner, group, key, value, createTime, period, contentType, false);
    }

    @Override
    public void set(SetParams params, Config config) {
        if (params == null) {
            return;
        }
        put(params.owner, null, params.key, params.value, 0, 0, null, config != null && config.useInternalStorage);
    }

    /**
     * A null value removes the key from that store. A period of 0 or less keeps the value until it
     * is removed.
     */
    private void put(String owner, String group, String key, Object value, long createTime, long period,
                     String contentType, boolean internal) {
        if (key == null) {
            return;
        }
        if (value == null) {
            removeFrom(key, internal);
            return;
        }
        JSONObject entry = new JSONObject();
        entry.put(FIELD_OWNER, owner);
        entry.put(FIELD_GROUP, group);
        entry.put(FIELD_VALUE, value instanceof String ? (String) value : JSON.toJSONString(value));
        if (period > 0) {
            long start = createTime > 0 ? createTime : System.currentTimeMillis();
            entry.put(FIELD_EXPIRE, start + period);
        }
        entry.put(FIELD_CONTENT_TYPE, contentType);
        SharedPreferences prefs = getPrefs(internal);
        if (prefs == null) {
            return;
        }
        memCache.put(memKey(key, internal), entry);
        prefs.edit().putString(key, entry.toJSONString()).apply();
    }

    // ---- get

    /**
     * The entry of the key, from memory or else from the store; null when there is none or it
     * has expired (an expired one is removed).
     */
    private JSONObject getEntry(String key, boolean internal) {
        if (key == null) {
            return null;
        }
        JSONObject entry = memCache.get(memKey(key, internal));
        if (entry == null) {
            SharedPreferences prefs = getPrefs(internal);
            String text = prefs == null ? null : prefs.getString(key, null);
            if (text == null) {
                return null;
            }
            try {
                entry = JSON.parseObject(text);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().warn(TAG, "unreadable entry of " + key, t);
                removeFrom(key, internal);
                return null;
            }
            if (entry == null) {
                return null;
            }
            memCache.put(memKey(key, internal), entry);
        }
        Long expire = entry.getLong(FIELD_EXPIRE);
        if (expire != null && expire.longValue() < System.currentTimeMillis()) {
            removeFrom(key, internal);
            return null;
        }
        return entry;
    }

    private String getText(String key, boolean internal) {
        JSONObject entry = getEntry(key, internal);
        return entry == null ? null : entry.getString(FIELD_VALUE);
    }

    @SuppressWarnings("unchecked")
    private static <T> T parse(String text, Type type) {
        if (text == null) {
            return null;
        }
        if (type == null || type == String.class || type == Object.class && !looksLikeJson(text)) {
            return (T) text;
        }
        try {
            return (T) JSON.parseObject(text, type);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, "parse as " + type + " failed", t);
            return null;
        }
    }

    private static boolean looksLikeJson(String text) {
        String t = text.trim();
        return t.startsWith("{") || t.startsWith("[");
    }

    @Override
    public <T> T get(String owner, String key, Class<T> clazz) {
        return parse(getText(key, false), clazz);
    }

    @Override
    public <T> T get(String owner, String key, TypeReference<T> typeReference) {
        return parse(getText(key, false), typeReference == null ? null : typeReference.getType());
    }

    /**
     * Without a typeRef the value comes back as the text it was kept as.
     */
    @Override
    public Object get(GetParams params, Config config) {
        if (params == null) {
            return null;
        }
        String text = getText(params.key, config != null && config.useInternalStorage);
        return parse(text, params.typeRef == null ? null : params.typeRef.getType());
    }

    @Override
    public String getString(String owner, String key) {
        return getText(key, false);
    }

    // ---- remove

    private void removeFrom(String key, boolean internal) {
        memCache.remove(memKey(key, internal));
        SharedPreferences prefs = getPrefs(internal);
        if (prefs != null) {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Removes the key from both stores and from memory.
     */
    @Override
    public void remove(String key) {
        if (key == null) {
            return;
        }
        removeFrom(key, false);
        removeFrom(key, true);
    }

    /**
     * With "MEM" only the memory copy goes, so the next read comes from the store; any other
     * store name removes the key everywhere.
     */
    @Override
    public void remove(String key, String store) {
        if (key == null) {
            return;
        }
        if (STORE_MEM.equals(store)) {
            memCache.remove(memKey(key, false));
            memCache.remove(memKey(key, true));
            return;
        }
        remove(key);
    }
}
