/*
 * Response adding a single boolean flag to BaseRespVO.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class CheckCertifyResp extends BaseRespVO {
    /**
     * Starts as true, so an instance whose flag is never assigned reports true rather than Java's
     * default false.
     */
    public boolean canCheckReceiveName = true;

    @Override
    public String toString() {
        return "CheckCertifyResp{canCheckReceiveName=" + this.canCheckReceiveName + "} " + super.toString();
    }
}
