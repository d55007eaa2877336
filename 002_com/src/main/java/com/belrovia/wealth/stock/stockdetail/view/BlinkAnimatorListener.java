/*
 * Listens to a blink animation on a text view in the stock detail info view, logging its start,
 * cancel and end, and clearing the text view's background when it ends.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.Animator;

import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.uiwidget.common.ui.view.AutoScaleTextView;

final class BlinkAnimatorListener implements Animator.AnimatorListener {
    final AutoScaleTextView textView;
    final SDStockDetailInfoView infoView;

    BlinkAnimatorListener(SDStockDetailInfoView sDStockDetailInfoView, AutoScaleTextView autoScaleTextView) {
        this.infoView = sDStockDetailInfoView;
        this.textView = autoScaleTextView;
    }

    public final void onAnimationCancel(Animator animator) {
        Logger.logDebug("WJM_ANI", "[stock_detail_info]", "blink ani cancel");
    }

    public final void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel too, so a cancelled blink is also
        // cleared here; a null background would throw here.
        this.textView.getBackground().setAlpha(0);
        Logger.logDebug("WJM_ANI", "[stock_detail_info]", "blink ani end");
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
        Logger.logDebug("WJM_ANI", "[stock_detail_info]", "blink ani start");
    }
}
