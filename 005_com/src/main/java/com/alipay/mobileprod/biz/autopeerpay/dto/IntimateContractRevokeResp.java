package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;

/**
 * 出参
 *
 */
public class IntimateContractRevokeResp extends ExtBaseRespVO implements Serializable {
    // 用户判定 进入有资格用户模式或者无资格用户模式
    public int actionCode;

}
