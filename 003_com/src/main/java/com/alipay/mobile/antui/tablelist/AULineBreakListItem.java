package com.alipay.mobile.antui.tablelist;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.antui.basic.AUTextView;

/**
 * A table list row whose left and right texts wrap onto more lines instead of being cut: a label
 * at the left and its value at the right.
 */
public class AULineBreakListItem extends AUAbsListItem {

    private AUTextView mRightTextView;

    public AULineBreakListItem(Context context) {
        super(context);
        initRightView(context);
    }

    public AULineBreakListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRightView(context);
    }

    public AULineBreakListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRightView(context);
    }

    private void initRightView(Context context) {
        mLeftTextView.setSingleLine(false);
        mRightTextView = newText(context, 15, 0xFF999999);
        mRightTextView.setSingleLine(false);
        mRightTextView.setMaxWidth(dp(200));
        addRightView(mRightTextView);
    }

    public void setText(CharSequence leftText, CharSequence rightText) {
        mLeftTextView.setText(leftText);
        mRightTextView.setText(rightText);
    }

    public AUTextView getLeftText() {
        return mLeftTextView;
    }

    public AUTextView getRightText() {
        return mRightTextView;
    }
}
