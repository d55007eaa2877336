/*
 * Share details for a QR code: a raw list of share channels plus a share image message and link,
 * all serializable.
 */
package com.alipay.mobilesecurity.core.model.qrcode;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;
import java.util.List;

public class QrcodeShareInfo extends ToString implements Serializable {
    public List qrcodeShareChannel;
    public String qrcodeShareImgMsg;
    public String qrcodeShareLink;
}
