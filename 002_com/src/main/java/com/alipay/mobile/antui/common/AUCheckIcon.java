package com.alipay.mobile.antui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Check mark of the antui lists and forms: a check box whose state reads as an icon state.
 */
public class AUCheckIcon extends CheckBox {

    /** Icon state of an unchecked icon. */
    public static final int STATE_UNCHECKED = 0;
    /** Icon state of a checked icon. */
    public static final int STATE_CHECKED = 1;

    public AUCheckIcon(Context context) {
        super(context);
    }

    public AUCheckIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AUCheckIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getIconState() {
        return isChecked() ? STATE_CHECKED : STATE_UNCHECKED;
    }
}
