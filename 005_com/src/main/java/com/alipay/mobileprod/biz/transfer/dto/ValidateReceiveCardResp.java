/*
 * Response with two boolean flags that default to true and a message string that defaults to null.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class ValidateReceiveCardResp extends BaseRespVO implements Serializable {
    public boolean success = true;

    public String showMessage = null;

    public boolean canContinue = true;
}
