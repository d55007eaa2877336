/*
 * Loader for the friend list. The background step asks the fragment for its cursors, and the
 * finish step redraws the list.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.SocialLoader;

import android.database.Cursor;

final class SingleFriendLoader extends SocialLoader {
    final SingleFriendSelectFragment fragment;

    SingleFriendLoader(SingleFriendSelectFragment singleFriendSelectFragment) {
        super();
        this.fragment = singleFriendSelectFragment;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the one-argument
     * constructor.
     */
    SingleFriendLoader(SingleFriendSelectFragment singleFriendSelectFragment, byte b) {
        this(singleFriendSelectFragment);
    }

    @Override
    public final Object loadInBackground() {
        return this.fragment.loadCursorsInBackground();
    }

    @Override
    public final void onFinish(Object obj) {
        Cursor[] cursorArr = (Cursor[]) obj;
        if (cursorArr != null) {
            SocialLogger.info("ca", "SingleFriendLoader onFinish " + cursorArr.length);
            // The cursor array only decides whether to refresh and feeds the log line, while the
            // list itself is built from mMergeCursor. A null result leaves the list unchanged.
            this.fragment.refreshListUi(this.fragment.mMergeCursor, false);
        }
    }
}
