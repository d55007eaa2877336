/*
 * Click listener that dismisses the soft keyboard through the publish fragment's hideViewKeyBoard.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class HideKeyboardClickListener implements OnClickListener {
    final TPPublishmentFragment fragment;

    HideKeyboardClickListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    public final void onClick(View v) {
        this.fragment.hideViewKeyBoard();
    }
}
