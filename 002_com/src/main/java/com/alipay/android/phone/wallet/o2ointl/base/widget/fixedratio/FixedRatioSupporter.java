/*
 * Holds a fixed aspect ratio for one view and applies it during measuring. A host view forwards
 * onMeasure and setVisibility here. When the ratio is on, measureView turns the one non-exact
 * dimension into an exact size derived from the exact one, then calls back through ViewSupporter
 * so the host's superclass measures with the new specs. A SizeChangedListener, when set, hears of
 * measured size changes and of the view being hidden. Every way of setting a ratio ends in
 * setRatio(float, float).
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.MeasureSpec;

import com.alipay.android.phone.wallet.o2ointl.base.widget.SizeChangedListener;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * fixedratio support.
 *
 */
public class FixedRatioSupporter {

    private View view;

    private ViewSupporter viewSupporter;

    /**
     * fixed aspect ratio, default 0: auto
     */
    private float aspectRatio;

    /**
     * fixed aspect ratio enabled
     */
    private boolean fixedRatioEnabled;

    /**
     * Optional. When it is null, measureView and setVisibility skip all reporting.
     */
    private SizeChangedListener sizeChangedListener;

    public FixedRatioSupporter(View view, ViewSupporter viewSupporter) {
        super();
        this.view = view;
        this.viewSupporter = viewSupporter;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    /**
     * Returns early on null attrs and keeps whatever ratio was set before. ratioAttrId is a
     * position in the styleable array, not an attribute id.
     */
    public void initAttrs(Context context, AttributeSet attrs, int[] styleable,
                          int ratioAttrId) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, styleable);
        // init ratio
        setRatio(a.getString(ratioAttrId));
        a.recycle();
    }

    public boolean isFixedRatioEnabled() {
        return fixedRatioEnabled;
    }

    public void measureView(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode;
        int widthSize;
        int heightMode;
        int heightSize;

        // Captured before measuring so the listener gets the sizes from the previous pass as the
        // old ones.
        int oldWidth = view.getMeasuredWidth();
        int oldHeight = view.getMeasuredHeight();

        if (fixedRatioEnabled) {
            widthMode = MeasureSpec.getMode(widthMeasureSpec);
            heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // Example: a ratio of 1.5 (3:2) with an exact width of 300 gives a height of 200. If
            // the height spec is AT_MOST 150, the height is cut to 150 and the ratio is not kept.
            // When both dimensions are exact, or neither is, the specs pass through unchanged.
            if ((widthMode == MeasureSpec.EXACTLY) && (heightMode != MeasureSpec.EXACTLY)) {
                widthSize = MeasureSpec.getSize(widthMeasureSpec);
                heightSize = (int) (widthSize / aspectRatio);
                if (heightMode == MeasureSpec.AT_MOST) {
                    heightSize = Math.min(heightSize, MeasureSpec.getSize(heightMeasureSpec));
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            } else if ((heightMode == MeasureSpec.EXACTLY) && (widthMode != MeasureSpec.EXACTLY)) {
                heightSize = MeasureSpec.getSize(heightMeasureSpec);
                widthSize = (int) (heightSize * aspectRatio);
                if (widthMode == MeasureSpec.AT_MOST) {
                    widthSize = Math.min(widthSize, MeasureSpec.getSize(widthMeasureSpec));
                }
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            }
        }
        viewSupporter.viewOnMeasure(widthMeasureSpec, heightMeasureSpec);

        if (sizeChangedListener != null) {
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            if ((width != oldWidth) || (height != oldHeight)) {
                sizeChangedListener.onSizeChanged(view, width, height, oldWidth, oldHeight);
            }
        }
    }

    public void setRatio(float ratio) {
        setRatio(ratio, 1f);
    }

    /**
     * Negative parts are clamped to zero, and the ratio is on only when both parts are positive.
     * For example, (16, 9) gives about 1.78, while (4, 0) or (-1, 2) turns the ratio off and
     * stores 0.
     */
    public void setRatio(float ratioWidth, float ratioHeight) {
        ratioWidth = Math.max(ratioWidth, 0f);
        ratioHeight = Math.max(ratioHeight, 0f);
        fixedRatioEnabled = (ratioWidth > 0f && ratioHeight > 0f);
        float newRatio = 0f;
        if (fixedRatioEnabled) {
            newRatio = ratioWidth / ratioHeight;
        }
        // Layout is requested only when the stored ratio actually changes, so applying the same
        // value again does nothing.
        if (newRatio != aspectRatio) {
            aspectRatio = newRatio;

            view.requestLayout();
        }
    }

    /**
     * format: w:h
     *
     * @param ratio
     */
    public void setRatio(String ratio) {
        if (TextUtils.isEmpty(ratio)) {
            setRatio(0f, 0f);
        } else {
            ratio = ratio.trim();
            String[] ratios = ratio.split(":");
            if (ratios.length < 2) {
                setRatio(0f, 0f);
            } else {
                try {
                    float ratioWidth = Float.parseFloat(ratios[0]);
                    float ratioHeight = Float.parseFloat(ratios[1]);
                    setRatio(ratioWidth, ratioHeight);
                } catch (Exception e) {
                    LogCatLog.e("FixedRatioSupporter", e);
                    setRatio(0f, 0f);
                }
            }
        }
    }

    public void setSizeChangedListener(SizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

    /**
     * The host calls this before its visibility changes. Only a move from a non-GONE state to GONE
     * is reported, with the current measured size as the new size and 0, 0 as the old one.
     */
    public void setVisibility(int visibility) {
        int curVisibility = view.getVisibility();
        if ((sizeChangedListener != null) && (curVisibility != View.GONE)
                && (visibility == View.GONE)) {
            sizeChangedListener.onSizeChanged(view, view.getMeasuredWidth(),
                    view.getMeasuredHeight(), 0, 0);
        }
    }

    /**
     * Implemented by the host view so the supporter can reach the superclass measure and
     * visibility methods that the host's overrides would otherwise intercept.
     */
    public interface ViewSupporter {

        public FixedRatioSupporter getFixedRatioSupporter();

        public void viewOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

        public void viewSetVisibility(int visibility);

    }
}
