/*
 * Row views for MemberSingleIndexedCursorAdapter, found once in newView and read back from the
 * view's tag in bindView.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class MemberSingleIndexedCursorAdapter$ViewHolder
{
    public APImageView icon;
    public APTextView title;
    public APTextView desc;
    public APTextView headText;
}
