package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;

/**
 * Answer of the push server to a device call; resultStatus 100 means success.
 */
public class PushRpcResp implements Serializable {

    public Integer resultStatus;
}
