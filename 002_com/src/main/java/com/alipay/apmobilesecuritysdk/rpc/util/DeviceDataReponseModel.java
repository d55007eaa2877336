package com.alipay.apmobilesecuritysdk.rpc.util;

/**
 * The server's answer to a device data report: the device's apdid and apdid token, the dynamic
 * key, the report interval, the next report url, the extra response data (a JSON object text)
 * and the edge and agent switches.
 */
public class DeviceDataReponseModel {
    public String apdid;
    public String apdidToken;
    public String dynamicKey;
    public String timeInterval;
    public String url;
    public String extRespData;
    public String edgeSwitch;
    public String agentSwitch;
}
