/*
 * Holds the icon, name, description, discount and unit views of one coupon result row;
 * CouponItemView fills these fields after construction and keeps the holder in the row's tag for
 * reuse.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class CouponItemHolder extends BaseHolder {
    APImageView icon;
    final CouponItemView owner;
    APTextView name;
    APTextView desc;
    APTextView discount;
    APTextView unit;

    public CouponItemHolder(CouponItemView owner, View itemView) {
        super(itemView);
        this.owner = owner;
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
