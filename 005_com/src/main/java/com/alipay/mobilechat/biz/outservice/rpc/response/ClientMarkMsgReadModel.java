/*
 * Pairs a userId and userType with a long msgId; ChatQueryListResult carries a list of these in
 * markReadList.
 */
package com.alipay.mobilechat.biz.outservice.rpc.response;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class ClientMarkMsgReadModel extends ToStringObj implements Serializable {

    public String userId;
    public String userType;
    public long   msgId;

    public ClientMarkMsgReadModel() {
    }
}
