/*
 * On dialog cancel, clears the fragment's popupShowing flag. SingleCombinedAccountPickListener
 * does the same after a pick, so the flag ends up false however the popup closes.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

final class SingleCombinedCancelListener implements DialogInterface.OnCancelListener {
    final SingleCombinedSelectFragment fragment;

    SingleCombinedCancelListener(SingleCombinedSelectFragment singleCombinedSelectFragment) {
        this.fragment = singleCombinedSelectFragment;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        this.fragment.popupShowing = false;
    }
}
