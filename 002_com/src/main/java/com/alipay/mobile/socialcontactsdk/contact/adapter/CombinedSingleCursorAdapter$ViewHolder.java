/*
 * Caches a list row's child views as the tag of the row view. checkBox is filled only by the
 * multi-select adapter's newView and stays null for single-select rows.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class CombinedSingleCursorAdapter$ViewHolder{
    public APImageView icon;
    public APTextView title;
    public APTextView headText;
    public APTextView desc;
    public APCheckBox checkBox;
    public APImageView tagIcon;
    public APTextView userName;
}
