/*
 * Response model that adds nothing to the inherited base response fields.
 */
package com.alipay.ebppprod.core.model.valuecard.dto;

import com.alipay.ebppprod.core.model.base.BaseRespVO;

public class ApplyPhoneCardRes extends BaseRespVO {

}
