package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

/**
 * Table row of a bank card: the bank's image at the left and up to four left text lines (name,
 * card number, limits ...), with the arrow at the right.
 */
public class APBankCardListItemView extends APAbsTableView {

    private APTextView mLeftTextView4;

    public APBankCardListItemView(Context context) {
        this(context, null);
    }

    public APBankCardListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public APBankCardListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLeftTextView4 = new APTextView(context);
        mLeftTextView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mLeftTextView4.setTextColor(0xFF999999);
        mLeftTextView4.setVisibility(GONE);
        ((ViewGroup) mLeftTextView3.getParent()).addView(mLeftTextView4);
    }

    /**
     * Fourth left line; null hides it.
     */
    public void setLeftText4(String text) {
        mLeftTextView4.setText(text);
        mLeftTextView4.setVisibility(text == null ? GONE : VISIBLE);
    }

    public void setArrowGone() {
        setArrowImageVisibility(GONE);
    }
}
