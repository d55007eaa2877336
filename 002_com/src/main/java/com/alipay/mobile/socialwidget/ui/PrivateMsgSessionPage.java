/*
 * Activity that lists private-message sessions from a cursor. Tapping a row opens a chat, a long
 * press offers report and delete, and a title-bar menu offers delete-all and mark-all-read.
 * Loading runs on its own HandlerThread: refreshSessions posts a message there, and the
 * SessionHandler keeps a page reference that onDestroy clears. A content observer on the
 * discussion recent-session URI reports data changes, and leaving the page queues a mark-read task
 * in the background. initViews may run only after the three view fields are set, since it
 * dereferences each of them.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.dialog.AUFloatMenu;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.PrivateMessagesDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.alipay.mobile.socialwidget.util.LogAgentUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class PrivateMsgSessionPage extends SocialBaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    protected APListView listView;

    protected AUTitleBar titleBar;

    protected AUNetErrorView netErrorView;

    /**
     * Kept as a field so onDestroy can unregister the observer from the same service instance it
     * was registered with.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private DataSetNotificationService notificationService;
    private PageDataObserver observer;
    /**
     * Created in initViews over handlerThread's looper; both fields stay null until then, which is
     * why onDestroy null-checks them.
     */
    private SessionHandler handler;
    private HandlerThread handlerThread;
    
    /**
     * The page's own cursor; closeCursor closes it along with whatever cursor it is handed.
     */
    Cursor cursor;
    RecentSessionCursorAdapter adapter;
    DiscussionRecentSessionDaoOp discussionSessionDao;
    MultimediaImageService imageService;
    
    /**
     * Cached by acquireUrgentExecutor and null until its first call.
     */
    ThreadPoolExecutor executor;

    // Lazily acquires the urgent executor from the task schedule service.
    static ThreadPoolExecutor acquireUrgentExecutor(PrivateMsgSessionPage page) {
        // Only the first call looks up TaskScheduleService; later calls return the cached pool, so
        // every caller on this page shares one executor.
        if (page.executor == null) {
            page.executor = ((TaskScheduleService) page.mApp.getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName()))
                    .acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        }
        return page.executor;
    }

    // Asks the user to confirm deleting the session with the given item id.
    static void showDeleteSessionDialog(PrivateMsgSessionPage page, String itemId) {
        page.alert(null, page.getString(R.string.delete_session_chat), page.getString(R.string.delete_confirm),
                new DeleteConfirmClickListener(page, itemId), page.getString(R.string.delete_cancel), null,
                true, true);
    }

    // Removes the private message session and all of its messages.
    static void deleteSession(String itemId) {
        // Session keys in this list are the item id with a "7_" prefix, so item "123" is removed
        // as "7_123"; the messages are then cleared through the DAO instance cached for that item
        // id.
        UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class)
                .deleteRecentSession("7_" + itemId);
        UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class, itemId).deleteAllMsgs();
    }
    
    @Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
        MainLinkRecorder.getInstance().initLinkRecord("LINK_SOCIAL_DIRECTMESSAGE");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_DIRECTMESSAGE", "PHASE_SOCIAL_DIRECTMESSAGE");
	}

    protected final void initViews() {
        // setEmptyView makes the list show this view in place of rows whenever the adapter has
        // none.
        netErrorView.resetNetErrorType(17);
        netErrorView.setTips(getString(R.string.no_private_chat));
        listView.setEmptyView(netErrorView);

        titleBar.setTitleText(getString(R.string.private_msg));

        // The right button gets a float menu with two entries, delete-all added first and
        // mark-all-read second; the button listener receives the menu and the item list, and the
        // menu's own listener handles the chosen entry.
        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.setRightButtonIcon(getString(com.alipay.mobile.antui.R.string.iconfont_more));
        MessagePopItem deleteItem = new MessagePopItem();
        deleteItem.title = getString(R.string.delete_all_msg);
        MessagePopItem markReadItem = new MessagePopItem();
        markReadItem.title = getString(R.string.mark_all_read);
        ArrayList<MessagePopItem> titleList = new ArrayList<MessagePopItem>(2);
        titleList.add(deleteItem);
        titleList.add(markReadItem);

        final AUFloatMenu menu = new AUFloatMenu(this);
        titleBar.getRightButton().setOnClickListener(new PrivateMsgMenuClickListener(this, menu, titleList));

        menu.setOnClickListener(new PrivateMsgItemClickListener(this, menu));

        // The thread must be started before getLooper, which returns null for an unstarted
        // HandlerThread; the handler must exist before refreshSessions below posts to it.
        handlerThread = new HandlerThread("privatemsgrecentrefresh");
        handlerThread.start();
        this.handler = new SessionHandler(handlerThread.getLooper(), this);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        refreshSessions();

        // Passing true means changes to any URI under this path also reach the observer.
        notificationService = (DataSetNotificationService) mMicroApplicationContext
                .findServiceByInterface(DataSetNotificationService.class.getName());
        imageService = mMicroApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
        observer = new PageDataObserver(this);
        notificationService.registerContentObserver(Uri.parse("content://discussioncontactdb/discussion_recent_session_update"),
                true, observer);
    }

    /**
     * Closes both the cursor passed in and the page's own field, skipping either one if it is
     * null. PrivateMsgSessionPage_ overrides this so the call runs in a background task.
     */
    protected void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
        if (this.cursor != null) {
            this.cursor.close();
        }
    }

    /**
     * Within this method the deletes run between showing and dismissing the progress dialog. The
     * combined session, found by the id composed from "6" and "6", stores its senders as a
     * comma-separated lastSenderId; for example "a,b" yields senders a and b, whose message stores
     * are each cleared before that session is deleted. Whether or not that session exists, all
     * type-7 discussion sessions are then removed.
     */
    protected void deleteAllSessions() {
        showProgressDialog(null);
        RecentSessionDaoOp recentSessionDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        String sessionId = BaseHelperUtil.composeId("6", "6");
        RecentSession privateSession = recentSessionDao.getRecentSessionBySessionId(sessionId);
        String[] privateMsgSenders = null;
        if (privateSession != null) {
            String lastSenderId = privateSession.lastSenderId;
            privateMsgSenders = lastSenderId.split(",");
            for (String sender : privateMsgSenders) {
                UserIndependentCache.getCacheObj(PrivateMessagesDaoOp.class,
                        sender).deleteAllMsgs();
            }
            recentSessionDao.deleteRecentSession(sessionId);
        }

        DiscussionRecentSessionDaoOp discussionRecentSesionDao
                = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
        discussionRecentSesionDao.deleteAllRecentSession(7);
        dismissProgressDialog();

    }

    /**
     * Marks every private-message session read through the discussion-session DAO;
     * PrivateMsgSessionPage_ routes this call to a background task.
     */
    protected void markAllRead() {
        DiscussionRecentSessionDaoOp discussionRecentSesionDao
                = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
        discussionRecentSesionDao.markAllPrivateMsgSessionRead();
    }

    /**
     * Queues message code 100 on the background looper, so SessionHandler handles it off the UI
     * thread; valid only after initViews has created the handler.
     */
    public final void refreshSessions() {
        Message msg = handler.obtainMessage(100, null);
        handler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: stop observing, quit the looper so no further queued messages are
        // handled, then clear the handler's page reference so the handler no longer reaches this
        // activity.
        if (notificationService != null && observer != null) {
            notificationService.unregisterContentObserver(observer);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }

        if (handler != null) {
            if (handler.pageRef != null && handler.pageRef.get() != null) {
                handler.pageRef.clear();
            }
        }

        // swapCursor(null) detaches the cursor from the adapter and returns the previous one for
        // closing; if the swap throws, the error is logged and closeCursor runs with null, closing
        // only the page's own cursor.
        Cursor oldCursor = null;
        if (adapter != null) {
            try {
                oldCursor = adapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            }
        }
        closeCursor(oldCursor);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter item at a position is the cursor placed on that row, so the itemId column is
        // read from the tapped session.
        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);

        String itemId = cursor.getString(cursor.getColumnIndex("itemId"));

        AppLaunchUtil.openChatWithUser(itemId, "5", true);
        LogAgentUtil.logMessageListView();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {

        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
        String accountId = cursor.getString(cursor.getColumnIndex("itemId"));

        // Report (id 2) is listed above delete (id 1); ComplainItemClickListener receives the
        // row's account id along with the chosen id.
        List<SingleChoiceContextMenu.MenuItem> menuItems = new ArrayList<SingleChoiceContextMenu.MenuItem>();
        SingleChoiceContextMenu.MenuItem complainMenu = new SingleChoiceContextMenu.MenuItem();
        complainMenu.mItemId = 2;
        complainMenu.mItemText = getString(R.string.security_report);
        menuItems.add(complainMenu);

        SingleChoiceContextMenu.MenuItem deleteMenu = new SingleChoiceContextMenu.MenuItem();
        deleteMenu.mItemId = 1;
        deleteMenu.mItemText = getString(R.string.list_menu_delete);
        menuItems.add(deleteMenu);

        SingleChoiceContextMenu dialog = new SingleChoiceContextMenu(this);
        dialog.showDialog(null, menuItems, new ComplainItemClickListener(this, accountId));

        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs off the UI thread so marking sessions read does not hold up leaving the page.
        BackgroundExecutor.execute(new MarkSessionReadTask(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the page returns to the foreground it sends an in-process broadcast carrying
        // op_type removeBizMsg and bizId directMessage; only receivers registered with
        // LocalBroadcastManager in this process see it.
        LocalBroadcastManager pushReceiverManager = LocalBroadcastManager.getInstance(this);
        Intent opIntent = new Intent("com.eg.android.AlipayGphone.push.action.SYNC_PUSH_MESSAGE");
        opIntent.putExtra("op_type", "removeBizMsg");
        opIntent.putExtra("bizId", "directMessage");
        pushReceiverManager.sendBroadcast(opIntent);

    }
}
