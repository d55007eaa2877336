/*
 * Static helpers for chart drawing: measuring text with a Paint, finding the largest and smallest
 * value in a list of numeric strings, and converting between dp, sp and pixels using the display
 * density from a Context. None of the methods keeps any state.
 */
package com.belrovia.wealth.financechart;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;

public class StockGraphicsUtils {

    /**
     * 计算文字长度
     */
    public static int calcTextWidth(Paint paint, String text) {
        // measureText returns a float and the cast truncates it, so a width of 12.9 becomes 12.
        return (int) paint.measureText(text);
    }

    /**
     * 暂未实现，始终返回 null
     * @param xList
     * @return
     */
    public static ArrayList getPonitY(ArrayList xList){

        return null;
    }

    /**
     * 获取最大值
     * @param points1
     * @return
     */
    public static float getMaxPonit(ArrayList<String> points1){
        // The first usable entry seeds the maximum in place of the starting 0, so all-negative
        // lists work: ["-3", "null", "-1"] gives -1. If no entry is usable, the result is 0. A
        // non-numeric entry throws NumberFormatException, and a null list throws
        // NullPointerException.
        float maxPonit=0;
        boolean maxSeeded=false;
        for(int i=0,len=points1.size();i<len;i++){
            String priceStr=points1.get(i);
            // 跳过空值和 "null"
            if(!TextUtils.isEmpty(priceStr) && !"null".equals(priceStr)){
                if(!maxSeeded){
                    maxPonit=Float.valueOf(points1.get(i));
                    maxSeeded=true;
                }else{
                    if(Float.valueOf(points1.get(i))>maxPonit){
                        maxPonit=Float.valueOf(points1.get(i));
                    }
                }
            }
        }
        return maxPonit;
    }

    /**
     * 获取最小值
     * @param points1
     * @return
     */
    public static float getMinPonit(ArrayList<String> points1){
        // Mirrors getMaxPonit with the comparison reversed; for example, ["5", "", "2"] gives 2.
        float minPonit=0;
        boolean minSeeded=false;
        for(int i=0,len=points1.size();i<len;i++){
            String priceStr=points1.get(i);
            // 跳过空值和 "null"
            if(!TextUtils.isEmpty(priceStr) && !"null".equals(priceStr)){
                if(!minSeeded){
                    minPonit=Float.valueOf(points1.get(i));
                    minSeeded=true;
                }else{
                    if(Float.valueOf(points1.get(i))<minPonit){
                        minPonit=Float.valueOf(points1.get(i));
                    }
                }
            }
        }
        return minPonit;
    }

    /**
     * 暂未实现，始终返回 0
     * @param points1
     * @return
     */
    public static float getAvgPoint(ArrayList<String> points1){
        return 0;
    }

    /**
     * 获取屏幕密度 (像素比例：0.75/1.0/1.5/2.0)
     */
    public static float getDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 计算text的高度
     * @param paint
     * @param str
     * @return
     */
    public static int calcTextHeight(Paint paint, String str) {
        // The height comes from the bounds of the actual glyphs, so strings drawn at the same size
        // can differ in height. A null str throws at str.length().
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }
    /** 根据手机的分辨率从 dp 的单位 转成为 px(像素) */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest integer: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /** 根据手机的分辨率从 px(像素) 的单位 转成为 dp */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
    /** 根据手机的分辨率从 Sp(像素) 的单位 转成为 Px */
    public static int sp2px(Context context, float sp){
        // scaledDensity includes the user's font-size setting, so sizes converted from sp follow
        // it, while dp conversions do not.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }
}
