package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

/**
 * Use width set in the xml, set height by ratio
 */
public class DynamicRatioImageView extends ImageView {
    /**
     * ratio = image height/width
     */
    private float ratio = 0.0f;
    /**
     * Width cap in px derived from the column attributes; 0 means no cap.
     */
    private int   maxWidth = 0;

    public DynamicRatioImageView(Context context) {
        super(context);
        this.applyAttributes(null);
    }

    public DynamicRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(attrs);
    }

    public DynamicRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyAttributes(attrs);
    }

    /**
     * Indexes follow the DynamicRatioImageView styleable array. Example: a 1080 px screen, 10 dp
     * spacing at density 3 (30 px) and 2 columns give maxWidth (1080 - 30) / 2 = 525.
     */
    private void applyAttributes(AttributeSet attrs) {
        Context context = this.getContext();
        if (attrs != null && context != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.DynamicRatioImageView);
            if (a != null) {
                this.ratio = a.getFloat(2, 0.0f);
                int columnCount = a.getInt(0,0);
                if (columnCount > 0) {
                    int spaceBetweenColumn = a.getInt(1, 0);
                    // Only a positive spacing is converted from dp; zero or less is used as-is.
                    if (spaceBetweenColumn > 0) {
                        spaceBetweenColumn = CommonUtils.dp2Px(spaceBetweenColumn);
                    }
                    int screenWidth = CommonUtils.getScreenWidth();
                    this.maxWidth = (screenWidth - spaceBetweenColumn)/columnCount;
                }
                a.recycle();
            }
        }
    }

    /**
     * Utility to reconcile a desired size and state, with constraints imposed
     * by a MeasureSpec. Will take the desired size, unless a different size
     * is imposed by the constraints. The returned value is a compound integer,
     * with the resolved size in the {@link #MEASURED_SIZE_MASK} bits and
     * optionally the bit {@link #MEASURED_STATE_TOO_SMALL} set if the resulting
     * size is smaller than the size the view wants to be.
     *
     * @param size How big the view wants to be
     * @param measureSpec Constraints imposed by the parent
     * @return Size information bit mask as defined by
     * {@link #MEASURED_SIZE_MASK} and {@link #MEASURED_STATE_TOO_SMALL}.
     */
    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        // Same rule as View.resolveSizeAndState. EXACTLY takes the spec size. AT_MOST takes the
        // smaller of the two and sets MEASURED_STATE_TOO_SMALL when the spec is smaller.
        // UNSPECIFIED keeps the desired size.
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize =  MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | MEASURED_STATE_TOO_SMALL;
                } else {
                    result = size;
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        // Only the state bits of the child state are merged into the result.
        return result | (childMeasuredState&MEASURED_STATE_MASK);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        // Ratio scaling applies only with a positive ratio and a bounded width mode. Otherwise
        // ImageView measures normally.
        if (this.ratio > 0.0f
                && (widthSpecMode == MeasureSpec.AT_MOST
                || widthSpecMode == MeasureSpec.EXACTLY)) {

            int widthPadding = this.getPaddingLeft() + this.getPaddingRight();
            int heightPadding = this.getPaddingTop() + this.getPaddingBottom();
            // The desired width is the spec size, so the view takes the whole width it is given.
            int width = resolveSizeAndState(MeasureSpec.getSize(widthMeasureSpec),widthMeasureSpec,0);
            int height = 0;
            // A width above maxWidth keeps its measured value, but the height comes from maxWidth
            // with no padding subtracted. For example, maxWidth 525 and ratio 0.5 give 262 plus
            // vertical padding. Otherwise the content width is scaled.
            if (this.maxWidth > 0 && width > this.maxWidth) {
                height = (int) ((this.maxWidth*this.ratio)) + heightPadding;
            } else {
                height = (int) ((width-widthPadding)*this.ratio) + heightPadding;
            }
            this.setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
