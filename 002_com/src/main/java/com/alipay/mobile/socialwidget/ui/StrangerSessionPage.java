/*
 * Activity that lists stranger chat sessions from a cursor. Tapping a row opens the chat with that
 * row's item type, and a long press offers read or unread, blacklist and delete. refreshSessions
 * posts to a StrangerLoadHandler on a dedicated HandlerThread, and a single observer watches four
 * contact-database URIs. onDestroy unregisters the observer, quits the thread, clears the
 * handler's page reference and closes cursors. The text-size gear is read in initViews, and
 * leaving the page queues a background mark-read task.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.textsize.TextSizeService;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class StrangerSessionPage extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    protected APListView listView;

    private HandlerThread handlerThread;

    Cursor cursor;

    RecentSessionCursorAdapter adapter;

    /**
     * Held so onDestroy can unregister the observer from the same service instance.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private DataSetNotificationService notificationService;

    private StrangerDataObserver observer;

    RecentSessionDaoOp sessionDao;

    /**
     * Looked up in initViews and used by deleteSession to clear the contact's top flag.
     */
    SocialSdkContactService contactService;

    MultimediaImageService imageService;

    private StrangerLoadHandler handler;
    
    private TextSizeService textSizeService;
    
    /**
     * Defaults to 1 and keeps that value when TextSizeService cannot be found.
     */
    int textSizeGear = 1;

    ThreadPoolExecutor executor;

    // Asks the user to confirm deleting the given session.
    static void showDeleteSessionDialog(StrangerSessionPage page, String sessionId, String userId) {
        page.alert(null, page.getString(R.string.delete_session_chat), page.getString(R.string.delete_confirm),
                new StrangerConfirmListener(page, sessionId, userId), page.getString(R.string.delete_cancel), null,
                true);
    }

    // Lazily acquires the urgent executor from the task schedule service.
    static ThreadPoolExecutor acquireUrgentExecutor(StrangerSessionPage page) {
        // Only the first call looks up TaskScheduleService; later calls reuse the cached pool.
        if (page.executor == null) {
            page.executor = ((TaskScheduleService) page.mApp.getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName()))
                    .acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        }
        return page.executor;
    }

    // Removes the session, its messages and its top mark.
    static void deleteSession(StrangerSessionPage page, String sessionId, String userId) {
        // Three separate stores are touched in order: the recent-session row by session id, the
        // chat messages cached per user id, and the contact's top flag, set to false.
        page.sessionDao.deleteRecentSession(sessionId);
        UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, userId).deleteAllMsgs();
        page.contactService.markFriendOrGroupTop(1, userId, false);
    }
    
    protected final void initViews() {

        // Started before getLooper, which returns null for an unstarted thread; the handler must
        // exist before refreshSessions below posts to it.
        handlerThread = new HandlerThread("strangerrecentrefresh");
        handlerThread.start();
        this.handler = new StrangerLoadHandler(handlerThread.getLooper(), this);

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // The service is fetched from the application-wide context only if this page has none yet,
        // and the gear is copied only when a service was found.
        if (textSizeService == null) {
            textSizeService = (TextSizeService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TextSizeService.class.getName());
        }
        if (textSizeService != null) {
            textSizeGear = textSizeService.getSizeGear();
        }

        refreshSessions();

        notificationService = (DataSetNotificationService) mMicroApplicationContext
                .findServiceByInterface(DataSetNotificationService.class.getName());
        contactService = mMicroApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
        imageService = mMicroApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
        observer = new StrangerDataObserver(this, (byte) 0);

        // A single observer is registered on four URIs with descendants included, so a change
        // under any of these tables reaches StrangerDataObserver.
        notificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session"), true, observer);
        notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account"), true, observer);
        notificationService.registerContentObserver(Uri.parse("content://contactsdb/chatgroup_info"), true, observer);
        notificationService.registerContentObserver(Uri.parse("content://contactsdb/stranger_visual"), true, observer);
    }

    /**
     * Closes both the passed cursor and the page's own, skipping nulls; StrangerSessionPage_
     * overrides this to run in a background task.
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
     * Queues message code 100 for StrangerLoadHandler on the background looper; valid only after
     * initViews has created the handler.
     */
    public final void refreshSessions() {
        Message msg = handler.obtainMessage(100, null);
        handler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Teardown order: stop observing, quit the looper so queued messages are no longer
        // handled, then clear the handler's page reference.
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

        // swapCursor(null) detaches and returns the adapter's cursor; if it throws, the error is
        // logged and closeCursor still closes the page's own cursor.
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

        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);

        // The row's itemType is passed on as a decimal string, for example type 1 becomes "1".
        int intItemType = cursor.getInt(cursor.getColumnIndex("itemType"));

        String itemId = cursor.getString(cursor.getColumnIndex("itemId"));
        
        AppLaunchUtil.openChatWithUser(itemId,  intItemType + "", true);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {

        Cursor cursor = (Cursor) listView.getAdapter().getItem(position);

        String sessionId = cursor.getString(cursor.getColumnIndex("_id"));
        int conversationType = cursor.getInt(cursor.getColumnIndex("itemType"));
        String userId = cursor.getString(cursor.getColumnIndex("itemId"));
        String strangerName = cursor.getString(cursor.getColumnIndex("displayName"));

        List<SingleChoiceContextMenu.MenuItem> menuItems = new ArrayList<SingleChoiceContextMenu.MenuItem>();

        // The read or unread entry appears only when RecentSession.canMarkRead accepts the type. A
        // row with unread 0 offers mark-unread (id 2), and any other count offers mark-read (id
        // 1). Blacklist (3) and delete (4) always follow, so an unread count of 3 gives ids [1, 3,
        // 4], and a type that cannot be marked gives [3, 4].
        if (RecentSession.canMarkRead(conversationType, 0)) {
            if (cursor.getInt(cursor.getColumnIndex("unread")) == 0) {
                SingleChoiceContextMenu.MenuItem markAsUnreadMenu = new SingleChoiceContextMenu.MenuItem();
                markAsUnreadMenu.mItemId = 2;
                markAsUnreadMenu.mItemText = getString(R.string.list_menu_unread);
                menuItems.add(markAsUnreadMenu);
            } else {
                SingleChoiceContextMenu.MenuItem markAsReadMenu = new SingleChoiceContextMenu.MenuItem();
                markAsReadMenu.mItemId = 1;
                markAsReadMenu.mItemText = getString(R.string.list_menu_read);
                menuItems.add(markAsReadMenu);
            }
        }

        SingleChoiceContextMenu.MenuItem addInBlackMenu = new SingleChoiceContextMenu.MenuItem();
        addInBlackMenu.mItemId = 3;
        addInBlackMenu.mItemText = getString(R.string.list_menu_add_blacklist);
        menuItems.add(addInBlackMenu);

        SingleChoiceContextMenu.MenuItem deleteMenu = new SingleChoiceContextMenu.MenuItem();
        deleteMenu.mItemId = 4;
        deleteMenu.mItemText = getString(R.string.list_menu_delete);
        menuItems.add(deleteMenu);

        SingleChoiceContextMenu dialog = new SingleChoiceContextMenu(this);
        // The dialog is titled with the stranger's display name, and the listener gets the session
        // id and user id to act on the chosen entry.
        dialog.showDialog(strangerName, menuItems,
                new StrangerItemSelectListener(this, sessionId, userId));

        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Marking sessions read runs on a background thread when the page is left.
        BackgroundExecutor.execute(new MarkStrangerSessionReadTask(this));
    }
}
