package com.alipay.mobile.rome.syncservice.handler;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;

import java.util.List;

/**
 * 6002: the server's answer to 6001 (open the short link mode). It carries nothing to register,
 * dispatch or answer, so it is only logged.
 */
public final class SyncOp6002 extends AbstractOpHandler {

    public SyncOp6002() {
        this.opCode = 6002;
    }

    @Override
    protected Object parsePacket(byte[] payload) {
        return payload;
    }

    @Override
    protected void handleParsed(Object parsedObj) {
        LogUtils.i(TAG, "opCode6002 received: [ length=" + (parsedObj == null ? 0 : ((byte[]) parsedObj).length) + " ]");
    }

    @Override
    protected SyncPayload buildResponse(Object parsedObj) {
        return null;
    }

    @Override
    protected void handleResponse(SyncPayload response) {
    }

    @Override
    protected void handleDataSourceResponse(SyncPayload response, DownstreamDataRequest.DataSource dataSource, String clientId) {
    }

    @Override
    protected void onBatchHandled(List results) {
    }
}
