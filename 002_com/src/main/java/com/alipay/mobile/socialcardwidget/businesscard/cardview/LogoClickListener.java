/*
 * Handles a tap on a TopBar's logo. The card's event listener, if one is set, gets the first
 * chance with the "TopBar_logo" key. If that listener returns false, throws, or is absent, the tap
 * falls back to BaseCardRouter.jump with the card data and the bar's actionUrl.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.view.View;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;

final class LogoClickListener implements View.OnClickListener {
    final TopBar topBar;

    LogoClickListener(TopBar topBar) {
        this.topBar = topBar;
    }

    public final void onClick(View v) {
        boolean handled = false;
        if (this.topBar.mEventListener != null) {
            try {
                handled = this.topBar.mEventListener.onSubViewEventTrigger(this.topBar.mCardData, "TopBar_logo", null);
            } catch (Exception e) {
                SocialLogger.error("cawd", e);
            }
            SocialLogger.info("cawd", "logo view clicked=" + handled);
        }
        if (!handled) {
            BaseCardRouter.jump(this.topBar.mCardData, this.topBar.actionUrl);
        }
    }
}
