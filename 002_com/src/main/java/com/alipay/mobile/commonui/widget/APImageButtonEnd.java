package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An image button with its word beside it, in an end that takes the touches and clicks the button,
 * which shows the end's state (pressed). The end comes and goes with the button and takes the
 * touches once the button has a listener; the word shows the button's content description.
 */
public class APImageButtonEnd extends LinearLayout {

    private final APTextView mWord;
    private final APImageButton mButton;

    /**
     * The button takes this width and height (pixels or a LayoutParams constant).
     */
    public APImageButtonEnd(Context context, int width, int height) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mWord = new APTextView(context);
        mButton = new APImageButton(context) {
            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                APImageButtonEnd.this.setVisibility(visibility);
            }

            @Override
            public void setContentDescription(CharSequence description) {
                super.setContentDescription(description);
                mWord.setText(description);
            }

            @Override
            public void setOnClickListener(View.OnClickListener listener) {
                super.setOnClickListener(listener);
                setClickable(false);
                APImageButtonEnd.this.setClickable(listener != null);
            }
        };
        mButton.setClickable(false);
        mButton.setDuplicateParentStateEnabled(true);
        mButton.setBackgroundColor(Color.TRANSPARENT);
        addView(mButton, new LayoutParams(width, height));
        addView(mWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButton.isEnabled()) {
                    mButton.performClick();
                }
            }
        });
        setClickable(false);
    }

    public APImageButton getButton() {
        return mButton;
    }

    public APTextView getWord() {
        return mWord;
    }

    /**
     * Shows a placeholder in the button: a blue circle of this size, deep blue while pressed.
     */
    public void showPlaceholder(int size) {
        StateListDrawable art = new StateListDrawable();
        art.addState(new int[]{android.R.attr.state_pressed}, oval(0xFF0B5E9B, size));
        art.addState(new int[0], oval(0xFF108EE9, size));
        mButton.setImageDrawable(art);
    }

    private static GradientDrawable oval(int color, int size) {
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(color);
        oval.setSize(size, size);
        return oval;
    }
}
