/*
 * Shows a list of recent friends and groups, lets the user filter it by typing, and hands the
 * tapped row to the next step. setupViews reads the intent extras, builds the header row and the
 * search box, then calls loadData. loadData fetches the recent cursor and the member-to-group
 * mappings and shows them through showCursorResult, which swaps cursors into the shared adapter.
 * Each text change reschedules searchRunnable after a 100 ms delay. A tap with selectType 2 opens
 * the chat service's share dialog; any other value passes a RecentSession to the contact service's
 * next-operation callback on an urgent executor. finish, back and destroy release that callback
 * and close the cursors.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUSearchInputBox;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.SendNextAction;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback.UserOperation;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialcommonsdk.api.util.CursorVoHelper;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.SocialQueryListener;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.ShareRecentCursorAdapter;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class RecentSelectPageActivity extends SocialBaseActivity implements TextWatcher, OnItemClickListener {
	protected APListView listView;
	protected APTitleBar titleBar;
    protected AUSearchInputBox searchInputBox;
    protected APRelativeLayout emptyResultsLayout;
    protected APTextView emptyAccountText;
    
    protected AUEditText searchEditView;
    /**
     * onItemClick treats 2 as the share-dialog path and every other value as the next-operation
     * path.
     */
    protected int selectType = 1;
    
    private RecentSessionDaoOp recentSessionDao;
    
    /**
     * The unfiltered recent list stays open while searching so clearing the text can show it
     * again; showCursorResult never closes it, and releaseCursors does.
     */
    private Cursor recentCursor;
    
    private Handler handler;
    private final Runnable searchRunnable = new RecentSelectSearchRunnable(this);

    SocialSdkContactService contactService;
    
    private MultimediaImageService imageService;
    
    private ShareRecentCursorAdapter adapter;
    
    private APTableView headerTable;
    
    private SocialSdkChatService chatService;
    
    /**
     * Set in onDestroy so a search that starts late returns without querying.
     */
    private boolean destroyed = false;
    /**
     * True while the adapter holds search rows; it hides the header and makes onItemClick read
     * search columns by name.
     */
    private boolean searching = false;
    private SocialQueryListener queryListener;
    Bundle extras;
    /**
     * Once true, releaseCallback skips clearCallback, so the service callback is cleared at most
     * once through that path; markCallbackCleared also sets it.
     */
    boolean callbackCleared = false;
    
    /**
     * Filled by composeMemberMappingGroup in loadData and passed to doSearchGroup so group search
     * can use member data.
     */
    private final HashMap friendMap = new HashMap();
    private final HashMap groupMap = new HashMap();
    
    protected final void setupViews() {
        Intent intent = getIntent();
        // Without an intent the activity closes and loadData is never reached.
        if (intent == null) {finish();return;}
        
        imageService = (MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext()
        		.findServiceByInterface(MultimediaImageService.class.getName());
        // The adapter and optimizeView both need the image service, so the page cannot run without
        // it.
        if (imageService == null) {finish();return;}
        
        contactService = (SocialSdkContactService)this.findServiceByInterface(SocialSdkContactService.class.getName());
        chatService = (SocialSdkChatService)findServiceByInterface(SocialSdkChatService.class.getName());
        
        extras = intent.getExtras();
        if (extras != null) {
        	String title = extras.getString("title");
        	if (!TextUtils.isEmpty(title)) {
        		titleBar.setTitleText(title);
        	}
        	
        	// Bundle.getInt returns 0 for a missing key, so extras without select_type replace the
        	// default 1 with 0, which still takes the next-operation path.
        	selectType = extras.getInt("select_type");
        }
        
        APLinearLayout headerLayout = (APLinearLayout)LayoutInflater.from(this).inflate(
        		R.layout.layout_headview_recent_friend, null);
        headerTable = (APTableView)headerLayout.findViewById(R.id.open_contact_list);
        headerTable.setLeftText(this.getString(R.string.text_share_new_conversation));    
        // 36 dp is converted to pixels for the icon's width and height.
        int size = DensityUtil.dip2px(this, 36.0f);
        headerTable.setIconSize(size, size);
        headerTable.setOnClickListener(new RecentSelectConfirmListener(this));
        // The header becomes list position 0, ahead of any adapter, so cursor rows start at
        // position 1.
        listView.addHeaderView(headerLayout);
        
        emptyAccountText.setText(R.string.empty_friend);
        emptyAccountText.setOnClickListener(new ClearSearchClickListener(this));
        
        handler = new Handler();
        
        // init search view
        searchInputBox.setVisibility(View.VISIBLE);
        searchEditView = searchInputBox.getSearchEditView();
        searchEditView.addTextChangedListener(this);
        searchEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchInputBox.getClearButton().setVisibility(View.GONE);
        searchEditView.clearFocus();
        
        listView.setOnItemClickListener(this);
        
        // Runs last because showCursorResult uses headerTable, searchEditView and the list views
        // set up above.
        loadData();
    }
    
    protected void loadData() {
    	if (recentSessionDao == null) {
    		recentSessionDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
    	}
    	queryListener = recentSessionDao.getSearchListener();
    	recentCursor = recentSessionDao.loadRecentFriendAndGroupCursor();
    	
    	GroupInfoDaoOp groupDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
    	// Fills friendMap and groupMap in place for later group searches.
    	groupDaoOp.composeMemberMappingGroup(false, true, friendMap, groupMap);
        
        // Not a search, scroll index 0, key change true, so the first display is the full recent
        // list.
        showCursorResult(recentCursor, false, 0, true);
    }
    
    /**
     * Delivers results in two stages: friend matches are shown first, then friends merged with
     * group matches. Both updates carry the keyword and the friend count.
     */
    protected void searchFriendsAndGroups(String keyword) {
    	if (destroyed || queryListener == null) return;

		Cursor result = queryListener.doSearchFriend(keyword);
		int count = result.getCount();
		MergeCursor cs = new MergeCursor(new Cursor[]{result});
		runOnUiThread(new SearchResultUpdater(this, keyword, cs, count));
		Cursor cs1 = queryListener.doSearchGroup(keyword, this.friendMap, this.groupMap);
		// The friend cursor is reused as the first part, so the second update shows friends
		// followed by groups.
		cs = new MergeCursor(new Cursor[]{result, cs1});
		runOnUiThread(new DelayedSearchUpdater(this, keyword, cs, count));
    }
    
    /**
     * Runs NextOperationRunnable on the framework's URGENT pool, off the UI thread.
     */
    void runNextOperation(int destType, String destId, NextOpWithActionCallback callback, SendNextAction action) {
        ThreadPoolExecutor executor = ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(ScheduleType.URGENT);
        executor.execute(new NextOperationRunnable(this, destType, action, destId, callback));  
    }

    // Lets the helper classes start the next operation.
    static void startNextOperation(RecentSelectPageActivity activity, int destType, String destId,
            NextOpWithActionCallback callback, SendNextAction action) {
        activity.runNextOperation(destType, destId, callback, action);
    }

    /**
     * Always sets the flag and returns true.
     */
    static boolean markCallbackCleared(RecentSelectPageActivity activity) {
        boolean cleared = true;
        activity.callbackCleared = cleared;
        return cleared;
    }
    
    /**
     * Clears the shared activity references and the service callback, then closes the given cursor
     * and the recent cursor; either cursor may be null.
     */
    protected void releaseCursors(Cursor curCursor)  {
    	if (contactService != null) {
    		if (NextOpWithActionCallback.activityRefs != null) {
    			NextOpWithActionCallback.activityRefs.clear();
    		}
            if (!callbackCleared) {
                contactService.clearCallback();
            }
        }
    	
    	if (curCursor != null) {
    		curCursor.close();
    	}

    	if (recentCursor != null) {
			recentCursor.close();
		}
    }
    
    protected void showCursorResult(Cursor fixCursor, boolean isSearch, int lastIdx, boolean isKeyChange) {
    	// A search result that arrives after the box was emptied is dropped, so it cannot replace
    	// the recent list that afterTextChanged already restored.
    	if ((searchEditView == null || searchEditView.getText().toString().trim().length() == 0) && isSearch) {
    		return;
    	}
    	
    	Cursor result = fixCursor;
    	if (result == null) {
			// A null cursor becomes an empty one-column cursor, so the count below is 0 rather
			// than a null dereference.
			result = new MatrixCursor(new String[] { "_id" });
		}

    	searching = isSearch;
    	
        APTableView table = headerTable;
        int tableVisibility;
        if(searching) {
            // The header is hidden while searching.
            tableVisibility = View.GONE;
        } else {
            tableVisibility = View.VISIBLE;
        }

        table.setVisibility(tableVisibility);
		listView.setVisibility(View.VISIBLE);
		
		int newCount = result.getCount();
		// The no-results panel appears only for a search with no hits. An empty recent list
		// instead hides the search box, since there is nothing to filter.
		emptyResultsLayout.setVisibility(isSearch && newCount == 0 ? View.VISIBLE : View.GONE);
		if (newCount == 0) {
			searchInputBox.setVisibility(this.searching ? View.VISIBLE : View.GONE);
		} else {
			searchInputBox.setVisibility(View.VISIBLE);
		}
		
		boolean searchingNow = searching;
        // The first call creates and attaches the adapter; later calls swap the cursor in and get
        // the previous one back.
        if(this.adapter == null) {
            this.adapter = new ShareRecentCursorAdapter(this, this.imageService, result);
            this.listView.setAdapter(this.adapter);
            this.imageService.optimizeView(this.listView, null);
            this.adapter.notifyDataSetChanged();
        } else {
            Cursor oldCursor = this.adapter.swapCursorWithSearching(result, lastIdx, searchingNow);
            // The replaced cursor is closed only when it is not the recent list and the call comes
            // from a key change; otherwise it stays open.
            if(this.recentCursor != oldCursor && oldCursor != null) {
                if(isKeyChange) {
                    CursorMover.closeCursor(oldCursor);
                }
            }
        }
	}
        
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    	
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	
    }

    @Override
    public void afterTextChanged(Editable s) {
    	LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "最近搜索开始");
    	// Typing before loadData has produced the recent cursor is ignored.
    	if (recentCursor == null) return;
    	// Blank or whitespace-only text cancels any pending search, restores the recent list and
    	// scrolls to the top.
    	if (s.toString().trim().length() == 0) {
    		handler.removeCallbacks(searchRunnable);
			headerTable.setVisibility(View.VISIBLE);
    		showCursorResult(recentCursor, false, 0, true);
    		listView.setSelection(0);
    	} else {
    		headerTable.setVisibility(View.GONE);
			handler.removeCallbacks(searchRunnable);
			// Debounce: each edit cancels the pending search and reschedules it, so typing "a"
			// then "b" within 100 ms runs one search.
			handler.postDelayed(searchRunnable, 100);
    	}
    }
    
    private float touchDownY = 0.0f;  
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (searchEditView == null) {
            return super.dispatchTouchEvent(ev);
        }
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            touchDownY = ev.getY();
        }
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            float moveY = ev.getY();
            // A vertical drag of more than 50 px in either direction hides the keyboard. For
            // example, a touch down at y=200 and a move to y=260 gives 60.
            if((touchDownY - moveY > 50) || (moveY - touchDownY > 50)) {
                KeyBoardUtil.hideKeyBoard(this, searchEditView);
            }
        }
        
        // The event is always passed on, so list scrolling still works.
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    public void finish() {
    	// Both leaving paths notify the callback before closing; the callbackCleared flag limits
    	// clearCallback to one call.
    	releaseCallback();
    	super.finish();
    }
    
    @Override
    public void onBackPressed() {
    	releaseCallback();
    	super.onBackPressed();
    }
    
    @Override
    public void onDestroy() {
    	// Set first so a background search that starts during teardown stops early.
    	destroyed = true;
    	Cursor searchCursor = null;
    	if (this.adapter != null) {
    		try {
    			// Detaching the adapter's cursor hands it back so it can be closed; a failure is
    			// only logged so teardown continues.
    			searchCursor = this.adapter.swapCursor(null);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
			}
    	}
    	releaseCursors(searchCursor);
    	super.onDestroy();
    }
    
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {		
		Cursor cursor = (Cursor)parent.getAdapter().getItem(position);
		// The header row has no cursor item, so tapping it falls through here; its own click
		// listener handles it.
		if (cursor == null) return;
		String toUserId;
		RecentSession session;
		toUserId = cursor.getString(cursor.getColumnIndex("_id"));
		// Search rows are read column by column, while recent rows map straight onto
		// RecentSession.
		if (searching) {
			session = new RecentSession();
			session.itemType = RecentSession.getItemType(cursor.getString(cursor.getColumnIndex("itemType")));
			session.itemId = toUserId;
			// The untagged name is preferred and displayName is the fallback.
			String tmp = cursor.getString(cursor.getColumnIndex("nameNoTag"));
			if (tmp != null) {
				session.displayName = tmp;
			} else {
				session.displayName = cursor.getString(cursor.getColumnIndex("displayName"));
			}
			session.icon = cursor.getString(cursor.getColumnIndex("icon"));
			String groupCount = cursor.getString(cursor.getColumnIndex("groupCount"));
			// An empty count leaves the field at its default; a non-numeric value makes parseInt
			// throw NumberFormatException.
			if (!TextUtils.isEmpty(groupCount)) {
				session.groupCount = Integer.parseInt(groupCount);
			}
		} else {
			session = (RecentSession) CursorVoHelper.cursor2VO(cursor, RecentSession.class);
			// For recent rows the same _id doubles as the session id.
			session.sessionId = toUserId;
		}
        
        if (selectType == 2) {
			Bundle dialogData = new Bundle();
			dialogData.putString("itemId", toUserId);
			dialogData.putInt("itemType", session.itemType);
			dialogData.putString("icon", session.icon);
			dialogData.putInt("groupCount", session.groupCount);
			dialogData.putString("displayName", session.displayName);
			chatService.showCommonShareDialog(this, dialogData,
					new ShareSelectListener(this, session));
        } else {
            NextOpWithActionCallback callback = contactService.getNextOpActionCallback();
            // Without a registered callback a tap does nothing.
            if (callback != null) {
                SendNextAction action = new RecentSessionSendAction(this, session);
                runNextOperation(session.itemType, session.itemId, callback, action);
            }
        }         
	}
	
	/**
	 * Looks up the contact service if setupViews never set it, clears the shared references, sends
	 * GO_BACK to any pending callback, then clears the callback at most once.
	 */
	void releaseCallback() {
		if (contactService == null) {
			contactService = (SocialSdkContactService)AlipayApplication.getInstance()
					.getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
		}
		
		if (contactService != null) {
		    if (NextOpWithActionCallback.activityRefs != null) {
		        NextOpWithActionCallback.activityRefs.clear();
            }
		    NextOpWithActionCallback next = contactService.getNextOpActionCallback();
		    if (next != null) {
		        next.handleNextOperation(UserOperation.GO_BACK, null, null);
		    }
		    if (!callbackCleared) {
		    	callbackCleared = true;
		    	contactService.clearCallback();
		    }
		}
	}
}
