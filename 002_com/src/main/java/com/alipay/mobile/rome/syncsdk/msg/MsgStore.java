package com.alipay.mobile.rome.syncsdk.msg;

/**
 * The messages of one user already taken, so that a message the link delivers twice is handled
 * once.
 */
public interface MsgStore {

    void setUserId(String userId);

    boolean isDuplicate(MsgInfo msgInfo);

    void record(MsgInfo msgInfo);
}
