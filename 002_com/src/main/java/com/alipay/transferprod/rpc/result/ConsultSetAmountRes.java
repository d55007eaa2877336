/*
 * Reply to consultSetAmount with a code id plus normal and printable QR code links; success, code
 * and message come from RPCResponse and appear at the end of toString.
 */
package com.alipay.transferprod.rpc.result;

public class ConsultSetAmountRes extends RPCResponse{
    public String codeId;
    public String qrCodeUrl; // 二维码链接
    public String printQrCodeUrl; // 可供打印的二维码链接

    @Override
    public String toString() {
        return "ConsultSetAmountRes{" +
                "codeId='" + codeId + '\'' +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", printQrCodeUrl='" + printQrCodeUrl + '\'' +
                "} " + super.toString();
    }
}
