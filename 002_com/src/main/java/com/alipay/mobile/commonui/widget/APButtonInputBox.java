package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Input box with one more image button at its end (e.g. to pick a contact), its word beside it.
 */
public class APButtonInputBox extends APInputBox {

    private final APImageButton mLastImgButton;
    private APTextView mLastWord;
    private LinearLayout mLastEnd;

    public APButtonInputBox(Context context) {
        this(context, null);
    }

    public APButtonInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button shows a placeholder (blue, deep blue while pressed) and, beside it, its word
        // (its content description). Once the button has a listener, the end takes the touches and
        // clicks the button, which shows the end's state.
        mLastImgButton = new APImageButton(context) {
            @Override
            public void setContentDescription(CharSequence description) {
                super.setContentDescription(description);
                if (mLastWord != null) {
                    mLastWord.setText(description);
                }
            }

            @Override
            public void setOnClickListener(View.OnClickListener listener) {
                super.setOnClickListener(listener);
                setClickable(false);
                if (mLastEnd != null) {
                    mLastEnd.setClickable(listener != null);
                }
            }
        };
        mLastImgButton.setClickable(false);
        mLastImgButton.setDuplicateParentStateEnabled(true);
        mLastImgButton.setBackgroundColor(Color.TRANSPARENT);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        StateListDrawable art = new StateListDrawable();
        art.addState(new int[]{android.R.attr.state_pressed}, oval(0xFF0B5E9B, size / 2));
        art.addState(new int[0], oval(0xFF108EE9, size / 2));
        mLastImgButton.setImageDrawable(art);
        LinearLayout end = new LinearLayout(context);
        end.setGravity(Gravity.CENTER_VERTICAL);
        end.addView(mLastImgButton, new LayoutParams(size, size));
        mLastWord = new APTextView(context);
        mLastWord.setTextColor(0xFF108EE9);
        end.addView(mLastWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastImgButton.isEnabled()) {
                    mLastImgButton.performClick();
                }
            }
        });
        end.setClickable(false);
        mLastEnd = end;
        addView(end, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private static GradientDrawable oval(int color, int size) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        oval.setSize(size, size);
        return oval;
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
