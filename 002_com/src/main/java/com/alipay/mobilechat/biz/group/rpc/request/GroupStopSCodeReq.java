/*
 * Serializable request bean carrying a single token, with string output from ToString.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToString;

import java.io.Serializable;

public class GroupStopSCodeReq extends ToString implements Serializable {
    public String token;
}
