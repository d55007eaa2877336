/*
 * Confirm-button handler that marks the popup confirmed and then dismisses it.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;

final class ConfirmClickListener implements OnClickListener{
    final ProfilePopupWindow popup;
    ConfirmClickListener(ProfilePopupWindow popup){
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The flag must be set before dismiss, which reads it to pick onConfirm and then resets
        // it.
        popup.confirmed = true;
        popup.dismiss();
        LogCatLog.d("PP_ProfilePopupWindow", "button onClick");
    }
}
