/*
 * Shows a horizontal list of recommended people parsed from the card's "recommendUsers" JSON and
 * reports slide and click behavior to the behavior logger. bindData fills friends and the monitor
 * strings. refreshView checks contact permission, registers this view as the RecommendOptionUtils
 * listener, and either just redraws or, when dtLogMonitor has changed, reattaches the adapter and
 * resets reportedPosition so slide reporting starts over. Slide reports send the user IDs from
 * reportedPosition up to the last visible item, then advance reportedPosition so each range is
 * sent once. Static helpers take the view as a parameter to remove users, log clicks and open
 * profiles.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View.OnClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.utils.RecommendOptionUtils;
import com.alipay.mobile.socialcardwidget.businesscard.utils.RecommendOptionUtils.RecommendChangeListener;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocialFriendsRecommend extends BaseCardView implements RecommendChangeListener{
	private AUHorizontalListView listView;
	Drawable defaultIcon;
	List friends;
	RecommendFriendAdapter adapter;
	/**
	 * True only when moreDataType is exactly "addFriend".
	 */
	boolean showMore;
	MultimediaImageService imageService;
	SchemeService schemeService;
	private SocialSdkContactService contactService;
    int shownCount;
    /**
     * Zero means no scroll start was recorded; logSlideBehavior reads it for the duration and then
     * resets it to zero.
     */
    long scrollStartTime;
    private String lastDtLogKey;
    /**
     * Start index of the next slide report; everything before it has already been sent for the
     * current dtLogMonitor.
     */
    private int reportedPosition;
    String dtLogMonitor;
    String bizLogMonitor;
	/**
	 * Cached permission result, so forceRefreshView redraws only when the permission actually
	 * changes.
	 */
	boolean hasPermission = false;
    BaseCard cardData;
    
    OnClickListener itemClickListener = new ContactsClickListener(this);
	
	public SocialFriendsRecommend(Context context) {
		super(context);
		adapter = new RecommendFriendAdapter(this);
		defaultIcon = context.getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.contact_account_icon);
        MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
        imageService = (MultimediaImageService)microContext.findServiceByInterface(MultimediaImageService.class.getName());
        schemeService = (SchemeService)microContext.findServiceByInterface(SchemeService.class.getName());
        RecommendOptionUtils.getsInstance().initConfig();
	}
    
    /**
     * A negative top means use the last visible position; any other value is used as the index
     * directly. The result is clamped to count - 1, and nothing is sent unless it passes
     * reportedPosition. For example, with reportedPosition 0 and last 3, subList(0, 3) sends the
     * first three IDs and reportedPosition becomes 3.
     */
    final void logSlideBehavior(int top) {
        try {
            long duration = 0;
            if (scrollStartTime > 0) {
                duration = System.currentTimeMillis() - scrollStartTime;
            }
            scrollStartTime = 0;
            int last = top < 0 ? listView.getLastVisiblePosition() : top;
            // The clamp keeps subList inside the list; with an empty adapter, last becomes -1 and
            // the method returns at the next check.
            if (last >= adapter.getCount()) {
                last = adapter.getCount() - 1;
            }
            if (last <= reportedPosition) {
                return;
            }
            List uids = new ArrayList();
            
            // If bindData never ran, friends is null; the resulting exception is caught and
            // logged, and nothing is sent.
            for (FriendUser u : (List<FriendUser>) friends) {
                uids.add(u.userId);
            }
            List subList = uids.subList(reportedPosition, last);
            Behavor behavor = new Behavor();
            behavor.setAppID("20000166");
            behavor.setSeedID("MAINVIEW_CARD_ACTIVE_135");
            behavor.setUserCaseID("UC-MVC-2");
            behavor.setBehaviourPro("135");
            behavor.addExtParam("ACTION_CODE", "slide");
            SocialLogUtil.putBizLogMonitorValue(bizLogMonitor, behavor.getExtParams());
            behavor.addExtParam("CONTENT_TYPES", "friend");
            behavor.addExtParam("CONTENT_SOURCES", "friend");
            behavor.addExtParam("UID_LIST", StringUtils.join(subList.iterator(), "|"));
            behavor.addExtParam("TOTAL_UID_LIST", StringUtils.join(uids.iterator(), "|"));
            behavor.addExtParam("DURATION", String.valueOf(duration));
            behavor.addExtParam("DT_LOG_MONITOR", dtLogMonitor);
            LoggerFactory.getBehavorLogger().event(null, behavor);
            // This is only advanced after the event is logged, so a failure above leaves the same
            // range to be reported next time.
            reportedPosition = last;
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
    }

    // removes the user from the list and runs the follow-up work in the background
    static void removeRecommendUser(SocialFriendsRecommend recommend, int position, FriendUser user) {
        // The bounds check only protects the local removal; the background task is queued even
        // when the position is out of range.
        if (position < recommend.friends.size()) {
            recommend.friends.remove(position);
            recommend.adapter.notifyDataSetChanged();
        }
        BackgroundExecutor.execute(new DeleteRecommendTask(recommend, user));
    }

    final void ignoreFriend(int position, FriendUser user) {
        removeRecommendUser(this, position, user);
    }

    final void recordOption(String userId, String option) {
        logBehavior(this, userId, option);
    }

    /**
     * The option goes in param3. clickUserId is added only when non-empty, and the content IDs,
     * types and sources only once a card has been bound.
     */
    static void logBehavior(SocialFriendsRecommend recommend, String clickUserId, String param3) {
        Behavor behavor = new Behavor();
        behavor.setAppID("20000166");
        behavor.setSeedID("MAINVIEW_CARD_ACTIVE_135");
        behavor.setUserCaseID("UC-MVC-2");
        behavor.setBehaviourPro("135");
        behavor.setParam3(param3);
        behavor.addExtParam("ACTION_CODE", "click");
        if (!TextUtils.isEmpty(clickUserId)) {
            behavor.addExtParam("clickUserId", clickUserId);
        }
        if (recommend.cardData != null) {
            behavor.addExtParam("CONTENT_IDS", recommend.cardData.getContentIds());
            behavor.addExtParam("CONTENT_TYPES", recommend.cardData.getContentTypes());
            behavor.addExtParam("CONTENT_SOURCES", recommend.cardData.getContentSource());
        }
        behavor.addExtParam("DT_LOG_MONITOR", recommend.dtLogMonitor);
        SocialLogUtil.putBizLogMonitorValue(recommend.bizLogMonitor, behavor.getExtParams());
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    // opens the profile page of the given user
    static void openProfile(FriendUser user) {
        // A null user is only logged; no page is opened.
        if (user == null) {
            SocialLogger.error("cawd", "推荐好友card点击user为null!!!!");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("actionType", "profile");
            ContactAccount account = new ContactAccount();
            account.nickName = user.nickName;
            account.headImageUrl = user.headImg;
            account.userId = user.userId;
            account.account = user.alipayAccount;
            account.sourceDec = "by_potential_friend_homepage";
            bundle.putSerializable("key_aliaccount", account);
            // The profile app is started from the top running app's context, with the account in
            // the bundle under "key_aliaccount".
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                    .getMicroApplicationContext().findTopRunningApp().getMicroApplicationContext();
            microApplicationContext.startApp(null, "20000283", bundle);
        }
    }

    /**
     * Sets a static flag shared by all instances and always returns true.
     */
    static boolean onFirstSlide() {
        hasSlided = true;
        return true;
    }

    /**
     * Passing -1 makes logSlideBehavior report up to the last visible position.
     */
    static void onScrollStopped(SocialFriendsRecommend recommend) {
        recommend.logSlideBehavior(-1);
    }

	@Override
	protected void inflateLayout(Context context) {
		inflate(context, R.layout.card_recommend_friend, this);
		listView = (AUHorizontalListView) findViewById(R.id.recommend_list);
		listView.setSelector(R.drawable.transparent);
		listView.setOnScrollListener(new HorizontalScrollListener(this));
		defaultIcon = context.getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.contact_account_icon);
	}

	@Override
	protected void forceRefreshView() {
		long t = System.currentTimeMillis();
		boolean hasP = RecommendOptionUtils.getsInstance().hasPermission();
		// Redraws only when the permission differs from the cached value, then stores the new
		// value for the next comparison.
		if (hasP != hasPermission && adapter != null) {
			adapter.notifyDataSetChanged();
		}
		hasPermission = hasP;
		SocialLogger.info("cawd", "forceRefreshView 可能认识的人,检测手机通讯录权限" + hasPermission + "耗时"+ (System.currentTimeMillis() - t));
	}
	
	@Override
	public void refreshView() {
		long t = System.currentTimeMillis();
		hasPermission = RecommendOptionUtils.getsInstance().hasPermission();
		SocialLogger.info("cawd", "refreshView 可能认识的人,检测手机通讯录权限" + hasPermission + "耗时"+ (System.currentTimeMillis() - t));
		RecommendOptionUtils.getsInstance().setListener(this);
		// The same log key with an adapter already attached means the same data set, so a redraw
		// is enough.
		if (listView.getAdapter() != null && TextUtils.equals(dtLogMonitor, lastDtLogKey)) {
            adapter.notifyDataSetChanged();
        } else {
        	reportedPosition = 0;
            lastDtLogKey = dtLogMonitor;
            listView.setAdapter(adapter);
            // Reports the first entries at once: with five friends, last is 3 and IDs 0 to 2 are
            // sent; with two friends, last is clamped to 1 and only ID 0 is sent.
            logSlideBehavior(3);
        }
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void bindData(BaseCard card, BaseMenuRouter menuRouter, CardDataChangedListener changedListener, RelationProcessor processor) {
		JSONArray array;
		JSONObject jo, json = card.getTemplateDataJsonObj();
        
		friends = new ArrayList();
		try {
			array = json.optJSONArray("recommendUsers");
			// If "recommendUsers" is missing, array is null and the exception is caught, leaving
			// friends empty and showMore, the action, the monitors and cardData unchanged.
			for (int i = 0; i < array.length(); i++) {
				jo = array.getJSONObject(i);
				FriendUser f = new FriendUser();
				f.userId = jo.optString("userId");
				f.gender = jo.optString("gender");
				f.nickName = jo.optString("nickName");
				f.headImg = jo.optString("headImg");
				f.alipayAccount = jo.optString("alipayAccount");
				f.mutualFriendNum = jo.optInt("mutualFriendNum");
				f.realNameStatus = jo.optString("realNameStatus");
				f.relation = jo.optInt("relation");
				f.phoneName = jo.optString("phoneName");
				f.remark = jo.optString("remark");
				
				friends.add(f);
			}

			showMore = TextUtils.equals("addFriend", json.optString("moreDataType"));

			setWholeAction(json.optString("action"));
            
            dtLogMonitor = card.getTemplateDataJsonObj().optString("dtLogMonitor");
            bizLogMonitor = card.getTemplateDataJsonObj().optString("bizLogMonitor");
            // Assigned only after the whole parse succeeds, so logBehavior leaves out the content
            // fields for a card that failed to parse.
            this.cardData = card;
		} catch (Exception e) {
		    SocialLogger.error("cawd", e);
		}
	}
	
	/**
	 * Looked up on first use and cached; a null lookup result is retried on the next call.
	 */
	final SocialSdkContactService getContactService() {
        if (null == contactService) {
        	 contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        }
        return contactService;
    }

	/**
	 * Static, so one slide on any instance sets it for all of them.
	 */
	static boolean hasSlided = false;

    int scrollState;

    @Override
    public void onPersonStatusChanged(int relation, final String userId) {
    	// Every entry with a matching userId is updated before a single redraw.
    	for (FriendUser u : (List<FriendUser>) friends) {
			if (TextUtils.equals(userId, u.userId)) {
				u.relation = relation;
			}
		}
    	adapter.notifyDataSetChanged();
    }
}
