/*
 * Beacon sync reply: success starts false, and resultList holds per-device DeviceRes entries.
 */
package com.alipay.mobilecodec.biz.beacon.model;

import java.util.List;

/**
 * beacon同步返回模型
 */
public class BeaconRes{
    public boolean success = false;
    public String memo;
    public int resultCode = 0;
    public List<DeviceRes> resultList;
}
