/*
 * Shows a community's full member list with pull-to-refresh and paging. onCreate finishes unless
 * the app is a GroupApp, builds MemberListPresenter, reads the community and scene extras, and
 * sets up the invite button, list adapter and refresh listener. It then feeds the disk-cached
 * member list for this communityId, or a miss, to MemberListResultCallback and asks the presenter
 * for fresh members. The presenter reports through onMembersLoaded, onMembersLoadFailed and
 * onMemberActionDone; membersResp holds the latest page and drives onLoadMore and hasMoreData, and
 * a first page is written to the cache through the presenter's executor.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.presenter.MemberCacheWriter;
import com.alipay.mobile.group.proguard.presenter.MemberListPresenter;
import com.alipay.mobile.group.proguard.presenter.MemberListResultCallback;
import com.alipay.mobile.group.proguard.f.CommunityMembersView;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobile.group.view.adapter.MemberListAdapter;
import com.alipay.mobile.group.view.adapter.MemberLoadCallback;
import com.alipay.mobile.ui.R;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

/**
 * 全量群成员列表Activity
 */
public class GroupMemberActivity extends BaseActivity implements CommunityMembersView, MemberLoadCallback {
    private APPullRefreshView refreshView;
    APOverView overView;
    private MemberListAdapter adapter;

    private QueryCommunityMembersResp membersResp = null;

    private View.OnClickListener inviteClickListener = new GroupMemberInviteClickListener(this);

    String sceneName;
    private String mySceneName;
    String memberLimitText;
    String logoUrl;
    String communityId;
    MemberListPresenter presenter;

    /**
     * Becomes true only when a page numbered 1 arrives, and is read when onCreate requests fresh
     * members.
     */
    private boolean firstPageLoaded = false;

    /**
     * getStringExtra returns null when the extra is absent, so this empty default is replaced by
     * null whenever an intent exists.
     */
    String fromUserId = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the GroupApp check, so it is inflated even when the activity
        // finishes right away.
        setContentView(GroupLayoutIds.activity_member_list);

        if (!(mApp instanceof GroupApp)) {
            LogCatUtil.error("GroupMemberActivity", "current mApp is not GroupApp, so finish");
            finish();
            return;
        }

        if (null == presenter) {
            presenter = new MemberListPresenter(this, this, (GroupApp)mApp);
        }

        Intent intent = getIntent();
        if (null != intent) {
            try {
                fromUserId = intent.getStringExtra("fromUserId");

                communityId = intent.getStringExtra("communityId");
                sceneName = intent.getStringExtra("sceneName");
                mySceneName = intent.getStringExtra("MY_SCENE_NAME");
                memberLimitText = intent.getStringExtra("memberLimitText");
                logoUrl = intent.getStringExtra("logoUrl");
            } catch (Throwable t) {
                LogCatUtil.error("GroupMemberActivity", t);
            }
        }

        APTitleBar titleBar = (APTitleBar) findViewById(IdRes.member_list_title_bar);
        titleBar.setGenericButtonIconResource(DrawableRes.member_invite);
        // The title bar's generic button becomes the invite button, handled by the listener field
        // built with this activity.
        titleBar.setGenericButtonListener(inviteClickListener);

        APListView listView = (APListView) findViewById(IdRes.member_list);
        refreshView = (APPullRefreshView) findViewById(IdRes.member_list_pull_refresh);

        LayoutInflater inflater = LayoutInflater.from(this);
        overView = (APDefaultPullRefreshOverView) inflater.inflate(
                R.layout.ap_framework_pullrefresh_overview, null);

        // The adapter is handed this activity as its MemberLoadCallback, so its paging requests
        // reach onLoadMore and hasMoreData.
        adapter = new MemberListAdapter(this, listView, this, sceneName, mySceneName, communityId);
        listView.setAdapter(adapter);

        refreshView.setRefreshListener(new GroupMemberRefreshListener(this));
        
        // 读取缓存
        if (null != presenter) {
            DiskLruCacheService cacheService = presenter.getCacheService();
            RpcCallback2 callback = new MemberListResultCallback(presenter);
            // The cache is keyed by communityId and the fixed name cache_key_member_list.
            QueryCommunityMembersResp cachedResp = (QueryCommunityMembersResp) cacheService.getObject(communityId,
                    "cache_key_member_list", QueryCommunityMembersResp.class);
            if (null != cachedResp) {
                // A hit and a miss both go through the RpcCallback2 interface, so cached data
                // takes the same path as a network answer.
                callback.onSuccess(cachedResp);
            } else {
                callback.onFail(null);
            }
        	// The network load always follows the cache step and gets firstPageLoaded as it stands
        	// after that step.
        	presenter.loadMembers(this.communityId, null, this.firstPageLoaded);
        }
        
        // Behavor打点 - OpenPage
        try {
            // Tracking is wrapped so that any failure in it is only logged and never stops the
            // page from opening.
            Behavor behavor = new Behavor();
            behavor.setSeedID("a24.b409.c1039.d1648");
            behavor.setUserCaseID("quanzi88888");
            behavor.setBehaviourPro("Group");
            behavor.setParam1(communityId);
            LoggerFactory.getBehavorLogger().openPage(behavor);
        } catch (Throwable t) {
            LogCatUtil.error("TrackIntegrator", t);
        }
    }

    @Override
    public final void onMembersLoaded(QueryCommunityMembersResp membersResp) {
        LogCatUtil.debug("GroupMemberActivity", "get rpc/cache result success, loadMemberList!");
        // The refresh spinner and footer are cleared before the response is checked, so a null
        // response still ends the loading state.
        this.refreshView.refreshFinished();
        this.adapter.removeFooterView();
        if (null != membersResp) {
            // 更新本地成员数据结构和adapter
            if (membersResp.currentPageNum == 1) {
                firstPageLoaded = true;
                adapter.appendData(membersResp.members, true);
                // 成员数据写入cache
                presenter.getExecutor().execute(new MemberCacheWriter(presenter, communityId, membersResp));
            } else {
                adapter.appendData(membersResp.members, false);
            }

            // A null response leaves membersResp unchanged, so the next onLoadMore continues from
            // the previous page.
            this.membersResp = membersResp;
        }
        // Reports true even for a null response; the two failure callbacks below report false.
        adapter.onLoadingFinished(true);
    }
    
    @Override
    public final void onMembersLoadFailed() {
        LogCatUtil.error("GroupMemberActivity", "Net Error");
        this.refreshView.refreshFinished();
        // Both failure paths end the refresh, re-enable pulling and report false to the adapter,
        // just in a different order.
        this.refreshView.setEnablePull(true);
        adapter.onLoadingFinished(false);
    }
    
    @Override
    public final void onMemberActionDone() {
        LogCatUtil.error("GroupMemberActivity", "load fail");
        this.refreshView.refreshFinished();
        adapter.onLoadingFinished(false);
        this.refreshView.setEnablePull(true);
    }
    
    @Override
    public final void onLoadMore() {
        if (null != presenter) {
        	// Passes the last received page, which is null before any page has arrived.
        	presenter.loadMembers(this.communityId, this.membersResp, false);
        }
    }

    @Override
    public final boolean hasMoreData() {
        // end is a nullable object checked before unboxing; only an explicit false means more
        // pages, so a null response or null end stops paging.
        if (null != this.membersResp
                && null != this.membersResp.end 
                && !this.membersResp.end) {
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	if (null != presenter) {
    	    presenter.detachView();
    	}
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    }
}
