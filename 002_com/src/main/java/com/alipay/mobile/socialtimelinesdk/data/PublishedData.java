/*
 * Serializable carrier of a publish result: mentions, an int visibility, visibility groups, media,
 * a link card, a location and text. Fields stay unset until a caller assigns them.
 */
package com.alipay.mobile.socialtimelinesdk.data;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.personalbase.model.Link2CardInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 发布页面返回给上一页面的数据，用于业务请求
 */
public class PublishedData implements Serializable{
	public List	atData;				// @标签数据
	public int visible;//可见性
	public List grouping;//可见性分组
	public List mediaList;
	public Link2CardInfo link2CardInfo;
	public LBSLocation			location;
	public String				comment;			// 外部传入动态内容

}
