package com.alipay.aliusergw.biz.shared.processer;

import com.alipay.mobileapp.core.model.common.ToString;

import java.io.Serializable;

/**
 * Base of the account gateway's responses: the result status (200 on success), the message to
 * show and the token the next step uses.
 */
public class GwCommonRes extends ToString implements Serializable {

    public int resultStatus;
    public String memo;
    public String token;
}
