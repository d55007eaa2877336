/*
 * Request naming, by groupId, the existing group that a QR code is made for.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class GroupQrcodeCreateReq extends ToStringObj implements Serializable {

    public String  groupId;
}
