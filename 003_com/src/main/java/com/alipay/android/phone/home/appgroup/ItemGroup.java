/*
 * A flat list holding headers, app entries and padding for several groups in order, with the
 * tables needed to locate each group. groupSizes gives each group's entry count in order, indexMap
 * gives each groupId's place in that order, and each header's childCount is its app count. indexOf
 * turns a groupId into its header's position, and the find methods scan that header's children.
 * addItem and removeItem change the list and then notify the registered listener.
 */
package com.alipay.android.phone.home.appgroup;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ItemGroup extends LinkedList<ItemInfo> {
    /**
     * Maps a groupId to the group's ordinal, which is used as an index into groupSizes.
     */
    HashMap<String, Integer> indexMap;
    HashMap<String, String> groupNames;
    /**
     * Entries per group, excluding the header. indexOf adds one for each header when summing.
     */
    List<Integer> groupSizes;

    ItemChangeListener listener;

    /**
     * return the group's start item's position
     */
    public final int indexOf(String groupId) {
        int index = -1;
        // "homeStage" always resolves to position 0, without using the tables.
        if ("homeStage".equals(groupId)) {
            return 0;
        } else {
            if (!TextUtils.isEmpty(groupId) && indexMap != null && groupSizes != null) {
                if (indexMap.containsKey(groupId)) {
                    index = indexMap.get(groupId);
                    // An ordinal past the map's size, or one with no stored size, is treated as
                    // not found.
                    if (index >= indexMap.size() || groupSizes.get(index) == null) {
                        index = -1;
                    }
                }
            }

            if (index == -1) {
                return -1;
            }
            int position = 0;
            // Each earlier group takes its size plus one for its header. With sizes [8, 4], the
            // third group's header is at 8 + 1 + 4 + 1 = 14.
            for (int i = 0; i < index; i++) {
                position = position + groupSizes.get(i) + 1;
            }
            return position;
        }
    }

    public final int findItemIndex(String groupId, String appId) {
        int positon = indexOf(groupId);
        //查找app的位置
        if (positon != -1) {
            ItemInfo group = get(positon);
            if (group != null) {
                int groupSize = group.childCount;
                if (groupSize > 0) {
                    // Children directly follow the header. Only the first childCount of them are
                    // searched, so padding after them is never matched.
                    for (int i = positon + 1; i <= positon + groupSize; i++) {
                        if (TextUtils.equals(appId, get(i).appId)) {
                            return i;
                        }
                    }
                }
            }
        }
        return -1;
    }

    public final boolean addItem(int index, ItemInfo item, boolean groupChange) {
        LoggerFactory.getTraceLogger().debug("ItemGroup", "add index " + index);
        super.add(index, item);
        // The listener is called after the list changes, so it sees the new contents. Both change
        // methods always return true.
        if (listener != null) {
            listener.onItemAdded(index, groupChange);
        }
        return true;
    }

    public final boolean removeItem(int index, boolean groupChange) {
        LoggerFactory.getTraceLogger().debug("ItemGroup", "remove index " + index);
        super.remove(index);
        if (listener != null) {
            listener.onItemRemoved(index, groupChange);
        }
        return true;
    }

    public final ItemInfo findItem(final String groupId, final String appId) {
        int positon = indexOf(groupId);
        //查找app的位置
        if (positon != -1) {
            ItemInfo group = get(positon);
            if (group != null) {
                int groupSize = group.childCount;
                if (groupSize > 0) {
                    for (int i = positon + 1; i <= positon + groupSize; i++) {
                        ItemInfo itemInfo = get(i);
                        if (TextUtils.equals(appId, itemInfo.appId)) {
                            return itemInfo;
                        }
                    }
                }
            }
        }
        return null;
    }
}
