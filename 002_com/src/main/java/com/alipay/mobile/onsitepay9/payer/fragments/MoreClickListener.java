/*
 * Shows the title bar's overflow menu under the more icon. The menu is built on the first click
 * from the fragment's activity and pendingRetry.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.onsitepay.R;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class MoreClickListener implements View.OnClickListener {
    final BarcodePayFragment fragment;
    
    MoreClickListener(BarcodePayFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d6084", null);

        // buildPopMenu must assign moreMenu, because the next line uses it without a check. Later
        // clicks reuse the same menu.
        if (fragment.moreMenu == null) {
            fragment.buildPopMenu(fragment.activity, fragment.pendingRetry);
        }
        fragment.moreMenu.showAsDropDownRight(fragment.titleBar.findViewById(R.id.more_img));
    }
}
