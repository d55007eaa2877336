/*
 * Holds a flex length as a value plus a unit type: TYPE_DEFAULT values are dip, TYPE_PX values are
 * pixels and TYPE_PERCENT values are percentages. Auto and undefined are not separate types but
 * sentinel values stored with TYPE_DEFAULT, checked by exact float comparison in isAuto and
 * isUndefined.
 */
package com.lorrezo.android.mist.flex.node;

import com.lorrezo.android.mist.util.KbdLog;

public class FlexDimension implements Cloneable {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_PERCENT = 1;
    public static final int TYPE_PX = 2;

    public static final float AUTO_VALUE = 999998;
    public static final float UNDEFINED_VALUE = 999999;

    /**
     * 维度值、也可能是百分比数值
     */
    public float value;

    public int type;

    public FlexDimension(float v, int t) {
        this.value = v;
        this.type = t;
    }

    public static FlexDimension AUTO() {
        return new FlexDimension(AUTO_VALUE, TYPE_DEFAULT);
    }

    public static FlexDimension UNDEFINED() {
        return new FlexDimension(UNDEFINED_VALUE, TYPE_DEFAULT);
    }

    public static FlexDimension ZERO() {
        return new FlexDimension(0, TYPE_DEFAULT);
    }


    public static boolean isAuto(float value) {
        return Float.compare(value, 999998F) == 0;
    }

    public static boolean isUndefined(float value) {
        return Float.compare(value, 999999F) == 0;
    }

    /**
     * Returns null for a null array. Otherwise each element is cloned with Object.clone, a shallow
     * copy of value and type, and a failed clone leaves that slot null after logging.
     */
    public static FlexDimension[] cloneArray(FlexDimension[] border) {
        FlexDimension[] t = null;
        if (border == null) {
            return t;
        }

        t = new FlexDimension[border.length];
        for (int i = 0; i < border.length; i++) {
            try {
                t[i] = border[i].clone();
            } catch (CloneNotSupportedException e) {
                KbdLog.e("error occur while clone FlexDimension array:" + border[i], e);
            }
        }
        return t;
    }


    /**
     * Converts to dip. With density 2, a px value of 10 gives 5 and a default value of 10 gives
     * 10; percent and any other type give 0.
     */
    public float getDip(float density) {
        if (type == TYPE_DEFAULT) {
            return this.value;
        } else if (type == TYPE_PX) {
            return this.value / density;
        }
        return 0;
    }

    /**
     * Rounds to whole pixels. With density 1.5, a default value of 11 gives round(16.5) = 17, a px
     * value is only rounded, and percent gives 0.
     */
    public int getValuePx(float density) {
        int res = 0;
        if (type == TYPE_DEFAULT) {
            res = Math.round(this.value * density);
        } else if (type == TYPE_PX) {
            res = Math.round(this.value);
        }
        return res;
    }

    public boolean isZero() {
        return Float.compare(value, 0F) == 0;
    }

    @Override
    public FlexDimension clone() throws CloneNotSupportedException {
        return (FlexDimension) super.clone();
    }
}
