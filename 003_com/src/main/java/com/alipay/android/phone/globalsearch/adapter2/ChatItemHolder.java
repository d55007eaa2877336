/*
 * Holds the icon, name, description and time views of one chat result row, so ChatItemView can
 * look them up once at inflation and reuse them through the row's tag when the row is recycled.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class ChatItemHolder extends BaseHolder {
    APImageView icon;
    final ChatItemView owner;
    APTextView name;
    APTextView desc;
    APTextView time;

    public ChatItemHolder(ChatItemView owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
