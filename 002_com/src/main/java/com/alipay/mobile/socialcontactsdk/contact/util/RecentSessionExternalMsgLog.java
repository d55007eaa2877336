/*
 * Collects behavior-log entries for recent-session items in batches: insert events from
 * addInserMsgLog and exposure events from addRecentSessionListLog. Both calls dedupe on a key made
 * from the id, the create time and the current user id, so each item is logged at most once per
 * kind. Each accepted item adds a type/id pair to one of two lists. When a list reaches 100 pairs,
 * or when uploadAll runs, flushLogs joins the pairs into one entity content id, sends one event
 * and clears the list. Two config switches, read in the constructor and updated by onReceive, turn
 * these logs off.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RecentSessionExternalMsgLog implements SocialConfigManager.SyncReceiverListener {
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a partly built instance.
     */
    private static volatile RecentSessionExternalMsgLog instance = null;
    
    /**
     * The stored value is "A" (insert only), "B" (exposure only), "BA" or "AB" (both kinds logged,
     * in that order).
     */
    private String firstSeenTag = "A";      // 插入消息埋点已记录的标记
    private String repeatSeenTag = "B";     // 曝光埋点已记录的标记
    
    /**状态存储key: itemId_createTime_uid，value: 已记录过的埋点标记*/
    private Map<String, String> seenKeys = new ConcurrentHashMap<String, String>();
    
    /**
     * Flat lists in which each entry takes two slots: the type string at an even index and the id
     * at the next odd index.
     */
    private List<String> insertLogItems = Collections.synchronizedList(new ArrayList<String>());
    private List<String> exposureLogItems = Collections.synchronizedList(new ArrayList<String>());
    
    private final int itemsPerEntry = 2;   //每条数据占多少项，itemType,itemId两项，则为2
    
    /** 插入消息埋点是否关闭 true:关闭 false:不关闭 */
    private boolean insertLogOff = false;
    
    /** 会话类型1、2、3、6的埋点是否关闭 true:关闭 false:不关闭 */
    private boolean baseOpeLogOff = false;
    
    /**
     * Example: id m1, create time 1000 and user u gives "m1_1000_u", so the same item seen under
     * another login counts as new.
     */
    private static String buildKey(String msgId, long createTime) {
        StringBuilder key = new StringBuilder();
        key.append(msgId);
        key.append("_").append(createTime);
        key.append("_").append(BaseHelperUtil.obtainUserId());
        return key.toString();
    }
    
    // 私有构造器
    private RecentSessionExternalMsgLog() {
        // Passing this hands the instance over as the SyncReceiverListener, so later changes to
        // each key arrive in onReceive.
        String switchValue = SocialConfigManager.getInstance().getString("SOCIAL_FRINSERTLOG_SWITCH", "" , this);
        applySwitch("SOCIAL_FRINSERTLOG_SWITCH", switchValue);
        switchValue = SocialConfigManager.getInstance().getString("SOCIAL_FRBASEOPELOG_SWITCH", "" , this);
        applySwitch("SOCIAL_FRBASEOPELOG_SWITCH", switchValue);
    }

    // 对外提供的getInstance方法
    public static RecentSessionExternalMsgLog getInstance() {
        if (instance == null) {
            synchronized(RecentSessionExternalMsgLog.class) {
                if (instance == null) {
                    instance = new RecentSessionExternalMsgLog();
                }
            }
        }
        return instance;
    }
    
    // 记录插入消息埋点
    public synchronized void addInserMsgLog(List<Bundle> itemsList) {
        // When off, pending insert entries are dropped and seenKeys is not touched, so items
        // reported now still count as new if the switch is turned back on.
        if (insertLogOff) {
            insertLogItems.clear();
            return;
        }
       
        boolean needLog;
        String itemId;
        long createTime;
        for (Bundle item : itemsList) {
            needLog = true;
            itemId = item.getString("itemId");
            createTime = item.getLong("createTime");
            String key = buildKey(itemId, createTime);
            if (seenKeys.containsKey(key)) {
                // Any other stored value ("A", "AB" or "BA") means the insert was already logged.
                if (seenKeys.get(key).equals(repeatSeenTag)) {
                    // 如果只记录过曝光，补记插入
                    seenKeys.put(key, repeatSeenTag + firstSeenTag);
                } else {
                    // 插入已记录过，需要过滤掉这条数据
                    needLog = false;
                }
                
            } else {
                // The key is marked as seen before appendLogEntry runs, so an entry that the
                // base-operation switch drops still counts as logged.
                seenKeys.put(key, firstSeenTag);
            }
            
            if (needLog) {
                // Insert entries always pass false as the flag to sessionTypeToLogType.
                int type = RecentSession.getItemType(item.getString("itemType"));
                appendLogEntry(type, itemId, false, insertLogItems);
            } else {
                SocialLogger.info("SocialSdk_Sdk", "朋友tab插入消息 " + key + " 已上报过");
            }
            
        }
        
        
    }
    
    // 记录会话列表曝光埋点
    public synchronized void addRecentSessionListLog(int localSessionType, String msgId,
            long createTime, boolean flag) {
        boolean needLog = true;
        String key = buildKey(msgId, createTime);
        if (seenKeys.containsKey(key)) {
            // The mirror of the insert path: "A" becomes "AB" and is logged; "B", "AB" and "BA"
            // are skipped.
            if (seenKeys.get(key).equals(firstSeenTag)) {
                // 如果只记录过插入，补记曝光
                seenKeys.put(key,  firstSeenTag + repeatSeenTag);
            } else {
                // 曝光已记录过，需要过滤掉这条数据
                needLog = false;
            }
        } else {
            // 如果都没存储过
            seenKeys.put(key, repeatSeenTag);
        }
        
        if (needLog) {
            appendLogEntry(localSessionType, msgId, flag, exposureLogItems);
        } 
    }

    /**
     * An entry is dropped only when baseOpeLogOff is true and the type is 1, 2, 3 or 6. With the
     * switch on, type 2 is dropped and type 4 is kept.
     */
    private void appendLogEntry(int localSessionType, String msgId, boolean flag, List<String> list) {
        //baseOpeLogOff-基线操作日志输出开关
        if(!baseOpeLogOff || !(localSessionType==1 ||
                localSessionType==2 ||
                localSessionType==3 ||
                localSessionType==6 )){
            String itemType = String.valueOf(RecentSession.sessionTypeToLogType(localSessionType, flag));
            String itemId = msgId;
            
           list.add(itemType);
           list.add(itemId);
           // The size is twice the entry count, so the flush happens when the 100th pair brings
           // the size to 200. The callers hold the monitor, and flushLogs re-enters it.
           if (list.size() / itemsPerEntry >= 100) {
               flushLogs(list);
           }
        }

    }
    
    private void applySwitch(String configKey, String configValue) {
        SocialLogger.info("SocialSdk_Sdk_SCM", configKey + "=" + configValue);
        // Only the exact value "N" turns logging off; the default "" or any other value leaves it
        // on.
        if ("SOCIAL_FRINSERTLOG_SWITCH".equals(configKey)) {
            insertLogOff = "N".equals(configValue);
        } else if ("SOCIAL_FRBASEOPELOG_SWITCH".equals(configKey)) {
            baseOpeLogOff = "N".equals(configValue);
        }
    }
    
    /**
     * OnReceive方法，收到配置更新的广播调用，SOCIAL_FRINSERTLOG_SWITCH或SOCIAL_FRBASEOPELOG_SWITCH为N时，关闭相关日志。
     */
    @Override
    public void onReceive(String configKey, String configValue) {
        SocialLogger.info("SocialSdk_Sdk_SCM", "监听到config变化通知，" + configKey + "=" + configValue);
        applySwitch(configKey, configValue);
    }

    private synchronized void flushLogs(List<String> list) {
        if (list.isEmpty()) {
            return;
        }
        // Compares identity, not contents, to choose between the insert event and the exposure
        // event.
        boolean isInsertLog = 
        		list == insertLogItems ? true : false;
        
        int count = list.size() / itemsPerEntry;
        StringBuilder itemIds = new StringBuilder();
        String itemIdEntry;
        String createTimeEntry;
        int total = list.size() / itemsPerEntry;
        for (int i = 0; i < total; i ++) {
            // The even slot holds the type and the odd slot holds the id. Two entries (5,x) and
            // (7,y) give "1:eftlist.itemType=5.itemId=x|2:eftlist.itemType=7.itemId=y".
            itemIdEntry = list.get(i * itemsPerEntry);
            createTimeEntry = list.get(i * itemsPerEntry + 1);
            itemIds.append(i + 1).append(":eftlist.itemType=").append(itemIdEntry).append(".itemId=").append(createTimeEntry);
            if (i != total - 1) {
                itemIds.append("|");
            }
        }
        
        String entityContentId = itemIds.toString();
    
        Behavor behavor = new Behavor();
        behavor.setSeedID("a21.b375.c4419");
        behavor.setBehaviourPro("SocialChat");
        behavor.setEntityContentId(entityContentId);
    
        String logStr;
        if(isInsertLog){
        	// Only insert events set logger level 3; exposure events keep the Behavor default.
        	behavor.setLoggerLevel(3);
        	LoggerFactory.getBehavorLogger().event("event", behavor);
        	logStr = "消息插入埋点 ";
        }else {
        	LoggerFactory.getBehavorLogger().event("exposure", behavor);
        	logStr = "朋友tab消息曝光埋点 ";
        }
    
        SocialLogger.info("SocialSdk_Sdk", logStr + count + " 条数据->" + entityContentId);
        // The list is cleared only after the event and the info log succeed; if either throws, the
        // entries stay queued.
        list.clear();
    }
    
    /**
     * Sends whatever is pending in both lists, whatever their size; an empty list sends nothing.
     */
    public void uploadAll() {
        SocialLogger.info("SocialSdk_Sdk", "上传所有朋友tab消息日志");
        flushLogs(insertLogItems);
        flushLogs(exposureLogItems);
    }
    
}
