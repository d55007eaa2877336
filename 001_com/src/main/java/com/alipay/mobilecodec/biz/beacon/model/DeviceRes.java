/*
 * Serializable per-device entry inside BeaconRes, carrying its own success flag, result code and
 * memo alongside the device UUID and refreshTime.
 */
package com.alipay.mobilecodec.biz.beacon.model;

import java.io.Serializable;

public class DeviceRes implements Serializable {

    /**
     * 是否成功
     */
    public boolean            success;

    /**
     * 结果码
     */
    public int                resultCode;

    /**
     * 提示信息
     */
    public String             memo;

    public String             UUID;

    public int                refreshTime;
}
