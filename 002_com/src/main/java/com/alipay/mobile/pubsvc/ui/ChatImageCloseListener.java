/*
 * Closes the image viewer on click and reports RESULT_CANCELED to the activity that started it.
 */
package com.alipay.mobile.pubsvc.ui;

import android.app.Activity;
import android.view.View;

final class ChatImageCloseListener implements View.OnClickListener {

    final ChatImageViewerActivity activity;

    ChatImageCloseListener(ChatImageViewerActivity activty) {
        this.activity = activty;
    }

    @Override
    public final void onClick(View v) {
        // The result is set before finish so that the caller receives it.
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
