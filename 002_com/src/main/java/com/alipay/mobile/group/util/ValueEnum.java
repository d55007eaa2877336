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
	
	private static final int[] valuesByIndex = {valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix,valueSeven};  

}
