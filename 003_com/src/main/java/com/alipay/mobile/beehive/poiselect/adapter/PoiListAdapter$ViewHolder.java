/*
 * Keeps the name, address and selection-icon views of one PoiListAdapter row. getView stores it as
 * the row's tag, so a recycled row skips repeated findViewById lookups.
 */
package com.alipay.mobile.beehive.poiselect.adapter;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

class PoiListAdapter$ViewHolder {
    APTextView addr;
    APTextView name;
    APImageView selectionIcon;

    public PoiListAdapter$ViewHolder(APTextView name, APTextView addr, APImageView selectionIcon) {
        this.name = name;
        this.addr = addr;
        this.selectionIcon = selectionIcon;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
