/*
 * Request that adds one phone number string to BaseReqVO's fields.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class QueryMobileBindInfoReq extends BaseReqVO {
    public String mobileNo;  //查询的银行卡手机号
}
