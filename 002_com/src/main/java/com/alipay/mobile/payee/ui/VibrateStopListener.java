/*
 * Final stage of the payment notice. When the image's shrink-and-move ends, it stops any
 * vibration, hides both floating layers, and refreshes the list and the total amount.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;
import android.view.animation.Animation;

final class VibrateStopListener implements Animation.AnimationListener {
    final PayeeQRActivity activity;

    VibrateStopListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Vibrator failures are swallowed so the layers are still hidden and the list refreshed.
        try {
            if (this.activity.vibrator != null) {
                this.activity.vibrator.cancel();
            }
        } catch (Throwable e) {
            // ignored
        }
        this.activity.floatingLayerLayout.setVisibility(View.INVISIBLE);
        this.activity.floatingLayerImageLayout.setVisibility(View.INVISIBLE);
        this.activity.adapter.notifyDataSetChanged();
        this.activity.updateTotalMoney();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // ignored
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // ignored
    }
}
