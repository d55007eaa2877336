/*
 * An activity that lists recent sessions with strangers. Once its views are bound, it starts a
 * HandlerThread with a RefreshHandler and posts message 100, fetches its services, and registers
 * one ContactsContentObserver on four contactsdb URIs. loadCursor reads the stranger cursor from
 * the DAO and passes it to the UI thread through LoadCursorTask. A tap opens a chat and a long
 * press offers read, pin and delete actions, while onDestroy unregisters the observer, stops the
 * thread and releases the cursors.
 */
package com.alipay.mobile.socialwidget.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialsdk.bizdata.data.RecentSessionDaoOp;
import com.alipay.mobile.socialsdk.bizdata.data.UserIndependentCache;
import com.alipay.mobile.socialsdk.bizdata.model.RecentSession;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

@EActivity(resName="stranger_session_list")
public class StrangerSessionPage  extends BaseActivity implements OnItemClickListener, OnItemLongClickListener{
	
	@ViewById(resName="stranger_list") protected APListView listView;
	RecentSessionCursorAdapter adapter;Cursor cursor;
	MultimediaImageService mImageService;
	SocialSdkContactService cService;
	RecentSessionDaoOp recentDAOOp;
	private DataSetNotificationService dataSetNotificationService;
	
	private HandlerThread handlerThread;
	private RefreshHandler handler;
	private ContactsContentObserver contactObserver;
	/**
	 * The DAO is looked up from UserIndependentCache on first use and kept. A null cursor posts
	 * nothing to the UI thread, so the list is left as it was.
	 */
	public final void loadCursor(){
		if(recentDAOOp==null){
			recentDAOOp =  (RecentSessionDaoOp) UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
		}
		cursor = recentDAOOp.loadRecentStrangerCursor();
		
		if(cursor == null){
			return ;
		}
		runOnUiThread(new LoadCursorTask(this));
	}
	

	@AfterViews
	protected final void initViews() {
		// The refresh thread and its handler must exist before sendRefreshMessage uses them, so
		// they are created first.
		handlerThread = new HandlerThread("strangerrecentrefresh");
	    handlerThread.start();
	    handler = new RefreshHandler(handlerThread.getLooper(), this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		sendRefreshMessage();
		dataSetNotificationService = (DataSetNotificationService)this.mMicroApplicationContext.getExtServiceByInterface(DataSetNotificationService.class.getName());
		cService = (SocialSdkContactService)mMicroApplicationContext.getExtServiceByInterface(SocialSdkContactService.class.getName());
		mImageService = (MultimediaImageService)mMicroApplicationContext.getExtServiceByInterface(MultimediaImageService.class.getName());
		
		contactObserver = new ContactsContentObserver(this);
		// One observer watches four tables with notifyForDescendants true, so a change under any
		// of these URIs reaches ContactsContentObserver.
		dataSetNotificationService.registerContentObserver(Uri.parse("content://contactsdb/recent_session"), true, contactObserver);
		dataSetNotificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account"), true, contactObserver);
		dataSetNotificationService.registerContentObserver(Uri.parse("content://contactsdb/chatgroup_info"), true, contactObserver);
		dataSetNotificationService.registerContentObserver(Uri.parse("content://contactsdb/stranger_visual"), true, contactObserver);
	}
	
	@Background
	protected void closeCursors(Cursor oldCursor){
		if (oldCursor != null) {
          oldCursor.close();
        }
		if (this.cursor != null) {
			this.cursor.close();
        }
	}
	
	public final void sendRefreshMessage()
	  {
	    Object obj = null;
	    // Message what is 100 with a null obj, and RefreshHandler decides what it triggers.
	    // Calling this before initViews creates the handler throws.
	    Message message = this.handler.obtainMessage(100, obj);
	    this.handler.sendMessage(message);
	  }
	
	
   @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each teardown step checks for null first, so fields that initViews never set are
        // skipped.
        if (dataSetNotificationService != null && contactObserver != null) {
          dataSetNotificationService.unregisterContentObserver(contactObserver);
        }
        if(handlerThread != null)
        {
          // quit stops the looper and drops any pending refresh messages before the handler is
          // released.
          handlerThread.quit();
        }
        if (this.handler != null) {
          this.handler.release();
        }
        Object oldCursor = null;
        if (adapter != null)
          try
          {
        	  // swapCursor(null) detaches the adapter's cursor and returns it, so closeCursors can
        	  // close it in the background.
        	  oldCursor = adapter.swapCursor(null);
          }
          catch (Exception e)
          {
          	LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
          }
          // Runs whether or not an adapter existed; with a null oldCursor, only this.cursor is
          // closed.
          closeCursors((Cursor)oldCursor);
      }


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
		// Opens a chat with the row's itemId and type, passing true as the last argument where the
		// main list passes false.
		final Cursor cursor = (android.database.Cursor)listView.getAdapter().getItem(position);
		final int type = cursor.getInt(cursor.getColumnIndex("itemType"));
		final String id = cursor.getString(cursor.getColumnIndex("itemId"));
		AppLaunchUtil.launchChatWithUser(id, String.valueOf(type), true);		
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long rowId) {
		final Cursor cursor = (android.database.Cursor)listView.getAdapter().getItem(position);
	    final String _id = cursor.getString(cursor.getColumnIndex("_id"));
	    final int type = cursor.getInt(cursor.getColumnIndex("itemType"));
	    final String id = cursor.getString(cursor.getColumnIndex("itemId"));
	    final String displayName = cursor.getString(cursor.getColumnIndex("displayName"));
	    List<MenuItem> menuItems = new ArrayList<MenuItem>();
	    // Same menu as the main list: ids 1 and 2 follow the unread count, 3 and 4 follow the top
	    // flag, and 5 deletes. StrangerMenuItemListener gets the row's _id, type and itemId but
	    // not the cursor.
	    if (RecentSession.canMarkRead(type)) {
	      boolean read = cursor.getInt(cursor.getColumnIndex("unread")) == 0;
	      MenuItem menuItem = null;
	      if (read)
	      {
	        menuItem = new MenuItem();
	        menuItem.mItemId = 2;
	        menuItem.mItemText = getString(R.string.mark_unread);
	        menuItems.add(menuItem);
	      }else{
	        menuItem = new MenuItem();
	        menuItem.mItemId = 1;
	        menuItem.mItemText = getString(R.string.mark_read);
	        menuItems.add(menuItem);
	      }
	    }
	    
	    if (RecentSession.canMakeTop(type)) {
	      boolean top = cursor.getShort(cursor.getColumnIndex("top")) == 1;
	      MenuItem menuItem;
	      if (top){
	        menuItem = new MenuItem();
	        menuItem.mItemId = 4;
	        menuItem.mItemText = getString(R.string.cancel_top);
	        menuItems.add(menuItem);
	      }else{
	        menuItem = new MenuItem();
	        menuItem.mItemId = 3;
	        menuItem.mItemText = getString(R.string.make_top);
	        menuItems.add(menuItem);
	      }
	    }

	    MenuItem deleteItem = new MenuItem();
	    deleteItem.mItemId = 5;
	    deleteItem.mItemText = getString(R.string.delete_session);
	    menuItems.add(deleteItem);
	    final SingleChoiceContextMenu contextMenu = new SingleChoiceContextMenu(this);                  
	    contextMenu.showDialog(displayName, menuItems, new StrangerMenuItemListener(this, _id, type, id));
	    // Consumes the long press, so no item click fires after it.
	    return true;
	}
	
	@Override
    protected void onPause()
    {
      super.onPause();
      // PauseCleanupTask runs on BackgroundExecutor after the base class has paused.
      BackgroundExecutor.execute(new PauseCleanupTask(this));
    }
}
