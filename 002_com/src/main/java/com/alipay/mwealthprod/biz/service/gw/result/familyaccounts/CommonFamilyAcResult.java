package com.alipay.mwealthprod.biz.service.gw.result.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * CommonFamilyAcResult.java
 *
 */
public class CommonFamilyAcResult extends CommonResult implements Serializable {
    // 失败时的联动动作
    public String       followAction;               // success, jump, refresh

    // 失败时的提示信息
    public String       alertMsg;

    // 失败时的提示信息按钮文案
    public String       alertBtnTxt;
}
