package com.alipay.mobile.antui.api;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * Sets image spans for the emotion codes of a text on a builder that holds the same text; returns
 * whether any span was set.
 */
public interface OnParseEmotionListener {

    boolean parser(Context context, SpannableStringBuilder builder, CharSequence text, int size);
}
