/*
 * Handles the result of an exit-community RPC. On failure it passes the response to the view. On
 * success it notifies the view, broadcasts a groups-changed event when the owner is an Activity,
 * drops the community's cached info and queues removal from the joined list on the presenter's IO
 * executor.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.app.Activity;

import com.alipay.mobile.group.proguard.f.ExitCommunityView;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.req.ExitCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;

public final class ExitCommunityCallback extends RpcCallback2 {
    final ExitCommunityReq request;
    final NickNameEditor presenter;
    public ExitCommunityCallback(NickNameEditor nickNameEditor, ExitCommunityReq exitCommunityReq) {
        this.presenter = nickNameEditor;
        this.request = exitCommunityReq;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onFail(Object obj) {
        ExitCommunityResp exitCommunityResp = (ExitCommunityResp) obj;
        super.onFail(exitCommunityResp);
        ((ExitCommunityView) this.presenter.view).onCommunityExited(exitCommunityResp);
    }

    @Override
    public final void onSuccess(Object obj) {
        ((ExitCommunityView) this.presenter.view).onExitStarted();
        // The broadcast needs an Activity, so any other kind of owner skips it.
        if (this.presenter.responsable instanceof Activity) {
            GroupUtil.sendGroupsChangedBroadcast((Activity) this.presenter.responsable, null, this.request.communityId);
        }
        this.presenter.getCacheService().removeForUser(this.request.communityId, "disk_lru_cache_key_community_info");
        if (this.request != null) {
            // The joined-list cleanup reads and rewrites cache on the IO executor rather than on
            // the callback's thread.
            this.presenter.getExecutor().execute(new RemoveJoinedCommunityTask(this));
        }
    }
}
