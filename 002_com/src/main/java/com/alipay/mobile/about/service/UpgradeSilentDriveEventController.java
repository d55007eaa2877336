/*
 * Decides, after a user login event, whether to start a silent download of a newer client version.
 * onUserLoginEvent first checks the SilentCanDownload switch, then schedules a task to run two
 * minutes later. That task reads the persisted upgrade info and clears it if the installed version
 * is already at or past it. It then checks the SilentBlackChannel list and starts the download
 * only for a non-blacklisted channel whose upgrade info marks it as silent and Wi-Fi.
 */
package com.alipay.mobile.about.service;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.security.util.AuthUtil;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

import java.util.concurrent.TimeUnit;

/**
 * 负责处理静默下载的触发逻辑。目前在用户登录时候触发检查。
 */
public class UpgradeSilentDriveEventController {
    /**
     * Tag attached to every trace log written by this class.
     */
    protected static final String TAG = "UpgradeSilentDriveEventController";


    /**
     * 判断是否在黑名单渠道
     */
    public static boolean isInBlackChannel(){
        // Starts as false so that any exception from the service lookup or config read is
        // swallowed and reported as not blacklisted.
        boolean isBlackChannel = false;
        try{
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService)microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            String blackChannel = configService.getConfig("SilentBlackChannel");
            // 未配置黑名单时直接返回，不打印日志
            if(null == blackChannel){
                return false;
            }
            // The SilentBlackChannel value is a comma-separated list compared against the app's
            // current channel.
            isBlackChannel = isInChannelList(AppInfo.getInstance().getmChannels(),blackChannel,",");
        }catch (Exception e){

        }
        // Logged after the try block, so the result is recorded even when an exception was
        // swallowed.
        LoggerFactory.getTraceLogger().info(TAG,"channel_id black channel is "+isBlackChannel);
        return  isBlackChannel;
    }

    /**
     * Splits allChannel with filterS, which String.split treats as a regex, and compares each
     * entry to curChannelId ignoring case. For example, "a,B" with "b" gives true, while an empty
     * or null list gives false. The loop keeps going after a match, which does not change the
     * result.
     */
    private static boolean isInChannelList(String curChannelId, String allChannel, String filterS) {
        boolean isHaveCurrentChannelId = false;
        try {
            if (!TextUtils.isEmpty(allChannel)) {
                String[] channelIds = allChannel.split(filterS);
                if (channelIds != null && channelIds.length > 0) {
                    String[] channelArray = channelIds;
                    int length = channelIds.length;

                    for(int i = 0; i < length; ++i) {
                        String channelId = channelArray[i];
                        if(channelId.equalsIgnoreCase(curChannelId)) {
                            isHaveCurrentChannelId = true;
                        }
                    }
                }
            }
        }catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
        }

        LoggerFactory.getTraceLogger().info(TAG,"isHaveCurrentChannelId is "+ isHaveCurrentChannelId);

        return isHaveCurrentChannelId;
    }

    /**
     * 判断是否在开关的开启状态
     */
    public static boolean isCanSilentDownload(){
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        if(configService == null){
            LoggerFactory.getTraceLogger().debug(TAG,"isCanSilentDownload() configService is null ");
            return false;
        }else{
            String isCanDown = configService.getConfig("SilentCanDownload");
            // Only the exact string "NO" disables silent download, so a missing key or another
            // value such as "no" leaves it enabled.
            if("NO".equals(isCanDown)){
                return false;
            }else {
                return true;
            }
        }
    }

    /**
     * 用户是否登录的事件
     */
    public static void onUserLoginEvent(){
        // The switch is checked before anything is scheduled, so a disabled switch queues no work.
        if(!isCanSilentDownload()){
            LoggerFactory.getTraceLogger().debug(TAG,"静默开关为关闭状态，不执行静默下载的逻辑");
            return;
        }

        LoggerFactory.getTraceLogger().debug(TAG,"静默开关为打开状态，可以执行静默下载的逻辑");

        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // The check runs later on the scheduled executor rather than on the thread that reported
        // the login.
        taskScheduleService.acquireScheduledExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                ClientUpgradeRes upgradeRes = UpgradeSilentManager.getUpgradeInfoForSilent();
                if(upgradeRes == null){
                    LoggerFactory.getTraceLogger().debug(TAG, "upgradeRes is null");
                    return;
                }else{
                    //产品升级后，应清除持久化的信息
                    if(AuthUtil.compareVersionIgnoreLength(AppInfo.getInstance().getmProductVersion(), upgradeRes.upgradeVersion) >= 0){
                        UpgradeSilentManager.removeUpgradeInfoForSilent();
                        LoggerFactory.getTraceLogger().debug(TAG,"静默升级版本小于等于当前版本，不静默下载");
                        return;
                    }
                }
                //判断是否在黑名单里面
                boolean isBlackChannel = isInBlackChannel();

                int isWifi = 0;
                int silentType = 0;
                if (upgradeRes != null) {
                    isWifi = upgradeRes.isWifi;
                    silentType = upgradeRes.silentType;
                }

                boolean isDown = false;

                //满足条件才下载  1.非黑名单渠道  2.为静默下载  3.为Wifi
                LoggerFactory.getTraceLogger().debug(TAG,"静默升级条件判断：" +
                        "isBlackChannel="+isBlackChannel +
                        " silentType="+silentType +
                        " isWifi="+isWifi);
                // All three flags must hold at once; for example silentType 1 with isWifi 0 skips
                // the download.
                if (!isBlackChannel
                        && 1 == silentType
                        && 1 == isWifi){

                    isDown = true;
                }

                //为触发下载操作
                if(isDown){
                    // Passes the URL, the target version and the full-package MD5 from the
                    // persisted upgrade info.
                    UpgradeSilentManager.startSilentDownload(upgradeRes.downloadURL, upgradeRes.upgradeVersion, upgradeRes.fullMd5);
                }
            }
        },120000L,TimeUnit.MILLISECONDS);

    }

}
