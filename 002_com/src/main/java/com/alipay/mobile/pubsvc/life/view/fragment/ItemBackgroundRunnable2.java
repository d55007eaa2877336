/*
 * Runnable that, when run, resets the given row view's background to the default item selector
 * drawable. It reads only the view it was constructed with.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;

final class ItemBackgroundRunnable2 implements Runnable {
    final View itemView;
    final LifeServiceView lifeServiceView;

    ItemBackgroundRunnable2(LifeServiceView lifeServiceView, View view) {
        this.lifeServiceView = lifeServiceView;
        this.itemView = view;
    }

    public final void run() {
        this.itemView.setBackgroundResource(DrawableIds.public_home_default_item_selector);
    }
}
