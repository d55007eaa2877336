/*
 * Deferred call to layoutIconImages, which lays out the items with the given params into the
 * container; it is skipped if the activity is finishing.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.commonui.widget.APLinearLayout;

import java.util.List;
import java.util.Map;

final class ViewBuildRunnable implements Runnable {
    final LifeHomeActivity_ activity;
    final List items;
    final Map params;
    final APLinearLayout container;
    /**
     * start and end are passed through unchanged; whether a bound is inclusive or exclusive is
     * decided by layoutIconImages.
     */
    final int start;
    final int end;

    ViewBuildRunnable(LifeHomeActivity_ lifeHomeActivity_, List list, Map map, APLinearLayout aPLinearLayout, int i, int i2) {
        this.activity = lifeHomeActivity_;
        this.items = list;
        this.params = map;
        this.container = aPLinearLayout;
        this.start = i;
        this.end = i2;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.layoutIconImages(this.items, this.params, this.container, this.start, this.end);
        }
    }
}
