/*
 * Request adding no fields; toString just prefixes the parent's text.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class GetContactListReq extends BaseReqVO {
    @Override
    public String toString() {
        return "GetContactListReq{} " + super.toString();
    }
}
