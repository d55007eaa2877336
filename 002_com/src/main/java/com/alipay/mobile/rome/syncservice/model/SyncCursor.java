/*
 * Pairs a downstream position, made of a sequence and a sync key, with its oplog list, and flags
 * whether that position is usable.
 */
package com.alipay.mobile.rome.syncservice.model;

import java.util.List;

/**
 * 下行游标
 *
 */
public final class SyncCursor {

    /**
     * 下行令牌
     */
    public String token;

    public Integer sequence;

    /**
     * 下行同步键
     */
    public Long syncKey;

    public boolean pending;

    /**
     * 游标是否可用
     */
    public boolean valid;

    /**
     * 和游标对应的oplog
     */
    public final List oplog;

    public SyncCursor(Integer sequence, Long syncKey, List oplog) {
        this.valid = false;
        this.sequence = null;
        this.token = null;
        this.syncKey = null;
        this.pending = false;
        this.sequence = sequence;
        this.syncKey = syncKey;
        this.oplog = oplog;
        // Valid only if both values are non-null and positive, so sequence 5 with syncKey 0 is
        // invalid; token stays null and pending stays false.
        this.valid = ((sequence != null) && (syncKey != null)) && (sequence > 0) && (syncKey > 0);
    }

}
