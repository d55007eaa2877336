/*
 * Holds one recommendation space: its code, its view ids for each platform, display settings, the
 * objects to show, its rules and the user's fatigue records. compareTo ranks spaces by their
 * wildcard ids. equals and hashCode work on toString text after a few changing values are cut out
 * of it.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 推荐坑位
 */
public class SpaceInfo implements Serializable, Comparable<SpaceInfo> {

	/**
	 * 请求了Rpc 获取坑位的时间
	 */
	public long               reqRpcTime;

	/**
	 * 坑位code，对应推荐位标识
	 */
	public String             spaceCode;

	/**
	 * 返回的类型
	 */
	public String             type;

	public String             iOSViewId;

	public String             androidViewId;

	public String             h5ViewId;
	/**
	 * 应用id
	 */
	public String             appId;

	/**
	 * 推荐内容
	 */
	public List<SpaceObjectInfo> spaceObjectList;

	/**
	 * 位置
	 */
	public String             location;

	/**
	 * 高度
	 */
	public int                height;

	/**
	 * 占位图 是否显示占位图
	 */
	public boolean            hasPlaceholder;

	/**
	 * 走网络之前，有缓存，可以先选择展现
	 */
	public boolean            useCacheFirst;

	/**
	 * 更新策略
	 */
	public String             updatePolicy;

	/**
	 * 宽度
	 */
	public int                width;

	/**
	 * 多样式，该属性标识 样式组合id
	 */
	public String             multiStyle;


	/**
	 * 多样式相关，跳转下一个样式的时间间隔
	 */
	public int                rotationTime;

	/**
	 * 记录用户当前操作
	 */
	public boolean            close;

	/**
	 * 坑位最多展现次数
	 */
	public int                displayMaxCount = 0;

	/**
	 * 渲染规则
	 */
	public List<SpaceRuleInfo> localRuleList;

	/**
	 * 回传的规则
	 */
	public List<SpaceRuleInfo> feedbackRuleList;

	/**
	 * 额外属性
	 */
	public Map<String, String> extInfo;

	/**
	 * 后端返回的用户疲劳度
	 */
	public List<SpaceFatigueInfo> spaceFatigues;

	/**
	 * 上次请求的rpc时间
	 */
	public long                   modifyTime;

	/**
	 * 通配符 "*" 的 appId 权重为 10，androidViewId 权重为 1
	 */
	public int compareTo(SpaceInfo other){
		// A null id counts as 0 because equalsIgnoreCase is called on the literal. Example: this
		// space has appId "*" and a real androidViewId, which gives 10. The other space has both
		// set to "*", which gives 11. The result is -1, so the more specific space sorts first in
		// ascending order. iOSViewId and h5ViewId are not weighed.
		int dBig = 0;
		if ("*".equalsIgnoreCase(other.appId)){
			dBig += 10;
		}
		if ("*".equalsIgnoreCase(other.androidViewId)){
			dBig++;
		}

		int dSmall = 0;
		if ("*".equalsIgnoreCase(appId)){
			dSmall += 10;
		}
		if ("*".equalsIgnoreCase(androidViewId)){
			dSmall++;
		}

		return dSmall - dBig;

	}

	@Override
	public boolean equals(Object obj) {

		// The check uses getClass rather than instanceof, so an instance of a subclass is never
		// equal to a plain SpaceInfo.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		String thisStr = toString();
		String otherStr = obj.toString();
		if  (thisStr == null || otherStr == null)
			return  false;

		return comparableText(thisStr).equals(comparableText(otherStr));

	}

	@Override
	public int hashCode() {
		// The same text as equals compares, so equal spaces hash alike.
		return comparableText(toString()).hashCode();
	}

	private static String comparableText(String str) {
		// Cuts out iOSViewId, reqRpcTime, the top-level type, the digits of each fatigue update
		// time and show count, and any reqId run of letters and digits. The leading space in the
		// type pattern leaves contentType and ruleType intact.
		str = str.replaceAll("iOSViewId=.*?, ", "");
		str = str.replaceAll("reqRpcTime=.*?, ", "");
		str = str.replaceAll("behaviorUpdateTime=[0-9]*", "");
		str = str.replaceAll("hadShowedTimes=[0-9]*", "");
		str = str.replaceAll("reqId=[0-9a-zA-Z]*", "");
		return str.replaceAll(" type=.*?, ", " ");
	}

	@Override
	public String toString() {
		// extInfo is copied into a TreeMap so its keys print in sorted order, which keeps this
		// text the same whatever order the map iterates in.
		return "SpaceInfo{" +
				"spaceCode='" + spaceCode + '\'' +
				", type='" + type + '\'' +
				", iOSViewId='" + iOSViewId + '\'' +
				", androidViewId='" + androidViewId + '\'' +
				", h5ViewId='" + h5ViewId + '\'' +
				", appId='" + appId + '\'' +
				", spaceObjectList=" + spaceObjectList +
				", location='" + location + '\'' +
				", height=" + height +
				", hasPlaceholder=" + hasPlaceholder +
				", useCacheFirst=" + useCacheFirst +
				", width=" + width +
				", updatePolicy='" + updatePolicy + '\'' +
				", reqRpcTime=" + reqRpcTime +
				", multiStyle='" + multiStyle + '\'' +
				", rotationTime=" + rotationTime +
				", close=" + close +
				", displayMaxCount=" + displayMaxCount +
				", modifyTime=" + modifyTime +
				", localRuleList=" + localRuleList +
				", feedbackRuleList=" + feedbackRuleList +
				", extInfo=" + (extInfo == null ? "null" : new TreeMap(extInfo)) +
				", spaceFatigues=" + spaceFatigues +
				'}';
	}
}
