/*
 * Callback that receives the list of beacons found during a scan.
 */
package com.alipay.mobile.nfd.abeacon;

import java.util.List;

public interface DeviceScanListener {

    void onDevicesFound(List<BeaconServiceInfo> beaconServiceInfos);
}
