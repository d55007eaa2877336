package com.alipay.mobile.socialcontactsdk.contact.select.page.adapter;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * Looked up once per row in SelectCursorAdapter.newView from select_common_item, then kept as the
 * row's tag.
 */
public class SelectCursorAdapter$ViewHolder {
    public APCheckBox checkBox;
    public APTextView desc;
    public APTextView headText;
    public APImageView icon;
    public APImageView tagIcon;
    public APTextView title;
    public APTextView userName;
}
