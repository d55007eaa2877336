/*
 * Serializable request holding a group id, a single user id and a list of user ids, all as public
 * fields with no checks.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;
import java.util.List;

public class DeleteMemberReq extends ToStringObj implements Serializable {
    public String groupId;

    public String userId;

    public List<String> userIds;
}
