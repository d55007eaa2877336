/*
 * Keeps a shared static list of EngineConfig entries and the current scan fragment, which
 * EngineConfig.parse hands to page listeners.
 */
package com.alipay.phone.scancode.config2;

import android.text.TextUtils;

import com.alipay.mobile.scan.ui.BaseScanFragment;

import java.util.List;

public final class EngineRegistry {
    public static List engines;
    public static BaseScanFragment fragment;

    // Returns the last registered engine whose type matches
    public static EngineConfig findEngine(String tType) {
        EngineConfig result = null;
        // The loop continues after a match, so a later entry replaces an earlier one. With
        // matching types at index 0 and 2, index 2 is returned. A null list or null entries yield
        // null, and TextUtils.equals treats two nulls as equal.
        for (int i = 0; engines != null && i < engines.size(); i++) {
            EngineConfig item = (EngineConfig) engines.get(i);
            if (item != null && TextUtils.equals(tType, item.engineType)) {
                result = item;
            }
        }
        return result;
    }
}
