/*
 * Starts a contact search for the search box's text as it is when the runnable runs, untrimmed,
 * not the text from when it was posted.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

final class PhoneBookSearchRunnable implements Runnable {
    final PhoneBookSingleFragment outerFragment;

    PhoneBookSearchRunnable(PhoneBookSingleFragment phoneBookSingleFragment) {
        this.outerFragment = phoneBookSingleFragment;
    }

    public final void run() {
        this.outerFragment.getContactSearched(this.outerFragment.searchEditText.getText().toString());
    }
}
