/*
 * Wraps one SharedPreferences file, whose name each subclass supplies, with string and long reads
 * and synchronous writes. Every access takes the same lock object and reopens the preferences by
 * name. A null context or an exception becomes a default result: null, 0 or false.
 */
package com.alipay.mobile.rome.pushservice.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.pushsdk.util.log.LogUtil;

public abstract class PushPrefsStore {

    private String spName = "";
    private Object lock;
    private boolean multiProcess = false;
    private Context context;

    public PushPrefsStore(Context context) {
        this.lock = new Object();
        this.spName = "";
        this.multiProcess = false;
        this.context = context;
        // Multi-process mode is always switched on here, overriding the false set just above, so
        // getPrefs opens the file with MODE_MULTI_PROCESS.
        multiProcess = true;
        // getPrefsName runs during construction, before subclass constructor bodies, so its result
        // should not depend on fields they set.
        spName = getPrefsName();
    }

    public abstract String getPrefsName();

    /**
     * The file is looked up on each call instead of being cached in a field.
     */
    private SharedPreferences getPrefs() {
        SharedPreferences ret = null;
        if (multiProcess) {
            ret = context.getSharedPreferences(spName, Context.MODE_MULTI_PROCESS);

        } else {
            ret = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
        return ret;
    }

    /**
     * 读取字符串，失败时返回 null
     */
    public final String getString(String key) {
        String ret = null;
        if (context == null)
            return null;
        try {
            // A value stored under this key with another type makes getString throw, which is
            // caught and yields null.
            synchronized (lock) {
                ret = getPrefs().getString(key, null);
            }
        } catch (Exception e) {
            LogUtil.printErr(e);
        }
        return ret;
    }

    /**
     * 同步写入 long 值，成功返回 true
     */
    public final boolean putLong(String key, long value) {
        boolean ret = false;
        if (context == null)
            return ret;
        try {
            synchronized (lock) {
                // commit writes synchronously; this method returns false for a null context,
                // a failed commit or a thrown exception.
                ret = getPrefs().edit().putLong(key, value).commit();
            }
        } catch (Exception e) {
            LogUtil.printErr(e);
        }
        return ret;
    }

    /**
     * 同步写入字符串，成功返回 true
     */
    public final boolean putString(String key, String value) {
        boolean ret = false;
        if (context == null)
            return ret;
        try {
            synchronized (lock) {
                ret = getPrefs().edit().putString(key, value).commit();
            }
        } catch (Exception e) {
            LogUtil.printErr(e);
        }
        return ret;
    }

    /**
     * 读取 long 值，失败时返回 0
     */
    public final long getLong(String key) {
        long ret = 0;
        if (context == null)
            return ret;
        try {
            synchronized (lock) {
                // A missing key and a stored zero both read as 0, so callers cannot tell them
                // apart.
                ret = getPrefs().getLong(key, 0);
            }
        } catch (Exception e) {
            LogUtil.printErr(e);
        }
        return ret;
    }
}
