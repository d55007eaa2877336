/*
 * Holds the icon, title, description and header widgets of one share row, filled in newView and
 * read from the view tag in bindView.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class ShareRecentCursorAdapter$ViewHolder {
    public APImageView icon;

    public APTextView title;

    public APTextView desc;
    public APTextView headText;

    public ShareRecentCursorAdapter$ViewHolder() {
        super();
    }
}
