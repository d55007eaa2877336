/*
 * Shrinks its text so it fits the view's width. Whenever the width or the text changes, autoScale
 * searches between minTextSize and maxTextSize for the largest pixel size that fits. maxTextSize
 * is the initial size or the size last set through setTextSize(float). autoScale applies its
 * result with the two-argument setTextSize, so it never lowers that ceiling.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.AttrResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.Styleables;

public class AutoScaleTextView extends TextView {
    /**
     * Shared by all instances and 0 until a constructor reads the display metrics; setTextSize
     * uses it to turn sp into pixels.
     */
    private static float scaledDensity = 0.0f;
    private float maxTextSize;
    private float minTextSize;
    private Paint paint;
    private boolean textAutoScale;

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, AttrResources.autoScaleTextViewStyle);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.textAutoScale = true;
        this.paint = new Paint();
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.AutoScaleTextView, defStyle, 0);
        // The minimum is a dimension in pixels, or 8 if the attribute is unset.
        this.minTextSize = a.getDimension(0, 8.0f);
        a.recycle();
        this.maxTextSize = getTextSize();
        try {
            Resources r = getContext().getResources();
            r.getDisplayMetrics();
            scaledDensity = r.getDisplayMetrics().scaledDensity;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    // Binary search for the largest text size whose rendered width fits the view.
    private void autoScale(String str, int width) {
        if (width > 0 && str != null && str.length() != 0) {
            float left = this.minTextSize;
            float right = this.maxTextSize;
            int widthText = (width - getPaddingLeft()) - getPaddingRight();
            this.paint.set(getPaint());
            // Example: with min 8 and max 40 the range narrows from 32 through 16, 8, 4, 2 and 1
            // to 0.5 in six steps. left only moves to sizes whose width is below the available
            // room, so text that never fits stays at minTextSize. A min above the max skips the
            // loop and applies the min.
            while (right - left > 0.5f) {
                float size = (right + left) / 2.0f;
                this.paint.setTextSize(size);
                if (this.paint.measureText(str) >= widthText) {
                    right = size;
                } else {
                    left = size;
                }
            }
            // Unit 0 is pixels.
            setTextSize(0, left);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.textAutoScale && w != oldw) {
            autoScale(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        if (this.textAutoScale) {
            // Before layout, getWidth() is 0 and autoScale does nothing; onSizeChanged scales the
            // text once the width is known.
            autoScale(text.toString(), getWidth());
        }
    }

    public void setMinTextSize(float size) {
        this.minTextSize = size;
    }

    public void setTextAutoScale(boolean auto) {
        this.textAutoScale = auto;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        if (scaledDensity != 0.0f) {
            // Example: 16 sp at a scaledDensity of 3 gives a 48 px ceiling.
            this.maxTextSize = scaledDensity * size;
        } else {
            this.maxTextSize = getTextSize();
        }
    }
}
