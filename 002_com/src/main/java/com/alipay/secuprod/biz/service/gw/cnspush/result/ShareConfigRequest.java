/*
 * Holds the same six fields as the request-package ShareConfigRequest in a different order. The
 * shown interface imports the request-package class, not this one.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.result;

import java.io.Serializable;
import java.util.Map;

public class ShareConfigRequest implements Serializable {
    // 分享名称
    public String sharingName;
    // 分享渠道标识
    public String channel;
    // 客户端类型
    public String ostype;
    // 分享参数
    public Map param;
    // 客户端版本
    public String clientVersion;
    // 活动id
    public String activityId;
}
