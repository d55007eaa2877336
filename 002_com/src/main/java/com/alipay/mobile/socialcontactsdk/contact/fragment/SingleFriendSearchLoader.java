/*
 * Runs a friend search in the background using the text in mSearchInput, and shows the result only
 * if the box still holds that text.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.database.Cursor;
import android.text.TextUtils;

import com.alipay.mobile.personalbase.util.SocialLoader;

final class SingleFriendSearchLoader extends SocialLoader {
    /**
     * The text the last search ran with, kept so onFinish can compare it with the current input.
     */
    String searchText;
    final SingleFriendSelectFragment fragment;

    SingleFriendSearchLoader(SingleFriendSelectFragment singleFriendSelectFragment) {
        super();
        this.fragment = singleFriendSelectFragment;
        this.searchText = null;
    }

    SingleFriendSearchLoader(SingleFriendSelectFragment singleFriendSelectFragment, byte b) {
        this(singleFriendSelectFragment);
    }

    @Override
    public final Object loadInBackground() {
        // Once the fragment is detached from its window, no search runs and null is returned,
        // which onFinish ignores.
        if (this.fragment.mDetachedFromWindow) {
            return null;
        }
        this.searchText = this.fragment.mSearchInput.getText().toString();
        return this.fragment.mAccountDaoOp.doSearchAllFriendCursor(this.searchText, this.fragment.mWithMe);
    }

    @Override
    public final void onFinish(Object obj) {
        Cursor cursor = (Cursor) obj;
        if (cursor != null) {
            String trim = this.fragment.mSearchInput.getEditableText().toString().trim();
            // Only apply results that still match the current search input
            if (!TextUtils.isEmpty(trim) && trim.equals(this.searchText.trim())) {
                this.fragment.refreshListUi(cursor, true);
            } else {
                cursor.close();
            }
        }
    }
}
