/*
 * Routes a view click to the activity's onBackPressed, so a tap acts like the system back key.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class BackClickListener implements OnClickListener {
    final CreateFundsGroupActivity activity;

    BackClickListener(CreateFundsGroupActivity createFundsGroupActivity) {
        this.activity = createFundsGroupActivity;
    }

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
