/*
 * The input to SharingInfoGwManager.getShareConfig: a sharing key, an activity id, a channel, a
 * client version and an OS type, plus a raw Map of extra parameters.
 */
package com.alipay.secuprod.biz.service.gw.cnspush.request;

import java.io.Serializable;
import java.util.Map;

public class ShareConfigRequest implements Serializable{

    /** 分享内容key */
    public String sharingName;
    /** 活动id */
    public String activityId;
    /** 渠道 */
    public String channel;
    /** 客户端版本号 */
    public String clientVersion;
    /** 客户端类型 */
    public String ostype;
    /** 入参参数 */
    public Map param;
}
