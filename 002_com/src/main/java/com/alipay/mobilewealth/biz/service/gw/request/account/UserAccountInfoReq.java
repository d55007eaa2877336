/*
 * Serializable request with one public flag, isNative, which defaults to false because it is a
 * primitive boolean.
 */
package com.alipay.mobilewealth.biz.service.gw.request.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class UserAccountInfoReq extends ToString implements Serializable {
    public boolean isNative;
}
