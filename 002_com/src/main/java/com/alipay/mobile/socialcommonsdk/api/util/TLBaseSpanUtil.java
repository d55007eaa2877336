/*
 * Span helpers for text with emotion images. deleteElement acts as a backspace that removes a
 * whole ImageSpan when the cursor sits at its end. parseEmotionEdit turns emotion tokens in newly
 * inserted text into EmojiImageSpans drawn at a fixed square size, with the total capped by
 * MAX_EMOTION_DISPLAY_COUNT.
 */
package com.alipay.mobile.socialcommonsdk.api.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.alipay.mobile.common.emoji.EmojiImageSpan;
import com.alipay.mobile.emotion.manager.EmotionParser;

import java.util.regex.Matcher;

public class TLBaseSpanUtil {

    public static final int MAX_EMOTION_DISPLAY_COUNT = 100;
    public static final String EMOTION_OP_DEL = "del";

    /**
     * aftCursor must be at least 1, because with 0 the single-char branch would delete from -1.
     */
    public static Editable deleteElement(Editable editable, int aftCursor) {
        ImageSpan[] imgs = editable.getSpans(0, aftCursor, ImageSpan.class);
        if (imgs.length > 0) {
            ImageSpan nextSpan = null;
            int start = 0;
            int len = imgs.length;
            // Scans from the last span found back toward the first and stops at the first one
            // whose end equals the cursor.
            for (int i = len - 1; i >= 0; i--) {
                ImageSpan span = imgs[i];
                start = editable.getSpanEnd(span);
                if (start == aftCursor) {
                    nextSpan = span;
                    break;
                }
            }
            // Example: "hi" followed by an emotion span over 2..9, with the cursor at 9, deletes
            // 2..9; with the cursor at 2 no span ends there, so only 1..2 ("i") is deleted.
            if (start == aftCursor) {
                editable.delete(editable.getSpanStart(nextSpan), start);
            } else {
                editable.delete(aftCursor - 1, aftCursor);
            }
        } else {
            editable.delete(aftCursor - 1, aftCursor);
        }
        return editable;
    }

    public static void parseEmotionEdit(Context context, Spannable spannable, int start, int count,
                                        final int sPicSize) {
        // Only the inserted text is scanned, which is count chars from start; a count of 0 or less
        // does nothing.
        if (count > 0) {
            EmojiImageSpan[] imgs = spannable.getSpans(0, spannable.length(), EmojiImageSpan.class);
            int len = imgs.length;
            // EmojiImageSpans already anywhere in the text count toward the cap of 100. Example:
            // with 98 present, at most the first 2 matches in the new text are handled, and with
            // 100 or more none are.
            if (len < MAX_EMOTION_DISPLAY_COUNT) {
                int leftCount = MAX_EMOTION_DISPLAY_COUNT - len;
                // The cast requires subSequence of the given Spannable to return a Spannable.
                Spannable current = (Spannable) spannable.subSequence(start, start + count);
                Matcher matcher = EmotionParser.getEmotionTextPatern().matcher(current);
                Drawable emotion = null;
                EmojiImageSpan span = null;
                // Each match uses up one slot even when no drawable exists for its name, and in
                // that case the text is left unchanged.
                while (matcher.find() && leftCount > 0) {
                    leftCount--;
                    int _start = matcher.start();
                    int _end = matcher.end();
                    emotion = EmotionParser.getEmotionBigDrawableByName(matcher.group());
                    if (emotion != null) {
                        emotion.setBounds(0, 0, sPicSize, sPicSize);
                        span = new EmojiImageSpan(emotion);
                        // Match offsets are relative to the inserted slice, so start is added to
                        // place the span in the full text.
                        spannable.setSpan(span, start + _start, start + _end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }
}
