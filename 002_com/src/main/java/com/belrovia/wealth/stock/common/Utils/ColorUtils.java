/*
 * Parses a color string such as "#FF0000" into a packed color int, falling back to a given
 * default.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.graphics.Color;
import android.support.annotation.ColorInt;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class ColorUtils {

    /**
     * 获取color
     * @param color String形式的颜色
     * @param defaultColor 默认颜色
     */
    @ColorInt
    public static int parseColorOrDefault(String color,@ColorInt int defaultColor){
        try{
            return Color.parseColor(color);
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error("ColorUtils", e.toString());
            return defaultColor;
        }
    }
}
