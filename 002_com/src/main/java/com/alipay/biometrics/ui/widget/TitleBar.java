/*
 * Title bar of the face screens: a back button on the left and a sound button on the right.
 */
package com.alipay.biometrics.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout {
    private final Button backButton;
    private final Button soundButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new Button(context);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        soundButton = new Button(context);
        addView(soundButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setBackButtonListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * visibility is one of View.VISIBLE, INVISIBLE or GONE.
     */
    public void setSoundButton(int visibility) {
        soundButton.setVisibility(visibility);
    }
}
