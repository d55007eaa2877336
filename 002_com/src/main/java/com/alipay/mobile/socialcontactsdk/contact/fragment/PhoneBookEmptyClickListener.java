/*
 * Click listener whose onClick does nothing; the fragment reference it keeps is never read.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.View;

final class PhoneBookEmptyClickListener implements View.OnClickListener {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookEmptyClickListener(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onClick(View v) {
    }
}
