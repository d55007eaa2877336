/*
 * Positive-button handler for a notice dialog; on confirm it passes the store id captured at
 * creation to a static FieldClickListener helper.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ConfirmClickListener implements OnClickPositiveListener {
    final FieldClickListener owner;
    final String storeId;

    ConfirmClickListener(FieldClickListener fieldClickListener, String storeId2) {
        this.owner = fieldClickListener;
        this.storeId = storeId2;
    }

    public final void onClick() {
        FieldClickListener.access$7800(this.storeId);
    }
}
