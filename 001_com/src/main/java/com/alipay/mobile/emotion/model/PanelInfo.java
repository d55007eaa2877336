package com.alipay.mobile.emotion.model;

/**
 * 表情面板信息数据载体类</br>
 * 
 *
 */
public class PanelInfo {
	//表情面板-表情最上方原点模块的宽度，-1表示未设置
	public int mGridViewColumnWidth = -1;
	
    //表情面板-表情的高度，-1表示未设置
	public int mGridViewColumnHeight = -1;
	
	//表情面板-GridView中表情每一行的个数，-1表示未设置
	public int mGridViewNumColumns = -1;
	
}
