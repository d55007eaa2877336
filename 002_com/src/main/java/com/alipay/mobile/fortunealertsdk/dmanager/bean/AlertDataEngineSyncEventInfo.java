/*
 * Describes a received sync message. Both constructors fix the event type to
 * EVENT_TYPE_RECEIVE_SYNC and record the sub-business. The second constructor also records the
 * sync type, command type, action type and the affected cards. The string constants are the values
 * used for syncType, commandType and actionType.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 同步数据的Event的结构
 *
 */
public class AlertDataEngineSyncEventInfo extends AlertDataEngineEventInfo {
    //数据类型
    public static final String SYNC_TYPE_COMMAND             = "command";
    /**
     * SYNC_TYPE_DATA and SYNC_COMMAND_TYPE_DATA hold the same string, so what "data" means depends
     * on which field holds it.
     */
    public static final String SYNC_TYPE_DATA                = "data";
    //数据操作
    public static final String SYNC_COMMAND_TYPE_DATA        = "data";
    public static final String SYNC_COMMAND_TYPE_RULE        = "rule";
    public static final String SYNC_ACTION_TYPE_ADD          = "add";
    public static final String SYNC_ACTION_TYPE_DELETE       = "delete";
    public static final String SYNC_ACTION_TYPE_UPDATE       = "update";
    public String              subBiz;
    public String              syncType;
    public String              commandType;
    public String              actionType;
    /**
     * Card type ids affected by the action; the constructor stores the caller's list by reference.
     */
    public List operationCardTypeIdList;
    /**
     * Neither constructor sets this field, and toString leaves out both it and subBiz.
     */
    public JSONObject          jsonPatchSyncModel;

    public AlertDataEngineSyncEventInfo(String subBiz) {
        super("EVENT_TYPE_RECEIVE_SYNC");
        this.subBiz = subBiz;
    }

    public AlertDataEngineSyncEventInfo(String subBiz, String syncType, String commandType,
                                        String actionType,
                                        List operationCardTypeIdList) {
        super("EVENT_TYPE_RECEIVE_SYNC");
        this.subBiz = subBiz;
        this.syncType = syncType;
        this.commandType = commandType;
        this.actionType = actionType;
        this.operationCardTypeIdList = operationCardTypeIdList;
    }

    @Override
    public String toString() {
        return "AlertDataEngineSyncEventInfo{" + "syncType='" + syncType + '\'' + ", commandType='"
                + commandType + '\'' + ", actionType='" + actionType + '\''
                + ", operationCardTypeIdList=" + operationCardTypeIdList + '}';
    }
}
