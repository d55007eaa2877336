/*
 * When the share popup closes, passes that popup and the passId from the captured share result to
 * PassListDelegate2.access$8800.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.widget.PopupWindow;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;

final class ShareDismissListener implements PopupWindow.OnDismissListener {
    final PopupWindow popupWindow;
    final PassShareResult result;
    final PassListDelegate2 owner;

    ShareDismissListener(PassListDelegate2 delegate, PopupWindow popupWindow, PassShareResult passShareResult) {
        this.owner = delegate;
        this.popupWindow = popupWindow;
        this.result = passShareResult;
    }

    public final void onDismiss() {
        // result must be non-null; its passId is read only when the popup is dismissed.
        PassListDelegate2.access$8800(this.owner, this.popupWindow, this.result.passId);
    }
}
