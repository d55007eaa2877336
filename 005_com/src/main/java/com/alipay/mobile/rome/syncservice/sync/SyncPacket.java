package com.alipay.mobile.rome.syncservice.sync;

/**
 * One business's data of a received sync packet (opcode 2001), as the receivers keep it for RecvMsg
 * and for the 2002 reply: the user (or device) it is for, the business (its name: the packet's
 * biz_name, or the JSON packet's biz; the direct receiver keeps the numeric biz_type as text), the
 * sync key, pf (kept as text, and parsed back for the 2002 reply), the message data (md: a JSON
 * array of oplogs, or a direct packet's last oplog payload), push data (pd), has-more flag (hm),
 * and whether the packet is to be handed to its business.
 */
public class SyncPacket {
    public String userId;
    public String biz;
    public long sKey;
    public String pf;
    public String md;
    public String pd;
    public String hm;
    public boolean needDispatch;
}
