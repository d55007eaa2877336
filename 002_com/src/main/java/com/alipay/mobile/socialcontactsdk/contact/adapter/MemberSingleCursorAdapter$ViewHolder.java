/*
 * Holds the row views found once in newView and read back in bindView; only the multi-select
 * adapters fill checkBox.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class MemberSingleCursorAdapter$ViewHolder
{
    public APImageView icon;
    public APTextView title;
    public APTextView desc;
    public APTextView headText;
    public APCheckBox checkBox;
}
