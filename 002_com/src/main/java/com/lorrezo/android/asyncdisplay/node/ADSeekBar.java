/*
 * Seek bar node that forwards progress changes and touch-tracking start and stop to one optional
 * listener. Each hook first runs the base class behavior, so the listener sees state that is
 * already updated.
 */
package com.lorrezo.android.asyncdisplay.node;

import android.content.Context;
import android.util.AttributeSet;

public class ADSeekBar extends ADAbsSeekBar {
    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    public ADSeekBar(Context context) {
        this(context, null);
    }

    public ADSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public ADSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void onProgressRefresh(float scale, boolean fromUser) {
        super.onProgressRefresh(scale, fromUser);
        if (mOnSeekBarChangeListener != null) {
            // The listener gets the progress value from getProgress() after the base refresh; the
            // scale argument is not passed on.
            mOnSeekBarChangeListener.onProgressChanged(this, getProgress(), fromUser);
        }
    }

    @Override
    void onStartTrackingTouch() {
        super.onStartTrackingTouch();
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    @Override
    void onStopTrackingTouch() {
        super.onStopTrackingTouch();
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    /**
     * Only one listener is held; passing null stops all callbacks.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        mOnSeekBarChangeListener = onSeekBarChangeListener;
    }

    /**
     * Callbacks receive this node together with the progress and whether the change came from the
     * user.
     */
    public interface OnSeekBarChangeListener {
        public void onProgressChanged(ADSeekBar seekBar, int progress, boolean fromUser);

        public void onStartTrackingTouch(ADSeekBar seekBar);

        void onStopTrackingTouch(ADSeekBar seekBar);
    }
}
