/*
 * Runnable that applies a cursor result to the recent-select page, forwarding the clear flag, list
 * position and highlight flag unchanged.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.database.Cursor;

final class RecentSelectDataRunnable implements Runnable {
	final RecentSelectPageActivity_ activity;
	final Cursor mCursor;
	final boolean clearByNewDataSet;
	final int position;
	final boolean highlightItem;
    
    RecentSelectDataRunnable(RecentSelectPageActivity_ rs, Cursor c,
            boolean clearByNewDataSet, int position, boolean highlightItem) {
        this.activity = rs;
        this.mCursor = c;
        this.clearByNewDataSet = clearByNewDataSet;
        this.position = position;
        this.highlightItem = highlightItem;
    }

    @Override
    public void run() {
        // Skipped once the activity is finishing, so a late-posted result does not update a screen
        // that is closing.
        if (!this.activity.isFinishing()) {
            RecentSelectPageActivity_.callSuperShowCursorResult(activity, this.mCursor, this.clearByNewDataSet, this.position,
                    this.highlightItem);
        }
    }
}
