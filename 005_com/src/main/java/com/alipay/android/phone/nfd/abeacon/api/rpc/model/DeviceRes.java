package com.alipay.android.phone.nfd.abeacon.api.rpc.model;

import java.io.Serializable;

public class DeviceRes implements Serializable {
	// device内容
	public String     UUID;          // device的UUID标识
	
	// 返回码
	public boolean    success;      // true或者false
	public String     memo;         // 返回结果描述
	/**
	 * success, memo and resultCode describe only the device named by UUID.
	 */
	public int        resultCode;	// 返回错误码

	// 缓存时间
	public int        refreshTime;               // 刷新时间，刷新周期
}
