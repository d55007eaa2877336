/*
 * Long-click handler that logs the event and builds a bottom popup window in the activity's
 * bottomPopWindow field. It then shows the popup at the top centre of the activity's content view.
 */
package com.alipay.mobile.payee.ui;

import android.view.Gravity;
import android.view.View;

import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.view.PayeeBottomSelcetPopWindow;

final class LongClickPopListener implements View.OnLongClickListener {
    final PayeeQRActivity activity;

    LongClickPopListener(PayeeQRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        boolean result = false;
        // The long click counts as consumed only once the popup is shown. A RuntimeException
        // during logging, building or showing leaves the result false.
        try {
            LegacySpm.logLongClickSaveQrList();
            this.activity.bottomPopWindow = new PayeeBottomSelcetPopWindow(this.activity, new PopupDismissClickListener(this.activity));
            // 设置layout在PopupWindow中显示的位置
            final View root = this.activity.findViewById(android.R.id.content);
            this.activity.bottomPopWindow.showAtLocation(root, Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, 0);
            result = true;
        } catch (RuntimeException e) {
            // ignored
        }
        return result;
    }
}
