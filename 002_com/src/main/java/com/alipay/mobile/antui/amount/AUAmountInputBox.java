package com.alipay.mobile.antui.amount;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.antui.basic.AUEditText;

/**
 * Box for typing a money amount: a title, the amount field behind a currency sign with a divider
 * under it, and a foot line for hints (limits, fees).
 */
public class AUAmountInputBox extends LinearLayout {

    /**
     * The row holding the currency sign and the amount field, with its divider below.
     */
    public static class AmountEditLayout extends LinearLayout {
        private final View divider;

        AmountEditLayout(Context context, TextView currency, AUEditText editText) {
            super(context);
            setOrientation(VERTICAL);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.addView(currency, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            divider = new View(context);
            divider.setBackgroundColor(0xFFE5E5E5);
            addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }

        public void setDividerVisible(boolean visible) {
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private TextView titleView;
    private AUEditText editText;
    private AmountEditLayout editLayout;
    private TextView footView;

    public AUAmountInputBox(Context context) {
        super(context);
        init(context);
    }

    public AUAmountInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        int padding = dp(context, 16);
        setPadding(padding, padding, padding, 0);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView currency = new TextView(context);
        currency.setText("¥");
        currency.setTextColor(Color.BLACK);
        currency.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        editText = new AUEditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        editLayout = new AmountEditLayout(context, currency, editText);
        addView(editLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView = new TextView(context);
        footView.setTextColor(0xFF999999);
        footView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footView.setPadding(0, dp(context, 8), 0, dp(context, 8));
        addView(footView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public TextView getTitleView() {
        return titleView;
    }

    public AUEditText getEditText() {
        return editText;
    }

    public AmountEditLayout getEditLayout() {
        return editLayout;
    }

    public TextView getFootView() {
        return footView;
    }
}
