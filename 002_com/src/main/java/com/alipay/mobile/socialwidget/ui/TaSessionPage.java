/*
 * Shows a screen titled TA: a list of recent sessions of item types 30 and 7, read from a cursor,
 * with a horizontal strip of recommended persons above it. Work is split three ways: a
 * TaSessionHandler running on its own HandlerThread, an executor acquired lazily for database
 * tasks, and runOnUiThread for view updates. Content observers registered in initView carry
 * database changes back into the page. The recommendation state lives in three shared fields,
 * persons, personMap and recommendCount; the static helpers and queryRecommends rewrite them, and
 * refreshList then redraws the header. initView needs titleBar and listView already bound, and
 * onDestroy releases what initView set up: the observers, the refresh thread, the handler's link
 * to the page and the session cursor.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupAnnounceDaoOp;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.adapter.TaHorizontalListAdapter;
import com.alipay.mobile.socialwidget.adapter.TaRecommendFriendOptInterface;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.alipay.mobilechat.biz.group.rpc.DisGroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.pb.ExitReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.CommonResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Serves as the list's click and long-click listener. It is also the TaRecommendFriendOptInterface
 * that initView passes to TaHorizontalListAdapter, so option taps on recommended persons arrive at
 * onOptionClick.
 */
public class TaSessionPage extends SocialBaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, TaRecommendFriendOptInterface {
    /**
     * Stays null until getExecutor first runs, so read it only through getExecutor.
     */
    private ThreadPoolExecutor executor;
    private View headerContainer;
    /**
     * Built in initView over the persons list; refreshList and markRead dereference it, so neither
     * may run before initView.
     */
    TaHorizontalListAdapter horizontalAdapter;

    protected APListView listView;
    /**
     * The handler and its thread are both created in initView, and the handler runs its messages
     * on refreshThread's looper, off the UI thread. Until then both fields are null, and
     * sendRefreshMessage would throw a NullPointerException.
     */
    private TaSessionHandler refreshHandler;
    private HandlerThread refreshThread;
    private DataSetNotificationService notificationService = null;
    /**
     * Created in initView, while the three observers below are built with the page at
     * construction. All four are registered in initView and unregistered in onDestroy.
     */
    private TaRefreshObserver discussionObserver = null;
    private DataContentObserver recommendObserver = new TaContentObserver(this);
    private DataContentObserver aliAccountObserver = new TaDataChangeObserver(this);
    private DataContentObserver addFriendStateObserver = new TaSessionIdObserver(this);
    /**
     * The latest session cursor; updateSessionList hands it to sessionAdapter and does nothing
     * while it is null.
     */
    Cursor cursor = null;
    RecentSessionCursorAdapter sessionAdapter = null;
    DiscussionRecentSessionDaoOp discussionSessionDao;
    RecommendPersonDaoOp recommendPersonDao;
    /**
     * Maps each userId to the same RecommendPerson objects that persons holds in display order.
     * applyRecommendChanges and clearRecommends always change both together, so lookups by id and
     * the adapter's list agree.
     */
    HashMap personMap = new HashMap();
    List persons = new ArrayList();
    /**
     * Total count reported by recommendPersonDao; queryRecommends refreshes it and the adapter
     * receives it as extraCount.
     */
    long recommendCount = 0;
    SocialSdkContactService contactService = null;
    MyAccountInfoModel accountInfo = null;
    MultimediaImageService imageService = null;
    private AddFriendVerifyCallBack addFriendCallback = new TaAddFriendCallback(this);

    protected AUTitleBar titleBar;

    /**
     * Changes a person object that the horizontal adapter's list shares, and redraws only when the
     * flag actually flips. A second tap on a person already marked read therefore triggers no
     * notifyDataSetChanged.
     */
    private void markRead(RecommendPerson recommendPerson) {
        if (!recommendPerson.read) {
            recommendPerson.read = true;
            this.horizontalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the name, remark and head image from the account, then sets status. A blacked account
     * leaves status alone and adds its userId to list; a friend gets 2; anyone else is reset to 0
     * unless the status is already 1 or 3. For example, a person with status 3 whose account is
     * neither blacked nor a friend keeps 3. Callers pass the collected ids to handleRecommendList
     * so that blacked persons are queried away.
     */
    static void updatePersonFromAccount(RecommendPerson recommendPerson, ContactAccount contactAccount, List list) {
        recommendPerson.nickName = contactAccount.nickName;
        recommendPerson.remarkName = contactAccount.remarkName;
        recommendPerson.headImage = contactAccount.headImageUrl;
        if (contactAccount.blacked) {
            list.add(contactAccount.userId);
        } else if (contactAccount.isMyFriend()) {
            recommendPerson.status = 2;
        } else if (!contactAccount.isMyFriend() && recommendPerson.status != 3 && recommendPerson.status != 1) {
            recommendPerson.status = 0;
        }
    }

    /**
     * Runs every deletion synchronously on the caller's thread between showing and dismissing the
     * progress dialog. It removes all discussion and private chat messages, one fixed recent
     * session in RecentSessionDaoOp, and every discussion recent session of the two item types the
     * list shows.
     */
    static void clearAllSessions(TaSessionPage page) {
        page.showProgressDialog(null);
        SocialSdkChatService chatService = (SocialSdkChatService) page.mApp.getMicroApplicationContext()
                .findServiceByInterface(SocialSdkChatService.class.getName());
        chatService.deleteAllDiscussionChatMsg();
        chatService.deleteAllPrivateChatMsg();
        UserIndependentCache.getCacheObj(RecentSessionDaoOp.class).deleteRecentSession("104_104");
        DiscussionRecentSessionDaoOp sessionDao = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
        // 7 and 30 are the item types that onItemLongClick tells apart, so both kinds of listed
        // session are cleared.
        sessionDao.deleteAllRecentSession(7);
        sessionDao.deleteAllRecentSession(30);
        page.dismissProgressDialog();
    }

    /**
     * Only queues the deletion: TaDeleteSessionTask does the work on the page's executor, so this
     * method returns before anything is deleted.
     */
    static void executeDeleteSession(TaSessionPage page, int itemType, String itemId) {
        TaDeleteSessionTask task = new TaDeleteSessionTask(page, itemType, itemId);
        page.getExecutor().execute(task);
    }

    /**
     * Takes the user id from the second path segment; for a uri whose path is
     * recommendation_person/u1, that gives u1. A missing id, or one that personMap does not hold,
     * leaves the strip untouched. Otherwise recommendations are queried again with that id
     * excluded.
     */
    static void onRecommendPersonChanged(TaSessionPage page, Uri uri) {
        String userId = null;
        List pathSegments = uri.getPathSegments();
        if (pathSegments != null && pathSegments.size() >= 2) {
            userId = (String) pathSegments.get(1);
        }
        if (!TextUtils.isEmpty(userId) && page.personMap.containsKey(userId)) {
            ArrayList excludeIds = new ArrayList();
            excludeIds.add(userId);
            page.queryRecommends(excludeIds);
        }
    }

    /**
     * With no id in the uri path, every shown person is refreshed from one bulk account query.
     * With an id that personMap holds, only that person is updated, using the ContactAccount
     * passed as data or else queryAccountById. Ids that are not shown, and lookups that return
     * null, change nothing.
     */
    static void onAccountChanged(TaSessionPage page, Uri uri, Object data) {
        List pathSegments = uri.getPathSegments();
        String userId;
        if (pathSegments != null && pathSegments.size() >= 2) {
            userId = (String) pathSegments.get(1);
        } else {
            userId = null;
        }
        if (TextUtils.isEmpty(userId)) {
            // No single account given: refresh all recommended persons
            HashSet userIds = new HashSet(page.personMap.keySet());
            page.updatePersonsFromAccounts(page.contactService.queryExistingAccounts(userIds, true));
        } else if (page.personMap.containsKey(userId)) {
            RecommendPerson recommendPerson = (RecommendPerson) page.personMap.get(userId);
            ContactAccount contactAccount;
            if (data instanceof ContactAccount) {
                contactAccount = (ContactAccount) data;
            } else {
                contactAccount = page.contactService.queryAccountById(userId);
            }
            if (contactAccount != null) {
                ArrayList blackedIds = new ArrayList();
                updatePersonFromAccount(recommendPerson, contactAccount, blackedIds);
                // If the account is blacked, its id lands in blackedIds, and handleRecommendList
                // then queries again instead of only redrawing.
                page.handleRecommendList(blackedIds);
            }
        }
    }

    /**
     * Makes a blocking exit RPC. Only a non-null, successful result clears the group's local data:
     * the announcement read mark, the group info, the member accounts, and then its recent session
     * and messages. A failed result shows resultDesc as a toast, and a null result does nothing.
     */
    static void exitDiscussion(TaSessionPage page, String groupId) {
        page.showProgressDialog("");
        DisGroupRpcService rpcProxy = ((RpcService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
                .getRpcProxy(DisGroupRpcService.class);
        ExitReq exitReq = new ExitReq();
        exitReq.groupId = groupId;
        try {
            CommonResult result = rpcProxy.exit(exitReq);
            if (result != null) {
                if (!result.success) {
                    page.toast(result.resultDesc, 0);
                } else {
                    UserIndependentCache.getCacheObj(GroupAnnounceDaoOp.class)
                            .markDiscussionAnnounceHadRead(groupId, false);
                    UserIndependentCache.getCacheObj(DiscussionInfoDaoOp.class).deleteGroupById(groupId);
                    UserIndependentCache.getCacheObj(DiscussionAccountDaoOp.class)
                            .deleteAllAccountByDiscussion(groupId);
                    removeDiscussionSession(groupId);
                }
            }
        } catch (RpcException e) {
            // An RpcException propagates to the caller once the finally block has dismissed the
            // dialog; any other exception is swallowed.
            throw e;
        } catch (Exception e) {
            // Other failures are ignored
        } finally {
            page.dismissProgressDialog();
        }
    }

    /**
     * Removals are applied before additions, and an addition is skipped when its userId is already
     * mapped, so no id appears twice. Example: persons [a, b], removedIds [b] and addedPersons
     * [b2, c], where b2 has b's id, gives [a, b2, c]. An id that is not in the map makes both
     * removals no-ops.
     */
    static void applyRecommendChanges(TaSessionPage page, List removedIds, List addedPersons) {
        for (String userId : (List<String>) removedIds) {
            RecommendPerson recommendPerson = (RecommendPerson) page.personMap.get(userId);
            page.persons.remove(recommendPerson);
            page.personMap.remove(userId);
        }
        for (RecommendPerson recommendPerson : (List<RecommendPerson>) addedPersons) {
            if (!page.personMap.containsKey(recommendPerson.userId)) {
                page.persons.add(recommendPerson);
                page.personMap.put(recommendPerson.userId, recommendPerson);
            }
        }
        // refreshList changes view visibility, so this method must be called on the UI thread.
        page.refreshList();
    }

    /**
     * Goes through the shown persons in display order and updates each one whose userId has an
     * account in hashMap, collecting blacked ids along the way. handleRecommendList then chooses
     * between a redraw and a new query.
     */
    private void updatePersonsFromAccounts(HashMap hashMap) {
        ArrayList arrayList = new ArrayList();
        for (RecommendPerson recommendPerson : (List<RecommendPerson>) this.persons) {
            ContactAccount contactAccount = (ContactAccount) hashMap.get(recommendPerson.userId);
            if (contactAccount != null) {
                updatePersonFromAccount(recommendPerson, contactAccount, arrayList);
            }
        }
        handleRecommendList(arrayList);
    }

    /**
     * An empty list means nobody was blacked, so only a UI refresh is posted; otherwise
     * recommendations are queried again with those ids excluded.
     */
    private void handleRecommendList(List list) {
        if (list.isEmpty()) {
            runOnUiThread(new TaPageUpdateTask(this));
        } else {
            queryRecommends(list);
        }
    }

    static void markAllDiscussionSessionsRead() {
        UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                .markAllSessionRead(0);
    }

    /**
     * Only the confirm button has a listener, and it receives the item type and id; cancelling
     * just closes the dialog.
     */
    static void confirmDeleteSession(TaSessionPage page, int itemType, String itemId) {
        page.alert(null, page.getString(R.string.delete_session_chat), page.getString(R.string.delete_confirm),
                new TaSessionDialogClickListener(page, itemType, itemId), page.getString(R.string.delete_cancel), null, null,
                Boolean.valueOf(true), Boolean.valueOf(true));
    }

    /**
     * Session ids have the form itemType_itemId, so userId u1 deletes session 7_u1 and then that
     * user's private messages.
     */
    static void removePrivateSession(String userId) {
        UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                .deleteRecentSession("7_" + userId);
        UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, userId).deleteAllMsgs();
    }

    /**
     * Queries the DAO on the calling thread, passing list as the ids to exclude and 5 as the
     * count. It stores the total in recommendCount, then posts a TaListUpdateTask to the UI thread
     * carrying both the results and the excluded ids.
     */
    final void queryRecommends(List list) {
        List<RecommendPerson> queryRecommendsWithCountExcludeUserIds = this.recommendPersonDao.queryRecommendsWithCountExcludeUserIds(false, 5, list);
        this.recommendCount = this.recommendPersonDao.getRecommendPersonCount();
        runOnUiThread(new TaListUpdateTask(this, queryRecommendsWithCountExcludeUserIds, list));
    }

    /**
     * Acquires the urgent executor on the first call and returns the same one on every later call.
     */
    final ThreadPoolExecutor getExecutor() {
        if (this.executor == null) {
            this.executor = ThreadExecutorUtil.acquireUrgentExecutor();
        }
        return this.executor;
    }

    /**
     * Uses the same itemType_itemId key as removePrivateSession, with type 30: group g1 deletes
     * session 30_g1 and then g1's discussion messages.
     */
    static void removeDiscussionSession(String str) {
        DiscussionRecentSessionDaoOp discussionRecentSessionDaoOp = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
        discussionRecentSessionDaoOp.deleteRecentSession("30_" + str);
        UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, str).deleteAllMsgs();
    }

    /**
     * Requires titleBar and listView to be set already. The services are looked up first because
     * the header adapter is built with them.
     */
    protected final void initView() {
        this.imageService = (MultimediaImageService) this.mMicroApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
        this.contactService = (SocialSdkContactService) this.mMicroApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
        this.titleBar.setTitleText("TA");
        this.titleBar.getRightButton().setVisibility(View.VISIBLE);
        this.titleBar.setRightButtonIcon(getString(com.alipay.mobile.antui.R.string.iconfont_more));
        MessagePopItem messagePopItem = new MessagePopItem();
        messagePopItem.title = getString(R.string.delete_msgs);
        MessagePopItem messagePopItem2 = new MessagePopItem();
        messagePopItem2.title = getString(R.string.mark_all_read);
        // TaFloatMenuClickListener receives this list with the delete entry first and
        // mark-all-read second.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(messagePopItem);
        arrayList.add(messagePopItem2);
        AUFloatMenu aUFloatMenu = new AUFloatMenu(this);
        this.titleBar.getRightButton().setOnClickListener(new TaFloatMenuClickListener(this, aUFloatMenu, arrayList));
        aUFloatMenu.setOnClickListener(new TaMenuItemClickListener(this, aUFloatMenu));
        // The thread must be started before getLooper is called, because getLooper returns null
        // for a thread that is not running.
        this.refreshThread = new HandlerThread("tarecentrefresh");
        this.refreshThread.start();
        this.refreshHandler = new TaSessionHandler(this.refreshThread.getLooper(), this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.ta_list_recommend_header, null);
        AUHorizontalListView aUHorizontalListView = (AUHorizontalListView) inflate.findViewById(R.id.recommend_list);
        // The header is added here, before updateSessionList first calls setAdapter on listView.
        this.listView.addHeaderView(inflate);
        this.headerContainer = inflate.findViewById(R.id.headerContainer);
        this.horizontalAdapter = new TaHorizontalListAdapter(this.persons, this, this.contactService, this.imageService, this);
        aUHorizontalListView.setAdapter(this.horizontalAdapter);
        this.listView.setOnItemClickListener(this);
        this.listView.setOnItemLongClickListener(this);
        // Queues message 100 on the refresh thread; TaSessionHandler decides what it does.
        sendRefreshMessage(100);
        this.notificationService = (DataSetNotificationService) this.mMicroApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName());
        this.discussionObserver = new TaRefreshObserver(this, (byte) 0);
        this.notificationService.registerContentObserver(Uri.parse("content://discussioncontactdb/discussion_recent_session_update"), true, this.discussionObserver);
        this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/recommendation_person"), true, this.recommendObserver);
        this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account/"), true, this.aliAccountObserver);
        this.notificationService.registerContentObserver(Uri.parse("content://contactsdb/addFriendState"), true, this.addFriendStateObserver);
    }

    /**
     * Sends a message with what set to i and no object. refreshHandler is null until initView
     * runs, so this must not be called before then.
     */
    public final void sendRefreshMessage(int i) {
        Message obtainMessage = this.refreshHandler.obtainMessage(i, null);
        TaSessionHandler taSessionHandler = this.refreshHandler;
        taSessionHandler.sendMessage(obtainMessage);
    }

    /**
     * A null or empty list hides the header and skips the adapter update.
     */
    final void refreshList() {
        if (this.persons == null || this.persons.isEmpty()) {
            this.headerContainer.setVisibility(View.GONE);
            return;
        }
        // The adapter receives the persons list itself, not a copy, together with recommendCount,
        // so later edits to persons show up on its next redraw.
        this.headerContainer.setVisibility(View.VISIBLE);
        TaHorizontalListAdapter taHorizontalListAdapter = this.horizontalAdapter;
        List list = this.persons;
        long j = this.recommendCount;
        taHorizontalListAdapter.recommendList = list;
        taHorizontalListAdapter.extraCount = j;
        taHorizontalListAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing while cursor is null. The first call creates the adapter and wires it in as
     * both the list's adapter and its scroll listener; later calls only swap the cursor in. The
     * title bar's menu button is hidden while there are no sessions, so its delete and mark-read
     * entries are offered only over a non-empty list.
     */
    static void updateSessionList(TaSessionPage page) {
        if (page.cursor != null) {
            if (page.sessionAdapter == null) {
                page.sessionAdapter = new RecentSessionCursorAdapter(page, page.cursor, page.imageService);
                page.listView.setAdapter(page.sessionAdapter);
                page.listView.setOnScrollListener(page.sessionAdapter);
                page.imageService.optimizeView(page.listView, null);
            } else {
                page.sessionAdapter.changeCursor(page.cursor);
            }
            if (page.sessionAdapter.getCount() == 0) {
                page.titleBar.getRightButton().setVisibility(View.GONE);
            } else {
                page.titleBar.getRightButton().setVisibility(View.VISIBLE);
            }
            page.sessionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empties both recommendation collections and resets the count, so the following refreshList
     * hides the header.
     */
    static void clearRecommends(TaSessionPage page) {
        page.personMap.clear();
        page.persons.clear();
        page.recommendCount = 0L;
        page.refreshList();
    }

    /**
     * Option 1 starts an add-friend request, 2 opens the person's profile, and 4 launches another
     * app with a bundle for the recommendation list; any other value is only logged. Options 1 and
     * 2 also mark the person read.
     */
    @Override
    public final void onOptionClick(int i, RecommendPerson recommendPerson) {
        SocialLogger.info("TaSessionPage", "操作：" + i);
        if (i == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("userId", recommendPerson.userId);
            bundle.putString("loginId", recommendPerson.account);
            bundle.putString("source", "by_potential_friend_tabox");
            bundle.putBoolean("hideTips", true);
            bundle.putBoolean("record_add_status", true);
            bundle.putBoolean("clear_add_status_when_over", true);
            recommendPerson.status = 0;
            this.contactService.mockFriendRequestState(recommendPerson.userId);
            this.contactService.addFriendDialog(bundle, this.addFriendCallback);
            markRead(recommendPerson);
        } else if (i == 2) {
            Bundle bundle2 = new Bundle();
            // The profile page receives a ContactAccount built from the recommendation's own
            // fields, with no query to the contact service.
            ContactAccount contactAccount = new ContactAccount();
            contactAccount.nickName = recommendPerson.nickName;
            contactAccount.remarkName = recommendPerson.remarkName;
            contactAccount.headImageUrl = recommendPerson.headImage;
            contactAccount.userId = recommendPerson.userId;
            contactAccount.account = recommendPerson.account;
            contactAccount.sourceDec = "by_potential_friend_tabox";
            bundle2.putSerializable("key_aliaccount", contactAccount);
            this.contactService.openPersonalProfilePage(bundle2);
            markRead(recommendPerson);
        } else if (i == 4) {
            Bundle bundle3 = new Bundle();
            bundle3.putString("actionType", "recommendList");
            bundle3.putString("source", "by_potential_friend_list");
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000290", bundle3);
        }
    }

    /**
     * super.onDestroy runs first, and then everything that initView registered or started is
     * released. Each step checks for null, so a page destroyed before initView ran still shuts
     * down without error.
     */
    @Override
    protected void onDestroy() {
        Cursor oldCursor = null;
        super.onDestroy();
        if (this.notificationService != null) {
            if (this.discussionObserver != null) {
                this.notificationService.unregisterContentObserver(this.discussionObserver);
            }
            if (this.recommendObserver != null) {
                this.notificationService.unregisterContentObserver(this.recommendObserver);
            }
            if (this.aliAccountObserver != null) {
                this.notificationService.unregisterContentObserver(this.aliAccountObserver);
            }
            if (this.addFriendStateObserver != null) {
                this.notificationService.unregisterContentObserver(this.addFriendStateObserver);
            }
        }
        if (this.refreshThread != null) {
            // quit stops the looper and drops the messages still queued, so no refresh runs after
            // destroy.
            this.refreshThread.quit();
        }
        if (this.refreshHandler != null) {
            TaSessionHandler taSessionHandler = this.refreshHandler;
            // Clearing pageRef drops the handler's link to this page.
            if (taSessionHandler.pageRef != null && taSessionHandler.pageRef.get() != null) {
                taSessionHandler.pageRef.clear();
            }
        }
        // swapCursor, unlike changeCursor, returns the old cursor without closing it.
        // TaCursorCloseTask gets that cursor on the executor, or null when there was no adapter
        // or the swap threw.
        if (this.sessionAdapter != null) {
            try {
                oldCursor = this.sessionAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            }
        }
        // getExecutor may create the executor here if the page never used it before.
        getExecutor().execute(new TaCursorCloseTask(this, oldCursor));
    }

    /**
     * Position i counts the header added in initView. getAdapter returns the adapter that wraps
     * the header, and its item for the header is null, so tapping the strip's row opens nothing.
     * Item type 30 opens chat type 3, and every other type opens 5.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Cursor cursor = (Cursor) this.listView.getAdapter().getItem(i);
        if (cursor != null) {
            AppLaunchUtil.openChatWithUser(cursor.getString(cursor.getColumnIndex("itemId")), cursor.getInt(cursor.getColumnIndex("itemType")) == 30 ? "3" : "5", true);
        }
    }

    /**
     * Type 30 rows get menu ids 0 and 1, type 7 rows get ids 3 and 2, and any other type gets an
     * empty menu. TaContextMenuListener receives only itemId, so these ids are what separate the
     * two kinds of delete. A null item (the header) returns false; otherwise returning true
     * consumes the long press, so onItemClick does not fire as well.
     */
    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        Cursor cursor = (Cursor) this.listView.getAdapter().getItem(i);
        if (cursor == null) {
            return false;
        }
        String string = cursor.getString(cursor.getColumnIndex("itemId"));
        ArrayList arrayList = new ArrayList();
        int i2 = cursor.getInt(cursor.getColumnIndex("itemType"));
        if (i2 == 30) {
            MenuItem menuItem = new MenuItem();
            menuItem.mItemId = 0;
            menuItem.mItemText = getString(R.string.list_menu_quit);
            arrayList.add(menuItem);
            MenuItem menuItem2 = new MenuItem();
            menuItem2.mItemId = 1;
            menuItem2.mItemText = getString(R.string.list_menu_delete);
            arrayList.add(menuItem2);
        } else if (i2 == 7) {
            MenuItem menuItem3 = new MenuItem();
            menuItem3.mItemId = 3;
            menuItem3.mItemText = getString(R.string.security_report);
            arrayList.add(menuItem3);
            MenuItem menuItem4 = new MenuItem();
            menuItem4.mItemId = 2;
            menuItem4.mItemText = getString(R.string.list_menu_delete);
            arrayList.add(menuItem4);
        }
        new SingleChoiceContextMenu(this).showDialog(null, arrayList, new TaContextMenuListener(this, string));
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause, not only the first, queues a new TaRecentReadTask on the executor.
        getExecutor().execute(new TaRecentReadTask(this));
    }
}
