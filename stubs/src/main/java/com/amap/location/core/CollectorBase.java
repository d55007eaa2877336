// Stand-in for the base of the map SDK's report collectors (com.amap.location.core, outside SDK, not
// served by any public registry). Only the members the project calls: the collector's type, the
// steps a collector overrides, and the key match that marks which SDK config a found report
// belongs to.
package com.amap.location.core;

import android.content.Context;

import java.util.List;

public abstract class CollectorBase {
    private final int type;
    private ConfigInfo matchedConfig;

    protected CollectorBase(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /** Returns the text found for the given configs, or null when nothing was found. */
    protected abstract String collect(List configs);

    /** Whether the collector runs now; each subclass lets it run once a process. */
    protected abstract boolean shouldRunOnce(Context context);

    /** The text as it is stored; subclasses may sign it. */
    protected String signWithTimestamp(String text) {
        return text;
    }

    /** True when the line holds one of the non-empty keys. */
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
