/*
 * Shows one group topic as a pull-to-refresh card list with a publish button in the title bar.
 * onCreate reads groupId, topicId and sourceId from the intent, wires the list, adapter and
 * footer, and starts a TopicLoadTask on the TopicHomePresenter executor. The presenter answers
 * through the TopicHomeView callbacks: onTopicHomeLoaded fills the first page and onFeedsLoaded
 * appends later ones. Both turn feeds into cards and file the raw feeds into two maps that the
 * adapter reads through the TopicDataSource getters. Static helpers, called from listener classes,
 * show menus and the publish page using state those callbacks set.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.antui.load.AURefreshListView;
import com.alipay.mobile.antui.load.AbsLoadMoreView;
import com.alipay.mobile.antui.load.OnLoadMoreListener;
import com.alipay.mobile.antui.load.OnPullRefreshListener;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.ColorRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupService;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.Command;
import com.alipay.mobile.group.proguard.community.PendingCmds;
import com.alipay.mobile.group.proguard.presenter.TopicHomePresenter;
import com.alipay.mobile.group.proguard.presenter.TopicLoadTask;
import com.alipay.mobile.group.proguard.f.TopicHomeView;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.ProgressStateListener;
import com.alipay.mobile.group.view.adapter.TopicAdapter;
import com.alipay.mobile.group.view.adapter.TopicDataSource;
import com.alipay.mobile.group.view.widget.CardListViewFooter_;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService;
import com.alipay.mobile.personalbase.service.SocialSdkTimelinePublishService.PublishmentListener;
import com.alipay.mobile.personalbase.share.inner.TopicObject;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.ui.R;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own list listener, presenter view, progress listener and adapter data
 * source, so both TopicHomePresenter and TopicAdapter call back into this one instance; the fields
 * below are the state they share.
 */
public class GroupTopicActivity extends BaseActivity implements OnLoadMoreListener, OnPullRefreshListener,
        TopicHomeView, ProgressStateListener, TopicDataSource {
    private static final String TAG = "GroupTopicActivity";
    /**
     * Read from the intent extras in onCreate; stays null when the extras are missing, because
     * that exception is caught and setup continues.
     */
    public String groupId;
    String topicId;
    private String sourceId;
    /**
     * Stays null when mApp is not a GroupApp (the activity then finishes), which is why most
     * callbacks check it before use.
     */
    public TopicHomePresenter topicLoader;
    private APTitleBar titleBar;
    private AURefreshListView listView;
    protected AbsLoadMoreView loadMoreView;
    private UserInfo userInfo;
    /**
     * Result of the contact-service query for the logged-in user's id only; null when nobody is
     * logged in or the service is absent.
     */
    private HashMap accountMap;
    TopicAdapter topicAdapter;
    /**
     * Parallel to the items of the URL menu by index: showUrlMenu rebuilds it and openMenuUrl
     * reads the entry at the clicked position.
     */
    List urlList = new ArrayList();
    /**
     * Both maps are keyed by feed id; feeds whose recommendType is 4 go here and all others go to
     * normalFeeds, and a repeated id overwrites the earlier feed.
     */
    private HashMap recommendFeeds = new HashMap();
    private HashMap normalFeeds = new HashMap();
    /**
     * Set when a link is opened from a menu, so that onDestroy knows to clear the activity it
     * registered with GroupService.
     */
    boolean groupHomeShown = false;
    AUListDialog popMenuDialog;
    /**
     * Mirrors the title-bar button's visibility and decides whether onPause logs the exposure
     * event.
     */
    private boolean genericButtonVisible = false;
    AUNoticeDialog noticeDialog;
    private AUNetErrorView netErrorView;
    private AURelativeLayout contentLayout;
    /**
     * TopicObject list filled by GroupUtil.fillTopicObjects from the home response and passed
     * whole to the publish page.
     */
    ArrayList topics = new ArrayList();
    /**
     * Last home response; null until the first load, which onLoadMore, getPermCode and getTopicId
     * all check.
     */
    QueryTopicHomeResp topicHomeResp;
    boolean joined;
    String nickName;
    private CardListViewFooter_ footerView;
    /**
     * Both listeners hold this activity and are created with the instance, so they exist before
     * onCreate wires the title bar.
     */
    private View.OnClickListener genericButtonListener = new GroupTopicPublishClickListener(this);
    PublishmentListener publishmentListener = new GroupTopicPublishListener(this);

    static void openMenuUrl(GroupTopicActivity activity, int position) throws MalformedURLException, URISyntaxException {
        if (activity.urlList != null && position >= 0 && position < activity.urlList.size()) {
            String url = (String) activity.urlList.get(position);
            if (!TextUtils.isEmpty(url)) {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    if (url.startsWith("alipays://")) {
                        JumpUtil.startH5OrActivty(GroupUtil.appendGroupParams(url, activity.groupId, activity.nickName));
                    }
                } else {
                    JumpUtil.startH5OrActivty(url);
                }
                // Registering this activity with GroupService is paired with groupHomeShown so
                // that onDestroy can set it back to null.
                GroupService groupService = (GroupService) MicroServiceUtil.getExtServiceByInterface(GroupService.class);
                activity.groupHomeShown = true;
                groupService.setGroupHomeActivity(activity);
            }
        }
    }

    /**
     * An empty message shows nothing. The dialog is built once with only a confirm button and kept
     * in noticeDialog; later calls reuse it and swap its message text when getMsg returns a view.
     */
    static void showRejectPublishDialog(GroupTopicActivity activity, String message) {
        if (!StringUtils.isEmpty(message)) {
            if (activity.noticeDialog == null) {
                String confirmText = activity.getString(GroupStringIds.confirm);
                activity.noticeDialog = new AUNoticeDialog(activity, null, message, confirmText, null);
            } else if (activity.noticeDialog.getMsg() != null) {
                activity.noticeDialog.getMsg().setText(message);
            }
            activity.noticeDialog.show();
            LogCatLog.d(TAG, "showRejectPublishDialog" + message);
        }
    }

    /**
     * Builds the options bundle for the timeline publish service. Mode 0 is text and 2 is picture,
     * both with picture selection on; mode 1 is camera with picture selection off; any other value
     * falls back to text.
     */
    static void startPublish(GroupTopicActivity activity, int mode) {
        SocialSdkTimelinePublishService publishService = (SocialSdkTimelinePublishService) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(SocialSdkTimelinePublishService.class.getName());
        Bundle bundle = new Bundle();
        String publishMode;
        switch (mode) {
            case 0:
                publishMode = "publishModeText";
                bundle.putBoolean("selectPicture", true);
                break;
            case 1:
                publishMode = "publishModeCAP";
                bundle.putBoolean("selectPicture", false);
                break;
            case 2:
                publishMode = "publishModePicture";
                bundle.putBoolean("selectPicture", true);
                break;
            default:
                publishMode = "publishModeText";
                break;
        }
        // Only the default branch reaches here without the key; for example mode 5 gives
        // publishModeText with selectPicture true.
        if (!bundle.containsKey("selectPicture")) {
            bundle.putBoolean("selectPicture", true);
        }
        bundle.putBoolean("selectAtPerson", false);
        bundle.putBoolean("selectLocation", true);
        bundle.putBoolean("canEditRange", false);
        bundle.putString("rangeTitle", activity.getString(GroupStringIds.default_feed_visibility));
        // A failed icon decode is only tracked, and the page then opens without a groupIcon entry.
        try {
            bundle.putParcelable("groupIcon",
                    BitmapFactory.decodeResource(activity.getResources(), DrawableRes.group_visible_scope));
        } catch (Throwable ex) {
            GroupTracker.trackException(ex, "get visible scope icon failed!");
        }
        bundle.putBoolean("selectTopic", true);
        bundle.putString("topicTitle", activity.getString(GroupStringIds.topic_title));
        bundle.putBoolean("topicNew", false);
        bundle.putString("fromId", activity.groupId);
        // Preselect the topic this page was opened for
        for (TopicObject topic : (ArrayList<TopicObject>) activity.topics) {
            if (TextUtils.equals(topic.topicId, activity.topicId)) {
                topic.isSelected = true;
            }
        }
        // The loop above only ever sets isSelected to true, so flags set on these shared objects
        // by an earlier call remain in place.
        bundle.putSerializable("topics", activity.topics);
        bundle.putString("publishMode", publishMode);
        bundle.putString("pageTitle", activity.getString(GroupStringIds.publish_feed_page_title));
        if (!TextUtils.isEmpty(activity.nickName)) {
            bundle.putString("userName", activity.nickName);
        }
        // The publish result comes back through publishmentListener, created with this activity.
        publishService.startTextPicturePublishment(activity.mApp, publishMode, bundle, activity.publishmentListener);
    }

    /**
     * Does nothing while a menu dialog is showing, the activity is finishing or the value is
     * empty. A JSON array of objects with title and url fields becomes a list dialog; for example,
     * a two-element array yields items 0 and 1 whose URLs sit at urlList 0 and 1.
     */
    static void showUrlMenu(GroupTopicActivity activity, String menuJson) {
        if ((activity.popMenuDialog == null || !activity.popMenuDialog.isShowing()) && !activity.isFinishing()
                && !TextUtils.isEmpty(menuJson)) {
            ArrayList items = new ArrayList();
            // Cleared first so indexes match the new items; if parsing fails partway, the entries
            // added so far stay but no dialog opens.
            activity.urlList.clear();
            try {
                JSONArray array = new JSONArray(menuJson);
                for (int index = 0; index < array.length(); index++) {
                    JSONObject item = array.getJSONObject(index);
                    String title = item.optString("title");
                    String url = item.optString("url");
                    activity.urlList.add(url);
                    items.add(new PopMenuItem(title));
                }
            } catch (JSONException e) {
                // Not a JSON menu: the value is a single jump target
                if (!menuJson.startsWith("{") && !menuJson.startsWith("[")) {
                    // A value that is not JSON is opened directly as a single target with the
                    // group parameters appended, while text that starts like JSON but fails to
                    // parse is silently dropped by the return below.
                    try {
                        JumpUtil.startH5OrActivty(GroupUtil.appendGroupParams(menuJson, activity.groupId, activity.nickName));
                        GroupService groupService = (GroupService) MicroServiceUtil.getExtServiceByInterface(GroupService.class);
                        activity.groupHomeShown = true;
                        groupService.setGroupHomeActivity(activity);
                    } catch (Throwable ex) {
                        LogCatLog.e(TAG, ex);
                    }
                }
                return;
            }
            // The field is replaced on each call, and onDestroy dismisses only the dialog it holds
            // at that time.
            activity.popMenuDialog = new AUListDialog(items, activity);
            activity.popMenuDialog.setOnItemClickListener(new GroupTopicItemClickListener(activity));
            activity.popMenuDialog.show();
        }
    }

    /**
     * Shows the three fixed publish choices, text, camera and gallery, under the same guard as
     * showUrlMenu; the click is handled by GroupTopicOptionClickListener.
     */
    static void showPublishMenu(GroupTopicActivity activity) {
        if ((activity.popMenuDialog == null || !activity.popMenuDialog.isShowing()) && !activity.isFinishing()) {
            ArrayList items = new ArrayList();
            items.add(new PopMenuItem(activity.getString(GroupStringIds.publish_text_feed)));
            items.add(new PopMenuItem(activity.getString(GroupStringIds.publish_from_camera)));
            items.add(new PopMenuItem(activity.getString(GroupStringIds.publish_from_gallery)));
            activity.popMenuDialog = new AUListDialog(items, activity);
            activity.popMenuDialog.setOnItemClickListener(new GroupTopicOptionClickListener(activity));
            activity.popMenuDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(GroupLayoutIds.activity_group_topic);
        try {
            // A missing extras bundle throws here; the catch leaves the ids null and the layout
            // setup below still runs.
            Bundle extras = this.getIntent().getExtras();
            this.groupId = extras.getString("groupId");
            this.topicId = extras.getString("topicId");
            this.sourceId = extras.getString("sourceId");
        } catch (Throwable ex) {
            LogCatLog.e(TAG, ex);
        }
        this.contentLayout = (AURelativeLayout) findViewById(IdRes.topic_rl);
        this.titleBar = (APTitleBar) findViewById(IdRes.topic_titleBar);
        this.listView = (AURefreshListView) findViewById(IdRes.topic_listView);
        this.titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_selector);
        this.titleBar.setGenericButtonIconResource(DrawableRes.publish_img_selector);
        this.titleBar.setGenericButtonListener(this.genericButtonListener);
        // The publish button stays hidden until onTopicHomeLoaded shows it.
        this.titleBar.setGenericButtonVisiable(false);
        this.listView.setOnPullRefreshListener(this);
        this.listView.setOnLoadMoreListener(this);
        this.topicAdapter = new TopicAdapter(this, this.listView, this);
        this.listView.setAdapter(this.topicAdapter);
        this.listView.setLoadingView(this.getResources().getColor(ColorRes.header_divider), "_BLUE");
        if (this.footerView == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            int layout = GroupLayoutIds.card_list_foot;
            ViewGroup footer = null;
            // Inflated with a null parent, so list-view layout params are set explicitly on the
            // footer.
            this.footerView = (CardListViewFooter_) inflater.inflate(layout, footer);
            footerView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The footer doubles as the load-more view; later code casts loadMoreView back to
        // CardListViewFooter_ to show the no-more and failure states.
        this.loadMoreView = footerView;
        listView.setLoadMore(loadMoreView);
        try {
            // The presenter needs a GroupApp; any other app finishes the activity and leaves
            // topicLoader null.
            if (!(this.mApp instanceof GroupApp)) {
                LogCatUtil.error(TAG, "current mApp is not GroupApp, so finish");
                this.finish();
                return;
            }
            this.topicLoader = new TopicHomePresenter(this, this, ((GroupApp) this.mApp));
            this.userInfo = GroupUtil.getUserInfoIfLoggedIn();
            // The contact lookup runs only for a logged-in user with a non-empty id, for a set
            // holding just that id.
            if ((this.userInfo != null) && !TextUtils.isEmpty(userInfo.getUserId())) {
                String userId = this.userInfo.getUserId();
                SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
                        .getInstance()
                        .getMicroApplicationContext()
                        .findServiceByInterface(SocialSdkContactService.class.getName());
                if (contactService != null) {
                    HashSet accountSet = new HashSet();
                    accountSet.add(userId);
                    this.accountMap = contactService.queryExistingAccounts(accountSet, true);
                }
            }
            // The ids are set on the presenter before the load task is queued, so the task and
            // later presenter calls see the same topic.
            TopicHomePresenter presenter = this.topicLoader;
            presenter.communityId = this.groupId;
            presenter.topicId = this.topicId;
            // The config value is passed to the task as a string, whatever it holds, including
            // null.
            String disableCache = GroupUtil.getConfigValue("DISABLE_GROUP_HOME_CACHE");
            presenter.getExecutor().execute(new TopicLoadTask(presenter, disableCache, this.groupId, this.topicId));
        } catch (Throwable ex) {
            LogCatLog.e(TAG, ex);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the GroupService registration only if this activity made it.
        if (groupHomeShown) {
            ((GroupService) MicroServiceUtil.getExtServiceByInterface(GroupService.class)).setGroupHomeActivity(null);
        }

        if (this.topicLoader != null) {
            this.topicLoader.detachView();
        }

        if (this.popMenuDialog != null) {
            this.popMenuDialog.dismiss();
        }

        // Errors while dismissing the notice dialog are logged so super.onDestroy still runs.
        if (this.noticeDialog != null) {
            try {
                this.noticeDialog.dismiss();
                this.noticeDialog = null;
            } catch (Throwable ex) {
                LogCatLog.e(TAG, ex);
            }
        }

        super.onDestroy();
    }

    /**
     * Asks for the next page only when the presenter reports hasMore, a home response with
     * non-empty feeds exists and the adapter is not empty. When hasMore is false the footer shows
     * its no-more state, passing whether the user has joined; hasMore true with no feeds does
     * nothing.
     */
    public void onLoadMore() {
        LogCatLog.d(TAG, "onLoadMore");
        if (this.topicLoader != null && this.topicAdapter != null) {
            if (topicLoader.hasMore && topicHomeResp != null && topicHomeResp.feeds != null
                    && !topicHomeResp.feeds.isEmpty() && !this.topicAdapter.isEmpty()) {
                this.topicLoader.loadMoreFeeds();
                LogCatLog.d(TAG, "queryTopicMorePage");
            } else if (!this.topicLoader.hasMore && loadMoreView != null) {
                ((CardListViewFooter_) loadMoreView).showNoMore(joined);
                LogCatLog.d(TAG, "no more card");
            }
        }
    }

    public void onLoadingFinished() {
    }

    /**
     * Runs in three parts: saving changed card counts, an exposure event when the publish button
     * is visible, and the page-end log that pairs with logPageStartWithSpmId in onResume.
     */
    @Override
    protected void onPause() {
        if (this.topicAdapter != null && this.topicLoader != null) {
            TopicAdapter adapter = this.topicAdapter;
            DiskLruCacheService cacheService = this.topicLoader.getCacheService();
            try {
                // Persist praise/reward counts of cards changed on this page
                if (adapter.changedCards != null && !adapter.changedCards.isEmpty() && cacheService != null) {
                    // Loads the pending command list from the presenter's disk cache so it can be
                    // edited and written back.
                    PendingCmds pendingCmds = PendingCmds.load(cacheService);
                    for (BaseCard card : adapter.changedCards) {
                        // A card whose templateData is not valid JSON aborts the whole loop into
                        // the catch, leaving changedCards uncleared and nothing saved.
                        JSONObject templateData = new JSONObject(card.templateData);
                        int praiseCount = GroupUtil.getActionInt(templateData, "praise", "count");
                        int praiseDone = GroupUtil.getActionInt(templateData, "praise", "done");
                        int rewardCount = GroupUtil.getActionInt(templateData, "reward", "count");
                        int rewardDone = GroupUtil.getActionInt(templateData, "reward", "done");
                        Iterator iterator = pendingCmds.cmds.iterator();
                        boolean found = false;
                        // Every command whose target equals the card's bizNo is updated, not only
                        // the first match.
                        while (iterator.hasNext()) {
                            Command command = (Command) iterator.next();
                            if (card.bizNo != null && card.bizNo.equals(command.target)) {
                                // Counts are stored only when done is zero or more and not above
                                // count; for example count 3 and done 1 is stored, while count 0
                                // and done 1 is skipped.
                                if (praiseCount >= praiseDone && praiseDone >= 0) {
                                    command.params.put("praise", praiseCount);
                                    command.params.put("praise_done", praiseDone);
                                }
                                if (rewardCount >= rewardDone && rewardDone >= 0) {
                                    command.params.put("reward", rewardCount);
                                    command.params.put("reward_done", rewardDone);
                                }
                                found = true;
                            }
                        }
                        // With no matching command a new one is added for bizNo; its map can be
                        // empty when both checks fail.
                        if (!found) {
                            Map counts = new HashMap();
                            if (praiseCount >= praiseDone && praiseDone >= 0) {
                                counts.put("praise", praiseCount);
                                counts.put("praise_done", praiseDone);
                            }
                            if (rewardCount >= rewardDone && rewardDone >= 0) {
                                counts.put("reward", rewardCount);
                                counts.put("reward_done", rewardDone);
                            }
                            pendingCmds.addCmd(new Command(card.bizNo, counts, false, null));
                        }
                    }
                    // The cards are cleared before saving, so the next pause does not process the
                    // same cards again.
                    adapter.changedCards.clear();
                    pendingCmds.save(cacheService);
                }
            } catch (Throwable ex) {
                LogCatLog.e("GroupTopicAdapter", ex);
            }
        }

        // Logs the exposure only when onTopicHomeLoaded has shown the publish button and no empty
        // or deleted view has hidden it.
        if (this.genericButtonVisible) {
            try {
                Behavor behavor = new Behavor();
                behavor.setSeedID("a24.b5604.c12266");
                behavor.setUserCaseID("quanzi88888");
                behavor.setBehaviourPro("Group");
                behavor.addExtParam("community_id", groupId);
                behavor.addExtParam("topic_id", topicId);
                LoggerFactory.getBehavorLogger().event("exposure", behavor);
            } catch (Throwable ex) {
                LogCatUtil.error("TrackIntegrator", ex);
            }
        }

        HashMap pageParams = new HashMap();
        pageParams.put("community_id", groupId);
        pageParams.put("topic_id", topicId);
        TrackIntegrator.getInstance().logPageEndWithSpmId("a24.b5604", this, "Group", pageParams);
        super.onPause();
    }

    /**
     * Pull-to-refresh asks the presenter to query the topic info again for the same group and
     * topic.
     */
    public void onRefresh() {
        LogCatLog.d(TAG, "onRefresh");
        try {
            if (this.topicLoader != null) this.topicLoader.queryTopicInfo(this.groupId, this.topicId);
        } catch (Throwable ex) {
            LogCatLog.e(TAG, ex);
        }
    }

    public void onRefreshFinished() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (this.topicLoader != null) {
            try {
                if (this.topicAdapter != null) {
                    TopicAdapter adapter = this.topicAdapter;
                    // Merges comment updates stored in adapter.pendingUpdate into the card lists,
                    // then nulls it so the same update is not applied twice; the list is redrawn
                    // only when something changed.
                    boolean changed = adapter.cardUpdater.syncComments(adapter.pendingUpdate, adapter.cardList,
                            adapter.splitDataList, false);
                    adapter.pendingUpdate = null;
                    if (changed) {
                        this.topicAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Throwable e) {
                LogCatLog.e(TAG, e);
            }
            // The reload runnable is queued even when the comment sync above failed.
            this.topicLoader.getExecutor().execute(new GroupTopicLoadRunnable(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a24.b5604", this);
    }

    @Override
    public final void onFeedsLoaded(QueryFeedsResp resp) {
        // Appends a page of feeds; a null response is ignored.
        if (resp != null) {
            try {
                List cards = GroupUtil.mergeFeedsToCards(this, resp.feeds, null, this.joined,
                        null, null, null);
                TopicAdapter adapter = this.topicAdapter;
                Iterator iterator = cards.iterator();
                try {
                    // Drop cards that are already shown
                    while (iterator.hasNext()) {
                        BaseCard card = (BaseCard) iterator.next();
                        // A card that cardList reports as present is removed when any shown entry
                        // has the same clientCardId or bizNo; a card with no such entry is still
                        // appended.
                        if (adapter.cardList.contains(card)) {
                            String bizNo = card.bizNo;
                            String clientCardId = card.clientCardId;
                            for (int index = 0; index < adapter.splitDataList.getSplitData().size(); index++) {
                                BaseCard shownCard = (BaseCard) adapter.getCardWrapper(index).cardData;
                                if (TextUtils.equals(clientCardId, shownCard.clientCardId)
                                        || TextUtils.equals(bizNo, shownCard.bizNo)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable ex) {
                    LogCatLog.e("GroupTopicAdapter", ex);
                }
                // The remaining cards are registered in the static TopicAdapter.cardCache, then
                // added to the tail of the split list and to cardList so both stay in step.
                HashMap cardMap = adapter.buildCardMap(cards);
                TopicAdapter.cardCache.putAll(cardMap);
                adapter.splitDataList.addListTail(cards);
                adapter.cardList.addAll(cards);
                adapter.notifyDataSetChanged();

                // Sorts the raw feeds into the two maps by recommendType, as onTopicHomeLoaded
                // does.
                if (resp.feeds != null) {
                    for (Feed feed : (List<Feed>) resp.feeds) {
                        if (feed.recommendType != null && feed.recommendType == 4) {
                            this.recommendFeeds.put(feed.feedId, feed);
                        } else {
                            this.normalFeeds.put(feed.feedId, feed);
                        }
                    }
                }
            } catch (Throwable ex) {
                LogCatLog.e(TAG, ex);
            }
        }

    }

    @Override
    public final void onTopicHomeLoaded(QueryTopicHomeResp resp) {
        if (resp != null) {
            try {
                // joined and nickName are stored before cards are built, and the same hasJoined
                // flag is passed to mergeFeedsToCards.
                this.joined = resp.hasJoined;
                this.nickName = resp.nickName;
                if (this.titleBar != null && !TextUtils.isEmpty(resp.topicTitle)) {
                    this.titleBar.setTitleText(resp.topicTitle);
                }

                // Showing the button here is what lets onPause log the exposure event.
                if (this.titleBar != null) {
                    this.titleBar.setGenericButtonVisiable(true);
                    this.genericButtonVisible = true;
                }
                List cards = GroupUtil.mergeFeedsToCards(this, resp.feeds, null, resp.hasJoined,
                        null, null, null);
                TopicAdapter adapter = this.topicAdapter;
                // An empty page goes to the adapter's topic view through onPraiseClick and a
                // non-empty one through onRewardClick; only the non-empty path fills the card
                // lists.
                if (cards.isEmpty()) {
                    adapter.topicView.onPraiseClick();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.topicView.onRewardClick();
                    HashMap cardMap = adapter.buildCardMap(cards);
                    TopicAdapter.cardCache.putAll(cardMap);
                    LogCatUtil.debug("GroupTopicAdapter", "refreshData() size=" + cards.size());
                    // The first page goes through splitDataSource, while onFeedsLoaded adds later
                    // pages with addListTail.
                    adapter.splitDataList.splitDataSource(cards);
                    adapter.cardList.addAll(cards);
                    adapter.notifyDataSetChanged();
                }

                // Stored after the cards, so onLoadMore only pages on once a home response with
                // feeds exists.
                this.topicHomeResp = resp;

                if (resp.feeds != null) {
                    for (Feed feed : (List<Feed>) resp.feeds) {
                        if (feed.recommendType != null && feed.recommendType == 4) {
                            this.recommendFeeds.put(feed.feedId, feed);
                        } else {
                            this.normalFeeds.put(feed.feedId, feed);
                        }
                    }
                }
                // Fills topics from the response for startPublish, using groupId from the intent.
                GroupUtil.fillTopicObjects(this.topics, resp.topics, this.groupId);
            } catch (Throwable ex) {
                LogCatLog.e(TAG, ex);
            }
        }
    }

    /**
     * Opens the group home with FLAG_ACTIVITY_CLEAR_TOP and sourceId "topic"; the autoenroll extra
     * is set to the string "true" only when autoEnroll is requested.
     */
    public final void goToGroupHome(boolean autoEnroll) {
        Intent intent = new Intent(this, GroupHomeActivity_.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("sourceId", "topic");
        if (autoEnroll) {
            bundle.putString("autoenroll", "true");
        }
        intent.putExtras(bundle);
        mMicroApplicationContext.startActivity(mApp, intent);
        LogCatLog.d(TAG, "go to GroupHomeActivity");
    }

    /**
     * Ends the pull-to-refresh animation, then shows the footer's no-more state when the presenter
     * reports no further pages.
     */
    public final void onHomeLoadFailed() {
        if (listView != null) {
            listView.finishRefresh();
            LogCatLog.d(TAG, "loadFinish");
        }

        if (listView != null && this.topicLoader != null) {
            if (!this.topicLoader.hasMore) {
                ((CardListViewFooter_) loadMoreView).showNoMore(this.joined);
                LogCatLog.d(TAG, "loadFinish and more card");
            }
        }
    }

    /**
     * Puts the footer into its failure state and attaches GroupTopicRetryClickListener to the view
     * that showFailedMsg returns.
     */
    public final void onHomeRefreshed() {
        CardListViewFooter_ footer = (CardListViewFooter_) loadMoreView;
        View retryView = footer.showFailedMsg();
        retryView.setOnClickListener(new GroupTopicRetryClickListener(this));
        LogCatLog.d(TAG, "loadFailed");
    }

    /**
     * Adds a full-size error view with the topic_delete text below the title bar and hides the
     * publish button. A new view is created and added on each call, replacing the netErrorView
     * field.
     */
    @Override
    public final void onHomeActionDone() {
        netErrorView = new AUNetErrorView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, titleBar.getId());
        netErrorView.resetNetErrorType(17);
        netErrorView.setTips(getResources().getString(GroupStringIds.topic_delete));
        netErrorView.setLayoutParams(params);
        if (contentLayout != null) {
            contentLayout.addView(netErrorView);
        }

        if (titleBar != null) {
            titleBar.setGenericButtonVisiable(false);
            genericButtonVisible = false;
        }

        netErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Empty: the loading indicator is not driven from here.
     */
    @Override
    public final void setLoading(boolean show) {

    }

    public final String getGroupNickName() {
        return nickName;
    }

    @Override
    public final String getGroupId() {
        return groupId;
    }

    @Override
    public final HashMap getContactMap() {
        return accountMap;
    }

    /**
     * Null until the home response arrives.
     */
    @Override
    public final String getPermCode() {
        return topicHomeResp == null ? null : topicHomeResp.permCode;
    }

    /**
     * Returns the home response's communityTitle, or null before the home response arrives.
     */
    @Override
    public final String getTopicId() {
        return topicHomeResp == null ? null : topicHomeResp.communityTitle;
    }

    /**
     * True only after a home response with hasJoined set.
     */
    @Override
    public final boolean isReplyable() {
        return this.joined;
    }

    /**
     * Returns the feeds with recommendType 4, keyed by feed id.
     */
    @Override
    public final HashMap getDraftMap() {
        return this.recommendFeeds;
    }

    /**
     * Returns every feed whose recommendType is not 4, keyed by feed id.
     */
    @Override
    public final HashMap getExtraMap() {
        return this.normalFeeds;
    }

    /**
     * Hides the shared error view if one was created; nothing is removed from the layout.
     */
    public final void onRewardClick() {
        if (netErrorView != null) {
            netErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * A new confirm and cancel dialog with the topic_joined text is built on each call; only the
     * positive button gets a listener, GroupTopicPositiveClickListener.
     */
    public final void showReplyPage() {
        String content = getString(GroupStringIds.topic_joined);
        String confirmText = getString(GroupStringIds.confirm);
        String cancelText = getString(GroupStringIds.cancel);
        AUNoticeDialog dialog = new AUNoticeDialog(this, null, content, confirmText, cancelText);
        dialog.setPositiveListener(new GroupTopicPositiveClickListener(this));
        dialog.show();
        LogCatLog.d(TAG, "handleJoinedAlter");
    }

    /**
     * Returns the sourceId extra from the intent, or null when it was missing.
     */
    public final String getTopicTag() {
        return this.sourceId;
    }

    /**
     * Builds the empty-state view once, with a blue publish action button wired to
     * GroupTopicZeroClickListener. netErrorView is shared with onHomeActionDone, so if that ran
     * first this only re-shows its view with the deleted-topic text. Each call also hides the
     * publish button.
     */
    public final void onPraiseClick() {
        if (netErrorView == null) {
            netErrorView = new AUNetErrorView(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Anchoring below the title bar's id keeps the title bar visible above the empty-state
            // view.
            params.addRule(RelativeLayout.BELOW, titleBar.getId());
            netErrorView.resetNetErrorType(17);
            netErrorView.setTips(getString(GroupStringIds.topic_empty));
            netErrorView.getActionButton().setVisibility(View.VISIBLE);
            netErrorView.setButtonBlueStyle();
            netErrorView.setAction(getString(GroupStringIds.topic_iPublish), new GroupTopicZeroClickListener(
                    this));
            netErrorView.setLayoutParams(params);
            if (contentLayout != null) {
                contentLayout.addView(netErrorView);
            }
        }

        if (titleBar != null) {
            titleBar.setGenericButtonVisiable(false);
            genericButtonVisible = false;
        }

        netErrorView.setVisibility(View.VISIBLE);
    }
}
