/*
 * String keys for grid styles and layout fields. Each PICn_m value reads "n-m", where n is the
 * picture count and m the template variant. DefaultLayout uses 1-1, 2-3, 3-4, 4-2 and 5-1.
 */
package com.alipay.android.phone.falcon.falconimg.layout;

public class KeyManager {
	
	public static final String PIC1="1-1";
	public static final String PIC2_1="2-1";
	public static final String PIC2_2="2-2";
	public static final String PIC2_3="2-3"; //默认使用
	
	public static final String PIC3_1="3-1";
	public static final String PIC3_2="3-2";
	public static final String PIC3_3="3-3";
	public static final String PIC3_4="3-4"; //默认使用
	public static final String PIC3_5="3-5";
	
	public static final String PIC4_1="4-1";
	public static final String PIC4_2="4-2"; //默认使用
	public static final String PIC4_3="4-3";
	
	public static final String PIC5_1="5-1";
	public static final String PIC5_2="5-2";
	
	/**
	 * These keys name layout fields, such as fullH for fullHeight and cellList for the cell list.
	 */
	public static final String fullH="fullH";
	public static final String layoutType="layoutType";
	public static final String weight="weight";
	public static final String cellList="cellList";
	
	public static final String upLeftx="upLeftx";
	public static final String upLefty="upLefty";
	public static final String width="width";
	public static final String height="height";
	
	
	
	

}
