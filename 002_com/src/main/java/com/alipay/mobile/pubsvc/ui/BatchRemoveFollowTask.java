/*
 * Asks the server, off the UI thread, to unfollow a batch of accounts chosen on the clean screen,
 * then hands the outcome back to the activity. The request is built from the given id list and
 * sent through an RPC proxy. Once a proxy exists, the result toast task is posted even when the
 * call threw and the result is null. The cleaning helper is reset, removed rows are dropped and
 * local follow records are deleted for the current user only when the server returns a success
 * list.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.ui.util.CleanFollowHelper;
import com.alipay.publiccore.biz.service.impl.rpc.OfficialAccountFacade;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveRequest;
import com.alipay.publiccore.biz.service.impl.rpc.pb.FollowRemoveResult;

import java.util.List;

final class BatchRemoveFollowTask implements Runnable {
    final List idList;
    final CleanActivity activity;

    BatchRemoveFollowTask(CleanActivity activity, List idList) {
        this.activity = activity;
        this.idList = idList;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("CleanActivity", new StringBuilder("requestBatchRemoveFollow ").append(this.idList).toString());
        // The RPC service is looked up on each run and asked for a proxy of the official account
        // facade.
        OfficialAccountFacade serv = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(OfficialAccountFacade.class);
        FollowRemoveRequest mPbRequest = new FollowRemoveRequest();
        mPbRequest.removeList = this.idList;
        if (serv != null) {
            FollowRemoveResult response = null;
            try {
                response = serv.batchRemoveFollow(mPbRequest);
                LoggerFactory.getTraceLogger().debug("CleanActivity", new StringBuilder("onFinishedBatchRemoveFollow ret:").append(response.succuss).append(" code:").append(response.resultCode).append(" msg").append(response.resultMsg).append(" sucList:").append(response.sucList).append(" failList:").append(response.failList).toString());
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("CleanActivity", "requestBatchRemoveFollow", e);
            }
            // This is posted before the success check, so a thrown call still dismisses the
            // progress dialog and shows the failure text.
            this.activity.runOnUiThread(new RemoveResultUiTask(this.activity, response));
            // The sucList holds only the ids the server actually removed, so accounts that failed
            // keep their rows on screen and their local records.
            if (response != null && response.sucList != null) {
                CleanFollowHelper.reset();
                this.activity.runOnUiThread(new RemoveSucceededItemsTask(this.activity, response));
                PublicPlatformService backgroundService = (PublicPlatformService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(PublicPlatformService.class.getName());
                LogCatUtil.debug("CLeanActivity", "onFinishedBatchRemoveFollow, publicPlatformService.batchRemoveLocalFollows");
                backgroundService.batchRemoveLocalFollows(PpChatUtils.getCurrentUserId(), response.sucList);
            } else {
                LoggerFactory.getTraceLogger().error("CleanActivity", "onFinishedBatchRemoveFollow null");
            }
        }
    }
}
