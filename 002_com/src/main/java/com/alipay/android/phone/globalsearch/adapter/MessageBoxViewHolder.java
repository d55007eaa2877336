/*
 * Holds the icon, name and time views of one message-box row and the renderer that built it;
 * MessageBoxRenderer assigns the view fields after construction, and bindView reads them.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class MessageBoxViewHolder extends DividerHolder {

    final MessageBoxRenderer owner;
	
    APImageView icon;

    APTextView nameView, timeView;

    
    public MessageBoxViewHolder(MessageBoxRenderer owner, View v) {
        
        super(v);
        this.owner = owner;
    }

}
