/*
 * Reads two remote config values and applies them through the shared PreinstallGuarder. Each value
 * is a '#'-separated list of "className=state" entries. Entries under the first key are set
 * unconditionally. Entries under the second key are applied only to components that are currently
 * disabled. The forced list is fully processed before the conditional one, so a class named in
 * both lists is forced first and then checked against its new state. Each malformed entry is
 * skipped on its own without stopping the rest.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

/**
 * 真实设置组件enabled状态的线程
 */
public final class ComponentStateRunnable implements Runnable {
    /**
     * Performs every state change; both loops call into it.
     */
    final PreinstallGuarder guarder;

    public ComponentStateRunnable(PreinstallGuarder guarder) {
        this.guarder = guarder;
    }

    @Override
    public final void run() {
        String config_setComponentToStateForcedly = TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_setComponentToStateForcedly", "");
        // An empty or missing config value skips this whole block.
        if (!TextUtils.isEmpty(config_setComponentToStateForcedly)) {
            // For example, "a.B=1#c.D=2" yields two entries, and the empty pieces from
            // "a.B=1##c.D=2" are skipped below.
            String entries_[] = config_setComponentToStateForcedly.split("#");
            for (String entry : entries_) {
                if (TextUtils.isEmpty(entry)) {
                    continue;
                }
                String entryValue[] = entry.split("=");
                // "a.B" and "a.B=1=2" give lengths other than 2 and are dropped; "a.B=" also gives
                // length 1 because split discards trailing empty strings.
                if (entryValue.length != 2) {
                    continue;
                }
                String className = entryValue[0];
                String state = entryValue[1];
                if (TextUtils.isEmpty(className) || TextUtils.isEmpty(state)) {
                    continue;
                }
                int newState;
                try {
                    // A non-numeric state is logged and its entry skipped; the parsed value is
                    // passed on with no range check here.
                    newState = Integer.parseInt(state);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
                    continue;
                }
                guarder.setComponentStateForcedly(className, newState);
            }
        }

        // Same format as the forced list, but each entry goes to the conditional setter.
        String config_setComponentToStateIfDisabled = TianyanLoggingStatus.getConfigValueByKey("PreinstallGuarder_setComponentToStateIfDisabled", "");
        if (!TextUtils.isEmpty(config_setComponentToStateIfDisabled)) {
            String entries_[] = config_setComponentToStateIfDisabled.split("#");
            for (String entry : entries_) {
                if (TextUtils.isEmpty(entry)) {
                    continue;
                }
                String entryValue[] = entry.split("=");
                if (entryValue.length != 2) {
                    continue;
                }
                String className = entryValue[0];
                String state = entryValue[1];
                if (TextUtils.isEmpty(className) || TextUtils.isEmpty(state)) {
                    continue;
                }
                int newState;
                try {
                    newState = Integer.parseInt(state);
                } catch (Throwable e) {
                    LoggerFactory.getTraceLogger().error("PreinstallGuarder", e);
                    continue;
                }
                // Takes effect only if the component's current setting is exactly disabled; see
                // PreinstallGuarder.
                guarder.setComponentToStateIfDisabled(className, newState);
            }
        }
    }
}
