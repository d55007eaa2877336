/*
 * Asks the fragment to reload its contact list whenever the observed data changes. The uri,
 * self-change flag and message are ignored, so every notification leads to a load request.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.net.Uri;

import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class PhoneBookContactObserver implements DataContentObserver {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookContactObserver(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object msg) {
        this.outerFragment.sendLoadMessage();
    }
}
