/*
 * Response for a group QR code: the code string, its image URL, a memo text and the date the code
 * expires.
 */
package com.alipay.mobilechat.biz.group.rpc.response;

import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Date;

public class GroupQrcodeResult extends CommonResult implements Serializable {
    public String qrcode;
    public String imgUrl;
    public String qrcodeMemo;
    public Date expireDate;

}
