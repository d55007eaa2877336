/*
 * Cancelling the dialog dismisses it and then presses back on mActivity, so leaving the dialog
 * also leaves the screen. SingleCombinedCancelListener, by contrast, only clears a flag.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

final class SingleFriendCancelListener implements DialogInterface.OnCancelListener {
    final SingleFriendSelectFragment fragment;

    SingleFriendCancelListener(SingleFriendSelectFragment singleFriendSelectFragment) {
        this.fragment = singleFriendSelectFragment;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        this.fragment.mActivity.onBackPressed();
    }
}
