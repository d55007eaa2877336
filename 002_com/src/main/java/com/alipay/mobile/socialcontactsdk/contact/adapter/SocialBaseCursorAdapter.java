/*
 * Base CursorAdapter for the social contact lists with two changes. A cursor replaced in
 * changeCursor is closed on the urgent executor, and exceptions from notifyDataSetInvalidated are
 * logged instead of thrown.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;

public abstract class SocialBaseCursorAdapter extends CursorAdapter {
    public SocialBaseCursorAdapter(Context context, Cursor c) {
        super(context, c);
    }

    public SocialBaseCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
    }

    public SocialBaseCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
    }

    @Override
    public void changeCursor(final Cursor cursor) {
        // swapCursor returns null when the new cursor is the same as the current one or when there
        // was none, and then nothing is closed.
        final Cursor oldCursor = swapCursor(cursor);
        if (oldCursor != null) {
            // close the replaced cursor off the calling thread
            ThreadExecutorUtil.acquireUrgentExecutor().execute(new CloseSwappedCursorRunnable(this, oldCursor));
        }
    }

    @Override
    public void notifyDataSetInvalidated() {
        // An Exception from the parent notification is logged under the
        // SocialSdk_SocialBaseCursorAdapter tag and not rethrown, so callers do not see it.
        try {
            super.notifyDataSetInvalidated();
        } catch (Exception e) {
            SocialLogger.error("SocialSdk_SocialBaseCursorAdapter", e);
        }
    }
}
