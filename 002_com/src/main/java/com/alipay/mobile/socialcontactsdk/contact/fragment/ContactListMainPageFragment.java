/*
 * Drives the contact list's main page: a cursor-backed friend list, with a header of entry rows
 * above it and a footer showing the friend total. Loading starts in loadData, which runs
 * ContactListLoader once. Each cursor result comes back through refreshListUi, which binds the
 * adapter the first time and swaps cursors after that. The new-friend entry is read from local
 * DAOs by getSingleFriendLoader, kept in entryData and drawn by refreshNewFriendEntry. The other
 * header rows come from the "contactListA" stage of AppManageService and are rebuilt by
 * showHeadView whenever update sees a change to the "socialContact" parent stage. onDestroy
 * detaches the adapter's cursor, hands it to an executor to close and stops observing the app
 * service.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.mobile.antui.iconfont.util.IconUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.openplatform.MemoryAppsChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.app.Stage;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendPerson;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.CursorMover;
import com.alipay.mobile.socialcontactsdk.contact.adapter.FriendSingleCursorAdapter;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Observes AppManageService so that stage changes reach update(); the observer is added in
 * initHeaderOrFooterView and removed in onDestroy. The list, title bar, image service and cursor
 * fields it uses (mListView, mTitleBar, mImageService, mFriendCursor, mStarCursor and others) are
 * inherited from SingleFriendSelectFragment.
 */
public class ContactListMainPageFragment extends SingleFriendSelectFragment implements Observer
{
    /**
     * Registered against the new_friend URI in registerContentObserver; it is built with this
     * fragment, so its change handling acts on this instance.
     */
    public DataContentObserver contentObserver = new FriendEntryObserver(this);
    private APLinearLayout headView;
    private APTextView newFriendTitleText;
    private APRelativeLayout newFriendLayout;
    private APLinearLayout newFriendIconLayout;
    private APImageView newFriendFirstIcon;
    private APLinearLayout newFriendDescLayout;
    private APTextView newFriendName;
    private APTextView newFriendDesc;
    private APTextView mayKnowPersonText;
    private APTextView totalCountText;
    /**
     * Header badge: hidden on the default row, numeric for new friends and a dot for
     * recommendations.
     */
    private BadgeView badgeView;
    private FriendSingleCursorAdapter adapter;
    private View footView;
    protected SingleChoiceContextMenu contextMenu;
    private App newFriendApp;
    /**
     * Lets the ContactListLoader run only on the first loadData call of this instance; later calls
     * go straight to super.loadData.
     */
    private boolean loadRequested;
    /**
     * Set after the first bind that is not driven by RPC, so the slow-load event in
     * bindCursorAdapter is sent at most once, even when that first bind was fast and sent nothing.
     */
    private boolean loadTimeReported;
    ContactListLoader dataLoader;
    /**
     * Last result of getSingleFriendLoader, written by loadNewFriendEntry and read again by
     * showHeadView when it redraws the entry; null selects the default "new friend" row.
     */
    HashMap entryData;
    /**
     * True only while the new-friend entry shows recommendations; the other branches of
     * refreshNewFriendEntry reset it to false.
     */
    boolean showingRecommend = false;
    /**
     * Fetched from the micro application context in initHeaderOrFooterView and used for stage
     * lookups, stage refreshes and observer registration.
     */
    AppManageService appManageService;

    /**
     * 若有新朋友，则返回新朋友头像、昵称
     */
    static HashMap getSingleFriendLoader() {
        // Returns one of two map shapes, which refreshNewFriendEntry tells apart by key. A numeric
        // red point gives "friends" (the entry friend list) plus "entryDesc" (the session's last
        // memo); a dot red point gives "recommend", with up to 3 of the latest unread
        // recommendations. The result is null when a DAO is missing from the cache, when there is
        // no session or its unread count is 0 or less, when the chosen list is null or empty, or
        // when the style matches neither constant.
        final RecommendationFriendDaoOp daoOp = UserIndependentCache
            .getCacheObj(RecommendationFriendDaoOp.class);
        if (daoOp == null) {
            return null;
        }

        final RecentSession session = daoOp.queryRecentSessionForNewPoint();
        if (session == null || session.unread <= 0) {
            // 没有新朋友，保持不变
            return null;
        } else if (TextUtils.equals(session.redPointStyle, BadgeView.STYLE_NUM)) {
            final List<RecommendationFriend> friends = daoOp.queryFriendEntryInfo();
            if (friends == null || friends.isEmpty()) {
                return null;
            }
            final HashMap data = new HashMap();
            data.put("entryDesc", session.lastBizMemo);
            data.put("friends", friends);
            return data;
        } else if (TextUtils.equals(session.redPointStyle, BadgeView.STYLE_POINT)) {
            final RecommendPersonDaoOp dao = UserIndependentCache
                .getCacheObj(RecommendPersonDaoOp.class);
            if (dao == null) {
                return null;
            }
            final List<RecommendPerson> persons = dao.queryLatestUnReadRecommends(3);
            if (persons == null || persons.isEmpty()) {
                return null;
            }

            final HashMap data = new HashMap();
            data.put("recommend", persons);
            return data;
        }
        return null;
    }

    /**
     * Maps friends to headImageUrl and recommendations to headImage, keeping list order; elements
     * of any other type are skipped, so the result can be shorter than the input. Null or empty
     * input gives null, but both callers pass lists that the loader has already checked to be
     * non-empty.
     */
    private static List<String> extractHeadImageUrls(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        final List<String> urls = new ArrayList<String>(list.size());
        for (final Object e : list) {
            if (e instanceof RecommendationFriend) {
                urls.add(((RecommendationFriend) e).headImageUrl);
            } else if (e instanceof RecommendPerson) {
                urls.add(((RecommendPerson) e).headImage);
            }
        }
        return urls;
    }

    /**
     * 添加一个头部"新的朋友"
     * @param isNewFriend
     *            : ture-为"新朋友"；false-"朋友推荐"
     * @param count
     *            新朋友信息条数
     * @param imageUrls
     *            头像地址列表
     */
    private void showNewFriendHeadIcons(final boolean isNewFriend, final int count,
            final List<String> imageUrls, final String title, final String content) {
        // Bails out once the activity is gone or finishing or the fragment is detached, since the
        // views and resources used below need a live host.
        Activity activity = getActivity();
        if (null == activity || activity.isFinishing() || isDetached()){
            return;
        }

        // One placeholder drawable serves every avatar loaded below, the first icon and the
        // dynamic ones alike.
        final Drawable drawable = getResources().getDrawable(
            com.alipay.mobile.socialcommonsdk.R.drawable.contact_account_icon);
        // For new friends the badge count is the full unread total, not the number of URLs: with 8
        // friends the badge reads 8 while refreshNewFriendEntry passes only 5 URLs.
        // Recommendations get a plain dot, given a count of 1.
        badgeView.setVisibility(View.VISIBLE);
        badgeView.setStyleAndMsgCount(isNewFriend ? BadgeStyle.NUM : BadgeStyle.POINT,
                isNewFriend ? count : 1);
        newFriendTitleText.setVisibility(View.VISIBLE);
        // 设置第一个头像并加载
        mImageService.loadImage(imageUrls.get(0), newFriendFirstIcon, drawable, MultiCleanTag.ID_ICON);

        // Index 0 always goes into newFriendFirstIcon, so imageUrls must be non-empty; in the
        // single case, null or empty content hides the description line rather than showing blank
        // text.
        if (imageUrls.size() == 1) {
            // 只有一个，显示标题和文案
            newFriendIconLayout.setVisibility(View.GONE);
            newFriendDescLayout.setVisibility(View.VISIBLE);
            newFriendName.setText(title);
            if (!TextUtils.isEmpty(content)) {
                newFriendDesc.setText(content);
                newFriendDesc.setVisibility(View.VISIBLE);
            } else {
                newFriendDesc.setVisibility(View.GONE);
            }

            // 新朋友
            mayKnowPersonText.setVisibility(View.GONE);
        } else {
            // 有多个，只显示头像列表
            newFriendDescLayout.setVisibility(View.GONE);
            // The "may know" caption is only turned on for recommendations; for new friends this
            // branch leaves its visibility as it was.
            if(!isNewFriend){
                mayKnowPersonText.setVisibility(View.VISIBLE);
                mayKnowPersonText.setText(getResources().getString(
                    R.string.mayknow_person_desc));
            }
            newFriendIconLayout.setVisibility(View.VISIBLE);
            // Cleared first because this method runs again on every refresh; without it, avatars
            // from earlier calls would pile up in the strip.
            newFriendIconLayout.removeAllViews();
            // 头像大小
            final int iconSize = getResources().getDimensionPixelSize(R.dimen.dimen_108px_xxhdpi);
            // 列表项间距
            final int iconMargin = getResources().getDimensionPixelSize(R.dimen.dimen_30px_xxhdpi);
            // 至此，至少有2个数据
            final int infoSize = imageUrls.size();
            // 从1开始循环，不带第一个头像
            for (int i = 1; i < infoSize; i++) {
                final ImageView iconView = new ImageView(activity);
                final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
                // Every avatar but the last gets a right margin, so spacing falls only between
                // icons. With 3 URLs, index 0 is the fixed first icon, index 1 is added with the
                // margin and index 2 without it.
                if (i != infoSize - 1) {
                    // 添加margin
                    params.rightMargin = iconMargin;
                }
                iconView.setLayoutParams(params);
                mImageService.loadImage(imageUrls.get(i), iconView, drawable, MultiCleanTag.ID_ICON);
                // 添加入UI
                newFriendIconLayout.addView(iconView);
            }
        }
    }

    /**
     * Hands the cursor to the urgent executor through CursorCloseTask instead of closing it
     * inline; a null cursor is ignored.
     */
    @Override
    protected void closeCursor(Cursor cursor) {
        if (null != cursor) {
            final Runnable runnable = new CursorCloseTask(this, cursor);
            ThreadExecutorUtil.acquireUrgentExecutor().execute(runnable);
        }
    }

    /*
     * ================================================================================ LIFE CIRCLE
     * =
     * ================================================================================
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Opens the main-link phase that bindCursorAdapter ends and commits after the first bind
        // not driven by RPC.
        super.onCreate(savedInstanceState);

        // init.
        MainLinkRecorder.getInstance().initLinkRecord("LINK_SOCIAL_FRIEND");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_SOCIAL_FRIEND",
            "PHASE_SOCIAL_FRIEND");
    }

    @Override
    public void onDestroy() {
        Cursor cursor = null;
        super.onDestroy();
        // The adapter gives up its cursor through swapCursor(null) before that cursor is closed,
        // so the list never keeps a closed cursor. If the swap throws, cursor stays null and
        // nothing is closed here.
        if (adapter != null) {
            final FriendSingleCursorAdapter cursorAdapter = adapter;
            try {
				// An empty-list event is logged only when the page lived over 2000 ms, no search
				// was active and the adapter held no rows. Any failure here is logged and does not
				// stop the cleanup below.
				if((System.currentTimeMillis() - mStartTime) > 2000 && !mIsSearching && cursorAdapter!= null && cursorAdapter.getCount()==0){
					Behavor mBehavor = new Behavor();
	                mBehavor.setBehaviourPro("SocialChat");
	                mBehavor.setUserCaseID("SO-RM-201706091030");
	                mBehavor.setSeedID("fiendComponentsNoData");
	                mBehavor.setParam1("single");
	                mBehavor.setParam2("friend");
	                LoggerFactory.getBehavorLogger().event(null,mBehavor);
	            }
            }catch (Exception e) {
            	SocialLogger.error("cm", e);
			}
            
            try {
                /**
                 * 将adapter.cursor置空
                 */
                cursor = cursorAdapter.swapCursor(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
            }
        }

        closeCursor(cursor);//关闭cursor
        // stop.
        if (appManageService != null) {
            // Pairs with addObserver in initHeaderOrFooterView, so the service stops calling
            // update on a destroyed fragment.
            appManageService.removeObserver(this);
        }
    }

    /*
     * ================================================================================ UI
     * =
     * ================================================================================
     */
    @Override
    protected void initHeaderOrFooterView()
    {
        // Header and footer are attached here, so they are already in place when bindCursorAdapter
        // later calls setAdapter.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        //头部视图
        headView = (APLinearLayout)inflater.inflate(R.layout.contact_list_main_page_head, null);
        mListView.addHeaderView(headView);
        newFriendTitleText = (APTextView)headView.findViewById(R.id.new_friend_title_text);
        newFriendName = (APTextView)headView.findViewById(R.id.new_friend_name);
        newFriendDesc = (APTextView)headView.findViewById(R.id.new_friend_desc);
        newFriendIconLayout = (APLinearLayout) headView
            .findViewById(R.id.new_friend_icon_layout);
        newFriendDescLayout = (APLinearLayout) headView
            .findViewById(R.id.new_friend_desc_layout);
        newFriendFirstIcon = (APImageView) headView
            .findViewById(R.id.new_friend_first_icon);
        badgeView= (BadgeView) headView.findViewById(R.id.mayknow_person_redpoint);
        mayKnowPersonText = (APTextView)headView.findViewById(R.id.mayknow_person_text);
        newFriendLayout = (APRelativeLayout) headView.findViewById(R.id.new_friend);
        // newFriendTitleText and newFriendLayout are kept as fields because showHeadView clears
        // headView and re-adds these two views each time.
        newFriendLayout.setOnClickListener(new NewFriendsClickListener(this));

        
        //尾部视图
        footView = inflater.inflate(R.layout.contact_list_main_page_foot, null);
        // Filled by every refreshListUi call.
        totalCountText = (APTextView)footView.findViewById(R.id.tv_total_count);
        mListView.addFooterView(footView);
        
        mSearchBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mLetters.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        
        mTitleBar.setSwitchContainerVisiable(true);
        //加号
        StateListDrawable rightDrawable = IconUtils.getTitleIcon_Blue(mActivity,
            com.alipay.mobile.antui.R.string.iconfont_add_user);
        mTitleBar.setRightButtonIcon(rightDrawable);
        mTitleBar.getContainerRightButton().setContentDescription(getString(R.string.desc_new_friend));
        mTitleBar.setRightButtonListener(new MainPageClickListener(this));
        //搜索
        StateListDrawable leftDrawable = IconUtils.getTitleIcon_Blue(mActivity,
            com.alipay.mobile.antui.R.string.iconfont_search);
        mTitleBar.setLeftButtonIcon(leftDrawable);
        mTitleBar.getLeftButton().setContentDescription(getString(R.string.desc_search));
        mTitleBar.setLeftButtonListener(new FriendClickListener(this));
        
        mTitleBar.setTitleText(getString(R.string.title_contact));
        mSearchBar.setVisibility(View.GONE);
        
        mListView.setOnItemLongClickListener(new ContactLongClickListener(this));
        
        appManageService = (AppManageService) AlipayApplication.getInstance().getMicroApplicationContext()
		                .getExtServiceByInterface(AppManageService.class.getName());
        appManageService.addObserver(this);
    }

    @Override
    public void loadData() {

        if (!loadRequested) {
            loadRequested = true;
            if (dataLoader == null) {
                dataLoader = new ContactListLoader(this);
            }
            // The executor is set before process is called, so the loader has it when it starts;
            // on repeat calls the existing loader instance is reused.
            dataLoader.setExecuter(getUrgentExecutor());
            dataLoader.process();
        }
        super.loadData();
    }

    /*
     * ================================================================================ HANDLE
     * RESULT =
     * ================================================================================
     */
    @Override
    protected void refreshListUi(Cursor cursor, boolean isRefresh)
    {
        printTestTimeCost("contact begin refresh");
        mIsSearching = false;
        // With no rows, the total shows 0 (无好友时总数显示0); otherwise the total comes from
        // mFriendCursor, not from the cursor passed in.
        boolean empty = cursor == null || cursor.getCount() == 0;
        totalCountText.setText(String.format(mActivity.getString(R.string.total_friends), empty ? 0 : mFriendCursor.getCount()));
        // The adapter is created only once; later results swap the new cursor in. In both cases
        // mStarCursor's row count is passed as the offset.
        if(adapter == null)
            bindCursorAdapter(cursor, mStarCursor.getCount());
        else
        {
            Cursor mergeCursor = adapter.swapCursorWithSearching(cursor, mStarCursor.getCount(),mIsSearching);
            
            // The cursor handed back by the swap is closed at once unless it is null or the
            // fragment's own mMergeCursor, so a replaced cursor is not left open.
            if(mMergeCursor != mergeCursor && mergeCursor != null)
            {
                CursorMover.closeCursor(mergeCursor);
            }
        }
        printTestTimeCost("contact after refresh");
    }
    /**
     * Does nothing when mListView is null, leaving adapter null so the next refreshListUi call
     * tries to bind again.
     */
    private void bindCursorAdapter(Cursor mergeCursor, int offset)
    {
        if (mListView != null)
        {
            adapter = new FriendSingleCursorAdapter(mActivity, mImageService, mergeCursor, offset);
            /**
             * 显示用户等级
             */
            adapter.setShowUserGrade();
            mListView.setAdapter(adapter);
            mImageService.optimizeView(mListView, null);
            adapter.notifyDataSetChanged();

            // Reporting happens only for a bind not driven by RPC, and it ends the phase started
            // in onCreate. The timing event fires when more than 1000 ms passed since mStartTime:
            // at 1500 ms it is sent, at 800 ms nothing is sent, but loadTimeReported still turns
            // true.
            if(!mHadLoadByRpc) {
            	// 应用加载主链上报
                MainLinkRecorder.getInstance().endLinkRecordPhase(
                "LINK_SOCIAL_FRIEND", "PHASE_SOCIAL_FRIEND");
                MainLinkRecorder.getInstance().commitLinkRecord("LINK_SOCIAL_FRIEND");

                //联系人列表监控埋点
                long spendTime = System.currentTimeMillis() - mStartTime;
            	if(!loadTimeReported && spendTime > 1000){
                    Behavor mBehavor = new Behavor();
                    mBehavor.setBehaviourPro("SocialChat");
                    mBehavor.setUserCaseID("SO-EX-201607270002");
                    mBehavor.setSeedID("contactMainPageInit");
                    mBehavor.setParam1(String.valueOf(spendTime));//param1为通讯录列表加载时间
                    LoggerFactory.getBehavorLogger().event(null,mBehavor);
            	}
            	loadTimeReported = true;
            }
        }
    }

    /*
     * ================================================================================ BUSINESS
     * =
     * ================================================================================
     */

    @Override
    protected void selectItem(ContactAccount contactAccount)
    {
        // The passed account is tagged with a source before it is serialized into the bundle, so
        // the caller's object changes too. The profile page is opened through
        // SocialSdkContactService with a flag marking this page as the origin.
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
            .getInstance().getMicroApplicationContext()
            .findServiceByInterface(SocialSdkContactService.class.getName());
        Bundle bundle = new Bundle();
        contactAccount.sourceDec="by_contactlist";
        bundle.putSerializable("key_aliaccount", contactAccount);
        bundle.putBoolean("from_contact_main_page", true);
        contactService.openPersonalProfilePage(bundle);
        LogAgentUtil.UC_FAL_160314_C06(); // 埋点
    }
	
	protected void refreshNewFriendEntry(HashMap data) {
		// Redraws the new-friend row from a map built by getSingleFriendLoader, with the map's
		// keys choosing the mode. The same live-activity guard as showNewFriendHeadIcons runs
		// first.
		Activity activity = getActivity();
		if (null == activity || activity.isFinishing() || isDetached()){
			return;
		}
		SocialLogger.info("SocialSdk_contact", "refreshNewFriendEntry");
		// Null data restores the default row. Title, avatar strip, description, badge and caption
		// are hidden; the name and icon come from newFriendApp when showHeadView has found it,
		// else from string and drawable resources.
		if (data == null) {
			// 在App列表里加一个"新的朋友"
            newFriendTitleText.setVisibility(View.GONE);
            newFriendIconLayout.setVisibility(View.GONE);
            newFriendDescLayout.setVisibility(View.VISIBLE);
            newFriendDesc.setVisibility(View.GONE);
            badgeView.setVisibility(View.GONE);
            mayKnowPersonText.setVisibility(View.GONE);
			
			showingRecommend = false;
			
			Drawable drawable = getResources().getDrawable(R.drawable.newfriend_icon);
			
            // 在App列表里加一个"新的朋友"
            if (null != newFriendApp) {
                newFriendName.setText(newFriendApp.getName("contactListA"));
                mImageService.loadImage(newFriendApp.getIconUrl("contactListA"), newFriendFirstIcon, drawable,
                    MultiCleanTag.ID_ICON);
            } else {
                newFriendName.setText(getString(R.string.new_friend));
                newFriendFirstIcon.setImageDrawable(drawable);
            }
		} else {
			if (data.containsKey("friends")) {
				// 新的朋友信息
				showingRecommend = false;
				final List<RecommendationFriend> friends = (List) data.get("friends");
				// The title is the first friend's display name, and the badge count is the full
				// list size.
				final String friendName = friends.get(0).getDisplayName();
				final String desc = (String) data.get("entryDesc");
				final int unread = friends.size();
				List<String> imageUrls = extractHeadImageUrls(friends);
				final int maxShowingSize = 5;
				// Only the first 5 URLs are drawn: with 7 friends, subList(0, 5) keeps 5 avatars
				// while the badge still reads 7. subList returns a view backed by the extracted
				// list.
				if (unread > maxShowingSize) {
				    imageUrls = imageUrls.subList(0, maxShowingSize);
				}

				showNewFriendHeadIcons(true, unread, imageUrls, friendName, desc);
			} else if (data.containsKey("recommend")) {
				// 推荐信息，显示新朋友
				final List<RecommendPerson> recommendPersons = (List) data.get("recommend");
				//是否正在推荐
				showingRecommend = true;
				// Recommendations use a fixed title and a content line of a prefix plus the first
				// person's display name. The list size, at most 3 from the loader, only picks the
				// single or multi-avatar layout, since the badge is a dot.
				final String title = getResources().getString(R.string.friend_recommend);
				final String content = getResources().getString(R.string.msg_box_recommend_title)
						+ "：" + recommendPersons.get(0).getDisplayName();
				showNewFriendHeadIcons(false, recommendPersons.size(), extractHeadImageUrls(recommendPersons), title,
						content);
				// An exposure event is logged each time the recommendation entry is drawn, with
				// msgNum fixed at -1.
				HashMap<String, String> spmParam = new HashMap<String, String>();
				spmParam.put("msgNum", "-1");
				SpmLogger.spmWithAction("a21.b379.c6430.d11057", null, null, null, spmParam, "exposure");
			}
		}
	}
	
	@Override
	protected void registerContentObserver()
    {
        // Registers only when no notification service is cached yet, so repeated calls add no
        // duplicate observers. The account URI feeds the inherited mDataObserver and the
        // new_friend URI feeds contentObserver.
        if(mNotificationService == null)
        {
            mNotificationService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());

            if(mNotificationService != null)
            {
                mNotificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_135"), true, mDataObserver);
                mNotificationService.registerContentObserver(Uri.parse("content://contactsdb/new_friend"), true,
                    contentObserver);
            }
        }
    }
	
	@Override
	protected void unRegisterContentObserver()
    {
        if(mNotificationService != null)
        {
            // Removes the two observers added in registerContentObserver.
            mNotificationService.unregisterContentObserver(mDataObserver);
            mNotificationService.unregisterContentObserver(contentObserver);
        }
    }

	@Override
	public void update(Observable observable, Object o) {
	    // Ignores every notification except a MemoryAppsChangeNotify for the "socialContact"
	    // parent stage. It then rereads the local "contactListA" stage and rebuilds the header, or
	    // reports a business error when the stage is missing or has no apps.
	    if (null != o && o instanceof MemoryAppsChangeNotify && TextUtils.equals(((MemoryAppsChangeNotify)o).getParentStageCode(), "socialContact")) {
            LoggerFactory.getTraceLogger().info("SocialSdk_contact", "社交通讯录展台变化");
	        
	        final Stage stage = appManageService.getStageFromLocal("contactListA");
	        if (null != stage && null != stage.getApps() && !stage.getApps().isEmpty()) {
	            showHeadView(stage.getApps());
	        } else {
	            ErrorReporter.mtBizReport("BIZ_ssdk", "100024", null, null);
	        }
	    }
	}

    protected void showHeadView(List<App> apps) {
        //每次加载前清除原有的view
        headView.removeAllViews();
        headView.addView(newFriendTitleText);
        headView.addView(newFriendLayout);
        // 加载默认的“新的朋友”
        refreshNewFriendEntry(entryData);
        //加载开放平台的应用
        LoggerFactory.getTraceLogger().info("SocialSdk_contact", "社交通讯录展台返回应用数："+apps.size());
        // newFriendApp is only assigned in the loop below, so the refreshNewFriendEntry call above
        // sees the value from an earlier pass, which is null on the first call.
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        App app;
        Drawable drawable;
        View item;
        APTextView name;
        APImageView icon;
        APImageView lineView;
        for (int i = 0; i < apps.size(); i++) {
        	app = apps.get(i);
        	//appId为20000820的应用为新的朋友的应用
        	if (TextUtils.equals(app.getAppId(), "20000820")) {
        	    // That app gets no row of its own; it is only remembered so the default new-friend
        	    // row can use its name and icon.
        	    newFriendApp = app;
        		continue;
        	}
        	// Each app's local stage drawable serves as the placeholder while its icon URL loads.
        	drawable = app.getLocalDrawableByStage("socialContact", null);
        	
        	lineView = (APImageView) inflater.inflate(R.layout.contact_list_main_page_head_line, null);
        	item = inflater.inflate(R.layout.contact_list_main_page_head_item, null);
        	// The App is stored as the view tag because onAppItemClick reads it back through
        	// getTag, so every clickable item must carry one.
        	item.setTag(app);
        	headView.addView(lineView);
        	headView.addView(item);
        	name = (APTextView) item.findViewById(R.id.tv_name);
        	icon = (APImageView) item.findViewById(R.id.iv_group);
        	name.setText(app.getName("contactListA"));
        	mImageService.loadImage(app.getIconUrl("contactListA"), icon, drawable, MultiCleanTag.ID_ICON);
        	
        	item.setOnClickListener(new ViewClickListener(this,item));
        }
        // ContactBackgroundTask is queued only while the fragment still has a live activity.
        if (null != getActivity() && !getActivity().isFinishing() && !isDetached()) {
            getUrgentExecutor().execute(new ContactBackgroundTask(this));
        }
    }

    // 查询新朋友入口数据，并在UI线程刷新
    void loadNewFriendEntry() {
        // Runs the DAO queries on the calling thread and stores the result in entryData before
        // posting NewFriendEntryRefreshTask. If the activity is gone, the data is still stored but
        // nothing is posted.
        entryData = getSingleFriendLoader();
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            getActivity().runOnUiThread(new NewFriendEntryRefreshTask(this));
        }
    }

    // 点击展台应用
    void onAppItemClick(View view) {
        // Three app ids get fixed handling. One switches to the group page through mOpCallback
        // when it is set, and two start apps by id, one of them with a follow-list bundle. Every
        // other app opens its stage scheme URI through SchemeService, or falls back to
        // authAndLaunch when the URI is empty; one more id only adds a log call before that
        // generic path.
        App app = (App) view.getTag();
        String appId = app.getAppId();
        if (TextUtils.equals(appId, "20000951")) {
            if (mOpCallback != null) {
                mOpCallback.switchFragment("GroupMainPage", null, true);
            }
            LogAgentUtil.UC_FAL_160314_C03();
        } else if (TextUtils.equals(appId, "20000205")) {
            LogAgentUtil.UC_FAL_160314_C04();
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("", "20000205", new Bundle());
        } else if (TextUtils.equals(appId, "20000101")) {
            Bundle bundle = new Bundle();
            bundle.putString("sourceId", "friend");
            bundle.putString("target", "followList");
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000101", bundle);
            LogAgentUtil.UC_CPP_16981_C01();
        } else {
            if (TextUtils.equals(appId, "20000952")) {
                LogAgentUtil.UC_CPP_16981_C04();
            }
            String schemeUri = app.getSchemeUri("contactListA");
            if (!TextUtils.isEmpty(schemeUri)) {
                ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(schemeUri));
            } else {
                app.authAndLaunch(new Bundle());
            }
        }
    }

    void updateParentStages() {
        // Asks the service to refresh the "socialContact" parent stage, whose change notifications
        // update() handles. It is skipped while the service has not been fetched.
        if (appManageService != null) {
            appManageService.updateParentStages(new String[]{"socialContact"});
        }
    }

    // 获取本地展台的应用列表
    List getContactListStageApps() {
        // Returns the apps of the local "contactListA" stage. When the stage is missing or empty
        // it returns null, after reporting the same business error as update.
        List apps = null;
        Stage stage = appManageService.getStageFromLocal("contactListA");
        if (stage != null && stage.getApps() != null && !stage.getApps().isEmpty()) {
            apps = stage.getApps();
        } else {
            ErrorReporter.mtBizReport("BIZ_ssdk", "100024", null, null);
        }
        return apps;
    }

    // 打开帮助页
    public static void goHelpPage() {
        // Static and independent of fragment state: it starts the help app with a fixed bundle of
        // flags and a page URL. Only AppLoadException is caught and logged, so other runtime
        // exceptions still propagate.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("so", "NO");
            bundle.putString("pd", "NO");
            bundle.putString("bc", "15790326");
            bundle.putString("url", "https://support.example/socialprod/customIssue.htm");
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance()
                    .getMicroApplicationContext();
            microApplicationContext.startApp(null, "20000067", bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
        }
    }
}
