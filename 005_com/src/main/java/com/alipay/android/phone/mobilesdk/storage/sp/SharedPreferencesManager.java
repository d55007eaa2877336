/*
 * Caches preference wrappers by file name, so repeated lookups for the same name return the same
 * APSharedPreferences object. Both getInstance overloads run under the class lock, and the
 * two-argument form delegates to the three-argument one with private mode.
 */
package com.alipay.android.phone.mobilesdk.storage.sp;

import android.content.Context;
import android.support.v4.util.LruCache;
import android.text.TextUtils;

public class SharedPreferencesManager {

    /**
     * Holds at most 30 names; adding a 31st drops the least recently used one, and a later request
     * for that name builds a new wrapper.
     */
    private static LruCache<String, APSharedPreferences> spList = new LruCache<String, APSharedPreferences>(30);

    public static APSharedPreferences getInstance(Context context, String fileName) {
        synchronized (SharedPreferencesManager.class) {
            return getInstance(context, fileName, Context.MODE_PRIVATE);
        }
    }

    public static APSharedPreferences getInstance(Context context, String fileName, int mode) {
        synchronized (SharedPreferencesManager.class) {
            // Null context or null/empty name gives null, and nothing is cached.
            if (context == null || TextUtils.isEmpty(fileName))
                return null;
            // The key is the file name alone, so a cached entry is returned whatever mode this
            // call passes.
            APSharedPreferences sp = spList.get(fileName);
            if (sp == null) {
                sp = new APSharedPreferences(context, fileName, mode);
                spList.put(fileName, sp);
            }
            return sp;
        }
    }



}
