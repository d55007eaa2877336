/*
 * Abstract external-service contract for BLE beacon sniffing: callers check isSupportBLE, set the
 * iBeacon UUIDs to watch, start a scan with a DeviceScanListener that receives BeaconServiceInfo
 * lists, and later stop it or clear cached service infos.
 */
package com.alipay.android.phone.nfd.abeacon.api;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

/**
 * support ibeacon / mbeacon
 */
public abstract class BeaconSnifferService extends ExternalService {

	/**
	 * Lifecycle hooks are empty, so a concrete subclass only has to implement the abstract beacon
	 * methods.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {}

	@Override
	protected void onDestroy(Bundle savedInstanceState) {}

	/**
	 * 是否支持BLE
	 */
	public abstract boolean isSupportBLE();

	/**
	 * 设置关注的Ibeacon uuid
	 * @param interestedIbeaconUuids
	 */
	public abstract void setWatchingIbeaconUuids(List<String> interestedIbeaconUuids);

	/**
	 * 开始扫描beacon
	 * @param scanListener
	 */
	public abstract void startScanBeacons(DeviceScanListener scanListener);
	
	/**
	 * Counterpart of startScanBeacons; unlike BeaconService.stopScanBeacons it takes no listener
	 * id.
	 */
	public abstract void stopScanBeacons();
	
	/**
	 * 使该指定uuid的serviceInfo无效
	 * @param uuid
	 */
	public abstract void clearServiceInfo(String uuid);

	/**
	 * 清空所有的beacon设备信息
	 */
	public abstract void clearAllBeaconInfos();
}
