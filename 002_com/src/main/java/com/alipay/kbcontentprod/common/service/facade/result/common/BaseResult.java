package com.alipay.kbcontentprod.common.service.facade.result.common;

import java.io.Serializable;

/**
 * Common result of the content RPC calls.
 */
public class BaseResult implements Serializable {
    public boolean success;
    public String resultCode;
    public String resultDesc;
}
