/*
 * Observer that first passes the notification to an optional delegate and then disables rendering
 * on the view.
 */
package com.alipay.android.phone.wallet.ant3d.widget;

import com.alipay.android.phone.device.Ant3DLog;

import java.util.Observable;
import java.util.Observer;

final class StopObserver implements Observer {
    final Observer delegate;
    final Ant3DView view;

    StopObserver(Ant3DView view, Observer delegate) {
        this.view = view;
        this.delegate = delegate;
    }

    public final void update(Observable observable, Object data) {
        Ant3DLog.info("Ant3DView", "stop observer end");
        // The delegate runs before rendering is switched off; a null delegate just skips straight
        // to the switch-off.
        if (this.delegate != null) {
            this.delegate.update(observable, data);
        }
        this.view.renderProcessor.setRenderEnabled(false);
    }
}
