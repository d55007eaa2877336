/*
 * Click listener for the stop page's confirm control. It calls openAddFriendMainPage on the
 * activity and then finishes that activity, so the stop page closes once the new page has been
 * requested.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class StopZhiCodeConfirmClickListener implements OnClickListener {

    final StopZhiCodeActivity activity;

    StopZhiCodeConfirmClickListener(StopZhiCodeActivity stopZhiCodeActivity) {
        this.activity = stopZhiCodeActivity;
    }

    public final void onClick(View view) {
        // Finishes immediately after openAddFriendMainPage returns. This listener waits for nothing else.
        StopZhiCodeActivity.openAddFriendMainPage(this.activity);
        this.activity.finish();
    }
}
