package com.alipay.mobile.common.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A number picker over a closed range whose entries are labelled by a NumberDisplayRenderer.
 */
public class APNumberPicker extends NumberPicker {

    /** Gives the text shown for one value of the picker. */
    public interface NumberDisplayRenderer {
        String render(int value);
    }

    public APNumberPicker(Context context) {
        super(context);
    }

    public APNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APNumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRenderer(final NumberDisplayRenderer renderer) {
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return renderer.render(value);
            }
        });
    }

    /** Limits the values to min..max, both included. */
    public void setNumberLimit(int min, int max) {
        setMinValue(min);
        setMaxValue(max);
    }

    public void setCurrentValue(int value) {
        setValue(value);
    }

    public int getSelectValue() {
        return getValue();
    }
}
