package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 验证是否开通了真实姓名检查能力返回
 *
 */
public class CheckCertifyResp extends BaseRespVO {
	/**
	 * 是否可以执行真实姓名校验
	 */
	public boolean canCheckReceiveName = true;

}
