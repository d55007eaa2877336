/*
 * Request body for the app upgrade call, built by assigning its public fields directly; only
 * prisonBreak has an initial value, and every other field, extInfos included, stays null until
 * set.
 */
package com.alipay.mobileappcommon.biz.rpc.upgrade.model;

import java.util.Map;

/**
 * 应用升级接口请求model
 *
 */
@SuppressWarnings("serial")
public class ClientUpgradeReq {

    public String clientId;      // 客户端分配ID
    public String sessionId;     // 客户端session信息
    public String userId;        // 用户id
    public String osType;        // 系统类型ios/android
    public String osVersion;     // 系统版本
    public String productId;     // 产品ID
    public String productVersion;// 产品版本
    public String channel;
    public String did;
    public String clientIp;
    public String mobileModel;
    public String mobileBrand;
    public String netType;
    public String apkMd5;
    public String patch;
    public String clientPostion;
    /**
     * Boxed, but starts at false, so it reads as null only if null is assigned explicitly.
     */
    public Boolean prisonBreak = false;
    public Map<String, String> extInfos;
}
