/*
 * Renames a community inside a cached query response, then persists the response and applies it.
 * It sets nickName, rewrites the name inside each feed's tempData JSON when that feed's infoArea
 * id matches the community id, and clears cached serialized sizes so the changed objects are
 * measured again. It then writes the response to the disk cache under the given key and finally
 * passes it to the presenter's applyQueryResult.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区主页信息缓存写入异步任务。
 *
 */
public final class CommunityCacheWriter implements Runnable {
    final CommunityPresenter presenter;
    final QueryCommunityResp resp;
    final String communityName;
    final String communityId;
    final String cacheKey;

    public CommunityCacheWriter(final CommunityPresenter presenter,
                                final QueryCommunityResp resp,
                                final String communityName,
                                final String communityId,
                                final String cacheKey) {
        this.presenter = presenter;
        this.resp = resp;
        this.communityName = communityName;
        this.communityId = communityId;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void run() {
        resp.nickName = communityName;
        // A null feed list skips the JSON pass, but the response is still stored and applied.
        if (resp.feeds != null)
        for (Feed feed : (List<Feed>) resp.feeds) {
            // getJSONObject and getString throw JSONException when infoArea or its id is missing,
            // so that feed is logged and skipped and the loop moves on to the next feed.
            try {
                JSONObject tempData = new JSONObject(feed.tempData);
                JSONObject infoArea = tempData.getJSONObject("infoArea");
                final String icId = infoArea.getString("id");
                if (infoArea != null && TextUtils.equals(icId, communityId)) {
                    JSONObject updatedData =
                            GroupUtil.putNestedValue(tempData, new String[]{"infoArea", "name"}, communityName);
                    // If putNestedValue returns null, the feed's tempData stays unchanged.
                    if (updatedData != null) {
                        feed.tempData = updatedData.toString();
                        GroupUtil.invalidCachedSerializedSize(feed);
                    }
                }
            } catch (JSONException excp) {
                LogCatLog.e("HomePresenter", excp);
            }
        }
        // This runs after the loop because the feeds held by resp may have changed during it.
        GroupUtil.invalidCachedSerializedSize(resp);
        // Any Throwable from the cache write is only logged, so applyQueryResult still runs.
        try {
            presenter.getCacheService().putObject(
                    cacheKey,
                    "disk_lru_cache_key_community_info",
                    resp.getClass(),
                    resp);
        } catch (Throwable excp) {
            LogCatLog.e("HomePresenter", excp);
        }
        presenter.applyQueryResult(resp);
    }
}
