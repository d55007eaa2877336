package com.alipay.mobile.common.logging.api.rpc;

import android.os.Bundle;

/**
 * Sends log records to the log server.
 */
public interface RpcClient {

    LogRpcResult uploadLog(RpcLogRequestParam request, String applicationId, Bundle basicData);
}
