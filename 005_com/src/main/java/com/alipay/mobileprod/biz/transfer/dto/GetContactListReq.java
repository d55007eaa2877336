/*
 * Empty request type that inherits all its fields from BaseReqVO.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class GetContactListReq extends BaseReqVO {
}
