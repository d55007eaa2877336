/*
 * Background loader that gets the search Cursor from a weakly held BaseSelectActivity and passes
 * it to onCursorLoaded, so a pending load does not keep the activity alive. If the activity is
 * gone or finishing at either step, no cursor is delivered.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import android.database.Cursor;

import com.alipay.mobile.personalbase.util.SocialLoader;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;

import java.lang.ref.WeakReference;

public class SearchDataLoader extends SocialLoader {
    private WeakReference<BaseSelectActivity> activityRef;

    public SearchDataLoader(BaseSelectActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public Object loadInBackground() {
        BaseSelectActivity ta = this.activityRef.get();
        if (ta == null || ta.isFinishing()) {
            return null;
        }
        return ta.getSearchCursor();
    }

    @Override
    public void onFinish(Object result) {
        Cursor cursor = (Cursor) result;
        BaseSelectActivity ta = this.activityRef.get();
        if (ta != null && !ta.isFinishing()) {
            ta.onCursorLoaded(cursor);
        } else if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
