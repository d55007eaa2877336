/*
 * Orders follow-list entries: entries whose topType is "force" come first, then other pinned
 * entries, then the rest. Within each group the entry with the latest activity time comes first,
 * and the name breaks ties. FollowListAdapter2 sorts its items with it after every update and on
 * setItems.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

import java.util.Comparator;

final class FollowItemComparator implements Comparator
{
    final FollowListAdapter2 adapter;
    
    
    FollowItemComparator(FollowListAdapter2 adapter2)
    {
        adapter = adapter2;
    }
    
    
    /**
     * True only for a non-null model whose topType equals "force" in any letter case.
     */
    private static boolean isForceTop(FollowAccountShowModel model)
    {
        boolean isForceTop = false;
        if (model != null && "force".equalsIgnoreCase(model.topType)) {
            isForceTop = true;
        }
        return isForceTop;
    }
    
    
    /**
     * Pinned by either the top flag or a "force" topType, so every force-top entry also counts as
     * top here; the force checks in compare must run first to rank it above plain pinned ones.
     */
    private static boolean isTop(FollowAccountShowModel model)
    {
        boolean isForceTop = false;
        if (model != null && (model.top || "force".equalsIgnoreCase(model.topType))) {
            isForceTop = true;
        }
        return isForceTop;
    }
    
    
    public final int compare(Object item1, Object item2)
    {
        int __result = -1;
        
        FollowAccountShowModel fidata1 = (FollowAccountShowModel)item1;
        FollowAccountShowModel fidata2 = (FollowAccountShowModel)item2;
        
        if (isForceTop(fidata1) && !isForceTop(fidata2)) {
            __result = -1;
        } else if (!isForceTop(fidata1) && isForceTop(fidata2)) {
            __result = 1;
        } else if (isTop(fidata1) && !isTop(fidata2)) {
            __result = -1;
        } else if (!isTop(fidata1) && isTop(fidata2)) {
            __result = 1;
        } else {
            // The activity key is the largest of the follow, latest-message and last-operate
            // times, plus topOperateTime for pinned entries; e.g. times 100, 300 and 200 give 300,
            // which sorts before an entry whose key is 250.
            long left = Math.max(Math.max(fidata1.gmtFollowTime, fidata1.latestMsgTime), fidata1.lastOperateTime);
            if (isTop(fidata1)) {
                left = Math.max(left, fidata1.topOperateTime);
            }
            long right = Math.max(Math.max(fidata2.gmtFollowTime, fidata2.latestMsgTime), fidata2.lastOperateTime);
            if (isTop(fidata2)) {
                right = Math.max(right, fidata2.topOperateTime);
            }

            // On a tie, items without a name sort after named ones.
            if (left == right) {
                if (fidata1.name == null || fidata2.name == null) {
                    // Example: if only fidata1 is unnamed this gives 1 - 0 = 1, placing it after;
                    // if both are unnamed it gives 0.
                    __result = (fidata1.name == null ? 1 : 0) - (fidata2.name == null ? 1 : 0);
                } else {
                    __result = fidata1.name.compareTo(fidata2.name);
                }
            } else if (left > right) {
                __result = -1;
            } else {
                __result = 1;
            }
        }
        return __result;
    }
}
