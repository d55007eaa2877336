/*
 * Declares callbacks for a wall. A loaded query and a failed query both receive a
 * QueryWallInfoResp, an action delivers its response, and a sync delivers a SyncWallEvent.
 */
package com.alipay.mobile.group.proguard.f;

import com.alipay.mobilecommunity.common.service.rpc.model.SyncWallEvent;
import com.alipay.mobilecommunity.common.service.rpc.resp.ActionOnWallResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryWallInfoResp;

/**
 * Wall view
 */
public interface WallView extends GroupBaseView {

    void onWallInfoLoaded(QueryWallInfoResp resp);

    void onWallInfoFailed(QueryWallInfoResp resp);

    void onWallActionDone(ActionOnWallResp resp);

    void onWallSynced(SyncWallEvent event);
}
