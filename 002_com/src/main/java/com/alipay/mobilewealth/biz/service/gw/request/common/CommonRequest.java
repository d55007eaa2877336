/*
 * Base request extending ToString whose four public strings, uuid, token, formToken and
 * apiService, are inherited by subclasses such as BankCardBalanceReq and RemoveBankCardReq.
 */
package com.alipay.mobilewealth.biz.service.gw.request.common;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class CommonRequest extends ToString implements Serializable {

    public String uuid;

    public String token;

    public String formToken;

    public String apiService;
}
