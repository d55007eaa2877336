package com.alipay.mobile.security.faceauth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.alipay.android.phone.mobilecommon.biometric.face.R;

/**
 * The title bar of the face screens: a close button (its word: Cancel) on the left and a sound switch
 * on the right.
 */
public class TitleBar extends FrameLayout {
    private final Button closeButton;
    private final ImageButton soundButton;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeButton = new Button(context);
        closeButton.setText(R.string.face_detect_dialog_btn_cancle_default);
        closeButton.setId(R.id.title_bar_back_button);
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL));
        soundButton = new ImageButton(context);
        soundButton.setId(R.id.title_bar_sound_button);
        addView(soundButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));
    }

    public void setBackButtonListener(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
    }

    public void setSoundButtonListener(View.OnClickListener listener) {
        soundButton.setOnClickListener(listener);
    }

    /**
     * Shows the sound switch as on or off.
     */
    public void enableSound(boolean enabled) {
        soundButton.setSelected(enabled);
    }

    /**
     * visibility is one of View.VISIBLE, INVISIBLE or GONE.
     */
    public void setSoundButtonVisible(int visibility) {
        soundButton.setVisibility(visibility);
    }

    public void setCloseButtonVisible(int visibility) {
        closeButton.setVisibility(visibility);
    }
}
