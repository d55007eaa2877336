/*
 * Key handler on the popup's content view. The back key dismisses the popup and returns true, so
 * the key counts as consumed. Every other key returns false, so normal handling continues.
 */
package com.alipay.mobile.group.view.activity;

import android.view.KeyEvent;
import android.view.View;

final class KeyDismissListener implements View.OnKeyListener {
    final ProfilePopupWindow popup;
    
    KeyDismissListener(ProfilePopupWindow profilePopupWindow) {
        this.popup = profilePopupWindow;
    }
    
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                popup.dismiss();
                return true;
            default:
                break;
        }
        return false;
    }
}
