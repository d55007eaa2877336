/*
 * Tells the activity when the share popup closes by calling closePopupWindow with that popup and
 * the pass id from the share result, whichever way the popup was dismissed.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.widget.PopupWindow;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;

final class SharePopupDismissListener implements PopupWindow.OnDismissListener {
    final PassShareResult shareResult;
    final BasePassListActivity activity;
    final PopupWindow popupWindow;

    SharePopupDismissListener(BasePassListActivity activity, PopupWindow popupWindow, PassShareResult shareResult) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.shareResult = shareResult;
    }

    public final void onDismiss() {
        activity.closePopupWindow(popupWindow, shareResult.passId);
    }
}
