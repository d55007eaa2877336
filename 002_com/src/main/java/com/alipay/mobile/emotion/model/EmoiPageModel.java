/*
 * Plain data for one page of a package's emotions: where it sits, how many items it holds, and two
 * untyped item lists.
 */
package com.alipay.mobile.emotion.model;

import java.util.List;

/**
 * 表情子页面
 *
 */
public class EmoiPageModel {
	/**
	 * 表情大类ID
	 */
	public String packageId;
	
	public int faceType;
	
	/**
	 * 当前页
	 */
	public int pageIndex;
	/**
	 * 个数
	 */
	public int pageSize;
	
	public int cIndex;
	
	/**
	 * 表情总页数
	 */
	public int pageNum;

	public List basicEmotionsItems;

	public List chartletEmotionsItems;
}
