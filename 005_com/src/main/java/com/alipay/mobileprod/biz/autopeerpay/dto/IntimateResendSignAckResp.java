/*
 * Declares no fields of its own, so all reply data comes from ExtBaseRespVO.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

public class IntimateResendSignAckResp extends ExtBaseRespVO {
}
