/*
 * Forwards a tap on the edit view's button to its share listener's onAction, and does nothing when
 * no listener is set.
 */
package com.alipay.android.shareassist.ui;

import android.view.View;

final class WeiboEditButtonClickListener implements View.OnClickListener {
    final WeiboEditView editView;
    WeiboEditButtonClickListener(WeiboEditView wbv){
        editView = wbv;
    }
    public final void onClick(View v) {
        if (editView.shareListener != null) {
            editView.shareListener.onAction();
        }
    }
}
