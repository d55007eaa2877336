package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for creating of new {@link Typeface} (iconfont) instances.
 *
 * @see IconfontView
 * @see IconfontSpan
 */
public class Iconfonts {

    private static final String TAG = "Iconfonts";

    /**
     * Keyed by trimmed asset path. Soft references let unused typefaces be reclaimed; a cleared
     * entry is loaded again on the next request.
     */
    private static final Map<String, Reference<Typeface>> CACHE = new HashMap<>();

    /**
     * Default iconfont path, which is "iconfont/iconfont.ttf".
     */
    public static final String DEFAULT_ICON_FONT_PATH = "iconfont/iconfont.ttf";

    private Iconfonts() {
    }

    /**
     * Returns the default iconfont instance.
     *
     * @param assets the instance of application's {@link android.content.res.AssetManager}.
     * @return the iconfont created using {@link #DEFAULT_ICON_FONT_PATH}, or {@code null} on
     * failure
     * @see #getIconfont(android.content.res.AssetManager, String)
     */
    public static Typeface getDefaultIconfont(AssetManager assets) {
        return getIconfont(assets, DEFAULT_ICON_FONT_PATH);
    }

    /**
     * Returns an iconfont instance using the given path.
     *
     * @param assets the instance of application's {@link android.content.res.AssetManager}
     * @param path   path
     * @return the iconfont instance, or {@code null} on failure
     * @see Typeface#createFromAsset(android.content.res.AssetManager, String)
     */
    public static Typeface getIconfont(AssetManager assets, String path) {
        final Typeface typeface;
        // A null or blank path returns null without touching the assets. Trimming makes " a.ttf"
        // and "a.ttf" share one entry.
        if (path == null || (path = path.trim()).length() == 0) {
            typeface = null;
        } else {
            final Reference<Typeface> ref = CACHE.get(path);
            Typeface temp = ref != null ? ref.get() : null;
            if (temp == null) {
                // Load failures are logged and return null. Failures are not cached, so each later
                // call tries again.
                try {
                    temp = Typeface.createFromAsset(assets, path);
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(TAG, e);
                }
                if (temp != null) {
                    CACHE.put(path, new SoftReference<>(temp));
                    typeface = temp;
                } else {
                    typeface = null;
                }
            } else {
                typeface = temp;
            }
        }
        return typeface;
    }

}
