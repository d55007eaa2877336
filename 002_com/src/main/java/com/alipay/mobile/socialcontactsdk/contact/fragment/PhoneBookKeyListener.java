/*
 * Key listener that returns false for every key, so each key event is left to the view's normal
 * handling; the fragment is not used.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.view.KeyEvent;
import android.view.View;

final class PhoneBookKeyListener implements View.OnKeyListener {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookKeyListener(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
