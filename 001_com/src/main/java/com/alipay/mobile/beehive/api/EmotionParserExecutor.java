package com.alipay.mobile.beehive.api;

import android.content.Context;

/**
 * Turns emotion codes in a text into the emotion images, at the default or the given size.
 */
public interface EmotionParserExecutor {

    CharSequence parser(Context context, CharSequence source);

    CharSequence parser(Context context, CharSequence source, int size);
}
