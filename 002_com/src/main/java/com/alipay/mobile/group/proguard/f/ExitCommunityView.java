package com.alipay.mobile.group.proguard.f;

import com.alipay.mobilecommunity.common.service.rpc.resp.ExitCommunityResp;

/**
 * Interface for ExitCommunity related presenters or views
 */
public interface ExitCommunityView extends GroupBaseView {

    /**
     * On user start to exit community
     */
    void onExitStarted();

    /**
     * On exit confirmed and start rpc
     */
    void onExitConfirmed(String communityId);

    void onCommunityExited(ExitCommunityResp exitCommunityResp);

    /**
     * Failure reports only the community id, so no server response is available here.
     */
    void onExitFailed(String communityId);
}
