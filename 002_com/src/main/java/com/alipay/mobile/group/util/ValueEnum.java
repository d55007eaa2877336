package com.alipay.mobile.group.util;

public final class ValueEnum {
    /**
     * 定义数字1-7的常量
     *
     */
    public static final int valueOne = 1;
    public static final int valueTwo = 2;
    public static final int valueThree = 3;
    public static final int valueFour = 4;
    public static final int valueFive = 5;
    public static final int valueSix = 6;
    public static final int valueSeven = 7;

    /**
     * Row types of a feed detail list (DiskCacheEntry.type); 0 means unset. They run in the order
     * of FeedDetailAdapter's view types, each one above its view type.
     */
    public static final int REWARD = valueOne;
    public static final int PRAISE = valueTwo;
    public static final int REPLY = valueThree;
    public static final int LOADING = valueFour;
    public static final int EMPTY = valueFive;
    public static final int HAS_MORE = valueSix;
    public static final int NO_REPLY = valueSeven;
	
	private static final int[] valuesByIndex = {valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix,valueSeven};  

}
