/*
 * Watches label data for the grouping screen. Any change notification is logged and triggers a
 * fresh load of labels for the range currently chosen in the grouping model.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class TagChangeObserver implements DataContentObserver {
    final PublishedGroupingActivity activity;

    private TagChangeObserver(PublishedGroupingActivity publishedGroupingActivity) {
        this.activity = publishedGroupingActivity;
    }

    /**
     * The byte argument is not used. This constructor only forwards to the private one.
     */
    TagChangeObserver(PublishedGroupingActivity publishedGroupingActivity, byte b) {
        this(publishedGroupingActivity);
    }

    public final void onChanged(Uri uri, boolean selfChange, Object config) {
        SocialLogger.info("tm", "标签变化 uri " + uri);
        // The range is read when the notification arrives, so the reload uses the current
        // selection.
        this.activity.loadLabels(this.activity.groupingModel.returnData.range);
    }
}
