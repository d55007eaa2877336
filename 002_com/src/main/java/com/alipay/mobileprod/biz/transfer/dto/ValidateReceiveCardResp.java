/*
 * Response to a card check carrying whether to continue, a success flag, a message and an optional
 * error dialog.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import com.alipay.mobileprod.biz.transfer.model.ErrorDialog;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;

public class ValidateReceiveCardResp extends BaseRespVO implements Serializable {

    public boolean canContinue;

    public boolean success;

    public String showMessage;
    public ErrorDialog errorDialog;

    /**
     * Starts as a pass: both flags are true and there is no message, so a response whose flags are
     * never set reads as success; errorDialog stays null.
     */
    public ValidateReceiveCardResp() {
        this.canContinue = true;
        this.success = true;
        this.showMessage = null;
    }

    @Override
    public String toString() {
        return "ValidateReceiveCardResp{" +
                "canContinue=" + canContinue +
                ", success=" + success +
                ", showMessage='" + showMessage + '\'' +
                ", errorDialog=" + errorDialog +
                "} " + super.toString();
    }
}
