/*
 * Helpers for dynamic templates that turn strings from template data into Android values (colors,
 * color state lists and pixel sizes), read the screen size, and read typed values from fastjson
 * objects. Each parse or lookup catches its failure, logs it under TAG and hands back a default
 * instead of throwing. So callers get a usable value from null, missing or malformed input. Sizes
 * may end in "dp" or "px" or carry no unit; by default a unitless value other than 1 is halved and
 * then converted as dp.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 动态模板常用工具类
 */
public class DynamicUtils {
    public static final String _interfaceManager = "_interfaceManager";
    public static final String _dynamicTemplates = "_dynamicTemplates";

    /**
     * Log tag for every error this class logs.
     */
    private static final String TAG             = "DynamicUtils";

    /**
     * 设置控件的StateListColor
     * @param view 需要设置颜色的控件
     * @param colorResName 颜色变量名称
     * @param packageName 资源包名
     */
    public static void setStateColorByResName(TextView view, String colorResName, String packageName) {
        // A null view or an empty name returns at once and leaves the text color unchanged.
        if (view == null || TextUtils.isEmpty(colorResName)) {
            return;
        }
        try {
            Resources res = view.getResources();
            // getIdentifier returns 0 when no such color exists; getColorStateList(0) then throws
            // Resources.NotFoundException, which is caught and logged below.
            int resId = res.getIdentifier(colorResName, "color", packageName);
            ColorStateList colorStateList = res.getColorStateList(resId);
            view.setTextColor(colorStateList);
        } catch (Exception e) {
            LogCatLog.e(TAG, "Get StateListColor ERROR! colorResName=" + colorResName, e);
        }
    }

    /**
     * 将颜色字符串转换为int型
     * @param strColor 需要转换的string
     * @param defaultColor 转换失败时返回的默认颜色
     */
    public static int parseColor(String strColor, int defaultColor) {
        // The default is returned for null or empty text, and also for text Color.parseColor
        // rejects, such as "red1", for which it throws IllegalArgumentException.
        int color = defaultColor;
        if (!TextUtils.isEmpty(strColor)) {
            try {
                color = Color.parseColor(strColor);
            } catch (Exception e) {
                LogCatLog.e(TAG, "Color parse exception: " + strColor, e);
            }
        }
        return color;
    }

    /**
     * 将尺寸字符串转换为实际的像素值
     * @param strPixel 需要转换的string
     */
    public static int stringToPixel(String strPixel) {
        // Unitless values are halved and converted as dp here.
        return stringToPixel(strPixel, true);
    }

    /**
     * 将尺寸字符串转换为实际的像素值
     * @param strPixel 需要转换的string
     * @param enableSleek true时：无单位且不为1的数值取一半后按dp转换
     */
    public static int stringToPixel(String strPixel, boolean enableSleek) {
        // Starting at 0 means null, empty or unparsable text gives 0.
        float pixel = 0;
        if (strPixel != null) {
            // Lower-casing lets "10DP" and "10Px" match the suffix checks.
            strPixel = strPixel.toLowerCase();
            if (!TextUtils.isEmpty(strPixel)) {
                try {
                    // dp
                    if (strPixel.endsWith("dp")) {
                        pixel = Float.parseFloat(strPixel.substring(0,
                                strPixel.length() - 2));
                        pixel = CommonUtils.dp2Px(pixel);
                    } else if (strPixel.endsWith("px")) {
                        // Taken as raw pixels; any fraction is dropped by the final cast, so
                        // "2.7px" gives 2.
                        pixel = Float.parseFloat(strPixel.substring(0, strPixel.length() - 2));
                    } else {
                        float floatPixel = Float.parseFloat(strPixel);
                        pixel = floatPixel;

                        //无单位且不为1时，取一半按dp转换
                        if (floatPixel != 1 && enableSleek) {
                            floatPixel /= 2;
                            floatPixel = CommonUtils.dp2Px(floatPixel);
                        }
                        pixel = floatPixel;
                    }

                } catch (IllegalArgumentException e) {
                    LogCatLog.e(TAG, "Pixel parse exception: " + strPixel, e);
                }
            }

            // Example: "0.4px" would be cast to 0, so it becomes 1. Negative values pass through
            // unchanged, and -2.7 is cast to -2.
            if (pixel > 0 && pixel < 1) {
                pixel = 1; //避免pixel取int值为0
            }
        }
        // The cast truncates toward zero instead of rounding.
        return (int) pixel;
    }

    /**
     * 获取屏幕的宽高尺寸
     */
    public static Size getScreenSize() {
        // Width and height come from two separate calls to CommonUtils.
        return new Size(getScreenWidth(), getScreenHeight());
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth() {
        return CommonUtils.getScreenWidth();
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight() {
        return CommonUtils.getScreenHeight();
    }

    /**
     * JSON类型数据的安全处理工具类
     */
    public static class Json {

        /**
         * 获取JSONArray数据
         * @param jsonObj 目标json对象
         * @param key key值
         */
        public static JSONArray getJSONArraySafe(JSONObject jsonObj, String key) {
            // With no default given, a failed read gives null.
            return getJSONArraySafe(jsonObj, key, null);
        }

        /**
         * 获取JSONArray数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         * @param defaultValue 默认值
         */
        public static JSONArray getJSONArraySafe(JSONObject jsonObj, String key, JSONArray defaultValue) {
            // The default survives only when jsonObj is null or the accessor throws; whatever the
            // accessor returns otherwise, null for an absent key included, replaces it.
            JSONArray value = defaultValue;
            if (jsonObj != null) {
                try {
                    // A value that fastjson cannot turn into an array throws and is logged, so the
                    // default is kept.
                    value = jsonObj.getJSONArray(key);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "Cast to JSONArray exception: " + key, e);
                }
            }
            return value;
        }

        /**
         * 获取JSONObject数据
         * @param jsonObj 目标json对象
         * @param key key值
         */
        public static JSONObject getJSONObjectSafe(JSONObject jsonObj, String key) {
            // With no default given, a failed read gives null.
            return getJSONObjectSafe(jsonObj, key, null);
        }

        /**
         * 获取JSONObject数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         * @param defaultValue 默认值
         */
        public static JSONObject getJSONObjectSafe(JSONObject jsonObj, String key,
                                                   JSONObject defaultValue) {
            // As for arrays: the default is used only for a null jsonObj or a conversion failure.
            JSONObject value = defaultValue;
            if (jsonObj != null) {
                try {
                    value = jsonObj.getJSONObject(key);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "Cast to JSONObject exception: " + key, e);
                }
            }
            return value;
        }

        /**
         * 获取boolean数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         */
        public static boolean getBooleanSafe(JSONObject jsonObj, String key) {
            // The fallback is false.
            return getBooleanSafe(jsonObj, key, false);
        }

        /**
         * 获取boolean数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         * @param defaultValue 默认值
         */
        public static boolean getBooleanSafe(JSONObject jsonObj, String key, boolean defaultValue) {
            // fastjson's getBooleanValue gives false for a missing or null key, so defaultValue
            // applies only to a null jsonObj or a value that fails conversion.
            boolean value = defaultValue;
            if (jsonObj != null) {
                try {
                    value = jsonObj.getBooleanValue(key);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "Cast to boolean exception: " + key, e);
                }
            }
            return value;
        }

        /**
         * 获取int数据
         * @param jsonObj 目标json对象
         * @param key key值
         */
        public static int getIntSafe(JSONObject jsonObj, String key) {
            // The fallback is 0.
            return getIntSafe(jsonObj, key, 0);
        }

        /**
         * 获取int数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         * @param defaultValue 默认值
         */
        public static int getIntSafe(JSONObject jsonObj, String key, int defaultValue) {
            // getIntValue gives 0 for a missing key instead of throwing, so a default of, say, -1
            // comes back only for a null jsonObj or a value such as "abc" that fails conversion.
            int value = defaultValue;
            if (jsonObj != null) {
                try {
                    value = jsonObj.getIntValue(key);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "Cast to int exception: " + key, e);
                }
            }
            return value;
        }

        /**
         * 获取long数据
         * @param jsonObj 目标json对象
         * @param key key值
         */
        public static long getLongSafe(JSONObject jsonObj, String key) {
            // The fallback is 0.
            return getLongSafe(jsonObj, key, 0);
        }

        /**
         * 获取long数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         * @param defaultValue 默认值
         */
        public static long getLongSafe(JSONObject jsonObj, String key, long defaultValue) {
            // As with int, a missing key gives 0 from getLongValue, not defaultValue.
            long value = defaultValue;
            if (jsonObj != null) {
                try {
                    value = jsonObj.getLongValue(key);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "Cast to long exception: " + key, e);
                }
            }
            return value;
        }

        /**
         * 获取float数据
         * @param jsonObj 目标json对象
         * @param key key值
         */
        public static float getFloatSafe(JSONObject jsonObj, String key) {
            // The fallback is 0.
            return getFloatSafe(jsonObj, key, 0F);
        }

        /**
         * 获取float数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         * @param defaultValue 默认值
         */
        public static float getFloatSafe(JSONObject jsonObj, String key, float defaultValue) {
            // A missing key gives 0 from getFloatValue; only a null jsonObj or a failed conversion
            // keeps defaultValue.
            float value = defaultValue;
            if (jsonObj != null) {
                try {
                    value = jsonObj.getFloatValue(key);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "Cast to float exception: " + key, e);
                }
            }
            return value;
        }

        /**
         * 获取double数据
         * @param jsonObj 目标json对象
         * @param key key值
         */
        public static double getDoubleSafe(JSONObject jsonObj, String key) {
            // The int literal 0 widens to 0.0.
            return getDoubleSafe(jsonObj, key, 0);
        }

        /**
         * 获取double数据
         * @param jsonObj 可空的目标Json对象
         * @param key key值
         * @param defaultValue 默认值
         */
        public static double getDoubleSafe(JSONObject jsonObj, String key, double defaultValue) {
            // getDoubleValue gives 0 for a missing key, so defaultValue covers only a null jsonObj
            // or a conversion failure such as "abc".
            double value = defaultValue;
            if (jsonObj != null) {
                try {
                    value = jsonObj.getDoubleValue(key);
                } catch (Exception e) {
                    LogCatLog.e(TAG, "Cast to double exception: " + key, e);
                }
            }
            return value;
        }
    }
}
