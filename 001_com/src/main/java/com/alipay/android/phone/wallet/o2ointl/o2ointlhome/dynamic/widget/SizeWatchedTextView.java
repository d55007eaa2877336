/*
 * A TextView that tells one optional listener when its size changes. onMeasure records the
 * measured size, lets the superclass measure, and calls the listener only if width or height
 * differs. setVisibility also reports a change into GONE. The listener sits in a single field, so
 * a new one replaces the old, and null stops both reports.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class SizeWatchedTextView extends TextView {

    private SizeChangedListener mListener;

    public SizeWatchedTextView(Context context) {
        super(context);
    }

    public SizeWatchedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeWatchedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Left over from the previous pass. It is zero before the first measure, so the first
        // non-zero result is reported as growing from 0x0.
        int oldWidth = getMeasuredWidth();
        int oldHeight = getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mListener != null) {
            int newWidth = getMeasuredWidth();
            int newHeight = getMeasuredHeight();
            // Example: 0x0 then 200x40 gives onSizeChanged(0, 0, 200, 40); a later pass that is
            // again 200x40 reports nothing.
            if (oldWidth != newWidth || oldHeight != newHeight) {
                mListener.onSizeChanged(oldWidth, oldHeight, newWidth, newHeight);
            }
        }
    }

    public void setSizeChangedListener(SizeChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Read before the change, so a repeated GONE, or going from GONE to VISIBLE, sends no
        // report.
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);

        // Becoming GONE is reported as a shrink to zero size
        if(mListener != null && oldVisibility != View.GONE && visibility == View.GONE) {
            // setVisibility does not re-measure, so these values still come from the last measure
            // pass.
            mListener.onSizeChanged(getMeasuredWidth(), getMeasuredHeight(), 0, 0);
        }
    }

    public interface SizeChangedListener {
        void onSizeChanged(int oldWidth, int oldHeight, int newWidth, int newHeight);
    }
}
