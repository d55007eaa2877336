/*
 * Holds the group id and the new name sent to modifyGroupName.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;

public class GroupUpdateReq extends CommonResult implements Serializable {

    public String groupId;

    public String groupName;
}
