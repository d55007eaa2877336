/*
 * Serializable request bean carrying one liveId, with string output from ToString.
 */
package com.alipay.mobilechat.biz.group.rpc.request;

import com.alipay.mobilechat.common.service.facade.model.ToString;

import java.io.Serializable;

public class RankInfoReq extends ToString implements Serializable {
    public String liveId;
}
