/*
 * Declares the callbacks for a community member list: a loaded member response, a finished member
 * action, and a failed load.
 */
package com.alipay.mobile.group.proguard.f;

import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

/**
 * Interface for CommunityMembers related presenters
 */
public interface CommunityMembersView extends GroupBaseView {

    void onMembersLoaded(QueryCommunityMembersResp queryCommunityMembersResp);

    void onMemberActionDone();

    void onMembersLoadFailed();
}
