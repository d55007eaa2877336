/*
 * Click listener that forwards each click to a wrapped listener when one was given.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;

final class ChainedClickListener implements OnClickListener {
    final OnClickListener listener;
    final GiftOpener opener;

    ChainedClickListener(GiftOpener giftOpener, OnClickListener onClickListener) {
        this.opener = giftOpener;
        this.listener = onClickListener;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        // A null wrapped listener makes every click a no-op rather than throwing; the GiftOpener
        // plays no part in the click.
        if (this.listener != null) {
            this.listener.onClick(v);
        }
    }
}
