/*
 * Posted task that binds a loaded label list and its range to the grouping activity, passing both
 * to callSuperBindLabelList. Nothing is bound if the activity is already finishing.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import java.util.List;

final class GroupingActivityRunnable implements Runnable {
    final List labels;
    final String range;
    final PublishedGroupingActivity_ activity;

    GroupingActivityRunnable(PublishedGroupingActivity_ publishedGroupingActivity_, List list, String str) {
        this.activity = publishedGroupingActivity_;
        this.labels = list;
        this.range = str;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            PublishedGroupingActivity_.callSuperBindLabelList(this.activity, this.labels, this.range);
        }
    }
}
