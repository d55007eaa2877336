/*
 * Response extending the alert BaseRespVO with an int binding status and two boolean flags.
 */
package com.alipay.mobileprod.biz.recharge.dto;

import com.alipay.mobileprod.core.model.rec.alert.BaseRespVO;

import java.io.Serializable;

public class AlertSwitchRes extends BaseRespVO implements Serializable {


    public int bindingMobileStatus;

    public boolean valid;

    public boolean totalSwitch;


}
