/*
 * Holds one badge's message counts, keyed by style, as Integer values in a map. The total is the
 * sum of all entries, and equality with another WidgetInfo compares only their maps.
 */
package com.alipay.mobile.mpass.badge.ui;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WidgetInfo {
    private Map msgCounts = new HashMap();

    /**
     * add msgCount by style
     */
    public void addMsgCount(String style, int msgCount) {
        int oldValue = 0;
        if (msgCounts.get(style) != null) {
            oldValue = (Integer) msgCounts.get(style);
        }
        msgCounts.put(style, oldValue + msgCount);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj instanceof WidgetInfo) {
            result = this.msgCounts.equals(((WidgetInfo) obj).getMsgCountMap());
        } else {
            result = super.equals(obj);
        }
        return result;
    }

    /**
     * An empty map gives 0.
     */
    public int getMsgCount() {
        int count = 0;
        Collection v = msgCounts.values();

        for (Iterator it = v.iterator(); it.hasNext(); ) {
            Integer i = (Integer) it.next();
            count = count + i;
        }

        return count;
    }

    public int getMsgCountByStyle(String style) {
        int value = 0;
        Integer msgCount = (Integer) msgCounts.get(style);
        if (msgCount != null) {
            value = msgCount;
        }

        return value;

    }

    /**
     * Returns the live map itself, so changes made through it change this instance.
     */
    public Map getMsgCountMap() {
        return msgCounts;
    }

    public void putMsgCount(String style, int msgCount) {
        msgCounts.put(style, msgCount);
    }

    @Override
    public String toString() {
        return "msgCout=" + msgCounts;
    }

}
