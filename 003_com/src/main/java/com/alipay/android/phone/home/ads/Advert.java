/*
 * Plain data holder for one advertisement slot: an id, a display order, an image URL and its
 * drawable, caption text, a click target URL, a start and end time, and a map of business
 * extension fields. Each field has a getter and setter with no checks or conversion. The drawable
 * is not derived from imageUrl here, so callers set both themselves. setBizExtInfo keeps the map
 * reference it is given.
 */
package com.alipay.android.phone.home.ads;

import android.graphics.drawable.BitmapDrawable;

import java.util.Map;

public class Advert {
	//唯一标示
	private String id;
	//顺序
	private int index;
	//图片的链接URL
	private String imageUrl;
	//图片文字
	private String iconText;
	//点击后的跳转URL
	private String url;
	//开始时间
	private long startTime;
	//结束时间
	private long endTime;
	//将imageUrl转化成drawable,以便之后使用
	private BitmapDrawable drawable;
	//扩展字段，存储业务扩展信息
	private Map<String, String> bizExtInfo;
	
	public Map<String, String> getBizExtInfo() {
		return bizExtInfo;
	}
	public void setBizExtInfo(Map<String, String> bizExtInfoMap) {
		this.bizExtInfo = bizExtInfoMap;
	}
	public BitmapDrawable getDrawable() {
		return drawable;
	}
	public void setDrawable(BitmapDrawable drawable) {
		this.drawable = drawable;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public String getIconText() {
		return iconText;
	}
	public void setIconText(String iconText) {
		this.iconText = iconText;
	}
}
