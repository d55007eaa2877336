/*
 * Click handler on the mobile contacts page that opens the page's permission guide by calling
 * showPermissionGuider.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.view.View;
import android.view.View.OnClickListener;

class PermissionGuideClickListener implements OnClickListener {
    private final MobileContactPage page;

    PermissionGuideClickListener(MobileContactPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.showPermissionGuider();
    }
}
