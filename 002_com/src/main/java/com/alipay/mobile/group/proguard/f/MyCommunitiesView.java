package com.alipay.mobile.group.proguard.f;

import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

/**
 * Interface for MyCommunities related presenters or views
 */
public interface MyCommunitiesView extends GroupBaseView {

    /**
     * On refresh done
     */
    void onCommunitiesRefreshed(boolean refreshSuccessed);

    /**
     * On communities loaded
     */
    void onMyCommunitiesLoaded(QueryMyCommunitiesResp myCommunitiesResp, boolean fromCache);
}
