package com.alipay.android.phone.nfd.abeacon.api;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;

import java.util.List;

/**
 * ibeacon 扫描结果监听接口
 */
public interface BeaconScanListener {
	/**
	 * @param BeaconInfos
	 * @return true-已完成操作可以取消扫描，false-未完成扫描等待下次发现
	 */
	public boolean didFoundBeacons(List<BeaconInfo> BeaconInfos);
	
	/**
	 * @param exception 抛出的异常
	 * @return 若返回为true，取消扫描，false，继续扫描
	 */
	public boolean foundBeaconsFail(Exception exception);
}
