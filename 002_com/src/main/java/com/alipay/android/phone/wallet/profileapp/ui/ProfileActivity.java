/*
 * Renders one user's profile page, for the viewer's own account or for another user, as a list
 * whose header views stack the name and icon block, the action menus, the social details, the
 * remark details, external cards and publish headers above the card feed. onCreate starts a
 * background HandlerThread, takes an urgent executor and limits how many profile pages stay open.
 * initData checks the intent and the contact SDK, resolves the services, reads config switches,
 * builds the views and registers content observers that reload parts of the page when database
 * rows change. It then posts handler messages that run on the background looper. Work such as
 * loadAccountData and loadRequestData fills shared public fields, and refreshUi then runs renderUi
 * on the main thread. ProfilePageBinder, ProfileListController and the many listener and runnable
 * classes read and write these public fields directly, so field names and null states form part of
 * the contract between them.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wallet.profileapp.ProfileAppColor;
import com.alipay.android.phone.wallet.profileapp.ProfileAppDrawable;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.actions.AvatarPhotoListener;
import com.alipay.android.phone.wallet.profileapp.actions.NoOpPhotoBrowseListener;
import com.alipay.android.phone.wallet.profileapp.actions.ProfileListController;
import com.alipay.android.phone.wallet.profileapp.actions.ProfilePageBinder;
import com.alipay.android.phone.wallet.profileapp.actions.ShareResultHandler;
import com.alipay.android.phone.wallet.profileapp.adapter.CardListAdapter;
import com.alipay.android.phone.wallet.profileapp.model.ProfileMenuModel;
import com.alipay.android.phone.wallet.profileapp.profilecardview.ProfileCardViewFactory;
import com.alipay.android.phone.wallet.profileapp.support.DefaultImageCache;
import com.alipay.android.phone.wallet.profileapp.support.ProfileConfig;
import com.alipay.android.phone.wallet.profileapp.support.ProfileConfigHolder;
import com.alipay.android.phone.wallet.profileapp.support.ProfileInfoHelper;
import com.alipay.android.phone.wallet.profileapp.support.ProfileNavigator;
import com.alipay.android.phone.wallet.profileapp.support.ProfileTrackLogger;
import com.alipay.mobile.antui.R.color;
import com.alipay.mobile.antui.R.string;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.base.scene.UserSceneService;
import com.alipay.mobile.base.scene.UserSceneService.ThrottleInterceptor;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.service.PhotoMenu;
import com.alipay.mobile.beehive.service.PhotoService;
import com.alipay.mobile.beehive.template.model.MessagePopItem;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.beehive.template.view.HeaderStretchRefreshListView.RefreshListener;
import com.alipay.mobile.beehive.template.view.MessagePopMenu;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.personalbase.util.SpmLogger;
import com.alipay.mobile.personalbase.util.ThreadExecutorUtil;
import com.alipay.mobile.personalbase.view.ProfileBaseCardView;
import com.alipay.mobile.personalbase.view.SimpleRoundImageView;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.security.photo.SelectAndEditPhotoService;
import com.alipay.mobile.socialcardwidget.base.model.PersonalCardData;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.CardWidgetService;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.api.view.PubFailHeaderView;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.ContactDataRelationDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.MobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UidLidMappingDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.UserLabelDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.DataRelation;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.alipay.mobile.socialcontactsdk.contact.data.ContactExtInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;
import com.alipay.mobile.socialcontactsdk.contact.model.ExtSocialInfoModel;
import com.alipay.mobile.socialcontactsdk.contact.util.ChatSessionUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.GlobalSearchUtil;
import com.alipay.mobile.socialcontactsdk.contact.util.MyAccountInfoUtil;
import com.alipay.mobile.ui.R.drawable;
import com.alipay.mobilerelation.biz.shared.req.HandleRelationReq;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.biz.shared.rpc.AlipaySocilaInfoService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.rpc.MobileRelationManagePBService;
import com.alipay.mobilerelation.rpc.ScocialInfoManageRpc;
import com.alipay.mobilerelation.rpc.ScocialInfoQueryRpc;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.BaseInfo;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.ProfileResult;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.Request;
import com.alipay.mobilerelation.rpc.protobuf.setextswitchmessage.SetRequest;
import com.alipay.mobilerelation.rpc.protobuf.setextswitchmessage.SetResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.app.Activity;

/**
 * Activity for a single profile that also serves as the click listener for its header views, as
 * the pull-to-refresh listener of the list and as a throttle interceptor registered with
 * UserSceneService while it is in the foreground.
 */
public class ProfileActivity extends SocialBaseActivity implements OnClickListener, ThrottleInterceptor,
        RefreshListener {

    /**
     * Log tag prefix for the page; logElapsed appends "_cost" to it so timing lines can be
     * filtered apart from the other logs.
     */
    public final static String TAG = "pfap_";
    public final static String TAG_SCM = "pfap_SCM";

    /**
     * Menu type value that updateFriendButton compares with ProfileMenuModel.menuType to find the
     * add-friend entry among the first two menus.
     */
    private static final int TAG_ADDFRIEND = 3;

    ScocialInfoQueryRpc socialInfoQueryRpc;
    private CardWidgetService cardWidgetService;

    CardListAdapter cardAdapter;
    public FloridListView listView;
    public AUTitleBar titleBar;
    public AUNetErrorView netErrorView;

    /**
     * Handler bound to cardThread's looper, created in initData once the views exist; until then
     * sendUiMessage silently drops messages.
     */
    private DataLoadHandler uiHandler;
    /**
     * Background thread started in onCreate, before initData needs its looper, and quit in
     * onDestroy.
     */
    public HandlerThread cardThread;

    public String phoneNo;
    public boolean hideRealName;
    public String userLabels;

    public String sceneName;
    public String userSceneName;
    public String mySceneName;
    public String sceneDesc;

    public APImageView iconImage;
    public APImageView bgImage;

    public ContactAccount account;
    public ContactAccount currentAccount;
    private AlipayRelationManageService relationManageService;
    public AlipaySocilaInfoService socialInfoService;
    public ScocialInfoManageRpc socialInfoManageRpc;
    private MobileRelationManagePBService relationPbService;
    private DataSetNotificationService dataSetService;
    public SocialSdkTimelinePublishService timelinePublishService;
    public SocialSdkContactService contactService;
    public MultimediaImageService imageService;
    ProfilePageBinder profileController;

    /**
     * Holds the two menu text views in display order; updateFriendButton indexes it in parallel
     * with the first two entries of the built menu list, so index 0 is menuItem1 and index 1 is
     * menuItem2.
     */
    public List<APTextView> menuItems = new ArrayList<>(2);
    public APTextView blackWarningText;
    public APImageView userGradeImage;
    public APTextView nameText;
    public APImageView genderImage;
    public APTextView signatureText;

    public APLinearLayout socialInfoLayout;

    public APTextView showMoreText;

    public View dividerDesc;
    public View dividerPhone;
    public View dividerLabel;

    private View headView;
    public View socialInfoView;
    public APLinearLayout menuLayout;
    public APTextView menuItem1;
    public APTextView menuItem2;

    public boolean loadPending = false;
    /**
     * Set in the finally block of loadRequestData for another user's profile, so it turns true
     * after the request whether it succeeded, failed or threw.
     */
    public boolean profileRequestDone = false;

    public PubFailHeaderView failHeaderView;
    public APRoundAngleImageView headerUserImage;
    private long startTimeMillis;
    public JSONObject extSettingInfo;
    public ExtSocialInfoModel extSocialInfo;
    public ContactExtInfoDaoOp contactExtInfoDao;
    public UserInfo myUserInfo;
    public ContactExtInfo contactExtInfo;
    public MyAccountInfoModel myAccountInfo;

    public boolean fromSearch;

    public boolean wasFriend;
    public boolean friendChecked;
    boolean titleBarPinned;
    boolean forceTitleRefresh;
    public RecommendationFriend recommendationFriend;
    public SimpleRoundImageView stageEntry;
    public AUTextView stageBubbleTips;

    public APTextView shareButton;
    public View profileView;
    public APTextView emptyText;
    public View remarkView;
    public View remarkContainer;
    public View remarkTitle;
    public View remarkPhones;
    public View remarkLabel;
    public View remarkDesc;

    public boolean pressCopyEnabled = true;
    public boolean scanTransferOld = false;
    public boolean forceRefresh = true;
    public String publishFailText;
    public MainLinkRecorder linkRecorder;
    /**
     * Insertion-ordered map from external card key to its view; the order of puts in initView sets
     * the order of the card headers in the list, and the keys match the bizKey values parsed in
     * parseExtInfo and the switch name handled in setExtSwitch.
     */
    public final LinkedHashMap<String, ProfileBaseCardView> cardViews = new LinkedHashMap<>(3);
    /**
     * True while the add-friend menu shows its already-sent state; only then does
     * updateFriendButton(false) restore the normal button.
     */
    public boolean addFriendPending;
    public String activityTag;
    public String myActivityData;
    public String lifePersonalFollowedData;
    /**
     * Defaults to 1 and is replaced in initData by the FIRST_WATCH_FRIEND_PROFILE_GUIDE_TIMES
     * config value, which also falls back to 1.
     */
    public int firstWatchGuideTimes = 1;
    public SingleChoiceContextMenu contextMenu;
    public DeleteAnimationHelper deleteAnimationHelper;
    /**
     * Set to true in onPause; pendingRefresh is cleared in onResume, which then posts message 4 to
     * the background handler.
     */
    public boolean paused;
    public boolean leftButtonShown;
    public boolean pendingRefresh;

    ProfileListController listController;
    PersonalCardData personalCardData;

    /**
     * Guards the entry behaviour log in renderUi so it is sent once per activity, even though
     * renderUi runs after every refresh.
     */
    boolean enterLogged;
    boolean dataRequested;
    /**
     * Makes onResume call GlobalSearchUtil.setHeatForPerson only on the first resume of this page.
     */
    private boolean heatSet;
    /**
     * Tracks whether this activity is currently registered with UserSceneService, so onPause
     * removes it only if added and onResume adds it only if absent.
     */
    private boolean sceneInterceptorAdded = false;
    ThreadPoolExecutor executor;

    private AliAccountDaoOp aliAccountDao;
    private ContactDataRelationDaoOp relationDao;
    private UserLabelDaoOp userLabelDao;
    private RecommendationFriendDaoOp recommendationDao;
    /**
     * Written by markAccountLoaded and read by isAccountLoaded, both under the activity's monitor;
     * it becomes true only when the local DAO returned a cached account.
     */
    private boolean accountLoaded;
    /**
     * Declared volatile so a write made on one thread is seen by a reader on another; initData
     * checks it to choose between a full render and a basic render.
     */
    volatile boolean accountDataLoaded = false;
    /**
     * Turns true at the end of initView, after every header view and the adapter have been
     * attached.
     */
    public volatile boolean viewReady = false;
    /**
     * Starts true so only the first window focus change logs the elapsed time since onCreate.
     */
    private boolean focusHandled = true;

    public String userId;
    public String loginId;
    public String sourceFrom;
    public String accountType;
    public String accountName;
    public boolean hideTransfer;
    public boolean isSelf;
    public String groupId;
    public String groupName;
    public String groupIcon;
    public boolean inGroup;
    public String groupNick;

    /**
     * Each observer is built once and kept in a final field, so the same instance registered on
     * its content URI in initData can be unregistered in onDestroy.
     */
    private final DataContentObserver aliAccountObserver = new ProfileAccountObserver(this);
    private final DataContentObserver contactRelationObserver = new GroupNicknameObserver(this);
    private final DataContentObserver userLabelObserver = new TagsObserver(this);
    private final DataContentObserver recommendationObserver = new ReplyObserver(this);
    private final DataContentObserver socialCardObserver = new FeedChangeObserver(this);
    private final DataContentObserver praiseObserver = new LikeRewardAccountObserver(this);
    private BroadcastReceiver publicHomeReceiver;

    /**
     * Compares showAsEnterprise with "Y" ignoring case; a null value gives false because the
     * literal is the receiver. account must already be set.
     */
    final boolean isEnterprise() {
        return "Y".equalsIgnoreCase(account.showAsEnterprise);
    }

    /**
     * Measures from startTimeMillis, which onCreate sets, and returns the delta so initData can
     * test it; for example, onCreate at 5000 ms and a call at 6300 ms logs "tag cost:1300" and
     * returns 1300.
     */
    private long logElapsed(String tag) {
        long deltaTs = System.currentTimeMillis() - startTimeMillis;
        SocialLogger.error(TAG + "_cost", tag + " cost:" + deltaTs);
        return deltaTs;
    }

    /**
     * Builds all list headers and the footer and attaches the adapter. titleBar, listView,
     * profileController, cardAdapter, failHeaderView and imageService must already be non-null.
     * Calls to addHeaderView are appended in order, so the sequence of this method sets the
     * vertical layout of the page.
     */
    private void initView(CardListViewFooter footer) {
        // The helper gets a handler on the main looper, so whatever it posts runs on the UI thread
        // even when it is created from elsewhere.
        deleteAnimationHelper = new DeleteAnimationHelper(new Handler(Looper.getMainLooper()));
        titleBar.getTitleBarRelative().setBackgroundResource(ProfileAppDrawable.titlebar_bg);
        // Clears any click listener on the title bar body, so taps on the bar do nothing except on
        // its buttons.
        titleBar.getTitleBarRelative().setOnClickListener(null);
        titleBar.getTitleText().setSupportEmoji(true);
        titleBar.getTitleText().setSupportEmotion(true);
        titleBar.getTitleText().setTextColor(Color.BLACK);
        // The left and right title buttons get dedicated listeners; their icons and visibility are
        // set later by updateTitleBar.
        titleBar.getLeftButton().setOnClickListener(new SwitchOnClickListener(this));
        titleBar.getRightButton().setOnClickListener(new SwitchOffClickListener(this));

        LayoutInflater inflater = LayoutInflater.from(this);
        headView = inflater.inflate(ProfileAppLayout.headview_name_icon, null);
        iconImage = (APImageView) headView.findViewById(ProfileAppId.iv_icon);
        iconImage.setOnClickListener(this);
        bgImage = (APImageView) headView.findViewById(ProfileAppId.iv_bg);
        // Only the viewer's own background image is clickable; onClick's bgImage branch opens the
        // background editor, and on another user's page the listener is explicitly cleared.
        if(isSelf){
            bgImage.setOnClickListener(this);
        }
        else{
              bgImage.setOnClickListener(null);   
        }
        blackWarningText = (APTextView) headView.findViewById(ProfileAppId.tv_black_waring);
        userGradeImage = (APImageView) headView.findViewById(ProfileAppId.iv_usergrade);
        nameText = (APTextView) headView.findViewById(ProfileAppId.tv_name);
        genderImage = (APImageView) headView.findViewById(ProfileAppId.iv_gender);
        signatureText = (APTextView) headView.findViewById(ProfileAppId.tv_signature);
        // On the own profile a tap on the signature opens the signature page. Long-press copy is
        // configured with a different flag for self and for others.
        if(isSelf){
            signatureText.setOnClickListener(this);
            profileController.setCopyOnLongPress(signatureText, false);
        }else{
            profileController.setCopyOnLongPress(signatureText, true);
        }
        stageEntry = (SimpleRoundImageView) headView.findViewById(ProfileAppId.stage_entry);
        stageEntry.setOnClickListener(this);
        stageBubbleTips = (AUTextView) headView.findViewById(ProfileAppId.stage_bubble_tips);
        stageBubbleTips.setOnClickListener(this);
        // The name and icon block is installed with setHeaderView, not addHeaderView, and is the
        // same view later given to setStretchImageView through bgImage and to setNameView through
        // nameText.
        listView.setHeaderView(headView);

        menuLayout = (APLinearLayout) inflater.inflate(ProfileAppLayout.headview_menus, null);
        menuItem1 = (APTextView) menuLayout.findViewById(ProfileAppId.ll_menu1);
        menuItem2 = (APTextView) menuLayout.findViewById(ProfileAppId.ll_menu2);
        // The order of these two adds must match the menu order that updateFriendButton relies on.
        menuItems.add(menuItem1);
        menuItems.add(menuItem2);
        listView.addHeaderView(menuLayout);

        socialInfoView = inflater.inflate(ProfileAppLayout.headview_social_infos, null);
        socialInfoLayout = (APLinearLayout) socialInfoView.findViewById(ProfileAppId.lv_soical_info);
        showMoreText = (APTextView) socialInfoView.findViewById(ProfileAppId.tv_show_more);
        showMoreText.setOnClickListener(this);
        listView.addHeaderView(socialInfoView);

        // Remark details exist only for another user's profile, so on the own page remarkView and
        // its child fields stay null and onClick's remarkView branch cannot match a clicked view.
        if (!isSelf) {
            remarkView = inflater.inflate(ProfileAppLayout.headview_remarkinfos, null);
            remarkContainer = remarkView.findViewById(ProfileAppId.remarkinfo_container);
            remarkTitle = remarkView.findViewById(ProfileAppId.rl_remark_title);
            remarkPhones = remarkView.findViewById(ProfileAppId.rl_remark_phones);
            remarkLabel = remarkView.findViewById(ProfileAppId.rl_remark_lable);
            remarkDesc = remarkView.findViewById(ProfileAppId.rl_remark_desc);
            dividerDesc = remarkView.findViewById(ProfileAppId.devider_desc);
            dividerLabel = remarkView.findViewById(ProfileAppId.devider_lable);
            dividerPhone = remarkView.findViewById(ProfileAppId.devider_phone);
            remarkView.setOnClickListener(ProfileActivity.this);
            remarkView.setContentDescription(getString(ResString.accessibility_set_remark_info));
            listView.addHeaderView(remarkView);
        }

        // The factory may return null for either type, so cardViews ends up with zero, one or two
        // entries, and only the created ones become headers.
        ProfileBaseCardView lifeCardView = ProfileCardViewFactory.createCard(this, 1001);
        if (lifeCardView != null) {
            cardViews.put("lifePersonalFollowed", lifeCardView);
        }
        ProfileBaseCardView actCardView = ProfileCardViewFactory.createCard(this, 1003);
        if (actCardView != null) {
            cardViews.put("myActivity", actCardView);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // Each card is wrapped in its own inflated header layout. The card's menu is shown only on
        // the own profile, where its listener carries the card key for showCardSwitchMenu. Every
        // card starts hidden until renderCards or hideAllCards decides its visibility.
        for (String key : cardViews.keySet()) {
            ProfileBaseCardView cardView = cardViews.get(key);
            APLinearLayout tempLayout = (APLinearLayout) inflater.inflate(ProfileAppLayout.headview, null);
            tempLayout.addView(cardView, lp);
            // Cards without a menu view skip the visibility and listener setup but are still
            // wrapped and added.
            if (cardView.getMenu() != null) {
                if (isSelf) {
                    cardView.getMenu().setVisibility(View.VISIBLE);
                    cardView.getMenu().setOnClickListener(new ProfileItemClickListener(this, key));
                } else {
                    cardView.getMenu().setVisibility(View.GONE);
                }
            }
            cardView.setVisibility(View.GONE);
            listView.addHeaderView(tempLayout);
        }

        // Own-profile only: a header that opens the published list, followed by the
        // publish-failure header. failHeaderView is created in initData before this method runs,
        // gets its text from the publish_fail_text config and starts hidden.
        if (isSelf) {
            View headerView2 = inflater.inflate(ProfileAppLayout.headview_recored_my_life, null);
            headerUserImage = (APRoundAngleImageView) headerView2.findViewById(ProfileAppId.header_user_image);
            headerView2.setOnClickListener(new PublishedListClickListener(this));
            listView.addHeaderView(headerView2);
            APLinearLayout failLayout = new APLinearLayout(this);
            failHeaderView.setFailTipsText(publishFailText);
            failHeaderView.setOnClickFailListener(new PubFailClickListener(this));
            failLayout.addView(failHeaderView);
            listView.addHeaderView(failLayout);
            failHeaderView.setVisibility(View.GONE);
        }

        // The empty-feed header is added after every other header, so it sits directly above the
        // card rows; it and all its descendants are hidden from accessibility services.
        View empty = inflater.inflate(ProfileAppLayout.headview_empty_feed, null);
        emptyText = (APTextView) empty.findViewById(ProfileAppId.tv_empty);
        listView.addHeaderView(empty);
        ViewCompat.setImportantForAccessibility(empty, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

        // Footers of an AbsListView need AbsListView.LayoutParams; the footer takes the full width
        // and wraps its content height.
        footer.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        listView.addFooterView(footer);

        // The adapter is set only after every header and the footer have been added.
        listView.setAdapter(cardAdapter);
        listView.setStretchImageView(bgImage);
        listView.setTitleBar(titleBar.getTitleBarRelative());
        listView.setRefreshListener(this);
        listView.setNameView(nameText);
        // imageService.optimizeView is called on the list with a null second argument.
        imageService.optimizeView(listView, null);

        logElapsed("initView");
        // Set last so a reader that sees true can rely on every view field assigned above.
        viewReady = true;
    }

    // Shows the public / not public popup for an external card of the own profile
    void showCardSwitchMenu(String key) {
        // Builds a two-item popup anchored on the card's menu view; the key must be in cardViews,
        // as it is when the call comes from a listener created in initView.
        MessagePopMenu popMenu = new MessagePopMenu(this);
        popMenu.setOnClickListener(new PopMenuItemClickListener(this, key, popMenu));
        View anchor = cardViews.get(key).getMenu();
        ArrayList<MessagePopItem> items = new ArrayList<>();
        MessagePopItem publicItem = new MessagePopItem();
        publicItem.title = getString(ResString.profile_externalcard_public);
        Map<String, Object> publicExt = new HashMap<>(1);
        // Status "Y" puts the tick on the public item; any other value, null included, puts it on
        // the private item, so exactly one of the two items is ticked.
        if (TextUtils.equals("Y", profileController.getCardSwitchStatus(key))) {
            publicExt.put("rightIcon", getResources().getDrawable(ProfileAppDrawable.tick));
            publicItem.extInfo = publicExt;
        }
        items.add(publicItem);
        MessagePopItem privateItem = new MessagePopItem();
        privateItem.title = getString(ResString.profile_externalcard_not_public);
        if (!TextUtils.equals("Y", profileController.getCardSwitchStatus(key))) {
            Map<String, Object> privateExt = new HashMap<>(1);
            privateExt.put("rightIcon", getResources().getDrawable(ProfileAppDrawable.tick));
            privateItem.extInfo = privateExt;
        }
        items.add(privateItem);
        popMenu.showDrop(anchor, items);
    }

    /**
     * Redraws the whole page on the main thread. It re-applies the current title bar state,
     * renders the profile, menus, social info and remark info, decides the stage entry, shows or
     * hides cards, and notifies the adapter unless skipNotify is set. On the first call it also
     * sends the entry behaviour log.
     */
    void renderUi(boolean skipNotify) {
        SocialLogger.info(TAG, "profile \u5237\u65b0\u5168\u90e8ui");
        leftButtonShown = false;
        // forceTitleRefresh bypasses the no-change guards in showTitleBarPinned and
        // showTitleBarClear, so the current state is re-applied; it is reset right after.
        forceTitleRefresh = true;
        if (titleBarPinned) {
            showTitleBarPinned();
        } else {
            showTitleBarClear();
        }
        // When the error page exists, both title buttons stay hidden even though updateTitleBar
        // has just made the right one visible.
        if (netErrorView != null) {
            titleBar.getLeftButton().setVisibility(View.GONE);
            titleBar.getRightButton().setVisibility(View.GONE);
        }
        forceTitleRefresh = false;
        profileController.refreshProfileView();
        profileController.bindMenu(sourceFrom);
        profileController.renderSocialInfo();
        profileController.renderRemarkInfo();
        ProfilePageBinder controller = profileController;
        // The stage entry is considered only on another user's page and only when that user is a
        // friend; every other case hides both the entry and its bubble.
        if (!controller.activity.isSelf && controller.activity.account.isMyFriend()) {
            String link = "";
            String icon = "";
            String bubble = "";
            // optString returns an empty string for a missing key, so a config object without link
            // or icon leads to the hidden branch below.
            JSONObject stageConfig = SocialConfigManager.getInstance().getJSONObject("SProfile_StageEntry");
            if (stageConfig != null) {
                link = stageConfig.optString("link");
                icon = stageConfig.optString("icon");
                bubble = stageConfig.optString("bubble");
            }
            SocialLogger.info(TAG_SCM, "\u4e2a\u4eba\u4e3b\u9875\u5c55\u53f0\u914d\u7f6e, link:" + link
                    + " ,icon:" + icon + " ,bubble:" + bubble);
            // Both link and icon must be non-empty. The link is stored as the view's tag, and
            // onClick's stageEntry branch reads it back from there.
            if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(icon)) {
                // stageEntryExposed lives on the controller, so the exposure event is logged once
                // per controller and not on every re-render.
                if (!controller.stageEntryExposed) {
                    controller.stageEntryExposed = true;
                    SpmLogger.spmWithAction("a21.b380.c10086.d18401", null, null, null, null, "exposure");
                }
                controller.activity.stageEntry.setVisibility(View.VISIBLE);
                controller.activity.stageEntry.setTag(link);
                controller.activity.imageService.loadImage(icon, controller.activity.stageEntry,
                        controller.activity.getResources().getDrawable(ProfileAppDrawable.stage_entry_default),
                        MultiCleanTag.ID_ICON);
                // A bubble that is null, empty or only whitespace hides the tips; the entry itself
                // stays visible.
                if (bubble != null && !TextUtils.isEmpty(bubble.trim())) {
                    controller.activity.stageEntry.setContentDescription(bubble);
                    // The stored key joins the viewer's own user id with a fixed suffix, so the
                    // last bubble text shown is remembered per logged-in user in preference group
                    // 1.
                    String localBubbleTips = SocialPreferenceManager.getString(1,
                            controller.activity.myUserInfo.getUserId() + "_profile_stage_tips", "");
                    SocialLogger.info(TAG, "localBubbleTips:" + localBubbleTips);
                    // The bubble is shown only once per distinct text
                    if (!TextUtils.equals(localBubbleTips, bubble)) {
                        controller.activity.stageBubbleTips.setVisibility(View.VISIBLE);
                        controller.activity.stageBubbleTips.setText(bubble);
                        SocialPreferenceManager.applyString(1,
                                controller.activity.myUserInfo.getUserId() + "_profile_stage_tips", bubble);
                    }
                } else {
                    controller.activity.stageBubbleTips.setVisibility(View.GONE);
                }
            } else {
                controller.activity.stageEntry.setVisibility(View.GONE);
                controller.activity.stageBubbleTips.setVisibility(View.GONE);
            }
        } else {
            controller.activity.stageEntry.setVisibility(View.GONE);
            controller.activity.stageBubbleTips.setVisibility(View.GONE);
        }
        // Enterprise accounts never show external cards; other accounts let the controller decide
        // each card.
        if (isEnterprise()) {
            hideAllCards();
        } else {
            profileController.renderCards();
        }
        if (!skipNotify) {
            cardAdapter.notifyDataSetChanged();
        }
        // profileType encodes self or friend or stranger combined with enterprise or not: self
        // personal gives "1", self enterprise "4", friend personal "2", friend enterprise "5",
        // stranger enterprise "6", stranger personal "3". For example, a non-friend personal
        // account falls through every test and gets "3".
        if (!enterLogged) {
            enterLogged = true;
            boolean self = TextUtils.equals(account.userId, BaseHelperUtil.obtainUserId());
            boolean enterprise = "Y".equalsIgnoreCase(account.showAsEnterprise);
            String profileType;
            if (self && !enterprise) {
                profileType = "1";
            } else if (self && enterprise) {
                profileType = "4";
            } else if (account.isMyFriend() && !enterprise) {
                profileType = "2";
            } else if (account.isMyFriend() && enterprise) {
                profileType = "5";
            } else if (!account.isMyFriend() && enterprise) {
                profileType = "6";
            } else {
                profileType = "3";
            }
            Behavor behavor = new Behavor();
            behavor.setSeedID("SOCIAL_CLICKED_135");
            behavor.setBehaviourPro("135");
            behavor.addExtParam("param1", profileType);
            behavor.addExtParam("param2", sourceFrom);
            LoggerFactory.getBehavorLogger().click(behavor);
        }
    }

    /**
     * Called only through showTitleBarPinned and showTitleBarClear, and pinned picks the icon
     * colour. It hides the left button, shows the right one, chooses the right icon and
     * description by self and enterprise state, and may show the left button again. It then sets
     * the accessibility traversal order.
     */
    private void updateTitleBar(boolean pinned) {
        titleBar.getLeftButton().setVisibility(View.GONE);
        titleBar.getRightButton().setVisibility(View.VISIBLE);
        boolean enterprise = isEnterprise();
        String rightIcon;
        String rightDesc;
        // Own personal profile: more settings; own enterprise profile: send message; any other
        // user's profile: user settings.
        if (isSelf && !enterprise) {
            rightIcon = getString(string.iconfont_more);
            rightDesc = "\u66f4\u591a\u8bbe\u7f6e";
        } else if (isSelf && enterprise) {
            rightIcon = getString(string.iconfont_comment);
            rightDesc = getString(ResString.profile_menu_send_message);
        } else {
            rightIcon = getString(string.iconfont_user_setting);
            rightDesc = getString(ResString.profile_menu_setting);
        }
        titleBar.setRightButtonIcon(rightIcon);
        titleBar.setRightButtonFont(0,
                getResources().getColor(pinned ? color.AU_COLOR_LINK : ProfileAppColor.colorWhite), false);
        titleBar.getRightButton().setContentDescription(rightDesc);
        // The left button appears only on another user's page opened with source "by_group" and a
        // non-empty group name, and only when that user is not a friend; leftButtonShown records
        // that it was shown.
        if (!isSelf && TextUtils.equals(sourceFrom, "by_group") && !TextUtils.isEmpty(groupName) && account != null
                && !account.isMyFriend()) {
            leftButtonShown = true;
            titleBar.getLeftButton().setVisibility(View.VISIBLE);
            titleBar.setLeftButtonIcon(getString(string.iconfont_system_information));
            titleBar.setLeftButtonFont(0,
                    getResources().getColor(pinned ? color.AU_COLOR_LINK : ProfileAppColor.colorWhite), false);
            titleBar.getLeftButton().setContentDescription(getString(ResString.send_private_desc));
        }
        // On API 22 and later, traversal goes back button, then left button if visible, then right
        // button, then the list. Any Throwable here is logged so the title bar update itself never
        // fails.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (titleBar.getLeftButton().getVisibility() == View.VISIBLE) {
                    titleBar.getBackButton().setAccessibilityTraversalBefore(titleBar.getLeftButton().getId());
                    titleBar.getLeftButton().setAccessibilityTraversalBefore(titleBar.getRightButton().getId());
                } else {
                    titleBar.getBackButton().setAccessibilityTraversalBefore(titleBar.getRightButton().getId());
                }
                titleBar.getRightButton().setAccessibilityTraversalBefore(ProfileAppId.lv);
            }
        } catch (Throwable e) {
            SocialLogger.error(TAG, "Profile accessibility handle error ", e);
        }
    }

    /**
     * For another user, runs the profile RPC synchronously, rebuilds account from the result,
     * saves it through the DAO and then reloads from the database. For the own profile it only
     * refreshes myAccountInfo by RPC and does not reload.
     */
    void loadRequestData() {
        if (!isSelf) {
            SocialLogger.info(TAG, "getProfileV2 start");
            try {
                // An empty loginId is filled from the local user-id to login-id mapping before the
                // request.
                if (TextUtils.isEmpty(loginId)) {
                    loginId = UserIndependentCache.getCacheObj(UidLidMappingDaoOp.class)
                            .queryLoginIdForUserId(userId);
                }
                Request request = new Request();
                request.alipayAccount = loginId;
                request.targetUserId = userId;
                // The remark name defaults to the current account's value and is replaced only
                // when the server returns a non-null remark, so a missing remark in the response
                // does not erase the local one.
                String remarkName = account.remarkName;
                ProfileResult profileV2 = socialInfoQueryRpc.getProfileV2(request);
                // Only result code 100 takes the update path; 302 and 407 show a dialog whose
                // confirm listener finishes the page; 326, 327 and 361 switch to the error page;
                // any other response, null included, is only logged.
                if (profileV2 != null && profileV2.resultCode.intValue() == 100) {
                    MyAccountInfoUtil.updateExtInfo(userId, profileV2.extInfos);
                    BaseInfo baseInfo = profileV2.baseInfo;
                    ContactAccount newAccount = new ContactAccount();
                    newAccount.userId = baseInfo.userId;
                    newAccount.nickName = baseInfo.nickName;
                    newAccount.name = baseInfo.realName;
                    if (baseInfo.remarkName != null) {
                        remarkName = baseInfo.remarkName;
                    }
                    newAccount.remarkName = remarkName;
                    newAccount.gender = baseInfo.gender;
                    newAccount.zmCreditText = baseInfo.zmCreditText;
                    newAccount.zmCreditUrl = baseInfo.zmCreditUrl;
                    newAccount.headImageUrl = baseInfo.headImg;
                    newAccount.userGrade = baseInfo.userGrade;
                    newAccount.realNameStatus = baseInfo.realNameStatus;
                    newAccount.account = baseInfo.alipayAccount;
                    newAccount.accountType = baseInfo.accountType;
                    newAccount.showAsEnterprise = baseInfo.showAsEnterprise;
                    newAccount.signature = baseInfo.signature;
                    newAccount.friendStatus = 1;
                    newAccount.realNameVisable = true;
                    // Boxed Boolean fields from the response are read as false when null, here and
                    // for blacked, refuseDisturb, realFriend, stranger, realNameVisable and
                    // showRealName below.
                    newAccount.starFriend = baseInfo.starred != null && baseInfo.starred;
                    newAccount.source = baseInfo.source;
                    newAccount.sourceDec = baseInfo.sourceDec;
                    newAccount.blacked = baseInfo.blacked != null && baseInfo.blacked;
                    newAccount.notDisturb = baseInfo.refuseDisturb != null && baseInfo.refuseDisturb;
                    newAccount.hideFriendMoments = baseInfo.hideFriendMoments;
                    newAccount.notShareMyMoments = baseInfo.notShareMyMoments;
                    newAccount.unusual = baseInfo.unusual;
                    newAccount.isTop = baseInfo.putTop;
                    newAccount.exposedAlipayAccount = baseInfo.exposedAlipayAccount;
                    boolean realFriend = baseInfo.realFriend != null && baseInfo.realFriend;
                    boolean stranger = baseInfo.stranger != null && baseInfo.stranger;
                    int friendStatus;
                    // realFriend takes precedence over stranger: both true gives 1, only stranger
                    // gives 0, neither gives 2. This replaces the placeholder status 1 assigned
                    // above.
                    if (realFriend) {
                        friendStatus = 1;
                    } else if (stranger) {
                        friendStatus = 0;
                    } else {
                        friendStatus = 2;
                    }
                    newAccount.friendStatus = friendStatus;
                    newAccount.realNameVisable = baseInfo.realNameVisable != null && baseInfo.realNameVisable;
                    boolean showRealName = baseInfo.showRealName != null && baseInfo.showRealName;
                    // The account stores the inverse of showRealName, so a missing showRealName
                    // leads to hideRealName being true.
                    newAccount.hideRealName = !showRealName;
                    newAccount.province = baseInfo.province;
                    newAccount.area = baseInfo.area;
                    ExtSocialInfoModel model = new ExtSocialInfoModel();
                    model.displayArea = baseInfo.showArea;
                    model.bgImgUrl = baseInfo.bgImg;
                    model.height = baseInfo.height;
                    model.weight = baseInfo.weight;
                    model.age = baseInfo.age;
                    model.constellation = baseInfo.constellationCode;
                    model.profession = baseInfo.profession;
                    model.income = baseInfo.income;
                    model.interest = baseInfo.like;
                    model.description = baseInfo.remarkInfo;
                    // Remark phone numbers are joined with commas, so ["1","2"] becomes "1,2" and
                    // a null list becomes an empty string; the whole model is then stored on the
                    // account as a JSON string.
                    model.phoneNums = baseInfo.remarkPhones == null ? "" : TextUtils.join(",", baseInfo.remarkPhones);
                    newAccount.extSocialInfo = JSON.toJSONString(model);
                    // The field is replaced before the DAO write, and the write carries
                    // activityTag with it.
                    account = newAccount;
                    getAliAccountDao().createOrUpdateAccountInfo(newAccount, activityTag);
                    // A non-friend reached from the contact list triggers a full friend list
                    // refresh, but only while the PROFILE_FORCE_REFRESH switch has not turned
                    // forceRefresh off.
                    if (!newAccount.isMyFriend() && (TextUtils.equals("by_contactlist", sourceFrom) && forceRefresh)) {
                        SocialLogger.info(TAG,
                                "getProfileV2: \u4ece\u670b\u53cb\u5217\u8868\u8fdb\u5165\u7684\u975e\u597d\u53cb \u9700\u8981\u8fdb\u884c\u597d\u53cb\u5217\u8868\u8865\u507f");
                        forceRefreshFriends();
                    }
                    if (MyAccountInfoUtil.isDebug(this)) {
                        SocialLogger.info(TAG, "getProfileV2: contactaccout " + JSON.toJSONString(profileV2));
                    }
                } else if (profileV2 != null && (profileV2.resultCode.intValue() == 302
                        || profileV2.resultCode.intValue() == 407)) {
                    SocialLogger.info(TAG, "getProfile:\u8bf7\u6c42\u5931\u8d25 resp.resultCode == "
                            + profileV2.resultCode);
                    alert(null, profileV2.resultDesc, getString(ResString.profile_confirm),
                            new FinishDialogClickListener(this), null, null, false, false);
                } else if (profileV2 != null && (profileV2.resultCode.intValue() == 326
                        || (profileV2.resultCode.intValue() == 327 || profileV2.resultCode.intValue() == 361))) {
                    SocialLogger.info(TAG, "getProfile:\u8bf7\u6c42\u5931\u8d25 resp.resultCode == "
                            + profileV2.resultCode);
                    showNetError(profileV2.resultCode.intValue(), profileV2.resultDesc);
                } else {
                    SocialLogger.info(TAG, "getProfile:\u8bf7\u6c42\u5931\u8d25");
                }
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
            } finally {
                // Runs on every outcome, including exceptions, so the page always re-reads the
                // database and re-renders after a request for another user.
                profileRequestDone = true;
                reloadAccount();
            }
            return;
        }
        try {
            // A null RPC result keeps the previous myAccountInfo, and exceptions are only logged.
            MyAccountInfoModel rpcModel = contactService.getMyAccountInfoModelByRpc();
            if (rpcModel != null) {
                myAccountInfo = rpcModel;
            }
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
    }

    /**
     * Re-reads the group nickname, which is stored in data3 of the relation row, only when the
     * page was opened within a group; the UI runnable is posted in every case.
     */
    void reloadGroupNick() {
        if (inGroup) {
            DataRelation data = getRelationDao().queryGroupNick(groupId, userId);
            if (data != null) {
                groupNick = data.data3;
            }
        }
        runOnUiThread(new ProfileHelperRunnable(this));
    }

    void reloadRecommendation() {
        // Reads the recommendation entry for this user, which may be null, and then updates the
        // views on the main thread.
        recommendationFriend = getRecommendationDao().getRecommendationFriendById(userId);
        runOnUiThread(new ProfileViewSetupRunnable(this));
    }

    void reloadUserLabels() {
        // Joins the label names with " , ", so ["a","b"] gives "a , b" and an empty list gives an
        // empty string.
        userLabels = TextUtils.join(" , ", getUserLabelDao().queryUserLabelNames(userId));
        runOnUiThread(new ProfileViewResetRunnable(this));
    }

    /**
     * Fetches the DAO from UserIndependentCache on the first call and reuses it afterwards; the
     * two getters below and getAliAccountDao work the same way.
     */
    final RecommendationFriendDaoOp getRecommendationDao() {
        if (recommendationDao == null) {
            recommendationDao = UserIndependentCache
                    .getCacheObj(RecommendationFriendDaoOp.class);
        }
        return recommendationDao;
    }

    final ContactDataRelationDaoOp getRelationDao() {
        if (relationDao == null) {
            relationDao = UserIndependentCache.getCacheObj(ContactDataRelationDaoOp.class);
        }
        return relationDao;
    }

    final UserLabelDaoOp getUserLabelDao() {
        if (userLabelDao == null) {
            userLabelDao = UserIndependentCache.getCacheObj(UserLabelDaoOp.class);
        }
        return userLabelDao;
    }

    void showDeleteAlert() {
        // The delete_alert resource is a format string that takes the display name; confirming
        // goes to ProgressDialogClickListener and cancelling has no listener.
        String message = String.format(getString(ResString.delete_alert), account.getDisplayName());
        alert(null, message, getString(ResString.delete), new ProgressDialogClickListener(this),
                getString(ResString.cancel), null);
    }

    private void markAccountLoaded() {
        synchronized (this) {
            accountLoaded = true;
        }
    }

    /**
     * Refreshes the page state from local storage on the calling thread: account, login id,
     * friendship transition, current user, labels, own account info, group nickname, cards,
     * recommendation, ext social info, contact ext info, phone number, external card data and the
     * real-name flag. It may finish the activity when no login id can be found.
     */
    final void loadAccountData() {
        ContactAccount cacheAccount = getAliAccountDao().getAccountById(this.userId);
        // Without a cached row the account from the intent or the last RPC stays in place and
        // accountLoaded stays false.
        if (cacheAccount != null) {
            markAccountLoaded();
            if (isSelf) {
                cacheAccount.friendStatus = 1;
            }
            account = cacheAccount;
            // The login id is taken from the account only when still empty; if that is also empty,
            // the page finishes and every later step is skipped.
            if (TextUtils.isEmpty(this.loginId)) {
                this.loginId = account.account;
                if (TextUtils.isEmpty(this.loginId)) {
                    finish();
                    SocialLogger
                            .error(TAG, "longid == null!!!");
                    return;
                }
            }
        }
        // The first call records whether the user was a friend; a later call that sees the account
        // become a friend sets wasFriend and posts message 7 at the end of this method.
        if (!friendChecked) {
            friendChecked = true;
            wasFriend = account.isMyFriend();
        }

        if (!isSelf) {
            //非自己需要获取当前用户扩展信息
            currentAccount = getAliAccountDao().getAccountById(BaseHelperUtil.obtainUserId());
            if (currentAccount == null) {
                currentAccount = new ContactAccount();
                currentAccount.realNameStatus = (TextUtils.equals("Y", myUserInfo.getIsCertified())
                        || TextUtils.equals("REALNAMED", myUserInfo.getRealNamed())) ? "Y" : "N";
            }
            userLabels = TextUtils.join(" , ", getUserLabelDao().queryUserLabelNames(userId));
        }
        //获取本地用户信息
        MyAccountInfoModel tempModel = contactService.getMyAccountInfoModelByLocal();
        // myAccountInfo is never null after this step, because an empty model replaces a missing
        // local one; updateRealNameFlag depends on that.
        if (tempModel != null) {
            myAccountInfo = tempModel;
        } else {
            myAccountInfo = new MyAccountInfoModel();
        }

        if (inGroup) {
            DataRelation data = getRelationDao().queryGroupNick(groupId, userId);
            if (data != null) {
                groupNick = data.data3;
            }
        }

        // Card caches are reset before the card list is given the account again.
        refreshCards(account);
        recommendationFriend = getRecommendationDao().getRecommendationFriendById(userId);

        // A JSON parse failure is logged and leaves extSocialInfo as it was.
        try {
            String extSocialInfoJsonStr = account.extSocialInfo;
            extSocialInfo = JSON.parseObject(extSocialInfoJsonStr, ExtSocialInfoModel.class);
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
        if(contactExtInfoDao == null){
            contactExtInfoDao = UserIndependentCache.getCacheObj(ContactExtInfoDaoOp.class);
        }
        contactExtInfo = contactExtInfoDao.getContactExtInfoById(userId);
        MobileRecordAccount dataModel = UserIndependentCache.getCacheObj(MobileRecordDaoOp.class)
                .queryByUserId(account.userId);
        // phoneNo is updated only when a phone record exists for the account, so a stale value
        // stays if the record is later missing.
        if (dataModel != null) {
            phoneNo = dataModel.phoneNo;
        }
        // parseExtInfo and updateRealNameFlag both read contactExtInfo from the line above, and
        // updateRealNameFlag also needs myAccountInfo, which is set earlier in this method.
        parseExtInfo(contactExtInfo);
        //更新实名认证信息
        updateRealNameFlag(contactExtInfo);

        if (!wasFriend && account.isMyFriend()) {
            wasFriend = true;
            sendUiMessage(7);
        }
    }

    /**
     * Hides every external card view, whichever keys were created.
     */
    final void hideAllCards() {
        for (ProfileBaseCardView view : cardViews.values()) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the page and its first render. It finishes early on a missing intent, an unloaded
     * contact SDK, a missing account or user id, or missing own user info. The order of steps
     * matters: the views need the controllers and failHeaderView, the handler needs the views, and
     * the first messages need the handler.
     */
    protected final void initData() {
        getWindow().setBackgroundDrawable(null);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        try {
            //如果数据库未加载，关闭当前页面
            MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
            SocialSdkLoadService loadService = (SocialSdkLoadService) context
                    .findServiceByInterface(SocialSdkLoadService.class.getName());
            // A lookup failure or a thrown exception both finish the page, so no later step runs
            // without the contact database.
            if (loadService == null || !loadService.sdkLoadedState(SocialSdkLoadService.CONTACT_SDK_LOADED)) {
                SocialLogger
                        .error(TAG, "页面压后台再回复时，数据库尚未加载，需要finish掉当前页面");
                finish();
                return;
            }
        } catch (Exception e) {
            SocialLogger.error(TAG, "页面压后台再回复时，数据库尚未加载，需要finish掉当前页面 e = " + e.toString());
            finish();
            return;
        }
        try {
            this.account = (ContactAccount) intent.getSerializableExtra("key_aliaccount");
            if (account == null) {
                SocialLogger.error(TAG, "mContactAccount == null");
                finish();
                return;
            }
            // The source defaults to the account's sourceDec, and a non-empty profileFrom extra
            // replaces it.
            this.sourceFrom = account.sourceDec;
            this.userId = account.userId;
            this.loginId = account.account;
            this.accountType = intent.getStringExtra("accountType");
            this.accountName = intent.getStringExtra("accountName");

            String sourceFromParam = intent.getStringExtra("profileFrom");
            if (!TextUtils.isEmpty(sourceFromParam)) {
                sourceFrom = sourceFromParam;
            }
            this.hideTransfer = intent.getBooleanExtra("key_hide_transfer", false);
            if (TextUtils.isEmpty(userId)) {
                SocialLogger.error(TAG, "mUserId mAccount can not be null" + " userid = " + userId
                        + " loginid = " + loginId);
                finish();
                return;
            }
            this.myUserInfo = BaseHelperUtil.obtainUserInfo();
            if (myUserInfo == null) {
                SocialLogger.error(TAG, "my userinfo cannot be null!!");
                finish();
                return;
            }
            // isSelf compares the logged-in user id with the profile's user id, and the own
            // account is always treated as a friend.
            this.isSelf = TextUtils.equals(BaseHelperUtil.obtainUserId(), userId);
            if (isSelf) {
                this.account.friendStatus = 1;
            }
            this.groupId = intent.getStringExtra("key_groupId");
            this.groupName = intent.getStringExtra("key_group_name");
            this.groupIcon = intent.getStringExtra("key_group_icon");

            // Any non-empty group id marks the page as opened within a group, which enables the
            // group nickname lookups.
            this.inGroup = !TextUtils.isEmpty(groupId);
            this.userSceneName = intent.getStringExtra("userSceneName");
            this.mySceneName = intent.getStringExtra("mySceneName");
            this.sceneDesc = intent.getStringExtra("sceneNameDesc");
            this.sceneName = intent.getStringExtra("sceneName");
            // The activity's toString value serves as a per-instance tag passed to the DAO write
            // in loadRequestData.
            this.activityTag = this.toString();

        } catch (Exception e2) {
            SocialLogger.error(TAG, e2);
        }

        SocialLogger.info(TAG,"profile: userid = " + userId + " source =" + sourceFrom + " fromsearch = " + accountType
                + " groupid: " + groupId + " userSceneName = " + userSceneName
                + " mMySceneName = " + mySceneName + " mSceneNameDesc"
                + sceneDesc + " mSceneName = " + sceneName );

        profileController = new ProfilePageBinder(this, mMicroApplicationContext);
        cardWidgetService = (CardWidgetService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(CardWidgetService.class.getName());
        cardAdapter = new CardListAdapter(this,cardWidgetService);
        CardListViewFooter footer = (CardListViewFooter) LayoutInflater.from(this)
                .inflate(ProfileAppLayout.card_list_foot, null);

        // failHeaderView must exist before ProfileListController and initView, since both receive
        // or use it.
        failHeaderView = new PubFailHeaderView(this);
        listController = new ProfileListController(this, listView, footer, cardAdapter, failHeaderView);

        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
        socialInfoQueryRpc = rpcService.getRpcProxy(ScocialInfoQueryRpc.class);
        relationPbService = rpcService.getRpcProxy(MobileRelationManagePBService.class);
        dataSetService = (DataSetNotificationService) context.findServiceByInterface(
                DataSetNotificationService.class.getName());
        timelinePublishService = (SocialSdkTimelinePublishService) context
                .findServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        contactService = (SocialSdkContactService) context.findServiceByInterface(SocialSdkContactService.class.getName());
        imageService = (MultimediaImageService) context.findServiceByInterface(MultimediaImageService.class.getName());
        relationManageService = rpcService.getRpcProxy(AlipayRelationManageService.class);
        socialInfoService = rpcService.getRpcProxy(AlipaySocilaInfoService.class);
        socialInfoManageRpc = rpcService.getRpcProxy(ScocialInfoManageRpc.class);
        firstWatchGuideTimes = SocialConfigManager.getInstance().getInt("FIRST_WATCH_FRIEND_PROFILE_GUIDE_TIMES", 1);
        SocialLogger.info("pfap_SMC", "FIRST_WATCH_FRIEND_PROFILE_GUIDE_TIMES : "
                + firstWatchGuideTimes);

        logElapsed("initService");

        // The refresh runnable is handed to the urgent executor here, before the views exist, and
        // runs in parallel with the rest of this method.
        executor.execute(new ProfileRefreshRunnable(this));

        SocialConfigManager socialConfigManager = SocialConfigManager.getInstance();
        String copySwitch = socialConfigManager.getString("PROFILE_PRESSCOPY", "");
        // PROFILE_PRESSCOPY and PROFILE_FORCE_REFRESH are on unless set to exactly "N", while
        // PROFILE_SCANTRANSFER_OLD is on only when exactly "Y"; an empty or missing value keeps
        // the default.
        if (TextUtils.equals("N", copySwitch)) {
            pressCopyEnabled = false;
        } else {
            pressCopyEnabled = true;
        }

        String oldScanTransfer = socialConfigManager.getString("PROFILE_SCANTRANSFER_OLD", "");
        if (TextUtils.equals("Y", oldScanTransfer)) {
            scanTransferOld = true;
        } else {
            scanTransferOld = false;
        }

        String forceRefreshConfig = socialConfigManager.getString("PROFILE_FORCE_REFRESH", "");

        if (TextUtils.equals("N", forceRefreshConfig)) {
            forceRefresh = false;
        } else {
            forceRefresh = true;
        }

        publishFailText = socialConfigManager.getString("HOME_CARD_CONFIG", "publish_fail_text", "");

        SocialLogger.info(TAG_SCM,
                "PROFILE_PRESSCOPY=" + copySwitch +
                        "  ,PROFILE_SCANTRANSFER_OLD=" + oldScanTransfer +
                        "  ,PROFILE_FORCE_REFRESH=" + forceRefreshConfig +
                        "  ,HOME_CARD_CONFIG>publish_fail_text:" + publishFailText);

        logElapsed("initConfig");

        // 初始化视图
        initView(footer);
        // The handler is created only after initView, on the background thread's looper; messages
        // sent before this point are dropped by sendUiMessage.
        uiHandler = new DataLoadHandler(cardThread.getLooper(), this);

        // Each observer watches one content URI together with its descendant URIs, and all are
        // unregistered in onDestroy.
        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_135"), true,
                aliAccountObserver);
        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/contact_relation/3"), true,
                contactRelationObserver);
        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/recommendation_friend"), true,
                recommendationObserver);
        dataSetService.registerContentObserver(Uri.parse("content://socialcarddb/social_card"), true,
                socialCardObserver);

        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_sync_praise"), true,
                praiseObserver);

        dataSetService.registerContentObserver(Uri.parse("content://contactsdb/user_label"), true,
                userLabelObserver);
        // A local broadcast with this action reaches ProfileBroadcastReceiver; the receiver is
        // unregistered in onDestroy.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.android.main.publichome.remove");
        publicHomeReceiver = new ProfileBroadcastReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(publicHomeReceiver, filter);

        // If the account data is already flagged as loaded, the full render runs without an
        // adapter notify; otherwise only the basic profile is drawn, plus menus and social info
        // for friends.
        if (accountDataLoaded) {
            SocialLogger.info(TAG, "mHasLoadAccountData true 首次刷新ui--refreshUi");
            refreshUi(true);
        } else {
            SocialLogger.info(TAG, "mHasLoadAccountData false 首次刷新ui -- showBasicUi");
            profileController.refreshProfileView();
            if (account.isMyFriend()) {
                profileController.bindMenu(sourceFrom);
                profileController.renderSocialInfo();
            }
        }

        // For pages opened by scan, the scan link record is closed here, after the first UI is
        // shown.
        if ("by_scan".equals(sourceFrom)) {
            linkRecorder.endLinkRecordPhase("LINK_SCAN_CODE", "PHASE_SCAN_CODE_USER_PROFILE");
            linkRecorder.commitLinkRecord("LINK_SCAN_CODE");
        }
        long delta = logElapsed("first show UI done");
        // A first render slower than 1000 ms since onCreate is reported as a behaviour event with
        // the delay as param1; for example, 1300 ms is reported as "1300".
        if (delta > 1000L) {
            Behavor behavor = new Behavor();
            behavor.setBehaviourPro("135");
            behavor.setUserCaseID("SO-EX-201608040002");
            behavor.setSeedID("firstShowUi");
            behavor.setParam1(String.valueOf(delta));
            LoggerFactory.getBehavorLogger().event(null, behavor);
        }

        linkRecorder.endLinkRecordPhase("LINK_SOCIAL_PROFILE", "PHASE_SOCIAL_PROFILE");
        linkRecorder.commitLinkRecord("LINK_SOCIAL_PROFILE");
        // 开始加载数据
        sendUiMessage(0);
        // Together with message 0 posted just above, this starts background loading on the handler
        // thread, and the feed's first load goes to a separate urgent executor.
        sendUiMessage(4);
        ThreadExecutorUtil.acquireUrgentExecutor().execute(new FeedFirstLoadRunnable(this));
    }

    /**
     * Queues an empty message for the background handler; it does nothing until initData has
     * created the handler, including when initData finished early.
     */
    public final void sendUiMessage(int msgCode) {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(msgCode);
        }
    }

    protected void showNetError(int errorCode, String toast) {
        // The stub is inflated once; later calls find netErrorView set and change nothing, so the
        // first error code decides the page. The list is hidden for good.
        if (netErrorView == null) {
            ((ViewStub) findViewById(ProfileAppId.error_layout)).inflate();
            netErrorView = (AUNetErrorView) findViewById(ProfileAppId.error_page);
            listView.setVisibility(View.GONE);
            // 326 offers a back action and 327 a delete action, both with error type 21; 361 uses
            // type 18 and shows the server text as tips. Any other code inflates the page without
            // changing type or action.
            if (errorCode == 326) {
                netErrorView.resetNetErrorType(21);
                netErrorView.setAction(getString(ResString.profile_go_back), new FinishViewClickListener(this));
            } else if (errorCode == 327) {
                netErrorView.resetNetErrorType(21);
                netErrorView.setAction(getString(ResString.delete), new ProfileActionClickListener(this));
            } else if (errorCode == 361) {
                netErrorView.resetNetErrorType(18);
                netErrorView.setTips(toast);
                netErrorView.setAction(getString(ResString.profile_go_back), new FinishButtonClickListener(this));
            }
            netErrorView.setButtonBottom(true);
            netErrorView.setSubTips("");
        }
    }

    /**
     * Clears cached data on every card model in the adapter's split data, skipping null wrappers
     * and null card data, and then hands the activity's account field to the list controller. Any
     * exception is logged.
     */
    protected void refreshCards(ContactAccount account) {
        try {
            CardListAdapter adapter = cardAdapter;
            if (adapter.splitDataList != null) {
                List splitData = adapter.splitDataList.getSplitData();
                if (splitData != null) {
                    for (Object item : splitData) {
                        BaseCardModelWrapper object = (BaseCardModelWrapper) item;
                        if (object != null && object.cardData != null) {
                            ((BaseCard) object.cardData).resetCacheData();
                        }
                    }
                }
            }
            listController.putAccount(this.account);
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
    }

    /**
     * An explicit hideRealName value in the contact's ext settings wins: "Y" hides and any other
     * non-empty value shows. Otherwise, and on a JSON error, the flag is the inverse of
     * isPublicMyRealName. For example, {"hideRealName":"N"} gives false, and {} with
     * isPublicMyRealName true also gives false.
     */
    protected void updateRealNameFlag(ContactExtInfo contactExtInfo) {
        if (contactExtInfo != null && !TextUtils.isEmpty(contactExtInfo.extSettingInfoJsonStr)) {
            try {
                extSettingInfo = new JSONObject(contactExtInfo.extSettingInfoJsonStr);
                if (TextUtils.isEmpty(extSettingInfo.optString("hideRealName"))) {
                    hideRealName = !myAccountInfo.isPublicMyRealName;
                } else {
                    hideRealName = TextUtils.equals("Y", extSettingInfo.optString("hideRealName"));
                }
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
                hideRealName = !myAccountInfo.isPublicMyRealName;
            }
        } else {
            hideRealName = !myAccountInfo.isPublicMyRealName;
        }
    }

    /**
     * Sends the switch change by RPC on the calling thread and closes the progress dialog on every
     * path. A null result or a code other than 100 shows the server description or a generic
     * failure toast. On success, a lifePersonalFollowed change is copied into myAccountInfo before
     * the model is saved. An RpcException is rethrown after the dialog closes.
     */
    protected void setExtSwitch(String switchName, String switchStatus) {
        try {
            SetRequest request = new SetRequest();
            request.switchName = switchName;
            request.switchStatus = switchStatus;
            SetResult setResult = socialInfoManageRpc.setExtSwitch(request);

            dismissProgressDialog();
            if (setResult == null || setResult.resultCode.intValue() != 100) {
                toast(setResult != null ? setResult.resultDesc : getString(ResString.request_fail), Toast.LENGTH_SHORT);
                return;
            }

            if (TextUtils.equals("lifePersonalFollowed", switchName)) {
                myAccountInfo.extCardMyConcerSwitch = switchStatus;
            }

            contactService.setMyAccountInfoModel(myAccountInfo);
        } catch (RpcException e) {
            SocialLogger.error(TAG, e);
            dismissProgressDialog();
            throw e;
        }
    }

    /**
     * Posts renderUi, through ProfileStateRunnable, to the main thread, so it can be called from
     * the background loaders.
     */
    protected final void refreshUi(boolean skipNotify) {
        this.runOnUiThread(new ProfileStateRunnable(this, skipNotify));
    }

    public final AliAccountDaoOp getAliAccountDao(){
        if(aliAccountDao == null){
            aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        }
        return aliAccountDao;
    }

    // Reads the data of the external personal cards from the contact ext info
    protected void parseExtInfo(ContactExtInfo contactExtInfo) {
        JSONArray btnListObj = null;
        lifePersonalFollowedData = null;
        myActivityData = null;
        if (contactExtInfo == null || TextUtils.isEmpty(contactExtInfo.extContactInfoJsonStr)) {
            return;
        }

        try {
            btnListObj = new JSONArray(contactExtInfo.extContactInfoJsonStr);
        } catch (Exception e1) {
            SocialLogger.warn(TAG, "外部card生成jsonarray时异常 contactExtInfo.extContactInfoJsonStr = "
                    + contactExtInfo.extContactInfoJsonStr);
        }
        // An invalid array leaves btnListObj null and both strings null; an element that is not an
        // object stops parsing, keeping what earlier elements set.
        if (btnListObj != null) {
            for (int i = 0; i < btnListObj.length(); i++) {
                JSONObject infoObj;
                try {
                    infoObj = btnListObj.getJSONObject(i);
                } catch (JSONException e) {
                    SocialLogger.error(TAG, e);
                    return;
                }
                if (TextUtils.equals(infoObj.optString("bizKey"), "lifePersonalFollowed")) {
                    String dataStr = infoObj.optString("bizData");
                    // The followed-card data gets a userType field with the friend status code; if
                    // bizData is not a JSON object, the raw string is kept unchanged.
                    try {
                        JSONObject object = new JSONObject(dataStr);
                        object.put("userType",ProfileTrackLogger.getFriendStatusCode(ProfileActivity.this));
                        dataStr = object.toString();
                    } catch (Exception e) {
                        SocialLogger.error(TAG,e);
                    }
                    lifePersonalFollowedData = dataStr;
                } else if (TextUtils.equals(infoObj.optString("bizKey"), "myActivity")) {
                    myActivityData = infoObj.optString("bizData");
                }
            }
        }
    }

    /**
     * Updates the add-friend menu among the first two menu entries. true switches it to the
     * disabled already-sent look and marks addFriendPending; false restores the normal button and
     * its click listener only when addFriendPending is set. Nothing happens when the menu list is
     * null or empty.
     */
    protected void updateFriendButton(boolean btnEnable) {
        List menuList = ProfileInfoHelper.buildMenuList(this,sourceFrom,profileController.getUserRelation());

        if(menuList == null || menuList.isEmpty()){
            return;
        }

        for(int i=0; i < Math.min(2, menuList.size());i++){
            ProfileMenuModel menuModel = (ProfileMenuModel) menuList.get(i);
            APTextView menuItem = menuItems.get(i);
            if (menuModel.menuType == TAG_ADDFRIEND) {
                if (btnEnable) {
                    menuItem.setEnabled(false);
                    menuItem.setText(ResString.profile_has_sent_friend);
                    addFriendPending = true;
                    menuItem.setTextColor(getResources().getColor(ProfileAppColor.profile_custom_text_color));
                    menuItem.setBackgroundResource(ProfileAppDrawable.profile_menu_custom_add_friend_bg);
                } else if (addFriendPending) {
                    menuItem.setEnabled(true);
                    menuItem.setTextColor(getResources().getColor(ProfileAppColor.profile_custom_btn_normal_color));
                    menuItem.setText(getString(ResString.profile_add_friend));
                    addFriendPending = false;
                    menuItem.setOnClickListener(new ProfileHeaderClickListener(ProfileActivity.this));
                    menuItem.setBackgroundResource(ProfileAppDrawable.profile_menu_custom_btn_selector);
                }
            }
        }
    }

    /**
     * Loads on the calling thread, then posts a render that also notifies the adapter.
     */
    public final void reloadAccount() {
        loadAccountData();
        refreshUi(false);
    }

    public final boolean isAccountLoaded() {
        synchronized (this) {
            return accountLoaded;
        }
    }

    /**
     * Always returns false.
     */
    public boolean handleThrottle() {
        return false;
    }

    public void stopLoading() {
        SocialLogger.info(TAG, "stopLoading");
        listView.finishRefresh();
    }

    protected void forceRefreshFriends() {
        contactService.forceRefreshMyFriends();
    }

    /**
     * Runs the relation RPC with bizType "2" synchronously and closes the progress dialog. A null
     * result or a code other than 100 toasts and keeps the page. On success, the local contact
     * data is deleted and either the app is relaunched, when the current chat user is this user,
     * or the page finishes. An RpcException is rethrown after the dialog closes.
     */
    protected void deleteFriend() {
        try {
            HandleRelationReq handleRelationReq = new HandleRelationReq();
            handleRelationReq.targetUserId = account.userId;
            handleRelationReq.bizType = "2";
            handleRelationReq.alipayAccount = account.account;
            BaseResult result = relationManageService.handleRelation(handleRelationReq);
            dismissProgressDialog();
            if (result == null || result.resultCode != 100) {
                SocialLogger.error(ProfileActivity.TAG, "mRelationManageService:deleteFriend:请求失败");
                ProfileActivity.this.toast(result != null ? result.resultDesc : getString(ResString.request_fail),
                        Toast.LENGTH_SHORT);
                return;
            }

            ProfileInfoHelper.deleteContactData(userId);
            if(TextUtils.equals(ChatSessionUtil.sChatUserId,userId)){
                ProfileNavigator.launchAndFinishApp();
            }else{
                finish();
            }
        } catch (RpcException e) {
            SocialLogger.error(ProfileActivity.TAG, e);
            dismissProgressDialog();
            throw e;
        }
    }

    /**
     * Asks the contact service to send a friend request, with AddFriendCallback receiving the
     * result; without the service nothing happens.
     */
    public void addFriend() {
        SpmLogger.spmClick("a21.b380.c11577.d21270", null, null, null, null);
        SocialSdkContactService service = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
        if (service != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("aliaccount", this.account);
            bundle.putBoolean("hideTips", false);
            bundle.putBoolean("toProfile", false);
            bundle.putString("source", this.sourceFrom);
            bundle.putString("fromPage", "profile");
            // A group id takes precedence, and scene names are sent only when there is no group
            // id.
            if (!TextUtils.isEmpty(groupId)) {
                bundle.putString("groupId", groupId);
            } else if (!TextUtils.isEmpty(sceneName)) {
                bundle.putString("sceneName", sceneName);
                bundle.putString("mySceneName", mySceneName);
            }
            bundle.putBoolean("record_add_status", true);
            AddFriendCallback callback = new AddFriendCallback(this);
            service.addFriend(bundle, callback);
        }
    }

    /**
     * Applies the pinned title bar only when switching from clear or when forceTitleRefresh is
     * set, so repeated scroll callbacks do not redo the work; the title shows the name text.
     */
    public final void showTitleBarPinned() {
        if (forceTitleRefresh || !titleBarPinned) {
            titleBarPinned = true;
            titleBar.getTitleBarRelative().setBackgroundResource(ProfileAppDrawable.titlebar_pinned_bg);
            titleBar.getTitleText().setText(nameText.getText());
            titleBar.getBackButton().setImageResource(drawable.title_bar_back_btn_selector);
            updateTitleBar(true);
        }
    }

    /**
     * Mirror of showTitleBarPinned: it empties the title and uses the white back button, with the
     * same no-change guard.
     */
    public final void showTitleBarClear() {
        if (forceTitleRefresh || titleBarPinned) {
            titleBarPinned = false;
            titleBar.getTitleBarRelative().setBackgroundResource(ProfileAppDrawable.titlebar_clear_bg);
            titleBar.getTitleText().setText("");
            titleBar.getBackButton().setImageResource(drawable.title_bar_back_btn_white_selector);
            updateTitleBar(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 finishes the page only on RESULT_OK. Request 102 posts messages 3, 4 and 7
        // on result 1001 or 1003, and on 1002 switches the add-friend button to its sent state.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            finish();
        } else if (requestCode == 102) {
            if (resultCode == 1003 || resultCode == 1001) {
                sendUiMessage(3);
                sendUiMessage(4);
                sendUiMessage(7);
            } else if (resultCode == 1002) {
                updateFriendButton(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; then, for a page opened from search with a search item
        // local id, the app is relaunched, and errors are only logged.
        super.onBackPressed();
        try {
            if (fromSearch && !TextUtils.isEmpty(getIntent().getStringExtra("search_item_localid"))) {
                ProfileNavigator.launchAndFinishApp();
            }
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
    }

    public void onCancel() {
        SocialLogger.info(TAG, "onCancel");
        listView.finishRefresh();
    }

    /**
     * Routes taps by comparing the clicked view with the stored header views.
     */
    public void onClick(View v) {
        if (v == showMoreText) {
            // The toggle reads the current label to decide direction: when it reads show more, it
            // becomes fold; otherwise it goes back to show more. In both cases social info is
            // re-rendered.
            if (TextUtils.equals(showMoreText.getText(), getString(ResString.profile_show_more))) {
                SpmLogger.spmClick("a21.b380.c6794.d11730", ProfileTrackLogger.getFriendStatusCode(this), null, null, null);
                showMoreText.setText(ResString.profile_fold);
                profileController.renderSocialInfo();
            } else {
                SpmLogger.spmClick("a21.b380.c6794.d11731", ProfileTrackLogger.getFriendStatusCode(this), null, null, null);
                showMoreText.setText(ResString.profile_show_more);
                profileController.renderSocialInfo();
            }
        } else if (v == iconImage) {
            ProfilePageBinder controller = profileController;
            // The click log records whether a head image URL exists; the own page opens another
            // app by id, while any other page opens a photo browser.
            boolean hasHeadImage = controller.activity.account != null
                    && !TextUtils.isEmpty(controller.activity.account.headImageUrl);
            String source = controller.activity.sourceFrom;
            String friendStatusCode = ProfileTrackLogger.getFriendStatusCode(controller.activity);
            Behavor behavor = new Behavor();
            behavor.setSeedID("a21.b380.c1055.d1666");
            behavor.setBehaviourPro("SocialChat");
            behavor.setParam1(source);
            behavor.setParam2(friendStatusCode);
            behavor.setParam3(String.valueOf(hasHeadImage));
            LoggerFactory.getBehavorLogger().click(behavor);
            if (controller.activity.isSelf) {
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000283", "20000031", null);
            } else {
                PhotoService photoService = (PhotoService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(PhotoService.class.getName());
                String headImageUrl = controller.activity.account.headImageUrl;
                String photoUrl;
                // The full-size URL is the head URL with every "_160X160" removed, for example
                // "a_160X160.jpg" gives "a.jpg". Without a URL the default image path is used, and
                // the thumbnail is the drawable already on screen.
                if (TextUtils.isEmpty(headImageUrl)) {
                    photoUrl = DefaultImageCache.getDefaultImagePath(controller.activity);
                } else {
                    photoUrl = headImageUrl.replaceAll("_160X160", "");
                }
                PhotoInfo info = new PhotoInfo(photoUrl);
                info.setThumbHeight(160);
                info.setThumbWidth(160);
                info.setThumb(controller.activity.iconImage.getDrawable());
                List<PhotoInfo> photos = new ArrayList<>(1);
                photos.add(info);
                Bundle bundle = new Bundle();
                List<PhotoMenu> longClickMenu = new ArrayList<>();
                longClickMenu.add(new PhotoMenu(controller.activity.getString(ResString.save_to_phone), "save"));
                bundle.putSerializable("longClickMenu", (Serializable) longClickMenu);
                bundle.putBoolean("previewClickExit", true);
                bundle.putBoolean("forceFullScreenPreview", true);
                photoService.browsePhoto(controller.activity.getActivityApplication(), photos, bundle,
                        new NoOpPhotoBrowseListener(controller));
            }
        } else if (v == bgImage) {
            ProfilePageBinder controller = profileController;
            SpmLogger.spmClick("a21.b380.c11877.d21783", null, null, null, null);
            // The editor gets the current background URL, null when extSocialInfo is absent,
            // together with the displayed drawable; if the editor service is missing only a
            // warning is logged.
            String bgImgUrl = null;
            if (controller.activity.extSocialInfo != null) {
                bgImgUrl = controller.activity.extSocialInfo.bgImgUrl;
            }
            String title = controller.activity.getString(ResString.profile_setbg);
            SelectAndEditPhotoService editService = (SelectAndEditPhotoService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(SelectAndEditPhotoService.class.getName());
            if (editService == null) {
                SocialLogger.warn(TAG, "get SelectAndEditPhotoService empty");
            } else {
                editService.startEdit(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(),
                        11, title, MultiCleanTag.ID_ICON, bgImgUrl, controller.activity.bgImage.getDrawable(),
                        new AvatarPhotoListener(controller));
            }
        } else if (v == signatureText) {//点击我的签名页面
            contactService.openSignaturePage();
        } else if (v == remarkView) {
            // Opens the remark editor with the current account; this branch is reachable only on
            // another user's page, where remarkView exists.
            Intent intent = new Intent(this, SetRemarkNameActivity_.class);
            intent.putExtra("key_aliaccount", account);
            mApp.getMicroApplicationContext().startActivity(mApp, intent);
        } else if (v == shareButton) {
            ProfilePageBinder controller = profileController;
            SocialSdkShareService shareService = (SocialSdkShareService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName());
            if (shareService != null) {
                // Builds a link share aimed at this user, with the thumbnail URL from
                // PROFILE_SET_AVATAR_CARD_ICON or the built-in default, and a ShareTarget whose
                // type is parsed from account.userType.
                boolean myFriend = controller.activity.account.isMyFriend();
                Behavor behavor = new Behavor();
                behavor.setSeedID("a21.b380.c1055.d1667");
                behavor.setBehaviourPro("SocialChat");
                behavor.setParam1(String.valueOf(myFriend));
                LoggerFactory.getBehavorLogger().click(behavor);
                SocialMediaMessage message = new SocialMediaMessage();
                message.userId = controller.activity.account.userId;
                message.loginId = controller.activity.account.getLoginId();
                LinkObject linkObject = new LinkObject();
                String thumbUrl = SocialConfigManager.getInstance().getString("PROFILE_SET_AVATAR_CARD_ICON",
                        "https://images.example/partner/avatar_card_icon_160X160");
                SocialLogger.info(TAG_SCM, "PROFILE_SET_AVATAR_CARD_ICON : " + thumbUrl);
                linkObject.linkThumbUrl = thumbUrl;
                linkObject.linkDesc = controller.activity.getString(ResString.recommend_change_head_tip);
                message.mediaObject = linkObject;
                Bundle bundle = new Bundle();
                bundle.putString("targetId", controller.activity.account.userId);
                bundle.putString("targetType", controller.activity.account.userType);
                bundle.putBoolean("showExtra", false);
                ShareTarget target = new ShareTarget();
                target.setTargetId(controller.activity.account.userId);
                target.setTargetType(Integer.parseInt(controller.activity.account.userType));
                target.setTargetName(controller.activity.account.getDisplayName());
                bundle.putSerializable("shareTarget", target);
                shareService.showShareDialog(message, bundle, new ShareResultHandler(controller));
            }
        } else if (v == stageEntry) {
            ProfilePageBinder controller = profileController;
            SpmLogger.spmClick("a21.b380.c10086.d18401", null, null, null, null);
            // Reads the link stored as the tag by renderUi; tapping hides a visible bubble before
            // the placeholders are filled.
            String link = controller.activity.stageEntry.getTag().toString();
            if (!TextUtils.isEmpty(link)) {
                if (controller.activity.stageBubbleTips != null
                        && controller.activity.stageBubbleTips.getVisibility() == View.VISIBLE) {
                    controller.activity.stageBubbleTips.setVisibility(View.GONE);
                }
                // Fill the placeholders of the configured link
                String withIds = link.replaceAll("\\{user_id\\}", controller.activity.userId)
                        .replaceAll("\\{login_id\\}", controller.activity.loginId);
                // Head URL and display name are Uri-encoded, and empty values become empty
                // strings; for example, the template "p?u={user_id}&n={display_name}" with user
                // "u1" and name "Ann Lee" becomes "p?u=u1&n=Ann%20Lee".
                String headUrl;
                if (TextUtils.isEmpty(controller.activity.account.headImageUrl)) {
                    headUrl = "";
                } else {
                    headUrl = Uri.encode(controller.activity.account.headImageUrl);
                }
                String withHead = withIds.replaceAll("\\{header_url\\}", headUrl);
                String displayName;
                if (TextUtils.isEmpty(controller.activity.account.getDisplayName())) {
                    displayName = "";
                } else {
                    displayName = Uri.encode(controller.activity.account.getDisplayName());
                }
                String finalLink = withHead.replaceAll("\\{display_name\\}", displayName);
                SocialLogger.info(TAG, "\u5904\u7406\u540e\u7684link:" + finalLink);
                ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(finalLink));
            }
        } else if (v == stageBubbleTips) {
            // Tapping the bubble only hides it; the stored text in renderUi already keeps the same
            // bubble from showing again.
            stageBubbleTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b380", this);
        startTimeMillis = System.currentTimeMillis();

        // The background thread starts here so its looper exists when initData builds the handler;
        // the urgent executor runs ProfileRefreshRunnable.
        cardThread = new HandlerThread("personalcardlist");
        cardThread.start();
        executor = ((TaskScheduleService) mMicroApplicationContext.findServiceByInterface(
                TaskScheduleService.class
                        .getName())).acquireExecutor(ScheduleType.URGENT);
        logElapsed("onCreate begin");
        linkRecorder = MainLinkRecorder.getInstance();
        // The profile link phase starts here and is ended and committed in initData after the
        // first UI.
        linkRecorder.initLinkRecord("LINK_SOCIAL_PROFILE");
        linkRecorder.startLinkRecordPhase("LINK_SOCIAL_PROFILE", "PHASE_SOCIAL_PROFILE");
        // Keeps only a limited number of profile pages open
        ProfileConfig config = ProfileConfigHolder.getInstance();
        // The open-page list is shared through ProfileConfigHolder. When it holds profileNum pages
        // or more, the oldest is removed and finished before this one is added. For example, with
        // profileNum 3 and three pages open, the first is finished and the list returns to three.
        if (config.cachedList == null) {
            config.cachedList = new ArrayList<>(config.profileNum);
        }
        if (config.cachedList.size() >= config.profileNum) {
            ProfileActivity head = (ProfileActivity) config.cachedList.get(0);
            config.cachedList.remove(0);
            head.finish();
            SocialLogger.info(
                    ProfileActivity.TAG,
                    "profile超过" + (config.profileNum));
        }
        config.cachedList.add(this);

        UserSceneService userSceneService = (UserSceneService) mMicroApplicationContext.
                findServiceByInterface(UserSceneService.class
                        .getName());
        // Registration is recorded so onPause and onResume keep exactly one registration while the
        // page is visible.
        if(userSceneService != null){
            userSceneService.addThrottleInterceptor(this);
            sceneInterceptorAdded = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer and the receiver registered in initData are released; the null checks
        // cover an initData that finished before registering.
        if (dataSetService != null) {
            dataSetService.unregisterContentObserver(aliAccountObserver);
            dataSetService.unregisterContentObserver(contactRelationObserver);
            dataSetService.unregisterContentObserver(recommendationObserver);
            dataSetService.unregisterContentObserver(socialCardObserver);
            dataSetService.unregisterContentObserver(praiseObserver);
            dataSetService.unregisterContentObserver(userLabelObserver);
        }
        if (publicHomeReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(publicHomeReceiver);
        }

        // Quitting the thread stops the background handler from processing further messages.
        if (cardThread != null) {
            cardThread.quit();
        }

        ProfileConfig config = ProfileConfigHolder.getInstance();
        // Removes this page from the shared open-page list, whether or not onCreate's cap already
        // removed it.
        config.cachedList.remove(this);
        SocialLogger.info(TAG, "profile页面finish，还有" + config.cachedList.size() + "个页面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b380", this, "SocialChat", null);
        paused = true;

        // The interceptor is removed while paused and added again in onResume.
        if(sceneInterceptorAdded){
            UserSceneService userSceneService = (UserSceneService) mMicroApplicationContext.
                    findServiceByInterface(UserSceneService.class
                            .getName());
            if(userSceneService != null){
                userSceneService.removeThrottleInterceptor(this);
                sceneInterceptorAdded = false;
            }
        }
    }

    /**
     * A pull-to-refresh posts messages 7 and 10 to the background handler.
     */
    public void onRefresh() {
        SocialLogger.info(TAG, "onRefresh");

        sendUiMessage(7);
        sendUiMessage(10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b380", this);

        // A refresh deferred while paused is posted as message 4 on resume.
        if (pendingRefresh) {
            pendingRefresh = false;
            sendUiMessage(4);
        }
        if (!heatSet) {
            heatSet = true;
            GlobalSearchUtil.setHeatForPerson(userId);
        }
        if (!sceneInterceptorAdded) {
            UserSceneService userSceneService = (UserSceneService) mMicroApplicationContext.findServiceByInterface(UserSceneService.class
                    .getName());
            if (userSceneService != null) {
                userSceneService.addThrottleInterceptor(this);
                sceneInterceptorAdded = true;
            }
        }
    }

    public void onStartStretch() {
        SocialLogger.info(TAG, "onStartStretch");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A visible stage bubble is hidden when the page stops, so it does not appear again on
        // return.
        if(stageBubbleTips != null && stageBubbleTips.getVisibility()==View.VISIBLE){
            stageBubbleTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Logs the time from onCreate to the first focus change once per activity.
        if (focusHandled) {
            focusHandled = false;
            logElapsed("profile onWindowFocusChanged");
        }
    }
}
