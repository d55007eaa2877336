/*
 * Click listener that logs an SPM click event and then asks the timeline publish service to show
 * the published list.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

import com.alipay.mobile.personalbase.util.SpmLogger;

final class PublishedListClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    PublishedListClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        SpmLogger.spmClick("a21.b380.c11875.d21781", null, null, null, null);
        activity.timelinePublishService.publishedList();
    }
}
