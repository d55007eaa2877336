/*
 * Wraps Color.parseColor so that any exception it throws is logged through the trace logger
 * instead of being thrown to the caller.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.graphics.Color;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class ColorUtils {

    public static int safeParse(String color){

        // Falls back to 0, the color int with every channel zero, when parsing fails.
        int currentColor = 0;

        try{
            currentColor = Color.parseColor(color);
        }catch(Exception e){
            LoggerFactory.getTraceLogger().error("ColorUtils",e.toString());
        }

        return currentColor;
    }


    /**
     * When parsing fails, the caller's currentColor is returned unchanged.
     */
    public static int safeParse(String color, int currentColor){

        try{
            currentColor = Color.parseColor(color);
        }catch(Exception e){
            LoggerFactory.getTraceLogger().error("ColorUtils",e.toString());
        }

        return currentColor;
    }
}
