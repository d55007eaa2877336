/*
 * Close-icon handler that dismisses the popup without setting the confirmed flag, so the popup
 * reports a plain dismissal to its callback.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.logging.LogCatLog;

final class CloseClickListener implements OnClickListener{
    final ProfilePopupWindow popup ;
    CloseClickListener(ProfilePopupWindow popup){
        this.popup = popup;
    }
    @Override
    public void onClick(View view) {
        popup.dismiss();
        LogCatLog.d("PP_ProfilePopupWindow", "closeView onClick");
    }
}
