/*
 * Click listener whose onClick does nothing; installing it makes a view clickable while a click
 * has no effect.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class EmptyClickListener implements OnClickListener {
    final GiftOpener opener;

    EmptyClickListener(GiftOpener giftOpener) {
        this.opener = giftOpener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
    }
}
