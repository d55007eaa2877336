package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 删除转账到银行卡返回
 *
 */
public class DeleteToCardResp extends BaseRespVO {
}
