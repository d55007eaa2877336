/*
 * Response holding configuration switches as a string-to-string map, on top of the base status
 * fields.
 */
package com.alipay.android.phone.nfd.nfdservice.api.siteprobe.rpc;

import java.io.Serializable;
import java.util.Map;

/**
 * @根据经纬度获取唯一请求响应
 */
public class ConfigControlRes extends RpcBaseResult implements Serializable {

    public Map<String, String> configurations;
}
