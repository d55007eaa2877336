package com.alipay.mobile.antui.amount;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.basic.AUEditText;

/**
 * An amount field behind a currency sign, in one row.
 */
public class AUAmountEditText extends LinearLayout {
    private AUEditText editText;

    public AUAmountEditText(Context context) {
        super(context);
        init(context);
    }

    public AUAmountEditText(Context context, AttributeSet attrs) {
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
        editText = new AUEditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
    }

    public AUEditText getEditText() {
        return editText;
    }
}
