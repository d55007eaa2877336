package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

/**
 * Click on the link button of a BigImageText2 card: the button's own action, else the card's.
 */
final class BigImageTextClickListener implements View.OnClickListener {
    final BigImageText2 bigImageText;

    BigImageTextClickListener(BigImageText2 bigImageText2) {
        this.bigImageText = bigImageText2;
    }

    @Override
    public final void onClick(View view) {
        this.bigImageText.jumpToLinkAction();
    }
}
