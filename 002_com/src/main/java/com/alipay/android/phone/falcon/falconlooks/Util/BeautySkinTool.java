/*
 * Converts beauty strength values to table-based blur radii and to clamped levels, both in steps
 * of 16.
 */
package com.alipay.android.phone.falcon.falconlooks.Util;

public class BeautySkinTool {
    private static final int[] mBlurRadius2Level = new int[] {1,1,2,3,3,3,4}; //1,2,3,4
    /**
     * 根据level获取用来磨皮的绘制半径，level/16超过6时按6计算。
     * @return 半径 范围1~4
     */
    public static int getBeautyRadius(int level){
        return mBlurRadius2Level[level/16<=6?level/16:6];
    }

    /**
     * 根据skinpower转成level。
     * @return level 范围1~7
     */
    public static int getBeautyLevel(int skinPower){
        // Integer division truncates, so 40 gives 1+2=3, 120 gives 8 and is clamped to 7, and -20
        // gives 0 and becomes 1.
        int index = (1+skinPower/16)>0?(1+skinPower/16):1;
        index = index<=7?index:7;
        return index;
    }

}
