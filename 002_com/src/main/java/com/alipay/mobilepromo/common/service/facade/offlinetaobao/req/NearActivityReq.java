/*
 * Request for locating nearby marketing activities: the user's longitude and latitude plus iBeacon
 * and AltBeacon lists, all stored as strings behind plain accessors.
 */
package com.alipay.mobilepromo.common.service.facade.offlinetaobao.req;

import com.alipay.mobilepromo.common.service.facade.common.util.ToString;

import java.io.Serializable;

/**
 * 营销活动定位
 */
public class NearActivityReq extends ToString implements Serializable{
	/**
	 * 用户定位经度
	 */
	private String longitude;
	/**
	 * 用户定位纬度
	 */
	private String latitude;
	/**
	 * ibeacon列表
	 */
	private String ibeacons;
	/**
	 * altbeacon列表
	 */
	private String abeacons;
	
	/**
	 * Accessors only read or assign fields and do no parsing or checking, so coordinates and
	 * beacon lists keep whatever text format the caller supplies.
	 */
	public String getAbeacons() {
		return abeacons;
	}
	public String getIbeacons() {
		return ibeacons;
	}
	public String getLatitude() {
		return latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setAbeacons(String abeacons) {
		this.abeacons = abeacons;
	}
	public void setIbeacons(String ibeacons) {
		this.ibeacons = ibeacons;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
