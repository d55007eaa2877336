/*
 * Response pairing a list of MobileBindInfoVO with the phone number that was queried.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.vo.MobileBindInfoVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.util.ArrayList;
import java.util.List;

public class QueryMobileBindInfoResp extends BaseRespVO {

    /**
     * Starts as an empty list rather than null, so readers can iterate without a null check unless
     * the field is reassigned.
     */
    public List<MobileBindInfoVO> mobileBindInfoList = new ArrayList<MobileBindInfoVO>(0);

    public String mobileNo; //查询的银行卡手机号
}
