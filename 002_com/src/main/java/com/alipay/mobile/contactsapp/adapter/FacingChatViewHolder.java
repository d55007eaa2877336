/*
 * Caches the text and image views of one face-to-face chat row, together with the
 * FacingChatAdapter that created it; it has no behaviour of its own.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 面对面聊天的holder
 */
final class FacingChatViewHolder {
    
    final FacingChatAdapter adapter;
    
    FacingChatViewHolder(FacingChatAdapter adapter) {
        this.adapter = adapter;
    }
    /**
     * 文字区
     */
    public APTextView textView;
    /**
     * 图片的imageView
     */
    public APImageView imageView;
}
