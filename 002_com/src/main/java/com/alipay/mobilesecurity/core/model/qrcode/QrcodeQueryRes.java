/*
 * Result of a QR code query: what MobileSecurityResult carries, plus an image URL, tip text, style
 * list and share details.
 */
package com.alipay.mobilesecurity.core.model.qrcode;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;
import java.util.List;

public class QrcodeQueryRes extends MobileSecurityResult implements Serializable {
    public List qrcodeImageStyleList;
    public String qrcodeImageUrl;
    public QrcodeShareInfo qrcodeShareInfo;
    public String qrcodeTip;
}
