/*
 * Per-device entry of a beacon reply; success starts false and both numeric fields start at 0.
 */
package com.alipay.mobilecodec.biz.beacon.model;

/**
 * 请求设备返回模型
 */
public class DeviceRes{
    public boolean success = false;
    public String memo;
    public String UUID;
    public int refreshTime = 0;
    public int resultCode = 0;
}
