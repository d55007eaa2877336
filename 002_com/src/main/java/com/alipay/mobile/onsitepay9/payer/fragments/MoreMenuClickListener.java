/*
 * Click handler that logs the click and shows the pop menu under the title bar's more_img view.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class MoreMenuClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    MoreMenuClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        BehaviorLogUtils.logClickView(this, "a16.b63.c3807.d6084", null);
        // The menu is built once, from the activity and the isPaused value at that moment. Later
        // clicks reuse it, so later changes to isPaused do not rebuild it.
        if (this.fragment.popMenu == null) {
            this.fragment.buildPopMenu(this.fragment.activity, this.fragment.isPaused);
        }
        this.fragment.popMenu.showAsDropDownRight(this.fragment.titleBar.findViewById(IdResources.more_img));
    }
}
