/*
 * When a dialog is cancelled, dismisses it, sends a back press to the host activity and then marks
 * the fragment as detached.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.content.DialogInterface;

final class PhoneBookCancelListener implements DialogInterface.OnCancelListener {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookCancelListener(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        this.outerFragment.hostActivity.onBackPressed();
        // Set only after the back press, so code run during onBackPressed still sees the earlier
        // value.
        this.outerFragment.detached = true;
    }
}
