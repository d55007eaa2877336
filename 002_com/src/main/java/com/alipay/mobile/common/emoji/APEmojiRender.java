package com.alipay.mobile.common.emoji;

import android.content.Context;
import android.text.Spannable;

/**
 * Draws the emojis of a text as images of the given size (see antui's APEmojiRender).
 */
public class APEmojiRender {

    public static void renderEmoji(Context context, Spannable text, int size) {
        com.alipay.mobile.antui.utils.APEmojiRender.renderEmojiReturncount(context, text, size);
    }
}
