package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Text view that is gone while it has no text and shows when it gets some.
 */
public class AUEmptyGoneTextView extends AUTextView {

    public AUEmptyGoneTextView(Context context) {
        super(context);
    }

    public AUEmptyGoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUEmptyGoneTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
