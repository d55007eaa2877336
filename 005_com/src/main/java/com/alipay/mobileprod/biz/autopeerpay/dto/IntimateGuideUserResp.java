package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.biz.autopeerpay.vo.IntimateUserInfoVO;
import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;

/**
 * 蜜雪计划用户人群引导 出参
 *
 */
public class IntimateGuideUserResp extends ExtBaseRespVO implements Serializable {
    // 有资格代付的用户人群列表
    public List<IntimateUserInfoVO> peerpayUserInfos;
}
