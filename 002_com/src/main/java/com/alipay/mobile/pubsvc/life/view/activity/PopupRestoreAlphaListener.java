/*
 * When a popup window closes, sets the activity window's alpha back to 1.0, which is fully opaque.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.WindowManager;
import android.widget.PopupWindow.OnDismissListener;

final class PopupRestoreAlphaListener implements OnDismissListener {
    final LifeHomeActivity activity;

    PopupRestoreAlphaListener(LifeHomeActivity lifeHomeActivity) {
        this.activity = lifeHomeActivity;
    }

    @Override
    public final void onDismiss() {
        WindowManager.LayoutParams lp2 = this.activity.getWindow().getAttributes();
        lp2.alpha = 1.0f;
        // Editing the returned attributes does not update the window until setAttributes applies
        // them.
        this.activity.getWindow().setAttributes(lp2);
    }
}
