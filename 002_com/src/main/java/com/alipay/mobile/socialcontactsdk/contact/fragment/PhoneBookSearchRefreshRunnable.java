/*
 * Delivers a finished search cursor to the list, or closes it when the query it answers no longer
 * matches the search box.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.text.TextUtils;

final class PhoneBookSearchRefreshRunnable implements Runnable {
    final String text;
    final Cursor cursor;
    final PhoneBookSingleFragment outerFragment;

    PhoneBookSearchRefreshRunnable(PhoneBookSingleFragment phoneBookSingleFragment, String text, Cursor cursor) {
        this.outerFragment = phoneBookSingleFragment;
        this.text = text;
        this.cursor = cursor;
    }

    public final void run() {
        // Only the box text is trimmed, so the box text "ann " matches a result stored for "ann",
        // but a stored text with spaces never matches.
        String currentText = this.outerFragment.searchEditText.getEditableText().toString().trim();
        // Only refresh when the search box still holds the text this result was searched for
        if (!TextUtils.isEmpty(currentText) && currentText.equals(this.text)) {
            this.outerFragment.refreshListUi(this.cursor, true);
        } else if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
