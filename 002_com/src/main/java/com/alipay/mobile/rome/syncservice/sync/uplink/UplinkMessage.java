package com.alipay.mobile.rome.syncservice.sync.uplink;

import com.alipay.mobile.rome.syncservice.up.SyncUplinkCallbackType;

/**
 * One message of a business waiting to go up in a 5001 packet.
 */
public final class UplinkMessage {
    public String biz;
    public String bizId;
    public String msgId;
    public int idSequence;
    public long idValue;
    /**
     * The text payload; a binary one is in msgData_pb.
     */
    public String msgData;
    public byte[] msgData_pb;
    /**
     * For TYPE_LIKE_RPC messages without a text payload, the request object that is sent as JSON.
     */
    public Object reqData;
    public String cmk;
    public SyncUplinkCallbackType callbackType;
    /**
     * The user an acked message was sent for, as the server's ack names it.
     */
    public String userId;
}
