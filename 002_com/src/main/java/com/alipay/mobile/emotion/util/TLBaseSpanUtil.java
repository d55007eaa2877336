/*
 * Edits emotion image spans in editable text. One routine removes the element just before a
 * position, treating a whole image span as a single unit. The other turns emotion text inside a
 * newly added range into image spans, capped at a fixed total for the whole text.
 */
package com.alipay.mobile.emotion.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.alipay.mobile.common.emoji.EmojiImageSpan;
import com.alipay.mobile.emotion.manager.EmotionParser;

import java.util.regex.Matcher;

public class TLBaseSpanUtil {

    public static final String      EMOTION_OP_DEL = "del";

    public static final int         MAX_EMOTION_DISPLAY_COUNT = 100;

    /**
     * Mutates and returns the same Editable; length is the position to delete back from and must
     * be at least 1. With a span covering 2 to 9 and length 9, the range 2 to 9 is removed. With
     * no span ending at 3 and length 3, only the character at 2 is removed.
     */
    public static Editable deleteElement(Editable editable, int length) {
        Editable del = editable;

        ImageSpan[] mSpans = editable.getSpans(0, length, ImageSpan.class);
        if (mSpans.length > 0) {
            ImageSpan imageSpan = null;
            int lastLen = 0;
            // Scans the spans from the end and stops at the first one that ends exactly at length.
            for (int index = mSpans.length - 1; index >= 0; index--) {
                imageSpan = mSpans[index];
                lastLen = editable.getSpanEnd(imageSpan);
                if (lastLen == length) {
                    break;
                }
            }

            if (lastLen == length) {
                del.delete(editable.getSpanStart(imageSpan), lastLen);
            } else {
                del.delete(length - 1, length);
            }
        } else {
            del.delete(length - 1, length);
        }
        return del;
    }

    /**
     * 根据起始位置解析表情
     */
    public static void parseEmotionEdit(Context context, Spannable edit, int start, int length, int emotionSize) {
        if (length <= 0) {
            return;
        }
        EmojiImageSpan[] spans = edit.getSpans(0, edit.length(), EmojiImageSpan.class);
        // The cap counts spans across the whole text, not just the new range.
        if (spans.length >= MAX_EMOTION_DISPLAY_COUNT) {
            return;
        }
        int left = MAX_EMOTION_DISPLAY_COUNT - spans.length;

        // Match offsets are relative to this subsequence, so start is added back when each span is
        // set.
        Spannable addStr = (Spannable) edit.subSequence(start, start + length);
        Matcher matcher = EmotionParser.getEmotionTextPatern().matcher(addStr);
        String temp;
        int tempStart, tempEnd;
        while (matcher.find()) {
            if (left <= 0) {//表情的个数达到最大显示数
                break;
            }
            // A slot is used before the drawable lookup, so a name with no drawable still counts
            // toward the cap. For example, with 98 spans already present, only the first two
            // matches are examined.
            --left;
            tempStart = matcher.start();
            tempEnd = matcher.end();
            temp = matcher.group();
            Drawable emotionDraw = EmotionParser.getEmotionBigDrawableByName(temp);
            if(emotionDraw==null){
                continue;
            }
            emotionDraw.setBounds(0, 0, emotionSize, emotionSize);
            edit.setSpan(new EmojiImageSpan(emotionDraw), tempStart + start, tempEnd + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
