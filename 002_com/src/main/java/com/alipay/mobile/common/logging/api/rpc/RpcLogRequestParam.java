package com.alipay.mobile.common.logging.api.rpc;

import java.util.List;

/**
 * A log upload: the batches to send.
 */
public class RpcLogRequestParam {

    public List<RpcLogData> logs;
}
