/*
 * Per-user session settings for pinning and do-not-disturb. Both are carried as Strings rather
 * than booleans, so their accepted values are left to the receiver.
 */
package com.alipay.mobilechat.biz.outservice.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class SessionConfigReq extends ToStringObj implements Serializable {

    /**
     * 用户ID
     * */
    public String             userId;

    /**
     * 是否置顶
     * */
    public String             isTop;

    /**
     * 是否免打扰
     * */
    public String             isQuiet;

}
