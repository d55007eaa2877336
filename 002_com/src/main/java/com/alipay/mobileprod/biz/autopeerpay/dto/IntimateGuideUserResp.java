/*
 * Response that adds one untyped list of user infos to the fields of ExtBaseRespVO.
 */
package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.List;

public class IntimateGuideUserResp extends ExtBaseRespVO implements Serializable {
    public List peerpayUserInfos;
}
