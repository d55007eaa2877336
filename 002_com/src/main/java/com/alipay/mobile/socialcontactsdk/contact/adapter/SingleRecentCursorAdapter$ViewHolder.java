/*
 * Holds the icon, title, description and header widgets of one recent contact row, filled in
 * newView and read back from the view tag.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class SingleRecentCursorAdapter$ViewHolder {
    protected APImageView icon;
    protected APTextView title;
    protected APTextView desc;
    public APTextView headText;

    public SingleRecentCursorAdapter$ViewHolder() {
        super();
    }
}
