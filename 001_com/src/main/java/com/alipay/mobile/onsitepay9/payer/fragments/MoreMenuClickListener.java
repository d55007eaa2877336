/*
 * Click listener for the title bar's more button. It logs a tracking event, builds the fragment's
 * popup menu on first use and shows it as a drop-down anchored to the more image.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;

final class MoreMenuClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    MoreMenuClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        BehaviorTracker.logClickWithAppId("UC-DMF-22", "20000992", "barcodemore", null, null, null, null);
        // The menu is built once and reused; later clicks skip buildPopMenu, so pendingRefresh is
        // read only on the first click.
        if (this.fragment.popMenu == null) {
            this.fragment.buildPopMenu(this.fragment.activity, this.fragment.pendingRefresh);
        }
        this.fragment.popMenu.showAsDropDownRight(this.fragment.titleBar.findViewById(Id.more_img));
    }
}
