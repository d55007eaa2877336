/*
 * Callback for BeaconSnifferService.startScanBeacons, receiving found service infos and RPC status
 * changes as tag/reason strings.
 */
package com.alipay.android.phone.nfd.abeacon.api;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconServiceInfo;

import java.util.List;

public interface DeviceScanListener {

	void onDevicesFound(List<BeaconServiceInfo> deviceInfos);

	void onRpcStatusChanged(String tag, String reason);
}
