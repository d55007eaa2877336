/*
 * Advances per-chain progress when an app start is intercepted. After a config refresh, each child
 * of the config root is treated as a chain whose children are ordered steps, with depth giving the
 * index of the next step expected. A start matching the previous step stamps its end time; a start
 * matching the next step stamps its start time and advances depth. Each chain is handled in its
 * own try block, so one bad node does not stop the rest.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.ConfigManager;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.ConfigNode;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.ConfigStructure;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class StartAppRunnable extends PointCutRunnable {
    public StartAppRunnable(long time, String s, Object target, Object[] args) {
        super(time, s, target, args);
    }

    @Override
    public final void onPointCut(long time, Object[] args) {
        // The second intercepted argument is the name compared against step names; a bad cast or
        // short array throws out to TimeStamperRunnable.run, which logs it.
        String str = (String) args[1];
        ConfigManager configManager = UeoFullLinkOperator.getInstance().configManager;
        // Refreshing first means structure reflects the current remote config; it is null while
        // the full link is closed, and then nothing is done.
        configManager.updateConfig();
        ConfigStructure structure = configManager.structure;
        List arrayListCollection = structure == null ? null : structure.root.children;
        if (arrayListCollection != null) {
            Iterator it = arrayListCollection.iterator();
            while (it.hasNext()) {
                ConfigNode configNode = (ConfigNode) it.next();
                try {
                    // depth - 1 is the step most recently reached; the bounds check skips this
                    // when depth is 0 or past the list.
                    int i = configNode.depth - 1;
                    if (i >= 0 && i < configNode.children.size()) {
                        ConfigNode configNode2 = configNode.children.get(i);
                        // Example: children [A, B, C] with depth 2; starting "B" again sets B's
                        // endTime to the new time.
                        if (configNode2.name.equals(str)) {
                            LoggerFactory.getTraceLogger().warn("UeoFullLink", "bizNode: " + configNode + ", start same app: " + str + ", new time: " + time + ", old start: " + configNode2.startTime + ", old end: " + configNode2.endTime);
                            configNode2.endTime = time;
                        }
                    }
                    i = configNode.depth;
                    // Same example: index 2 is C, "B" does not match, so continue skips the depth
                    // increment and depth stays 2.
                    if (i >= 0 && i < configNode.children.size()) {
                        ConfigNode configNode3 = configNode.children.get(i);
                        if (!configNode3.name.equals(str)) {
                            continue;
                        }
                        LoggerFactory.getTraceLogger().info("UeoFullLink", "bizNode: " + configNode + ", start new app: " + str + ", new time: " + time + ", old start: " + configNode3.startTime + ", old end: " + configNode3.endTime);
                        // Example: children [A, B, C] with depth 1 and "B" started; B gets this
                        // startTime and depth moves to 2 below.
                        configNode3.startTime = time;
                    }
                    configNode.depth++;
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("UeoFullLink", th);
                }
            }
        }
    }
}
