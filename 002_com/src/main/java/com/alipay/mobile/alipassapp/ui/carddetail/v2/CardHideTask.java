package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.view.View;

/**
 * Click on the cover hint: the hint shows while the cover sits at the bottom, and tapping it
 * brings the cover back to the middle.
 */
final class CardHideTask implements View.OnClickListener {
    final CardCoverContent content;

    CardHideTask(CardCoverContent content) {
        this.content = content;
    }

    @Override
    public final void onClick(View view) {
        content.parentWrapper.scrollToMiddle(true);
    }
}
