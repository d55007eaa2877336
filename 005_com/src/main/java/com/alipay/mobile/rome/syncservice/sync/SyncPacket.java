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
}
