/*
 * Click handler for the popup's close icon: any click dismisses the popup it was constructed with.
 */
package com.alipay.mobile.group.view.activity;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ProfilePopupWindow popup;
    
    CloseClickListener(ProfilePopupWindow profilePopupWindow) {
        this.popup = profilePopupWindow;
    }
    
    @Override
    public final void onClick(View v) {
        popup.dismiss();
    }
}
