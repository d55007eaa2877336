/*
 * Adds to the common result the created group, a schema URL, and the invitees not yet added as
 * friends with their memo text.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class GroupCreateResult extends CommonResult implements Serializable {
    public GroupVO group;
    public String  schemaUrl;
    public List    unFriendList; // 未添加好友的人
    public String  unFriendsMemos; // 未添加好友人的备注
}
