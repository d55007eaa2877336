package com.alipay.mobile.socialcardwidget.animation;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * Item animator of the card list. Removed cells fade out as usual; rebinding a card in place
 * runs no change animation, so a refreshed card does not flash.
 */
public class DeleteItemAnimator extends DefaultItemAnimator {
    public DeleteItemAnimator(RecyclerView recyclerView) {
        setSupportsChangeAnimations(false);
    }
}
