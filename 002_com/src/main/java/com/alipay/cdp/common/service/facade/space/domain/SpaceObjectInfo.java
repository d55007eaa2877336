/*
 * Describes one item shown in a space: its content and links, time bounds, colours, priority,
 * schedule and behaviors, report flags, version limits and extra maps. Its only logic is toString.
 * SpaceInfo.toString nests that text through spaceObjectList, so, with a few values removed, it
 * decides whether two SpaceInfo objects are equal and how they hash.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A bean made of public fields; the boolean flags default to false, and selfAdapt sets that
 * default explicitly.
 */
public class SpaceObjectInfo implements Serializable {

	/**
	 * The comment on SpaceFeedbackReq.spaceObjectId describes it as this object's id.
	 */
	public String             objectId;

	public String             resVersion;

	public String             userId;

	/**
	 * 页面展示的方式
	 */
	public String             contentType;

	/**
	 * 消息的详情，或者商品描述
	 */
	public String             content;

	/**
	 * 跳转的h5地址
	 */
	public String             hrefUrl;

	public String             actionUrl;

	/**
	 * 大图
	 */
	public String             shortImgUrl;

	/**
	 * Raw long values that default to 0 and are printed as numbers.
	 */
	public long               gmtStart;
	public long               gmtEnd;

	public int                contentHeight;

	public String             fgColor;
	public String             bgColor;
	public String             textColor;
	public String             widgetColor;


	/**
	 * 优先级
	 */
	public int                priority;

	/**
	 * 按照时间的描述执行的时间
	 */
	public List<String> crontabList;

	/**
	 * 行为关注
	 */
	public List<SpaceObjectBehavior> behaviors;

	public String             widgetId;

	/**
	 * 是否开启预加载
	 */
	public boolean            preload;

	/**
	 * 上报参数 是否开启 点击回传
	 */
	public boolean            clickRealtimeReport;

	/**
	 * 上报参数 是否开启 曝光回传
	 */
	public boolean            showRealtimeReport;

	/**
	 * 上报参数 是否开启 关闭回传
	 */
	public boolean            closeRealtimeReport;

	/**
	 * 这条记录的md5值
	 */
	public String             md5;

	/**
	 * 是否为时间敏感型
	 */
	public boolean            timeSensitive;


	/**
	 * 是否需要lbs 获取坐标
	 */
	public boolean needLbs;

	/**
	 * 命中的规则id
	 */
	public String mrpRuleId;

	/**
	 * 描述 object 的高级扩展属性
	 */
	public Map<String, String> bizExtInfo;
	/**
	 * clientMinVersion 支持最低版本
	 */
	public String clientMinVersion;

	/**
	 * 支持的最高版本
	 */
	public String clientMaxVersion;

	/**
	 * selfAdapt 自适应
	 */
	public boolean selfAdapt =  false;

	/**
	 * 记录日志的额外信息
	 */
	public Map logExtInfo;
	/**
	 * Every field is printed, so a field added later but left out of this text would not count in
	 * SpaceInfo equality. bizExtInfo and logExtInfo print in their maps' own iteration order,
	 * while SpaceInfo.extInfo is sorted first.
	 */
	@Override
	public String toString() {
		return "SpaceObjectInfo{" +
				"actionUrl='" + actionUrl + '\'' +
				", objectId='" + objectId + '\'' +
				", contentType='" + contentType + '\'' +
				", contentHeight=" + contentHeight +
				", crontabList=" + crontabList +
				", behaviors=" + behaviors +
				", widgetId='" + widgetId + '\'' +
				", resVersion='" + resVersion + '\'' +
				", preload=" + preload +
				", content='" + content + '\'' +
				", hrefUrl='" + hrefUrl + '\'' +
				", shortImgUrl='" + shortImgUrl + '\'' +
				", gmtStart=" + gmtStart +
				", gmtEnd=" + gmtEnd +
				", fgColor='" + fgColor + '\'' +
				", bgColor='" + bgColor + '\'' +
				", textColor='" + textColor + '\'' +
				", widgetColor='" + widgetColor + '\'' +
				", priority=" + priority +
				", clickRealtimeReport=" + clickRealtimeReport +
				", showRealtimeReport=" + showRealtimeReport +
				", closeRealtimeReport=" + closeRealtimeReport +
				", md5='" + md5 + '\'' +
				", userId='" + userId + '\'' +
				", mrpRuleId='" + mrpRuleId + '\'' +
				", bizExtInfo=" + bizExtInfo +
				", timeSensitive=" + timeSensitive +
				", needLbs=" + needLbs +
				", clientMinVersion='" + clientMinVersion + '\'' +
				", clientMaxVersion='" + clientMaxVersion + '\'' +
				", selfAdapt=" + selfAdapt +
				", logExtInfo=" + logExtInfo +
				'}';
	}
}
