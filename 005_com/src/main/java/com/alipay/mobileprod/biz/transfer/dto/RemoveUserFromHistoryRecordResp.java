/*
 * Response type with no fields of its own beyond those of BaseRespVO.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

public class RemoveUserFromHistoryRecordResp extends BaseRespVO {
    
}
