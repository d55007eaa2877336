/*
 * Text-editing helpers for an input box that mixes plain characters with image spans.
 * deleteSpanOrChar performs a backspace that removes a whole image span at once, and
 * applyEmotionSpans turns emotion codes in newly typed text into EmojiImageSpan images, up to a
 * cap.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.alipay.mobile.common.emoji.EmojiImageSpan;
import com.alipay.mobile.emotion.manager.EmotionParser;

import java.util.regex.Matcher;

public class TLBaseSpanUtil {
    
    /**
     * selectionStart is treated as the caret position and must be at least 1 whenever the
     * single-character delete path runs.
     */
    public static Editable deleteSpanOrChar(Editable editable, int selectionStart) {
        ImageSpan historyImageSpan = null;
        int historySpanStart = 0;

        ImageSpan[] spans = editable.getSpans(0, selectionStart, ImageSpan.class);
        if (spans.length > 0) {
            int end;
            // Scans the image spans from last to first, stopping at one whose end sits exactly at
            // the caret.
            for (int i = spans.length - 1; i >= 0; i--) {
                historyImageSpan = spans[i];
                historySpanStart = editable.getSpanEnd(historyImageSpan);
                if (historySpanStart == selectionStart) {
                    end = historySpanStart;
                    break;
                }
            }

            // If no span ends at the caret, historySpanStart holds the end of spans[0], the last
            // one checked, so the comparison below fails and one character is deleted instead.
            end = historySpanStart;
            if (end == selectionStart) {
                int start = editable.getSpanStart(historyImageSpan);
                // Removes the whole image span in one step, so an emotion's underlying code text
                // disappears together.
                editable.delete(start, end);
            } else {
                editable.delete(selectionStart - 1, selectionStart);
            }
        } else {
            editable.delete(selectionStart - 1, selectionStart);
        }
        return editable;
    }

    public static void applyEmotionSpans(Spannable editable, int start, int count, final int EMOTION_HEIGHT) {
        if (count > 0) {
            // The cap counts every EmojiImageSpan in the full text; for example, 97 existing spans
            // leave room for at most 3 new ones.
            int maxEmotionCount = 100;
            int emotionCount = editable.getSpans(0, editable.length(), EmojiImageSpan.class).length;
            if (emotionCount < maxEmotionCount) {
                int empty = maxEmotionCount - emotionCount;
                // Only the changed range, from start through start plus count, is scanned, and
                // match offsets are relative to it.
                Spannable s1 = (Spannable) editable.subSequence(start, start + count);
                Matcher matcher = EmotionParser.getEmotionTextPatern().matcher(s1);
                // The budget is reduced for each match, even when no drawable is found for that
                // code.
                while (matcher.find() && empty-- > 0) {
                    int spanStart = matcher.start();
                    int spanEnd = matcher.end();
                    Drawable drawable = EmotionParser.getEmotionBigDrawableByName(matcher.group());
                    if (drawable != null) {
                        drawable.setBounds(0, 0, EMOTION_HEIGHT, EMOTION_HEIGHT);
                        EmojiImageSpan emojiImageSpan = new EmojiImageSpan(drawable);
                        // Offsets are shifted back by start to map from the substring to the full
                        // text.
                        editable.setSpan(emojiImageSpan, spanStart + start, spanEnd + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }
}
