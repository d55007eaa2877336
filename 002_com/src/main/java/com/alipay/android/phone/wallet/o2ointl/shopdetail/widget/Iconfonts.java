/*
 * Loads Typeface objects from app assets and caches them in a static map keyed by trimmed path,
 * holding each through a soft reference. The same font file is created once and can be freed under
 * memory pressure and reloaded on the next request.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.widget;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class Iconfonts {

  public static final String DEFAULT_ICON_FONT_PATH = "iconfont/iconfont.ttf";

  private static final Map   typefaceCache          = new HashMap();

  private Iconfonts() {
  }

  public static Typeface getDefaultIconfont(final AssetManager assetManager) {
    return getIconfont(assetManager, DEFAULT_ICON_FONT_PATH);
  }

  /**
   * Returns null when filePath is null, blank after trimming, or its asset fails to load; load
   * failures are logged, not thrown.
   */
  public static Typeface getIconfont(final AssetManager assetManager, final String filePath) {
    Typeface typeface = null;

    if (filePath != null) {
      final String key = filePath.trim();

      if (key.length() != 0) {
        final Reference reference = (Reference) typefaceCache.get(key);
        if (reference != null) {
          // A soft reference that has been cleared yields null, so the font is loaded again and
          // its map entry replaced.
          typeface = (Typeface) reference.get();
        }

        if (typeface == null) {
          try {
            typeface = Typeface.createFromAsset(assetManager, key);
          } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("Iconfonts", e);
          }

          if (typeface != null) {
            // Only successful loads are cached, so a path that fails is tried again on every call.
            typefaceCache.put(key, new SoftReference(typeface));
          }
        }
      }
    }

    return typeface;
  }

}
