/*
 * Reports a transfer outcome: onTransferOk on success, onFail on failure, with no details.
 */
package com.alipay.mobile.framework.service.ext.fund;

/**
 * 余额宝转支付宝余额回调
 * 
 */
public interface TransferFundCallback{
    void onTransferOk();

    void onFail();

}
