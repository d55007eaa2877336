/*
 * Serializable request bean carrying a list of user ids and a bizType string.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class SelectCreateReq extends ToStringObj implements Serializable {
    public List<String> userIds;
    public String bizType;
}
