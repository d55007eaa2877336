/*
 * Redraws the list from the fragment's current full contact cursor, passing false as the second
 * argument. The redraw is skipped while the fragment is in search mode, so search results stay on
 * screen.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class PhoneBookRefreshRunnable implements Runnable {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookRefreshRunnable(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void run() {
        if (!this.outerFragment.searchMode) {
            this.outerFragment.refreshListUi(this.outerFragment.contactCursor, false);
        }
    }
}
