/*
 * Receives the blacklist-reason broadcast on the praise or reward user list and sends a delete
 * request flagged pullToBlack with the chosen reason. onReceive does not read the intent itself.
 * It builds an AspectJ join point and passes an OptionUserReceiveClosure to AliAspectCenter, and
 * that closure's run calls handleBlacklistReasonChose. That method reads the circle, feed and
 * selected praise or reward ids from the activity, builds the request and runs it through
 * RpcRunner. Its callback removes the user from the list on success.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.community.CommunityRpcManager;
import com.alipay.mobile.group.proguard.community.DeletePraiseSubscriber;
import com.alipay.mobile.group.proguard.community.DeletePraiseTask;
import com.alipay.mobile.group.proguard.community.DeleteRewardSubscriber;
import com.alipay.mobile.group.proguard.community.DeleteRewardTask;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletePraiseReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DeleteRewardReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OptionUserListReceiver extends BroadcastReceiver {
    /**
     * Static description of the onReceive execution, built once in the static block and reused for
     * every join point.
     */
    private static final JoinPoint.StaticPart joinPoint;
    final OptionUserListActivity activity;

    static {
        Factory factory = new Factory("OptionUserListActivity.java", OptionUserListReceiver.class);
        // The signature strings describe onReceive in an inner class of OptionUserListActivity,
        // taking a Context and an Intent and returning void.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onReceive", "com.alipay.mobile.group.view.activity.OptionUserListActivity$1", "android.content.Context:android.content.Intent", "context:intent", "", "void"), 126);
    }

    OptionUserListReceiver(OptionUserListActivity optionUserListActivity) {
        this.activity = optionUserListActivity;
    }

    /**
     * Static so OptionUserReceiveClosure can call it with the receiver and intent held in its
     * state array.
     */
    static final void handleBlacklistReasonChose(OptionUserListReceiver receiver, Intent intent) {
        if (intent != null) {
            String type_list_reward;
            String blackReason;
            String action = intent.getAction();
            LogCatLog.d("OptionUserListActivity", "onReceive event: " + action + ", intent: " + intent);
            // Requires the blacklist-reason action and non-empty circleNo and bizNo; otherwise
            // nothing is sent.
            if ("NEBULANOTIFY_pullBlacklistReasonChose".equals(action) && !TextUtils.isEmpty(receiver.activity.circleNo) && !TextUtils.isEmpty(receiver.activity.bizNo)) {
                // The type extra picks praise or reward, and any other value, including a missing
                // extra, sends nothing; the reason extra is copied into the request as is, even
                // when null.
                type_list_reward = intent.getStringExtra("type");
                blackReason = intent.getStringExtra("reason");
                String praiseId;
                CommunityRpcManager communityRpcManager;
                String str;
                String str2;
                if ("praise".equals(type_list_reward)) {
                    // Both the selected praise server id and user id must be non-empty, or the
                    // broadcast is ignored.
                    if (!TextUtils.isEmpty(receiver.activity.selectedPraiseServerId) && !TextUtils.isEmpty(receiver.activity.selectedPraiseUserId)) {
                        communityRpcManager = CommunityRpcManager.getInstance();
                        str = receiver.activity.circleNo;
                        str2 = receiver.activity.bizNo;
                        praiseId = receiver.activity.selectedPraiseServerId;
                        // type_list_reward is reused here to hold the praise user id.
                        type_list_reward = receiver.activity.selectedPraiseUserId;
                        OptionUserPraiseCallback optionUserPraiseCallback = new OptionUserPraiseCallback(receiver);
                        RpcRunConfig rpcRunConfig = new RpcRunConfig();
                        rpcRunConfig.loadingMode = LoadingMode.SILENT;
                        rpcRunConfig.showFlowTipOnEmpty = false;
                        DeletePraiseReq deletePraiseReq = new DeletePraiseReq();
                        deletePraiseReq.communityId = str;
                        deletePraiseReq.feedId = str2;
                        deletePraiseReq.praiseId = praiseId;
                        deletePraiseReq.praiseUserId = type_list_reward;
                        // Each delete request is flagged pullToBlack and carries the reason taken
                        // from the broadcast.
                        deletePraiseReq.pullToBlack = true;
                        deletePraiseReq.blackReason = blackReason;
                        RpcRunner.runWithProcessor(rpcRunConfig, new DeletePraiseTask(communityRpcManager), new DeletePraiseSubscriber(communityRpcManager, optionUserPraiseCallback), communityRpcManager.defaultResultProcessor, deletePraiseReq);
                    }
                } else if ("reward".equals(type_list_reward) && !TextUtils.isEmpty(receiver.activity.selectedRewardServerId) && !TextUtils.isEmpty(receiver.activity.selectedRewardUserId)) {
                    // The reward case needs non-empty selected reward server and user ids, the
                    // same checks as for praise.
                    communityRpcManager = CommunityRpcManager.getInstance();
                    type_list_reward = receiver.activity.circleNo;
                    String str3 = receiver.activity.bizNo;
                    praiseId = receiver.activity.selectedRewardServerId;
                    String str4 = receiver.activity.selectedRewardUserId;
                    OptionUserRewardCallback optionUserRewardCallback = new OptionUserRewardCallback(receiver);
                    RpcRunConfig rpcRunConfig2 = new RpcRunConfig();
                    rpcRunConfig2.loadingMode = LoadingMode.SILENT;
                    rpcRunConfig2.showFlowTipOnEmpty = false;
                    DeleteRewardReq deleteRewardReq = new DeleteRewardReq();
                    // type_list_reward holds circleNo at this point, assigned above.
                    deleteRewardReq.communityId = type_list_reward;
                    deleteRewardReq.feedId = str3;
                    deleteRewardReq.rewardId = praiseId;
                    deleteRewardReq.rewardUserId = str4;
                    deleteRewardReq.pullToBlack = true;
                    deleteRewardReq.blackReason = blackReason;
                    // The reward delete uses alternateResultProcessor, while the praise delete
                    // uses defaultResultProcessor.
                    RpcRunner.runWithProcessor(rpcRunConfig2, new DeleteRewardTask(communityRpcManager), new DeleteRewardSubscriber(communityRpcManager, optionUserRewardCallback), communityRpcManager.alternateResultProcessor, deleteRewardReq);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each broadcast builds a fresh join point from this receiver, the context and the intent.
        JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, context, intent);
        AliAspectCenter center = AliAspectCenter.aspectOf();
        // The closure state puts the receiver at index 0 and the intent at index 2, the slots
        // OptionUserReceiveClosure.run reads; the handling happens only when that closure runs.
        center.doAspect(new OptionUserReceiveClosure(new Object[]{this, context, intent, makeJP}).linkClosureAndJoinPoint(69648));
    }
}
