/*
 * Receives broadcasts for the group home page and dispatches them by action string to change that
 * activity's state. onReceive does not act on the intent itself: it packs the receiver, context,
 * intent and a join point into a closure and hands it to the aspect center. handleBroadcast holds
 * the logic for each action. Some actions are handled at once, such as a refresh, removing a card,
 * showing or hiding the floating bubble, or sending a leave-wall request. Others only store a
 * pending action and set pendingResume on the activity. Feed option changes are saved as commands
 * in the disk-backed pending command store.
 */
package com.alipay.mobile.group.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.proguard.community.Command;
import com.alipay.mobile.group.proguard.community.GroupWallModel;
import com.alipay.mobile.group.proguard.community.LeaveWallSubscriber;
import com.alipay.mobile.group.proguard.community.LeaveWallTask;
import com.alipay.mobile.group.proguard.community.PendingCmds;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.adapter.GroupHomeMsgAdapter;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobilecommunity.common.service.rpc.req.LeaveWallReq;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GroupBroadcastReceiver extends BroadcastReceiver {
    final GroupHomeActivity activity;

    GroupBroadcastReceiver(GroupHomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Join point describing onReceive's signature, built once when the class loads and reused for
     * every broadcast.
     */
    private static final JoinPoint.StaticPart onReceivePointcut;
    static {
        Factory factory = new Factory("GroupHomeActivity.java", GroupBroadcastReceiver.class);
        onReceivePointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.group.view.activity.GroupHomeActivity$8", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 512);
    }
    
	@Override
	public void onReceive(Context context, Intent intent) {
		// A fresh join point is made for each call, binding this receiver and both arguments.
		JoinPoint joinPoint = Factory.makeJP(onReceivePointcut, this, this, context, intent);
		AliAspectCenter aspectCenter = AliAspectCenter.aspectOf();
		// The closure arguments are ordered as receiver, context, intent, then join point.
		Object[] closureArgs = new Object[4];
		closureArgs[0] = this;
		closureArgs[1] = context;
		closureArgs[2] = intent;
		closureArgs[3] = joinPoint;
		aspectCenter.doAspect(new GroupHomeIntentClosure(closureArgs).linkClosureAndJoinPoint(69648));
	}

    /**
     * Static, with the receiver passed in explicitly; the context is not needed here. A null
     * intent is ignored.
     */
    static final void handleBroadcast(GroupBroadcastReceiver groupBroadcastReceiver, Intent intent) {
        if(null == intent) {
            return;
        }

        String event = intent.getAction();
        LogCatLog.d("GroupHomeActivity", "onReceive event: "+event+", intent: "+intent);
        
        if ("NEBULANOTIFY_feedOptionChangeNotification".equals(event)) {
            Bundle data = intent.getExtras();
            if (data != null) {
                String bizNo = data.getString("bizNo");
                // A feed option change without a bizNo cannot be matched to a feed, so it is
                // dropped.
                if (TextUtils.isEmpty(bizNo)) {
                    return;
                }

                try {
                    DiskLruCacheService cacheService = groupBroadcastReceiver.activity.presenter.getCacheService();
                    PendingCmds pendingCmds = PendingCmds.load(cacheService);
                    Map<String, Object> map = new HashMap<String, Object>();
                    // Counts are parsed with Integer.parseInt, so a missing or non-numeric extra
                    // throws; the catch below logs it and no command is saved. Example:
                    // praiseCount "3", praiseDone "1" and replyCount "0" give praise=3,
                    // praise_done=1 and comment=0.
                    map.put("praise", Integer.parseInt(data.getString("praiseCount")));
                    map.put("praise_done", Integer.parseInt(data.getString("praiseDone")));
                    map.put("comment", Integer.parseInt(data.getString("replyCount")));
                    
                    // The stored command list is loaded fresh, extended with this command and
                    // written back with the same cache service.
                    pendingCmds.addCmd(new Command(bizNo, map));
                    pendingCmds.save(cacheService);
                } catch (Throwable t) {
                	LogCatLog.e("GroupHomeActivity", t);
                }
            }
        } else if("NEBULANOTIFY_GroupCertifyCompleteNotification".equals(event)){
            String success = intent.getStringExtra("success");
            LogCatLog.d("GroupHomeActivity", "onReceive event: "+event+", success: "+success);
            // Only the exact string "true" triggers the view rebuild followed by the data refresh.
            if("true".equals(success)){
                groupBroadcastReceiver.activity.refreshView();
                groupBroadcastReceiver.activity.onRefresh();
            }
        } else if ("FEEDDETAIL_GroupStickfeedCompleteNotification".equals(event)) {
            LogCatLog.d("GroupHomeActivity", "onReceive event: "+event);
            // The stick-feed completion is not handled now; pendingResume and this fixed action
            // are left for the activity to act on.
            groupBroadcastReceiver.activity.pendingResume = true;
            groupBroadcastReceiver.activity.pendingAction = "FEEDDETAIL_GroupStickfeedCompleteNotification";
        } else if ("TOPICDETAIL_FEEDS_UpdateCompleteNotification".equals(event)) {
            LogCatLog.d("GroupHomeActivity", "onReceive event: "+event);
            groupBroadcastReceiver.activity.pendingResume = true;
            // Here the pending action is the intent's reason extra, which may be null.
            groupBroadcastReceiver.activity.pendingAction = intent.getStringExtra("reason");
        } else if ("NEBULANOTIFY_RequestRefreshGroupHome".equals(event)) {
        	groupBroadcastReceiver.activity.onRefresh();
        } else if ("NEBULANOTIFY_feedShouldRemove".equals(event)) {
            // An empty feedId is ignored; otherwise the card with that bizNo is removed and the
            // list is redrawn.
            String feedId = intent.getStringExtra("feedId");
            if(!TextUtils.isEmpty(feedId)) {
                groupBroadcastReceiver.activity.adapter.removeCardByBizNo(feedId);
                groupBroadcastReceiver.activity.adapter.notifyDataSetChanged();
            }
        } else if ("SMALL_PROGRAM_UpdateNotification".equals(event)){
            // The action is always recorded as pending, and the page also refreshes at once only
            // when this activity is the top activity.
            groupBroadcastReceiver.activity.pendingResume = true;
            groupBroadcastReceiver.activity.pendingAction = "SMALL_PROGRAM_UpdateNotification";
            Activity topActivity = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity().get();
            if (topActivity != null && topActivity.equals(groupBroadcastReceiver.activity)) {
                groupBroadcastReceiver.activity.onRefresh();
            }
        } else if("NEBULANOTIFY_pullBlacklistReasonChose".equals(event)){
            // Only "card" blacklist reasons are handled. The adapter's pendingCard is acted on
            // with the reason and then cleared, so a repeated broadcast does nothing.
            if("card".equals(intent.getStringExtra("type")) && groupBroadcastReceiver.activity.adapter != null){
                String reason = intent.getStringExtra("reason");
                GroupHomeMsgAdapter adapter = groupBroadcastReceiver.activity.adapter;
                if (adapter.pendingCard != null) {
                    adapter.performCardAction(adapter.pendingCard, true, reason);
                    adapter.pendingCard = null;
                }
            }
        } else if ("float_refresh_notification".equals(event)) {
            // Bubble updates apply only while wall-off display is enabled and the broadcast's
            // communityId equals this group's id; TextUtils.equals also counts two nulls as equal.
            if (groupBroadcastReceiver.activity.showWallOff) {
                Bundle data = intent.getExtras();
                if (data != null) {
                    String communityId = data.getString("communityId");
                    // 通知过来的圈子ID一致, 则更新头像和内容
                    if (TextUtils.equals(communityId, groupBroadcastReceiver.activity.groupId)) {
                        String logo = data.getString("logo");
                        String content = data.getString("content");
                        // Both a logo and a content text are required before the bubble is shown.
                        if (TextUtils.isEmpty(logo) || TextUtils.isEmpty(content)) {
                            return;
                        }

                        // 去掉结尾的逗号
                        if (content.endsWith(",") || content.endsWith("\uff0c")) {
                        	// At most one trailing ASCII or full-width comma is removed; for
                        	// example "a,b," becomes "a,b".
                        	content = content.substring(0,content.length() - 1);
                        }

                        groupBroadcastReceiver.activity.floatView.setVisibility(View.VISIBLE);
                        GroupHomeActivity.updateFloatBubble(groupBroadcastReceiver.activity, logo, content);
                    }
                }
            }
        } else if ("float_close_notification".equals(event)) {
            // Closing hides the bubble and turns off wall-off display on the activity.
            groupBroadcastReceiver.activity.floatView.setVisibility(View.GONE);
            GroupHomeActivity.disableWallOff(groupBroadcastReceiver.activity);
        } else if ("float_open_notification".equals(event)) {
            // The bubble is made visible before the extras are checked, so it shows even when the
            // broadcast carries no data.
            groupBroadcastReceiver.activity.floatView.setVisibility(View.VISIBLE);
            Bundle data = intent.getExtras();
            if (null != data) {
                // getInt returns 0 when the count is missing.
                int count = data.getInt("count");
                // 更新获取到的在线人数
                if (count - 1 == 0) {
                	// The shown number is count minus one. A count of 1 shows the welcome text, a
                	// count of 6 shows the online-users text with formatOnlineUsers(5), and a
                	// count of 0 or less leaves the text unchanged.
                	groupBroadcastReceiver.activity.floatText.setText(groupBroadcastReceiver.activity.getResources().getString(GroupStringIds.wall_home_welcome));
                } else if (count - 1 > 0) {
                	groupBroadcastReceiver.activity.floatText.setText(String.format(groupBroadcastReceiver.activity.getResources().getString(GroupStringIds.wall_home_online_users_txt), GroupUtil.formatOnlineUsers(count - 1)));
                }
                // The avatar loads only when user info and a presenter both exist; the stored
                // defaultIconSize is used as both width and height.
                UserInfo currentUser = BaseHelperUtil.obtainUserInfo();
                if (null != currentUser && groupBroadcastReceiver.activity.presenter != null) {
                    MultimediaImageService imageService = groupBroadcastReceiver.activity.presenter.getImageService();
                    Drawable emptyDrawable = groupBroadcastReceiver.activity.getResources().getDrawable(DrawableRes.default_account_icon);
                    groupBroadcastReceiver.activity.defaultIconSize = groupBroadcastReceiver.activity.getResources().getDimensionPixelSize(DimenRes.default_icon_image_height);
                    imageService.loadImage(currentUser.getUserAvatar(), groupBroadcastReceiver.activity.floatAvatar, emptyDrawable, groupBroadcastReceiver.activity.defaultIconSize, groupBroadcastReceiver.activity.defaultIconSize, "float_bubble");
                }
                GroupWallModel instance = GroupWallModel.getInstance();
                String communityId = groupBroadcastReceiver.activity.groupId;
                // The leave-wall request runs with no loading indicator and no traffic tip on an
                // empty result.
                RpcRunConfig config = new RpcRunConfig();
                config.loadingMode = LoadingMode.SILENT; // 没有菊花
                config.showFlowTipOnEmpty = false; // 没有流量提示
                LeaveWallReq request = new LeaveWallReq();
                request.communityId = communityId;
                // The task, subscriber and processor all come from the same GroupWallModel
                // singleton, and the request targets this group.
                RpcRunner.runWithProcessor(config, new LeaveWallTask(instance), new LeaveWallSubscriber(instance),
                        instance.wallProcessor, request);
                // 埋点
                GroupTracker.trackExposure(groupBroadcastReceiver.activity.groupId);
            }
        }
    }
}
