/*
 * Identifies the QR code to stop by its qrcode string, not by group.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class GroupStopQrcodeReq extends ToStringObj implements Serializable {
    
    public String qrcode;
}
