/*
 * Holds one list row's four subviews, kept as the row's tag so that recycled rows skip the
 * findViewById lookups.
 */
package com.alipay.mobile.payee.adapter;

import android.widget.LinearLayout;

import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUTextView;

final class ItemViewHolder {
    
    LinearLayout divider;
    AUTextView nameView;
    AUTextView statusView;
    AURoundImageView headImage;
    
}
