/*
 * Click handler for PublicCallingCardActivity that ignores the tapped view and has the activity's
 * static helper show the save-QR dialog.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class CallingCardClickListener implements View.OnClickListener {
    final PublicCallingCardActivity activity;

    CallingCardClickListener(PublicCallingCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        PublicCallingCardActivity.showSaveQrDialog(this.activity);
    }
}
