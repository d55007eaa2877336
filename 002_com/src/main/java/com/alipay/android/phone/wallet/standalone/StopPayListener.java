/*
 * Runs when the user confirms turning off on-site pay. It stores "N" under local key "f", tells
 * the wallet service to stop, dismisses the pop-up menu and finishes the activity.
 */
package com.alipay.android.phone.wallet.standalone;

import com.alipay.android.phone.wallet.standalone.util.ServiceBridge;
import com.alipay.android.phone.wallet.standalone.view.DialogCallback;

final class StopPayListener implements DialogCallback {
    StopPayListener(BarcodePayFragment owner) {
        this.owner = owner;
    }

    public final void onConfirmed() {
        this.owner.securityHelper.writeString("f", "N");
        ServiceBridge.getInstance().sendAction(this.owner.getContext(), "ACTION_STOP_ONSITEPAY", null);
        this.owner.popupMenu.popupWindow.dismiss();
        this.owner.getActivity().finish();
    }

    final BarcodePayFragment owner;
}
