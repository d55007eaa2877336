/*
 * Builds the screen that lists followed accounts. The constructor inflates the layout and stacks a
 * list header from top to bottom: a white divider, a frequently-followed list, an ad banner and an
 * optional TM life entry. It also attaches the scroll, click and long-click listeners.
 * showFollowFeedsList is the main entry point: it fills the adapter, switches between the list and
 * the empty state, and records which rows carry unread notices. On the first non-empty load it
 * also requests real-time data for the top rows. noticePositions and noticeIndex are shared state
 * that findNextNoticePosition walks; the static helpers take the view as an argument so the
 * listener classes can reach its private members.
 */
package com.alipay.mobile.pubsvc.life.view.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountShowModel;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUListView;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.life.view.activity.LifeServiceActivity;
import com.alipay.mobile.pubsvc.life.view.adapter.FollowFeedsAdapter;
import com.alipay.mobile.pubsvc.life.view.widget.FrequentlyFollowList;
import com.alipay.publiccore.client.message.MsgBizType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LifeServiceView extends RelativeLayout  {
	
    /**
     * Taken from the constructor's Context by a cast, so the view can only be built inside a
     * LifeServiceActivity.
     */
    private LifeServiceActivity activity;
    /**
     * Creates the optional entry view in the header; its registered flag decides whether an empty
     * feed still shows the list.
     */
    public TMLifeEntryHolder tmLifeEntryHolder = new TMLifeEntryHolder();
    
    /**
     * True until the first non-empty showFollowFeedsList call, which is the only call here that
     * triggers a real-time load.
     */
    private boolean firstLoad;
	
    boolean refreshing;
	
    public FollowFeedsAdapter adapter;
    
    public boolean isShowingEmpty;

    /**
     * 新消息提醒列表
     */
    ArrayList noticePositions = new ArrayList();
    /**
     * Index into noticePositions of the last notice jumped to; -1 makes the next lookup start from
     * the first notice.
     */
    int noticeIndex = 0;
    /**
     * -1 means no row is pending highlight; highlightItemAnimation resets it to -1 in both of its
     * branches.
     */
    int highlightIndex;
    /**
     * headerView by ad
     */
    private LinearLayout feedsAdBox;
	/**
	 * A fresh instance placed in the list header, separate from frequentlyFollowListView, which
	 * comes from the layout.
	 */
	public FrequentlyFollowList frequentlyFollowList;

    
    AUListView feedList;
    private AUNetErrorView noMsgView;
    /**
     * White spacer at the top of the header; it is hidden here and hidden again whenever the
     * related-message button is hidden.
     */
    View emptyDivider;
	Button relatedMsgButton;
	/**
	 * Lives outside the list; it is hidden while the list shows and made visible in the empty
	 * state.
	 */
	public FrequentlyFollowList frequentlyFollowListView;
	/**
	 * Set once the frequently list has been filled; later fills need a forced refresh.
	 */
	public boolean frequentlyShown;
    
	/**
	 * Maps show types to view URLs; its "default" entry decides whether real-time data is
	 * requested.
	 */
	Map urlMap;
    /**
     * When rows exist, this map must hold an Integer under "unreadNoticeTotal"; a missing value
     * makes the unboxing in showFollowFeedsList throw.
     */
    Map extraParams;
    
    public LifeServiceView(Context context) {
        super(context);
        this.highlightIndex = -1;
        this.firstLoad = true;
        this.refreshing = false;
        this.isShowingEmpty = false;
        activity = (LifeServiceActivity) context;
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.fragment_life_service, this, true);
    	
        //广告
        feedsAdBox = (LinearLayout) findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_service_feeds_box_ad);
        
    	feedList = (AUListView) findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_service_feed_list);
        noMsgView = (AUNetErrorView) findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_service_feed_no_msg);
    	
    	relatedMsgButton = (Button) findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.life_service_feed_related_msg);
    	
    	frequentlyFollowListView = (FrequentlyFollowList) findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.frequently_follow_list);

    	// listView footer
    	View footerView = LayoutInflater.from(getContext()).inflate(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.list_footer_no_more, feedList, false);
		// Footer and header are added before setAdapter, which older ListView versions require;
		// both are marked not selectable.
		feedList.addFooterView(footerView, null, false);
    	
		AULinearLayout layout = new AULinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		emptyDivider = new View(getContext());
		emptyDivider.setBackgroundColor(Color.WHITE);
		emptyDivider.setVisibility(GONE);
    	ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
    			getContext().getResources().getDimensionPixelOffset(com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources.related_button_empty_divider_height));
    	layout.addView(emptyDivider, 0, layoutParams);

    	frequentlyFollowList = new FrequentlyFollowList(getContext());
    	// The header list runs in filter mode only when the activity's filterType is 1.
    	frequentlyFollowList.isFilterMode = activity.filterType == 1;
    	frequentlyFollowList.setVisibility(View.VISIBLE);
    	
    	layout.addView(frequentlyFollowList);
		
		
    	// The ad header starts hidden; HeaderFooterShowListener is given this wrapper to react
    	// when the ad reports it is shown.
    	View adVew = LayoutInflater.from(getContext()).inflate(com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds.layout_feeds_ad_view, feedList, false);
		adVew.setVisibility(View.GONE);
        APAdvertisementView adView = (APAdvertisementView) adVew.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.advertisement);
        View bottomDivider = adVew.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.bottom_divider);
        adView.setOnShowNotify(new HeaderFooterShowListener(this, adVew));
        adView.updateSpaceCode("ALIPAY_LIFEAPP_TOPBANNER");
		layout.addView(adVew);
        
		// createView may return null; then the ad's bottom divider is hidden so no divider is left
		// under the ad.
		View tmLifeEntryView = tmLifeEntryHolder.createView(activity, feedList);
		if (tmLifeEntryView != null) {
			layout.addView(tmLifeEntryView);
		}else{
			bottomDivider.setVisibility(View.GONE);
		}
		feedList.addHeaderView(layout, null, false);
		adapter = new FollowFeedsAdapter(getContext(), 1);
    	feedList.setAdapter(adapter);
    	
    	feedList.setOnScrollListener(new FollowFeedsScrollListener(this, (byte) 0));
    	feedList.setOnItemClickListener(new FollowItemClickListener(this));
    	feedList.setOnItemLongClickListener(new FollowItemLongClickListener(this));
    }	

    static AUListDialog.OnItemClickListener createMenuItemClickListener(LifeServiceView view, ArrayList items,
            FollowAccountShowModel model, int position) {
        return new PopMenuItemClickListener(view, items, model, position);
    }

    /**
     * 长按菜单项
     */
    static ArrayList buildPopMenuItems(LifeServiceView view, FollowAccountShowModel model) {
        // A null model yields an empty list, so no menu items are offered.
        ArrayList items = new ArrayList();
        if (model == null) {
            return items;
        }
        // Recommended-box rows get only the common item. Other rows get unfollow (type 4), then
        // unpin (2) if model.top is set or pin (1) otherwise, then common (3). Example: a pinned
        // followed account gives types 4, 2, 3.
        if (!TextUtils.equals(model.latestMsgBox, MsgBizType.RECOMMEND.getCode())) {
            PopMenuItem unfollowItem = new PopMenuItem(view.getContext().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.unfollow_life_account_info));
            unfollowItem.setType(4);
            items.add(unfollowItem);
            PopMenuItem topItem;
            if (model.top) {
                topItem = new PopMenuItem(view.getContext().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.PPListFragment_569));
                topItem.setType(2);
            } else {
                topItem = new PopMenuItem(view.getContext().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.PPListFragment_573));
                topItem.setType(1);
            }
            items.add(topItem);
        }
        PopMenuItem commonItem = new PopMenuItem(view.getContext().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.PPListFragment_584));
        commonItem.setType(3);
        items.add(commonItem);
        return items;
    }

    /**
     * Static bridge so the scroll listener can reach the private loadRealTimeData.
     */
    static void requestRealTimeData(LifeServiceView view, int startIndex, int totalItemCount) {
        view.loadRealTimeData(startIndex, totalItemCount);
    }

    static void sendUnfollowBroadcast(String action, String itemId, String displayName, int itemIndex) {
        // Sent through LocalBroadcastManager, so only receivers inside this app's process get it;
        // every extra except id, name and index is a constant.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance()
                .getApplicationContext());
        Intent intent = new Intent(action);
        intent.putExtra("itemType", "public_normal");
        intent.putExtra("itemId", itemId);
        intent.putExtra("displayName", displayName);
        intent.putExtra("isNewBox", "false");
        intent.putExtra("itemIndex", itemIndex);
        intent.putExtra("isVip", false);
        broadcastManager.sendBroadcast(intent);
        LoggerFactory.getTraceLogger().debug("PP_LifeServiceView",
                "sendUnfollowBroadcast: id : " + itemId + "_" + displayName);
    }

    static void highlightItemAnimation(LifeServiceView view, int position) {
        // getChildAt indexes the currently attached child views, not adapter positions, so
        // position must already be relative to the first visible row.
        View itemView = view.feedList.getChildAt(position);
        if (itemView == null) {
            LogCatUtil.error("PP_LifeServiceView", "higLightItemAnimation, CANNOT FIND HIGHLIGHT ITEM VIEW AT [ " + position);
            view.highlightIndex = -1;
        } else {
            // ArgbEvaluator is needed because the colours are packed ARGB ints; plain int
            // interpolation would pass through unrelated colours. The fade lasts 700 ms.
            ValueAnimator animator = ObjectAnimator.ofInt(itemView, "backgroundColor", -984833, -1);
            animator.setDuration(700L);
            animator.setEvaluator(new ArgbEvaluator());
            animator.start();
            view.highlightIndex = -1;
            // The follow-up runnable fires at 800 ms, just after the 700 ms fade ends.
            itemView.postDelayed(new ItemBackgroundRunnable2(view, itemView), 800L);
        }
    }

    /**
     * Requires a non-empty noticePositions; an empty list throws on either path.
     */
    static int findNextNoticePosition(LifeServiceView view) {
        LogCatUtil.debug("FollowFeedsView", "findNextNoticePosition");
        // A noticeIndex of -1 or the last index wraps around: the index goes to 0 and the first
        // notice is returned.
        if (view.noticeIndex != -1 && view.noticeIndex != view.noticePositions.size() - 1) {
            int firstVisiblePosition = view.feedList.getFirstVisiblePosition();
            // If the current notice has scrolled above the screen, the search restarts from the
            // top. Example: positions [3, 8, 15] with the first visible row at 10: 3 and 8 fail,
            // the loop stops at the last index and returns 15 without testing it.
            if (((Integer) view.noticePositions.get(view.noticeIndex)).intValue() < firstVisiblePosition) {
                // 当前提醒已滑出屏幕，从头找第一个可见的提醒
                view.noticeIndex = 0;
                do {
                    if (((Integer) view.noticePositions.get(view.noticeIndex)).intValue() >= firstVisiblePosition) {
                        return (Integer) view.noticePositions.get(view.noticeIndex);
                    }
                    view.noticeIndex++;
                } while (view.noticeIndex != view.noticePositions.size() - 1);
                return (Integer) view.noticePositions.get(view.noticeIndex);
            }
            // If the current notice is still on or below the screen, the next one is taken.
            // Example: [3, 8, 15], index 0, first visible row 2 gives index 1 and returns 8.
            view.noticeIndex++;
            return (Integer) view.noticePositions.get(view.noticeIndex);
        }
        view.noticeIndex = 0;
        return (Integer) view.noticePositions.get(0);
    }
	
	/**
     * 展示关注feeds列表
     */
	public final void showFollowFeedsList(List modelList, Map extraParam, Map  urlMap) {
		LogCatUtil.info("FollowFeedsView", "showFollowFeedsList");
		this.extraParams = extraParam;
		this.urlMap = urlMap;
		// Without an adapter nothing can be shown, so the empty state is used.
		if(adapter == null) {
			showEmptyView();
		}else if(modelList != null && modelList.size() > 0) {
			this.adapter.setData(modelList, extraParams, urlMap);
			
			if(feedList.getVisibility() != View.VISIBLE) {
				feedList.setVisibility(View.VISIBLE);
			}
			// Rows exist, so the ad box, the empty view and the layout's frequent list give way to
			// the list.
			feedsAdBox.setVisibility(View.GONE);
			noMsgView.setVisibility(View.GONE);		
			frequentlyFollowListView.setVisibility(View.GONE);		
			setNoticePositionIterator((Integer) extraParams.get("unreadNoticeTotal"));
			
			// Requests real-time data for the top window of rows once; later refreshes come
			// through requestRealTimeData.
			if(firstLoad){
				this.firstLoad = false;
				loadRealTimeData(0, adapter.items.size());
			}
		}else if(tmLifeEntryHolder.registered){
			this.adapter.setData(modelList, extraParams, urlMap);
	    	
			LogCatUtil.debug("PP_LifeServiceView", "tmLifeEntry view is show");
			
			// The other views are hidden only when the list was not already visible.
			if(feedList.getVisibility() != View.VISIBLE) {
				feedList.setVisibility(View.VISIBLE);
				noMsgView.setVisibility(View.GONE);	
				feedsAdBox.setVisibility(View.GONE);
				frequentlyFollowListView.setVisibility(View.GONE);

			}
			
			// The unread total is forced to 0 in this branch.
			setNoticePositionIterator(0);
		}else {
			// No rows and no entry leads to the empty state.
			showEmptyView();
		}
		
	}
	
 
	private void showEmptyView(){
		LogCatUtil.debug("FollowFeedsView", "showEmptyView");
		// Does nothing unless both the list and the empty view exist.
		if(feedList != null && noMsgView != null){
	    	feedList.setVisibility(View.GONE);
    		noMsgView.setVisibility(View.VISIBLE);
    		noMsgView.getImageView().setImageResource(com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds.data_empty);
    		noMsgView.setTips(getResources().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.layout_no_chat_stub_view_33_android_text));
    		// The empty state always hides the related-message button and its divider.
    		setRelatedMsgButton(false, 0);
    		if(feedsAdBox != null){
    			feedsAdBox.setVisibility(View.VISIBLE);
    			
    	        APAdvertisementView adView = (APAdvertisementView) feedsAdBox.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.advertisement);
    			// Reloads the banner each time the empty state is shown.
    			adView.updateSpaceCode("ALIPAY_LIFEAPP_TOPBANNER");
    			
    			// Falls back to a lookup inside the ad box when the layout field is null.
    			if(frequentlyFollowListView == null){
    				frequentlyFollowListView = (FrequentlyFollowList) feedsAdBox.findViewById(com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds.frequently_follow_list);
    			}
    			frequentlyFollowListView.setVisibility(View.VISIBLE);
    		}
    		
		}
	}
	
	/**
	 * 可见并且没有获取过消息列表的model需要获取实时数据
	 * @param startIndex
	 * @param totalItemCount
	 */
	private void loadRealTimeData(int startIndex, int totalItemCount){
		int endIndex;
    	// Window of at most 14 rows. Example: start 0, total 20 gives end 14 (rows 0 to 13); start
    	// 10, total 20 gives 23 > 20, so end 20.
    	if(startIndex + 13 <= totalItemCount){
    		endIndex = startIndex + 14;
    	}else{
    		endIndex = totalItemCount;
    	}
		
    	String defaultUrl = null;
		if(urlMap != null){
			defaultUrl = (String) urlMap.get("default");
		}
		
		//当加载了缓存，且全部展示使用native时，不需要调用实时列表
		if(TextUtils.isEmpty(defaultUrl) || defaultUrl.startsWith("native://")){
			LogCatUtil.debug("PP_LifeServiceView", "default use native view, do not request real time data.");
		}else{
	    	List showModelList = new ArrayList(endIndex - startIndex);
	    	for(int i = startIndex; i < endIndex; i ++){
	    		// Indices past adapter.items are skipped with an error log, so the window never
	    		// reads past the data.
	    		if(i >= adapter.items.size()){
	    			LogCatUtil.error("PP_LifeServiceView", "endIndex out of bound , index i = " +i);
	    			continue;
	    		}
	    		showModelList.add(adapter.items.get(i));
	    	}
	    	
	    	if(showModelList.size() == 0){
	    		LogCatUtil.debug("PP_LifeServiceView", "getRealTimeData showModelList.size() == 0, do not request real time data");
	    		return;
	    	}
	    	
	    	LogCatUtil.debug("PP_LifeServiceView", "startIndex = " + startIndex +"  endIndex = " +endIndex +"  totalItemCount = " +totalItemCount +" showModelList.size = " +showModelList.size());
	    	
	    	// The collected models are handed to the activity's presenter4 for the real-time
	    	// request.
	    	activity.presenter4.appendMessages(showModelList);
		}
    }
	
	/**
     * 设置相关消息按钮内容
     * @param needDisplay
     * @param unreadNoticeTotal
     */
    private void setRelatedMsgButton(boolean needDisplay, int unreadNoticeTotal) {
    	LogCatUtil.info("FollowFeedsView", "setRelatedMsgButton: " +needDisplay);
    	if (needDisplay) {
			// Set to -1 so that the first press starts from the first notice.
			noticeIndex = -1;
			if (relatedMsgButton.getVisibility() != View.VISIBLE) {
				// The button is not made visible here; a 500 ms delayed ShowListViewsRunnable is
				// posted, and only while the button is not visible.
				postDelayed(new ShowListViewsRunnable(this), 500);
			}
			relatedMsgButton.setOnClickListener(new RelatedMsgClickListener2(this));
			
			String unReadNoticeTotal;
			// Example: 120 shows "99+", while 7 shows "7".
			if (unreadNoticeTotal > 99) {
				unReadNoticeTotal = "99+";
			} else {
				unReadNoticeTotal = Integer.toString(unreadNoticeTotal);
			}

    		relatedMsgButton.setText(getContext().getString(com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds.life_service_unread_notice, unReadNoticeTotal));
    	} else {
    		
    		// The hide path also hides the divider and drops the click listener.
    		relatedMsgButton.setVisibility(View.GONE);
    		emptyDivider.setVisibility(View.GONE);
    		relatedMsgButton.setOnClickListener(null);
    	}
    }
    
    /**
     * 获取FollowModel列表中的含有新消息提醒的位置，点击相关消息按钮时调用
     */
    private void setNoticePositionIterator(int unreadNoticeTotal) {
    	LogCatUtil.debug("FollowFeedsView", "setNoticePositionIterator");
    	boolean hasNoticeToDisplay = false;
		
    	List modelList = adapter.items;
    	if (modelList != null) {
    		// Rebuilt from scratch on each call; if adapter.items is null, the previous positions
    		// are kept.
    		noticePositions = new ArrayList();
    		for (int i = 0; i < modelList.size(); i ++) {
    			FollowAccountShowModel model = (FollowAccountShowModel) modelList.get(i);
    			// A row counts when its template plus reply unread counts exceed 0.
    			if (model.unreadTempleCount + model.unreadReplyCount > 0) {
    				// Stored as list positions including the header count (item 0 with one header
    				// becomes 1), so they compare directly with getFirstVisiblePosition.
    				noticePositions.add(Integer.valueOf(i + feedList.getHeaderViewsCount()));
    				hasNoticeToDisplay = true;
    			}
    		}
    		
    		LogCatUtil.debug("PP_LifeServiceView", "setNoticePositionIterator: noticePosition = " +noticePositions.toString());
    	}
    	
    	// The button shows only when at least one row has a notice.
    	setRelatedMsgButton(hasNoticeToDisplay, unreadNoticeTotal);
    }
}
