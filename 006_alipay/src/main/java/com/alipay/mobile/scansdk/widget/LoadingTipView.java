/*
 * Shows a text label followed by a trailing dot pattern that is redrawn every 300 ms through the
 * view's handler. The animation continues until stopLoading clears the flag and hides the view.
 */
package com.alipay.mobile.scansdk.widget;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoadingTipView extends TextView {
    /**
     * Every frame is three characters wide, so the label keeps the same length while the dots
     * cycle.
     */
    private String[] frames = {"   ", ".  ", ".. ", "..."};
    private boolean loading;

    public LoadingTipView(Context context) {
        this(context, null);
    }

    public LoadingTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading(final CharSequence text) {
        setVisibility(VISIBLE);
        loading = true;
        // The animation starts at index 3, so the first frame is "..." and the next one, 300 ms
        // later, is blank (4 % 4 = 0).
        showFrame(3, text);
    }

    private void showFrame(final int state, final CharSequence text) {
        if (loading && !TextUtils.isEmpty(text)) {
            String suffix = frames[state % frames.length];
            setText(text + suffix);
            // getHandler is null while the view is detached, so the current frame stays on screen
            // and nothing further is scheduled.
            Handler handler = getHandler();
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showFrame(state + 1, text);
                    }
                }, 300);
            }
        }
    }

    public void stopLoading() {
        setVisibility(INVISIBLE);
        // A frame that is already posted still runs once, but its loading check ends the chain.
        loading = false;
    }
}
