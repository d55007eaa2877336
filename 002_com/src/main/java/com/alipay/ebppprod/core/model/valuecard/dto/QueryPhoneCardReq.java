/*
 * Request model that sends only the inherited base request fields.
 */
package com.alipay.ebppprod.core.model.valuecard.dto;

import com.alipay.ebppprod.core.model.base.BaseReqVO;

public class QueryPhoneCardReq extends BaseReqVO {

}
