/*
 * Serializable bundle of fee and limit data kept as strings, so no amount or rate is parsed or
 * checked here. It also carries boolean flags and an optional nested DialogVO. Callers read and
 * write the public fields directly. toString flattens everything into one line, delegating to the
 * nested dialog's own toString.
 */
package com.alipay.mobileprod.biz.transfer.model;

import java.io.Serializable;

public class FeeVO implements Serializable {

    /**
     * A new instance starts false, as do certified, immunity and skipClient.
     */
    public boolean enableFee;
    
    public String remainPoints;
    public String exchangeRate;
    public String feeRate;
    public String availableAmount;
    public String exchangeRule;
    /**
     * May be null; toString then prints firstEnterDialog=null instead of calling
     * DialogVO.toString.
     */
    public DialogVO firstEnterDialog;
    public String chargeMemo;
    
    //是否实名用户
    public boolean certified;
    public boolean immunity;
    public boolean skipClient;
    
    //最大可提币额
    public String maxWithdrawAmount;
    /**
     * Kept as a separate string from maxWithdrawAmount; no conversion between the two happens in
     * this class.
     */
    public String maxWithdrawAmountPoint;
    
    public String noticeUrl;
    public String serviceUrl;
    //最小入账币额
    public String minChargeAmount;
    /**
     * Output follows declaration order but leaves out exchangeRule, so that field never shows in
     * this string even when set. Booleans print as true or false.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FeeVO [enableFee=");
        builder.append(enableFee);
        builder.append(", remainPoints=");
        builder.append(remainPoints);
        builder.append(", exchangeRate=");
        builder.append(exchangeRate);
        builder.append(", feeRate=");
        builder.append(feeRate);
        builder.append(", availableAmount=");
        builder.append(availableAmount);
        builder.append(", firstEnterDialog=");
        builder.append(firstEnterDialog);
        builder.append(", chargeMemo=");
        builder.append(chargeMemo);
        builder.append(", certified=");
        builder.append(certified);
        builder.append(", immunity=");
        builder.append(immunity);
        builder.append(", skipClient=");
        builder.append(skipClient);
        builder.append(", maxWithdrawAmount=");
        builder.append(maxWithdrawAmount);
        builder.append(", maxWithdrawAmountPoint=");
        builder.append(maxWithdrawAmountPoint);
        builder.append(", noticeUrl=");
        builder.append(noticeUrl);
        builder.append(", serviceUrl=");
        builder.append(serviceUrl);
        builder.append(", minChargeAmount=");
        builder.append(minChargeAmount);
        builder.append("]");
        return builder.toString();
    }
    
    
    
    
}
