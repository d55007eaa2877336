/*
 * Caches a row's two text views so that a recycled suggestion row can be rebound without looking
 * them up again.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.adapter;

import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;

class O2oIntlSearchTipsAdapterViewHolder {
    public TextView leftTextView;
    public TextView rightTextView;

    O2oIntlSearchTipsAdapterViewHolder() {
        // class verification hook, never runs
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
