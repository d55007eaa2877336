/*
 * Receives result bundles from the wallet service and branches on their "ACTION_KEY" value. A tip
 * reply passes its tip text and URL to the owning fragment, a page-open notice finishes the
 * hosting activity, and any other action is ignored.
 */
package com.alipay.android.phone.wallet.standalone;

import android.os.Bundle;
import android.os.IBinder;

import com.alipay.android.phone.wallet.inwallet.aidl.StandAloneServiceCallBack;

final class ActionResultCallback implements StandAloneServiceCallBack {
    ActionResultCallback(BarcodePayFragment owner) {
        this.owner = owner;
    }

    /**
     * The bundle is read without a null check, so every result delivered here must carry one.
     */
    public final void notifyResult(Bundle bundle) {
        String action = bundle.getString("ACTION_KEY");
        if ("ACTION_GET_TIP".equals(action)) {
            String tip = bundle.getString("KEY_TIP");
            String tipUrl = bundle.getString("KEY_TIP_URL");
            new StringBuilder("tip ").append(tip).append(" action url ").append(tipUrl);
            BarcodePayFragment.postCodeUpdate(this.owner, tip, tipUrl);
        } else if ("ACTION_NOTIFY_BARCODE_PAGE_OPEN".equals(action)) {
            // InitTask sends this same action through the bridge; arriving here, it closes the
            // screen.
            this.owner.getActivity().finish();
        }

    }

    public final IBinder asBinder() {
        return null;
    }

    final BarcodePayFragment owner;
}
