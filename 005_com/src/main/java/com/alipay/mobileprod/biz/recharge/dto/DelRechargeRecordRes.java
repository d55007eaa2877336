package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

//充值记录批量删除响应
public class DelRechargeRecordRes extends BaseRespVO {
}
