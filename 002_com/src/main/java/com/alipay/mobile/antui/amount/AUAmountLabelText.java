package com.alipay.mobile.antui.amount;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A fixed amount shown behind a currency sign, in one row.
 */
public class AUAmountLabelText extends LinearLayout {
    private TextView amountText;

    public AUAmountLabelText(Context context) {
        super(context);
        init(context);
    }

    public AUAmountLabelText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView currency = new TextView(context);
        currency.setText("¥");
        currency.setTextColor(Color.BLACK);
        currency.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        addView(currency, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        amountText = new TextView(context);
        amountText.setTextColor(Color.BLACK);
        amountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        addView(amountText, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TextView getAmountText() {
        return amountText;
    }
}
