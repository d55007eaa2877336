package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

/**
 * 删除转到单族返回
 *
 */
public class DelHistoryCardResp extends BaseRespVO {
}
