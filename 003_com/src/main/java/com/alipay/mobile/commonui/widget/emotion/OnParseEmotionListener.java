/*
 * Single-method hook that takes text, a size and a SpannableStringBuilder, and returns a boolean.
 */
package com.alipay.mobile.commonui.widget.emotion;

import android.content.Context;
import android.text.SpannableStringBuilder;

public abstract interface OnParseEmotionListener
{
  public abstract boolean parser(Context context, SpannableStringBuilder builder, CharSequence text, int size);
}
