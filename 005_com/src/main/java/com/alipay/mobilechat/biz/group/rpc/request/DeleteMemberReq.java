/*
 * Request naming one group and the single user to remove from it.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class DeleteMemberReq extends ToStringObj implements Serializable {
    
    public String  groupId;
    
    public String  userId;
}
