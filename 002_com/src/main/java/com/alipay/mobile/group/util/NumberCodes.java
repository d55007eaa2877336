package com.alipay.mobile.group.util;

public final class NumberCodes {
    /**
     * 定义常用数字的宏
     *
     */
	public static int zero = 0;
	
	public static int five = 5;
	
    public static int six = 6;
    
    public static int seven = 7;
    
    public static int eight = 8;
    
    public static int nine = 9;
    
    public static int ten = 10;
    
    public static int eleven = 11;
    
    public static int twelve = 12;
    
    public static int thirteen = 13;
    
}
