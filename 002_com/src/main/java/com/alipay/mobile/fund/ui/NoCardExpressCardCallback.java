/*
 * Receives the outcome of adding an express card and, only when it succeeded, makes the no-card
 * fragment reload its cards.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.framework.service.ext.card.NewExpressCardCallback;

final class NoCardExpressCardCallback implements NewExpressCardCallback {
    final NoCardAddCardClickListener outer;

    NoCardExpressCardCallback(NoCardAddCardClickListener noCardAddCardClickListener) {
        this.outer = noCardAddCardClickListener;
    }

    public final void callback(boolean z) {
        // A false result leaves the current card list as it is.
        if (z) {
            this.outer.fragment.reloadCards("2");
        }
    }
}
