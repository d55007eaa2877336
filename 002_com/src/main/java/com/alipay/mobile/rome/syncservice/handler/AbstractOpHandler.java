package com.alipay.mobile.rome.syncservice.handler;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncPayload;

import java.util.List;

/**
 * Handles the downstream packets of one opcode. SyncMsgReceiver2 keeps one handler per opcode and
 * passes it each packet body (the bytes after the 3-byte header).
 */
@SuppressWarnings("rawtypes")
public abstract class AbstractOpHandler {

    protected static final String TAG = "SyncOpHandler";

    protected int opCode;

    /**
     * The steps, in order: decode the body, register what it declares, build the result, dispatch
     * it, answer the packet's source, then the batch hook with the result's items. A failed decode
     * goes through the same steps as null.
     */
    public final void handle(DownstreamDataRequest request) {
        if (request == null) {
            return;
        }
        try {
            Object parsedObj = parsePacket(request.data);
            handleParsed(parsedObj);
            SyncPayload response = buildResponse(parsedObj);
            handleResponse(response);
            handleDataSourceResponse(response, request.dataSource, request.extraInfo);
            onBatchHandled(response == null ? null : response.items);
        } catch (Throwable t) {
            LogUtils.e(TAG, "handle " + opCode + ": [ Exception=" + t + " ]");
        }
    }

    protected abstract Object parsePacket(byte[] payload);

    protected abstract void handleParsed(Object parsedObj);

    protected abstract SyncPayload buildResponse(Object parsedObj);

    protected abstract void handleResponse(SyncPayload response);

    protected abstract void handleDataSourceResponse(SyncPayload response, DownstreamDataRequest.DataSource dataSource, String clientId);

    protected abstract void onBatchHandled(List results);
}
