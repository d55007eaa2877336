/*
 * Request type with no fields of its own beyond those of BaseReqVO.
 */
package com.alipay.mobileprod.biz.valuecard.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class QueryPhoneCardReq extends BaseReqVO {
}
