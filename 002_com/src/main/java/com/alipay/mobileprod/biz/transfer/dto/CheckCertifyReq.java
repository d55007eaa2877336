/*
 * Request with two string identifiers layered on BaseReqVO; both are public, unvalidated and null
 * until a caller assigns them.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

public class CheckCertifyReq extends BaseReqVO implements Serializable {
    public String receiveID;
    public String paymentID;

    @Override
    public String toString() {
        // The parent's text follows the closing brace.
        return "CheckCertifyReq{receiveID='" + this.receiveID + '\'' + ", paymentID='" + this.paymentID + '\'' + "} " + super.toString();
    }
}
