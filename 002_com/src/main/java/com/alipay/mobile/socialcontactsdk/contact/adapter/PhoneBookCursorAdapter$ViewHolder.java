/*
 * Holds the widgets of one phone contact row. PhoneBookCursorAdapter.newView creates it and tags
 * it onto the view, and bindView reads it back for each cursor row.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public class PhoneBookCursorAdapter$ViewHolder {
    protected APRelativeLayout itemLayout;
    protected APImageView icon;
    protected APTextView headText;
    protected APTextView contactName;
    protected APTextView fromText;

    protected APTextView aliAccountIcon;
    final PhoneBookCursorAdapter adapter;

    public PhoneBookCursorAdapter$ViewHolder(PhoneBookCursorAdapter phoneBookCursorAdapter) {
        super();
        adapter = phoneBookCursorAdapter;
    }
}
