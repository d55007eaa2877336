package com.alipay.mobile.rome.syncservice.sync;

/**
 * One business's data of a received sync packet (opcode 2001): the user it is for, the business
 * type, its sync key and pf (kept as text, and parsed back for the 2002 reply) and the payload of
 * its last oplog.
 */
public class SyncPacket {
    public String principalId;
    public Integer bizType;
    public Long syncKey;
    public String pf;
    public String payload;

    /**
     * The same data as the JSON and older receivers keep it for RecvMsg: the user (or device) and
     * business name, the sync key, the message data (md, a JSON array of oplogs), push data (pd),
     * has-more flag (hm), and whether the packet is to be handed to its business.
     */
    public String userId;
    public String biz;
    public long sKey;
    public String md;
    public String pd;
    public String hm;
    public boolean needDispatch;
}
