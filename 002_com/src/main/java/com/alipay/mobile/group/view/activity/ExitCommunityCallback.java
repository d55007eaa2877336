/*
 * Handles the reply to the exit-community RPC started by ExitCommunityClickListener. A failed
 * reply shows its memo as a toast. A successful one broadcasts the group change, queues
 * RemoveJoinedCommunityTask on the presenter's executor and closes the activity.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;

final   class ExitCommunityCallback extends RpcCallback2 {

    final ExitCommunityClickListener    clickListener;

    ExitCommunityCallback(ExitCommunityClickListener exitCommunityClickListener) {
        clickListener = exitCommunityClickListener;
    }

    @Override
    public final void onFail(Object o) {
        ExitCommunityResp exitcommunityresp = (ExitCommunityResp) o;
        super.onFail(exitcommunityresp);
        // A null failure reply still goes to super but shows no toast.
        if (exitcommunityresp != null) {
            clickListener.activity.toast(exitcommunityresp.memo, 0);
        }
    }

    @Override
    public final void onSuccess(Object o) {
        GroupUtil.sendGroupsChangedBroadcast(clickListener.activity, null, clickListener.communityId);
        // Without a presenter nothing is queued and the activity stays open; only the broadcast is
        // sent.
        if (clickListener.activity.presenter != null) {
            clickListener.activity.presenter.getExecutor().execute(new RemoveJoinedCommunityTask(this));
            clickListener.activity.finish();
        }
    }
}
