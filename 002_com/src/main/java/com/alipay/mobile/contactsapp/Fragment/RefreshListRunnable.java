/*
 * Redraws the add-friend search list from the page's current cursor and then switches between the
 * list and the empty view for that cursor.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.text.TextUtils;

class RefreshListRunnable implements Runnable{
    private final AddFriendSearchPage page;
    final String keyword;

    RefreshListRunnable(AddFriendSearchPage page, String keyword) {
        this.page = page;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        String editableText = page.searchEditText.getEditableText().toString();
        // only refresh when the input still matches the searched keyword
        if (!TextUtils.isEmpty(editableText) && editableText.equals(keyword)) {
            page.refreshListUi(page.cursor, true);
            page.switchListOrEmptyView(page.cursor);
        }
    }
}
