/*
 * Checks every key stored in preferences against the config service and rewrites each one whose
 * stored value differs. Changed values are copied into the memory cache only for keys it already
 * holds. ScanConfigBundle queues this task when its UpdateScheduler reports an update as due, and
 * the task reports whether anything changed to that scheduler's tracker.
 */
package com.alipay.phone.scancode.config3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

final class ConfigSyncTask implements Runnable {
    final ScanConfigBundle bundle;

    ConfigSyncTask(ScanConfigBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        if (bundle.preferences != null && bundle.mConfigService != null) {
            Map pendingConfigs = bundle.preferences.getAll();
            if (pendingConfigs != null && pendingConfigs.size() > 0) {
                SharedPreferences.Editor editor = bundle.preferences.edit();
                boolean changed = false;
                for (Object pendingKey : pendingConfigs.keySet()) {

                    // keys wrapped in [] are skipped while a scheduler is present
                    if (bundle.updateScheduler != null) {
                        // A key counts as a marker when its first character is '[' and its last is
                        // ']', e.g. "[a]". Other keys fall through to the comparison.
                        boolean isUpdateMarker = false;
                        if (pendingKey != null) {
                            String keyStr = (String) pendingKey;
                            boolean flag = true;
                            if ((keyStr.charAt(0) != '[') ||
                                    (keyStr.charAt(keyStr.length() - 1) != ']')) {
                                flag = false;
                            }
                            if (flag) {
                                isUpdateMarker = true;
                            }
                        }
                        if (isUpdateMarker) {
                            continue;
                        }
                    }

                    String value = bundle.mConfigService.getConfig((String) pendingKey);
                    String pendingValue = (String) pendingConfigs.get(pendingKey);
                    if (TextUtils.equals(value, pendingValue)
                            || (value == null && TextUtils.equals(pendingValue, "<none>"))) {
                        continue;
                    }
                    if (value != null) {
                        editor.putString((String) pendingKey, value);
                        // Only keys already in the cache are refreshed, so the sync adds no
                        // entries outside addToCache's eviction queue.
                        if (bundle.cache.containsKey(pendingKey)) {
                            bundle.cache.put((String) pendingKey, value);
                        }
                        changed = true;
                    } else {
                        editor.putString((String) pendingKey, "<none>");
                        if (bundle.cache.containsKey(pendingKey)) {
                            bundle.cache.put((String) pendingKey, "<none>");
                        }
                        changed = true;
                    }
                }
                // commit writes synchronously on this worker thread. When nothing changed, clear
                // only marks an editor that is never committed, so the stored preferences are left
                // as they are.
                if (changed) {
                    editor.commit();
                } else {
                    editor.clear();
                }

                // The tracker gets the changed flag whether or not any key was rewritten.
                if (bundle.updateScheduler != null) {
                    bundle.updateScheduler.tracker.recordUpdate(changed);
                }

            }
        }
    }
}
