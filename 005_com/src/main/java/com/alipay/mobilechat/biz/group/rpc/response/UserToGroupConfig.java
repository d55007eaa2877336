/*
 * Two boolean flags for a user's relation to a group, contact membership and mute, each false
 * unless set.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class UserToGroupConfig extends ToStringObj implements Serializable {
    /**
     * 是否在联系人中
     */
    public boolean isInContacts;

    /**
     * 是否免打扰
     */
    public boolean isQuiet;

}
