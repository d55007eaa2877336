package com.alipay.mobile.rome.syncservice.operation;

import com.alipay.mobile.rome.syncservice.util.PayloadCodec;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoBizError;
import com.alipay.mobilesync.core.model.spcode.pb.ProtoSyncOpCode4001;

import java.util.ArrayList;
import java.util.List;

/**
 * 4001: tells the server how a packet was handled when it went wrong, as one biz error.
 */
public final class Operation4001 extends Operation2 {

    /**
     * @param logTitle   why the report is sent, e.g. "pbError"
     * @param logKeyword the business concerned, or null
     * @param reason     the principal concerned (a user or device id, or the local version)
     * @param appId      the error code, e.g. "3005"
     * @param oplogId    the oplog id; -1 when there is none
     */
    public static ProtoSyncOpCode4001 buildMessage(String logTitle, String logKeyword, String reason, String appId, long oplogId) {
        ProtoBizError bizError = new ProtoBizError();
        bizError.error = logTitle;
        bizError.biz_type = logKeyword;
        bizError.error_code = appId;
        if (oplogId != -1) {
            bizError.sync_key = oplogId;
        }
        List<ProtoBizError> errors = new ArrayList<ProtoBizError>();
        errors.add(bizError);
        ProtoSyncOpCode4001 message = new ProtoSyncOpCode4001();
        message.biz_error = errors;
        message.principal_id = reason;
        return message;
    }

    public static void send(ProtoSyncOpCode4001 message) {
        sendPacket("Operation4001", PayloadCodec.encode(message, 4001), null);
    }
}
