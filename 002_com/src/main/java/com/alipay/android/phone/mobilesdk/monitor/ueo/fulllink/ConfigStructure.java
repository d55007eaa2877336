/*
 * Parses the full-link JSON object into a three-level tree: a ROOT node, one BIZ child per key,
 * and one APP child per comma-separated name in that key's value.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;

public class ConfigStructure {

    public ConfigNode root;

    public ConfigStructure(String content) {
        root = parse(content);
    }

    /**
     * Never returns null: empty content gives a bare root, and a failed parse returns the root
     * with whatever children were added before the failure.
     */
    private static ConfigNode parse(String content) {
        ConfigNode root = new ConfigNode();
        root.level = ConfigNode.NodeLevel.ROOT;
        if (TextUtils.isEmpty(content)) {
            return root;
        }
        try {
            JSONObject result = JSON.parseObject(content);
            Iterator<String> bizMembers = result.keySet().iterator();
            while (bizMembers.hasNext()) {
                String bizName = bizMembers.next();
                // Per-key guard: a bad value is logged and the loop goes on, and the BIZ node
                // already added stays in the tree with no APP children.
                try {
                    ConfigNode bizNode = new ConfigNode();
                    bizNode.level = ConfigNode.NodeLevel.BIZ;
                    bizNode.name = bizName;
                    bizNode.parent = root;
                    root.children.add(bizNode);
                    String appStrings = result.getString(bizName);
                    // For {"pay":"a,b"}, BIZ "pay" gets APP children "a" and "b"; split drops
                    // trailing empty strings, so "a,," yields only "a".
                    String[] appNames = appStrings.split(",");
                    for (int i = 0; i < appNames.length; i++) {
                        String appName = appNames[i];
                        ConfigNode appNode = new ConfigNode();
                        appNode.level = ConfigNode.NodeLevel.APP;
                        appNode.name = appName;
                        appNode.parent = bizNode;
                        bizNode.children.add(appNode);
                    }
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().error("UeoFullLink", t);
                }
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", t);
        }
        return root;
    }

}
