package com.alipay.phone.scancode.c;

import android.text.TextUtils;

import java.util.List;

/**
 * The engines the scan page registers, in order: the first is the code (MA) engine, the others are
 * registered only when every engine is switched on.
 */
public final class ScanConfigRegistry {
    public static List<ScanEngineConfig> engineConfigs;

    // Returns the last registered engine whose type matches, or null
    public static ScanEngineConfig findEngineConfig(String scanType) {
        ScanEngineConfig result = null;
        for (int i = 0; engineConfigs != null && i < engineConfigs.size(); i++) {
            ScanEngineConfig item = engineConfigs.get(i);
            if (item != null && TextUtils.equals(scanType, item.scanType)) {
                result = item;
            }
        }
        return result;
    }
}
