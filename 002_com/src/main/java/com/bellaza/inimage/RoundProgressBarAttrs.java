/*
 * Holds a fixed array of eight ints plus named index constants pointing into it.
 */
package com.bellaza.inimage;

/**
 * 
 * progressBar自定义参数
 * 
 */
public final class RoundProgressBarAttrs {
    public static final int[] RoundProgressBar = new int[] {
            2046885888, 2046885889, 2046885890, 2046885891, 2046885892, 2046885893, 2046885894, 2046885895
    };
    /**
     * Each index selects one array slot: roundColor 0 is the first, max 5 the sixth, style 7 the
     * last.
     */
    public static final int RoundProgressBar_max = 5;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textColor = 3;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int RoundProgressBar_textSize = 4;
}
