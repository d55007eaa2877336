/*
 * Response of the beacon report RPC: overall success, memo and code, plus per-device DeviceRes
 * results.
 */
package com.alipay.android.phone.nfd.abeacon.api.rpc.model;

import java.io.Serializable;
import java.util.List;

public class BeaconRes implements Serializable {
	
	public boolean    success;
	public String     memo;
	public List<DeviceRes> resultList;
	public int 		resultCode;

}
