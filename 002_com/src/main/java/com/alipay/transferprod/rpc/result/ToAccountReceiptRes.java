/*
 * Receipt reply that does not extend RPCResponse but declares its own success, code and message
 * alongside status, redirect, error dialog, verification and card list fields. Unlike RPCResponse,
 * success starts as true and resultStatus as 100, so a reply that leaves them unset keeps these
 * values.
 */
package com.alipay.transferprod.rpc.result;

import java.io.Serializable;
import java.util.List;

public class ToAccountReceiptRes implements Serializable {
    public boolean success = true;
    public String code;
    public String message;

    public int resultStatus = 100;
    public String memo;

    public String redirectUrl;
    public String redirectText;
    /**
     * Printed in toString through ErrorDialog's own toString, or as null when absent.
     */
    public ErrorDialog errorDialog;

    public String followAction;

    public String confirmCode;
    public String verifyId;
    public String securityId;

    /**
     * Raw List whose element type is not fixed here; toString prints it through the list's own
     * toString.
     */
    public List cardList;

    public String toUid;

    @Override
    public String toString() {
        return "ToAccountReceiptRes{" +
                "success=" + success +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", resultStatus=" + resultStatus +
                ", memo='" + memo + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", redirectText='" + redirectText + '\'' +
                ", errorDialog=" + errorDialog +
                ", followAction='" + followAction + '\'' +
                ", confirmCode='" + confirmCode + '\'' +
                ", verifyId='" + verifyId + '\'' +
                ", securityId='" + securityId + '\'' +
                ", cardList=" + cardList +
                ", toUid='" + toUid + '\'' +
                '}';
    }
}
