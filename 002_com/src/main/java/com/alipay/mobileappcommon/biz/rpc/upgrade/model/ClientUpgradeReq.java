package com.alipay.mobileappcommon.biz.rpc.upgrade.model;

import java.util.Map;

/**
 * PB升级检查请求类（字段名称与PB对应）
 */

public class ClientUpgradeReq {

    public String   clientId; // 唯一标识

    public String   mobileBrand; // 手机品牌

    public String   mobileModel; // 手机型号

    public String   productId; // 产品标识

    public String   productVersion; // 产品版本号

    public String   channel; // 渠道编号

    public String   apkMd5; // apk的md5

    public String   did; // 设备标识

    public String   osType; // 操作系统类型

    public String   osVersion; // 操作系统版本

    public String   netType; // 联网类型

    public String   userId; // 账号标识

    public String   patch; // 补丁包标识

    public String   sessionId; // session标识

    public String   clientIp; // 客户端IP

    /**
     * Defaults to false, so a request that never sets it reports the device as not jailbroken
     * instead of sending null.
     */
    public Boolean  prisonBreak = false; // 是否越狱

    public String   scene; // 场景

    public String   clientPostion; // 客户端位置

    public Map  extInfos; // 扩展信息。

}
