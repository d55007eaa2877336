/*
 * Passes the popup window and the pass id from the share result to the owner's finishShareFeed
 * when the share popup closes, whatever closed it.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.widget.PopupWindow;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;

/**
 * Dismiss Listeners
 */
final class ShareDismissListener implements PopupWindow.OnDismissListener {

    final PopupWindow window;
    final PassShareResult result;

    final PassListAdapterDelegate owner;
    ShareDismissListener(PassListAdapterDelegate owner, PopupWindow window, PassShareResult result){
        this.owner = owner;
        this.window = window;
        this.result = result;
    }

    @Override
    public final void onDismiss() {
        PassListAdapterDelegate.finishShareFeed(owner, window, result.passId);
    }
}
