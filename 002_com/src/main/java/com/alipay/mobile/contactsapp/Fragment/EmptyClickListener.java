/*
 * Click handler for the mobile contacts page that takes no action when the view is clicked.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyClickListener implements OnClickListener {
    private final MobileContactPage page;

    EmptyClickListener(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View view) {
    }
}
