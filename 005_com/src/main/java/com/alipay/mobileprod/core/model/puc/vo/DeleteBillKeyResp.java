package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

/**
 * 删除历史账户key返回
 * 
 *
 */
public class DeleteBillKeyResp extends BaseRespVO {
	
}
