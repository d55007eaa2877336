/*
 * Listens to the hide animation only. When the shrink ends, it hides the notify view and then asks
 * for more notices, so each animated hide loads the next notice. Start and repeat events are
 * ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class NotifyAnimationListener implements AnimationListener {

    final APNotifyView owner;

    NotifyAnimationListener(APNotifyView view) {
        this.owner = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.owner.setVisibility(8);
        this.owner.checkHasMoreNotify();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
