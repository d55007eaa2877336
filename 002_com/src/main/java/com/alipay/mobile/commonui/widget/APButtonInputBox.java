package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Input box with one more image button at its end (e.g. to pick a contact), its word beside it.
 */
public class APButtonInputBox extends APInputBox {

    private final APImageButton mLastImgButton;

    public APButtonInputBox(Context context) {
        this(context, null);
    }

    public APButtonInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button shows a placeholder and, beside it, its word (its content description); once it
        // has a listener, its end takes the touches and clicks it.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        APImageButtonEnd end = new APImageButtonEnd(context, size, size);
        end.showPlaceholder(size / 2);
        end.getWord().setTextColor(0xFF108EE9);
        mLastImgButton = end.getButton();
        addView(end, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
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
