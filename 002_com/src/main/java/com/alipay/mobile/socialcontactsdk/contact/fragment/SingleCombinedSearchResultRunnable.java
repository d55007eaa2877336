/*
 * Applies one search result cursor to the fragment's list, but only if the search box still holds
 * the text that searchText records.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.text.TextUtils;

final class SingleCombinedSearchResultRunnable implements Runnable {
    final Cursor cursor;
    final String searchText;
    final SingleCombinedSelectFragment fragment;

    SingleCombinedSearchResultRunnable(SingleCombinedSelectFragment singleCombinedSelectFragment, String str, Cursor cursor) {
        this.fragment = singleCombinedSelectFragment;
        this.searchText = str;
        this.cursor = cursor;
    }

    public final void run() {
        String trim = this.fragment.searchEditText.getEditableText().toString().trim();
        // Only apply results that still match the current search input
        if (!TextUtils.isEmpty(trim) && trim.equals(this.searchText)) {
            this.fragment.refreshListUi(this.cursor, true);
            this.fragment.listView.setSelection(0);
        } else if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
