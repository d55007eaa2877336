/*
 * A MistTextView built with the platform button style attribute, made clickable and
 * long-clickable, and reported to accessibility services as a Button.
 */
package com.lorrezo.android.mist.flex.node.button;

import android.content.Context;
import android.widget.Button;

import com.lorrezo.android.mist.flex.node.text.MistTextView;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Field;

public class MistButton extends MistTextView {

    static int sButtonStyle = 0;

    public MistButton(Context context) {
        super(context, null, getButtonStyle());

        setClickable(true);
        setLongClickable(true);
    }

    /**
     * Reads the internal attr id by reflection and caches it in sButtonStyle. If the lookup fails,
     * the value stays 0, so the lookup is tried again on every later call and the view is built
     * with style 0.
     */
    static int getButtonStyle() {
        if (sButtonStyle == 0) {
            try {
                Field field = Class.forName("com.android.internal.R$attr").getField("buttonStyle");
                sButtonStyle = field.getInt(null);
            } catch (Exception e) {
                KbdLog.e("error occur while find 'com.android.internal.R.attr.buttonStyle'", e);
                sButtonStyle = 0;
            }
        }
        return sButtonStyle;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return Button.class.getName();
    }
}
