/*
 * Response adding no fields; toString only prefixes the parent's text.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class DeleteToCardResp extends BaseRespVO {
    @Override
    public String toString() {
        return "DeleteToCardResp{} " + super.toString();
    }
}
