package com.alipay.android.phone.home.ui;

import java.util.Observable;

/**
 * Hands the badge view's red-dot changes to the observer set on the view with addObserver.
 */
final class RedPointObservable extends Observable {
    final CommonBadgeView badgeView;

    RedPointObservable(CommonBadgeView badgeView) {
        this.badgeView = badgeView;
    }

    @Override
    public void notifyObservers(Object data) {
        if (this.badgeView.observer != null) {
            this.badgeView.observer.update(this, data);
        }
    }
}
