/*
 * Response type with no fields of its own beyond those of BaseRespVO.
 */
package com.alipay.mobileprod.biz.valuecard.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class ApplyPhoneCardRes extends BaseRespVO {
}
