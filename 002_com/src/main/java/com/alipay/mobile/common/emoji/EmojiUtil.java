package com.alipay.mobile.common.emoji;

import android.content.Context;

/**
 * Lengths of text as the user sees it: an emoji (with its modifiers and joiners) counts as one.
 * Text is sent in ubb form, where each emoji stands as [emoji]code points in hex, joined by '_'[/emoji],
 * and shown in UTF form.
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

    private static final String UBB_OPEN = "[emoji]";
    private static final String UBB_CLOSE = "[/emoji]";

    private static boolean isEmoji(int cp) {
        return cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0x2190 && cp <= 0x21FF) || (cp >= 0x2300 && cp <= 0x23FF);
    }

    public static String utf2ubb(Context context, String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            if (!isEmoji(cp)) {
                sb.appendCodePoint(cp);
                i += Character.charCount(cp);
                continue;
            }
            sb.append(UBB_OPEN).append(Integer.toHexString(cp));
            i += Character.charCount(cp);
            // the same modifiers and joined characters getEmojiLength counts with the emoji
            while (i < text.length()) {
                int next = text.codePointAt(i);
                if (next == 0xFE0F || next == 0xFE0E || (next >= 0x1F3FB && next <= 0x1F3FF)) {
                    sb.append('_').append(Integer.toHexString(next));
                    i += Character.charCount(next);
                } else if (next == 0x200D && i + 1 < text.length()) {
                    int joined = text.codePointAt(i + 1);
                    sb.append('_').append(Integer.toHexString(next)).append('_').append(Integer.toHexString(joined));
                    i += 1 + Character.charCount(joined);
                } else {
                    break;
                }
            }
            sb.append(UBB_CLOSE);
        }
        return sb.toString();
    }

    public static String ubb2utf(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int open;
        while ((open = text.indexOf(UBB_OPEN, from)) != -1) {
            int close = text.indexOf(UBB_CLOSE, open + UBB_OPEN.length());
            if (close == -1) {
                break;
            }
            String codes = text.substring(open + UBB_OPEN.length(), close);
            StringBuilder emoji = new StringBuilder();
            try {
                for (String code : codes.split("_")) {
                    emoji.appendCodePoint(Integer.parseInt(code, 16));
                }
            } catch (IllegalArgumentException e) {
                // not an emoji tag: the text stays as it is
                sb.append(text, from, open + UBB_OPEN.length());
                from = open + UBB_OPEN.length();
                continue;
            }
            sb.append(text, from, open).append(emoji);
            from = close + UBB_CLOSE.length();
        }
        sb.append(text.substring(from));
        return sb.toString();
    }
}
