package com.alipay.android.phone.discovery.o2ohome.utils;

import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;

/**
 * Keeps when the card pass red point mask was last shown, so the mask waits out its configured
 * days before it shows again. 0 means never shown.
 */
public class AlipassMaskSharedCacheHelper {
    private static final String GROUP = "alipassMask";
    private static final String KEY_SHOW_TIME = "showTime";
    private static AlipassMaskSharedCacheHelper instance;
    private final SharedCacheHelper sharedCacheHelper = new SharedCacheHelper(GROUP);

    public static synchronized AlipassMaskSharedCacheHelper getInstance() {
        if (instance == null) {
            instance = new AlipassMaskSharedCacheHelper();
        }
        return instance;
    }

    public long getShowTime() {
        return sharedCacheHelper.getLong(KEY_SHOW_TIME, 0);
    }

    /**
     * Records now as the last show time.
     */
    public void setShowTime() {
        sharedCacheHelper.setLong(KEY_SHOW_TIME, System.currentTimeMillis());
    }
}
