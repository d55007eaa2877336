/*
 * A list view of recent chat sessions backed by a cursor adapter. init must run first to store the
 * activity and application and to fetch the services; setSessionData then builds the adapter on
 * its first call and only swaps cursors afterwards. A tap routes by the row's itemType to a chat,
 * the stranger page, another app, or the row's uri, while a long press shows a menu of read, pin
 * and delete actions. updateSelection scrolls to the next unread row, and a static helper
 * broadcasts session changes within the process.
 */
package com.alipay.mobile.socialwidget.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.MenuItem;
import com.alipay.mobile.socialsdk.bizdata.model.RecentSession;
import com.alipay.mobile.socialsdk.bizdata.model.TimelineEntryInfo;
import com.alipay.mobile.socialwidget.R;
import com.alipay.mobile.socialwidget.adapter.RecentSessionCursorAdapter;
import com.alipay.mobile.socialwidget.util.AppLaunchUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialRecentListView extends APListView implements OnItemClickListener, OnItemLongClickListener
{
  /**
   * Null until the first setSessionData call; updateSelection treats a null or empty adapter as
   * nothing to do.
   */
  private RecentSessionCursorAdapter adapter;
  SocialSdkContactService contactService;
  Activity activity;
  private ActivityApplication application;
  private MultimediaImageService imageService;

  public SocialRecentListView(Context context)
  {
    super(context);
  }

  public SocialRecentListView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public SocialRecentListView(Context context, AttributeSet attributeSet, int defStyle) {
    super(context, attributeSet, defStyle);
  }

  // Returns the first position after start that has unread messages, or 0 if there is none.
  private int findNextUnreadPosition(int start, boolean countAll)
  {
    int count = getAdapter().getCount();
    for (int j = start + 1; j < count; j++)
    {
      Cursor cursor = (Cursor)getAdapter().getItem(j);
      if (cursor == null)
        continue;
      int unread = cursor.getInt(cursor.getColumnIndex("unread"));
      boolean muted = cursor.getShort(cursor.getColumnIndex("notDisturb")) == 1;
      String style = cursor.getString(cursor.getColumnIndex("redPointStyle"));
      // Rows whose cursor is null are skipped. With countAll, any unread count above zero
      // qualifies; otherwise the row must also not be muted (notDisturb 1), and its redPointStyle
      // must be neither BadgeView.STYLE_POINT nor "no", so rows that show only a dot are passed
      // over.
      if (countAll)
      {
        if (unread > 0)
          return j;
      }
      else
        if ((!muted) && (unread > 0) && (!BadgeView.STYLE_POINT.equals(style)) && (!"no".equals(style)))
          return j;
    }
    // Also returned when start is at or past the last row, so the caller scrolls to the top.
    return 0;
  }

  public static void sendRecentExternalChangeBroadcast(String type, String id, String action)
  {
	  // The action is appended to a fixed prefix, so each action value gets its own intent action.
	  // Only receivers registered with LocalBroadcastManager in this process get it, with itemType
	  // and itemId as extras.
	  LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
	  Intent intent = new Intent("com.alipay.socialsdk." + action);
	  intent.putExtra("itemType", type);
	  intent.putExtra("itemId", id);
	  broadcastManager.sendBroadcast(intent);
	  LoggerFactory.getTraceLogger().debug("SocialSdk_SocialHomeWidget", "sendRecentExternalChangeBroadcast:" + action);
  }

  public final void updateSelection(int type, TimelineEntryInfo info)
  {
    // Any exception thrown while reading rows or scrolling is swallowed, and the selection stays
    // as it was.
    try
    {
	    if ((adapter == null) || (adapter.getCount() <= 0))
	      return;
	    int i = getFirstVisiblePosition();
	    int j = getLastVisiblePosition();
	    boolean countAll;
	    // Types 0 and -1 count every unread row; other types skip muted or dot-style rows.
	    if ((type == 0) || (type == -1))
	    	countAll = true;
	    else
	    	countAll = false;
	      // While the last row is not yet visible, jump to the next unread row after the first
	      // visible one. Example: with 20 rows and positions 3 to 9 visible, 9 < 19, so the search
	      // starts at 4.
	      if (j < -1 + getAdapter().getCount()) {
	        int k = findNextUnreadPosition(i, countAll);
	        setSelectionFromTop(k, 0);
	        return;
	      }
	        // Once the list is scrolled to its end, go back to the top if info still reports
	        // unread items on the left, or on the right when countAll is set. Otherwise search
	        // again from position 0, so the scan wraps around.
	        if ((info != null) && ((info.leftUnread > 0) || ((countAll) && (info.rightUnread > 0))))
	        {
	          setSelectionFromTop(0, 0);
	          return;
	        }
	          int k = findNextUnreadPosition(-1, countAll);
	          setSelectionFromTop(k, 0);
    }catch(Exception e){
    }
  }

  public final void init(Activity activity, ActivityApplication application)
  {
    this.activity = activity;
    this.application = application;
    setOnItemClickListener(this);
    setOnItemLongClickListener(this);
    // imageService fetched here is handed to the adapter in setSessionData, so init must come
    // first.
    MicroApplicationContext microApplicationContext = this.application.getMicroApplicationContext();
    this.contactService = ((SocialSdkContactService)microApplicationContext.getExtServiceByInterface(SocialSdkContactService.class.getName()));
    this.imageService = ((MultimediaImageService)microApplicationContext.getExtServiceByInterface(MultimediaImageService.class.getName()));
    setScrollingCacheEnabled(false);
  }
  
  public final void setSessionData(Cursor cursor,HashMap<String, Boolean>topCountMap){
      // On the first call, build the adapter, make it the scroll listener and let the image
      // service optimize loading for this view. Later calls only update item states and change the
      // cursor.
      if (adapter == null) {
      adapter = new RecentSessionCursorAdapter(activity, cursor, imageService);
      adapter.setItemStates(topCountMap);
      setAdapter(adapter);
      setOnScrollListener(adapter);
      imageService.optimizeView(this, adapter);
      adapter.notifyDataSetChanged();
    }else{ 
    	adapter.setItemStates(topCountMap);
    	adapter.changeCursor(cursor);    	
    }
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long rowId)
  {
	  final Cursor cursor = (android.database.Cursor) getAdapter().getItem(position);
		if(cursor !=null){
			MicroApplicationContext mMAContext =application.getMicroApplicationContext();
			final int type = cursor.getInt(cursor.getColumnIndex("itemType"));
			final String id = cursor.getString(cursor.getColumnIndex("itemId"));
			// Types 1 and 2 open a chat with itemId; -1 runs StrangerLoadTask in the background
			// and opens StrangerSessionPage_; -2 starts app 20000253 on its recommendation page;
			// any other type passes the row's uri to SchemeService when it is non-empty.
			switch(type){
			case 1:
			case 2:
				AppLaunchUtil.launchChatWithUser(id, String.valueOf(type), false);
				break;
			case -1:
				BackgroundExecutor.execute(new StrangerLoadTask(this));
				Intent launcher = new Intent(mMAContext.getApplicationContext(), StrangerSessionPage_.class);
				mMAContext.startActivity(application, launcher);
				break;
			case -2:
				Bundle args = new Bundle();
				args.putString("actionType", "actionTypeRecommendationPage");
				mMAContext.startApp("", "20000253", args);
				break;
			default:
				final String url =  cursor.getString(cursor.getColumnIndex("uri"));
				if(!TextUtils.isEmpty(url)){
					final SchemeService schemeService = (SchemeService)mMAContext.findServiceByInterface(SchemeService.class.getName());
	            	schemeService.process(Uri.parse(url));
				}
			}
        }
  }

  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long rowId)
  {
    final Cursor cursor = (android.database.Cursor)getAdapter().getItem(position);
    if (cursor == null)
      return true;
    final String _id = cursor.getString(cursor.getColumnIndex("_id"));
    final int type = cursor.getInt(cursor.getColumnIndex("itemType"));
    final String id = cursor.getString(cursor.getColumnIndex("itemId"));
    final String displayName = cursor.getString(cursor.getColumnIndex("displayName"));
    List<MenuItem> menuItems = new ArrayList<MenuItem>();
    // Menu ids are 1 mark read, 2 mark unread, 3 pin, 4 unpin and 5 delete. Which of the first two
    // appears depends on whether unread is 0, and RecentMenuItemListener is given the row's _id,
    // type, itemId and cursor.
    if (RecentSession.canMarkRead(type)) {
      boolean read = cursor.getInt(cursor.getColumnIndex("unread")) == 0;
      MenuItem menuItem = null;
      if (read)
      {
        menuItem = new MenuItem();
        menuItem.mItemId = 2;
        menuItem.mItemText = this.activity.getString(R.string.mark_unread);
        menuItems.add(menuItem);
      }else{
        menuItem = new MenuItem();
        menuItem.mItemId = 1;
        menuItem.mItemText = this.activity.getString(R.string.mark_read);
        menuItems.add(menuItem);
      }
    }
    
    if (RecentSession.canMakeTop(type)) {
      boolean top = cursor.getShort(cursor.getColumnIndex("top")) == 1;
      MenuItem menuItem;
      if (top){
        menuItem = new MenuItem();
        menuItem.mItemId = 4;
        menuItem.mItemText = this.activity.getString(R.string.cancel_top);
        menuItems.add(menuItem);
      }else{
        menuItem = new MenuItem();
        menuItem.mItemId = 3;
        menuItem.mItemText = this.activity.getString(R.string.make_top);
        menuItems.add(menuItem);
      }
    }

    // Delete is offered for every row type, after any read and pin entries.
    MenuItem deleteItem = new MenuItem();
    deleteItem.mItemId = 5;
    deleteItem.mItemText = this.activity.getString(R.string.delete_session);
    menuItems.add(deleteItem);
    final SingleChoiceContextMenu contextMenu = new SingleChoiceContextMenu(this.activity);                  
    contextMenu.showDialog(displayName, menuItems, new RecentMenuItemListener(this, _id, type, id,cursor));
    // Returning true consumes the long press, so no click follows.
    return true;
  }
}
