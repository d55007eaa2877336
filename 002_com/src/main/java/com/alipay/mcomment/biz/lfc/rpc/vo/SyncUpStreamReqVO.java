/*
 * Base for upstream sync requests; it pairs a client id with a server id.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo;

import java.io.Serializable;

public class SyncUpStreamReqVO extends BaseReqVO implements Serializable {

    public String clientId;

    public String serverId;

}
