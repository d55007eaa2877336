/*
 * Builds upgrade-check requests, vets upgrade answers and paces the upgrade prompt. A request is
 * filled from device, app, network and CPU ABI details. Upgrade answers from an RPC or a sync push
 * are checked field by field, and sync and UpdateInfo data are mapped onto ClientUpgradeRes.
 * Separate checks gate the prompt on the current network and the logged-in user. Static state
 * shared by all callers holds the last prompt time, the quiet interval and the latest result, plus
 * a lock on which one thread waits in waitUpdateDialog until another calls updateNotify.
 * checkUserIdCondition and waitForSdkActivity sleep the calling thread while polling.
 */
package com.alipay.mobile.about.service;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.about.UpdateInfo;
import com.alipay.mobile.framework.service.ext.about.UpgradeSyncInfo;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeReq;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public class UpdateUtils {
    /**
     * Quiet interval in milliseconds; zero means unset, and isInUpgradeInterval then replaces it
     * with three minutes.
     */
    private static long upgradeTimeInterval; // 升级间隔时间
    /**
     * Wall-clock milliseconds of the last prompt; while it stays zero the elapsed time is the
     * whole epoch time, so the quiet check reports false.
     */
    private static long popUpgradeDialogTime = 0; // 上次弹升级框的时间
    /**
     * Monitor shared by waitUpdateDialog and updateNotify.
     */
    private static Object lock = new Object(); // 等待/通知用的同步锁
    /**
     * Latest upgrade result, stored and read only through setUpdateRes and getUpdateRes.
     */
    private static ClientUpgradeRes updateRes; // 升级返回结果

    /**
     * Gathers the ABIs the device reports into a JSON array string such as
     * ["arm64-v8a","armeabi-v7a"], dropping null or empty entries. The set removes duplicates
     * across the ABI lists, and its iteration order, not the device order, decides the array
     * order. Returns an empty string if gathering throws.
     */
    private static String getCpuAbis() {
        String result;
        try {
            Set<String> abis = new HashSet<String>();
            abis.add(Build.CPU_ABI);
            abis.add(Build.CPU_ABI2);

            // The SUPPORTED_* arrays exist only from API 21, so older devices report just the two
            // legacy fields.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (null != Build.SUPPORTED_ABIS) {
                    for (String it: Build.SUPPORTED_ABIS) {
                        abis.add(it);
                    }
                }

                if (null != Build.SUPPORTED_32_BIT_ABIS) {
                    for (String it: Build.SUPPORTED_32_BIT_ABIS) {
                        abis.add(it);
                    }
                }

                if (null != Build.SUPPORTED_64_BIT_ABIS) {
                    for (String it: Build.SUPPORTED_64_BIT_ABIS) {
                        abis.add(it);
                    }
                }
            }

            JSONArray jsonArray = new JSONArray();
            for (String line: abis) {
                // CPU_ABI2 can be empty on single-ABI devices, and this filter keeps such entries
                // out of the array.
                if ( (null != line) && (line.length() > 0) ) {
                    jsonArray.put(line);
                }
            }
            result = jsonArray.toString();
        } catch (Exception e) {
            result = "";
            LoggerFactory.getTraceLogger().error("UpdateUtils", "获取cpu信息异常", e);
            // Returns at once, so a failure skips the debug log of the result below.
            return result;
        }

        try {
            LoggerFactory.getTraceLogger().debug("UpdateUtils", "cpu信息=" + result);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("UpdateUtils", "获取cpu信息异常", e);
        }

        return result;
    }


    /**
     * 构建版本更新请求
     */
    public static final ClientUpgradeReq buildClientUpgradeReq(Bundle bundle){
        // Stays null when no bundle is passed, so the request then carries no scene.
        String scene = null;
        if(bundle != null){
            scene = bundle.getString("scene");
        }

        LoggerFactory.getTraceLogger().debug("UpdateUtils","buildClientUpgradeReq,scene="+scene);

        DeviceInfo deviceInfo = DeviceInfo.createInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        AppInfo appInfo = AppInfo.createInstance(LauncherApplicationAgent.getInstance().getApplicationContext());

        ClientUpgradeReq req = new ClientUpgradeReq();

        req.clientId = deviceInfo.getClientId();
        req.osVersion = deviceInfo.getOsVersion();
        req.productId = appInfo.getProductID();
        req.productVersion = appInfo.getmProductVersion();
        req.apkMd5 = ClientFileUtils.getApkMD5();
        req.did = deviceInfo.getmDid();
        req.channel = appInfo.getmChannels();
        // Joined as "latitude,longitude", e.g. 30.2 and 120.1 become "30.2,120.1".
        req.clientPostion = deviceInfo.getLatitude()+","+deviceInfo.getLongitude();
        req.mobileBrand = deviceInfo.getmMobileBrand();
        req.mobileModel = deviceInfo.getmMobileModel();
        req.osType = "android";
        req.scene = scene;

        // Codes 1 to 4 map to 2G, 3G, WIFI and 4G; any other code leaves netType unassigned.
        switch(NetworkUtils.getNetworkType(LauncherApplicationAgent.getInstance().getApplicationContext())){
            case 1:
                req.netType = "2G";
                break;
            case 2:
                req.netType = "3G";
                break;
            case 3:
                req.netType = "WIFI";
                break;
            case 4:
                req.netType = "4G";
                break;
            default:
                break;
        }
        Map<String, String> map = new HashMap<String, String>();
        // Sent in extInfos under cpuInstructionSets; an empty string here means ABI gathering
        // failed.
        String cpuInstructionSet = getCpuAbis();
        map.put("cpuInstructionSets", cpuInstructionSet);
        req.extInfos = map;

        return req;
    }

    /**
     * 是否可以更新升级;
     * @param strNetType 可升级的网络条件;
     *
     * @return 是否可以更新
     */
    public static boolean checkNetWorkCondition(String strNetType){
        // Decides whether the current connection is one the server allows for the prompt.
        boolean match = false;
        LoggerFactory.getTraceLogger().debug("UpdateUtils","服务端返回的可弹框的 netType = "+strNetType);

        // The upper-cased copy lets lowercase server values such as "wifi,4g" match the upper-case
        // labels below; both the raw and the upper-cased strings are tested.
        String syncNetType = null;
        try{
            if(strNetType != null){
                syncNetType = strNetType.toUpperCase();
                LoggerFactory.getTraceLogger().debug("UpdateUtils","syncNetType toUpperCase = "+syncNetType);
            }
        }catch(Exception e){
            LoggerFactory.getTraceLogger().debug("UpdateUtils","大小写转换异常");
        }

        Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
        // Any value containing "ALL" in either form, e.g. "all" or "WIFI|ALL", only needs some
        // connection to be available.
        if(("ALL".equalsIgnoreCase(strNetType))||strNetType!=null&&strNetType.contains("ALL")||(syncNetType!=null&&syncNetType.contains("ALL"))){
            if(NetworkUtils.isNetworkAvailable(application)){
                match = true;
            }
            LoggerFactory.getTraceLogger().debug("UpdateUtils","服务端返回类型为all，当前环境是否可用 = "+match);
            return match;
        }

        // 根据当前的连接类型来调整字符串的内容
        int currentNetWorkType = NetworkUtils.getNetworkType(application);
        // Codes outside 1 to 4 keep this placeholder label, which the server value would have to
        // contain literally to match.
        String currentNetWorkTypeStr = "CurrentNetWork_IS_INVALID";
        if(1 == currentNetWorkType){
            currentNetWorkTypeStr = "2G";
        }
        else if(2 == currentNetWorkType){
            currentNetWorkTypeStr = "3G";
        }
        else if(4 == currentNetWorkType){
            currentNetWorkTypeStr = "4G";
        }
        else if(3 == currentNetWorkType){
            currentNetWorkTypeStr = "WIFI";
        }
        // Substring test: with "WIFI,4G" from the server and network code 4, the label "4G" is
        // found and the check passes. A null server value fails this test.
        if(((strNetType!=null)&&strNetType.contains(currentNetWorkTypeStr))||((syncNetType!=null)&&syncNetType.contains(currentNetWorkTypeStr))){
            match=true;
        }
        LoggerFactory.getTraceLogger().debug("UpdateUtils","当前客户端类型为  currentNetWorkType = "+currentNetWorkTypeStr);

        return  match;
    }

    /**
     * 检查RPC返回的数据的合法性
     */
    public static boolean checkRPCDataIsValid(ClientUpgradeRes clientUpgradeRes){
        // Valid only when resultStatus is positive and all six strings (download URL, full MD5,
        // guide memo, net type, newest and upgrade versions) are non-empty. A failing answer has
        // every field logged.
        boolean dataIsValid = false;

        if(clientUpgradeRes == null){
            LoggerFactory.getTraceLogger().debug("UpdateUtils","检查RPC-data,对象为空");
        }else if(clientUpgradeRes.resultStatus > 0&&
                !TextUtils.isEmpty(clientUpgradeRes.downloadURL)&&
                !TextUtils.isEmpty(clientUpgradeRes.fullMd5)&&
                !TextUtils.isEmpty(clientUpgradeRes.guideMemo)&&
                !TextUtils.isEmpty(clientUpgradeRes.netType)&&
                !TextUtils.isEmpty(clientUpgradeRes.newestVersion)&&
                !TextUtils.isEmpty(clientUpgradeRes.upgradeVersion)){
            dataIsValid = true;
        }else{
            LoggerFactory.getTraceLogger().debug("UpdateUtils",
                    "检查RPC-data,数据不合法,打印数据 resultStatus = "+clientUpgradeRes.resultStatus+
                            " downloadURL = "+clientUpgradeRes.downloadURL+
                            " fullMd5 = "+clientUpgradeRes.fullMd5+
                            " guideMemo="+clientUpgradeRes.guideMemo+
                            " netType="+clientUpgradeRes.netType+
                            " newestVersion="+clientUpgradeRes.newestVersion+
                            " upgradeVersion="+clientUpgradeRes.upgradeVersion
            );
        }

        LoggerFactory.getTraceLogger().debug("UpdateUtils","检查RPC-data,dataIsValid is "+dataIsValid);

        return dataIsValid;
    }

    /**
     * 检查SYNC下发的数据的合法性
     */
    public static boolean checkSyncDataIsValid(UpgradeSyncInfo info){
        // Applies the same field rules as checkRPCDataIsValid to data pushed by sync.
        boolean dataIsValid = false;

        if(info == null){
            LoggerFactory.getTraceLogger().debug("UpdateUtils","检查SYNC-data,对象为空");
        }else if(info.resultStatus > 0&&
                !TextUtils.isEmpty(info.downloadURL)&&
                !TextUtils.isEmpty(info.fullMd5)&&
                !TextUtils.isEmpty(info.guideMemo)&&
                !TextUtils.isEmpty(info.netType)&&
                !TextUtils.isEmpty(info.newestVersion)&&
                !TextUtils.isEmpty(info.upgradeVersion)){
            dataIsValid = true;
        }else{
            LoggerFactory.getTraceLogger().debug("UpdateUtils",
                    "检查SYNC-data,数据不合法，打印数据 resultStatus = "+info.resultStatus+
                            " downloadURL = "+info.downloadURL+
                            " fullMd5 = "+info.fullMd5+
                            " guideMemo="+info.guideMemo+
                            " netType="+info.netType+
                            " newestVersion="+info.newestVersion+
                            " upgradeVersion="+info.upgradeVersion
            );
        }

        LoggerFactory.getTraceLogger().debug("UpdateUtils","检查SYNC-data,dataIsValid is "+dataIsValid);

        return dataIsValid;
    }

    public static boolean checkUserIdCondition(String uIdStr){
        // Returns true when the pushed uid is empty or equals the logged-in user's id, and false
        // when AuthService can't be found.
        boolean isUserIdConform = false;
        final AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        if (null == authService) {
            LoggerFactory.getTraceLogger().info("UpdateUtils", "checkUserIdCondition " + "null == authService");
        } else {//user info有可能是空，等待
            String uid = null;
            UserInfo userInfo = authService.getUserInfo();
            try {
                // When no user info is available yet, retries once a second up to ten times, so
                // the calling thread can block for about ten seconds. It stops at the first
                // non-empty user id.
                if (userInfo == null) {
                    for (int i = 0; i < 10; i++) {
                        LoggerFactory.getTraceLogger().debug("UpdateUtils", "userinfo 为空,延迟1s再去,i=" + i);
                        Thread.sleep(1000);
                        UserInfo userInfoDelay = authService.getUserInfo();
                        if(userInfoDelay != null && !TextUtils.isEmpty(userInfoDelay.getUserId())) {
                            uid = userInfoDelay.getUserId();
                            break;
                        } else {
                            LoggerFactory.getTraceLogger().debug("UpdateUtils", "延期1s取到的uid为 " + null);
                        }
                    }
                } else {
                    // User info that is present is used at once without retry, even if its user id
                    // is empty.
                    uid = userInfo.getUserId();
                }
            }catch(Exception e){
                LoggerFactory.getTraceLogger().warn("UpdateUtils", e);
                // After an interrupted sleep or failing lookup there is no uid, so only an empty
                // pushed uid can still pass.
                uid = null;
            }

            // An empty pushed uid applies to every user; otherwise it must equal the current uid
            // exactly.
            isUserIdConform = TextUtils.isEmpty(uIdStr)||((uIdStr !=null && uIdStr.equals(uid) ) ? true : false);
            LoggerFactory.getTraceLogger().debug("UpdateUtils", "当前用户uid=" + uid +" sync下发的uid="+uIdStr+ "是否满足用户维度条件isUserIdConform= " + isUserIdConform);
        }
        return isUserIdConform;
    }

    /**
     * 将属性强制转换为，sdk接口类型
     */
    public static ClientUpgradeRes convert(UpgradeSyncInfo info){
        // Null input gives null output.
        ClientUpgradeRes res = null;
        if(info != null){
            res = new ClientUpgradeRes();
            res.downloadURL = info.downloadURL;
            res.fullMd5 = info.fullMd5;
            res.guideMemo = info.guideMemo;
            // Sync data carries no separate memo, so memo reuses the guide memo text.
            res.memo = info.guideMemo;
            res.newestVersion = info.newestVersion;
            res.resultStatus = info.resultStatus;
            res.upgradeVersion = info.upgradeVersion;

            res.netType = info.netType;
            res.userId = info.userId;
            res.isWifi = info.isWifi;
            res.silentType = info.silentType;
            res.upgradeValidTime = info.upgradeValidTime;
        }
        return res;
    }

    /**
     * 将属性强制转换为，sdk接口类型
     */
    public static ClientUpgradeRes convert(UpdateInfo update){
        // Copies only seven fields; the network, user, Wi-Fi, silent and validity fields are not
        // set here. Null input gives null.
        ClientUpgradeRes res = null;
        if(update != null){
            res = new ClientUpgradeRes();
            res.downloadURL = update.downloadURL;
            res.fullMd5 = update.fullMd5;
            res.guideMemo = update.guideMemo;
            res.memo = update.memo;
            res.newestVersion = update.newestVersion;
            res.resultStatus = update.resultStatus;
            res.upgradeVersion = update.upgradeVersion;
        }
        return res;
    }

    public static ClientUpgradeRes getUpdateRes() {
        return updateRes;
    }

    /**
     * 判断当前时间是否处于升级间隔内
     */
    public static boolean isInUpgradeInterval() {
        // True while less time than the quiet interval has passed since the last prompt.
        boolean isReachTimeInterval;
        long realTimeInterval = 0;
        realTimeInterval = System.currentTimeMillis() - popUpgradeDialogTime;
        if (upgradeTimeInterval == 0) {
            // Example: with the default 180000 ms and a prompt 60 s ago, 60000 < 180000 gives
            // true; at 200 s the result is false.
            upgradeTimeInterval = 180 * 1000; // 未设置时默认为3分钟
        }
        if (realTimeInterval < upgradeTimeInterval) {
             isReachTimeInterval = true;
        } else {
              isReachTimeInterval = false;
        }
        LoggerFactory.getTraceLogger().debug("UpdateUtils","实际时间间隔realTimeInterval = "+realTimeInterval+" 规定时间间隔upgradeTimeInterval = "+upgradeTimeInterval+" 在静默期"+isReachTimeInterval);
        return isReachTimeInterval;
    }

    /**
     * 设置弹框时间
     */
    public static void setPopUpgradeDialogTime(long popUpgradeDialogTime) {
        // Takes wall-clock milliseconds, the same clock isInUpgradeInterval reads.
        UpdateUtils.popUpgradeDialogTime = popUpgradeDialogTime;

        LoggerFactory.getTraceLogger().debug("UpdateUtils", "弹框设置静默时间");
    }

    public static void setUpdateRes(ClientUpgradeRes updateRes) {
        UpdateUtils.updateRes = updateRes;
    }

    /**
     * 根据sync下发的静默期的间隔时间，更新本地静默期的间隔时间值
     *
     * @param timeInterval 间隔时间，单位秒
     */
    public static void setUpgradeTimeInterval(int timeInterval) {
        // Converts seconds to milliseconds, e.g. 600 becomes 600000; passing 0 makes the next
        // quiet check fall back to three minutes.
        UpdateUtils.upgradeTimeInterval = 1000 * timeInterval;
        LoggerFactory.getTraceLogger().debug("UpdateUtils", "根据sync下发的静默期间隔，更新本地静默期间隔值，sync下发静默期为timeInterval = "+timeInterval+"s");
    }

    public static void updateNotify() {
        synchronized (lock) {
            // notifyAll wakes only threads already waiting on lock, so a call made before
            // waitUpdateDialog starts waiting does not release that later waiter.
            lock.notifyAll();
        }
    }

    /**
     * 等待 SDK 中的 Activity 的出现
     */
    public static Activity waitForSdkActivity() {
        // Uses a timeout of 15 seconds.
        return waitForSdkActivity(15);

    }

    /**
     * 等待 SDK 中的 Activity 的出现
     */
    public static Activity waitForSdkActivity(int timeoutSeconds) {
        // Returns the current top activity, polling until one is present or the timeout passes,
        // and returns null if none appears in time.
        Activity sdkActivity = null;
        long start = System.currentTimeMillis();
        WeakReference<Activity> topActivityWeak =
                AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
        // A weak reference whose activity has been collected counts as missing, so the loop below
        // keeps polling in that case too.
        if (null != topActivityWeak) {
            sdkActivity = topActivityWeak.get();
        }
        // 在超时时间内每 500 毫秒检查一次 sdk activity 是否出现
        while ((null == topActivityWeak || null == sdkActivity)
                && System.currentTimeMillis() - start <= timeoutSeconds * 1000) {
            try {
                // At 500 ms per round, a 15 s timeout allows about 30 checks; an interrupt is
                // logged and polling goes on.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                LoggerFactory.getTraceLogger().error("UpdateUtils", e);
            }
            topActivityWeak =
                    AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
            // Re-reads the top activity after each sleep, since it can change while the loop
            // waits.
            if (null != topActivityWeak) {
                sdkActivity = topActivityWeak.get();
            }
        }
        return sdkActivity;
    }

    public static void waitUpdateDialog() {
        // Blocks the calling thread with no timeout until updateNotify is called; an interrupt is
        // logged and the method returns.
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                LoggerFactory.getTraceLogger().error("UpdateUtils", e);
            }
        }
    }

}
