package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Input box with one more image button at its end (e.g. to pick a contact).
 */
public class APButtonInputBox extends APInputBox {

    private final APImageButton mLastImgButton;

    public APButtonInputBox(Context context) {
        this(context, null);
    }

    public APButtonInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLastImgButton = new APImageButton(context);
        mLastImgButton.setBackgroundColor(Color.TRANSPARENT);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        addView(mLastImgButton, new LayoutParams(size, size));
    }

    public APImageButton getLastImgButton() {
        return mLastImgButton;
    }

    public void setLastImgButtonClickListener(View.OnClickListener listener) {
        mLastImgButton.setOnClickListener(listener);
    }

    /**
     * Longest text the input takes.
     */
    public void setLength(int length) {
        getEtContent().setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
