/*
 * Closes the profile popup when the view it is attached to is clicked.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final ProfilePopupWindow popupWindow;

    DismissClickListener(ProfilePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public final void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
