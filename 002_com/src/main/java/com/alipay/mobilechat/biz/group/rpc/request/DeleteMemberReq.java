/*
 * Serializable request bean carrying a group id, a list of user ids and one user id.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class DeleteMemberReq extends ToStringObj implements Serializable {
    public String groupId;
    public List<String> userIds;
    public String userId;
}
