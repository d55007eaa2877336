/*
 * Shows a paged list of recommended people. It fills an in-memory list from a local cache,
 * refreshes it from the server when the saved copy has expired, and reveals it twenty rows at a
 * time as the user scrolls to the bottom. Each new page is refreshed through an RPC and written
 * back to the cache before it is shown. allRecommendPersons, personsByUserId, the adapter and the
 * loading/refreshing flags are shared between background tasks and UI-thread runnables. The static
 * methods take the activity as their first argument so that helper tasks, listeners and observers
 * can drive it. The caller must run initData after onCreate so that contactService and accountInfo
 * exist before loadData or onResume reads them.
 */
package com.alipay.mobile.contactsapp.ui;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.RecommendPersonAdapter;
import com.alipay.mobile.contactsapp.adapter.RecommendPersonAdapter.RecommendAdapterOpInterface;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialcommonsdk.bizdata.utils.RecommendRedPointUtil;
import com.alipay.mobilerelation.rpc.FriendRecommendRpcV2;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.GetDataRequest;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.MutualFriendResult;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.RecommendFriendV2;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.RecommendOPRequest;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.TargetUserParam;
import com.alipay.mobilerelation.rpc.protobuf.friendrecommend.UpdateRequest;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 潜在好友（可能认识的人）
 *
 */
public class RecommendPersonList extends BaseActivity implements OnScrollListener,
                                                         OnItemClickListener, OnItemLongClickListener {

    /**
     * Rows per page, used for the first page, each loadMoreData page and the footer-visibility
     * check; it is static and not final, so it is shared by every instance.
     */
    static int pageSize = 20;

    protected APTitleBar titleBar;
    protected AUNetErrorView netErrorView;
    protected APListView listView;
    View moreLoadingView;
    RecommendPersonAdapter adapter;
    private SingleChoiceContextMenu contextMenu;
    SocialSdkContactService contactService;

    /**
     * Created on first use by getRpc and reused after that.
     */
    private FriendRecommendRpcV2 rpc;

    /**上拉加载更多的loading状态*/
    boolean loading = false;
    /**下拉刷新的loading状态*/
    boolean refreshing = false;
    /**
     * Set by loadRecommendData from remote config and the SDK level before any cache query, then
     * passed to every queryAllRecommends call.
     */
    boolean mobileRecommendEnabled = true;

    /**
     * Filled on first use by getDaoOp.
     */
    private RecommendPersonDaoOp daoOp;
    /** 全量的人脉数据*/
    List<RecommendPerson> allRecommendPersons = new ArrayList<>();
    /**
     * Maps user id to the same RecommendPerson objects held in allRecommendPersons, so an update
     * found through the map also changes the list rows; setRecommendPersons only adds entries, and
     * entries leave only through removeRecommendPersons.
     */
    HashMap<String, RecommendPerson> personsByUserId = new HashMap<String, RecommendPerson>();

    /** 来源*/
    String source = "by_potential_friend_list";
    /**
     * Local copy of the user's account settings, read in initData and again in onResume; its
     * isRecommendmeContact flag decides whether loadData fetches the list or shows the error view.
     */
    private MyAccountInfoModel accountInfo;
    /** 是否需要刷新*/
    boolean needRefresh;
    /**
     * Filled on first use by getExecutor and kept for this activity's lifetime.
     */
    private ThreadPoolExecutor executor;

    /**
     * Each of these helper objects holds this activity; the two observers are registered at the
     * end of loadRecommendData and unregistered in onDestroy.
     */
    AddFriendVerifyCallBack addFriendCallBack = new RecommendPersonAddFriendCallback(this);
    RecommendAdapterOpInterface adapterOpListener = new RecommendOpListener(this);
    DataContentObserver aliAccountObserver = new RecommendDataObserver(this);
    DataContentObserver addFriendStateObserver = new ContactDataObserver(this);

    static void onAccountDataChanged(RecommendPersonList list, Uri uri, Object data) {
        List<String> pathSegments = uri.getPathSegments();
        String userId;
        if (pathSegments != null && pathSegments.size() >= 2) {
            userId = pathSegments.get(1);
        } else {
            userId = null;
        }
        if (TextUtils.isEmpty(userId)) {
            // 没有指定用户时刷新全部
            HashSet<String> userIds = new HashSet<>(list.personsByUserId.keySet());
            HashMap<String, ContactAccount> accounts = list.contactService.queryExistingAccounts(userIds, true);
            list.runOnUiThread(new MapUpdateTask(list, accounts));
        } else if (list.personsByUserId.containsKey(userId)) {
            RecommendPerson person = list.personsByUserId.get(userId);
            ContactAccount account;
            // The account carried by the notification is used when present; otherwise the account
            // is looked up by id, and nothing happens when neither source finds one.
            if (data instanceof ContactAccount) {
                account = (ContactAccount) data;
            } else {
                account = list.contactService.queryAccountById(userId);
            }
            if (account != null) {
                list.runOnUiThread(new AccountPersonRemoveTask(list, account, person));
            }
        }
    }

    /**
     * Refreshes one person's display data and removes that person from all lists if the account is
     * blacklisted.
     */
    static void updatePersonAccount(RecommendPersonList list, ContactAccount account, RecommendPerson person) {
        List<RecommendPerson> blacks = new ArrayList<>();
        fillAccountInfo(person, account, blacks);
        list.removeRecommendPersons(blacks);
    }

    /**
     * The remote config value DELETE_RECOMMEND_BY_SYNC equal to Y selects a long-link sync
     * message; any other value, including an empty one, selects the RPC. Both paths send type 1
     * with the target's user id and account.
     */
    static void deleteRecommend(RecommendPersonList list, RecommendPerson person) {
        boolean bySync = "Y".equals(SocialConfigManager.getInstance().getString("DELETE_RECOMMEND_BY_SYNC", ""));
        SocialLogger.info("ContactsApp", "删除推荐好友 " + (bySync ? "sync上行" : "RPC"));
        if (bySync) {
            LongLinkSyncService syncService = (LongLinkSyncService) list.mMicroApplicationContext
                .getExtServiceByInterface(LongLinkSyncService.class.getName());
            SyncUpMessage message = new SyncUpMessage();
            message.sendTime = 0L;
            message.expireTime = 0L;
            // The business id joins the current time in milliseconds with the user id, so time
            // 1000 and user u1 give 1000_u1.
            message.bizId = System.currentTimeMillis() + "_" + BaseHelperUtil.obtainUserId();
            message.biz = "UP-UCHAT-RELATION";
            JSONObject msgData = new JSONObject();
            msgData.put("targetUserId", person.userId);
            msgData.put("targetAccount", person.account);
            msgData.put("type", 1);
            message.msgData = JSONObject.toJSONString(msgData);
            syncService.sendSyncMsgNeedCallback(message);
        } else {
            RecommendOPRequest request = new RecommendOPRequest();
            request.alipayAccount = person.account;
            request.targetUserId = person.userId;
            request.type = 1;
            try {
                list.getRpc().opRecommend(request);
            } catch (RpcException e) {
                SocialLogger.error("ContactsApp", "删除推荐的人失败", e);
            }
        }
    }

    /**
     * Blacklisted people are gathered first and removed after the loop, because removing from
     * allRecommendPersons while iterating it would throw ConcurrentModificationException. People
     * whose id is not in accounts are left untouched.
     */
    static void updateAccounts(RecommendPersonList list, HashMap<String, ContactAccount> accounts) {
        List<RecommendPerson> blacks = new ArrayList<>();
        for (RecommendPerson person : list.allRecommendPersons) {
            ContactAccount account = accounts.get(person.userId);
            if (account != null) {
                fillAccountInfo(person, account, blacks);
            }
        }
        list.removeRecommendPersons(blacks);
    }

    /**
     * An empty or null batch only hides the progress UI and, if clearOld is set, empties the
     * adapter; the loading and refreshing flags then stay as they were. refreshing is cleared only
     * when refreshDone is true and the batch has rows.
     */
    static void showRecommendPersons(RecommendPersonList list, List<RecommendPerson> persons, boolean clearOld,
                                     boolean refreshDone) {
        list.hideLoading();
        if (clearOld && list.adapter != null) {
            RecommendPersonAdapter adapter = list.adapter;
            adapter.recommendList.clear();
            adapter.notifyDataSetChanged();
        }
        if (persons != null && persons.size() != 0) {
            if (list.adapter == null) {
                list.adapter = new RecommendPersonAdapter(list, persons, list.adapterOpListener);
                // The footer is added before setAdapter because ListView before API 19 rejects
                // addFooterView once an adapter is set.
                View footer = LayoutInflater.from(list).inflate(R.layout.layout_footer, null);
                list.moreLoadingView = footer.findViewById(R.id.list_more_loading);
                list.listView.addFooterView(footer);
                // Here getCount already includes this batch, so the footer is hidden when one more
                // page would reach the full list size.
                if (list.adapter.getCount() + pageSize >= list.allRecommendPersons.size()) {
                    list.moreLoadingView.setVisibility(View.GONE);
                }
                list.listView.setOnItemLongClickListener(list);
                list.listView.setOnItemClickListener(list);
                list.listView.setAdapter(list.adapter);
                list.listView.setOnScrollListener(list);
            } else {
                // The check runs before appending: with 20 rows shown and 35 in total, 20 + 20 >=
                // 35, so the footer is hidden because this page shows the last 15.
                if (list.adapter.getCount() + pageSize >= list.allRecommendPersons.size()) {
                    list.moreLoadingView.setVisibility(View.GONE);
                }
                RecommendPersonAdapter adapter = list.adapter;
                for (RecommendPerson person : persons) {
                    adapter.recommendList.add(person);
                }
                adapter.notifyDataSetChanged();
            }
            list.loading = false;
            if (refreshDone) {
                list.refreshing = false;
            }
        }
    }

    /**
     * Copies names and the head image from the account, then sets the status. Blacklisted people
     * go into blacks with their status unchanged; friends become 2; other people become 0 unless
     * their status is 1 or 3, which is kept.
     */
    static void fillAccountInfo(RecommendPerson recommendPerson, ContactAccount follow, List<RecommendPerson> blacks) {
        recommendPerson.nickName = follow.nickName;
        recommendPerson.remarkName = follow.remarkName;
        recommendPerson.headImage = follow.headImageUrl;

        if (follow.blacked) {
            //黑名单
            blacks.add(recommendPerson);
        } else if (follow.isMyFriend()) {
            //已添加
            recommendPerson.status = 2;
        } else if (!follow.isMyFriend() && recommendPerson.status != 3
                        && recommendPerson.status != 1) {
            //未添加
            recommendPerson.status = 0;
        }
    }

    /**
     * Removes entries from the user-id map, the full list and the adapter's list, then redraws.
     */
    private void removeRecommendPersons(List<RecommendPerson> blacks) {
        for (RecommendPerson black : blacks) {
            personsByUserId.remove(black.userId);
        }
        // A trimmed copy replaces the full list, so a page that loadMoreData took from it on
        // another thread stays valid.
        allRecommendPersons = new ArrayList<>(allRecommendPersons);
        allRecommendPersons.removeAll(blacks);

        // Before the first page is shown there is no adapter, so only the backing collections
        // change.
        if (adapter != null) {
            adapter.recommendList.removeAll(blacks);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * load first page when switch between local<->remote
     */
    private void loadFirstPageData(boolean fromRemote) {
        SocialLogger.info("ContactsApp", "loadFirstPageData " + (fromRemote ? "来自服务端" : "来自客户端缓存"));
        // With 7 cached people, end is cut from 20 to 7. The page is copied so it does not depend
        // on later changes to allRecommendPersons.
        int start = 0;
        int end = start + pageSize;
        // An empty list posts the reload runnable instead of a page.
        if (allRecommendPersons.size() == 0) {
            runOnUiThread(new RecommendPersonReloadRunnable(this));
        } else {
            if (allRecommendPersons.size() < end) {
                end = allRecommendPersons.size();
            }
            final List<RecommendPerson> recos = new ArrayList<>(allRecommendPersons.subList(start, end));
            runOnUiThread(new RecommendPersonListRunnable(this, recos, fromRemote));
        }
    }

    /**
     * The executor is taken from the shared urgent pool on first use.
     */
    final ThreadPoolExecutor getExecutor() {
        if (executor == null) {
            executor = ThreadExecutorUtil.acquireUrgentExecutor();
        }
        return executor;
    }

    /**
     * Stores the given list itself rather than a copy, and turns null into an empty list. Every
     * person is then indexed by user id, and a later duplicate id overwrites the earlier map
     * entry.
     */
    final void setRecommendPersons(List<RecommendPerson> recommendPersons) {
        allRecommendPersons = recommendPersons;
        if (allRecommendPersons == null) {
            allRecommendPersons = new ArrayList<>();
        }
        for (RecommendPerson person : allRecommendPersons) {
            personsByUserId.put(person.userId, person);
        }
    }

    /**
     * The DAO comes from UserIndependentCache on first use and is reused after that.
     */
    final RecommendPersonDaoOp getDaoOp() {
        if (daoOp == null) {
            daoOp = UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class);
        }
        return daoOp;
    }
    /**
     * Sends one TargetUserParam per person, in list order, and returns null when the RPC throws.
     * An empty list still sends a request with no targets.
     */
    final MutualFriendResult updateMutualFriendRpc(List<RecommendPerson> removes) {
        MutualFriendResult updateResult = null;
        try {
            UpdateRequest updateRequest = new UpdateRequest();
            updateRequest.targetUsers = new ArrayList<TargetUserParam>();
            for (RecommendPerson rec : removes) {
                TargetUserParam targetUserParam = new TargetUserParam();
                targetUserParam.alipayAccount = rec.account;
                targetUserParam.targetUserId = rec.userId;
                updateRequest.targetUsers.add(targetUserParam);
            }
            updateResult = getRpc().updateMutualFriend(updateRequest);
        } catch (RpcException e) {
            SocialLogger.info("ContactsApp", "online更新可能认识的人数据失败" + e);
        }
        return updateResult;
    }

    /**
     * Starts the title-bar progress and hides the error view before choosing a path.
     */
    private void loadData() {
        titleBar.startProgressBar();
        netErrorView.setVisibility(View.GONE);
        //打开
        if (accountInfo != null && accountInfo.isRecommendmeContact) {
            getExecutor().execute(new ListRefreshTask(this));
        } else {
            showNetError();
            // The profile is fetched only when the preference myaccountinfo_<userId>_hasRequested
            // is not Y.
            if (!TextUtils.equals(SocialPreferenceManager.getString(1,
                   "myaccountinfo_" + BaseHelperUtil.obtainUserId() + "_hasRequested", ""), "Y")) {
                getExecutor().execute(new ProfileFetchTask(this));
            }
        }
    }

    /**
     * The interval is in hours and defaults to 24, which is 24 × 3,600,000 = 86,400,000 ms; data
     * is expired once strictly more time than that has passed. A missing save time reads as 0, so
     * a user who never saved data always counts as expired. The long type of dataExpiredInterval
     * keeps the product from overflowing int.
     */
    static boolean isDataExpired() {
        boolean expired = false;
        long saveTime = SocialPreferenceManager.getSocialSharedPreferences(1)
                .getLong("recommend_save_time" + BaseHelperUtil.obtainUserId(), 0);
        long dataExpiredInterval = SocialConfigManager.getInstance().getInt("social_recommend_interval", 24);
        long currentTime = System.currentTimeMillis();
        if (dataExpiredInterval * 60 * 60 * 1000L < (currentTime - saveTime)) {
            expired = true;
        }
        return expired;
    }

    final void hideLoading() {
        dismissProgressDialog();
        titleBar.stopProgressBar();
    }

    /**
     * A missing accountInfo, or one with recommendations turned on, gets the add-friend action and
     * the no-data tip; turned off, it gets the open-setting action and its tip.
     */
    final void showNetError() {
        hideLoading();
        netErrorView.setVisibility(View.VISIBLE);
        netErrorView.resetNetErrorType(17);
        netErrorView.setButtonBottom(true);
        if (accountInfo == null || accountInfo.isRecommendmeContact) {
            netErrorView.setAction(getResources().getString(R.string.recommendation_add_pc),
                new RecommendPersonAddFriendClickListener(this));
            netErrorView.setTips(getResources().getString(R.string.recommend_no_data));
        } else {
            netErrorView.setAction(getResources().getString(R.string.go_to_open),
                new RecommendPersonMayKnowClickListener(this));
            netErrorView.setTips(getResources().getString(R.string.no_recommendmecontact_tip));
        }
    }

    final void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The proxy is looked up once through the application's RpcService and cached in rpc.
     */
    final FriendRecommendRpcV2 getRpc() {
        if (rpc == null) {
            RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            rpc = rpcService.getRpcProxy(FriendRecommendRpcV2.class);
        }
        return rpc;
    }

    /**
     * Ends and commits the link record that onCreate started, then runs cache queries and, when
     * the data has expired, a blocking server fetch. An empty cache that has not expired only
     * posts the refresh runnable and clears red points; the observers are registered only on the
     * other path.
     */
    static void loadRecommendData(RecommendPersonList list) {
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_SOCIAL_RECOMMENDLIST", "PHASE_SOCIAL_RECOMMENDLIST");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIAL_RECOMMENDLIST");
        SocialConfigManager configManager = SocialConfigManager.getInstance();
        boolean mobileEnabled;
        // Mobile recommendations are off when CLOSE_RECOMMEND_MOBILE is Y. Otherwise they are on
        // for API 23 and up, and below API 23 they are on unless CLOSE_RECOMMEND_MOBILE_UNDER_6 is
        // Y.
        if (!TextUtils.equals(configManager.getString("CLOSE_RECOMMEND_MOBILE", ""), "Y")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mobileEnabled = true;
            } else if (!TextUtils.equals(configManager.getString("CLOSE_RECOMMEND_MOBILE_UNDER_6", ""), "Y")) {
                mobileEnabled = true;
            } else {
                mobileEnabled = false;
            }
        } else {
            mobileEnabled = false;
        }
        list.mobileRecommendEnabled = mobileEnabled;
        List<RecommendPerson> localPersons = list.getDaoOp().queryAllRecommends(list.mobileRecommendEnabled);
        if (localPersons != null && localPersons.size() >= 0) {
            list.setRecommendPersons(localPersons);
        }
        if (list.isEmpty() && !isDataExpired()) {
            list.runOnUiThread(new RecommendPersonRefreshRunnable(list));
            RecommendRedPointUtil.cleanRecommendMsgBoxAndContactIconRedPoint();
        } else {
            if (!list.isEmpty()) {
                // The cached first page is shown before any server fetch, so the user sees stale
                // rows while fresh data loads.
                list.loadFirstPageData(false);
            }
            if (isDataExpired()) {
                SocialLogger.info("ContactsApp", "数据过期，重新拉取");
                // With rows on screen only the title-bar spinner runs; with none, a blocking
                // progress dialog is used instead.
                if (list.allRecommendPersons != null && list.allRecommendPersons.size() != 0) {
                    list.titleBar.startProgressBar();
                } else {
                    list.showProgressDialog(null);
                    list.titleBar.stopProgressBar();
                }
                // Set before the RPC so onScrollStateChanged starts no page load during the fetch.
                list.refreshing = true;
                GetDataRequest request = new GetDataRequest();
                boolean loaded;
                try {
                    MutualFriendResult result = list.getRpc().getMutualFriend(request);
                    // Result code 100 counts as success, and the save time is stored even when the
                    // server returns no people, so the cache is not expired again until the
                    // interval passes.
                    if (result != null && result.resultCode.intValue() == 100) {
                        SocialPreferenceManager.putLong(1, "recommend_save_time" + BaseHelperUtil.obtainUserId(),
                            System.currentTimeMillis());
                        if (result.matualFriendList.size() > 0) {
                            SocialLogger.info("ContactsApp",
                                "推荐列表，从服务端拉取到推荐好友的个数：" + result.matualFriendList.size());
                            // The server list is merged into the cache using the current id map,
                            // then the whole list is re-read so the in-memory list matches the
                            // cache.
                            list.getDaoOp().addOrUpdateRecommendDatas(result.matualFriendList, true, list.personsByUserId);
                            list.setRecommendPersons(list.getDaoOp().queryAllRecommends(list.mobileRecommendEnabled));
                            loaded = true;
                        } else {
                            loaded = false;
                        }
                    } else {
                        loaded = false;
                    }
                } catch (RpcException e) {
                    SocialLogger.error("ContactsApp", "推荐的人，拉取服务端第一页失败", e);
                    loaded = false;
                }
                // refreshing is cleared here only when the fetch failed and rows remain; in the
                // other two branches this method leaves it set.
                if (list.isEmpty()) {
                    list.runOnUiThread(new RecommendPersonRefreshRunnable(list));
                } else if (loaded) {
                    list.loadFirstPageData(true);
                } else {
                    list.refreshing = false;
                }
            }
            DataSetNotificationService dataSetNS = (DataSetNotificationService) list.mApp
                .getMicroApplicationContext().findServiceByInterface(
                    DataSetNotificationService.class.getName());
            dataSetNS.registerContentObserver(Uri.parse("content://contactsdb/ali_account/"), true,
                list.aliAccountObserver);
            dataSetNS.registerContentObserver(Uri.parse("content://contactsdb/addFriendState/"), true,
                list.addFriendStateObserver);
            // Cached recommendations are marked read and the red points cleared once the list has
            // been shown.
            list.getDaoOp().markRecommandPersonsRead();
            RecommendRedPointUtil.cleanRecommendMsgBoxAndContactIconRedPoint();
        }
    }

    final boolean isEmpty() {
        return allRecommendPersons == null || allRecommendPersons.size() == 0;
    }

    static void logMayKnowClick(RecommendPersonList list) {
        SocialLogger.info("ContactsApp", "推荐的人，点击可能认识的人 " + list.source);
    }

    /**
     * Always returns true; onResume reads the flag it sets.
     */
    static boolean markNeedRefresh(RecommendPersonList list) {
        list.needRefresh = true;
        return true;
    }

    /**
     * The next page starts at the number of rows already shown. With 45 people and 40 shown, start
     * is 40 and end 60 is cut to 45; with 40 people and 40 shown, the clear runnable is posted
     * instead.
     */
    static void loadMoreData(RecommendPersonList list) {
        int start;
        if (list.adapter == null) {
            start = 0;
        } else {
            start = list.adapter.getCount();
        }
        int end = pageSize + start;
        SocialLogger.info("ContactsApp", "加载当前页面数据 从" + start + " 到 " + end);
        if (list.allRecommendPersons.size() <= start) {
            SocialLogger.info("ContactsApp",
                "mAllRecommendPersons size " + list.allRecommendPersons.size() + " startIndex " + start);
            list.runOnUiThread(new RecommendPersonClearRunnable(list));
        } else {
            if (list.allRecommendPersons.size() > start && list.allRecommendPersons.size() < end) {
                end = list.allRecommendPersons.size();
            }
            // page is a view of the current list, and removeRecommendPersons swaps in a copy
            // rather than editing this list, so the view stays valid.
            List<RecommendPerson> page = list.allRecommendPersons.subList(start, end);
            MutualFriendResult result = list.updateMutualFriendRpc(page);
            // People matched by id are the same objects that page holds, so the cache write and
            // the UI update below see the new values. If the RPC fails or the code is not 100, the
            // page is still saved and shown with its old values.
            if (result != null && result.resultCode.intValue() == 100) {
                for (RecommendFriendV2 friend : (Iterable<RecommendFriendV2>) result.matualFriendList) {
                    RecommendPerson person = list.personsByUserId.get(friend.userId);
                    if (person == null) {
                        person = new RecommendPerson();
                        // A stranger starts at status 0 and anyone else at 2.
                        person.status = friend.stranger ? 0 : 2;
                    }
                    person.account = friend.alipayAccount;
                    person.userId = friend.userId;
                    person.nickName = friend.viewName;
                    person.gender = friend.gender;
                    person.headImage = friend.headImg;
                    person.mutualFriendNum = friend.mutualFriendNum;
                    person.realNameStatus = friend.realNameStatus;
                    // The first-seen time is set only once and is not overwritten later.
                    if (person.time == 0L) {
                        person.time = System.currentTimeMillis();
                    }
                }
            }
            list.getDaoOp().updateRecommendData(page);
            list.runOnUiThread(new RecommendPersonUpdateRunnable(list, page));
        }
    }

    protected final void initData() {

        // Without a non-empty source extra, the default by_potential_friend_list is kept.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("source"))) {
            source = getIntent().getStringExtra("source");
            SocialLogger.info("ContactsApp", source);
        }

        contactService = (SocialSdkContactService) mMicroApplicationContext.findServiceByInterface(SocialSdkContactService.class
            .getName());
        accountInfo = contactService.getMyAccountInfoModelByLocal();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the timing that loadRecommendData ends and commits.
        MainLinkRecorder.getInstance().initLinkRecord("LINK_SOCIAL_RECOMMENDLIST");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_RECOMMENDLIST", "PHASE_SOCIAL_RECOMMENDLIST");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        DataSetNotificationService dataSetNS = (DataSetNotificationService) mApp
            .getMicroApplicationContext().findServiceByInterface(
                DataSetNotificationService.class.getName());

        // Both observers are unregistered even if loadRecommendData never registered them.
        if (aliAccountObserver != null) {
            dataSetNS.unregisterContentObserver(aliAccountObserver);
        }

        if (addFriendStateObserver != null) {
            dataSetNS.unregisterContentObserver(addFriendStateObserver);
        }

    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The footer sits at the position just past the adapter's rows (20 rows take 0–19 and the
        // footer takes 20), so this checks that the footer is visible once scrolling stops. It
        // reads the adapter, so it assumes the list already has one.
        if ((view.getLastVisiblePosition() == adapter.getCount())
                && (scrollState == SCROLL_STATE_IDLE)) {
            //滚动条停在最底部并且停住了
            if (allRecommendPersons.size() > adapter.getCount() && allRecommendPersons.size() > 0 && !loading && !refreshing) {
                // loading is set before the background work starts so that a second idle event
                // cannot start the same page again. showRecommendPersons clears it when a
                // non-empty page arrives.
                loading = true;
                moreLoadingView.setVisibility(View.VISIBLE);
                BackgroundExecutor.execute(new RecommendPersonResetRunnable(this));
            }
        }

    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer reports id -1 from the wrapping HeaderViewListAdapter and is skipped here;
        // position is resolved through that same wrapper.
        if (id == 0L) {
            RecommendPerson model = (RecommendPerson) parent.getAdapter().getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("actionType", "profile");
            ContactAccount contactAccount = new ContactAccount();
            contactAccount.nickName = model.nickName;
            contactAccount.remarkName = model.remarkName;
            contactAccount.headImageUrl = model.headImage;
            contactAccount.userId = model.userId;
            contactAccount.account = model.account;
            contactAccount.sourceDec = source;

            bundle.putSerializable("key_aliaccount", contactAccount);
            // Opens the profile app with the tapped person's account and this list's source.
            mApp.getMicroApplicationContext().startApp(mApp.getAppId(), "20000283", bundle);
            // Only the first tap on an unread row marks it read and redraws the list.
            if (!model.read) {
                model.read = true;
                refreshAdapter();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b1936", this, "SocialChat", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b1936", this);
        // The flag is cleared before reloading, and the account settings are re-read so that a
        // setting changed elsewhere chooses the path in loadData.
        if (needRefresh) {
            needRefresh = false;
            accountInfo = contactService.getMyAccountInfoModelByLocal();
            loadData();
        }
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        boolean longClickConsumed = true;
        // The footer row has id -1; returning false leaves the long press unhandled.
        if (id == -1) {
            return false;
        }

        // The menu dialog is created once and reused; the single remove item with id 1 is rebuilt
        // on each long press.
        if (contextMenu == null) {
            contextMenu = new SingleChoiceContextMenu(this);
        }

        List<MenuItem> menuList = new ArrayList<MenuItem>();
        MenuItem item = new MenuItem();
        item.mItemId = 1;
        item.mItemText = getString(R.string.remove_from_list);
        menuList.add(item);

        final RecommendPerson recommendPerson = (RecommendPerson) parent.getAdapter().getItem(position);
        contextMenu.showDialog(recommendPerson.getDisplayName(),
                menuList, new RecommendPersonRemoveChoiceListener(this, recommendPerson));

        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return longClickConsumed;
    }

}
