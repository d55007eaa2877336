package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

import java.io.Serializable;

/**
 * 删除历史账户key请求数据
 * 
 *
 */
public class DeleteBillKeyReq extends BaseReqVO implements Serializable {

	/**
	 * 历史账户key Id
	 */
	public String billKeyId;
}
