/*
 * RPC callback for leaving a community, created by ExitClickListener for each exit request. On
 * failure with a response it shows the response memo and hides the loading view. On success it
 * broadcasts the group change, queues deletion of the group's box on the presenter's executor,
 * marks the cached community response as unsubscribed and refreshes the page.
 */
package com.alipay.mobile.group.view.activity;

import android.widget.Toast;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;

final class ExitCallback extends RpcCallback2 {
    final ExitClickListener exitListener;

    ExitCallback(ExitClickListener listener) {
        this.exitListener = listener;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onFail(Object exitCommunityResp) {
        ExitCommunityResp theResp = (ExitCommunityResp) exitCommunityResp;
        super.onFail(theResp);
        if (theResp != null) {
            exitListener.activity.toast(theResp.memo, Toast.LENGTH_SHORT);
            exitListener.activity.hideLoading();
        }
    }

    @Override
    public final void onSuccess(Object exitCommunityResp) {
        // The broadcast carries only the group id of the group just left.
        GroupUtil.sendGroupsChangedBroadcast(exitListener.activity, null, exitListener.activity.groupId);
        if (exitListener.activity.presenter != null) {
        	// CacheClearTask reaches the group id through this callback's listener, so this object
        	// must keep its listener.
        	exitListener.activity.presenter.getExecutor().execute(new CacheClearTask(this));
		}
        
        if (exitListener.activity.communityResp != null && exitListener.activity.communityResp.subscribed != null) {
            exitListener.activity.communityResp.subscribed = false;
            // The response object was just modified, so its cached serialized size is invalidated.
            GroupUtil.invalidCachedSerializedSize(exitListener.activity.communityResp);
        }

        exitListener.activity.onRefresh();
    }
}
