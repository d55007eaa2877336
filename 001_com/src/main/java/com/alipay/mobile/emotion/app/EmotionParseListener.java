/*
 * Adapter that EmotionInitTask installs as the APTextView emoticon parser. Each call is passed
 * unchanged to EmotionParser.parser, and its boolean result is returned. The stored task is kept
 * but never used in any call.
 */
package com.alipay.mobile.emotion.app;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.emotion.OnParseEmotionListener;
import com.alipay.mobile.emotion.manager.EmotionParser;

class EmotionParseListener implements OnParseEmotionListener {
    final EmotionInitTask task;

    EmotionParseListener(EmotionInitTask task) {
        this.task = task;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public boolean parser(Context context, SpannableStringBuilder builder, CharSequence text, int emotionSize) {
        return EmotionParser.parser(context, builder, text, emotionSize);
    }
}
