/*
 * Holds the avatar, text, arrow, action text and row layout views of one wall row, plus its
 * adapter. The byte-marker constructor only forwards to the private one, so WallVerticalAdapter in
 * the same package can create it.
 */
package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * item view holder
 */
final class WallViewHolder {
    final WallVerticalAdapter adapter;
    AUCircleImageView avatar;
    APTextView text;
    APImageView arrow;
    /**
     * 操作文字
     */
    APTextView clickText;
    AULinearLayout itemView;

    private WallViewHolder(WallVerticalAdapter adapter) {
        this.adapter = adapter;
    }

    // package-level access to the private constructor
    WallViewHolder(WallVerticalAdapter adapter, byte marker) {
        this(adapter);
    }
}
