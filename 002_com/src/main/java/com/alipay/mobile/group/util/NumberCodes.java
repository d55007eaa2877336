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
    
    /**
     * Positions in a feed's permCode: '1' there grants that action on the feed detail page.
     * Position 0 is the admin flag (see GroupHomeActivity.openSettings).
     */
    public static final int DELETE_FEED = 1;

    public static final int DELETE_REPLY = 2;

    public static final int COPY = 3;

    public static final int COMPLAIN = 4;

    public static final int FORBID_REPLY = 6;

    public static final int SHARE = 8;

    public static final int STICK = 9;

    public static final int REFINE = 10;

    public static final int DEFRIEND = 11;

}
