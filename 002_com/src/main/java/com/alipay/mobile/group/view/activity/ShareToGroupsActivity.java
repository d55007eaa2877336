/*
 * Shows the user's joined groups so one can be chosen for sharing. onCreate builds a
 * ShareToGroupsPresenter and starts loading the cached joined-group list. Lists reach
 * onMyCommunitiesLoaded with a flag that tells cached data from fresh data. That method picks the
 * layout, fills a ShareToGroupsAdapter, and then either stores fresh data in the cache or, for
 * stale cached data, asks the presenter for a new query. onLoad and onCommunitiesRefreshed start
 * further queries, and onDestroy detaches the presenter.
 */
package com.alipay.mobile.group.view.activity;

import android.os.Bundle;
import android.os.Handler;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobile.group.proguard.presenter.ShareGroupsCacheCallback;
import com.alipay.mobile.group.proguard.presenter.ShareGroupsCacheTask;
import com.alipay.mobile.group.proguard.presenter.ShareToGroupsPresenter;
import com.alipay.mobile.group.proguard.f.MyCommunitiesView;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.view.adapter.LoadCallback;
import com.alipay.mobile.group.view.adapter.ShareToGroupsAdapter;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Dict;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;

import java.util.HashMap;
import java.util.List;

public class ShareToGroupsActivity extends BaseActivity implements MyCommunitiesView, LoadCallback {
    private static final String TAG = "ShareToGroupsActivity.class";

    /**
     * Intent extras are read once in onCreate; the adapter needs them, so when they are absent no
     * adapter is built and the list stays empty.
     */
    private Bundle extras;
    private ShareToGroupsAdapter adapter;
    private ShareToGroupsPresenter presenter;
    private final Handler handler = new ShareFinishHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        presenter = new ShareToGroupsPresenter(this, this);
        if (presenter.cache != null && presenter.view != null) {
            // As on the joined-groups page, the cached list is read at once; ShareGroupsCacheCallback
            // hands it to onMyCommunitiesLoaded as cache data.
            JoinedCommunitiesLoader.loadCachedJoined(new ShareGroupsCacheCallback(presenter));
        } else {
            LogCatUtil.error("ShareToGroupsPresenter.class", "mJoinedListModel or mIGroupMyJoinedView is null");
        }
    }

    @Override
    public final void onMyCommunitiesLoaded(QueryMyCommunitiesResp resp, boolean isCacheData) {
        // A null response leaves the current layout untouched.
        if (resp == null) {
            LogCatUtil.error(TAG, "rpc response is null");
            return;
        }
        LogCatUtil.debug(TAG, "The response of MyCommunitiesResp size=" + (resp.communities == null ? "null" : String.valueOf(resp.communities.size())));
        // Only a non-null empty list switches to the no-data layout; a null list still gets the
        // list layout but no rows, as handled below.
        if (resp.communities != null && resp.communities.size() == 0) {
            setContentView(GroupLayoutIds.share_to_group_without_data);
            return;
        }

        // setContentView runs on every delivery, so a cached load followed by a fresh one rebuilds
        // the views and creates a new adapter each time.
        setContentView(GroupLayoutIds.activity_group_myjoined_list);
        ((APTitleBar) findViewById(IdRes.myjoined_list_title_bar)).setTitleText(getString(GroupStringIds.chose_group));

        final APListView listView = (APListView) findViewById(IdRes.myjoined_list);
        if (extras == null) {
            LogCatUtil.error(TAG, "init adapter failed");
        } else {
            adapter = new ShareToGroupsAdapter(this, listView, this, handler, extras);
            listView.setAdapter(adapter);
        }

        HashMap<String, String> hashMap = new HashMap<String, String>();
        // nickDict entries become a key-to-value map that is given to the adapter as communityMap;
        // a repeated key keeps its last value.
        if (resp.nickDict != null) {
            for (Dict dict : (Iterable<Dict>) resp.nickDict) {
                hashMap.put(dict.key, dict.value);
            }
        }

        // Without an adapter (no extras), the rows, the cache write and the staleness check are
        // all skipped.
        if (adapter != null) {
            adapter.removeFooterView();
            List communities = resp.communities;
            if (communities == null) {
                LogCatUtil.debug("ShareToGroupsAdapter.class", "communities or nickMap is null");
            } else {
                adapter.communityMap = hashMap;
                LogCatUtil.debug("ShareToGroupsAdapter.class", "addAllData size=" + communities.size());
                adapter.clear();
                adapter.addAllData(communities);
                adapter.notifyDataSetChanged();
            }

            // Only fresh data is written back, on the presenter's executor; writing cached data
            // would only store what was just read.
            if (!isCacheData) {
                if (presenter.executor != null && presenter.diskCache != null) {
                    presenter.executor.execute(new ShareGroupsCacheTask(presenter, resp));
                } else {
                    LogCatUtil.error("ShareToGroupsPresenter.class", "mThreadPoolExecutor or mDiskLruCacheService is null");
                }
            }

            adapter.setLoadResult(true);
            // Cached data is shown first; if GroupUtil reports the list as stale, a query with the
            // current user's id and logon id follows.
            if (isCacheData) {
                try {
                    if (GroupUtil.isCommunityListStale()) {
                        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
                        String uid = userInfo.getUserId();
                        String logonId = userInfo.getLogonId();
                        if (uid != null && logonId != null) {
                            presenter.queryMyJoinedGroups(uid, logonId, "share", true);
                        } else {
                            LogCatUtil.error(TAG, "Failure to obtain user info");
                        }
                    }
                } catch (Throwable e) {
                    LogCatLog.e(TAG, e);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling view and responsable drops the presenter's references to this page before
        // closeCache is called on its disk cache.
        super.onDestroy();
        if (presenter != null) {
            presenter.view = null;
            presenter.responsable = null;
            presenter.diskCache.closeCache();
        }
    }

    @Override
    public final void onLoad() {
        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
        String uid = userInfo.getUserId();
        String logonId = userInfo.getLogonId();
        if (uid == null || logonId == null) {
            LogCatUtil.error(TAG, "onRequestMoreMsg Failure to obtain user information");
        } else {
            if (presenter != null) {
                presenter.queryMyJoinedGroups(uid, logonId, "share", true);
            }
        }
    }

    @Override
    public final void onCommunitiesRefreshed(boolean isSuccess) {
        if (isSuccess) {
            UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
            String uid = userInfo.getUserId();
            String logonId = userInfo.getLogonId();
            if (uid == null || logonId == null) {
                LogCatUtil.error(TAG, "Failure to obtain user information");
                return;
            } else {
                presenter.queryMyJoinedGroups(uid, logonId, "share", false);
            }
        }
        if (adapter != null) {
            adapter.setLoadResult(false);
        }

    }
}
