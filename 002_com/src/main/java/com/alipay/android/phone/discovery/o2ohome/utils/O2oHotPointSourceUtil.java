package com.alipay.android.phone.discovery.o2ohome.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The sources ("opt", "new", "quan", ...) of the red point now shown on the home tab. Sources
 * gather until the badge is cleared.
 */
public class O2oHotPointSourceUtil {
    private static final Set<String> hotPointSourceSet = new HashSet<String>();

    public static synchronized void addHotPointSource(String source) {
        hotPointSourceSet.add(source);
    }

    public static synchronized void clearHotPointSource() {
        hotPointSourceSet.clear();
    }

    public static synchronized boolean isHasHotPointSource(String source) {
        return hotPointSourceSet.contains(source);
    }

    public static synchronized int getHotPointSetSize() {
        return hotPointSourceSet.size();
    }
}
