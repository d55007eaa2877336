/*
 * Activity listing recent discussion-group sessions from a cursor adapter, with refreshes run on a
 * dedicated HandlerThread. init, called once the views are bound, starts that thread, posts a
 * first refresh and registers a content observer on the discussion session update URI so later
 * changes can also be picked up. A tap opens the group chat, and a long press offers quit or
 * delete through DiscussionItemSelectListener. onDestroy unregisters the observer, quits the
 * thread, clears the handler's page reference and closes the adapter's cursor.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.DiscussionChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionRecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.DiscussionInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupAnnounceDaoOp;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.alipay.mobilechat.biz.group.rpc.DisGroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.pb.ExitReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.CommonResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 讨论组最近聊天列表
 */
public class DiscussionSessionPage extends BaseActivity implements OnItemClickListener, OnItemLongClickListener {

	protected APListView listView;
	
	protected AUTitleBar titleBar;

	/**
	 * Closed by closeCursors along with the cursor swapped out of the adapter.
	 */
	Cursor cursor;
	
	DiscussionRecentSessionDaoOp recentSessionDao;

	RecentSessionCursorAdapter sessionAdapter;
	
	private DiscussionSessionHandler refreshHandler;
	
	private HandlerThread refreshThread;
	
	private DataSetNotificationService notificationService;
	MultimediaImageService imageService;
	private DiscussionDataObserver contentObserver;
	ThreadPoolExecutor executor;

	/**
	 * Fetches the URGENT executor from the task schedule service on first use and reuses it after
	 * that.
	 */
	ThreadPoolExecutor getExecutor() {
		if (executor == null) {
			executor = ((TaskScheduleService) mApp.getMicroApplicationContext()
					.findServiceByInterface(TaskScheduleService.class.getName()))
					.acquireExecutor(ScheduleType.URGENT);
		}
		return executor;
	}

	/**
	 * Calls the exit RPC and waits for its result while a progress dialog shows. On success it
	 * updates the group's announcement read flag and removes its discussion info, member accounts,
	 * session and messages. On a failed result it toasts the server's description, and a null
	 * result does nothing.
	 */
	void exitDiscussion(String groupId) {
		showProgressDialog("");
		DisGroupRpcService rpcProxy = ((RpcService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName()))
				.getRpcProxy(DisGroupRpcService.class);
		ExitReq req = new ExitReq();
		req.groupId = groupId;
		try {
			CommonResult result = rpcProxy.exit(req);
			if (result != null) {
				if (!result.success) {
					toast(result.resultDesc, 0);
				} else {
					UserIndependentCache.getCacheObj(GroupAnnounceDaoOp.class)
							.markDiscussionAnnounceHadRead(groupId, false);
					UserIndependentCache.getCacheObj(DiscussionInfoDaoOp.class)
							.deleteGroupById(groupId);
					UserIndependentCache.getCacheObj(DiscussionAccountDaoOp.class)
							.deleteAllAccountByDiscussion(groupId);
					deleteDiscussionData(groupId);
				}
			}
		} catch (RpcException e) {
			// RpcException is rethrown to the caller after the finally block has dismissed the
			// dialog; every other exception is dropped.
			throw e;
		} catch (Exception e) {
			// other failures are ignored
		} finally {
			dismissProgressDialog();
		}
	}

	void showDeleteConfirm(String sessionId) {
		// The session id goes to DiscussionDeleteListener, which handles the confirm button.
		alert(null, getString(R.string.delete_session_chat), getString(R.string.delete_confirm),
				new DiscussionDeleteListener(this, sessionId), getString(R.string.delete_cancel), null,
				Boolean.TRUE);
	}
	
	protected final void init(){
		titleBar.setTitleText(getString(R.string.discussion_room));
		
		// The thread must be started before getLooper is called, and the handler built before
		// requestRefresh posts to it.
		refreshThread = new HandlerThread("discussionrecentrefresh");
		refreshThread.start();
		refreshHandler = new DiscussionSessionHandler(refreshThread.getLooper(), this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		
		// The first refresh is queued before the observer is registered, so the list loads even if
		// no change is ever notified.
		requestRefresh();
		// 注册最近会话改变监听器
		notificationService = (DataSetNotificationService) mMicroApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName());
		imageService = (MultimediaImageService) mMicroApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
		contentObserver = new DiscussionDataObserver(this, (byte) 0);
		notificationService.registerContentObserver(Uri.parse("content://discussioncontactdb/discussion_recent_session_update"), true, contentObserver);
	}
	
    /**
     * Closes both the cursor passed in and the cursor field; either may be null.
     */
    protected void closeCursors(Cursor person) {
        
        if (person != null) {
            person.close();
        }

        if(cursor != null){
            cursor.close();
        }
    }

	public final void requestRefresh(){
		// What code 100 does is decided by DiscussionSessionHandler; this only queues it on the
		// refresh thread.
		Message msg = refreshHandler.obtainMessage(100, null);
		refreshHandler.sendMessage(msg);
	}

	/**
	 * Removes the recent session keyed by the discussion id with a 30_ prefix, so discussion abc
	 * maps to session 30_abc, then deletes all messages held by that discussion's message DAO.
	 */
	static void deleteDiscussionData(String discussionId){
		DiscussionRecentSessionDaoOp sessionDao = UserIndependentCache.getCacheObj(DiscussionRecentSessionDaoOp.class);
		String sessionId = "30_" + discussionId;
		sessionDao.deleteRecentSession(sessionId);
		
		DiscussionChatMsgDaoOp chatMsgDao = UserIndependentCache.getCacheObj(DiscussionChatMsgDaoOp.class, discussionId);
		chatMsgDao.deleteAllMsgs();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
        MainLinkRecorder.getInstance().initLinkRecord("LINK_SOCIAL_CHATROOMLIST");
        
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_CHATROOMLIST", "PHASE_SOCIAL_CHATROOMLIST");
	}
	
	@Override
    protected void onDestroy() {
        Cursor person = null;
		super.onDestroy();
		// Unregistered first so the observer gets no further notifications during teardown.
		if(notificationService != null && contentObserver != null){
			notificationService.unregisterContentObserver(contentObserver);
		}
		
		if(refreshThread != null) {
			// Stops the refresh looper; messages still queued are not processed.
			refreshThread.quit();
		}
		
        if (refreshHandler != null) {
            DiscussionSessionHandler handler = refreshHandler;
            // Clearing the handler's page reference means it no longer yields this destroyed
            // activity.
            if (handler.pageRef != null && handler.pageRef.get() != null) {
                handler.pageRef.clear();
            }
        }
        
		if(sessionAdapter != null){
			try {
				// swapCursor hands back the adapter's previous cursor, which is closed below along
				// with the cursor field; a failure here leaves person null.
				person = sessionAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error( "SocialSdk_PersonalBase", e);
            }
		}
		closeCursors(person);
    }

    @Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		
		// The adapter item is the cursor moved to this row; its itemId column holds the group id.
		Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
		String  groupId =  cursor.getString(cursor.getColumnIndex("itemId"));
		AppLaunchUtil.openChatWithUser(groupId, "3", true);
	}

    @Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {


		Cursor cursor = (Cursor) listView.getAdapter().getItem(position);
		String  groupId =  cursor.getString(cursor.getColumnIndex("itemId"));//sessionId
		
		// Menu id 0 is quit and id 1 is delete; the selected id and the group id go to
		// DiscussionItemSelectListener.
		List<MenuItem> items = new ArrayList<MenuItem>();
        MenuItem item = new MenuItem();
        item.mItemId = 0;
        item.mItemText = getString(R.string.list_menu_quit);
        items.add(item);
        item = new MenuItem();
        item.mItemId = 1;
        item.mItemText = getString(R.string.list_menu_delete);
        items.add(item);
        
        SingleChoiceContextMenu menu = new SingleChoiceContextMenu(DiscussionSessionPage.this);

		menu.showDialog(null, items , new DiscussionItemSelectListener(this, groupId));
		
		// Returning true consumes the long press, so no item click follows.
		return true;
	}

	@Override
    protected void onPause() {
		super.onPause();
		// Marking sessions read runs off the main thread each time the page is paused.
		BackgroundExecutor.execute(new MarkRecentSessionReadTask(this));
	}
}
