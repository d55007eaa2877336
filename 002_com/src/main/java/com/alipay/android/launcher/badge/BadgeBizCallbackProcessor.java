package com.alipay.android.launcher.badge;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.model.BadgeInfo;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.tablauncher.util.HostUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BadgeBizCallbackProcessor implements ISyncCallback {
    static final String TAG = BadgeBizCallbackProcessor.class
            .getSimpleName();
    private static final String BIZ_TYPE_TEMPORARY = "RP-BTM"; // 临时badge
    private static final String BIZ_TYPE_PERSISTENT = "RP-BPM"; // 持久badge
    private static final String BIZ_TYPE_PERSISTENT_ALLUSER = "RP-GBPM"; // 持久badge,不区分用户
    final LongLinkSyncService longLinkSyncService;
    private final Context context;
    private static BadgeBizCallbackProcessor INSTANCE;
    String userId ;
    private BadgeBizCallbackProcessor() { 
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                .getMicroApplicationContext();
        context = microApplicationContext.getApplicationContext();
        longLinkSyncService = (LongLinkSyncService) microApplicationContext
                .getExtServiceByInterface(LongLinkSyncService.class.getName());
    }

    public static BadgeBizCallbackProcessor getInstance(){
        synchronized (BadgeBizCallbackProcessor.class) {
            if(INSTANCE==null){
                INSTANCE = new BadgeBizCallbackProcessor();
            }
            if (HostUtil.shouldDoAndFixTest()) {
                LoggerFactory.getMonitorLogger().apm("AndFixTest", "BadgeBizCallbackProcessor.getInstance.after", null, null);
            }
            return INSTANCE;
        }
    }

    final void processBadgeMsg(String msgData) throws JSONException {
        JSONArray dataJSONArray = new JSONArray(msgData);
        for (int i = 0; i < dataJSONArray.length(); i++) {
            JSONObject singleJSON = dataJSONArray.getJSONObject(i);
            if(singleJSON == null) continue;
            JSONObject pl = new JSONObject(singleJSON.getString("pl"));
            String badgeJsonArrayStr = pl.getString("msg");
            String op = pl.getString("op");
            List<BadgePojo> pojos = com.alibaba.fastjson.JSONArray.parseArray(badgeJsonArrayStr,BadgePojo.class);
            if(pojos==null) continue;
            List<BadgeInfo> badgeInfos = new ArrayList<BadgeInfo>();
            for(BadgePojo badge:pojos){
                if(badge == null || badge.getCount()<0) continue;
                BadgeInfo badgeInfo = new BadgeInfo(badge.getBadgePath(), badge.getCount(),
                        BadgeStyle.fromString(badge.getStyle()));
                badgeInfos.add(badgeInfo);
            }
            if("modify".equals(op)){
                BadgeManager.getInstance(context).upateRemoteBadgeInfo(badgeInfos);
            }else if("add".equals(op)){
                BadgeManager.getInstance(context).insertRemoteBadgeInfo(badgeInfos);
            }else if("delete".equals(op)){
                BadgeManager.getInstance(context).deleteRemoteBadgeInfo(badgeInfos);
            }
        }

    }

    public void onReceiveCommand(SyncCommand command) {
        LoggerFactory.getTraceLogger().debug(TAG,"onReceiveCommand:"+command.commandData);
        // 回复
        if (longLinkSyncService != null) {
            longLinkSyncService.reportCommandHandled(command.userId, command.biz, command.id);
        }
    }

    public  void onReceiveMessage(final SyncMessage message) {
        synchronized (this) {
            if (message == null || TextUtils.isEmpty(message.userId)) {
                return;
            }
            LoggerFactory.getTraceLogger().debug(TAG, "start processBadgeMsg");
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ((TaskScheduleService)microApplicationContext.findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.URGENT).execute(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().debug(TAG,message.userId+"@"+userId+",biz:"+ message.biz+",onReceiveCommand:"+message.msgData);
                    if (!message.userId.equals(userId)) {
                        return;
                    }

                    try {
                        processBadgeMsg(message.msgData);
                    } catch (JSONException e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                    }

                    // 回复
                    if (longLinkSyncService != null) {
                        longLinkSyncService.reportMsgReceived(message.userId, message.biz, message.id);
                    }
                }
            });
        }
    }

    public  void register() {
        LoggerFactory.getTraceLogger().debug(TAG, "register");
        if (longLinkSyncService != null) {
            longLinkSyncService.registerBizCallback(BIZ_TYPE_TEMPORARY,
                    this);// 临时Badge
            longLinkSyncService.registerBizCallback(BIZ_TYPE_PERSISTENT,
                    this);// 持久Badge
            longLinkSyncService.registerBizCallback(
                    BIZ_TYPE_PERSISTENT_ALLUSER, this);// 持久Badge，不区分用户
        }
    }
    
    public void updateUserId(String userId) {
        synchronized (this) {
            if(!TextUtils.isEmpty(userId)){
                this.userId = userId;
            }
        }
        
    }
    
}
