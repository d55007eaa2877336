/*
 * Declares no fields, so any parameters come from the BaseReqVO base class.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

public class GetPPContactListReq extends BaseReqVO {
}
