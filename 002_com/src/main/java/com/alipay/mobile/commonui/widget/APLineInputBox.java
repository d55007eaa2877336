/*
 * Input box whose background is an underline drawable. It shows a colored line when the box gains
 * focus or its text becomes empty, and a plain line otherwise. The color comes from colorStyle,
 * read from the lineColorStyle attribute.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.ui.R;

/**
 * 带下划线的inputitem
 *
 */
public class APLineInputBox extends APButtonInputBox {

    /**
     * 1 selects the blue line and 2 the green one; any other value leaves the background unchanged
     * on focus or empty text.
     */
    private int colorStyle = 1;

    @Override
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ap_line_inputbox, this, true);
    }

    public APLineInputBox(Context context) {
        super(context);
    }

    public APLineInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.genericInputBox);
        colorStyle = a.getInt(R.styleable.genericInputBox_lineColorStyle, 1);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bgType = 5;
    }

    @Override
    public void setItemPositionStyle(int position) {
        // The group position is ignored; every position gets the same plain line.
        setBackgroundResource(R.drawable.input_box_line_normal);
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        super.onFocusChange(view, focus);
        if (focus) {
            if(colorStyle == 1) {
                setBackgroundResource(R.drawable.input_box_line_blue);
            } else if (colorStyle == 2) {
                setBackgroundResource(R.drawable.input_box_line_green);
            }
        } else {
            setBackgroundResource(R.drawable.input_box_line_normal);
        }
    }

    @Override
    protected void onInputTextStatusChanged(boolean focus, boolean emptyText) {
        super.onInputTextStatusChanged(focus, emptyText);
        if (emptyText) {
            if(colorStyle == 1) {
                setBackgroundResource(R.drawable.input_box_line_blue);
            } else if (colorStyle == 2) {
                setBackgroundResource(R.drawable.input_box_line_green);
            }
        } else {
            setBackgroundResource(R.drawable.input_box_line_normal);
        }
    }
}
