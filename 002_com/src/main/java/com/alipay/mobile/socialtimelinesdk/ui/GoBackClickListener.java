/*
 * Click listener that hands the click to the publish fragment's goBack, which handles all the back
 * behaviour.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class GoBackClickListener implements OnClickListener {
    final TPPublishmentFragment fragment;

    GoBackClickListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    public final void onClick(View v) {
        this.fragment.goBack();
    }
}
