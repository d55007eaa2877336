package com.alipay.mobile.antui.iconfont.manager;

import android.content.Context;
import android.graphics.Typeface;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Icon font typefaces, loaded once from the assets and kept by bundle and file path.
 */
public class TypefaceCache {
    private static final String TAG = "TypefaceCache";
    private static final Map<String, Typeface> sTypefaces = new HashMap<String, Typeface>();

    /**
     * @param bundleName the icon font's bundle, e.g. "default"
     * @param path the font file under the assets, e.g. "default/default.ttf"
     * @return null when the file cannot be loaded; a failure is not kept, so the next call tries
     * again
     */
    public static Typeface getTypeface(Context context, String bundleName, String path) {
        String key = bundleName + ":" + path;
        synchronized (sTypefaces) {
            Typeface typeface = sTypefaces.get(key);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), path);
                    sTypefaces.put(key, typeface);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().warn(TAG, "load typeface fail: " + path);
                }
            }
            return typeface;
        }
    }
}
