/*
 * Click listener that hides the keyboard and then closes the emotion panel on the publish
 * fragment, leaving the editor with no input panel open.
 */
package com.alipay.mobile.socialtimelinesdk.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SubmitClickListener implements OnClickListener {
    final TPPublishmentFragment fragment;

    SubmitClickListener(TPPublishmentFragment tPPublishmentFragment) {
        this.fragment = tPPublishmentFragment;
    }

    public final void onClick(View v) {
        this.fragment.hideViewKeyBoard();
        this.fragment.closeEmotionPanel();
    }
}
