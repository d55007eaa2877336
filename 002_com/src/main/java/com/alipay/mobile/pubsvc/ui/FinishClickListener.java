/*
 * Click handler that closes PubSetRemarkNameActivity by calling finish, whichever view was tapped.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final PubSetRemarkNameActivity activity;

    FinishClickListener(PubSetRemarkNameActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
