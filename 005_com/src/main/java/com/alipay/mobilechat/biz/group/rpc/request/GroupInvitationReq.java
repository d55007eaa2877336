/*
 * Invitation data sent when joining a group: invite, user and group ids, a source, a createTime
 * string and a sign.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class GroupInvitationReq extends ToStringObj implements Serializable {

    public String inviteId;

    public String userId;

    public String source;

    public String groupId;

    public String createTime;

    public String sign;
}
