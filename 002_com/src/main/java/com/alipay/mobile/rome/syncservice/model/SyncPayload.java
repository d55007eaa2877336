/*
 * Plain mutable holder for one downstream payload: status or error, session and user, business
 * type and topics, the persistence flag, and the oplogs as both an item list and a full list with
 * its count.
 */
package com.alipay.mobile.rome.syncservice.model;

import java.util.List;

/**
 * 下行负载
 *
 */
public final class SyncPayload {

    /**
     * 状态
     */
    public int status;

    /**
     * 异常
     */
    public String errorMsg;

    /**
     * 下行sessionid
     */
    public String sessionId;

    public Integer pf;

    /**
     * 服务端下发的业务类型
     */
    public Integer bizType;

    /**
     * 服务端告知还有更多消息未下发
     */
    public Boolean hasMore;

    /**
     * oplogs有多少个
     */
    public int count;

    public String userId;

    public List topicIds;

    public String topicId;

    /**
     * 持久化oplog类型，true：表示持久化, false：表示不持久化
     */
    public boolean persistent;

    /**
     * 下行oplog条目
     */
    public List items;

    /**
     * 完整的oplog列表
     */
    public List oplogs;

}
