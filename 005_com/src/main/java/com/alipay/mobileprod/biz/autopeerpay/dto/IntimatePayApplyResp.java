package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;

/**
 * 出参
 *
 */
public class IntimatePayApplyResp extends ExtBaseRespVO implements Serializable {
    // 查询结果判定 动作代码
    public int actionCode;

}
