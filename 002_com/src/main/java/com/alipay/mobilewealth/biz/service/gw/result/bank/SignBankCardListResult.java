package com.alipay.mobilewealth.biz.service.gw.result.bank;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class SignBankCardListResult extends CommonResult implements Serializable {
    public List bankCards;

}
