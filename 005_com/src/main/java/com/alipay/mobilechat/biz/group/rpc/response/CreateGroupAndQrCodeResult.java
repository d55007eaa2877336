/*
 * Response for creating a group along with its QR code: the same QR fields GroupQrcodeResult has,
 * plus the new group's GroupVO.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Date;

public class CreateGroupAndQrCodeResult extends CommonResult implements Serializable {
    public String              qrcode;
    public String              imgUrl;
    public String              qrcodeMemo;
    public Date                expireDate;
    public GroupVO             group;

}
