/*
 * Serializable request body for BeaconServiceFacade.notifyBeaconDevice, carrying device id, app
 * version, platform and the scanned beacons as strings.
 */
package com.alipay.android.phone.nfd.abeacon.api.rpc.model;

import java.io.Serializable;
import java.util.List;

/**
 * 扫描到的beacon设备上传给服务端
 */
public class BeaconDeviceSyncRequest implements Serializable {
	public String         utdid;           // 设备id
	public String         productVersion;  // 支付宝版本号
	public List<String>   beacons;         // 扫描到的beacon列表
	public String         platform;        // 手机平台信息
}
