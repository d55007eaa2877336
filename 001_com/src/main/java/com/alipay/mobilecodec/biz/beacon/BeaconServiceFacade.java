/*
 * Declares one remote operation, selected by its OperationType string and marked with SignCheck,
 * that takes a device report request and returns a BeaconRes.
 */
package com.alipay.mobilecodec.biz.beacon;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilecodec.biz.beacon.model.BeaconDeviceSyncRequest;
import com.alipay.mobilecodec.biz.beacon.model.BeaconRes;

public interface BeaconServiceFacade {

    /**
     * 硬件设备上报
     */
    @OperationType("alipay.mobilecodec.beaconReport")
    @SignCheck
    BeaconRes notifyBeaconDevice(BeaconDeviceSyncRequest request);
}
