package com.alipay.mobile.rome.syncservice.handler;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.model.DownstreamDataRequest;
import com.alipay.mobile.rome.syncservice.model.SyncResultData;

import java.util.List;

/**
 * Handles the downstream packets of one opcode, cached per opcode by the message receiver, which
 * passes each packet body (the bytes after the 3-byte header).
 */
@SuppressWarnings("rawtypes")
public abstract class SimpleSyncHandler {

    protected int opCode;

    protected String logTag = "SyncHandler";

    /**
     * The steps, in order: decode, register what the packet declares, convert it to a result,
     * hand the result's entries over, dispatch, then answer the packet's source. A failed decode
     * goes through the same steps as null.
     */
    public final void handle(DownstreamDataRequest request) {
        if (request == null) {
            return;
        }
        try {
            Object data = parseData(request.data);
            registerBizData(data);
            SyncResultData syncResultData = convertToResult(data);
            onItemsLoaded(syncResultData == null ? null : syncResultData.entries);
            dispatchPendingSyncData(syncResultData);
            sendResponse(syncResultData, request.dataSource, request.extraInfo);
        } catch (Throwable t) {
            LogUtils.e(logTag, "handle " + opCode + ": [ Exception=" + t + " ]");
        }
    }

    protected abstract Object parseData(byte[] data);

    protected abstract void registerBizData(Object data);

    protected abstract SyncResultData convertToResult(Object data);

    protected abstract void onItemsLoaded(List entries);

    protected abstract void dispatchPendingSyncData(SyncResultData syncResultData);

    protected abstract void sendResponse(SyncResultData syncResultData, DownstreamDataRequest.DataSource dataSource, String systemInfo);
}
