/*
 * On click, asks the operation listener to restart if one is set, then hides the error hint
 * without animation in every case.
 */
package com.alipay.mobile.beehive.video.view;

import android.view.View;

final class ErrorRetryClickListener implements View.OnClickListener {
    final ErrorHintView view;

    ErrorRetryClickListener(ErrorHintView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mOperListener != null) {
            view.mOperListener.onRestart();
        }
        view.hideControl(false);
    }
}
