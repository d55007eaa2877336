/*
 * Runnable that hides the activity's hint text with GONE, so it no longer takes layout space.
 */
package com.alipay.mobile.beehive.photo.ui;

import android.view.View;

final class HideHintTask implements Runnable { final PhotoSelectActivity activity;

    HideHintTask(PhotoSelectActivity photoSelectActivity) {
        activity = photoSelectActivity;
    }

    public final void run() {// hide the hint 
        activity.tvHint.setVisibility(View.GONE);
    }
}
