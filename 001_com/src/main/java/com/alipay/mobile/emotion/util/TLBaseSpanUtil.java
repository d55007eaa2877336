/*
 * Turns emotion text in editable content into image spans and deletes text backwards so that an
 * emotion image goes in one step. Both methods change the passed text in place. deleteElement
 * works like a backspace at a cursor position. parseEmotionEdit scans a newly changed range,
 * replacing each known emotion name with a sized image span, up to a cap on images in the whole
 * text.
 */
package com.alipay.mobile.emotion.util;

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

    public static final String EMOTION_OP_DEL = "del";

    public static final int MAX_EMOTION_DISPLAY_COUNT = 100; //最大表情显示数量

    /**
     * Scans spans from the last one back, looking for an image span that ends exactly at the
     * cursor. If one is found, the whole range it covers is removed. Otherwise, or when no image
     * span touches the range, only the single character before the cursor is removed. The same
     * text instance is returned.
     */
    public static Editable deleteElement(final Editable text, final int textCursorPostion) {
        ImageSpan[] imageSpans = text.getSpans(0, textCursorPostion, ImageSpan.class);

        if (imageSpans.length > 0){

            ImageSpan oldimageSpan = null;
            int spanEnd = 0;
            // 看看末尾是否有表情图片 ，特殊删除
            for (int i = imageSpans.length -1; i >= 0; i--) {
                oldimageSpan = imageSpans[i];
                spanEnd = text.getSpanEnd(oldimageSpan);
                if (spanEnd == textCursorPostion) {
                    //成功找到图片，和对应的后缀
                    break;
                }
            }
            // Re-checked after the loop, because when no span matched, spanEnd holds the end of
            // the first span scanned, not the cursor.
            if (spanEnd == textCursorPostion){
                int spanBegin = text.getSpanStart(oldimageSpan);
                //删除图片,对应文字也会删除,对应文字大小不定N,需要判断边界
                text.delete(spanBegin, textCursorPostion);
            }else {
                text.delete(textCursorPostion - 1, textCursorPostion);
            }



            return text;
        }
        text.delete(textCursorPostion - 1, textCursorPostion);
        return text;
    }

    public static void parseEmotionEdit(final Context context,final Spannable text,final int start, final int lenghth, final int textSize) {
        // Images are counted over the whole text, not just the changed range, so the cap holds for
        // the entire content.
        if (lenghth > 0){
            EmojiImageSpan[] imageSpans = text.getSpans(0, text.length(), EmojiImageSpan.class);
            int count = imageSpans.length;

            if (count < MAX_EMOTION_DISPLAY_COUNT) {//存在上限
                int sp = start;
                int ep = sp + lenghth;

                // 解析表情
                Spannable span_str = (Spannable) text.subSequence(sp, ep);
                // Remaining budget, for example 95 existing images leaves 5. The post-decrement
                // lets exactly 5 more matches through, and a match with no drawable still uses
                // one.
                int emotionCount = MAX_EMOTION_DISPLAY_COUNT - count;
                Matcher m = EmotionParser.getEmotionTextPatern().matcher(span_str);
                while (m.find() && (emotionCount --) > 0) {
                    int emotionStart = m.start();
                    int emotionEnd = m.end();
                    // parse emotion ,只解析存在的表情，否则可能解析出unknow
                    Drawable dr = EmotionParser.getEmotionBigDrawableByName(m.group());
                    if (dr == null){
                        continue;
                    }
                    dr.setBounds(0, 0, textSize, textSize);// 此处设置表情图片大小
                    // Match offsets are relative to the sub-sequence, so sp shifts them back to
                    // positions in the full text.
                    text.setSpan(new EmojiImageSpan(dr), emotionStart + sp,
                            emotionEnd + sp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

    }
}
