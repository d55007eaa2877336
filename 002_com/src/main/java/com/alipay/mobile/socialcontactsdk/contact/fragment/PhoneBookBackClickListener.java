/*
 * Turns a click into a back press on the fragment's host activity, and does nothing while no host
 * activity is set.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class PhoneBookBackClickListener implements View.OnClickListener {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookBackClickListener(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onClick(View v) {
        if (this.outerFragment.hostActivity != null) {
            this.outerFragment.hostActivity.onBackPressed();
        }
    }
}
