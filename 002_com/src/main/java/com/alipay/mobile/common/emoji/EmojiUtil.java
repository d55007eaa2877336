package com.alipay.mobile.common.emoji;

import android.content.Context;

/**
 * Lengths of text as the user sees it: an emoji (with its modifiers and joiners) counts as one.
 */
public class EmojiUtil {

    public static int getEmojiLength(Context context, String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            // variation selectors, skin tones and the characters a zero-width joiner binds
            // belong to the emoji before them
            while (i < text.length()) {
                int next = text.codePointAt(i);
                if (next == 0xFE0F || next == 0xFE0E || (next >= 0x1F3FB && next <= 0x1F3FF)) {
                    i += Character.charCount(next);
                } else if (next == 0x200D && i + 1 < text.length()) {
                    i += 1;
                    i += Character.charCount(text.codePointAt(i));
                } else {
                    break;
                }
            }
            length++;
        }
        return length;
    }
}
