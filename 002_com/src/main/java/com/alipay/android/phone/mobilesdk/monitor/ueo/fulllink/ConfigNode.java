/*
 * Node of the parsed full-link config tree; ConfigStructure sets level, name, parent and children
 * only.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import java.util.ArrayList;
import java.util.List;

public class ConfigNode {

    public enum NodeLevel {
        NONE, ROOT, BIZ, APP
    }

    public int depth;
    public String name;
    public long startTime;
    public long endTime;
    public NodeLevel level = NodeLevel.NONE;
    public ConfigNode parent;
    public List<ConfigNode> children = new ArrayList<>();

}
