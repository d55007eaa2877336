/*
 * Caches the title, time, amount and divider views of one freeze-detail row, together with the
 * adapter that created it. The constructor with a byte only forwards to the private one and
 * ignores the byte.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

final class FreezeDetailViewHolder {
    final FundFreezeDetailAcitvity.FreezeDetailAdapter adapter;
    TextView amountView;
    View divider;
    TextView timeView;
    TextView titleView;

    FreezeDetailViewHolder(FundFreezeDetailAcitvity.FreezeDetailAdapter freezeDetailAdapter, byte b) {
        this(freezeDetailAdapter);
    }

    private FreezeDetailViewHolder(FundFreezeDetailAcitvity.FreezeDetailAdapter freezeDetailAdapter) {
        this.adapter = freezeDetailAdapter;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
