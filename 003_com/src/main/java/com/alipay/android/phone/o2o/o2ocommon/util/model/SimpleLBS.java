/*
 * Holds one serializable location record: administrative names from country down to district, an
 * area code, longitude and latitude that start at zero, a local time, and a flag for mainland data
 * that starts true.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.Serializable;

public class SimpleLBS implements Serializable {

	public String country;
	public String province;
	public String city;
	public String district;
	public String adCode;
	/**
	 * 经度
	 */
	public double longitude=0;
	/**
	 * 纬度
	 */
	public double latitude=0;
	public long localTime=0;
	
	public boolean  chineseMainLand=true;//是否为中国大陆数据

	public SimpleLBS() {
		// class verifier reference, never executed
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
}
