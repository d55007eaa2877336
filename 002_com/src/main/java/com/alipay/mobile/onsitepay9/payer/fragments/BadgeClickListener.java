/*
 * Click handler whose behaviour depends on the mode fixed at construction. Mode 0 runs
 * access$9000, passes the fragment to handleBadgeClick and logs a page end. Any other mode only
 * calls refreshContent.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.onsitepay.utils.OnsitepayActions;

final class BadgeClickListener implements View.OnClickListener {
    final int mode;
    final BarcodePayLiteFragment fragment;

    BadgeClickListener(BarcodePayLiteFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public final void onClick(View v) {
        if (this.mode == 0) {
            BarcodePayLiteFragment.access$9000(this.fragment);
            OnsitepayActions.handleBadgeClick(this.fragment);
        } else {
            this.fragment.refreshContent();
        }
        // Checked again so that the page-end log comes after the badge handling. Other modes log
        // nothing.
        if (this.mode == 0) {
            TrackIntegrator.getInstance().logPageEndWithSpmId("a16.b2693", this.fragment, "common", null);
        }
    }
}
