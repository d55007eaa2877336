/*
 * Request holding a QR code link and a printable QR code link, both strings; toString quotes each
 * value, showing null as 'null'.
 */
package com.alipay.transferprod.rpc.req;

import java.io.Serializable;

public class CreateSessionReq implements Serializable {

    /**
     * 二维码链接
     */
    public String qrCodeUrl;
    /**
     * 可供打印的二维码链接
     */
    public String printQrCodeUrl;

    @Override
    public String toString() {
        return "CreateSessionReq{" +
                "qrCodeUrl='" + qrCodeUrl + '\'' +
                ", printQrCodeUrl='" + printQrCodeUrl + '\'' +
                '}';
    }
}
