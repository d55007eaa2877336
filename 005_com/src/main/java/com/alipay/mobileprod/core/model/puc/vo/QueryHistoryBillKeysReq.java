package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

/**
 * 查询历史账户key列表
 * 
 *
 */
public class QueryHistoryBillKeysReq extends BaseReqVO {

}
