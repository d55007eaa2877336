package com.alipay.mobile.antui.utils;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;

import com.alipay.mobile.common.emoji.EmojiImageSpan;

import java.io.File;

/**
 * Draws the emojis of a text as images from the emoji package that EmojiPipeTask unzips into
 * getEmoiCacheFullPath: one image a emoji, named by its code points in hex joined by '_' (as in
 * the ubb form of EmojiUtil), e.g. 1f600.png.
 */
public class APEmojiRender {

    public static String getEmoiCacheFullPath(Context context) {
        return new File(context.getFilesDir(), "emoji").getAbsolutePath();
    }

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0x2190 && cp <= 0x21FF) || (cp >= 0x2300 && cp <= 0x23FF);
    }

    /**
     * Sets an image span of the given size on each emoji whose image the cache holds, and returns
     * how many emojis the text has.
     */
    public static int renderEmojiReturncount(Context context, Spannable text, int size) {
        if (text == null) {
            return 0;
        }
        String dir = getEmoiCacheFullPath(context);
        String s = text.toString();
        int count = 0;
        int i = 0;
        while (i < s.length()) {
            int cp = s.codePointAt(i);
            if (!isEmoji(cp)) {
                i += Character.charCount(cp);
                continue;
            }
            int start = i;
            StringBuilder name = new StringBuilder(Integer.toHexString(cp));
            i += Character.charCount(cp);
            while (i < s.length()) {
                int next = s.codePointAt(i);
                if (next == 0xFE0F || next == 0xFE0E || (next >= 0x1F3FB && next <= 0x1F3FF)) {
                    name.append('_').append(Integer.toHexString(next));
                    i += Character.charCount(next);
                } else if (next == 0x200D && i + 1 < s.length()) {
                    int joined = s.codePointAt(i + 1);
                    name.append('_').append(Integer.toHexString(next)).append('_').append(Integer.toHexString(joined));
                    i += 1 + Character.charCount(joined);
                } else {
                    break;
                }
            }
            count++;
            File image = new File(dir, name + ".png");
            if (image.isFile()) {
                Drawable drawable = new BitmapDrawable(context.getResources(), image.getAbsolutePath());
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new EmojiImageSpan(drawable), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return count;
    }
}
