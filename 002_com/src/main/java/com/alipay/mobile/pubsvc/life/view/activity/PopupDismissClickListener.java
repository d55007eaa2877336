/*
 * Closes the given popup window when the view it is set on is clicked, after which any dismiss
 * listener on that window runs.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements OnClickListener {
    final LifeHomeActivity activity;
    final PopupWindow popupWindow;

    PopupDismissClickListener(LifeHomeActivity lifeHomeActivity, PopupWindow popupWindow) {
        this.activity = lifeHomeActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View v) {
        this.popupWindow.dismiss();
    }
}
