/*
 * Pushes the loaded follow feeds and unread counts into the service view, after zeroing the counts
 * for keys in the activity's pendingList.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ServiceDataRunnable implements Runnable {
    final LifeServiceActivity activity;
    final Map unreadMap;
    final List feedsList;
    final Map extraMap;

    ServiceDataRunnable(LifeServiceActivity lifeServiceActivity, Map map, List list, Map map2) {
        this.activity = lifeServiceActivity;
        this.unreadMap = map;
        this.feedsList = list;
        this.extraMap = map2;
    }

    public final void run() {
        // keys already read get their unread count reset
        Iterator it = this.activity.pendingList.iterator();
        while (it.hasNext()) {
            // This writes into the map passed in, so the caller's map changes too; pendingList
            // ["a"] with unreadMap {a=3} gives {a=0}.
            this.unreadMap.put((String) it.next(), Integer.valueOf(0));
        }
        // A null feed list still updates the view, with no extras, but leaves unreadCount and the
        // search badge as they were.
        if (this.feedsList == null) {
            this.activity.serviceView.showFollowFeedsList(null, this.unreadMap, null);
            return;
        }
        this.activity.unreadCount = (Integer) this.unreadMap.get("noFollowUnreadReplyCount");
        this.activity.refreshSearchBadge();
        this.activity.serviceView.showFollowFeedsList(this.feedsList, this.unreadMap, this.extraMap);
    }
}
