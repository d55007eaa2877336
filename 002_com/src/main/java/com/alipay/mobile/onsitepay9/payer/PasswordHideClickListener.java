/*
 * Dismisses the disconnected tip on the password screen and re-enables the barcode switch. When
 * the tip container is null, the click does nothing at all.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import android.view.View.OnClickListener;

final class PasswordHideClickListener implements OnClickListener {
    final InputPasswordActivity activity;

    PasswordHideClickListener(InputPasswordActivity inputPasswordActivity) {
        this.activity = inputPasswordActivity;
    }

    public final void onClick(View view) {
        if (this.activity.disconnectedTipContainer != null) {
            this.activity.disconnectedTipContainer.setVisibility(8);
            this.activity.enableBarcodeSwitch();
        }
    }
}
