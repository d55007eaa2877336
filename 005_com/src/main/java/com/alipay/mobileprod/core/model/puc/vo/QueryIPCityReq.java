package com.alipay.mobileprod.core.model.puc.vo;

import com.alipay.mobileprod.core.model.puc.BaseReqVO;

/**
 * 根据IP查询用户所在城市请求结构
 * 
 *
 */
public class QueryIPCityReq extends BaseReqVO {

}
