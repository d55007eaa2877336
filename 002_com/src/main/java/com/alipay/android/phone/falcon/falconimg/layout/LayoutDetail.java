/*
 * Describes one grid. Sizes are fractions of the full width (fullWidth defaults to 1), layoutType
 * holds a KeyManager style key, and itemList holds the cells in placement order.
 */
package com.alipay.android.phone.falcon.falconimg.layout;

import java.util.ArrayList;

public class LayoutDetail {
	
	/**
	 * 整宫格实际占用的高度
	 */
	public float fullHeight;
	/**
	 * 整宫格实际占用的宽度
	 */
	public float fullWidth=1;
	
	/**
	 * 采用的样式名称
	 */
	public String layoutType;
	
	/**
	 * 彩图所占的比重
	 */
	public float weight=1;
	/**
	 * 超出版式格子数的图片数量
	 */
	public int addNum=0;
	/**
	 * 存放每张图片放置的位置
	 */
	public ArrayList itemList=new ArrayList<CellDetail>();

}
