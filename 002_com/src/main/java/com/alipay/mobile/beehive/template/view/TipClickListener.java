/*
 * Forwards a click to the tip pop view's tipClickedListener as a tooltip click; with no listener
 * set, the click is ignored.
 */
package com.alipay.mobile.beehive.template.view;

import android.view.View;

final class TipClickListener implements View.OnClickListener {
    final TipPopView tipPopView;

    TipClickListener(TipPopView tipPopView) {
        this.tipPopView = tipPopView;
    }

    public final void onClick(View view) {
        if (this.tipPopView.tipClickedListener != null) {
            this.tipPopView.tipClickedListener.onToolTipClicked(view);
        }
    }
}
