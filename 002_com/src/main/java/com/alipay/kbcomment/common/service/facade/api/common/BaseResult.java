package com.alipay.kbcomment.common.service.facade.api.common;

import java.io.Serializable;

/**
 * Common answer of the comment RPCs: whether the call succeeded, with the result code and
 * description otherwise.
 */
public class BaseResult implements Serializable {
    public boolean success;
    public String resultCode;
    public String resultDesc;
}
