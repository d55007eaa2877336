package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.ErrorDialog;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

/**
 * @ClassName: ValidateReceiveCardResp
 */
public class ValidateReceiveCardResp extends BaseRespVO implements Serializable {

    /**
     * success
     */
    public boolean success = true;
    /**
     * 可以继续
     */
    public boolean canContinue = true;
    /**
     * showMessage
     */
    public String showMessage = null;
    /**
     * ErrorDialog
     */
    public ErrorDialog errorDialog;
}
