/*
 * Holds a cell's two image views so recycled cells skip lookups.
 */
package com.alipay.mobile.emotion.adapter;

import com.alipay.mobile.commonui.widget.APImageView;

class ViewHolder {
    APImageView contentImageView;
    APImageView iconSelectIV;
}
