/*
 * Session settings for one group; isTop and isQuiet are strings, unlike the boolean flags in
 * GroupConfigModifyReq.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class GroupSessionConfigReq  extends ToStringObj implements Serializable {

    public String  groupId;

    public String  nickName;

    public String  isTop;

    public String  isQuiet;

}
