/*
 * Key listener for the mobile contacts page that returns false for every key. It never consumes an
 * event, so the view's default key handling proceeds.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

class MobileContactKeyListener implements OnKeyListener {
    private final MobileContactPage page;

    MobileContactKeyListener(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
