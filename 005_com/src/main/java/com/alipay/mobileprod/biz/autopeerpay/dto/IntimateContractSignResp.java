package com.alipay.mobileprod.biz.autopeerpay.dto;

import com.alipay.mobileprod.core.model.ExtBaseRespVO;

import java.io.Serializable;
import java.util.Map;

/**
 * 出参
 *
 */
public class IntimateContractSignResp extends ExtBaseRespVO implements Serializable {
    // 友情提示信息
    public Map<String, String> intimateMsgInfo;
    // 验证手机号码
    public String ackMobileNo;
    // 用户判定 进入有资格用户模式或者无资格用户模式
    public int actionCode;
    // 用户手机绑定标记
    public String mobileBindFlag;

}
