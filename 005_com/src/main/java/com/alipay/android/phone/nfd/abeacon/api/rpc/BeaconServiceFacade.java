/*
 * RPC facade with one call, which sends a BeaconDeviceSyncRequest under the operation type
 * alipay.mobilecodec.beaconReport and returns a BeaconRes.
 */
package com.alipay.android.phone.nfd.abeacon.api.rpc;

import com.alipay.android.phone.nfd.abeacon.api.rpc.model.BeaconDeviceSyncRequest;
import com.alipay.android.phone.nfd.abeacon.api.rpc.model.BeaconRes;
import com.alipay.mobile.framework.service.annotation.OperationType;

public interface BeaconServiceFacade {
    
    @OperationType(value = "alipay.mobilecodec.beaconReport")
    public BeaconRes notifyBeaconDevice(BeaconDeviceSyncRequest beaconDeviceSync);
    
}
