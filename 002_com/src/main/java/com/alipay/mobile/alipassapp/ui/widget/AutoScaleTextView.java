/*
 * Shrinks text so it fits the view's width. The text size present when the constructor finishes is
 * the upper bound, and a minimum from attributes (default 12dp) is the lower bound. Every width
 * change and text change runs a binary search with a private Paint copy, then applies the chosen
 * size in pixels.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.commonui.widget.APTextView;

public class AutoScaleTextView extends APTextView {
    /**
     * Scratch paint for measuring candidate sizes, so the view's own paint keeps its size until
     * the final setTextSize.
     */
    private final Paint measurePaint;
    private float minTextSize = defaultMinTextSize;
    private float maxTextSize;
    /**
     * Static, so it is computed once when the class loads, using the application context rather
     * than the view's context.
     */
    private static final float defaultMinTextSize = DimenUtils.dpToPx(PassUtils.getApplication(), 12);

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        measurePaint = new Paint();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.alipass);
        if (a != null) {
            minTextSize = a.getDimension(9, defaultMinTextSize);
            a.recycle();
        }

        // Captured once here. Later setTextSize calls from fitTextSize do not move this upper
        // bound.
        maxTextSize = getTextSize();
    }

    private void fitTextSize(String text, int displayWidth) {
        // A zero width, as before the first layout, or empty text leaves the current size
        // unchanged and never touches measurePaint.
        if (displayWidth <= 0 || TextUtils.isEmpty(text)) {
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int availableWidth = displayWidth - paddingLeft - paddingRight;

        measurePaint.set(getPaint());

        float lo = minTextSize;
        float hi = maxTextSize;
        // Each pass halves the range until it is 0.5px or less. Example: min 36 and max 48 with
        // text that always fits gives lo 42, 45, 46.5, 47.25, 47.625, so 47.625 is applied. If
        // nothing fits, lo stays at the minimum.
        while (hi - lo > 0.5f) {
            float size = (lo + hi) / 2;
            measurePaint.setTextSize(size);

            // A width equal to the available space counts as too wide, so lo only moves
            // to sizes that measured narrower.
            if (measurePaint.measureText(text) >= availableWidth) {
                hi = size;
            } else {
                lo = size;
            }
        }

        // Use lower text size
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            fitTextSize(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        fitTextSize(text.toString(), getWidth());
    }

    /**
     * Only stores the bound. It is used at the next width or text change, and no refit runs here.
     */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }
}
