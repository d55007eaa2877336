/*
 * An image view that shows one of three popularity images chosen by setLevel. The image set is
 * picked by a style read once from the config service and cached in the static STYLE. onMeasure
 * sizes the view from the image's intrinsic height and keeps its width-to-height ratio. An invalid
 * level measures 0 by 0. Drawables load at construction, so a style change later reaches only
 * views built afterwards.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.base.config.ConfigService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class O2OPopValueView extends ImageView {
    /**
     * Index i holds the image for level i + 1.
     */
    private Drawable[] levelDrawables = new Drawable[3];
    private int level = 0;
    public static final String CONFIG_KEY = "O2O_POPULAR_VALUE_STYLE_SWITCH";
    private static final String logTag = O2OPopValueView.class.getSimpleName();
    public static final int STYLE_FLAMES = 1;
    public static final int STYLE_LEVEL = 2;
    /**
     * Integer.MIN_VALUE means the style hasn't been read yet; getStyle fills it on first use.
     */
    public static int STYLE = Integer.MIN_VALUE;

    public O2OPopValueView(Context context) {
        super(context);
        this.initDrawables();
    }

    public O2OPopValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public O2OPopValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.O2OPopValueView);
        // Reads the first attribute of the styleable; the default 0 is an invalid level and
        // measures the view as 0 by 0.
        int level = typedArray.getInt(0, 0);
        typedArray.recycle();
        // The drawables must exist before setLevel indexes them.
        this.initDrawables();
        this.setLevel(level);
    }

    private void initDrawables() {
        this.setScaleType(ScaleType.FIT_XY);
        // The two styles differ only in the images for levels 1 and 2; level 3 uses pop_level_3_3
        // in both.
        if(getStyle() == 1) {
            this.levelDrawables[0] = this.getResources().getDrawable(R.drawable.pop_level_1);
            this.levelDrawables[1] = this.getResources().getDrawable(R.drawable.pop_level_2);
            this.levelDrawables[2] = this.getResources().getDrawable(R.drawable.pop_level_3_3);
        } else {
            this.levelDrawables[0] = this.getResources().getDrawable(R.drawable.pop_level_3_1);
            this.levelDrawables[1] = this.getResources().getDrawable(R.drawable.pop_level_3_2);
            this.levelDrawables[2] = this.getResources().getDrawable(R.drawable.pop_level_3_3);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int bestWidth = 0;
        int bestHeight = 0;
        float whRate = 0.0F;
        // The parent's measure runs first; setMeasuredDimension below replaces its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(levelValid(this.level)) {
            Drawable drawable = this.levelDrawables[this.level - 1];
            whRate = 1.0F * (float)drawable.getIntrinsicWidth() / (float)drawable.getIntrinsicHeight();
            int paddingLeft = this.getPaddingLeft();
            int paddingRight = this.getPaddingRight();
            int paddingTop = this.getPaddingTop();
            int paddingBottom = this.getPaddingBottom();
            // The mask strips the too-small state bit that resolveSize may add.
            bestHeight = resolveSize(paddingTop + paddingBottom + drawable.getIntrinsicHeight(),
                    heightMeasureSpec) & MEASURED_SIZE_MASK;
            // The image area height is bestHeight minus top and bottom padding, and the width
            // follows the image ratio plus side padding. Example: a 60x20 image, 2 padding all
            // round and an EXACTLY spec of 24 give ratio 3, inner height 20 and width 60 + 4 = 64.
            int horizatalPadding = paddingTop + paddingBottom;
            bestWidth = Math.round(whRate * (float)(bestHeight - horizatalPadding)) + paddingLeft + paddingRight;
        }

        this.setMeasuredDimension(bestWidth, bestHeight);
    }

    /**
     * Levels 1 to 3 show image level - 1. Any other level keeps the old image but forces a new
     * measure, which gives 0 by 0.
     */
    public void setLevel(int level) {
        this.level = level;
        if(levelValid(this.level)) {
            this.setImageDrawable(this.levelDrawables[this.level - 1]);
        } else {
            this.requestLayout();
            this.invalidate();
        }

    }

    public static boolean levelValid(int level) {
        return level > 0 && level <= 3;
    }

    /**
     * Works like View.resolveSizeAndState without child state. AT_MOST (-2147483648) caps the size
     * at the spec and adds MEASURED_STATE_TOO_SMALL (16777216) when the wanted size is larger.
     * EXACTLY (1073741824) returns the spec size. UNSPECIFIED returns the wanted size. Example:
     * wanting 50 under AT_MOST 40 gives 40 with the too-small bit.
     */
    public static int resolveSize(int size, int measureSpec) {
        int result = size;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch(specMode) {
        case -2147483648:
            if(specSize < size) {
                result = specSize | 16777216;
            } else {
                result = size;
            }
            break;
        case 0:
        default:
            result = size;
            break;
        case 1073741824:
            result = specSize;
        }

        return result;
    }

    /**
     * Reads config only while STYLE is unset; later calls return the cached value.
     */
    public static int getStyle() {
        if(STYLE == Integer.MIN_VALUE) {
            STYLE = getConfigStyle();
        }

        return STYLE;
    }

    /**
     * Defaults to STYLE_FLAMES (1). It returns STYLE_LEVEL (2) only when the config service
     * exists, its value parses as a JSON object and the switch field is true. A missing service, a
     * missing or false switch, or a parse error keeps 1. Parse errors are logged, not thrown.
     */
    public static synchronized int getConfigStyle() {
        int style = 1;
        ConfigService configService = (ConfigService)AlipayUtils.getExtServiceByInterface
                (ConfigService.class);
        if(configService != null) {
            JSONObject expResult = null;

            try {
                expResult = JSON.parseObject(configService.getConfig("O2O_POPULAR_VALUE_STYLE_SWITCH"));
            } catch (Exception e) {
                O2OLog.getInstance().error(logTag, e);
            }

            if(expResult != null && expResult.getBoolean("switch") != null && expResult.getBoolean
                    ("switch")) {
                style = 2;
            }
        }

        return style;
    }
}
