/*
 * Sets the mobile contacts page's window to pan rather than resize when the soft keyboard appears,
 * so the focused view stays visible.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.view.WindowManager;

class SoftInputModeRunnable implements Runnable {
    private final MobileContactPage page;

    SoftInputModeRunnable(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        page.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
