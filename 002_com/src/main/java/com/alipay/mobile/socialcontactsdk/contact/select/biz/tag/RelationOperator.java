/*
 * Strategy through which ContactRelationActivity attaches, refreshes, tracks loading and merges
 * its list cursors.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.biz.tag;

import android.database.Cursor;

import com.alipay.mobile.socialcontactsdk.contact.select.biz.ContactRelationActivity;

public interface RelationOperator {
    void attach(String keyword, ContactRelationActivity activity);

    void detach();

    void setLoading(boolean finished);

    Cursor mergeCursors(Cursor[] cursors);

    void refresh();
}
