package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.alipay.mobile.ui.R;

/**
 * A line with a text at the left and a text at the right. The children are built in code; the
 * TwoTextView attributes of a layout set their texts, colours and sizes.
 */
public class APTwoTextView extends RelativeLayout {

    private final APTextView mLeftTextView;
    private final APTextView mRightTextView;

    public APTwoTextView(Context context) {
        this(context, null);
    }

    public APTwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftTextView = new APTextView(context);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(mLeftTextView, leftParams);
        mRightTextView = new APTextView(context);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightTextView, rightParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TwoTextView);
        mLeftTextView.setText(a.getString(R.styleable.TwoTextView_ttLeftText));
        mLeftTextView.setTextColor(a.getColor(R.styleable.TwoTextView_ttLeftTextColor, 0xFF333333));
        if (a.hasValue(R.styleable.TwoTextView_ttLeftTextSize)) {
            mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TwoTextView_ttLeftTextSize, 0));
        }
        mRightTextView.setText(a.getString(R.styleable.TwoTextView_ttRightText));
        mRightTextView.setTextColor(a.getColor(R.styleable.TwoTextView_ttRightTextColor, 0xFF999999));
        if (a.hasValue(R.styleable.TwoTextView_ttRightTextSize)) {
            mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TwoTextView_ttRightTextSize, 0));
        }
        a.recycle();
    }

    public void setLeftText(String text) {
        mLeftTextView.setText(text);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
    }

    public void setRightTextColor(int color) {
        mRightTextView.setTextColor(color);
    }

    public APTextView getLeftTextView() {
        return mLeftTextView;
    }

    public APTextView getRightTextView() {
        return mRightTextView;
    }
}
