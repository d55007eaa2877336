/*
 * When the share popup closes, this calls the ticket-list activity's closePopupWindow with that
 * popup and the pass it was opened for.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;

final class PopupDismissListener implements OnDismissListener {
    final BaseTicketListActivity activity;
    final PopupWindow popupWindow;
    /**
     * Share result whose passId is read only at the moment of dismissal.
     */
    final PassShareResult result;

    PopupDismissListener(BaseTicketListActivity activity, PopupWindow popupWindow, PassShareResult result) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.result = result;
    }

    @Override public void onDismiss() {
        activity.closePopupWindow(popupWindow, result.passId);
    }
}
