/*
 * Holds the icon, name and description views of one generic result row; DefaultItemView fills the
 * fields after construction and keeps the holder in the row's tag so recycled rows skip the
 * lookups.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class DefaultItemHolder extends BaseHolder {
    APImageView icon;
    final DefaultItemView owner;
    APTextView name;
    APTextView desc;

    public DefaultItemHolder(DefaultItemView owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
