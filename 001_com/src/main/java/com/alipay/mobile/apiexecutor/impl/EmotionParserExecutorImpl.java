/*
 * Exposes emotion parsing through the beehive executor interface by handing both overloads
 * straight to the static EmotionParser, keeping no state of its own; the size overload only passes
 * its extra int argument through.
 */
package com.alipay.mobile.apiexecutor.impl;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.api.EmotionParserExecutor;
import com.alipay.mobile.emotion.manager.EmotionParser;

public class EmotionParserExecutorImpl implements EmotionParserExecutor {
    public EmotionParserExecutorImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public CharSequence parser(Context context, CharSequence source) {
        return EmotionParser.parser(context, source);
    }

    public CharSequence parser(Context context, CharSequence source, int size) {
        return EmotionParser.parser(context, source, size);
    }
}
