/*
 * Pairs a userId with a clientMsgId; both start null after the no-argument constructor.
 */
package com.alipay.mobilechat.common.service.facade.model.message;

import com.alipay.mobilechat.common.service.facade.model.ToStringObj;

import java.io.Serializable;

public class ReceiverInfo extends ToStringObj implements Serializable {
    public String userId;
    public String clientMsgId;

    public ReceiverInfo() {
    }
}
