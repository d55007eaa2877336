package com.amap.location.core;

import android.content.Context;

import java.util.List;

/**
 * One kind of information the location core collects. A subclass says whether it runs now
 * (shouldRunOnce) and what it gathers from the configs (collect); the type picks the record class
 * its results are kept in (Codec.forType), and signWithTimestamp makes the key of a result.
 */
public abstract class CollectorBase {
    private final int type;

    /**
     * The config whose keys the collected text matched, or null.
     */
    protected ConfigInfo matchedConfig;

    protected CollectorBase(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    protected abstract String collect(List configInfos);

    protected abstract boolean shouldRunOnce(Context context);

    /**
     * The key of a collected text: its digest. SignedCollector mixes in the day, so one text gives
     * one record a day.
     */
    protected String signWithTimestamp(String str) {
        return HashUtil.hash(str);
    }

    /**
     * True when the line contains one of the keys; null keys or a null line never match.
     */
    protected final boolean matchesKeys(String[] keys, String line) {
        if (keys == null || line == null) {
            return false;
        }
        for (String key : keys) {
            if (key != null && key.length() > 0 && line.contains(key)) {
                return true;
            }
        }
        return false;
    }

    protected final void recordMatch(ConfigInfo configInfo) {
        this.matchedConfig = configInfo;
    }
}
