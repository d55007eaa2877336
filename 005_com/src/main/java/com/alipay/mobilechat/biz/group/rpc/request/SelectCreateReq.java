/*
 * Request to create a group from hand-picked user ids, tagged with a bizType.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class SelectCreateReq extends ToStringObj implements Serializable {

    public List<String> userIds;

    public String bizType;
}
