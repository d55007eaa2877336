/*
 * Holds per-user state for friend recommendations: whether contact-based recommending is enabled,
 * failure messages from add-friend requests, and a weakly held change listener. addFriend runs its
 * request in the background through AddFriendRunnable, whose AddFriendCallback fills
 * requestFailMessages and posts status changes to the listener via mainHandler. deleteRecommend
 * sends a removal either as a long-link sync message or as an RPC, chosen by remote config.
 * hasPermission reflects the config switches only after initConfig has run on the current
 * instance.
 */
package com.alipay.mobile.socialcardwidget.businesscard.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.alipay.mobilerelation.rpc.FriendRecommendRpcV2;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.RecommendOPRequest;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class RecommendOptionUtils {
	/**
	 * Stays true until initConfig reads the config switches.
	 */
	private boolean recommendEnabled = true;//默认开启
	private static RecommendOptionUtils instance;
	/**
	 * Maps a user id to the error message of that user's failed add-friend request;
	 * AddFriendCallback fills it.
	 */
	HashMap requestFailMessages = new HashMap();
	/**
	 * Held weakly, so a listener with no other references can be collected, and callbacks then go
	 * nowhere.
	 */
	WeakReference<RecommendChangeListener> listener;
	Handler mainHandler = new Handler(Looper.getMainLooper());
    private String userId;
	public static RecommendOptionUtils getsInstance(){
		synchronized (RecommendOptionUtils.class) {
            // A new instance is made whenever the logged-in user differs from the stored one. That
            // drops the previous listener, failure messages and enabled flag, so the listener and
            // config must be set again on it.
            if(instance ==null || !TextUtils.equals(BaseHelperUtil.obtainUserId(), instance.userId)){
                instance = new RecommendOptionUtils();
            }
			return instance;
		}
	}
	private RecommendOptionUtils(){
        userId =  BaseHelperUtil.obtainUserId();
    }
	public String getRequestFailText(String userId) {
		if (TextUtils.isEmpty(userId)) {
			return "";
		}
		// Returns null when no failure was recorded for this user.
		return (String) requestFailMessages.get(userId);
	}
    public void addFriend(final String userId, final String loginId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("loginId", loginId);
        bundle.putString("source", "by_potential_friend_homepage"); // 潜在好友来源

        // true 时不弹提示框
        bundle.putBoolean("hideTips", true);

        // 记录添加好友状态
        bundle.putBoolean("record_add_status", true);

        // 请求发出后，清除状态
        bundle.putBoolean("clear_add_status_when_over", true);

        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        // mockFriendRequestState is called on the caller's thread, before the request itself is
        // queued on the background executor.
        contactService.mockFriendRequestState(userId);
        BackgroundExecutor.execute(new AddFriendRunnable(this, contactService, bundle, userId));
    }

    public boolean hasPermission(){
		if(!recommendEnabled){
			SocialLogger.info("cawd", "开关推送R匹配M已经关闭");
			return false;
		}
        String permission = Manifest.permission.READ_CONTACTS;
        Context context = AlipayApplication.getInstance().getApplicationContext();
        boolean ret = false;
        try {
            // If the check throws, versions below Android M, which grant permissions at install
            // time, count as granted; otherwise the result stays false.
            ret = ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED;
        }catch (Exception e){
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ret = true;
            }
        }
        return ret;
    }
    public void deleteRecommend(String targetUserId, String alipayAccount) {
        // Only the exact value "Y" selects the sync path; a missing or any other value uses the
        // RPC.
        final boolean sendByS = "Y".equals(SocialConfigManager.getInstance().getString("DELETE_RECOMMEND_BY_SYNC",""));
        SocialLogger.info("cawd", "删除推荐好友 "+(sendByS ?"sync上行" : "RPC"));
        if (sendByS) {
            LongLinkSyncService longlinkService = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .getExtServiceByInterface(LongLinkSyncService.class.getName());
            SyncUpMessage syncMessage = new SyncUpMessage();
            syncMessage.sendTime = 0;
            syncMessage.expireTime = 0;
            // Combines the current time in milliseconds with the user id, so ids differ unless two
            // messages are sent in the same millisecond.
            syncMessage.bizId = System.currentTimeMillis() + "_" + BaseHelperUtil.obtainUserId();
            syncMessage.biz = "UP-UCHAT-RELATION";
            JSONObject payload = new JSONObject();
            payload.put("targetUserId",targetUserId);
            payload.put("targetAccount",alipayAccount);
            // Type 1 is the same operation code the RPC path sets on RecommendOPRequest.
            payload.put("type",1);
            syncMessage.msgData = JSONObject.toJSONString(payload);
            longlinkService.sendSyncMsg(syncMessage);
        }else{
            RecommendOPRequest request = new RecommendOPRequest();
            request.alipayAccount = alipayAccount;
            request.targetUserId = targetUserId;
            request.type = 1;
            try {
                RpcService rpcService = AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                FriendRecommendRpcV2 recommendRpc = rpcService.getRpcProxy(FriendRecommendRpcV2.class);
                recommendRpc.opRecommend(request);
            } catch (RpcException e) {
                SocialLogger.error("cawd", "删除推荐的人失败", e);
            }
        }

    }
    public void setListener(RecommendChangeListener listener){
        this.listener = new WeakReference<RecommendChangeListener>(listener);
    }
    /**
     * 开关推送R匹配M，默认为开，配置CLOSE_RECOMMEND_MOBILE判断；
     * 手机6.0以下，默认为开，配置CLOSE_RECOMMEND_MOBILE_UNDER_6判断
     */
    public void initConfig(){
        SocialConfigManager configManager = SocialConfigManager.getInstance();
           // Enabled unless CLOSE_RECOMMEND_MOBILE is "Y", or the device is below Android M and
           // CLOSE_RECOMMEND_MOBILE_UNDER_6 is "Y". For example, API 22 with the second switch "Y"
           // gives false, while API 23 ignores that switch.
           recommendEnabled = !TextUtils.equals("Y", configManager.getString("CLOSE_RECOMMEND_MOBILE", ""))
                    && (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M || !TextUtils.equals("Y", configManager.getString("CLOSE_RECOMMEND_MOBILE_UNDER_6", "")));
    }

    /**
     * 回调通知
     */
    public interface RecommendChangeListener{
        void onPersonStatusChanged(int status, String userId);
    }
}
