// Stand-in for the beacon finder SDK's scan callback (com.taobao.mteam.abeacon, bundled with the
// app and not served by Maven Central). Only the members the project implements.
package com.taobao.mteam.abeacon.found.listeners;

import com.alipay.android.phone.nfd.abeacon.api.beans.BeaconInfo;

import java.util.List;

public interface BeaconScanCallback {

    /**
     * The beacons heard in one scan period. Returning true ends this scan task.
     */
    boolean onBeaconsFound(List<BeaconInfo> beacons);

    /**
     * The scan could not run. Returning true ends this scan task.
     */
    boolean onScanFailed(Exception exception);
}
