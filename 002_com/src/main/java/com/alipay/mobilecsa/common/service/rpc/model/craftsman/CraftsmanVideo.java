/*
 * Serializable video entry for a craftsman: address, name, tag text and a publish time held as a
 * mutable java.util.Date.
 */
package com.alipay.mobilecsa.common.service.rpc.model.craftsman;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 手艺人的视频
 * 
 */
public class CraftsmanVideo extends ToString implements Serializable{
	
	public String video;							//视频地址
    public String videoName;						//视频名称
    public String videoDesc;						//视频的标签
    public Date videoTime;							//视频发布时间

}
