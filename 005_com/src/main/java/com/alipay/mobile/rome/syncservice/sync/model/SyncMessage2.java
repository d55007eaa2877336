package com.alipay.mobile.rome.syncservice.sync.model;

/**
 * One received sync message as the sync message database keeps it until its business has it: the
 * user (or device) and business it is for, its sync key, pf, has-more flag, message data and push
 * data as they came, and its state (0 while the business has not had it, 1 once handed over).
 */
public class SyncMessage2 {
    public long id;
    public String userId;
    public String biz;
    public long sKey;
    public String pf;
    public String hm;
    public String md;
    public String pd;
    public int state;
}
