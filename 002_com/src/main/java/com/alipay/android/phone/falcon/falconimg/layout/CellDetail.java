package com.alipay.android.phone.falcon.falconimg.layout;

import android.widget.ImageView.ScaleType;

/**
 * One cell of a grid layout: its upper-left corner and size as fractions of the layout's full
 * width (1), how its picture is scaled, and how many pictures beyond the layout's cells it stands
 * for.
 */
public class CellDetail {

	/**
	 * 左上角横坐标
	 */
	public float upLeftx;

	/**
	 * 左上角纵坐标
	 */
	public float upLefty;

	public float width;

	public float height;

	/**
	 * 图片的缩放方式
	 */
	public ScaleType scaleType;

	/**
	 * 超出版式格子数的图片数量
	 */
	public int addNum = 0;

}
