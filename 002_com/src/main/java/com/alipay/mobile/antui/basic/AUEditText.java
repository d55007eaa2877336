package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The basic edit text of the antui widgets.
 */
public class AUEditText extends EditText implements AUViewInterface {

    public AUEditText(Context context) {
        super(context);
    }

    public AUEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Size in pixels at which emoji in this field are drawn: the text size.
     */
    public int getEmojiSize() {
        return (int) getTextSize();
    }
}
