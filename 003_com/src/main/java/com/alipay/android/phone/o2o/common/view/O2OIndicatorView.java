/*
 * Shows a horizontal row of round dots, one ImageView per item, with one dot drawn in the selected
 * style. setCount builds or rebuilds the dots and stores the selected index, and setSelection then
 * moves the highlight between the existing dots. The color, size and interval setters only store
 * values, which take effect the next time setCount or renderIndicator recreates the two shared
 * drawables.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

public class O2OIndicatorView extends LinearLayout {
    private int mNormalColor = 0xffcccccc; // 普通状态下颜色

    private int mSelectColor = 0xff808080; //选中状态下颜色

    private float mNormalSize = 5.5f; // 普通状态下尺寸

    private float mSelectSize = 5.5f;// 选中状态下尺寸

    private float mIndicatorInterval = 8.33f; // 指示器间隔

    /**
     * -1 means no dot is highlighted; any index outside 0..count-1 passed to setCount has the same
     * effect.
     */
    private int mSelectedIndex = -1; // 当前选中下标

    /**
     * A single instance shared by every unselected dot; it is replaced whenever the dots are built
     * or re-rendered.
     */
    private Drawable mNormalDrawable; // 普通状态drawable

    private Drawable mSelectedDrawable; // 选中状态drawable

    /*
     * ========================================================
     * Constructors
     * ========================================================
     */

    public O2OIndicatorView(Context context) {
        super(context);
        initView();
    }

    public O2OIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 获取颜色圆圈的Drawable
     * @param color
     * @param radius
     * @return shape
     */
    private Drawable getIndicatorDrawable(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        shape.setUseLevel(false);
        // The radius argument becomes the full width and height after dp-to-pixel conversion, so
        // 5.5 gives a dot 5.5 dp across.
        shape.setSize(CommonUtils.dp2Px(radius), CommonUtils.dp2Px(radius));
        return shape;
    }

    /**
     * Discards all children and adds count new dots; a count of zero or less leaves the view
     * empty.
     */
    private void initIndicator(int count) {
        int interval = CommonUtils.dp2Px(mIndicatorInterval);
        mNormalDrawable = getIndicatorDrawable(mNormalColor, mNormalSize);
        mSelectedDrawable = getIndicatorDrawable(mSelectColor, mSelectSize);

        removeAllViews();
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            // Only dots after the first get a left margin, so the interval appears between dots
            // and never before the first one.
            if (i > 0) {
                layoutParams.setMargins(interval, 0, 0, 0);
            }
            ImageView indicator = new ImageView(getContext());

            if (i == mSelectedIndex) {
                indicator.setImageDrawable(mSelectedDrawable);
            } else {
                indicator.setImageDrawable(mNormalDrawable);
            }

            this.addView(indicator, i, layoutParams);
        }
    }

    private void initView() {
        mSelectedIndex = -1;
        setOrientation(HORIZONTAL);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Reuses the existing children, recreating the two drawables and resetting each margin and
     * image. It casts every child to ImageView with LinearLayout params, as initIndicator creates
     * them.
     */
    public void renderIndicator() {
        int interval = CommonUtils.dp2Px(mIndicatorInterval);
        mNormalDrawable = getIndicatorDrawable(mNormalColor, mNormalSize);
        mSelectedDrawable = getIndicatorDrawable(mSelectColor, mSelectSize);
        for (int i = 0; i < this.getChildCount(); i++) {
            ImageView indicator = (ImageView) this.getChildAt(i);
            if (i > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                layoutParams.setMargins(interval, 0, 0, 0);
                indicator.setLayoutParams(layoutParams);
            }

            if (i == mSelectedIndex) {
                indicator.setImageDrawable(mSelectedDrawable);
            } else {
                indicator.setImageDrawable(mNormalDrawable);
            }
        }
    }

    /**
     * Rebuilds only when the dot count changes; otherwise the existing views are re-rendered, so
     * setter changes show up either way.
     */
    public void setCount(int count, int index) {
        this.mSelectedIndex = index;
        if (count == this.getChildCount()) {
            renderIndicator();
        } else {
            initIndicator(count);
        }
    }

    public void setIndicatorColor(int normalColor, int selectedColor) {
        this.mNormalColor = normalColor;
        this.mSelectColor = selectedColor;
    }

    /**
     * Set indicator interval in dp.
     */
    public void setIndicatorInterval(float interval) {
        mIndicatorInterval = interval;
    }

    /**
     * Set indicator size in dp.
     */
    public void setIndicatorSize(float normalSize, float selectedSize) {
        mNormalSize = normalSize;
        mSelectSize = selectedSize;
    }

    /**
     * Ignores indices outside the current dots. getChildAt returns null for the initial -1, so the
     * first call only highlights the new dot, using the drawables from the last build or render.
     */
    public void setSelection(int index) {
        if (index < 0 || index >= this.getChildCount()) {
            return;
        }

        ImageView indicator = (ImageView) this.getChildAt(mSelectedIndex);
        if (indicator != null) {
            indicator.setImageDrawable(mNormalDrawable);
        }

        indicator = (ImageView) this.getChildAt(index);
        if (indicator != null) {
            indicator.setImageDrawable(mSelectedDrawable);
            mSelectedIndex = index;
        }
    }
}
