package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

//充值记录删除请求
public class DelRechargeRecordsReq extends BaseRespVO {
}
