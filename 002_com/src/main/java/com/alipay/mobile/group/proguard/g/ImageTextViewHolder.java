/*
 * A plain holder for an image view and a text view; both fields stay null until something assigns
 * them.
 */
package com.alipay.mobile.group.proguard.g;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 图片与文字的 ViewHolder
 */
public final class ImageTextViewHolder {
    public APImageView image;
    public APTextView  text;
}
