/*
 * Closes the screen by finishing the activity that hosts the owning fragment whenever the bound
 * view is clicked.
 */
package com.alipay.android.phone.wallet.standalone;

import android.view.View;
import android.view.View.OnClickListener;

final class CloseClickListener implements OnClickListener {
    CloseClickListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.getActivity().finish();
    }

    final BarcodePayFragment owner;
}
