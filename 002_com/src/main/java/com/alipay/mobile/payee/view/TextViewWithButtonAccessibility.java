/*
 * Text view that tells accessibility services it is a Button, so screen readers announce it as a
 * button while it still draws as text.
 */
package com.alipay.mobile.payee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.alipay.mobile.antui.basic.AUTextView;

public class TextViewWithButtonAccessibility extends AUTextView {
    public TextViewWithButtonAccessibility(Context context) {
        super(context);
    }

    public TextViewWithButtonAccessibility(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithButtonAccessibility(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the reported class name changes; drawing and click handling are inherited unchanged.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }
}
