/*
 * Click handler for the body of the notify view. It only forwards to the callback's onJump and
 * does nothing when no callback is set.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class JumpClickListener implements OnClickListener {

    final APNotifyView owner;

    JumpClickListener(APNotifyView view) {
        owner = view;
    }


    @Override
    public final void onClick(View view) {
        if (owner.callBack != null) {
            owner.callBack.onJump();
        }
    }
}
