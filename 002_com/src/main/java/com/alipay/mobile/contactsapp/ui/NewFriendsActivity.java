/*
 * Shows a "new friends" screen: a section of incoming friend requests, then a paged list of
 * recommended persons, with actions to accept, add, remove, open profiles or start chats.
 * initViews builds the list and starts a "datarefresh" HandlerThread. sendLoadMessage posts a 1001
 * message carrying a "load" type to a LoadDataProcessHandler on that thread, and loadData reads
 * the same "load" key from its Bundle. Database and RPC work runs off the UI thread, either there
 * or on the URGENT executor. Results reach the adapter through runOnUiThread. The shared state is
 * allRecommendPersons (the ordered source of pages), recommendPersonMap (userId to the same
 * RecommendPerson objects), and the loadingMore and refreshing flags, which keep paging and
 * refresh from overlapping.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.antui.iconfont.util.IconUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.logging.api.behavor.BehavorLogger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.adapter.ItemOperateInterface;
import com.alipay.mobile.contactsapp.adapter.NewFriendsAdapter;
import com.alipay.mobile.contactsapp.model.SimpleEnableRecommendedItem;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.personalbase.util.PhoneContactUtil;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.EnableRecommendedInterface;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.alipay.mobile.socialcommonsdk.bizdata.utils.RecommendRedPointUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.AcceptFriendsRpcUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.DataLoadInterface;
import com.alipay.mobile.socialcontactsdk.contact.util.LoadDataProcessHandler;
import com.alipay.mobilerelation.biz.shared.req.HandleRelationReq;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResult;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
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
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Implements ItemOperateInterface through operateItem and DataLoadInterface through loadData, and
 * takes its own click and scroll callbacks. The static helpers take the activity as an explicit
 * argument and work on its package-visible fields.
 */
public class NewFriendsActivity extends SocialBaseFragmentActivity implements View.OnClickListener, AbsListView.OnScrollListener, ItemOperateInterface, DataLoadInterface {
    /**
     * Static, so every instance shares it. It is the page size used by loadFirstPageData,
     * loadCurrentPage and the footer check in onRecommendPageLoaded.
     */
    static int pageSize = 20;
    /**
     * Filled from the "scrollToRecommend" intent extra in initViews. Only scrollToRecommendSection
     * reads it.
     */
    boolean scrollToRecommend = false;
    /**
     * Default used until initViews reads "NEW_FRIEND_REQUEST_SHOW_MAX" from config, with 2 as the
     * fallback there too.
     */
    int requestShowMax = 2;

    protected APTitleBar titleBar;
    protected APListView listView;
    AUSearchInputBox searchInputBox;
    private APRelativeLayout addPhoneContactsLayout;
    NewFriendsAdapter adapter;

    /**
     * Progress spinner inside the list footer. It is hidden in initViews, shown when a load-more
     * starts, and hidden again once the remaining persons fit in one page.
     */
    View loadMoreView;

    /**
     * Set on the UI thread in onScrollStateChanged. It is cleared in onRecommendPageLoaded only
     * when a non-empty page arrives.
     */
    boolean loadingMore = false;
    /**
     * Set while loadData fetches expired recommendations from the server, and cleared on a failed
     * or empty fetch or by a page loaded with finishRefresh.
     */
    boolean refreshing = false;
    /**
     * Recomputed from PhoneContactUtil on every loadData and passed to each DAO list query.
     */
    private boolean canReadMobileRecordDb = true;

    private HandlerThread dataThread;
    private LoadDataProcessHandler dataHandler;
    /**
     * Every recommended person in DAO order. updateRecommendPersons replaces the reference
     * outright, and pages are slices of it starting at countFriendRequests().
     */
    List allRecommendPersons = new ArrayList();
    AliAccountDaoOp aliAccountDao;
    RecommendationFriendDaoOp recommendationFriendDao;
    private RecommendPersonDaoOp recommendPersonDao;
    /**
     * userId to RecommendPerson, holding the same objects as allRecommendPersons so edits through
     * either show in both. updateRecommendPersons only adds or overwrites entries.
     * removeRecommendPersons is the only code here that removes them.
     */
    HashMap recommendPersonMap = new HashMap();
    /**
     * Null until the first loadData, which replaces it with the DAO's request list on each run.
     */
    List friendRequests;
    /**
     * Becomes true when the "show all" row is tapped. After that, loadData lists every request
     * instead of the first requestShowMax.
     */
    boolean showAllRequests = false;
    private DataSetNotificationService notificationService;
    private AddFriendVerifyCallBack addFriendCallBack;
    private SingleChoiceContextMenu contextMenu;
    SocialSdkContactService contactService;
    private FriendRecommendRpcV2 recommendRpc;
    /**
     * Time of the last accepted tap in operateItem case 2. Taps less than 500 ms after it are
     * dropped.
     */
    private long lastClickTime;
    private ThreadPoolExecutor executor;

    private DataContentObserver recommendObserver;
    private DataContentObserver aliAccountObserver;
    private DataContentObserver addFriendStateObserver;

    /**
     * Builds the three content observers and the add-friend callback up front. loadData registers
     * the observers, onDestroy unregisters them, and operateItem passes the callback to
     * addFriendDialog.
     */
    public NewFriendsActivity() {
        this.recommendObserver = new NewFriendsDataObserver(this);
        this.addFriendCallBack = new NewFriendsRecommendCallBack(this);
        this.aliAccountObserver = new NewFriendsContentObserver(this);
        this.addFriendStateObserver = new NewFriendsDataObserver2(this);
    }

    static void handleAccountChanged(NewFriendsActivity activity, Uri uri, Object data) {
        List pathSegments = uri.getPathSegments();
        String userId;
        // A URI with fewer than two segments, such as the bare registered root, counts as "no
        // single account".
        if (pathSegments != null && pathSegments.size() >= 2) {
            userId = (String) pathSegments.get(1);
        } else {
            userId = null;
        }
        if (TextUtils.isEmpty(userId)) {
            // no single account in the uri: refresh every recommended person
            HashSet userIds = new HashSet(activity.recommendPersonMap.keySet());
            HashMap accounts = activity.contactService.queryExistingAccounts(userIds, true);
            activity.runOnUiThread(new NewFriendsMapUpdateRunnable(activity, accounts));
        } else if (activity.recommendPersonMap.containsKey(userId)) {
            RecommendPerson recommendPerson = (RecommendPerson) activity.recommendPersonMap.get(userId);
            ContactAccount contactAccount;
            // When the notification already carries a ContactAccount it is used as is, which saves
            // a lookup by id.
            if (data instanceof ContactAccount) {
                contactAccount = (ContactAccount) data;
            } else {
                contactAccount = activity.contactService.queryAccountById(userId);
            }
            // If the lookup returns no account, nothing is posted and the person is left as it
            // was.
            if (contactAccount != null) {
                activity.runOnUiThread(new NewFriendsAddTask(activity, contactAccount, recommendPerson));
            }
        }
    }

    /**
     * Mutates the caller's ContactAccount by setting sourceDec to "by_mobilechat" before it is
     * wrapped in the Bundle under "aliaccount".
     */
    static void addFriendByMobileChat(NewFriendsActivity activity, ContactAccount contactAccount) {
        Bundle bundle = new Bundle();
        contactAccount.sourceDec = "by_mobilechat";
        bundle.putSerializable("aliaccount", contactAccount);
        activity.contactService.addFriend(bundle, new NewFriendsAddFriendCallBack(activity, contactAccount));
    }

    /**
     * Single-person form of applyExistingAccounts. A blacked account puts the person into the
     * removal list, and removeRecommendPersons then drops it from the map, the list and the
     * adapter.
     */
    static void applyAccountChange(NewFriendsActivity activity, ContactAccount contactAccount, RecommendPerson recommendPerson) {
        ArrayList blackedPersons = new ArrayList();
        applyAccountToPerson(recommendPerson, contactAccount, blackedPersons);
        activity.removeRecommendPersons(blackedPersons);
    }

    /**
     * Sends the removal upstream only; no local list is changed here. Both paths send type 1 along
     * with the person's userId and account.
     */
    static void deleteRecommendPerson(NewFriendsActivity activity, RecommendPerson recommendPerson) {
        // the config decides whether the deletion goes upstream over the long link or by RPC
        boolean bySync = "Y".equals(SocialConfigManager.getInstance().getString("DELETE_RECOMMEND_BY_SYNC", ""));
        SocialLogger.info("ContactsApp", new StringBuilder("删除推荐好友 ").append(bySync ? "sync上行" : "RPC").toString());
        if (bySync) {
            LongLinkSyncService syncService = (LongLinkSyncService) activity.mMicroApplicationContext.getExtServiceByInterface(LongLinkSyncService.class.getName());
            SyncUpMessage syncUpMessage = new SyncUpMessage();
            syncUpMessage.sendTime = 0L;
            syncUpMessage.expireTime = 0L;
            // bizId combines the current time in milliseconds with the logged-in user id,
            // separated by "_", giving each message its own id.
            syncUpMessage.bizId = System.currentTimeMillis() + "_" + BaseHelperUtil.obtainUserId();
            syncUpMessage.biz = "UP-UCHAT-RELATION";
            JSONObject msgData = new JSONObject();
            msgData.put("targetUserId", recommendPerson.userId);
            msgData.put("targetAccount", recommendPerson.account);
            msgData.put("type", Integer.valueOf(1));
            syncUpMessage.msgData = JSONObject.toJSONString(msgData);
            // The callback result is not read here, and nothing waits for it.
            syncService.sendSyncMsgNeedCallback(syncUpMessage);
        } else {
            RecommendOPRequest recommendOPRequest = new RecommendOPRequest();
            recommendOPRequest.alipayAccount = recommendPerson.account;
            recommendOPRequest.targetUserId = recommendPerson.userId;
            recommendOPRequest.type = 1;
            try {
                activity.getRecommendRpc().opRecommend(recommendOPRequest);
            } catch (RpcException e) {
                SocialLogger.error("ContactsApp", "删除推荐的人失败", e);
            }
        }
    }

    /**
     * Blocks on the relation RPC, so it must run off the UI thread. Every exit path calls
     * dismissProgressDialog, which closes the dialog that operateItem case 2 shows before it
     * queues work.
     */
    static void acceptFriendRequest(NewFriendsActivity activity, RecommendationFriend recommendationFriend) {
        SocialLogger.info("ContactsApp", "接受好友请求");
        // Only an unread request is marked read in the DAO before the RPC goes out.
        if (!recommendationFriend.read) {
            activity.recommendationFriendDao.markRead(recommendationFriend.userId);
        }
        // The RPC proxy is looked up again on each call rather than cached like getRecommendRpc.
        AlipayRelationManageService relationService = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(AlipayRelationManageService.class);
        HandleRelationReq handleRelationReq = AcceptFriendsRpcUtil.createAcceptFriendRequest(recommendationFriend.userId, recommendationFriend.account, recommendationFriend);
        try {
            HandleRelaionResult result = relationService.handleRelation(handleRelationReq);
            activity.dismissProgressDialog();
            // Three outcomes follow. Code 100 records the friendship. Codes 308 and 344 show a
            // two-button alert. Any other code shows a plain alert with resultDesc.
            if (result.resultCode == 100) {
                Behavor behavor = new Behavor();
                behavor.setBehaviourPro("SocialChat");
                behavor.setLoggerLevel(1);
                behavor.setUserCaseID("UC-HB-2016-47");
                behavor.setSeedID("addNewFriend");
                behavor.setParam1("by_rpc_new_friend_list");
                BehavorLogger behavorLogger = LoggerFactory.getBehavorLogger();
                behavorLogger.event(null, behavor);
                // With a friendVO in the result, the record takes its account data from it.
                // Without one, the contact service is told and friendStatus is set to 1 by hand.
                if (result.friendVO != null) {
                    recommendationFriend.initAliAccount(result.friendVO);
                } else {
                    activity.contactService.afterAcceptFriendRequest("by_rpc_new_friend_list", recommendationFriend.userId);
                    recommendationFriend.friendStatus = 1;
                }
                // Saved in both branches, then the UI is told to refresh.
                activity.aliAccountDao.createOrUpdateAccountInfo(recommendationFriend);
                activity.runOnUiThread(new NewFriendsNotifyRunnable(activity));
            } else if (result.resultCode != 308 && result.resultCode != 344) {
                activity.alert(null, result.resultDesc, activity.getString(R.string.confirm), null, null, null);
            } else {
                // The "add" button gets a confirm listener and the "ignore" button a delete
                // listener, each bound to this same request record.
                activity.alert(null, result.resultDesc, activity.getString(R.string.add), new NewFriendsConfirmDialogListener(activity, recommendationFriend), activity.getString(R.string.ignore), new NewFriendsDeleteDialogListener(activity, recommendationFriend));
            }
        } catch (RpcException e) {
            activity.dismissProgressDialog();
            // The dialog is closed first, then the RpcException is rethrown to the caller
            // unchanged.
            throw e;
        } catch (Exception e) {
            // Any other exception is swallowed after the dialog closes, and only an info line is
            // logged.
            activity.dismissProgressDialog();
            SocialLogger.info("ContactsApp", "operationVerify() Exception ");
        }
    }

    /**
     * Static pass-through to sendLoadMessage for code that holds only the activity reference.
     */
    static void requestLoad(NewFriendsActivity activity, String type) {
        activity.sendLoadMessage(type);
    }

    /**
     * Applies a userId-to-account map to every recommended person. Persons without an entry are
     * left untouched.
     */
    static void applyExistingAccounts(NewFriendsActivity activity, HashMap accounts) {
        ArrayList blackedPersons = new ArrayList();
        Iterator it = activity.allRecommendPersons.iterator();
        while (it.hasNext()) {
            RecommendPerson recommendPerson = (RecommendPerson) it.next();
            ContactAccount contactAccount = (ContactAccount) accounts.get(recommendPerson.userId);
            if (contactAccount != null) {
                // Blacked persons are only collected during the walk. Removing them from
                // allRecommendPersons while its iterator is open would throw
                // ConcurrentModificationException, so removal happens after the loop.
                applyAccountToPerson(recommendPerson, contactAccount, blackedPersons);
            }
        }
        activity.removeRecommendPersons(blackedPersons);
    }

    /**
     * When clearRecommends is set, every adapter item of type 1 or 3 is dropped before the new
     * page is appended. The load-more footer is hidden once requests plus one page
     * cover the whole list. For example, 3 + 20 >= 23 hides it. With a null or empty page,
     * loadingMore and refreshing are left as they are.
     */
    static void onRecommendPageLoaded(NewFriendsActivity activity, List recommendPersons, boolean clearRecommends, boolean finishRefresh) {
        // The progress bar stops whether or not the page has content.
        activity.titleBar.stopProgressBar();
        if (clearRecommends && activity.adapter != null) {
            NewFriendsAdapter adapter = activity.adapter;
            ArrayList recommendItems = new ArrayList();
            Iterator it = adapter.items.iterator();
            while (it.hasNext()) {
                EnableRecommendedInterface item = (EnableRecommendedInterface) it.next();
                // Only types 1 and 3 are dropped. Request rows and section rows of other types
                // stay in place.
                if (item.getRecommendedType() != 1 && item.getRecommendedType() != 3) {
                    continue;
                }
                recommendItems.add(item);
            }
            if (!recommendItems.isEmpty()) {
                adapter.items.removeAll(recommendItems);
                // headerAdded is reset only when at least one item was removed.
                adapter.headerAdded = false;
            }
            // The adapter is notified even when nothing was removed.
            adapter.notifyDataSetChanged();
        }
        if (recommendPersons != null && recommendPersons.size() != 0) {
            if (activity.adapter.countFriendRequests() + pageSize >= activity.allRecommendPersons.size()) {
                activity.loadMoreView.setVisibility(View.GONE);
            }
            activity.adapter.appendRecommendations(recommendPersons);
            activity.loadingMore = false;
            if (finishRefresh) {
                activity.refreshing = false;
            }
        }
    }

    /**
     * Copies the display fields first, so a blacked person still gets fresh names before it is
     * queued for removal. For a blacked account the status is left unchanged.
     */
    static void applyAccountToPerson(RecommendPerson recommendPerson, ContactAccount contactAccount, List list) {
        recommendPerson.nickName = contactAccount.nickName;
        recommendPerson.remarkName = contactAccount.remarkName;
        recommendPerson.headImage = contactAccount.headImageUrl;
        if (contactAccount.blacked) {
            list.add(recommendPerson);
            return;
        }
        // Status rules: a friend becomes 2. A non-friend becomes 0 unless its status is 3 or 1,
        // which are kept. For example, status 1 that is not a friend stays 1, and status 2 whose
        // account is no longer a friend drops to 0.
        if (contactAccount.isMyFriend()) {
            recommendPerson.status = 2;
        } else if (!contactAccount.isMyFriend() && recommendPerson.status != 3 && recommendPerson.status != 1) {
            recommendPerson.status = 0;
        }
    }

    /**
     * Deletes a single request through the user cache's DAO. If the cache has no DAO, nothing
     * happens.
     */
    static void deleteFriendRequest(String userId) {
        List userIds = new ArrayList();
        userIds.add(userId);
        RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        if (recommendationFriendDaoOp != null) {
            recommendationFriendDaoOp.deleteFriendsAndUpdateRecent(userIds);
        }
    }

    /**
     * Keeps the caller's list, not a copy, so later changes to that list are seen here. Entries
     * already in the map are not cleared.
     */
    private void updateRecommendPersons(List allrecommends) {
        this.allRecommendPersons = allrecommends;
        Iterator it = this.allRecommendPersons.iterator();
        while (it.hasNext()) {
            RecommendPerson recommendPerson = (RecommendPerson) it.next();
            this.recommendPersonMap.put(recommendPerson.userId, recommendPerson);
        }
    }

    /**
     * Posts the first min(pageSize, size) persons. With 7 cached persons that is indices 0 to 7,
     * and with 50 it is 0 to 20. An empty list posts nothing, and isOnline only changes the log
     * text and is handed on to the runnable.
     */
    private void loadFirstPageData(boolean isOnline) {
        String str = "ContactsApp";
        StringBuilder append = new StringBuilder("loadFirstPageData ").append(isOnline ? "来自服务端" : "来自客户端缓存");
        SocialLogger.info(str, append.toString());
        int i = pageSize + 0;
        if (this.allRecommendPersons.size() > 0) {
            if (this.allRecommendPersons.size() < i) {
                i = this.allRecommendPersons.size();
            }
            // The subList view is copied into a new ArrayList so the posted page no longer depends
            // on allRecommendPersons, which a structural change could otherwise invalidate.
            runOnUiThread(new NewFriendsLoadRunnable(this, new ArrayList(this.allRecommendPersons.subList(0, i)), isOnline));
        }
    }

    /**
     * Fetched lazily from UserIndependentCache on first use and kept afterwards.
     */
    final RecommendPersonDaoOp getRecommendPersonDao() {
        if (this.recommendPersonDao == null) {
            this.recommendPersonDao = UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class);
        }
        return this.recommendPersonDao;
    }

    /**
     * dataHandler only exists after initViews, so this must not be called before initViews has
     * run.
     */
    void sendLoadMessage(String type) {
        SocialLogger.info("ContactsApp", "sendLoadMessage");
        Bundle bundle = new Bundle();
        bundle.putString("load", type);
        Message message = this.dataHandler.obtainMessage(1001, bundle);
        this.dataHandler.sendMessage(message);
    }

    /**
     * Each person is removed by userId from the map and by equals from the list and the adapter.
     * The adapter is notified once, after every removal.
     */
    private void removeRecommendPersons(List recommendPersons) {
        Iterator it = recommendPersons.iterator();
        while (it.hasNext()) {
            RecommendPerson recommendPerson = (RecommendPerson) it.next();
            this.recommendPersonMap.remove(recommendPerson.userId);
            this.allRecommendPersons.remove(recommendPerson);
            this.adapter.removeRecommendPerson(recommendPerson);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends one TargetUserParam (account plus userId) per person and returns the server's
     * MutualFriendResult. An RpcException is logged and turned into null, which callers read as
     * failure. An empty list still sends a request with no targets.
     */
    final MutualFriendResult updateMutualFriendRequest(List recommends) {
        MutualFriendResult updateMutualFriend;
        try {
            UpdateRequest updateRequest = new UpdateRequest();
            updateRequest.targetUsers = new ArrayList();
            Iterator it = recommends.iterator();
            while (it.hasNext()) {
                RecommendPerson person = (RecommendPerson) it.next();
                TargetUserParam targetUserParam = new TargetUserParam();
                targetUserParam.alipayAccount = person.account;
                targetUserParam.targetUserId = person.userId;
                updateRequest.targetUsers.add(targetUserParam);
            }
            return getRecommendRpc().updateMutualFriend(updateRequest);
        } catch (RpcException e) {
            SocialLogger.info("ContactsApp", "online更新可能认识的人数据失败" + e);
            updateMutualFriend = null;
        }
        return updateMutualFriend;
    }

    private boolean isAllRecommendEmpty() {
        return this.allRecommendPersons == null || this.allRecommendPersons.size() == 0;
    }

    /**
     * friendRequests must already be loaded, because its size is read before the flag is checked.
     * With requestShowMax 2: no requests gives 1; 2 requests gives 4; 5 requests collapsed gives
     * 5; 5 requests with showAllRequests gives 7.
     */
    static void scrollToRecommendSection(NewFriendsActivity activity) {
        int size = activity.friendRequests.size();
        if (activity.scrollToRecommend) {
            // skip the list header, the request title row, the shown requests and the "show all" row
            int position;
            if (activity.friendRequests.isEmpty()) {
                position = 1;
            } else if (size > activity.requestShowMax) {
                if (activity.showAllRequests) {
                    position = size + 1 + 1;
                } else {
                    position = activity.requestShowMax + 1 + 1 + 1;
                }
            } else {
                position = size + 1 + 1;
            }
            activity.listView.setSelection(position);
        }
    }

    private static boolean isRecommendExpired() {
        // The key is per user. With no saved time the default is 0, so data never fetched counts
        // as expired.
        long saveTime = SocialPreferenceManager.getSocialSharedPreferences(1).getLong(new StringBuilder("recommend_save_time").append(BaseHelperUtil.obtainUserId()).toString(), 0L);
        // interval is configured in hours
        int i = SocialConfigManager.getInstance().getInt("social_recommend_interval", 24);
        // With the default 24, the limit is 24 * 60 * 60 * 1000 = 86,400,000 ms.
        return System.currentTimeMillis() - saveTime > i * 60 * 60 * 1000;
    }

    /**
     * The proxy is created on first use and reused by every later RPC call in this class.
     */
    final FriendRecommendRpcV2 getRecommendRpc() {
        if (this.recommendRpc == null) {
            this.recommendRpc = ((RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(FriendRecommendRpcV2.class);
        }
        return this.recommendRpc;
    }

    /**
     * Taken from TaskScheduleService on first use and shared by every background task posted from
     * this activity.
     */
    final ThreadPoolExecutor getExecutor() {
        if (this.executor == null) {
            this.executor = ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.URGENT);
        }
        return this.executor;
    }

    /**
     * The page starts at countFriendRequests() and holds pageSize persons, capped at the list
     * size. With 3 requests and 45 persons it covers 3 to 23; with 3 and 10 it covers 3 to 10.
     * When the start index is past the end, only the reload runnable is posted and no RPC is made.
     */
    static void loadCurrentPage(NewFriendsActivity activity) {
        int startIndex;
        if (activity.adapter == null) {
            startIndex = 0;
        } else {
            startIndex = activity.adapter.countFriendRequests();
        }
        int endIndex = pageSize + startIndex;
        SocialLogger.info("ContactsApp", new StringBuilder("加载当前页面数据 从").append(startIndex).append(" 到 ").append(endIndex).toString());
        if (activity.allRecommendPersons.size() <= startIndex) {
            SocialLogger.error("ContactsApp", new StringBuilder("mAllRecommendPersons size ").append(activity.allRecommendPersons.size()).append(" startIndex ").append(startIndex).toString());
            activity.runOnUiThread(new NewFriendsReloadRunnable(activity));
        } else {
            if (activity.allRecommendPersons.size() > startIndex && activity.allRecommendPersons.size() < endIndex) {
                endIndex = activity.allRecommendPersons.size();
            }
            // pagePersons is a view into allRecommendPersons, so edits to its persons change the
            // shared objects that the map also holds.
            List pagePersons = activity.allRecommendPersons.subList(startIndex, endIndex);
            MutualFriendResult result = activity.updateMutualFriendRequest(pagePersons);
            // Only a result code of 100 updates persons. A null or failed result still saves the
            // page and posts it with the cached values.
            if (result != null && result.resultCode.intValue() == 100) {
                Iterator it = result.matualFriendList.iterator();
                while (it.hasNext()) {
                    RecommendFriendV2 recommendFriend = (RecommendFriendV2) it.next();
                    RecommendPerson recommendPerson = (RecommendPerson) activity.recommendPersonMap.get(recommendFriend.userId);
                    if (recommendPerson == null) {
                        RecommendPerson newPerson = new RecommendPerson();
                        newPerson.status = recommendFriend.stranger ? 0 : 2;
                        recommendPerson = newPerson;
                    }
                    recommendPerson.account = recommendFriend.alipayAccount;
                    recommendPerson.userId = recommendFriend.userId;
                    recommendPerson.nickName = recommendFriend.viewName;
                    recommendPerson.gender = recommendFriend.gender;
                    recommendPerson.headImage = recommendFriend.headImg;
                    recommendPerson.mutualFriendNum = recommendFriend.mutualFriendNum;
                    recommendPerson.realNameStatus = recommendFriend.realNameStatus;
                    TextUtils.isEmpty(recommendFriend.remark);
                    // The first-seen time is set only when the person has none, so refreshes keep
                    // the original time.
                    if (recommendPerson.time == 0L) {
                        recommendPerson.time = System.currentTimeMillis();
                    }
                }
            }
            // The page is saved before it is posted, so the DAO already holds the merged values
            // when the UI shows them.
            activity.getRecommendPersonDao().updateRecommendData(pagePersons);
            activity.runOnUiThread(new NewFriendsListUpdateRunnable(activity, pagePersons));
        }
    }

    /**
     * Sets up services, config and the list, then starts the data thread and asks for a full load
     * ("2"). Nothing loads until this has run.
     */
    protected final void initViews() {
        this.contactService = (SocialSdkContactService) this.mApp.getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        this.requestShowMax = SocialConfigManager.getInstance().getInt("NEW_FRIEND_REQUEST_SHOW_MAX", 2);
        Intent intent = getIntent();
        if (intent != null) {
            this.scrollToRecommend = intent.getBooleanExtra("scrollToRecommend", false);
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.new_friend_list_header, null);
        this.searchInputBox = (AUSearchInputBox) inflate.findViewById(R.id.recommendation_searchBar);
        // Taps on the search edit view are routed to onClick, which opens the search page.
        this.searchInputBox.getSearchEditView().setOnClickListener(this);
        this.searchInputBox.getSearchEditView().setHint(getString(R.string.add_friend_main_searchbar_hint_1));
        // The box shows a hint but takes no focus, shows no cursor and has no clear button, so a
        // tap never opens typing here.
        this.searchInputBox.setClickable(false);
        this.searchInputBox.getSearchEditView().setFocusable(false);
        this.searchInputBox.getSearchEditView().setClickable(false);
        this.searchInputBox.getSearchEditView().setCursorVisible(false);
        this.searchInputBox.getClearButton().setVisibility(View.GONE);
        this.addPhoneContactsLayout = (APRelativeLayout) inflate.findViewById(R.id.add_phone_contacts_TableView);
        this.addPhoneContactsLayout.setOnClickListener(this);
        this.titleBar.setGenericButtonVisiable(true);
        StateListDrawable titleIcon_Blue = IconUtils.getTitleIcon_Blue(this, com.alipay.mobile.antui.R.string.iconfont_add_user);
        this.titleBar.setGenericButtonIcon(titleIcon_Blue);
        this.titleBar.setGenericButtonListener(this);
        this.titleBar.getGenericButton().setContentDescription("添加朋友");
        this.adapter = new NewFriendsAdapter(this, this);
        View inflate2 = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        this.loadMoreView = inflate2.findViewById(R.id.list_more_loading);
        // Footer and header are both added before setAdapter, which older ListView versions
        // require.
        this.listView.addFooterView(inflate2);
        this.listView.addHeaderView(inflate);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnScrollListener(this);
        this.loadMoreView.setVisibility(View.GONE);
        // The thread must be started before getLooper, whose looper then backs the handler that
        // runs the loads.
        this.dataThread = new HandlerThread("datarefresh");
        this.dataThread.start();
        this.dataHandler = new LoadDataProcessHandler(this.dataThread.getLooper(), this);
        sendLoadMessage("2");
    }

    /**
     * Dispatches on operateType and then on the item's getRecommendedType. Any combination not
     * matched below does nothing.
     */
    public final void operateItem(EnableRecommendedInterface value, int operateType) {
        switch (operateType) {
            case 1:
                if (value.getRecommendedType() == 1) {
                    RecommendPerson recommendPerson = (RecommendPerson) value;
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", recommendPerson.userId);
                    bundle.putString("loginId", recommendPerson.account);
                    bundle.putString("source", "by_potential_friend_in_new");
                    bundle.putBoolean("hideTips", true);
                    bundle.putBoolean("record_add_status", true);
                    bundle.putBoolean("clear_add_status_when_over", true);
                    // Status 0 and the mocked request state are set before the dialog opens, so
                    // the row changes right away and addFriendCallBack gets the outcome.
                    recommendPerson.status = 0;
                    this.contactService.mockFriendRequestState(recommendPerson.userId);
                    this.adapter.notifyDataSetChanged();
                    this.contactService.addFriendDialog(bundle, this.addFriendCallBack);
                    return;
                }
                return;
            case 2:
                if (value.getRecommendedType() == 0) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Debounce: after an accepted tap at time t, a tap at t+300 is dropped and one
                    // at t+600 is accepted. Dropped taps show no dialog.
                    if (currentTimeMillis - this.lastClickTime >= 500) {
                        this.lastClickTime = currentTimeMillis;
                        showProgressDialog("");
                        getExecutor().execute(new NewFriendsItemRunnable(this, (RecommendationFriend) value));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (value.getRecommendedType() == 1) {
                    RecommendPerson recommendPerson2 = (RecommendPerson) value;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("tUserType", "1");
                    bundle2.putString("targetAppId", "back");
                    bundle2.putString("tUserId", recommendPerson2.userId);
                    bundle2.putString("tLoginId", recommendPerson2.account);
                    // Starts another app by id, passing the person's userId and account with
                    // tUserType "1" and targetAppId "back".
                    this.mApp.getMicroApplicationContext().startApp(this.mApp.getAppId(), "20000167", bundle2);
                    return;
                }
                return;
            case 4:
                int recommendedType = value.getRecommendedType();
                if (recommendedType == 1) {
                    RecommendPerson recommendPerson3 = (RecommendPerson) value;
                    Bundle bundle3 = new Bundle();
                    ContactAccount contactAccount = new ContactAccount();
                    contactAccount.nickName = recommendPerson3.nickName;
                    contactAccount.remarkName = recommendPerson3.remarkName;
                    contactAccount.headImageUrl = recommendPerson3.headImage;
                    contactAccount.userId = recommendPerson3.userId;
                    contactAccount.account = recommendPerson3.account;
                    contactAccount.sourceDec = "by_potential_friend_in_new";
                    bundle3.putSerializable("key_aliaccount", contactAccount);
                    this.contactService.openPersonalProfilePage(bundle3);
                    // The read flag changes only in memory here. The DAO marks recommendations
                    // read in loadData and through the runnables queued in onDestroy.
                    if (!recommendPerson3.read) {
                        recommendPerson3.read = true;
                        this.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } else if (recommendedType == 0) {
                    RecommendationFriend recommendationFriend = (RecommendationFriend) value;
                    // A request is marked read on the executor before its profile opens with
                    // source "by_mrp".
                    if (!recommendationFriend.read) {
                        getExecutor().execute(new NewFriendsMarkReadRunnable(this, recommendationFriend));
                    }
                    Bundle bundle4 = new Bundle();
                    recommendationFriend.sourceDec = "by_mrp";
                    bundle4.putSerializable("key_aliaccount", recommendationFriend);
                    this.contactService.openPersonalProfilePage(bundle4);
                    return;
                } else if (recommendedType != 4) {
                    return;
                } else {
                    // Replaces the request rows with the section row (type 2) and every request.
                    // showAllRequests keeps this expanded form for later loadData runs.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new SimpleEnableRecommendedItem(2));
                    arrayList.addAll(this.friendRequests);
                    this.adapter.replaceFriendRequests(arrayList);
                    this.showAllRequests = true;
                    return;
                }
            case 5:
                // The context menu is created once and reused. Both branches offer a single
                // "remove" item with id 1, each with a listener bound to the chosen item.
                if (this.contextMenu == null) {
                    this.contextMenu = new SingleChoiceContextMenu(this);
                }
                int recommendedType2 = value.getRecommendedType();
                if (recommendedType2 == 1) {
                    List arrayList2 = new ArrayList();
                    MenuItem menuItem = new MenuItem();
                    menuItem.mItemId = 1;
                    menuItem.mItemText = getString(R.string.remove_from_list);
                    arrayList2.add(menuItem);
                    RecommendPerson recommendPerson4 = (RecommendPerson) value;
                    this.contextMenu.showDialog(recommendPerson4.getDisplayName(), arrayList2, new NewFriendsRemoveChoiceListener(this, recommendPerson4));
                    return;
                } else if (recommendedType2 == 0) {
                    RecommendationFriend recommendationFriend2 = (RecommendationFriend) value;
                    MenuItem menuItem2 = new MenuItem();
                    menuItem2.mItemId = 1;
                    menuItem2.mItemText = getString(R.string.remove_from_list);
                    List arrayList3 = new ArrayList();
                    arrayList3.add(menuItem2);
                    this.contextMenu.showDialog(recommendationFriend2.getDisplayName(), arrayList3, new NewFriendsDeleteChoiceListener(this, recommendationFriend2));
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Always rebuilds the friend-request rows and marks everything read. Only a "2" load also
     * handles recommendations, the profile fallback and observer registration.
     */
    public void loadData(Bundle b) {
        this.canReadMobileRecordDb = PhoneContactUtil.canReadMobileRecordDB();
        if (this.recommendationFriendDao == null) {
            this.recommendationFriendDao = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
        }
        // The first run also checks whether the logged-in user's own account has realNameStatus
        // "Y" (case-insensitive) and, if so, turns on showRealName in the adapter.
        if (this.aliAccountDao == null) {
            this.aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            ContactAccount accountById = this.aliAccountDao.getAccountById(BaseHelperUtil.obtainUserId());
            if (!(accountById == null || !"Y".equalsIgnoreCase(accountById.realNameStatus))) {
                this.adapter.showRealName = true;
            }
        }
        this.friendRequests = this.recommendationFriendDao.loadRecommendationList(this.canReadMobileRecordDb);
        List arrayList = new ArrayList();
        // Rows: a section row (type 2) if any requests exist, then the requests. With
        // requestShowMax 2, five requests give [2, r1, r2, 4], where 4 is the "show all" row. Two
        // requests give [2, r1, r2], and none gives an empty list.
        if (!this.friendRequests.isEmpty()) {
            arrayList.add(new SimpleEnableRecommendedItem(2));
        }
        if (this.showAllRequests) {
            arrayList.addAll(this.friendRequests);
        } else {
            ArrayList arrayList2 = new ArrayList();
            if (this.friendRequests.size() > this.requestShowMax) {
                arrayList2.addAll(this.friendRequests.subList(0, this.requestShowMax));
                arrayList2.add(new SimpleEnableRecommendedItem(4));
            } else {
                arrayList2.addAll(this.friendRequests);
            }
            arrayList.addAll(arrayList2);
        }
        SocialLogger.info("ContactsApp", new StringBuilder("needShowFriendRequestData size = ").append(arrayList.size()).toString());
        runOnUiThread(new NewFriendsSetListRunnable(this, arrayList));
        if (b != null && TextUtils.equals("2", b.getString("load"))) {
            MyAccountInfoModel myAccountInfoModelByLocal = this.contactService.getMyAccountInfoModelByLocal();
            // If there is no local account model or recommendation is off, recommendations are
            // skipped. The profile is then fetched by RPC unless the per-user "hasRequested"
            // preference is "Y".
            if (myAccountInfoModelByLocal == null || !myAccountInfoModelByLocal.isRecommendmeContact) {
                if (!TextUtils.equals(SocialPreferenceManager.getString(1, "myaccountinfo_" + BaseHelperUtil.obtainUserId() + "_hasRequested", ""), "Y")) {
                    SocialLogger.info("ContactsApp", "新的朋友页面补偿拉取profile信息");
                    this.contactService.getMyAccountBasicInfoModelByRpc("PRIVACY");
                }
            } else {
                List queryAllRecommends = getRecommendPersonDao().queryAllRecommends(this.canReadMobileRecordDb);
                if (queryAllRecommends.size() >= 0) {
                    updateRecommendPersons(queryAllRecommends);
                }
                // Goes on when there is cached data or it has expired. An empty cache that is
                // still fresh shows nothing more.
                if (!isAllRecommendEmpty() || isRecommendExpired()) {
                    if (!isAllRecommendEmpty()) {
                        // Cached data is shown first from the local DAO, before any server fetch.
                        loadFirstPageData(false);
                    }
                    runOnUiThread(new NewFriendsReloadRunnable2(this));
                    if (isRecommendExpired()) {
                        SocialLogger.info("ContactsApp", "数据过期，重新拉取");
                        runOnUiThread(new NewFriendsProgressRunnable(this));
                        this.refreshing = true;
                        GetDataRequest getDataRequest = new GetDataRequest();
                        boolean loadedFromServer;
                        try {
                            MutualFriendResult mutualFriend = getRecommendRpc().getMutualFriend(getDataRequest);
                            if (mutualFriend != null && mutualFriend.resultCode.intValue() == 100) {
                                // The save time is written only on result 100, even when the list
                                // is empty. A failed fetch leaves the data expired, so the next
                                // load retries.
                                SocialPreferenceManager.putLong(1, new StringBuilder("recommend_save_time").append(BaseHelperUtil.obtainUserId()).toString(), System.currentTimeMillis());
                                if (mutualFriend.matualFriendList.size() > 0) {
                                    SocialLogger.info("ContactsApp", new StringBuilder("新的朋友页面，从服务端拉取到推荐好友的个数：").append(mutualFriend.matualFriendList.size()).toString());
                                    // recommendPersonMap is handed to the DAO merge. The list is
                                    // then queried again, so its order comes from the DAO.
                                    getRecommendPersonDao().addOrUpdateRecommendDatas(mutualFriend.matualFriendList, true, this.recommendPersonMap);
                                    updateRecommendPersons(getRecommendPersonDao().queryAllRecommends(this.canReadMobileRecordDb));
                                    loadedFromServer = true;
                                } else {
                                    loadedFromServer = false;
                                }
                            } else {
                                loadedFromServer = false;
                            }
                        } catch (RpcException e) {
                            SocialLogger.error("ContactsApp", "推荐的人，拉取服务端第一页失败", e);
                            loadedFromServer = false;
                        }
                        // With nothing to show, only the progress bar stops. A successful server
                        // load replaces the first page. A failed or empty one stops the progress
                        // bar and clears refreshing, and the cached page stays.
                        if (isAllRecommendEmpty()) {
                            SocialLogger.info("ContactsApp", "推荐的人，AllRecommenDataListEmpty");
                            runOnUiThread(new NewFriendsReloadRunnable(this));
                        } else if (loadedFromServer) {
                            loadFirstPageData(true);
                        } else {
                            runOnUiThread(new NewFriendsReloadRunnable(this));
                            this.refreshing = false;
                        }
                    }
                }
            }
            this.notificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
            // recommendObserver watches both the request and account URIs, and aliAccountObserver
            // also watches accounts. Registration happens on each "2" load.
            this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recommendation_friend/"), true, this.recommendObserver);
            this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account/"), true, this.recommendObserver);
            this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account/"), true, this.aliAccountObserver);
            this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/addFriendState/"), true, this.addFriendStateObserver);
        }
        // Runs for every load type: requests and recommendations are marked read and the red point
        // is cleared.
        this.recommendationFriendDao.markSessionRead();
        getRecommendPersonDao().markRecommandPersonsRead();
        RecommendRedPointUtil.cleanRecommendMsgBoxRedPoint();
    }

    /**
     * Three entry points open AddFriendActivity_. The "actionType" extra picks the search or
     * contacts page, and the title button sends none.
     */
    public void onClick(View v) {
        if (v == this.titleBar.getGenericButton()) {
            Intent intent = new Intent(this, AddFriendActivity_.class);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing AddFriendActivity_ is reused and
            // the activities above it are cleared.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.mApp.getMicroApplicationContext().startActivity(this.mApp, intent);
        } else if (v.getId() == com.alipay.mobile.antui.R.id.search_input_box) {
            Intent intent2 = new Intent(this, AddFriendActivity_.class);
            intent2.putExtra("actionType", "actionTypeSearchPage");
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.mApp.getMicroApplicationContext().startActivity(this.mApp, intent2);
        } else if (v.getId() == R.id.add_phone_contacts_TableView) {
            Intent intent3 = new Intent(this, AddFriendActivity_.class);
            intent3.putExtra("actionType", "actionTypeContactPage");
            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.mApp.getMicroApplicationContext().startActivity(this.mApp, intent3);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistableBundle) {
        // The page start is tracked with the same spm id that onPause closes and onResume opens
        // again.
        super.onCreate(savedInstanceState, persistableBundle);
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b379", this);
    }

    @Override
    protected void onDestroy() {
        // notificationService is set only by a "2" load, so the observers are unregistered only if
        // they were registered.
        if (this.notificationService != null) {
            this.notificationService.unregisterContentObserver(this.recommendObserver);
            this.notificationService.unregisterContentObserver(this.aliAccountObserver);
            this.notificationService.unregisterContentObserver(this.addFriendStateObserver);
        }
        // The read-marking tasks are queued on the executor before the data thread stops, so they
        // do not depend on the looper that is quitting.
        if (this.recommendationFriendDao != null) {
            getExecutor().execute(new NewFriendsMarkAllReadRunnable(this));
        }
        getExecutor().execute(new NewFriendsMarkRecommendReadRunnable(this));
        if (this.dataThread != null) {
            // The looper is quit and the handler released before super.onDestroy.
            this.dataThread.quit();
        }
        if (this.dataHandler != null) {
            this.dataHandler.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end is logged here to match the page start in onResume. Session-read marking
        // goes to BackgroundExecutor, not the activity's executor.
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b379", this, "SocialChat", null);
        BackgroundExecutor.execute(new NewFriendsMarkSessionReadRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b379", this);
        // Posting to the search box queues the runnable on the UI thread, so it runs after
        // onResume returns.
        this.searchInputBox.post(new NewFriendsHideKeyboardRunnable(this));
    }

    /**
     * All load-more logic sits in onScrollStateChanged, so this callback is left empty.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads more only when the list is idle, the last visible
        // position equals the adapter count, more persons remain than countFriendRequests(), and
        // no load or refresh is running. loadingMore is set here, on the UI thread, before the
        // background task starts.
        if (view.getLastVisiblePosition() == this.adapter.getCount() && scrollState == SCROLL_STATE_IDLE && this.allRecommendPersons.size() > this.adapter.countFriendRequests() && !this.loadingMore && !this.refreshing) {
            this.loadingMore = true;
            this.loadMoreView.setVisibility(View.VISIBLE);
            // NewFriendsRefreshRunnable runs on the shared executor. If it yields an empty page,
            // onRecommendPageLoaded leaves loadingMore set, which blocks further load-more.
            getExecutor().execute(new NewFriendsRefreshRunnable(this));
        }
    }
}
