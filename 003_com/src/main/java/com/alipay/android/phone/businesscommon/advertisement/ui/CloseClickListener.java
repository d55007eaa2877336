/*
 * Click handler for the close area. It removes the notify view at once, without the hide
 * animation, so checkHasMoreNotify is not reached from here. It then tells the callback, if one is
 * set.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseClickListener implements OnClickListener {

    final APNotifyView owner;

    CloseClickListener(APNotifyView view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View view) {
        this.owner.setVisibility(View.GONE);
        if (this.owner.callBack != null) {
            this.owner.callBack.onCloseButtonClick();
        }
    }
}
