/*
 * A runnable that hands a ViewHolder to the life service view's list adapter as its ad view
 * holder. The adapter is used without a null check, so it has to exist when the task runs.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.pubsvc.life.view.fragment.LifeServiceView;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.ViewHolder;

final class LifeServiceItemRefresher implements Runnable {
    final ViewHolder viewHolder;
    final LifeServiceActivity activity;

    LifeServiceItemRefresher(LifeServiceActivity lifeServiceActivity, ViewHolder viewHolder) {
        this.activity = lifeServiceActivity;
        this.viewHolder = viewHolder;
    }

    public final void run() {
        LifeServiceView lifeServiceView = activity.serviceView;
        lifeServiceView.adapter.setAdViewHolder(viewHolder);
    }
}
