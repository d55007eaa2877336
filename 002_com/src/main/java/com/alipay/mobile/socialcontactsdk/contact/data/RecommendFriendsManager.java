/*
 * Decides whether to fetch friend recommendations for one user and whether to alert them. The
 * constructor reads config switches and the refresh interval, and gets the per-user recommendation
 * DAOs and an RPC proxy with an interceptor attached. getRecommendFriends then passes through a
 * chain of checks: the config switch, the age of local data, the user's recommend-me setting and a
 * seven-day prompt window. It then calls the mutual-friend RPC and stores the returned prompt code
 * and people. When there is enough new data it either writes a TA-box prompt to preferences and
 * notifies listeners, or refreshes recent-friend rows and logs an exposure.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobilerelation.rpc.FriendRecommendRpcV2;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.GetDataRequest;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.MutualFriendResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFriendsManager {
    /**
     * Suffix for per-user preference keys, and the user that a fetched result is checked against.
     */
    String userId = "";

    /**
     * 推荐好友数据dao的操作类
     */
    private RecommendPersonDaoOp recommendPersonDao;
    
    /**
     * 推荐好友对应最近联系人数据dao的操作类
     */
    private RecommendationFriendDaoOp recommendationFriendDao;
    
    /**
     * 网络rpc的操作类
     */
    private RpcService rpcService;
    
    /**
     * rpc获取推荐好友的api
     */
    private FriendRecommendRpcV2 friendRecommendRpc;

    /**
     * 是否可以拉取推荐好友
     */
    private String canGetRecommendFriends = "Y";

    /**
     * 刷新推荐好友的时间间隔
     */
    private long recommendIntervalMs = 0;

    /**
     * 是否可以在TA盒子弹推荐提示
     */
    private boolean showInTaBox = true;

    /**
     * Needs SocialSdkContactService and RpcService to be registered. The config block is guarded,
     * so a config failure leaves the field defaults: "Y", a 0 ms interval and the TA box on.
     */
    public RecommendFriendsManager(String userId) {
        this.userId = userId;
        this.recommendPersonDao = UserIndependentCache.getCacheObj(userId, RecommendPersonDaoOp.class);
        this.recommendationFriendDao = UserIndependentCache.getCacheObj(userId, RecommendationFriendDaoOp.class);

        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        contactService = (SocialSdkContactService) microApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
        rpcService = (RpcService) microApplicationContext.findServiceByInterface(RpcService.class.getName());
        
        // 拉取推荐好友的rpc对象
        friendRecommendRpc = rpcService.getRpcProxy(FriendRecommendRpcV2.class);
        // Attaches a RecommendFriendsRpcInterceptor bound to this manager to the proxy's invoke
        // context.
        rpcService.getRpcInvokeContext(friendRecommendRpc).addRpcInterceptor(new RecommendFriendsRpcInterceptor(this));
        
        // 是否可以在TA盒子弹推荐提示
        try {
            SocialConfigManager configService = SocialConfigManager.getInstance();
            String showRecommend = configService.getString("showRecommendInTaBox", "");
            // The TA-box prompt stays on for any value other than exactly "N", including an empty
            // one.
            showInTaBox = !TextUtils.equals(showRecommend, "N");
            canGetRecommendFriends = configService.getString("canGetRecommendFriends", "");

            // The interval is configured in hours, default 24, so 24 * 60 * 60 * 1000 = 86,400,000
            // ms. The multiplication runs in long after the cast, so large hour values do not
            // wrap.
            long aInt = (long) configService.getInt("social_recommend_interval", 24);
            SocialLogger.info("SocialSdk_Sdk_SCM", "推荐config开关原始值，showRecommendInTaBox = " + showRecommend + " ,canGetRecommendFriends = " + canGetRecommendFriends + " ,social_recommend_interval = " + aInt);
            recommendIntervalMs = aInt * 60 * 60 * 1000;
        } catch (Exception e) {
            SocialLogger.error("SocialSdk_Sdk", e);
        }
        if (TextUtils.isEmpty(canGetRecommendFriends)) {
            // 没拿到配置中心的值，或拿的是null，就默认打开开关
            canGetRecommendFriends = "Y";
        }
        // This log uses a case-insensitive check, while getRecommendFriends proceeds only on an
        // exact "Y".
        SocialLogger.info("SocialSdk_Sdk", "configService配置是否可以拉取推荐好友：" + canGetRecommendFriends.equalsIgnoreCase("Y"));

    }

    /**
     * Resolved in the constructor; used to read and save the user's MyAccountInfoModel after the
     * RPC.
     */
    private SocialSdkContactService contactService;

    /**
     * 按配置开关和时间间隔拉取推荐好友，有足够新数据时在TA盒子或通讯录提示用户
     */
    public void getRecommendFriends() {
        SocialLogger.info("SocialSdk_Sdk", "钱包激活后，4秒后开始拉取推荐好友");
        if (TextUtils.equals(canGetRecommendFriends, "Y")) {
            // With no saved time the default 0 makes the data count as expired, since now minus 0
            // is far above 86,400,000 ms.
            long recommendSaveTime = SocialPreferenceManager.getLong(1, "recommend_save_time" + userId, 0);
            boolean isDataExpired = System.currentTimeMillis() - recommendSaveTime > recommendIntervalMs;
            SocialLogger.info("SocialSdk_Sdk", "本地推荐好友是否过期：" + isDataExpired);
            if (isDataExpired) {
                // Whether the user allows recommendations is read from the locally stored account
                // model, looked up afresh here.
                MyAccountInfoModel myAccountInfoModel = ((SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(SocialSdkContactService.class.getName())).getMyAccountInfoModelByUserId(userId);
                SocialLogger.info("SocialSdk_Sdk", userId + "获取推荐好友开关，myAccountInfoModelByLocal的值" + myAccountInfoModel);
                boolean isOpenRecommendFriends = false;
                if (myAccountInfoModel != null) {
                    SocialLogger.info("SocialSdk_Sdk", "是否设置向我推荐好友:" + myAccountInfoModel.isRecommendmeContact);
                    isOpenRecommendFriends = myAccountInfoModel.isRecommendmeContact;
                }
                else {
                    // 本地没数据时需要把数据拉下来
                    TaskScheduleService scheduleService = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()));
                    // Without a local model the refresh is only scheduled. isOpenRecommendFriends
                    // stays false, so this call ends without any RPC, and a later call may find a
                    // model.
                    scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new RecommendFriendsProfileRefreshRunnable(this));
                }
                if (isOpenRecommendFriends) {
                    // 7 days = 604,800,000 ms, computed in int and still below Integer.MAX_VALUE;
                    // a prompt time of 0, meaning never set, is always past it.
                    long showMsgBoxTimeOut = 1000 * 60 * 60 * 24 * 7; // 7天
                    long recommendMsgBoxShowTime = SocialPreferenceManager.getLong(1, "recommend_msg_box_show_time" + userId, 0);
                    boolean isMsgBoxExpired = System.currentTimeMillis() - recommendMsgBoxShowTime > showMsgBoxTimeOut;
                    SocialLogger.info("SocialSdk_Sdk", "距离上次冷启动拉取推荐成功的时间，是否过期：" + isMsgBoxExpired);
                    if (isMsgBoxExpired) {
                        String headShowMsgBoxValue = "";
                        boolean isNewData = false;
                        // rpc请求
                        try {
                            GetDataRequest request = new GetDataRequest();
                            request.sceneId = "FRIEND_TAB";

                            // 调用RPC方法
                            MutualFriendResult recommendFriendsFromRpc = friendRecommendRpc.getMutualFriend(request);
                            // The RPC call returns its result directly. If
                            // BaseHelperUtil.obtainUserId() no longer equals this manager's user,
                            // the result is dropped without saving anything.
                            if (!TextUtils.equals(userId, BaseHelperUtil.obtainUserId())) {
                                return;
                            }
                            // Only resultCode 100 continues. A null result or any other code
                            // returns before the prompt time is stored, so the next call tries
                            // again.
                            if (recommendFriendsFromRpc == null || recommendFriendsFromRpc.resultCode != 100) {
                                SocialLogger.info("SocialSdk_Sdk", "服务端返回resultCode非100，" + (recommendFriendsFromRpc == null ? "" : recommendFriendsFromRpc.resultDesc));
                                return;
                            }
                            // 拉取成功再刷新提示时间
                            SocialPreferenceManager.putLong(1, "recommend_msg_box_show_time" + userId, System.currentTimeMillis());
                            MyAccountInfoModel myAccountInfoModelByLocal = contactService.getMyAccountInfoModelByUserId(userId);
                            // A missing local model is created for this user so the server's
                            // prompt code can still be saved.
                            if (myAccountInfoModelByLocal == null) {
                                myAccountInfoModelByLocal = new MyAccountInfoModel();
                                myAccountInfoModelByLocal.userId = userId;
                            }
                            myAccountInfoModelByLocal.recommendFriendMsgBox = recommendFriendsFromRpc.showRecommendCode;
                            // Also kept in a local variable so the prompt decision after the try
                            // block can read it.
                            headShowMsgBoxValue = recommendFriendsFromRpc.showRecommendCode;
                            SocialLogger.info("SocialSdk_Sdk", "服务端返回推荐提醒的开关" + recommendFriendsFromRpc.showRecommendCode);
                            contactService.setMyAccountInfoModel(myAccountInfoModelByLocal);
                            // An empty list still leaves the prompt time and prompt code saved
                            // above.
                            if (recommendFriendsFromRpc.matualFriendList == null || recommendFriendsFromRpc.matualFriendList.size() <= 0) {
                                SocialLogger.info("SocialSdk_Sdk", "服务端返回推荐好友的个数为空");
                                return;
                            }
                            List value = recommendFriendsFromRpc.matualFriendList;
                            if (value != null && !value.isEmpty()) {
                                // isNewData comes from the DAO's merge of the returned people and
                                // stays false unless this line runs.
                                isNewData = recommendPersonDao.addRecommendDatasFromRpc(value);
                            }
                            SocialLogger.info("SocialSdk_Sdk", "服务端返回推荐好友的个数:" + recommendFriendsFromRpc.matualFriendList.size() + "是否有新数据：" + isNewData);
                        }catch (Throwable t){
                            SocialLogger.info("SocialSdk_Sdk", "拉取推荐好友rpc异常");
                            return;
                        }


                        boolean shouldShowNewRecommend = false;
                        // A prompt code of "F" suppresses the prompt; otherwise both conditions
                        // must hold, e.g. new data with 4 stored people gives no prompt, while new
                        // data with 5 does.
                        if (!TextUtils.equals(headShowMsgBoxValue, "F") ) {
                            long totalCount = recommendPersonDao.getRecommendPersonCount();
                            SocialLogger.info("SocialSdk_Sdk", "本地推荐的好友总数为： " + totalCount);
                            if (isNewData && totalCount >= 5) {
                                shouldShowNewRecommend = true;
                            }
                        }
                        SocialLogger.info("SocialSdk_Sdk", "是否提示用户有新的好友推荐：" + shouldShowNewRecommend);
                        if (shouldShowNewRecommend) {
                            // TA-box path: the prompt is stored in preferences under
                            // TA_reconmment_data plus the user id, and listeners of the
                            // discussioncontactdb data set are told to reread it.
                            if (showInTaBox) {
                                SocialLogger.info("SocialSdk_Sdk", "显示TA盒子推荐提示");
                                JSONObject properties = new JSONObject();
                                properties.put("bizMemo", LauncherApplicationAgent.getInstance().getBundleContext()
                                        .getResourcesByBundle("android-phone-wallet-socialcontactsdk")
                                        .getString(R.string.mayknow_person_desc));
                                properties.put("time", System.currentTimeMillis());
                                properties.put("unread", 2);
                                properties.put("pointStyle", BadgeView.STYLE_POINT);
                                SocialPreferenceManager.putString(1, "TA_reconmment_data" + userId, properties.toJSONString());
                                ((DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext()
                                        .findServiceByInterface(DataSetNotificationService.class.getName()))
                                        .notifyChange("discussioncontactdb", "sharePreference_recommend_update", null, null, 1, null);
                            }
                            else {
                                SocialLogger.info("SocialSdk_Sdk", "更新通讯录红点");
                                // Contacts path: recent-friend rows are refreshed from the
                                // recommended people, then an exposure event is logged with msgNum
                                // -1.
                                recommendationFriendDao.createOrUpdateRecentFriendByRecommendPerson();
                                Map<String, String> args = new HashMap<String, String>();
                                args.put("msgNum", "-1");
                                SpmLogger.spmWithAction("a21.b379.c6431", null, null, null, args, "exposure");
                            }
                        }
                    }
                }
            }
        }
    }
}
