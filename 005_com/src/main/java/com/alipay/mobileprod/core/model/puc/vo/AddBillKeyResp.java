package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseRespVO;

/**
 * 新增账户key并查询账单接口返回结构
 * 
 *
 */
public class AddBillKeyResp extends BaseRespVO {

}
