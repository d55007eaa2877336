/*
 * Opens the fragment's permission guide when the view is clicked, whichever view it is.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class PhoneBookPermissionClickListener implements View.OnClickListener {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookPermissionClickListener(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onClick(View v) {
        this.outerFragment.showPermissionGuider();
    }
}
