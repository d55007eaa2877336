/*
 * Exchanges the user's recently used app list with the server through
 * RpcPbUtil.userHistoryReport2, sending reqType "0" to upload and "1" to download. Upload filters
 * the local ids, sends them and records the upload time only on success. Download records the pull
 * time, merges the server's recent list into the locally saved one, and rebuilds the cached
 * tiny-app display list from the server's entries plus cached entries the server did not return.
 */
package com.alipay.mobile.appstoreapp.util;

import android.text.TextUtils;

import com.alipay.mobile.appstoreapp.manager.RpcPbUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformConfig;
import com.alipay.mobile.framework.service.ext.openplatform.persist.OpenplatformDaoHelper;
import com.alipay.mobileappconfig.core.model.hybirdPB.TinyAppEntranceInfo;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportReq;
import com.alipay.mobileappconfig.core.model.hybirdPB.UserHistoryReportRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserHistoryAppsUtil {

    /**
     * These strings are sent as reqType to choose between uploading and downloading history.
     */
    public static String TYPE_UPLOAD = "0";
    public static String TYPE_DOWNLOAD = "1";

    /**
     * Sends only ids that are non-empty and contain no '-'. An empty or fully filtered list still
     * sends a request with an empty list. A null appIds throws at isEmpty.
     */
    public static void uploadHistoryApps(List<String> appIds, String userId) {
        List<String> tempAppIds = new ArrayList<String>();
        if (!appIds.isEmpty()) {
            for (String item : appIds) {
                if (!TextUtils.isEmpty(item) && !item.contains("-")) {
                    tempAppIds.add(item);
                }
            }
        }
        LoggerFactory.getTraceLogger().debug("UserHistoryAppsUtil", "uploadHistoryApps appIds:" + tempAppIds.toString() + "; userId:" + userId);
        UserHistoryReportReq userHistoryReportReq = new UserHistoryReportReq();
        userHistoryReportReq.platform = "ANDROID";
        userHistoryReportReq.reqType = TYPE_UPLOAD;
        userHistoryReportReq.clientRecentUsedList = tempAppIds;
        UserHistoryReportRes userHistoryReportRes = RpcPbUtil.userHistoryReport2(userHistoryReportReq);
        // The upload time is recorded only when the server reports success.
        if(RpcPbUtil.isHistoryReportSuccess(userHistoryReportRes)){
            OpenplatformConfig.getInstance().setUploadRecentListTime(userId);
        }
    }


    /**
     * 拉取最近使用列表及小程序展示数据
     */
    public static boolean downloadHistoryApps(List<String> onServerReceived, String userId) {
        LoggerFactory.getTraceLogger().debug("UserHistoryAppsUtil", "downloadHistoryApps recentList:" + onServerReceived.toString() + "; userId:" + userId);
        UserHistoryReportReq userHistoryReportReq = new UserHistoryReportReq();
        userHistoryReportReq.platform = "ANDROID";
        userHistoryReportReq.reqType = TYPE_DOWNLOAD;
        UserHistoryReportRes userHistoryReportRes = RpcPbUtil.userHistoryReport2(userHistoryReportReq);
        if (RpcPbUtil.isHistoryReportSuccess(userHistoryReportRes)) {
            //设置拉取时间
            OpenplatformConfig.getInstance().setDowloadRecentListConfig(userId);
            //设置上行时间
            if (userHistoryReportRes.recentUsedList != null
                    && !userHistoryReportRes.recentUsedList.isEmpty()) {
                // A non-empty server list also refreshes the upload time, besides the pull time
                // set above.
                LoggerFactory.getTraceLogger().debug("UserHistoryAppsUtil", "userHistoryReportRes:" + userHistoryReportRes.recentUsedList.toString());
                OpenplatformConfig.getInstance().setUploadRecentListTime(userId);
            }

            //获取本地的最近使用列表
            List<String> localResentList = OpenplatformDaoHelper.getRecentList(userId);
            //合并最近使用列表
            List<String> recentList = MergeRecentListUtil.mergeRecentList(localResentList, userHistoryReportRes.recentUsedList);
            OpenplatformDaoHelper.saveRecentList(userId, recentList);


            //获取缓存中的历史小程序数据
            Map<String, RecentSmallProModel> cacheSmallProList = SpCacheUtil.getInstance().getSmallAppDisplay(userId);
            // Server entries come first, then cached entries the server did not return. Server
            // data wins for a shared id because that id is removed from the cache map. Example:
            // the server returns A and B, the cache holds B and C, and the saved list is A and B
            // from the server, then C from the cache.
            List<RecentSmallProModel> recentSmallProModelList = new ArrayList<>();
            if(userHistoryReportRes.tinysEntranceInfoList != null && !userHistoryReportRes.tinysEntranceInfoList.isEmpty()){
                for(TinyAppEntranceInfo item : userHistoryReportRes.tinysEntranceInfoList){
                    RecentSmallProModel temp =  new RecentSmallProModel();
                    temp.itemId = item.appId;
                    temp.appId = item.appId;
                    temp.iconUrl = item.iconUrl;
                    temp.name = item.name;
                    temp.display = item.display;
                    recentSmallProModelList.add(temp);

                    if(cacheSmallProList.containsKey(temp.itemId)){
                        cacheSmallProList.remove(temp.itemId);
                    }
                }
            }
            if(!cacheSmallProList.isEmpty()){
                for(String item : cacheSmallProList.keySet()){
                    recentSmallProModelList.add(cacheSmallProList.get(item));
                }
            }
            //写入缓存
            SpCacheUtil.getInstance().saveSmallAppDisplay(userId,recentSmallProModelList);
            return true;
        } else {
            // A rate-limited reply still records the pull time, although the method returns false
            // and saves nothing.
            if(RpcPbUtil.isHistoryReportRateLimited(userHistoryReportRes)){
                //设置拉取时间
                OpenplatformConfig.getInstance().setDowloadRecentListConfig(userId);
            }
            return false;
        }
    }
}
