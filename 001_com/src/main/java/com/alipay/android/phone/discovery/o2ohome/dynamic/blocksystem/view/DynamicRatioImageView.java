/*
 * Sizes an image view so its height follows a fixed height-to-width ratio taken from XML
 * attributes. init reads the ratio and, when an item count is given, a per-item width cap computed
 * from the screen width. onMeasure then derives the height from the measured width, or from the
 * cap when the width exceeds it. Without a positive ratio, or with an unspecified width mode,
 * measurement falls back to ImageView's own.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

public class DynamicRatioImageView extends ImageView {

    /**
     * 高度比（高度/宽度）
     */
    private float heightRatio = 0;
    /**
     * 默认最大宽度的比例
     */
    private int maxWidthRatioSize = 0;

    public DynamicRatioImageView(Context context) {
        super(context);
        init(null);
    }

    public DynamicRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public DynamicRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        Context context = getContext();
        if (attrs != null && context != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DynamicRatioImageView);
            if (array != null) {
                // The ratio defaults to 0, which keeps onMeasure on the plain ImageView path.
                heightRatio = array.getFloat(2, 0);
                int number = array.getInt(0, 0);
                if (number > 0) {
                    int paddingDp = array.getInt(1, 0);
                    int paddingPx = paddingDp;
                    if (paddingDp > 0) {
                        paddingPx = CommonUtils.dp2Px(paddingDp);
                    }
                    // Splits the screen width, minus the padding converted from dp to px, into
                    // equal slots; e.g. a 1080 px screen, 30 px padding and 3 items give (1080 -
                    // 30) / 3 = 350. Integer division drops any remainder, and with no positive
                    // count the cap stays 0 and is ignored.
                    maxWidthRatioSize = (CommonUtils.getScreenWidth() - paddingPx) / number;
                }
                array.recycle();
            }
        }
    }

    public static int resolveSizeAndState(int size, int measureSpec, int childMeasuredState) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                if (specSize < size) {
                    result = specSize | 1 << 24;
                } else {
                    result = size;
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result | (childMeasuredState & (0xff << 24));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // 处理固定高度比例
        if (heightRatio > 0 && (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY)) {
            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            // Called with the spec's own size, so specSize < size can never hold here: AT_MOST and
            // EXACTLY both return the spec size unchanged.
            int widthSize = resolveSizeAndState(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec, 0);
            int measureHeight;
            // With ratio 0.5 and a 350 px cap, a 400 px width gives 175 px plus vertical padding
            // while the width stays 400; horizontal padding is not subtracted from the cap.
            if (maxWidthRatioSize > 0 && widthSize > maxWidthRatioSize) {
                measureHeight = (int) (maxWidthRatioSize * heightRatio) + paddingTop + paddingBottom;
            } else {
                // Content width times the ratio: 400 px with 10 px side padding and ratio 0.5
                // gives (400 - 20) * 0.5 = 190, plus top and bottom padding.
                measureHeight = (int) ((widthSize - paddingLeft - paddingRight) * heightRatio) + paddingTop + paddingBottom;
            }
            setMeasuredDimension(widthSize, measureHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
