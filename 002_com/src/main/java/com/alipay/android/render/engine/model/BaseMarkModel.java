/*
 * Mutable record for one mark: asset and object identity, space code, mark tag, type and value,
 * priority, timing fields and report settings, plus a copy constructor and a debug toString.
 */
package com.alipay.android.render.engine.model;

import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

public class BaseMarkModel {
	public String assetType;
	public String objectId;
	public String spaceCode;
	public int reportType;
	public String markTag;
	public String markType;
	public String markValue;
	public String tabValue;
	public int priority;
	public long endDateTime;
	public long timestamp;
	public String groupTag;
	/**tab栏的上报频控频次**/
	public String tabInterval;
	/**对象**/
	public SpaceObjectInfo objectInfo;
	/**开始时间**/
	public long startTime;
	/**标签等级**/
	public int level;
	/**请求标签业务id**/
	public String bizId;
	
	/**
	 * Leaves every field at its default: null strings and object, zero numbers.
	 */
	public BaseMarkModel(){
		
	}
	
	/**
	 * Shallow copy of all seventeen fields. objectInfo is the same object in both records, and a
	 * null other throws NullPointerException.
	 */
	public BaseMarkModel(BaseMarkModel other){
		this.assetType=other.assetType;
		this.objectId=other.objectId;
		this.spaceCode=other.spaceCode;
		this.reportType=other.reportType;
		this.markTag=other.markTag;
		this.markType=other.markType;
		this.markValue=other.markValue;
		this.tabValue=other.tabValue;
		this.priority=other.priority;
		this.endDateTime=other.endDateTime;
		this.timestamp=other.timestamp;
		this.groupTag=other.groupTag;
		this.tabInterval=other.tabInterval;
		this.objectInfo=other.objectInfo;
		this.startTime = other.startTime;
		this.level = other.level;
		this.bizId = other.bizId;
	}

	/**
	 * Prints fourteen of the fields, leaving out groupTag, objectInfo and bizId; string fields are
	 * quoted except tabInterval.
	 */
	@Override
	public String toString() {
		return "BaseMarkModel{" +
				"assetType='" + assetType + '\'' +
				", objectId='" + objectId + '\'' +
				", spaceCode='" + spaceCode + '\'' +
				", reportType=" + reportType +
				", markTag='" + markTag + '\'' +
				", markType='" + markType + '\'' +
				", markValue='" + markValue + '\'' +
				", tabValue='" + tabValue + '\'' +
				", priority=" + priority +
				", endDateTime=" + endDateTime +
				", timestamp=" + timestamp +
				", startTime=" + startTime +
				", level=" + level +
				", tabInterval=" + tabInterval +
				'}';
	}
}
