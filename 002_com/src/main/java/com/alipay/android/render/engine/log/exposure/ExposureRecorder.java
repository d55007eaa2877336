/*
 * Set of keys already recorded; SpmTrackerManager uses it to accept each spm id once between
 * flushes, and clear resets it.
 */
package com.alipay.android.render.engine.log.exposure;

import java.util.HashSet;
import java.util.Set;

public class ExposureRecorder {

    private Set recordedKeys = new HashSet();

    public void clear() {
        recordedKeys.clear();
    }

    public void record(String key) {
        recordedKeys.add(key);
    }

    public boolean isRecorded(String key) {
        return recordedKeys.contains(key);
    }
}
