/*
 * Shows one community's home page. It reads the launch extras, builds a list header from
 * separately inflated sections (cover, title, invite row, subscribe bar, menus, stick feeds,
 * publish entry, audit tip, publish-failure row) and fills them from a QueryCommunityResp in
 * applyCommunity, while appendFeeds adds later feed pages to the same adapter. initViews has to
 * run before applyCommunity, because it creates the header views, the adapter and the
 * CommunityPresenter, which receives this activity as its view and supplies the executor, image
 * service and caches used everywhere else. The shared counters settingsRedCount, topicRedCount and
 * latestTopicRed add up to the title-bar badge. onDestroy unregisters the receiver and observers,
 * flushes pending cards through the executor and logs stay time and per-feed behaviour.
 */
package com.alipay.mobile.group.view.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.template.model.MessagePopItem;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.beehive.template.view.HeaderStretchRefreshListView;
import com.alipay.mobile.beehive.template.view.MessagePopMenu;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupService;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.group.proguard.community.JoinCommunitySubscriber;
import com.alipay.mobile.group.proguard.community.JoinCommunityTask;
import com.alipay.mobile.group.proguard.presenter.CommunityCacheWriter;
import com.alipay.mobile.group.proguard.presenter.CommunityPresenter;
import com.alipay.mobile.group.proguard.presenter.ForceRefreshTask;
import com.alipay.mobile.group.proguard.presenter.ShareMenuItem;
import com.alipay.mobile.group.proguard.presenter.JoinCommunityCallback;
import com.alipay.mobile.group.proguard.presenter.QueryFeedsCallback;
import com.alipay.mobile.group.util.CardDataCache;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.MiscUtil;
import com.alipay.mobile.group.util.ProgressStateListener;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobile.group.view.adapter.GroupHomeMsgAdapter;
import com.alipay.mobile.group.view.adapter.PagedDataSource;
import com.alipay.mobile.group.view.widget.FailActionListener;
import com.alipay.mobile.group.view.widget.GroupFloatView;
import com.alipay.mobile.group.view.widget.HeaderPubFailView;
import com.alipay.mobile.group.view.widget.HeaderPublishedView;
import com.alipay.mobile.group.view.widget.InviteView;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.statusbar.DefaultStatusBarConfig;
import com.alipay.mobilecommunity.common.service.rpc.model.COMMenu;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.model.CommunityHomeMember;
import com.alipay.mobilecommunity.common.service.rpc.model.ConfigItem;
import com.alipay.mobilecommunity.common.service.rpc.model.Dict;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.alipay.mobilecommunity.common.service.rpc.model.StickFeed;
import com.alipay.mobilecommunity.common.service.rpc.req.JoinCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 圈子详情
 */
public class GroupHomeActivity extends BaseActivity implements HeaderStretchRefreshListView.RefreshListener, GroupView, ProgressStateListener, PagedDataSource {

    /**
     * Header section holding the cover image, the joined-status row and the join spinner;
     * applyCommunity attaches it to headerContainer only when it has no parent yet.
     */
    private View coverView;
    private APImageView coverImage;
    /**
     * Copied from the launch extra of the same name and only handed back through
     * getEncodedJsonExtData.
     */
    private String encodedJsonExtData;
    /**
     * Created in code in initViews, kept GONE and given to listView.setNameView; applyCommunity
     * sets its text size from the length of the community title.
     */
    APTextView nameTextView;
    HeaderPubFailView pubFailView;
    /**
     * Holds a setPubFailVisible request made before pubFailView exists; applyCommunity applies it
     * when it first creates that view.
     */
    private boolean pendingFailVisible;
    AUListDialog listDialog;
    /**
     * Copy of all intent extras taken in initViews; getArguments and getLaunchExtras return this
     * same Bundle.
     */
    private Bundle launchExtras;
    /** 隐藏圈子标记 */
    private boolean suspended;
    private String bizType;
    /**
     * Starts at -1. initViews sets 0 when a groupId extra is present and 1 when only bizType is.
     * Each applyCommunity then overwrites it with baseInfo.type, or -1 when that type is null. The
     * value 2 makes the join logic read resp.subscribed instead of resp.hasJoined.
     */
    int launchType;
    private APRelativeLayout joinedStatusLayout;
    APProgressBar joinProgress;
    private APTextView joinStatusText;
    private APLinearLayout subscribeLayout;
    private APTextView subscribeText;
    private APRelativeLayout subscribeRL;
    private APProgressBar subscribeProgress;
    private APTextView subscribeTitle;
    private DataSetNotificationService dataSetService;
    /**
     * Logged-in user; updateBadge uses its user id as the prefix of the preference keys that
     * remember which red points were already seen.
     */
    UserInfo currentUser;
    private APLinearLayout stickListLayout;
    private String fromUserId;
    private AUNoticeDialog rejectDialog;
    /**
     * Raised by refreshView and consumed once by the next applyCommunity, which then sends the
     * groups-changed broadcast.
     */
    private boolean needNotifyJoin;
    private APRelativeLayout auditTipLayout;
    protected APTitleBar titleBar;
    APTextView floatText;
    int defaultIconSize;
    /**
     * While true, a "wallOff" entry in extDict decides whether the float view shows;
     * disableWallOff clears it, after which that entry is skipped.
     */
    boolean showWallOff;
    /**
     * Settings red point, 0 or 1 in the code shown; added to topicRedCount and latestTopicRed to
     * form the badge count.
     */
    int settingsRedCount;
    int latestTopicRed;
    /**
     * When above zero, startPublish marks topics as new in the publish bundle.
     */
    int newTopicCount;
    BadgeView badgeView;
    /**
     * In setLoading, true keeps the generic title button for publishing (wired only when joined),
     * false wires it to open settings.
     */
    boolean hasSettingsEntry;
    /**
     * Read from the "CAN_FORBID_PUBLISH_VIDEO" config in initViews; picks the label of the second
     * option in showPublishModeDialog.
     */
    boolean allowVideoPublish;
    /**
     * Set whenever this activity is handed to GroupService, so that onDestroy hands it back as
     * null.
     */
    boolean groupServiceRegistered;
    int topicRedCount;
    private final View.OnTouchListener titleTouchListener;
    /**
     * Filled by GroupUtil.fillTopicObjects at the end of applyCommunity and passed as a
     * Serializable "topics" entry into the publish bundle.
     */
    ArrayList topics;
    private View.OnClickListener menuClickListener;
    private View.OnClickListener layoutClickListener;
    View.OnClickListener publishClickListener;
    View.OnClickListener settingClickListener;
    private BroadcastReceiver notifyReceiver;
    /**
     * Broadcast action deferred until the next onStart, which checks it only together with
     * pendingResume.
     */
    String pendingAction;
    SocialSdkTimelinePublishService.PublishmentListener publishListener;
    private APTextView unreadText;
    private APRelativeLayout unreadLayout;
    private View.OnClickListener auditTipClick;
    private boolean autoEnroll;
    private Handler handler;
    /**
     * URLs kept in the same order as the items of the dialog built by showH5Menus, so a dialog
     * position indexes straight into this list.
     */
    List<String> h5MenuUrls;
    /**
     * Reset in initViews once the presenter is created; onDestroy subtracts it from the current
     * time to report the stay duration.
     */
    private long startTime;
    private String sourceId;
    boolean pendingResume;
    APRelativeLayout searchBar;
    String clubSearchUrl;
    AUTextView searchInput;
    AUIconView searchIcon;
    /**
     * True while searchBar is attached to the title bar; applyCommunity uses it so the bar is
     * inflated and added only once.
     */
    private boolean searchBarAdded;
    /**
     * Like needNotifyJoin, set by refreshView; the next applyCommunity with baseInfo sends the
     * join notification and schedules RefreshJoinedCommunityTask.
     */
    private boolean needJoinBroadcast;
    private InviteView inviteView;
    AUListDialog menuDialog;
    private APRelativeLayout titleLayout;
    private APTextView titleText;
    private APView menuDivider;
    /**
     * Set in initViews and cleared by the first applyCommunity, so the page-open tracking there
     * runs once per launch.
     */
    private boolean firstLoad;
    /**
     * Title supplied by the launch extras; when a response carries a different title or logo, both
     * values are replaced and a cache update is scheduled, and onDestroy forwards the latest pair.
     */
    private String titleValidate;
    private String logoValidate;
    /**
     * When set, onDestroy broadcasts a refresh request to the joined-groups screen.
     */
    boolean needRefreshJoined;
    GroupFloatView floatView;
    APRoundAngleImageView floatAvatar;
    protected FloridListView listView;
    /**
     * Rebuilt on every applyCommunity with only the feeds whose recommendType is 4, keyed by
     * feedId.
     */
    public HashMap<String, Feed> recommendFeeds = new HashMap<String, Feed>();
    /**
     * Holds every other feed by feedId; applyCommunity and showFeed add to it, and no code shown
     * here clears it.
     */
    public HashMap<String, Feed> feedMap = new HashMap<String, Feed>();
    /** Creator user id per feedId, filled as the adapter binds rows. */
    public HashMap<String, String> feedCreatorIds;
    /**
     * Owns the card list and its split data source; applyCommunity, appendFeeds and onStart all
     * change it and then call notifyDataSetChanged.
     */
    GroupHomeMsgAdapter adapter;
    public CommunityPresenter presenter;
    public String groupId;
    public String groupTitle;
    public QueryCommunityResp communityResp;
    /**
     * Permission string from the response; openSettings treats a first character of '1' as admin.
     */
    public String permCode;
    public DeleteAnimationHelper deleteAnimationHelper;
    public String nickName;
    public boolean hasJoined;
    /**
     * Result of querying the contact service for the current user id alone in initViews.
     */
    public HashMap existingAccounts;
    /**
     * Behaviour string per feedId; onDestroy logs one click event for each entry together with its
     * recommend type.
     */
    public HashMap<String, String> behaviorMap;
    /** 推荐动态埋点分类 */
    public HashMap<String, Integer> recommendTypes;
    /**
     * The groupId when one was launched with, otherwise the bizType.
     */
    public String promotionBizInfo;
    protected View.OnClickListener userHeaderClick;
    protected DataContentObserver contentObserver;
    /**
     * Attached to pubFailView when applyCommunity first creates it.
     */
    final FailActionListener failClickListener;
    private ViewStub noGroupsStub;
    private LayoutInflater inflater;
    private APLinearLayout headerContainer;
    private HeaderPublishedView publishedView;
    private APLinearLayout menuLayout;
    private APLinearLayout stickFeedsLayout;
    private APView stickEmptyView;

    /**
     * Only allocates state and listener objects, each bound to this activity; no view exists yet,
     * since the header and list views are built in initViews. The Handler is bound to the main
     * looper and later drives the DeleteAnimationHelper.
     */
    public GroupHomeActivity() {
        launchExtras = new Bundle();
        suspended = false;
        hasJoined = false;
        launchType = -1;
        needNotifyJoin = false;
        auditTipClick = new AuditSchemaClickListener(this);
        handler = new Handler(Looper.getMainLooper());
        h5MenuUrls = new ArrayList<String>();
        startTime = System.currentTimeMillis();
        pendingResume = false;
        searchBarAdded = false;
        needJoinBroadcast = false;
        behaviorMap = new HashMap<String, String>();
        recommendTypes = new HashMap<String, Integer>();
        firstLoad = false;
        needRefreshJoined = false;
        showWallOff = true;
        settingsRedCount = 0;
        latestTopicRed = 0;
        newTopicCount = 0;
        hasSettingsEntry = false;
        allowVideoPublish = false;
        groupServiceRegistered = false;
        topicRedCount = 0;
        titleTouchListener = new NoopTouchListener(this);
        topics = new ArrayList();
        userHeaderClick = new PosterAvatarClickListener(this);
        menuClickListener = new RetryClickListener(this);
        layoutClickListener = new ExitClickListener(this);
        publishClickListener = new PublishClickListener(this);
        settingClickListener = new PosterClickListener(this);
        notifyReceiver = new GroupBroadcastReceiver(this);
        contentObserver = new GroupHomeContentObserver(this);
        publishListener = new PublishmentHandler(this);
        failClickListener = new PubFailActionListener(this);
    }

    /**
     * Static setter for code outside the activity; it always returns true so callers can use it
     * inside an expression.
     */
    static boolean markNeedRefreshJoined(GroupHomeActivity activity) {
        activity.needRefreshJoined = true;
        return true;
    }

    /**
     * Lays the menus out four to a row and shows at most rows * 4 of them. Example: 10 menus with
     * rows = 2 gives allAppIndex 8 and hasAllApp true, so two rows are built and, for displayType
     * 1, the eighth slot (index 7) becomes the all-apps entry. An empty or null list hides
     * menuLayout.
     */
    private void renderMenus(int displayType, int rows, List menus) {
        // The section is attached lazily, and only once, because applyCommunity calls this on
        // every response.
        if (this.menuLayout.getParent() == null) {
            this.headerContainer.addView(this.menuLayout);
        }
        // Clearing first keeps repeated renders from stacking duplicate rows.
        this.menuLayout.removeAllViews();
        if (menus != null && !menus.isEmpty()) {
            int menuSize = menus.size();
            boolean hasAllApp = menuSize > rows * 4;
            int allAppIndex = Math.min(menuSize, rows * 4);
            // The divider goes in as the first child, above every row.
            this.menuLayout.addView(this.menuDivider);
            // 每行四个菜单
            APLinearLayout wrapLayout = null;
            for (int index = 0; index < allAppIndex; index++) {
                // Index 0, 4, 8 and so on open a new row; each cell then takes weight 0.25 of the
                // row's weightSum of 1, giving four equal columns.
                if (index % 4 == 0) {
                    wrapLayout = new APLinearLayout(this);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    wrapLayout.setWeightSum(1.0f);
                    this.menuLayout.addView(wrapLayout, rowParams);
                }
                // True only for the last shown slot, and only when more menus exist than fit;
                // displayType 0 ignores it.
                boolean isShowAllAppEntry = index == allAppIndex - 1 && hasAllApp;

                final COMMenu menu = (COMMenu) menus.get(index);
                // A null name is replaced in the menu object itself, so later popups built from
                // this list also get an empty string.
                if (menu.name == null) {
                    menu.name = "";
                }

                APRelativeLayout view;
                // Type 0 is a text cell with a right arrow when the menu has child menus; the text
                // view is handed to the listener as the anchor for the child-menu popup.
                if (displayType == 0) {
                    view = (APRelativeLayout) this.inflater.inflate(GroupLayoutIds.layout_group_item_0_menu, this.menuLayout, false);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
                    lp.weight = 0.25f;
                    view.setLayoutParams(lp);
                    APTextView textView = (APTextView) view.findViewById(IdRes.text);
                    textView.setText(menu.name);
                    // 有子菜单时在右边加箭头
                    if (menu.sonMenus != null && !menu.sonMenus.isEmpty()) {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.arrow_right, 0);
                        textView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(DimenRes.main_menu_drawable_padding));
                    } else {
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                    view.setOnClickListener(new SubMenuClickListener(this, menu, textView));
                } else if (displayType == 1) {
                    view = (APRelativeLayout) this.inflater.inflate(GroupLayoutIds.layout_group_item_1_menu, this.menuLayout, false);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, -1);
                    lp.weight = 0.25f;
                    view.setLayoutParams(lp);
                    APImageView image = (APImageView) view.findViewById(IdRes.app_icon);
                    APTextView textView2 = (APTextView) view.findViewById(IdRes.app_name);
                    // The all-apps cell replaces that slot's own label and icon, but the slot's
                    // menu is still passed to its click listener.
                    if (isShowAllAppEntry) {
                        textView2.setText(getString(GroupStringIds.all_apps));
                        image.setImageDrawable(getResources().getDrawable(DrawableRes.all_apps));
                        if (this.communityResp != null && this.communityResp.baseInfo != null) {
                            GroupTracker.trackParamClick("a24.b83.c218.d281", this.communityResp.baseInfo.communityId);
                        }
                        view.setOnClickListener(new MenusClickListener(this, menu));
                    } else {
                        textView2.setText(menu.name);
                        // Loads the menu icon through the presenter's image service, with the
                        // default group icon as placeholder.
                        this.presenter.getImageService().loadImage(menu.icon, image, getResources().getDrawable(DrawableRes.group_default_icon), "quanzi");
                        view.setOnClickListener(new MenuItemClickListener(this, menu));
                    }
                } else {
                    LogCatLog.e("GroupHomeActivity", new StringBuilder("\u751f\u6d3b\u5708\u83dc\u5355\u663e\u793a\u7c7b\u578b\u9519\u8bef,\u5b9e\u9645\u7c7b\u578b: ").append(displayType).toString());
                    view = null;
                }
                wrapLayout.addView(view);
            }
            this.menuLayout.setVisibility(View.VISIBLE);
        } else {
            this.menuLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one pop item per menu name in list order, with no icon, so the click listener can map
     * a clicked position back into the same menus list.
     */
    static void showMenuPopup(GroupHomeActivity activity, APTextView anchor, List menus) {
        MessagePopMenu popMenu = new MessagePopMenu(activity);
        popMenu.setOnClickListener(new MessageMenuItemClickListener(activity, popMenu, menus));
        ArrayList items = new ArrayList();
        for (COMMenu menu : (List<COMMenu>) menus) {
            items.add(new MessagePopItem(null, menu.name));
        }
        popMenu.showDrop(anchor, items);
    }

    /**
     * Opens the settings screen with request code 1, which onActivityResult matches. Example:
     * permCode "10" gives "admin"; null, "" or "01" gives "member". Each red-point flag is passed
     * as true only when its count is exactly 1.
     */
    static void openSettings(GroupHomeActivity activity, QueryCommunityResp resp) {
        Intent intent = new Intent(activity, GroupSettingActivity_.class);
        String groupId = activity.groupId;
        intent.putExtra("communityId", groupId);
        intent.putExtra("sourceId", "community");
        String userType;
        if (activity.permCode != null && !activity.permCode.isEmpty() && activity.permCode.charAt(0) == '1') {
            userType = "admin";
        } else {
            userType = "member";
        }
        intent.putExtra("group_user_type", userType);
        intent.putExtra("titleBarRedPoint", activity.settingsRedCount == 1);
        intent.putExtra("titleBarTopicRedPoint", activity.topicRedCount == 1);
        if (resp != null) {
            // Puts the response into CardDataCache under the group id before starting the screen,
            // but only when there is one to share.
            CardDataCache.putCommunityResp(groupId, resp);
        }
        try {
            // Started through the micro application context; an ActivityNotFoundException is
            // logged and the click is still tracked below.
            activity.mMicroApplicationContext.startActivityForResult(activity.mApp, intent, 1);
        } catch (ActivityNotFoundException e) {
            LogCatLog.e("GroupHomeActivity", e);
        }
        String communityId = activity.groupId;
        try {
            Behavor behavor = new Behavor();
            behavor.setSeedID("a24.b83.c217.d273");
            behavor.setUserCaseID("quanzi88888");
            behavor.setBehaviourPro("Group");
            behavor.setParam1(communityId);
            LoggerFactory.getBehavorLogger().click(behavor);
        } catch (Throwable e) {
            LogCatUtil.error("TrackIntegrator", e);
        }
    }

    /**
     * Accepts either a JSON array of {title, url} objects, which becomes a list dialog, or a plain
     * jump address, which is opened directly. Nothing happens while a dialog is already showing,
     * the activity is finishing or the text is empty.
     */
    static void showH5Menus(GroupHomeActivity activity, String menuJson) {
        if ((activity.listDialog == null || !activity.listDialog.isShowing()) && !activity.isFinishing() && !TextUtils.isEmpty(menuJson)) {
            ArrayList items = new ArrayList();
            // Cleared first so the URL indexes match the dialog items built in this call.
            activity.h5MenuUrls.clear();
            try {
                // Example: [{"title":"A","url":"u1"},{"title":"B"}] gives items A and B and URLs
                // "u1" and "", because optString returns "" for a missing key.
                JSONArray array = new JSONArray(menuJson);
                for (int index = 0; index < array.length(); index++) {
                    JSONObject jsonObject = array.getJSONObject(index);
                    String title = jsonObject.optString("title");
                    String url = jsonObject.optString("url");
                    activity.h5MenuUrls.add(url);
                    items.add(new PopMenuItem(title));
                }
            } catch (JSONException e) {
                // 不是JSON时按跳转地址处理
                if (!menuJson.startsWith("{") && !menuJson.startsWith("[")) {
                    // Reached only for text that does not parse as an array and does not start
                    // with '{' or '['; a JSON object string therefore opens nothing, and neither
                    // does a malformed array.
                    try {
                        JumpUtil.startH5OrActivty(GroupUtil.appendGroupParams(menuJson, activity.groupId, activity.nickName));
                        GroupService groupService = (GroupService) MicroServiceUtil.getExtServiceByInterface(GroupService.class);
                        // The flag is set before the hand-off so onDestroy clears GroupService's
                        // reference to this activity.
                        activity.groupServiceRegistered = true;
                        groupService.setGroupHomeActivity(activity);
                    } catch (Throwable t) {
                        LogCatLog.e("GroupHomeActivity", t);
                    }
                }
                return;
            }
            activity.listDialog = new AUListDialog(items, activity);
            activity.listDialog.setOnItemClickListener(new ListItemClickListener(activity));
            activity.listDialog.show();
        }
    }

    /**
     * Replaces the float bubble's avatar and text, but only while the float view is visible and
     * its avatar and text views exist; missing services are logged and any failure is caught and
     * logged.
     */
    static void updateFloatBubble(GroupHomeActivity activity, String avatarUrl, String text) {
        try {
            if (activity.floatView != null && activity.floatView.getVisibility() == View.VISIBLE && activity.floatAvatar != null && activity.floatText != null) {
                if (activity.presenter == null) {
                    LogCatUtil.error("GroupHomeActivity", "homePresenter is null");
                } else {
                    MultimediaImageService service = activity.presenter.getImageService();
                    if (service == null) {
                        LogCatUtil.error("GroupHomeActivity", "multimediaImageService is null");
                    } else {
                        Drawable drawable = activity.getResources().getDrawable(DrawableRes.default_account_icon);
                        // The default icon height is used as both width and height of the avatar
                        // request.
                        activity.defaultIconSize = activity.getResources().getDimensionPixelSize(DimenRes.default_icon_image_height);
                        service.loadImage(avatarUrl, activity.floatAvatar, drawable, activity.defaultIconSize, activity.defaultIconSize, "float_bubble");
                        RichTextManager.getInstance().setText(activity.floatText, text);
                    }
                }
            }
        } catch (Throwable e) {
            LogCatUtil.error("GroupHomeActivity", e);
        }
    }

    /**
     * Fills the stick-feed section with the type 1 entries only, and only for a joined user with a
     * non-empty list; otherwise the section is hidden. The empty spacer view follows showStick on
     * its own, whatever the list holds.
     */
    private void renderStickFeeds(List stickFeeds, boolean showStick, boolean joined) {
        if (this.stickFeedsLayout.getParent() == null) {
            this.headerContainer.addView(this.stickFeedsLayout);
            // stickListLayout is looked up only on the first attach, so this branch must run
            // before the list is filled.
            this.stickListLayout = (APLinearLayout) this.stickFeedsLayout.findViewById(IdRes.stick_list);
        }
        this.stickEmptyView.setVisibility(showStick ? View.VISIBLE : View.GONE);
        if (stickFeeds != null && !stickFeeds.isEmpty() && joined) {
            List<StickFeed> stemp = new ArrayList<StickFeed>();
            for (StickFeed feed : (List<StickFeed>) stickFeeds) {
                if (feed.type.intValue() == 1) {
                    stemp.add(feed);
                }
            }
            // A list with no type 1 entries hides the section just as an empty list does.
            if (stemp.isEmpty()) {
                this.stickFeedsLayout.setVisibility(View.GONE);
            } else {
                this.stickListLayout.removeAllViews();
                for (int index = 0; index < stemp.size(); index++) {
                    StickFeed feed = stemp.get(index);
                    if (feed != null) {
                        int count = stemp.size();
                        APLinearLayout stickItemLayout = (APLinearLayout) this.inflater.inflate(GroupLayoutIds.item_stickfeed, this.stickFeedsLayout, false);
                        ((APTextView) stickItemLayout.findViewById(IdRes.stickfeed_digest)).setText(feed.digest);
                        // The divider shows under every item but the last. Example: three items
                        // give dividers on indexes 0 and 1.
                        if (index < count - 1) {
                            stickItemLayout.findViewById(IdRes.stickfeed_divider).setVisibility(View.VISIBLE);
                        }
                        if (stickItemLayout != null) {
                            this.stickListLayout.addView(stickItemLayout);
                            stickItemLayout.setOnClickListener(new StickFeedClickListener(this, feed));
                        }
                    }
                }
                this.stickFeedsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.stickFeedsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the member-avatar invite row. It shows only when memberNum is above 0 and, for
     * launchType 2, the user has subscribed, or otherwise resp.hasJoined is true. A null response
     * does nothing.
     */
    private void renderInvite(QueryCommunityResp resp) {
        if (resp != null) {
            if (this.inviteView == null) {
                this.inviteView = new InviteView(this);
            }
            if (this.inviteView.getParent() == null) {
                this.headerContainer.addView(this.inviteView);
            }
            if (resp.memberNum.intValue() > 0) {
                if (this.launchType == 2) {
                    if (resp.subscribed) {
                        this.inviteView.setVisibility(View.VISIBLE);
                    } else {
                        this.inviteView.setVisibility(View.GONE);
                    }
                } else if (resp.hasJoined != null && resp.hasJoined) {
                    this.inviteView.setVisibility(View.VISIBLE);
                } else {
                    this.inviteView.setVisibility(View.GONE);
                }
            } else {
                this.inviteView.setVisibility(View.GONE);
            }
            LinearLayout.LayoutParams inviteViewParams = new LinearLayout.LayoutParams(-2, -2);
            inviteViewParams.gravity = Gravity.CENTER_HORIZONTAL;
            // The negative top margin of half the invite view's height pulls the row up over the
            // section above. Example: a 40px dimension gives a -20px margin.
            inviteViewParams.setMargins(0, -(getResources().getDimensionPixelOffset(DimenRes.group_invite_view_height) / 2), 0, 0);
            this.inviteView.setLayoutParams(inviteViewParams);
            // Old avatars are removed first because this runs on every applyCommunity.
            if (this.inviteView.logoLayout != null) {
                this.inviteView.logoLayout.removeAllViews();
            }
            if (resp.communityMembers != null) {
                for (Object item : resp.communityMembers) {
                    CommunityHomeMember member = (CommunityHomeMember) item;
                    InviteView view = this.inviteView;
                    String headImgUrl = member.headImgUrl;
                    if (view.logoLayout != null) {
                        // Each member adds one avatar cell, loaded at the invite height with the
                        // default account icon as placeholder.
                        APRelativeLayout logoItem = (APRelativeLayout) LayoutInflater.from(this).inflate(GroupLayoutIds.layout_invite_logo, null);
                        APRoundAngleImageView logoView = (APRoundAngleImageView) logoItem.findViewById(IdRes.invite_logo_view);
                        view.logoLayout.addView(logoItem);
                        int logoSize = view.getResources().getDimensionPixelOffset(DimenRes.group_invite_view_height);
                        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(-2, -2);
                        logoParams.setMargins(0, 0, view.getResources().getDimensionPixelOffset(DimenRes.group_invite_logo_marginright), 0);
                        logoItem.setLayoutParams(logoParams);
                        view.loadImage(logoView, headImgUrl, view.getResources().getDrawable(DrawableRes.default_account_icon), logoSize, "inviteLogo");
                    }
                }
            }
            this.inviteView.setInviteClickListener(new InviteMenuClickListener(this, resp));
            this.inviteView.setInviteLogoListener(new MemberListClickListener(this));
        }
    }

    /**
     * Maps feedId to recommendType for the click events logged in onDestroy; null or empty lists
     * are ignored and a duplicate feedId keeps the last value.
     */
    private void recordRecommendTypes(List feeds) {
        if (feeds != null && feeds.size() != 0) {
            if (recommendTypes == null) {
                recommendTypes = new HashMap<String, Integer>();
            }
            for (Feed feed : (List<Feed>) feeds) {
                recommendTypes.put(feed.feedId, feed.recommendType);
            }
        }
    }

    /**
     * Opens the text-and-picture publisher. Mode 0 is text with pictures allowed, 1 is
     * "publishModeCAP" with picture selection off, and 2 is pictures. Any other mode keeps the
     * text mode and gets selectPicture true from the fallback below. Modes 0 to 2 also log a click
     * for this group.
     */
    static void startPublish(GroupHomeActivity activity, int mode) {
        SocialSdkTimelinePublishService publishService = (SocialSdkTimelinePublishService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        Bundle bundle = new Bundle();
        String publishMode = "publishModeText";
        switch (mode) {
            case 0:
                publishMode = "publishModeText";
                bundle.putBoolean("selectPicture", true);
                GroupTracker.trackParamClick("a24.b83.c219.d283", activity.groupId);
                break;
            case 1:
                publishMode = "publishModeCAP";
                bundle.putBoolean("selectPicture", false);
                GroupTracker.trackParamClick("a24.b83.c219.d286", activity.groupId);
                break;
            case 2:
                publishMode = "publishModePicture";
                bundle.putBoolean("selectPicture", true);
                GroupTracker.trackParamClick("a24.b83.c219.d285", activity.groupId);
                break;
            default:
                break;
        }
        if (!bundle.containsKey("selectPicture")) {
            bundle.putBoolean("selectPicture", true);
        }
        bundle.putBoolean("selectAtPerson", false);
        bundle.putBoolean("selectLocation", true);
        bundle.putBoolean("canEditRange", false);
        bundle.putString("rangeTitle", activity.getString(GroupStringIds.default_feed_visibility));
        try {
            // A decoding failure is only tracked; the bundle is still sent without "groupIcon".
            bundle.putParcelable("groupIcon", BitmapFactory.decodeResource(activity.getResources(), DrawableRes.group_visible_scope));
        } catch (Throwable e) {
            GroupTracker.trackException(e, "get visible scope icon failed!");
        }
        String placeholder = null;
        // The hint comes from the "Activity_P_M_D_T" dict entry when the response has one,
        // otherwise from the default string resource.
        if (activity.communityResp != null && activity.communityResp.extDict != null) {
            placeholder = GroupUtil.findDictValue("Activity_P_M_D_T", activity.communityResp.extDict);
        }
        if (TextUtils.isEmpty(placeholder)) {
            placeholder = activity.getString(GroupStringIds.feed_publish_hint);
        }
        bundle.putBoolean("selectTopic", true);
        bundle.putString("topicTitle", activity.getString(GroupStringIds.topic_title));
        bundle.putBoolean("topicNew", activity.newTopicCount > 0);
        bundle.putSerializable("topics", activity.topics);
        bundle.putString("fromId", activity.groupId);
        bundle.putString("placeholder", placeholder);
        bundle.putString("publishMode", publishMode);
        bundle.putString("pageTitle", activity.getString(GroupStringIds.publish_feed_page_title));
        if (!TextUtils.isEmpty(activity.nickName)) {
            bundle.putString("userName", activity.nickName);
        }
        // The result of the publish screen comes back through publishListener.
        publishService.startTextPicturePublishment(activity.mApp, publishMode, bundle, activity.publishListener);
    }

    /**
     * Sets the settings and topic red points from the seen-flags in preferences and pushes their
     * sum to the badge. A stored "1" under userId + groupId clears the settings point, and a
     * "topicManage" config item turns on the topic point unless userId + "topic" holds "1". Joined
     * users see all three counts added; users who are not joined see only the settings point, and
     * only when showSettings is true and there is no settings entry.
     */
    private void updateBadge(QueryCommunityResp resp) {
        if (!TextUtils.isEmpty(groupId) && currentUser != null) {
            if (resp != null && resp.configItems != null) {
                if ("1".equals(GroupUtil.getStringPref(currentUser.getUserId() + groupId))) {
                    settingsRedCount = 0;
                } else {
                    settingsRedCount = 1;
                }
                for (ConfigItem item : (List<ConfigItem>) resp.configItems) {
                    if ("topicManage".equals(item.key)) {
                        if ("1".equals(GroupUtil.getStringPref(currentUser.getUserId() + "topic"))) {
                            topicRedCount = 0;
                        } else {
                            topicRedCount = 1;
                        }
                    }
                }
                if (resp.hasJoined != null && resp.hasJoined) {
                    badgeView.setStyleAndMsgCount(BadgeStyle.POINT, settingsRedCount + topicRedCount + latestTopicRed);
                } else if (resp.showSettings && !hasSettingsEntry) {
                    badgeView.setStyleAndMsgCount(BadgeStyle.POINT, settingsRedCount);
                }
            }
            // latestTopicRed is raised after the badge has been set, so it shows from the next
            // call. Example: topic date 5000, last publish 3000 on an earlier day, and
            // latestTopicRed 0 give 1.
            long lastPublishTime = GroupUtil.getLongPref(currentUser.getUserId() + groupId + "publish");
            if (latestTopicRed == 0 && resp.latestTopicDate != null && resp.latestTopicDate > 0L && resp.latestTopicDate > lastPublishTime
                    && !GroupUtil.isSameDay(lastPublishTime)) {
                latestTopicRed = 1;
            }
        }
    }

    static void onH5MenuItemClick(GroupHomeActivity activity, int position) throws MalformedURLException, URISyntaxException {
        if (activity.h5MenuUrls != null && position >= 0 && position < activity.h5MenuUrls.size()) {
            String url = activity.h5MenuUrls.get(position);
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    if (url.startsWith("alipays://")) {
                        JumpUtil.startH5OrActivty(GroupUtil.appendGroupParams(url, activity.groupId, activity.nickName));
                    }
                } else {
                    JumpUtil.startH5OrActivty(url);
                }
                GroupService groupService = (GroupService) MicroServiceUtil.getExtServiceByInterface(GroupService.class);
                activity.groupServiceRegistered = true;
                groupService.setGroupHomeActivity(activity);
            }
        }
    }

    /**
     * Always offers three choices: text, camera (the label mentions pictures too when
     * allowVideoPublish is set) and gallery. It is skipped while a dialog is showing or the
     * activity is finishing.
     */
    static void showPublishModeDialog(GroupHomeActivity activity) {
        if ((activity.listDialog == null || !activity.listDialog.isShowing()) && !activity.isFinishing()) {
            ArrayList items = new ArrayList();
            items.add(new PopMenuItem(activity.getString(GroupStringIds.publish_text_feed)));
            if (activity.allowVideoPublish) {
                items.add(new PopMenuItem(activity.getString(GroupStringIds.publish_from_camera_picture)));
            } else {
                items.add(new PopMenuItem(activity.getString(GroupStringIds.publish_from_camera)));
            }
            items.add(new PopMenuItem(activity.getString(GroupStringIds.publish_from_gallery)));
            activity.listDialog = new AUListDialog(items, activity);
            activity.listDialog.setOnItemClickListener(new PublishModeClickListener(activity));
            activity.listDialog.show();
        }
    }

    /**
     * Static reset of the topic red point; the returned 0 is the new value.
     */
    static int resetLatestTopicRed(GroupHomeActivity activity) {
        activity.latestTopicRed = 0;
        return 0;
    }

    /**
     * Shows the subscribe spinner and sends a join request built from groupId, sourceId and
     * fromUserId through RpcRunner, with a subscriber that receives this activity and a
     * JoinCommunityCallback. The spinners are later hidden by hideLoading, setLoading2 or
     * setLoading. The join click is tracked even when there is no presenter or the request fails
     * to start.
     */
    final void joinCommunity() {
        if (this.subscribeProgress != null) {
            this.subscribeProgress.setVisibility(View.VISIBLE);
        }
        if (this.presenter != null) {
            try {
                CommunityPresenter presenter = this.presenter;
                String groupId = this.groupId;
                String sourceId = this.sourceId;
                String fromUserId = this.fromUserId;
                JoinCommunityCallback callback = new JoinCommunityCallback(presenter, groupId);
                CommunityFeedModel feedModel = presenter.requestManager;
                // Requires both the view and the callback to be present before the request is
                // built.
                GroupUtil.requireParams(new Object[]{this, callback});
                JoinCommunityReq req = new JoinCommunityReq();
                req.communityId = groupId;
                req.sourceId = sourceId;
                req.fromUserId = fromUserId;
                RpcRunner.runWithProcessor(CommunityFeedModel.silentConfig, new JoinCommunityTask(feedModel),
                        new JoinCommunitySubscriber(feedModel, this, callback), feedModel.primaryProcessor, new Object[]{req});
            } catch (Throwable e) {
                LogCatLog.e("GroupHomeActivity", e);
            }
        }
        String groupId = this.groupId;
        String sourceId = this.sourceId;
        try {
            Behavor behavor = new Behavor();
            behavor.setSeedID("a24.b84.c221.d296");
            behavor.setUserCaseID("quanzi88888");
            behavor.setBehaviourPro("Group");
            behavor.setParam1(groupId);
            behavor.setParam2(sourceId);
            LoggerFactory.getBehavorLogger().click(behavor);
        } catch (Throwable e) {
            LogCatUtil.error("TrackIntegrator", e);
        }
    }

    /**
     * Static switch that stops the "wallOff" dict entry from changing the float view; the returned
     * false is the new value.
     */
    static boolean disableWallOff(GroupHomeActivity activity) {
        activity.showWallOff = false;
        return false;
    }

    /**
     * Binds a whole community response to the screen and stores it as communityResp. It returns
     * the response it bound, returns it unchanged when the activity is finishing, and returns null
     * if any step throws. It assumes initViews already created the header sections, the adapter
     * and the presenter.
     */
    public final QueryCommunityResp applyCommunity(QueryCommunityResp resp) {
        if (resp == null) {
            return resp;
        }
        try {
            if (isFinishing()) {
                return resp;
            }
            if (resp.baseInfo != null && !TextUtils.isEmpty(resp.baseInfo.title)) {
                this.groupTitle = resp.baseInfo.title;
            }
            // A response without baseInfo inherits the previous one's, and the cached serialized
            // size is invalidated because the object was changed.
            if (resp != null && resp.baseInfo == null && this.communityResp != null && this.communityResp.baseInfo != null) {
                resp.baseInfo = this.communityResp.baseInfo;
                GroupUtil.invalidCachedSerializedSize(resp);
            }
            if (resp != null) {
                this.communityResp = resp;
                this.nickName = resp.nickName;
                this.permCode = resp.permCode;
                if (resp.baseInfo != null) {
                    int tempType = -1;
                    if (resp.baseInfo.type != null) {
                        tempType = resp.baseInfo.type;
                    }
                    // The server type replaces the launch-derived 0 or 1, so later calls such as
                    // getLaunchType and onRefresh send this value.
                    this.launchType = tempType;
                    if (!TextUtils.isEmpty(resp.baseInfo.communityId)) {
                        this.groupId = resp.baseInfo.communityId;
                    }
                    if (!TextUtils.isEmpty(resp.baseInfo.bizType)) {
                        this.bizType = resp.baseInfo.bizType;
                    }
                }
            }
            // On the first bind, a joined user (or a subscribed one for launchType 2) is tracked
            // as entering page a24.b83; everyone else is tracked as viewing page a24.b84.
            if (this.firstLoad && resp != null) {
                this.firstLoad = false;
                if (this.launchType != 2) {
                    if (resp.hasJoined != null && resp.hasJoined) {
                        GroupTracker.trackPageEnter(this.groupId);
                        GroupTracker.trackOpenPage("a24.b83", this.sourceId, this.groupId);
                    } else {
                        GroupTracker.trackPageView(this.groupId);
                        GroupTracker.trackOpenPage("a24.b84", this.sourceId, this.groupId);
                    }
                } else if (resp.subscribed != null && resp.subscribed) {
                    GroupTracker.trackPageEnter(this.groupId);
                    GroupTracker.trackOpenPage("a24.b83", this.sourceId, this.groupId);
                } else {
                    GroupTracker.trackPageView(this.groupId);
                    GroupTracker.trackOpenPage("a24.b84", this.sourceId, this.groupId);
                }
                LogCatLog.d("GroupHomeActivity", "pv openPage");
            }
            try {
                // The float view stays hidden unless the response has extDict entries and the user
                // has joined.
                if (resp.extDict == null || !resp.hasJoined) {
                    this.floatView.setVisibility(View.GONE);
                } else {
                    List extDict = resp.extDict;
                    if (extDict != null) {
                        for (Dict dict : (List<Dict>) extDict) {
                            if ("wallOff".equals(dict.key) && this.showWallOff) {
                                // wallOff为0时显示浮窗
                                if (Integer.parseInt(dict.value) == 0) {
                                    this.floatView.setVisibility(View.VISIBLE);
                                    GroupTracker.trackExposure(this.groupId);
                                } else {
                                    this.floatView.setVisibility(View.GONE);
                                }
                                continue;
                            }
                            if ("usersOnline".equals(dict.key)) {
                                String count = dict.value;
                                String avatar = "";
                                UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
                                if (userInfo != null) {
                                    avatar = userInfo.getUserAvatar();
                                }
                                MultimediaImageService service = this.presenter.getImageService();
                                Drawable drawable = getResources().getDrawable(DrawableRes.default_account_icon);
                                this.defaultIconSize = getResources().getDimensionPixelSize(DimenRes.default_icon_image_height);
                                service.loadImage(avatar, this.floatAvatar, drawable, this.defaultIconSize, this.defaultIconSize, "float_bubble");
                                try {
                                    this.floatText.setText(getResources().getString(GroupStringIds.wall_home_welcome));
                                    // The online count includes the current user, so it is shown
                                    // minus one. Example: "5" shows formatOnlineUsers(4); "1" or a
                                    // non-number keeps the welcome text.
                                    int countNum = Integer.parseInt(count);
                                    if (countNum > 1) {
                                        this.floatText.setText(String.format(getResources().getString(GroupStringIds.wall_home_online_users_txt),
                                                new Object[]{GroupUtil.formatOnlineUsers(countNum - 1)}));
                                    }
                                } catch (Throwable e) {
                                    LogCatLog.e("GroupHomeActivity", e);
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                LogCatLog.e("GroupHomeActivity", e);
            }

            // Only the recommend map is reset here; feedMap keeps entries from earlier responses.
            this.recommendFeeds.clear();
            if (resp.feeds != null) {
                for (Feed feed : (List<Feed>) resp.feeds) {
                    if (feed.recommendType != null && feed.recommendType.intValue() == 4) {
                        this.recommendFeeds.put(feed.feedId, feed);
                        continue;
                    }
                    this.feedMap.put(feed.feedId, feed);
                }
            }
            // Runs once after refreshView when the response has baseInfo: it broadcasts the join
            // notification for this group and schedules the joined-community refresh.
            if (this.needJoinBroadcast && resp != null && resp.baseInfo != null) {
                this.needJoinBroadcast = false;
                Intent localIntent = new Intent("NEBULANOTIFY_JoinClubNotification");
                localIntent.putExtra("communityId", this.groupId);
                LocalBroadcastManager.getInstance(this).sendBroadcast(localIntent);
                if (this.presenter != null) {
                    this.presenter.getExecutor().execute(new RefreshJoinedCommunityTask(this, resp));
                }
            }
            // Runs only when the launch supplied a title or logo and the response's title or logo
            // differs from it. The new values are stored, so onDestroy forwards them too.
            if ((!TextUtils.isEmpty(this.titleValidate) || !TextUtils.isEmpty(this.logoValidate)) && resp != null && resp.baseInfo != null
                    && (!TextUtils.equals(this.titleValidate, resp.baseInfo.title) || !TextUtils.equals(this.logoValidate, resp.baseInfo.logoUrl))) {
                this.titleValidate = resp.baseInfo.title;
                this.logoValidate = resp.baseInfo.logoUrl;
                if (this.presenter != null) {
                    this.presenter.getExecutor().execute(new CommunityCacheUpdater(this, resp));
                }
            }
            // setLoading also writes hasJoined back into communityResp, which was assigned above,
            // so the order of these steps matters.
            if (resp.hasJoined != null) {
                this.hasJoined = resp.hasJoined;
                setLoading(this.hasJoined);
            }
            if (this.needNotifyJoin) {
                this.needNotifyJoin = false;
                GroupUtil.sendGroupsChangedBroadcast(this, this.groupId, null);
            }
            // The adapter's data is cleared and rebuilt from this response merged with the
            // presenter's cached feeds; an empty result shows the no-groups view and drops the
            // footer.
            GroupHomeMsgAdapter adapter = this.adapter;
            adapter.splitDataList.clearDataSource();
            adapter.cards.clear();
            List feeds = resp.feeds;
            List cards = GroupUtil.mergeFeedsToCards(this, feeds, this.presenter.getFeedCache(this.groupId), this.hasJoined, this.groupId,
                    this.presenter.getCacheService(), this.presenter.getExecutor());
            if (cards.isEmpty()) {
                adapter.removeFooter();
                adapter.activity.showNoGroups();
                adapter.notifyDataSetChanged();
            } else {
                adapter.activity.hideNoGroups();
                HashMap accounts = adapter.buildFeedExtras(cards);
                // cardExtraMap is static on the adapter, so the extras built here are shared and
                // accumulate across refreshes.
                GroupHomeMsgAdapter.cardExtraMap.putAll(accounts);
                LogCatUtil.debug("GroupHomeMsgAdapter", new StringBuilder("refreshData() size=").append(cards.size()).toString());
                adapter.onGetMoreFinish(true);
                adapter.splitDataList.splitDataSource(cards);
                adapter.cards.addAll(cards);
                GroupHomeActivity owner = adapter.activity;
                String createUserId;
                if (owner.communityResp != null && owner.communityResp.baseInfo != null) {
                    createUserId = owner.communityResp.baseInfo.createUserId;
                } else {
                    createUserId = null;
                }
                // The community creator's id, read back from communityResp, goes to the adapter's
                // helper as the opposite user.
                adapter.groupHelper.oppositeUserId = createUserId;
                adapter.notifyDataSetChanged();
            }
            recordRecommendTypes(feeds);
            // The search bar is taken off the title bar whenever the user has not joined and is
            // added again only while searchBarAdded is false.
            if (resp == null || resp.baseInfo == null || !this.hasJoined) {
                if (this.searchBar != null) {
                    ((ViewGroup) this.titleBar.getTitleTextView().getParent()).removeView(this.searchBar);
                    this.searchBarAdded = false;
                }
            } else if (this.searchBar == null || !this.searchBarAdded) {
                this.searchBar = (APRelativeLayout) this.inflater.inflate(GroupLayoutIds.search_title_bar, this.headerContainer, false);
                if (this.searchBar != null) {
                    try {
                        MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                        if (microApplicationContext != null) {
                            ConfigService configService = (ConfigService) microApplicationContext.getExtServiceByInterface(ConfigService.class.getName());
                            String searchUrl;
                            if (configService == null) {
                                searchUrl = null;
                            } else {
                                searchUrl = configService.getConfig("club_search_url");
                            }
                            this.clubSearchUrl = searchUrl;
                            if (!TextUtils.isEmpty(this.clubSearchUrl)) {
                                // The group id is appended with '&', so the configured URL needs
                                // an existing query string. Example: "x?a=1" becomes
                                // "x?a=1&communityId=g1".
                                String searchUrl2 = this.clubSearchUrl + "&communityId=" + this.groupId;
                                this.searchIcon = (AUIconView) this.searchBar.findViewById(IdRes.search_icon);
                                this.searchInput = (AUTextView) this.searchBar.findViewById(IdRes.search_input_box);
                                if (this.searchInput != null) {
                                    this.searchInput.setText(GroupStringIds.search_title);
                                    this.searchBar.setOnClickListener(new H5JumpClickListener(this, searchUrl2));
                                    ((ViewGroup) this.titleBar.getTitleTextView().getParent()).addView(this.searchBar);
                                    // Set only after the bar is really attached; an empty config
                                    // URL or a missing input view leaves it false, and the next
                                    // response tries again.
                                    this.searchBarAdded = true;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        LogCatLog.e("GroupHomeActivity", ex);
                    }
                }
            }

            if (this.coverView.getParent() == null) {
                this.headerContainer.addView(this.coverView);
            }
            GroupUtil.requireParams(new Object[]{resp});
            Community maininfo = resp.baseInfo;
            if (maininfo != null) {
                MultimediaImageService multimediaImageService = this.presenter.getImageService();
                int windowWidth = getWindowManager().getDefaultDisplay().getWidth();
                // The cover is requested at the window width and at the image view's current
                // height.
                multimediaImageService.loadImage(maininfo.backGroudUrl, this.coverImage, new ColorDrawable(-1710615), windowWidth, this.coverImage.getHeight(), "quanzi");
                if (maininfo.title == null) {
                    // A null title is replaced in the response object itself, so the length check
                    // and setText below both see "".
                    maininfo.title = "";
                }
                int length = maininfo.title.length();
                // Titles longer than 10 characters drop
                // to 18sp, and shorter ones use 24.7sp.
                if (length > 10) {
                    this.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                } else if (10 >= length && length > 7) {
                    this.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.7F);
                } else {
                    this.nameTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.7F);
                }
                this.nameTextView.setText(maininfo.title);
            }
            renderInvite(resp);
            if (this.titleLayout != null && this.titleText != null && resp != null && resp.baseInfo != null) {
                if (this.titleLayout.getParent() == null) {
                    this.headerContainer.addView(this.titleLayout);
                }
                this.titleText.setText(resp.baseInfo.title);
                String titleString = String.valueOf(this.titleText.getText());
                if (titleString != null && titleString.length() > 10) {
                    // The size is in raw pixels, taken from a dimension resource. The switch point is
                    // more than 10 characters of the displayed title.
                    this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(DimenRes.group_title_greater_ten));
                } else {
                    this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(DimenRes.group_title_less_ten));
                }
                // 标题上下边距取决于关注/加入状态和成员数
                int topMarginId;
                int bottomMarginId;
                if (this.launchType == 2) {
                    if (resp.subscribed) {
                        if (resp.memberNum.intValue() > 0) {
                            topMarginId = DimenRes.group_title_margin_top_invite;
                        } else {
                            topMarginId = DimenRes.group_title_margin_top;
                        }
                        bottomMarginId = DimenRes.group_title_margin_bottom_invite;
                    } else {
                        topMarginId = DimenRes.group_title_margin_top;
                        bottomMarginId = DimenRes.group_title_margin_bottom;
                    }
                } else if (resp.hasJoined != null && resp.hasJoined) {
                    if (resp.memberNum.intValue() > 0) {
                        topMarginId = DimenRes.group_title_margin_top_invite;
                    } else {
                        topMarginId = DimenRes.group_title_margin_top;
                    }
                    bottomMarginId = DimenRes.group_title_margin_bottom_invite;
                } else {
                    topMarginId = DimenRes.group_title_margin_top;
                    bottomMarginId = DimenRes.group_title_margin_bottom;
                }
                RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
                titleParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                titleParams.topMargin = getResources().getDimensionPixelOffset(topMarginId);
                titleParams.bottomMargin = getResources().getDimensionPixelOffset(bottomMarginId);
                this.titleText.setLayoutParams(titleParams);
            }
            updateBadge(resp);
            boolean hasMenus;
            if (resp.baseInfo != null) {
                // A missing row count defaults to 1, which allows at most four menus, and is
                // written back into the response.
                if (resp.appRows == null) {
                    resp.appRows = 1;
                    GroupUtil.invalidCachedSerializedSize(resp);
                }
                List menus = resp.baseInfo.menus;
                hasMenus = menus != null && !menus.isEmpty();
                if (resp != null && resp.baseInfo != null) {
                    if (this.headerContainer != null && this.subscribeLayout != null && this.subscribeLayout.getParent() == null) {
                        this.headerContainer.addView(this.subscribeLayout);
                    }
                    LogCatLog.d("GroupHomeActivity", new StringBuilder("launchType=").append(this.launchType).toString());
                    // For launchType other than 2, joining is driven by hasJoined and a joined
                    // user sees no subscribe bar. For launchType 2 it is driven by subscribed, and
                    // a subscribed user sees the joined-status row instead. A null flag leaves the
                    // bar as it was.
                    if (this.launchType != 2) {
                        if (resp.hasJoined != null && resp.hasJoined) {
                            this.subscribeLayout.setVisibility(View.GONE);
                        } else if (resp.hasJoined != null && !resp.hasJoined) {
                            this.subscribeLayout.setVisibility(View.VISIBLE);
                            if (this.autoEnroll) {
                                // autoEnroll comes from the "autoenroll" launch extra; it is
                                // cleared after one join attempt so later refreshes do not send
                                // another.
                                joinCommunity();
                                this.autoEnroll = false;
                            }
                            if (!TextUtils.isEmpty(resp.baseInfo.joinDescription)) {
                                this.subscribeText.setText(resp.baseInfo.joinDescription);
                                this.subscribeText.setVisibility(View.VISIBLE);
                            } else {
                                this.subscribeText.setVisibility(View.GONE);
                            }
                            // A null unJoinTitle falls back to the string resource; an empty but
                            // non-null one is shown as is.
                            this.subscribeTitle.setText(resp.baseInfo.unJoinTitle == null ? getString(GroupStringIds.group_subscribe_joined_button_title) : resp.baseInfo.unJoinTitle);
                        }
                    } else if (this.launchType == 2) {
                        if (resp.subscribed != null && resp.subscribed) {
                            this.subscribeLayout.setVisibility(View.GONE);
                            this.joinedStatusLayout.setVisibility(View.VISIBLE);
                            this.joinStatusText.setText(resp.baseInfo.joinedTitle == null ? getString(GroupStringIds.group_subscribe_button_title) : resp.baseInfo.joinedTitle);
                        } else if (resp.subscribed != null && !resp.subscribed) {
                            this.subscribeLayout.setVisibility(View.VISIBLE);
                            if (this.autoEnroll) {
                                joinCommunity();
                                this.autoEnroll = false;
                            }
                            if (!TextUtils.isEmpty(resp.baseInfo.joinDescription)) {
                                this.subscribeText.setVisibility(View.VISIBLE);
                                this.subscribeText.setText(resp.baseInfo.joinDescription);
                            } else {
                                this.subscribeText.setVisibility(View.GONE);
                            }
                            this.subscribeTitle.setText(resp.baseInfo.unJoinTitle == null ? getString(GroupStringIds.group_subscribe_joined_button_title) : resp.baseInfo.unJoinTitle);
                        }
                    }
                }
            } else {
                hasMenus = false;
            }
            UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
            String userHeadPortrait = "";
            if (userInfo != null) {
                userHeadPortrait = userInfo.getUserAvatar();
            }
            MultimediaImageService multimediaService = this.presenter.getImageService();
            // A null hasJoined counts as not joined for the publish entry, the stick feeds and the
            // detail flag below.
            boolean joined = resp.hasJoined != null && resp.hasJoined;
            if (this.publishedView == null) {
                this.publishedView = new HeaderPublishedView(this);
            }
            if (joined) {
                this.publishedView.loadUserImage(multimediaService, userHeadPortrait);
                this.publishedView.setPubViewUserHeaderListener(this.userHeaderClick);
                this.publishedView.setPublishedViewClickListener(this.publishClickListener);
            }
            if (this.communityResp != null && this.communityResp.baseInfo != null) {
                // Poster title precedence: the "GROUP_HOME_POSTER_TITLE" config, then the
                // "Activity_P_E_D_T" dict entry, then baseInfo.posterTitle; when all are empty the
                // default label is shown.
                String posterTitle = null;
                ConfigService configService = this.presenter.configService;
                if (configService != null) {
                    posterTitle = configService.getConfig("GROUP_HOME_POSTER_TITLE");
                }
                if (TextUtils.isEmpty(posterTitle) && this.communityResp.extDict != null) {
                    posterTitle = GroupUtil.findDictValue("Activity_P_E_D_T", this.communityResp.extDict);
                }
                if (TextUtils.isEmpty(posterTitle)) {
                    posterTitle = this.communityResp.baseInfo.posterTitle;
                }
                if (!TextUtils.isEmpty(posterTitle)) {
                    this.publishedView.setPosterTitle(posterTitle);
                } else {
                    this.publishedView.showSendLifeLabel();
                }
            }
            this.publishedView.setEmptyViewVisibility(false);
            this.publishedView.setVisibility(joined ? View.VISIBLE : View.GONE);
            if (this.publishedView.getParent() == null) {
                this.headerContainer.addView(this.publishedView);
            }
            // The audit tip section is inflated, cached and attached once; later responses only
            // toggle it.
            if (this.auditTipLayout == null) {
                this.auditTipLayout = (APRelativeLayout) LayoutInflater.from(this).inflate(GroupLayoutIds.need_review_reminds, this.headerContainer, false);
                this.unreadText = (APTextView) this.auditTipLayout.findViewById(IdRes.header_unread_text);
                this.unreadLayout = (APRelativeLayout) this.auditTipLayout.findViewById(IdRes.unread_rl);
                this.headerContainer.addView(this.auditTipLayout);
            }
            // With a non-empty auditTip the row shows it and becomes clickable; otherwise its
            // listener is removed so a hidden row does nothing.
            if (this.communityResp != null && !TextUtils.isEmpty(this.communityResp.auditTip)) {
                this.auditTipLayout.setVisibility(View.VISIBLE);
                this.unreadText.setText(this.communityResp.auditTip);
                this.unreadLayout.setOnClickListener(this.auditTipClick);
            } else {
                this.auditTipLayout.setVisibility(View.GONE);
                this.unreadLayout.setOnClickListener(null);
            }
            // Menus render only when baseInfo exists; menuDisplayType must be present because it
            // is unboxed here.
            if (resp.baseInfo != null) {
                renderMenus(resp.menuDisplayType.intValue(), resp.appRows.intValue(), resp.baseInfo.menus);
            }
            boolean isShowDetail;
            // The detail area stays hidden only when there are neither menus nor membership.
            if (!hasMenus && !joined) {
                isShowDetail = false;
            } else {
                isShowDetail = true;
            }
            renderStickFeeds(resp.stickFeeds, isShowDetail, joined);
            // The failure row is created once; a visibility requested earlier is applied before it
            // is attached.
            if (this.pubFailView == null) {
                this.pubFailView = new HeaderPubFailView(this);
                this.pubFailView.setOnClickFailListener(this.failClickListener);
                setPubFailVisible(this.pendingFailVisible);
                this.headerContainer.addView(this.pubFailView);
            }
            // Topics are refilled on every bind, so the next publish gets the current list.
            GroupUtil.fillTopicObjects(this.topics, resp.topics, this.groupId);
            return resp;
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeActivity", e);
            return null;
        }
    }

    /**
     * Hides both join spinners; either may still be null before initViews has run.
     */
    public final void hideLoading() {
        if (subscribeProgress != null) {
            subscribeProgress.setVisibility(View.GONE);
        }
        if (joinProgress != null) {
            joinProgress.setVisibility(View.GONE);
        }
    }

    /**
     * JoinCommunityCallback clears this on every path; true shows the join spinners again.
     */
    public final void setLoading2(boolean isLoading) {
        if (subscribeProgress != null) {
            subscribeProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if (joinProgress != null) {
            joinProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only the float view's alpha changes; a missing float view is ignored.
     */
    public final void setFloatAlpha(float alpha) {
        if (floatView != null) {
            floatView.setAlpha(alpha);
        }
    }

    /**
     * Puts the card at the head of the adapter's list.
     */
    public void addCard(BaseCard card) {
        this.adapter.addCardToHead(card);
    }

    /**
     * Opens a menu's URL after appending the group id and nickname, unless the URL is null or the
     * click comes too soon after the last one. Types are compared ignoring case: "tel" dials the
     * URL, "menu" does nothing here, and "alipay", "link" or any other type opens the URL together
     * with a report link.
     */
    public final void handleMenuClick(COMMenu menu) {
        if (menu != null) {
            String type = menu.type;
            String url = GroupUtil.appendGroupParams(menu.url, groupId, nickName);
            if (url != null && !MiscUtil.isRapidClick()) {
                if (!StringUtils.equalsIgnoreCase(type, "alipay") && !StringUtils.equalsIgnoreCase(type, "link")) {
                    if (StringUtils.equalsIgnoreCase(type, "tel")) {
                        MiscUtil.dialPhone(this, url);
                    } else if (!StringUtils.equalsIgnoreCase(type, "menu")) {
                        // The report link is filled by MessageFormat with the UTF-8 encoded menu
                        // URL, the creator id, the source "groupMenu" and the group id.
                        String complainUrl = "https://security.example/flow/enterFlow.htm?flowId=complain_quanzicaidan_h5&complainScene=complain&complainSubScene=quanzicaidan_h5&linkUrl={0}&linkId=&oppositeUserId={1}&complainSource={2}&complainTargetId={3}&complainSourceID=";
                        try {
                            GroupUtil.openUrlWithReport(url, MessageFormat.format(complainUrl,
                                    new Object[]{URLEncoder.encode(url, "UTF-8"), communityResp.baseInfo.createUserId, "groupMenu", groupId}));
                        } catch (Throwable e) {
                            LogCatLog.e("GroupHomeActivity", e);
                        }
                    }
                } else {
                    String complainUrl = "https://security.example/flow/enterFlow.htm?flowId=complain_quanzicaidan_h5&complainScene=complain&complainSubScene=quanzicaidan_h5&linkUrl={0}&linkId=&oppositeUserId={1}&complainSource={2}&complainTargetId={3}&complainSourceID=";
                    try {
                        GroupUtil.openUrlWithReport(url, MessageFormat.format(complainUrl,
                                new Object[]{URLEncoder.encode(url, "UTF-8"), communityResp.baseInfo.createUserId, "groupMenu", groupId}));
                    } catch (UnsupportedEncodingException e) {
                        LogCatLog.e("GroupHomeActivity", e);
                    }
                }
            }
        }
    }

    /**
     * Puts the feed at the front of a new list in communityResp, keeping the old feeds after it.
     * Example: [a, b] with c gives [c, a, b]. The cached serialized size is invalidated because
     * the response changed.
     */
    public final void insertFeed(Feed feed) {
        if (communityResp != null && communityResp.feeds != null && feed != null) {
            List feeds = communityResp.feeds;
            communityResp.feeds = new ArrayList();
            communityResp.feeds.add(feed);
            communityResp.feeds.addAll(feeds);
            GroupUtil.invalidCachedSerializedSize(communityResp);
        }
    }

    /**
     * Replaces the whole content view with the hidden-community layout and marks the activity
     * suspended, which makes initViews skip its setup and onDestroy skip the cache flush. The exit
     * button shows only for a joined user with a non-empty action. A cache removal task for this
     * action runs on the presenter's executor.
     */
    public final void showCommunity(QueryCommunityResp community, String action) {
        this.suspended = true;
        View inflate = LayoutInflater.from(this).inflate(GroupLayoutIds.group_suspended, null);
        setContentView(inflate);
        APButton button = (APButton) inflate.findViewById(IdRes.quit_group);
        APTextView title = (APTextView) inflate.findViewById(IdRes.group_suspend_prompt);
        if (community != null && !TextUtils.isEmpty(community.memo)) {
            title.setText(community.memo);
        }
        ExitCommunityClickListener clickListener = new ExitCommunityClickListener(this, action);
        boolean isValidAction = false;
        if (!TextUtils.isEmpty(action)) {
            isValidAction = true;
        }
        if (community != null && community.hasJoined != null && community.hasJoined && isValidAction) {
            button.setVisibility(View.VISIBLE);
            button.setText(getString(GroupStringIds.exit_group));
            button.setOnClickListener(clickListener);
        } else {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
        }
        this.presenter.getExecutor().execute(new RemoveCommunityCacheTask(this, action));
    }

    /**
     * Adds a page of feeds at the tail of the adapter when resultStatus is "100", otherwise
     * reports a failed load-more. The cards are merged with the cached feeds first, and cards
     * already shown are dropped.
     */
    public final void appendFeeds(QueryFeedsResp resp) {
        try {
            if (resp != null && "100".equals(resp.resultStatus)) {
                List feeds = resp.feeds;
                GroupHomeMsgAdapter adapter = this.adapter;
                List cards = GroupUtil.mergeFeedsToCards(this, feeds, presenter.getFeedCache(this.groupId), this.hasJoined, this.groupId,
                        presenter.getCacheService(), presenter.getExecutor());
                Iterator iterator = cards.iterator();
                // 去掉已经展示过的卡片
                try {
                    while (iterator.hasNext()) {
                        BaseCard card = (BaseCard) iterator.next();
                        // A card is dropped when the adapter already holds an equal card and a
                        // shown row matches it by clientCardId or bizNo; the first match ends the
                        // scan of the shown rows.
                        if (adapter.cards.contains(card)) {
                            String bizNo = card.bizNo;
                            String clientCardId = card.clientCardId;
                            for (int index = 0; index < adapter.splitDataList.getSplitData().size(); index++) {
                                BaseCard cardData = (BaseCard) adapter.getCardWrapper(index).cardData;
                                if (TextUtils.equals(clientCardId, cardData.clientCardId) || TextUtils.equals(bizNo, cardData.bizNo)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    LogCatLog.e("GroupHomeMsgAdapter", e);
                }
                HashMap accounts = adapter.buildFeedExtras(cards);
                GroupHomeMsgAdapter.cardExtraMap.putAll(accounts);
                adapter.splitDataList.addListTail(cards);
                adapter.cards.addAll(cards);
                adapter.notifyDataSetChanged();
                // The load-more state is closed with success only after the new rows are in place.
                this.adapter.onGetMoreFinish(true);
                return;
            }
            this.adapter.onGetMoreFinish(false);
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeActivity", e);
        }
    }

    public final void showMessage(String message) {
        toast(message, 0);
    }

    /**
     * A two-button alert: the positive button runs the given listener and the cancel button has
     * none; the last argument is Boolean false.
     */
    public final void showConfirmDialog(String title, String content, DialogInterface.OnClickListener positiveListener) {
        alert(null, title, content, positiveListener, getString(GroupStringIds.cancel), null, Boolean.valueOf(false));
    }

    /**
     * The list holds the ready commands of the pending command cache (CacheFlushTask).
     */
    public void addCards(List<BaseCard> cards) {
        this.adapter.applyOperations((List) cards);
    }

    /**
     * Despite its name, this wires the title bar and join controls for the current state and hides
     * every join spinner and the joined-status row. It writes isJoined into communityResp, which
     * must already be set.
     */
    public final void setLoading(boolean isJoined) {
        this.titleBar.setGenericButtonVisiable(true);
        if (this.hasSettingsEntry) {
            if (isJoined) {
                this.titleBar.getGenericButton().setOnClickListener(publishClickListener);
            }
        } else {
            // Without a settings entry, the generic button opens settings whether or not the user
            // has joined.
            this.titleBar.getGenericButton().setOnClickListener(this.settingClickListener);
        }
        this.titleBar.getTitlebarBg().setOnTouchListener(titleTouchListener);
        this.joinedStatusLayout.setOnClickListener(layoutClickListener);
        this.subscribeRL.setOnClickListener(this.menuClickListener);
        joinedStatusLayout.setVisibility(View.GONE);
        subscribeProgress.setVisibility(View.GONE);
        joinProgress.setVisibility(View.GONE);
        communityResp.hasJoined = isJoined;
    }

    public final String getBizType() {
        return bizType;
    }

    public final void showAlert(String message) {
        alert(null, message, getString(GroupStringIds.confirm), null, null, null, Boolean.valueOf(true));
    }

    /**
     * Before pubFailView exists, the request is only remembered in pendingFailVisible.
     */
    public final void setPubFailVisible(boolean visible) {
        if (pubFailView != null) {
            pubFailView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            pendingFailVisible = visible;
        }
    }

    /**
     * GroupView: the request type of the community query (0 by group id, 1 by bizType).
     */
    public final int getPageSize() {
        return getLaunchType();
    }

    /**
     * GroupView: the cached community version sent with the query.
     */
    public final int getPageIndex() {
        return getCommunityVersion();
    }

    /**
     * GroupView: the bizType a type-1 query sends.
     */
    public final String getCommunityId() {
        return getBizType();
    }

    /**
     * GroupView: the Bundle holding a copy of the launch extras.
     */
    public final Bundle getArguments() {
        return getLaunchExtras();
    }

    /**
     * GroupView: a memo the server sent back, shown in a one-button dialog.
     */
    public final void setTitle(String memo) {
        showAlert(memo);
    }

    /**
     * GroupView: a refusal tip (publishing refused), shown as a toast.
     */
    public final void setCommunityName(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            toast(tip, 0);
        }
    }

    /**
     * The mock feed of a publish reply: kept by feedId, like the feeds of a page.
     */
    public final void showFeed(Feed feed) {
        if (feed != null && feed.feedId != null) {
            feedMap.put(feed.feedId, feed);
        }
    }

    /**
     * Feed pages reach the list through appendFeeds.
     */
    public final void showFeeds(QueryFeedsResp resp) {
        appendFeeds(resp);
    }

    /**
     * GroupView: the "encodedJsonExtData" launch extra, unchanged.
     */
    public final String getEncodedJsonExtData() {
        return encodedJsonExtData;
    }

    /**
     * Reuses one dialog: the first call creates it, later calls only replace its message. An empty
     * message shows nothing.
     */
    public final void showRejectPublishDialog(String message) {
        if (!StringUtils.isEmpty(message)) {
            if (rejectDialog == null) {
                rejectDialog = new AUNoticeDialog(this, null, message, getString(GroupStringIds.confirm), null);
            } else if (rejectDialog.getMsg() != null) {
                rejectDialog.getMsg().setText(message);
            }
            rejectDialog.show();
            LogCatLog.d("GroupHomeActivity", new StringBuilder("showRejectPublishDialog").append(message).toString());
        }
    }

    /**
     * -1 when there is no response or no baseInfo yet; a null version with baseInfo present cannot
     * be unboxed.
     */
    public final int getCommunityVersion() {
        if (communityResp != null && communityResp.baseInfo != null) {
            return communityResp.baseInfo.version.intValue();
        }
        return -1;
    }

    public final int getLaunchType() {
        return launchType;
    }

    public final Bundle getLaunchExtras() {
        return launchExtras;
    }

    public final QueryCommunityResp getCommunity() {
        return this.communityResp;
    }

    /**
     * Only raises flags; the next applyCommunity sends the join broadcasts.
     */
    public final void refreshView() {
        this.needJoinBroadcast = true;
        this.needNotifyJoin = true;
    }

    /**
     * Registers the broadcast receiver and the card-database observer and then, unless the
     * activity was suspended, reads the launch extras, builds the header views, list and adapter,
     * and starts the first forced refresh through a new CommunityPresenter. titleBar and listView
     * must already be set when this runs.
     */
    protected final void initViews() {
        pendingResume = false;
        IntentFilter filter = new IntentFilter("NEBULANOTIFY_GroupCertifyCompleteNotification");
        filter.addAction("NEBULANOTIFY_feedOptionChangeNotification");
        filter.addAction("FEEDDETAIL_GroupStickfeedCompleteNotification");
        filter.addAction("TOPICDETAIL_FEEDS_UpdateCompleteNotification");
        filter.addAction("NEBULANOTIFY_RequestRefreshGroupHome");
        filter.addAction("NEBULANOTIFY_feedShouldRemove");
        filter.addAction("SMALL_PROGRAM_UpdateNotification");
        filter.addAction("NEBULANOTIFY_pullBlacklistReasonChose");
        filter.addAction("float_refresh_notification");
        filter.addAction("float_close_notification");
        filter.addAction("float_open_notification");
        // The receiver is registered for eleven local actions and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyReceiver, filter);
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        if (microApplicationContext != null) {
            dataSetService = (DataSetNotificationService) microApplicationContext.findServiceByInterface(DataSetNotificationService.class.getName());
            if (dataSetService != null) {
                // Observes the home card URI including its child URIs; onDestroy unregisters this
                // observer.
                dataSetService.registerContentObserver(Uri.parse("content://homecarddb/basecard_home"), true, contentObserver);
            }
        }
        if (!suspended) {
            deleteAnimationHelper = new DeleteAnimationHelper(handler);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                try {
                    launchExtras.putAll(extras);
                    this.groupId = extras.getString("groupId");
                    encodedJsonExtData = extras.getString("encodedJsonExtData");
                    bizType = extras.getString("bizType");
                    sourceId = extras.getString("sourceId");
                    // Only the exact string "true" turns auto-join on; a missing extra counts as
                    // "false".
                    autoEnroll = "true".equals(extras.getString("autoenroll", "false"));
                    titleValidate = extras.getString("title_need_validate", null);
                    logoValidate = extras.getString("logo_need_validate", null);
                    fromUserId = extras.getString("fromUserId");
                } catch (Throwable e) {
                    LogCatUtil.error("GroupHomeActivity", e);
                }
            }
            if (!TextUtils.isEmpty(this.groupId)) {
                promotionBizInfo = this.groupId;
            } else {
                promotionBizInfo = bizType;
            }
            LogCatLog.d("GroupHomeActivity", new StringBuilder("promotionBizInfo: ").append(promotionBizInfo).toString());
            // A group id wins over a bizType; with neither, the user gets a toast and the activity
            // finishes.
            if (!TextUtils.isEmpty(this.groupId)) {
                launchType = 0;
            } else if (!TextUtils.isEmpty(bizType)) {
                launchType = 1;
            } else {
                toast(getString(GroupStringIds.invalid_launch_params), 0);
                finish();
            }
            currentUser = GroupUtil.getLoginUserInfo();
            if (currentUser != null && !TextUtils.isEmpty(currentUser.getUserId())) {
                String userId = currentUser.getUserId();
                SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                        .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
                if (contactService != null) {
                    HashSet<String> userIds = new HashSet<String>();
                    userIds.add(userId);
                    existingAccounts = contactService.queryExistingAccounts(userIds, true);
                }
            }
            floatView = (GroupFloatView) findViewById(IdRes.float_view);
            floatAvatar = (APRoundAngleImageView) findViewById(IdRes.float_avatarIcon);
            floatText = (APTextView) findViewById(IdRes.float_text);
            floatView.setOnFloatingClickListener(new GroupWallEntryListener(this));
            inflater = LayoutInflater.from(this);
            // The header is inflated with listView as the parent for layout params but is not
            // attached; setHeaderView attaches it below.
            headerContainer = (APLinearLayout) inflater.inflate(GroupLayoutIds.layout_group_header, listView, false);
            coverView = inflater.inflate(GroupLayoutIds.layout_group_cover, headerContainer, false);
            nameTextView = new APTextView(this);
            nameTextView.setVisibility(View.GONE);
            coverImage = (APImageView) coverView.findViewById(IdRes.group_cover);
            titleLayout = (APRelativeLayout) inflater.inflate(GroupLayoutIds.layout_group_title, headerContainer, false);
            coverImage.setOnClickListener(null);
            titleLayout.setOnClickListener(null);
            titleText = (APTextView) titleLayout.findViewById(IdRes.group_title);
            joinedStatusLayout = (APRelativeLayout) coverView.findViewById(IdRes.group_joined_sts_rl);
            subscribeLayout = (APLinearLayout) inflater.inflate(GroupLayoutIds.layout_group_subscribe, headerContainer, false);
            subscribeText = (APTextView) subscribeLayout.findViewById(IdRes.group_subscribe_text);
            subscribeRL = (APRelativeLayout) subscribeLayout.findViewById(IdRes.group_subscribeRL);
            subscribeProgress = (APProgressBar) subscribeLayout.findViewById(IdRes.group_subscribe_progress);
            subscribeTitle = (APTextView) subscribeLayout.findViewById(IdRes.group_subscribe_title);
            joinedStatusLayout = (APRelativeLayout) coverView.findViewById(IdRes.group_joined_sts_rl);
            joinProgress = (APProgressBar) coverView.findViewById(IdRes.group_join_progress);
            joinStatusText = (APTextView) coverView.findViewById(IdRes.group_join_sts_text);
            menuLayout = (APLinearLayout) inflater.inflate(GroupLayoutIds.layout_group_menu, headerContainer, false);
            menuLayout.setOnClickListener(null);
            menuDivider = (APView) menuLayout.findViewById(IdRes.menu_divider);
            stickFeedsLayout = (APLinearLayout) inflater.inflate(GroupLayoutIds.layout_group_stickfeeds, headerContainer, false);
            stickEmptyView = (APView) stickFeedsLayout.findViewById(IdRes.stick_empty_view);
            try {
                titleBar.setGenericButtonIconResource(DrawableRes.group_home_setting);
            } catch (Throwable e) {
                LogCatLog.e("GroupHomeActivity", e);
            }
            // The generic button stays hidden until setLoading shows it after the first response.
            titleBar.setGenericButtonVisiable(false);
            badgeView = new BadgeView(this);
            badgeView.setStyleAndMsgCount(BadgeStyle.POINT, settingsRedCount);
            titleBar.attachNewFlagView(badgeView);
            inviteView = new InviteView(this);
            if (listView != null) {
                listView.setHeaderView(headerContainer);
                int coverHeight;
                // The cover uses the taller dimension when the status bar configuration supports
                // this activity class.
                if (DefaultStatusBarConfig.getInstance().isSupport(getClass().getName())) {
                    coverHeight = getResources().getDimensionPixelOffset(DimenRes.life_cover_height_ext);
                } else {
                    coverHeight = getResources().getDimensionPixelOffset(DimenRes.life_cover_height);
                }
                RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(-1, coverHeight);
                coverImage.setLayoutParams(coverParams);
                // The list stretches the cover image and follows the title bar background while
                // scrolling; refresh calls come back to onRefresh.
                listView.setStretchImageView(coverImage);
                listView.setTitleBar(titleBar.getTitlebarBg());
                listView.setTitleBarChangeListener(new GroupHomeTitleBarListener(this));
                listView.setNameView(nameTextView);
                listView.setRefreshListener(this);
            }
            ((MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class)).optimizeView(listView, null);
            adapter = new GroupHomeMsgAdapter(this, listView, this);
            listView.setAdapter(adapter);
            // The presenter is created only when mApp is a GroupApp; otherwise the activity
            // finishes.
            if (mApp instanceof GroupApp) {
                this.presenter = new CommunityPresenter(this, this, (GroupApp) mApp);
                "recommend_tab".equals(sourceId);
                firstLoad = true;
                CommunityPresenter presenter = this.presenter;
                String communityId = this.groupId;
                // The community id is set on the presenter before the forced refresh task is
                // queued, and the "DISABLE_GROUP_HOME_CACHE" config value is passed to that task.
                presenter.communityId = communityId;
                String disableCache = GroupUtil.getConfigValue("DISABLE_GROUP_HOME_CACHE");
                presenter.getExecutor().execute(new ForceRefreshTask(presenter, disableCache, communityId));
                allowVideoPublish = "true".equals(GroupUtil.getConfigValue("CAN_FORBID_PUBLISH_VIDEO"));
                startTime = System.currentTimeMillis();
            } else {
                LogCatUtil.error("GroupHomeActivity", "current mApp is not GroupApp, so finish");
                finish();
            }
        }
    }

    /**
     * More pages are offered only when the presenter reports more, the current response has feeds
     * and the adapter is not empty.
     */
    public final boolean hasMore() {
        return presenter != null && adapter != null && presenter.hasMore && communityResp != null && communityResp.feeds != null
                && !communityResp.feeds.isEmpty() && !adapter.isEmpty();
    }

    /**
     * Requests the next page using the paging state the presenter keeps: lastFeedId, cacheValid
     * and feedPage, plus its responsable; results go to a QueryFeedsCallback. Errors are logged.
     */
    public final void loadMore() {
        if (communityResp != null) {
            CommunityPresenter presenter = this.presenter;
            QueryCommunityResp resp = communityResp;
            if (resp != null) {
                try {
                    if (resp.baseInfo != null) {
                        CommunityFeedModel.queryFeeds(CommunityFeedModel.getHybridRpc(), presenter.responsable, resp.baseInfo.communityId,
                                new QueryFeedsCallback(presenter), presenter.lastFeedId, null, null, presenter.cacheValid, presenter.feedPage);
                    }
                } catch (Throwable e) {
                    LogCatLog.e("HomePresenter", e);
                }
            }
        }
    }

    /**
     * Shrinks the list to its content height so the empty view can show below it; the stub is
     * inflated the first time and only made visible afterwards.
     */
    public final void showNoGroups() {
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
        this.listView.setLayoutParams(relLayoutParams);
        if (this.noGroupsStub == null) {
            this.noGroupsStub = (ViewStub) findViewById(IdRes.viewStub_no_groups);
            this.noGroupsStub.inflate();
        } else {
            this.noGroupsStub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gives the list its full height back and hides the stub only if it was ever inflated.
     */
    public final void hideNoGroups() {
        RelativeLayout.LayoutParams relLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.listView.setLayoutParams(relLayoutParams);
        if (noGroupsStub != null) {
            this.noGroupsStub.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 comes from openSettings. A missing topic extra defaults
        // to true, so it never clears the topic red point.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            String groupNickName = data.getStringExtra("NICK_NAME_IN_GROUP");
            boolean topicRedPoint = data.getBooleanExtra("titleBarTopicRedPoint", true);
            // A new nickname is written into the cached feeds for this user and into the shared
            // cardExtraMap entry, so cards already shown pick it up, and it is kept for later
            // publishes.
            if (StringUtils.isNotEmpty(groupNickName)) {
                String userId = "";
                AuthService authService = (AuthService) AlipayApplication.getInstance()
                        .getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
                // The user id stays "" when logged out, which skips the cache rewrite but still
                // keeps the nickname.
                if (authService.isLogin() && authService.getUserInfo() != null) {
                    userId = authService.getUserInfo().getUserId();
                }
                if (communityResp != null && communityResp.feeds != null && !TextUtils.isEmpty(userId)) {
                    CommunityPresenter presenter = this.presenter;
                    presenter.getExecutor().execute(new CommunityCacheWriter(presenter, communityResp, groupNickName, userId, this.groupId));
                    if (GroupHomeMsgAdapter.cardExtraMap != null && GroupHomeMsgAdapter.cardExtraMap.get(userId) != null) {
                        GroupHomeMsgAdapter.cardExtraMap.get(userId).groupNickName = groupNickName;
                    }
                }
                nickName = groupNickName;
            }
            // Any OK result from settings clears the settings red point and recomputes the badge
            // without latestTopicRed.
            if (settingsRedCount > 0 && badgeView != null) {
                settingsRedCount = 0;
                badgeView.setStyleAndMsgCount(BadgeStyle.POINT, settingsRedCount + topicRedCount);
            }
            if (!topicRedPoint && topicRedCount > 0) {
                topicRedCount = 0;
                badgeView.setStyleAndMsgCount(BadgeStyle.POINT, settingsRedCount + topicRedCount);
            }
        }
    }

    public void onCancel() {
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Releases everything initViews registered, queues CacheFlushTask unless suspended, hands
     * GroupService a null activity when it was registered, dismisses open dialogs, and then
     * reports stay time and per-feed behaviour.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyReceiver);
        ShareUtils2.clearInstance();
        if (this.dataSetService != null) {
            this.dataSetService.unregisterContentObserver(contentObserver);
        }
        // A suspended page never set up its cards, so the flush is skipped.
        if (this.presenter != null && this.presenter.getExecutor() != null && !this.suspended) {
            this.presenter.getExecutor().execute(new CacheFlushTask(this));
        }
        if (this.groupServiceRegistered) {
            ((GroupService) MicroServiceUtil.getExtServiceByInterface(GroupService.class)).setGroupHomeActivity(null);
        }
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        if (listDialog != null) {
            listDialog.dismiss();
        }
        if (menuDialog != null) {
            menuDialog.dismiss();
        }
        if (adapter != null) {
            adapter.notificationService.unregisterContentObserver(adapter.contactObserver);
        }
        if (rejectDialog != null) {
            try {
                rejectDialog.dismiss();
                rejectDialog = null;
            } catch (Throwable throwable) {
                LogCatLog.e("GroupHomeActivity", throwable);
            }
        }
        if (needRefreshJoined) {
            String refreshJoinedActivity = "com.alipay.mobile.group.view.activity.GroupJoinedActivity";
            try {
                // 通知我的圈子刷新
                Intent refreshJoinedActivityIt = new Intent(refreshJoinedActivity);
                refreshJoinedActivityIt.putExtra("title_need_validate", this.titleValidate);
                refreshJoinedActivityIt.putExtra("logo_need_validate", this.logoValidate);
                refreshJoinedActivityIt.putExtra("communityId", this.groupId);
                LocalBroadcastManager.getInstance(this).sendBroadcast(refreshJoinedActivityIt);
            } catch (Throwable ex) {
                LogCatUtil.error("GroupHomeActivity", ex);
            }
        }
        // 记录用户停留时间
        double periodMillis = System.currentTimeMillis() - this.startTime;
        double periodSecond = periodMillis / 1000.0;
        if (communityResp != null) {
            if (launchType != 2) {
                if (communityResp.hasJoined != null && communityResp.hasJoined) {
                    GroupTracker.trackEvent("a24.b83", String.valueOf(periodSecond), groupId);
                } else {
                    GroupTracker.trackEvent("a24.b84", String.valueOf(periodSecond), groupId);
                }
            } else if (communityResp.subscribed != null && communityResp.subscribed) {
                GroupTracker.trackEvent("a24.b83", String.valueOf(periodSecond), groupId);
            } else {
                GroupTracker.trackEvent("a24.b84", String.valueOf(periodSecond), groupId);
            }
            for (String feedId : this.behaviorMap.keySet()) {
                // A feed missing from recommendTypes is reported with the text "null".
                String type = String.valueOf(this.recommendTypes.get(feedId));
                String communityId = this.groupId;
                String behaviour = this.behaviorMap.get(feedId);
                try {
                    Behavor behavor = new Behavor();
                    behavor.setSeedID("a24.b83.c1044");
                    behavor.setUserCaseID("quanzi88888");
                    behavor.setBehaviourPro("Group");
                    behavor.setParam1(communityId);
                    behavor.setParam2(feedId);
                    behavor.setParam3(behaviour);
                    behavor.addExtParam("recommendType", type);
                    LoggerFactory.getBehavorLogger().click(behavor);
                } catch (Throwable e) {
                    LogCatUtil.error("TrackIntegrator", e);
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Closes the page span opened in onResume, tagged with the community id.
     */
    @Override
    protected void onPause() {
        String communityId = this.groupId;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("community_id", communityId);
        TrackIntegrator.getInstance().logPageEndWithSpmId("a24.b6062", this, "Group", params);
        super.onPause();
    }

    /**
     * Hands the current query inputs (launch type, group id, bizType, cached version and
     * cacheValid) to the presenter together with a task that ends the refresh; failures are only
     * logged.
     */
    @Override
    public void onRefresh() {
        try {
            CommunityPresenter presenter = this.presenter;
            presenter.publishFeed(new ShareMenuItem(this, launchType, this.groupId, bizType, getCommunityVersion(),
                    new RefreshFinishTask(this), this.presenter.cacheValid, null));
        } catch (Throwable e) {
            LogCatLog.e("GroupHomeActivity", e);
        }
    }

    /**
     * Restores the list scroll state under the same key that onSaveInstanceState writes.
     */
    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (listView != null) {
            Parcelable parcelable = bundle.getParcelable("list_view_state");
            if (parcelable != null) {
                listView.onRestoreInstanceState(parcelable);
            }
        }
    }

    @Override
    protected void onResume() {
        TrackIntegrator.getInstance().logPageStartWithSpmId("a24.b6062", this);
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (listView != null) {
            bundle.putParcelable("list_view_state", listView.onSaveInstanceState());
        }
    }

    /**
     * Catches up on work deferred while the page was hidden, then syncs cards sent or deleted on
     * other screens. A "has_pending_feeds" action rebinds the current response; the stick-feed and
     * small-program actions trigger a full refresh.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (this.presenter != null) {
            if (this.pendingResume && this.pendingAction != null) {
                if ("has_pending_feeds".equals(this.pendingAction)) {
                    applyCommunity(this.communityResp);
                    this.pendingAction = null;
                    this.pendingResume = false;
                } else if ("FEEDDETAIL_GroupStickfeedCompleteNotification".equals(this.pendingAction)) {
                    onRefresh();
                } else if ("SMALL_PROGRAM_UpdateNotification".equals(this.pendingAction)) {
                    onRefresh();
                    this.pendingAction = null;
                    this.pendingResume = false;
                }
            }
            try {
                boolean changed = false;
                BaseCard card;
                // Removed cards are drained before new ones are added, so a card that was deleted
                // and then re-sent ends up present.
                while ((card = CardDataCache.pollCard()) != null) {
                    this.adapter.removeCard(card);
                    changed = true;
                }
                while ((card = CardDataCache.pollSpareCard()) != null) {
                    addCard(card);
                    changed = true;
                }
                GroupHomeMsgAdapter adapter = this.adapter;
                // The adapter's last pending card is applied once and then cleared, so it is not
                // applied again on the next start.
                boolean synced = adapter.groupHelper.applyPendingCard(adapter.lastCard, adapter.cards, adapter.splitDataList, true);
                adapter.lastCard = null;
                // The non-short-circuit OR still evaluates both flags; the list is notified only
                // when something changed.
                if (changed | synced) {
                    this.adapter.notifyDataSetChanged();
                }
                this.pendingAction = null;
            } catch (Throwable e) {
                GroupTracker.trackException(e, "\u65b0\u53d1\u9001\u6216\u5220\u9664\u4e86\u52a8\u6001\u540e\u540c\u6b65\u51fa\u73b0\u5f02\u5e38");
            }
            // Community info is saved on every start while a presenter exists.
            this.presenter.getExecutor().execute(new SaveCommunityInfoTask(this));
        }
    }

    @Override
    public void onStartStretch() {
    }
}
