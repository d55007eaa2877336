/*
 * Forwards a tap to the cover's expand button by calling callOnClick on it, so both views run the
 * same expand handler.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {

    final CardCoverContent content;

    ForwardClickListener(CardCoverContent content) {
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        content.expandButton.callOnClick();
    }
}
