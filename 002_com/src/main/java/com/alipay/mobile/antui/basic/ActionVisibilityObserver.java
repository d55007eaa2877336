/*
 * Forwards each visibility change it is told about to the action container of an AUNetErrorView,
 * so the container shows or hides along with it.
 */
package com.alipay.mobile.antui.basic;

import com.alipay.mobile.antui.api.VisibilityChangeObserver;

final class ActionVisibilityObserver implements VisibilityChangeObserver {
    final AUNetErrorView netErrorView;

    ActionVisibilityObserver(AUNetErrorView netErrorView) {
        this.netErrorView = netErrorView;
    }

    @Override
    public final void visibilityChanged(int visibility) {
        this.netErrorView.mActionContainer.setVisibility(visibility);
    }
}
