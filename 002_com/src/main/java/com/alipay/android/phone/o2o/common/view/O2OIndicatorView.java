/*
 * Shows a horizontal row of dot ImageViews for a paged view. setCount rebuilds the dots when the
 * count changes, renderIndicator restyles the existing dots, and setSelection swaps the selected
 * drawable from one dot to another. The dot drawables are circles built from the colour and dp
 * size fields, and the spacing is a left margin on every dot after the first. The colour, size and
 * interval setters only store values, which show once setCount or renderIndicator runs.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;

/**
 * 滚动视图的对应的指示小圆点容器
 *
 */
public class O2OIndicatorView extends LinearLayout {
    /**
     * 原点间距离
     */
    private float      indicatorInterval = 8.33f;
    /**
     * 正常状态的小圆点对应的drawable
     */
    private Drawable   normalDrawable;
    /**
     * 选中状态的小圆点对应的drawable
     */
    private Drawable   selectedDrawable;
    /**
     * 正常小圆点颜色
     */
    private int        normalColor       = 0xffcccccc;
    /**
     * 正常小圆点直径
     */
    private float      normalSize        = 5.5f;
    /**
     * 选中状态的小圆点颜色
     */
    private int        selectedColor     = 0xff808080;
    /**
     * 选中状态的小圆点直径
     */
    private float      selectedSize      = 5.5f;
    /**
     * 当前选中项的索引
     */
    private int        selectedIndex     = -1;

    public O2OIndicatorView(Context paramContext) {
        super(paramContext);
        resetState();
    }

    public O2OIndicatorView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        resetState();
    }

    /**
     * 生成一个指定颜色，指定尺寸的圆形drawable
     */
    private static Drawable createDotDrawable(int color, float size) {
        GradientDrawable localGradientDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so with equal width and height the dot is a circle.
        localGradientDrawable.setShape(1);
        localGradientDrawable.setColor(color);// drawable显示颜色
        localGradientDrawable.setUseLevel(false);// 不使用Drawable的level信息
        // The dp size is converted to px and becomes the drawable's intrinsic size, which the
        // wrap_content ImageView uses.
        localGradientDrawable.setSize(CommonUtils.dp2Px(size), CommonUtils.dp2Px(size));
        return localGradientDrawable;
    }

    private void resetState() {
        // -1 means no dot is selected.
        selectedIndex = -1;
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    // 重新设置原点间的距离，刷新指示项所在容器中的元素
    public void renderIndicator() {
        // Rebuilds both drawables so that changed colours or sizes apply; every child is cast to
        // an ImageView with LinearLayout params.
        int interval = CommonUtils.dp2Px(indicatorInterval);
        normalDrawable = createDotDrawable(this.normalColor, this.normalSize);
        selectedDrawable = createDotDrawable(this.selectedColor, this.selectedSize);
        for (int i = 0; i < getChildCount(); i++) {
            ImageView normalImageView = (ImageView) getChildAt(i);
            // Only dots after the first get the left margin, so n dots have n-1 gaps.
            if (i > 0) { // 设置大于的小圆点的左边距
                LayoutParams layoutParams = (LayoutParams) normalImageView.getLayoutParams();
                layoutParams.setMargins(interval, 0, 0, 0);
                normalImageView.setLayoutParams(layoutParams);
            }
            if (i == selectedIndex) {
                normalImageView.setImageDrawable(selectedDrawable);
            } else {
                normalImageView.setImageDrawable(normalDrawable);
            }
        }
    }

    public void setCount(int count, int selectedIndex) {
        // selectedIndex may fall outside 0..count-1, and then no dot shows as selected.
        this.selectedIndex = selectedIndex;
        // When the count is unchanged, the existing views are restyled rather than recreated.
        if (count == getChildCount()) { // 指定容器中元素数目与新的一致
            renderIndicator();
        } else {
            int interval = CommonUtils.dp2Px(indicatorInterval);
            normalDrawable = createDotDrawable(this.normalColor, this.normalSize);
            selectedDrawable = createDotDrawable(this.selectedColor, this.selectedSize);
            removeAllViews();
            ImageView dot = null;
            // 重新填充ImageView
            for (int i = 0; i < count; i++) {
                LayoutParams layoutParams = new LayoutParams(-2, -2);
                // 16 is Gravity.CENTER_VERTICAL, which lines up dots of different sizes on the
                // row's centre.
                layoutParams.gravity = 16;
                if (i > 0)
                    layoutParams.setMargins(interval, 0, 0, 0);
                dot = new ImageView(getContext());
                if (i == this.selectedIndex) { // 当前选中项
                    dot.setImageDrawable(selectedDrawable);
                } else {
                    dot.setImageDrawable(normalDrawable);
                }
                addView(dot, i, layoutParams);
            }
        }

    }

    public void setIndicatorColor(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public void setIndicatorInterval(float interval) {
        indicatorInterval = interval;
    }

    public void setIndicatorSize(float normalSize, float selectedSize) {
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
    }

    public void setSelection(int index) {
        if (index >= 0 && index < getChildCount()) { // 至少一个小圆点
            // getChildAt returns null for -1 or any out-of-range index, so when there is no
            // previous selection this step is skipped.
            ImageView selectedImgView = (ImageView) getChildAt(selectedIndex);
            if (selectedImgView != null) // 原选中项恢复正常显示
                selectedImgView.setImageDrawable(normalDrawable);
            selectedImgView = (ImageView) getChildAt(index);
            // selectedIndex changes only when the new index maps to an existing child.
            if (selectedImgView != null) { // 新选中项
                selectedImgView.setImageDrawable(selectedDrawable);
                selectedIndex = index;
            }
        }
    }
}
