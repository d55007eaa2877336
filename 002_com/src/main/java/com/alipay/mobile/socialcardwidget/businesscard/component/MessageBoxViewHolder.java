/*
 * Holds a message box component's root, title, subtitle and detail views, which start null; only
 * the component reference is set by the constructor.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.view.View;
import android.widget.TextView;

public final class MessageBoxViewHolder {
    public TextView titleView;
    public TextView subTitleView;
    public TextView detailView;
    public View rootView;
    final MessageBoxComponent messageBox;
    
    public MessageBoxViewHolder(MessageBoxComponent messageBoxComponent) {
        this.messageBox = messageBoxComponent;
    }
}
