/*
 * Background task that replaces the cached member list with a fresh response, keyed by the
 * community id.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

/**
 * 社区成员列表缓存写入异步任务。
 *
 */
public final class MemberCacheWriter implements Runnable {
    final MemberListPresenter presenter;
    final String communityId;
    final QueryCommunityMembersResp resp;

    public MemberCacheWriter(final MemberListPresenter presenter,
                             final String communityId,
                             final QueryCommunityMembersResp resp) {
        this.presenter = presenter;
        this.communityId = communityId;
        this.resp = resp;
    }

    @Override
    public final void run() {
        final String cacheKey = communityId;
        QueryCommunityMembersResp cacheObj = resp;
        DiskLruCacheService cacheService = presenter.getCacheService();
        // The entry under "cache_key_member_list" is removed before writing; putObject then takes
        // that same string as its second argument and the community id as its first.
        cacheService.removeByKey("cache_key_member_list");
        // The boolean from putObject only decides whether the debug line is logged; a false result
        // is neither retried nor reported.
        if (cacheService.putObject(
                cacheKey,
                "cache_key_member_list",
                QueryCommunityMembersResp.class,
                cacheObj)) {
            LogCatUtil.debug("MemberListPresenter", "Save to cache success");
        }
    }
}
