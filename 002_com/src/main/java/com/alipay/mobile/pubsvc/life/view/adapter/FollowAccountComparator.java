/*
 * Orders followed accounts for the feed: topped accounts first, then newest activity time, then
 * name. Each side's time is the largest of its follow, latest message and last operate times. For
 * topped accounts the top operate time is also among the candidates.
 */
package com.alipay.mobile.pubsvc.life.view.adapter;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;

import java.util.Comparator;

final class FollowAccountComparator implements Comparator {
    final FollowFeedsAdapter adapter;

    FollowAccountComparator(FollowFeedsAdapter followFeedsAdapter) {
        this.adapter = followFeedsAdapter;
    }

    private static boolean isTop(FollowAccountShowModel followAccountShowModel) {
        return followAccountShowModel != null && followAccountShowModel.top;
    }

    public final int compare(Object followAccountShowModel1, Object followAccountShowModel2) {
        FollowAccountShowModel followAccountShowModel11 = (FollowAccountShowModel) followAccountShowModel1;
        FollowAccountShowModel followAccountShowModel22 = (FollowAccountShowModel) followAccountShowModel2;
        // Only a topped first side against an untopped second side is settled here; the reverse
        // case returns 1 at the end.
        if (isTop(followAccountShowModel11) && !isTop(followAccountShowModel22)) {
            return -1;
        }
        if (isTop(followAccountShowModel11) || !isTop(followAccountShowModel22)) {
            long topTime1 = Math.max(Math.max(followAccountShowModel11.gmtFollowTime, followAccountShowModel11.latestMsgTime), followAccountShowModel11.lastOperateTime);
            if (isTop(followAccountShowModel11)) {
                topTime1 = Math.max(topTime1, followAccountShowModel11.topOperateTime);
            }
            long topTime2 = Math.max(Math.max(followAccountShowModel22.gmtFollowTime, followAccountShowModel22.latestMsgTime), followAccountShowModel22.lastOperateTime);
            if (isTop(followAccountShowModel22)) {
                topTime2 = Math.max(topTime2, followAccountShowModel22.topOperateTime);
            }
            // Equal times fall back to name order; accounts without a name go after named ones.
            if (topTime1 == topTime2) {
                if (followAccountShowModel11.name == null || followAccountShowModel22.name == null) {
                    // A null name on the first side only gives 1 - 0 = 1, and two null names give
                    // 0.
                    return (followAccountShowModel11.name == null ? 1 : 0) - (followAccountShowModel22.name == null ? 1 : 0);
                }
                return followAccountShowModel11.name.compareTo(followAccountShowModel22.name);
            }
            // The larger time sorts first: times 200 and 100 give -1, so the 200 account comes
            // first.
            return topTime1 > topTime2 ? -1 : 1;
        }
        return 1;
    }
}
