/*
 * Declares a single call that sends a device location request message and returns the location
 * response message.
 */
package com.ali.user.mobile.rpc.facade;

import com.ali.user.mobile.rpc.vo.alideviceinfo.DeviceLocationReqPbPB;
import com.ali.user.mobile.rpc.vo.alideviceinfo.DeviceLocationResPbPB;

public interface DeviceLocationFacade {
    DeviceLocationResPbPB reportDeviceLocationPb(DeviceLocationReqPbPB deviceLocationReqPbPB);
}
