/*
 * Holder for a location's adCode and whether it lies outside the Chinese mainland, printed by
 * toString for logs.
 */
package com.alipay.android.phone.businesscommon.advertisement.cache;

/**
 * 定位信息：adCode及是否海外城市
 * 
 */
public final class LbsInfo {
	public String		adCode;
	public boolean 	overseasCity;


	@Override
	public String toString() {
		return "LBSInfo{" +
				"adCode='" + adCode + '\'' +
				", overSeaCity=" + overseasCity +
				'}';
	}
}
