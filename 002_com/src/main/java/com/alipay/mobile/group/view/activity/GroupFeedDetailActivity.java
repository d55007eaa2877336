/*
 * Shows one group feed with its replies, plus a comment box that can switch between the soft
 * keyboard and an emotion panel. onCreate reads the launch extras and builds the views. It then
 * shows a disk-cached detail, or a default one built from a cached card, through bindFeed and
 * showReplies, and asks the presenter for the fresh detail. Server results come back through the
 * FeedReplyView callbacks, which update the shared feedDetail, feed and permCode and then rebind.
 * Submitting a comment and loading earlier replies run RPCs directly on the presenter's model.
 * onPause and the delete callbacks queue the feed's counters as pending commands so other card
 * lists can sync.
 */
package com.alipay.mobile.group.view.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.template.view.CardOptionView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APEditText;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.emotion.view.EmotionsLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.share.CommonShareService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.group.DimenRes;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.GroupLayoutIds;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.Command;
import com.alipay.mobile.group.proguard.community.DiskCacheEntry;
import com.alipay.mobile.group.proguard.community.RpcResultProcessors;
import com.alipay.mobile.group.proguard.community.InputDataModel;
import com.alipay.mobile.group.proguard.community.PendingCmds;
import com.alipay.mobile.group.proguard.community.ReplyRunner;
import com.alipay.mobile.group.proguard.community.ReplyRpcSubscriber;
import com.alipay.mobile.group.proguard.community.QueryRepliesRunner;
import com.alipay.mobile.group.proguard.community.QueryRepliesSubscriber;
import com.alipay.mobile.group.proguard.presenter.GroupFeedDetailPresenter;
import com.alipay.mobile.group.proguard.presenter.PostReplyCallback;
import com.alipay.mobile.group.proguard.presenter.ReplyListCallback;
import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.BaseUtil;
import com.alipay.mobile.group.util.CardDataCache;
import com.alipay.mobile.group.util.CommunityLocationHelper;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.FeedDetailEditor;
import com.alipay.mobile.group.util.FeedOptionController;
import com.alipay.mobile.group.util.ShareUtils2;
import com.alipay.mobile.group.util.GroupTracker;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.KeyBoardUtil2;
import com.alipay.mobile.group.util.ValueEnum;
import com.alipay.mobile.group.util.NumberCodes;
import com.alipay.mobile.group.util.NumberUtils;
import com.alipay.mobile.group.view.adapter.FeedDetailAdapter;
import com.alipay.mobile.group.view.adapter.LocationableListView;
import com.alipay.mobile.group.view.widget.DetailHeadLayout;
import com.alipay.mobile.group.view.widget.FavoriteInfoDialog;
import com.alipay.mobile.group.view.widget.KeyBoardRelativeLayout;
import com.alipay.mobile.group.view.widget.SoftKeyboardListener;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.COMLocationInfo;
import com.alipay.mobilecommunity.common.service.rpc.model.Feed;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;
import com.alipay.mobilecommunity.common.service.rpc.req.DelReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedDetailInfoReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryRepliesReq;
import com.alipay.mobilecommunity.common.service.rpc.req.ReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.CancelStickFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DelReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ForbiddenReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.OpenReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryRepliesResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.ReplyResp;
import com.alipay.mobilecommunity.common.service.rpc.resp.StickFeedResp;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupFeedDetailActivity extends BaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, FeedReplyView, SoftKeyboardListener {
    /**
     * Not assigned in this class; saveFeedStatus passes it, with sourceTag, in the extra array of
     * the queued command.
     */
    String sourceSubTag;
    String sourceTag;
    /**
     * Launch source from the intent, set to "" when missing. It decides whether the join bar
     * appears, how the author's nickname is built, and it is sent with the detail query.
     */
    String sourceId;
    /**
     * Required intent extra. parseIntentParams rejects the launch when it is null or empty. It
     * also keys the disk cache and the card cache.
     */
    String feedId;
    /**
     * Cursor for paging older replies. It is set from each detail response and from each page in
     * onRepliesLoaded, then sent in the next QueryRepliesReq.
     */
    private String lastReplyId;

    APTitleBar titleBar;
    private KeyBoardRelativeLayout keyboardLayout;
    /**
     * Two header views are added in onCreate (the join bar, then headLayout) before the adapter
     * rows. findReplyPosition subtracts getHeaderViewsCount() for this reason.
     */
    LocationableListView replyListView;
    /**
     * Shared by top-level comments and replies. A hint other than the default comment hint marks a
     * reply in progress, which hideEmotionPanel discards.
     */
    APEditText commentEdit;
    TextView submitButton;

    /**
     * toggles the emotion panel
     */
    private ImageView emotionButton;
    /**
     * holds the emotion panel
     */
    private FrameLayout emotionContainer;

    /**
     * Taken from headLayout in onCreate and handed to feedHelper in bindFeed, so counter changes
     * in onCommentResult reach the visible option bar.
     */
    private CardOptionView optionView;
    DetailHeadLayout headLayout;
    FeedDetailAdapter replyAdapter;

    /**
     * Inflated in onCreate and added as the first list header. joinLayout inside it is hidden for
     * the community, wall and topic sources.
     */
    private View headerView;
    private APRelativeLayout joinLayout;
    private APTextView joinButton;
    private APTextView communityNameView;

    /**
     * Both receivers are registered on the local broadcast manager at the end of onCreate and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver blacklistReasonReceiver;
    private BroadcastReceiver joinClubReceiver;

    /**
     * 入参是否包含baseCard
     */
    boolean fromCache;
    /**
     * Wraps the intent extras. showReplies clears optionId and replyUserName after using them
     * once, so later reloads don't jump again.
     */
    private InputDataModel intentParams;
    /**
     * True when the intent anchor is "1". showReplies then focuses the comment input once and
     * clears the flag.
     */
    private boolean scrollOnLoad;
    /**
     * Starts equal to scrollOnLoad. It is cleared when the keyboard appears and on every back
     * press. While it is set, back leaves the page even with the emotion panel open.
     */
    private boolean pendingKeyboardHide;
    /**
     * 当前评论的position
     */
    private int selectedReplyIndex;

    /**
     * Created lazily on the main looper by getUiHandler.
     */
    private Handler uiHandler;

    /**
     * Current detail: the disk-cached one, a default one built in onCreate, or the latest one with
     * status "100" from the server. Most methods read it without a null check.
     */
    public QueryFeedDetailInfoResp feedDetail;
    DeletFeedReq deleteFeedReq;
    DelReplyReq deleteReplyReq;

    /**
     * A string of '0'/'1' flags indexed by NumberCodes positions. It is replaced on every
     * successful load and otherwise copied lazily in hasPermission.
     */
    private String permCode;
    /**
     * Blocks a second delete dialog from opening in onItemClick. clearDialogShowing resets it.
     */
    boolean dialogShowing;

    /**
     * Set from the keyboard height callback and cleared in onKeyboardClosed. The emotion button
     * uses it to decide whether to hide the keyboard first.
     */
    boolean keyboardShown;
    /**
     * Records that the user wants the emotion panel. If the keyboard is still up, onKeyboardClosed
     * shows the panel once the keyboard has gone.
     */
    boolean emotionShown;

    /**
     * Built in bindFeed from the logged-in user. It is null until the first feed is bound, and
     * refreshTitleMenu and the click handlers read it.
     */
    private ContactAccount myAccount;

    /**
     * 集合展示数据用
     */
    final Map accountMap = new HashMap<>();
    /**
     * The feed being shown. It is set from the card cache in parseIntentParams and replaced in
     * bindFeed. The stick and share actions mutate or read it.
     */
    public Feed feed;
    SocialSdkContactService contactService;
    private DataSetNotificationService dataSetService;
    /**
     * Registered in onCreate on the contacts content URI, unregistered and nulled in onDestroy.
     */
    private UserIdsObserver contactObserver;

    /**
     * 圈子相关ID
     */
    public String communityId;

    /**
     * Registered in onCreate before the intent check, so it is also registered on launches that
     * finish early; onDestroy unregisters it.
     */
    protected DataContentObserver homeCardObserver;

    GroupFeedDetailPresenter presenter;

    /**
     * 右上角菜单
     */
    APPopMenu popMenu;
    /**
     * 更多操作
     */
    private FeedOptionController feedHelper;

    /**
     * A selectedReplyIndex of -1 means no reply is targeted, so the next submission is a top-level
     * comment. Each observer and receiver gets a back-reference to this activity.
     */
    public GroupFeedDetailActivity() {
        selectedReplyIndex = -1;
        dialogShowing = false;
        contactObserver = new UserIdsObserver(this);
        homeCardObserver = new GroupCardSyncObserver(this);
        blacklistReasonReceiver = new H5BlackListReceiver(this);
        joinClubReceiver = new JoinClubReceiver(this);
    }

    /**
     * Runs a FeedDetailEditor change with no data object. applyPendingCommands passes delta +1 or
     * -1, with targetStatus 1 for praise and -1 for reward.
     */
    private void updateCommentCount(int delta, int targetStatus) {
        new FeedDetailEditor(feedDetail, myAccount, replyAdapter == null ? false : replyAdapter.hasPrizeInfo)
                .applyChange(delta, targetStatus, null);
    }

    /**
     * The highlight flag is only logged. The scroll is posted 200 ms later, after the adapter has
     * refreshed. A negative position, or a list with no adapter, is ignored.
     */
    private void scrollToPosition(final int pos, final boolean highlight) {
        LogCatUtil.debug("GroupFeedDetailActivity", "scrollListAndHighlight: (" + pos + ", " + highlight + ")");
        if (pos >= 0 && replyListView.getAdapter() != null) {
            getUiHandler().postDelayed(new ScrollToReplyRunnable(this, pos), 200L);
        }
    }

    /**
     * Changes focusability and clickability rather than the enabled state, so the text stays
     * visible while a reply is being sent. A null view is ignored.
     */
    private static void setEditTextEnabled(EditText commentEditText, boolean enable) {
        if (commentEditText != null) {
            commentEditText.setFocusable(enable);
            commentEditText.setFocusableInTouchMode(enable);
            commentEditText.setClickable(enable);
        }
    }

    /**
     * Rebuilds the overflow menu from the permission flags and an author check. Each item carries
     * an integer type (0 to 8) that FeedMenuClickListener dispatches on. The button is hidden
     * first, so an empty item list leaves no menu. The title color and back listener are set even
     * when tempData is null.
     */
    private void refreshTitleMenu(JSONObject tempData) {
        if (titleBar != null) {
            // 菜单
            titleBar.setGenericButtonVisiable(false);
            titleBar.setGenericButtonListener(null);

            if (tempData != null) {
                ArrayList itemList = new ArrayList<>();
                //判断作者
                JSONObject userInfo = tempData.getJSONObject("infoArea");
                boolean isOwner = false;
                if (userInfo != null){
                    String uid = userInfo.getString("id");
                    // Requires myAccount. bindFeed builds it before calling here, and the stick
                    // and reply toggles call here only after a feed has been bound.
                    isOwner = StringUtils.equals(uid, myAccount.userId);
                }
                // 是否允许评论
                boolean isForbidden = false;
                // The item shows the opposite of the current state, and isForbidden tells the
                // listener which way to toggle. A null isForbiddenReply adds no item.
                if (hasPermission(NumberCodes.FORBID_REPLY)) {
                    PopMenuItem item = null;
                    if (feedDetail.isForbiddenReply != null) {
                        if (feedDetail.isForbiddenReply) {
                            item = new PopMenuItem(getString(GroupStringIds.permit_others_comment), DrawableRes.permit_comment);
                            isForbidden = true;
                        } else {
                            item = new PopMenuItem(getString(GroupStringIds.forbid_others_comment), DrawableRes.forbid_comment);
                            isForbidden = false;
                        }
                    }

                    if (item != null) {
                        item.setType(5);
                        itemList.add(item);
                    }
                }

                // 分享
                if (hasPermission(NumberCodes.SHARE)) {
                    PopMenuItem item = new PopMenuItem("分享", DrawableRes.share);
                    item.setType(8);
                    itemList.add(item);

                }
                // 置顶
                if (hasPermission(NumberCodes.STICK)) {
                    // Driven by the local stickFeed flag, which toggleStickFeed flips after the
                    // server confirms.
                    if (feed.stickFeed) {
                        PopMenuItem item = new PopMenuItem(getString(GroupStringIds.stick_cancel), DrawableRes.btn_cancle_stick);
                        item.setType(3);
                        itemList.add(item);
                    } else {
                        PopMenuItem item = new PopMenuItem(getString(GroupStringIds.stick_desc), DrawableRes.btn_stick);
                        item.setType(4);
                        itemList.add(item);
                    }
                }
                //圈子后台整理按钮
                if(hasPermission(NumberCodes.REFINE)){
                    addCommunityRefineItem(tempData, itemList);
                }

                // Authors can always delete their own feed. Deleting and defriending, and
                // complaining, are offered only on other users' feeds.
                if (isOwner || hasPermission(NumberCodes.DELETE_FEED)) {
                    PopMenuItem item = new PopMenuItem(getString(GroupStringIds.delete), DrawableRes.delete_menu);
                    item.setType(1);
                    itemList.add(item);
                }
                if (!isOwner && hasPermission(NumberCodes.DEFRIEND)) {
                    PopMenuItem item = new PopMenuItem(getString(GroupStringIds.delete_and_defriend), DrawableRes.delete_menu);
                    item.setType(2);
                    itemList.add(item);
                }
                if (!isOwner && hasPermission(NumberCodes.COMPLAIN)) {
                    PopMenuItem item = new PopMenuItem(getString(GroupStringIds.complain_to_alipay), DrawableRes.report_menu);
                    item.setType(0);
                    itemList.add(item);
                }
                APPopMenu tmpPopMenu = null;
                // With no items popMenu becomes null, which replaces any menu built on an earlier
                // pass, and the button stays hidden.
                if (itemList.size() == 0) {
                    LogCatUtil.debug("GroupFeedDetailActivity", "itemList is 0");
                    titleBar.setGenericButtonVisiable(false);
                } else {
                    tmpPopMenu = new APPopMenu(this, itemList);
                    tmpPopMenu.setOnItemClickListener(new FeedMenuClickListener(this, itemList, isForbidden));
                }

                popMenu = tmpPopMenu;

                if (popMenu != null) {
                    titleBar.setGenericButtonVisiable(true);
                    titleBar.setGenericButtonIconResource(DrawableRes.more_btn_selector);
                    titleBar.setGenericButtonListener(new PopupToggleClickListener(this));
                }
            }
            titleBar.getTitleTextView().setTextColor(Color.BLACK);
            titleBar.setBackButtonListener(new FeedDetailClickListener(this));
        }
    }

    /**
     * Adds a set-best or clear-best item only when the template's "menus" array holds an entry
     * with widgetType "default" and action "communityRefine". Only the first such entry counts.
     * recommendType 4 counts as already best, giving type 6 (clear); any other value gives type 7
     * (set). A missing array or a parse error adds nothing.
     */
    private void addCommunityRefineItem(JSONObject tempData, ArrayList itemList) {
        try {
            JSONArray menus = tempData.getJSONArray("menus");
            if (menus != null) {
                for (int i = 0; i < menus.size(); i++) {
                    JSONObject object = menus.getJSONObject(i);
                    if ("default".equals(object.getString("widgetType")) && "communityRefine".equals(object.getString("action"))) {
                        int type = feedDetail.feed.recommendType;
                        boolean isBest = type == 4;
                        String title = getString(isBest ? GroupStringIds.clear_best : GroupStringIds.set_best);
                        PopMenuItem item = new PopMenuItem(title, isBest ? R.drawable.menu_cancel_best : R.drawable.menu_tag_best);
                        item.setType(isBest ? 6 : 7);
                        itemList.add(item);
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);//没有按钮就不显示了
        }
    }

    /**
     * Sharing is allowed only for the four social template ids; other templates get a toast, and a
     * null feed or empty id gets the failure toast. The share data map comes from the template
     * JSON, and the share sheet is anchored to the title bar's menu button. FeedShareItemListener
     * receives the feed, the parsed map and the service.
     */
    static void shareFeed(GroupFeedDetailActivity activity, Feed feed) {
        if (feed != null && !TextUtils.isEmpty(feed.feedId)) {
            if (!TextUtils.equals(feed.tempId, "socialRecommend") && !TextUtils.equals(feed.tempId, "socialImage")
                    && !TextUtils.equals(feed.tempId, "socialText") && !TextUtils.equals(feed.tempId, "socialVideo")) {
                Toast.makeText(activity, activity.getString(GroupStringIds.share_not_supported), Toast.LENGTH_SHORT).show();
            } else {
                CommonShareService shareService = (CommonShareService) MicroServiceUtil.getExtServiceByInterface(CommonShareService.class);
                int[] channels = new int[]{4, 2048, 8, 512, 1024};
                ShareUtils2.getInstance();
                HashMap shareData = ShareUtils2.parseFeedInfo(feed.tempId, feed.tempData, null);
                APButton anchorButton = activity.titleBar.getGenericButton();
                String shareTitle = activity.getString(GroupStringIds.share_feed);
                ShareUtils2.getInstance();
                String communityName = feed.communityName;
                String feedTitle = (String) shareData.get("feed_title");
                shareData.get("feed_name");
                ShareContent content = ShareUtils2.buildShareContent(activity, communityName, feedTitle,
                        (String) shareData.get("feed_pic"), feed.feedId);
                FeedShareItemListener callback = new FeedShareItemListener(activity, feed, shareData, shareService);
                shareService.share(activity, anchorButton, shareTitle, content, channels, "20000943_share_detail", null, callback);
            }
        } else {
            Toast.makeText(activity, activity.getString(GroupStringIds.share_fail_hint), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the complaint web page through H5Service on the top application. MessageFormat fills
     * six placeholders in order. The content id joins the reply and feed ids with an underscore:
     * reply "r9" in feed "f1" gives "r9_f1". The target is the feed's community.
     */
    static void complainReply(GroupFeedDetailActivity activity, String replyId, String replyUserId) {
        String url = MessageFormat.format("https://securityassistant.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&oppositeUserId={2}&complainContentIdList={3}&complainTargetId={4}&complainType={5}",
                new Object[]{"QUANZIPINGLUN", "QUANZIPINGLUN", replyUserId, replyId + "_" + activity.feed.feedId,
                        activity.feed.communityId, "QUANZIPINGLUN"});
        H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
        H5Bundle h5Bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("u", url);
        h5Bundle.setParams(params);
        h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), h5Bundle);
        LogCatLog.d("GroupFeedDetailActivity", "complainReply uid = " + replyUserId + "replyId_feedId=" + replyId + "_"
                + activity.feed.feedId + "communityId=" + activity.feed.communityId);
    }

    /**
     * Applies the counters of queued commands for this feed to its template data and refreshes the view.
     */
    static void applyPendingCommands(GroupFeedDetailActivity activity, List commands) {
        // Applies only commands whose target is this feedId and whose params are non-null. For
        // each action whose widgetType appears in params, a non-negative differing count replaces
        // the stored count. A "<type>_done" key moving up or down adjusts the comment counter via
        // updateCommentCount. Example: praise done 0 and praise_done 1 call updateCommentCount(1,
        // 1) and store done 1. Any error, including a non-Integer value, is logged and ends the
        // loop.
        try {
            for (Command command : (List<Command>) commands) {
                if (activity.feedId.equals(command.target) && command.params != null) {
                    JSONObject tempData = JSONObject.parseObject(activity.feedDetail.feed.tempData);
                    // Unparseable template data ends the whole method, not just this command.
                    if (tempData == null) {
                        return;
                    }
                    JSONArray actions = tempData.getJSONArray("actions");
                    boolean changed = false;
                    if (actions != null && actions.size() > 0) {
                        for (int idx = 0; idx < actions.size(); idx++) {
                            JSONObject action = actions.getJSONObject(idx);
                            String widgetType = action.getString("widgetType");
                            if (widgetType != null && command.params.containsKey(widgetType)) {
                                int count = (Integer) command.params.get(widgetType);
                                int oldCount = action.getIntValue("count");
                                if (count >= 0 && oldCount != count) {
                                    action.put("count", Integer.valueOf(count));
                                    changed = true;
                                }
                                String doneKey = widgetType + "_done";
                                if (command.params.containsKey(doneKey)) {
                                    int done = (Integer) command.params.get(doneKey);
                                    int oldDone = action.getIntValue("done");
                                    // Only praise and reward transitions touch the comment
                                    // counter; other widget types just have their done value
                                    // copied.
                                    if (done > oldDone) {
                                        if ("praise".equals(widgetType)) {
                                            activity.updateCommentCount(1, 1);
                                        } else if ("reward".equals(widgetType)) {
                                            activity.updateCommentCount(1, -1);
                                        }
                                    } else if (done < oldDone) {
                                        if ("praise".equals(widgetType)) {
                                            activity.updateCommentCount(-1, 1);
                                        } else if ("reward".equals(widgetType)) {
                                            activity.updateCommentCount(-1, -1);
                                        }
                                    }
                                    // Values below zero leave the stored done value unchanged,
                                    // although the counter adjustment above has already run.
                                    if (done >= 0 && done != oldDone) {
                                        action.put("done", Integer.valueOf(done));
                                        changed = true;
                                    }
                                }
                            }
                        }
                    }
                    // onFeedDetailLoaded rebinds only when the stored resultStatus is "100", so a
                    // default detail built in onCreate is not redrawn here.
                    if (changed) {
                        activity.feedDetail.feed.tempData = tempData.toString();
                        activity.onFeedDetailLoaded(activity.feedDetail);
                        LogCatLog.d("GroupFeedDetailActivity", "feed did refresh");
                    }
                }
            }
        } catch (Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);
        }
    }

    /**
     * Sets feed and rebuilds myAccount. The name comes from feedDetail.mySceneName, then the auth
     * nick, then the show name. The user and the author go into accountMap; the author comes from
     * the local contact DB, or from the infoArea fields when absent. It then sets the author's
     * groupNickName, shows or hides the join bar, rebuilds the menu and hands everything to
     * feedHelper and headLayout. Errors are logged, leaving whatever was bound before.
     */
    private void bindFeed(Feed feedInfo, boolean joined) {
        if (feedInfo != null) {
            try {
                // headLayout is created in onCreate, so a call before that returns without even
                // storing the feed.
                if (headLayout == null) return;
                feed = feedInfo;

                JSONObject tempData = BaseUtil.parseJsonObject(feed.tempData);
                if (tempData != null) {
                    JSONObject infoArea = tempData.getJSONObject("infoArea");
                    if (infoArea != null) {
                        /* 获取框架登陆用户信息 */
                        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();

                        // A fresh account object on every bind, so accountMap and
                        // feedHelper.currentUser pick up a changed scene name after each reload.
                        myAccount = new ContactAccount();
                        myAccount.userId = userInfo.getUserId();
                        myAccount.account = userInfo.getLogonId();
                        String myName;
                        if (feedDetail != null && !TextUtils.isEmpty(feedDetail.mySceneName)) {
                            myName = feedDetail.mySceneName;
                        } else {
                            AuthService authService = (AuthService) MicroServiceUtil.getExtServiceByInterface(AuthService.class);
                            if (authService != null && authService.getUserInfo() != null) {
                                myName = authService.getUserInfo().getNick();
                                if (StringUtils.isEmpty(myName)) {
                                    myName = authService.getUserInfo().getShowName();
                                }
                            } else {
                                myName = null;
                            }

                        }

                        myAccount.name = myName;
                        myAccount.headImageUrl = userInfo.getUserAvatar();
                        String myId = myAccount.userId;
                        accountMap.put(myId, myAccount);

                        String userId = infoArea.getString("id");
                        String sceneName = infoArea.getString("sceneName");

                        /* 通过云端数据（id）获取本地数据库数据(query name and head logo) */
                        ContactAccount account = ((SocialSdkContactService) MicroServiceUtil
                                .getExtServiceByInterface(SocialSdkContactService.class)).queryAccountById(userId);
                        // Not in the local contact DB, so the account is built from the server's
                        // infoArea fields.
                        if (account == null) {
                            account = new ContactAccount();
                            account.userId = userId;
                            account.account = infoArea.getString("loginId");
                            account.name = infoArea.getString("name");
                            account.headImageUrl = infoArea.getString("logo");
                        }
                        accountMap.put(userId, account);
                        // From the profile source, a scene name that differs from the display name
                        // is appended: display "A" with scene "B" gives "A(B)". Other sources use
                        // the scene name alone. With no scene name, non-profile sources fall back
                        // to infoArea's name, and profile leaves groupNickName unset.
                        if (StringUtils.isNotEmpty(sceneName)) {
                            if ("profile".equals(sourceId) && !StringUtils.equals(account.getDisplayName(), sceneName)) {
                                account.groupNickName = account.getDisplayName() + "(" + sceneName + ")";
                            } else {
                                account.groupNickName = sceneName;
                            }
                        } else if (!"profile".equals(sourceId)) {
                            account.groupNickName = infoArea.getString("name");
                        }

                        // Inside a community, wall or topic there is nothing to join, so the bar
                        // is hidden. Elsewhere an exposure event is logged and the community name
                        // is shown.
                        if (TextUtils.equals("community", sourceId) || TextUtils.equals("wall", sourceId)
                                || TextUtils.equals("topic", sourceId)) {
                            joinLayout.setVisibility(View.GONE);
                        } else {
                            try {
                                Behavor behavor = new Behavor();
                                behavor.setSeedID("a24.b410.c2589");
                                behavor.setUserCaseID("quanzi88888");
                                behavor.setBehaviourPro("Group");
                                // autoExposure
                                LoggerFactory.getBehavorLogger().event("exposure", behavor);
                            } catch(Throwable t) {
                                LogCatUtil.error("TrackIntegrator", t);
                            }

                            communityNameView.setText(feed.communityName);
                            joinLayout.setVisibility(View.VISIBLE);
                        }
                        // The menu and option controller use this as the feed's author. It is null
                        // when the template has no infoArea.
                        feedHelper.authorAccount = account;
                    } else {
                        feedHelper.authorAccount = null;
                    }
                } else {
                    feedHelper.authorAccount = null;
                }
                // Runs for a null tempData too, which hides the menu button.
                refreshTitleMenu(tempData);

                // These fields are set before feedHelper.bindFeed reads them; joined is assigned
                // only after that call.
                feedHelper.currentUser = myAccount;
                feedHelper.activity = this;
                feedHelper.optionView = optionView;
                feedHelper.bindFeed(feedInfo);
                feedHelper.joined = joined;
                headLayout.refreshHeadView(feedInfo, accountMap);
            } catch (Throwable e1) {
                LogCatLog.e("GroupFeedDetailActivity", e1);
            }
        }
    }

    /**
     * Refreshes the adapter, schedules LoadReplyListRunnable one second later, then picks a scroll
     * target. isReset or optionId "lastId" goes to the last row. Another optionId is looked up in
     * replyList; when found, the view scrolls there and that reply becomes the reply target. When
     * not found, it goes to the last row. Example: reply index 3 with praise and reward rows and a
     * "more" row gives offset 6.
     */
    private void showReplies(QueryFeedDetailInfoResp data, boolean isFirstPage, boolean isReset) {
        getUiHandler().postDelayed(new LoadReplyListRunnable(this), 1000L);
        replyAdapter.refreshListData(data, isFirstPage);
        // onCommentResult passes isEmotion as isReset, so a newly sent reply scrolls to the
        // bottom.
        if (isReset || "lastId".equals(intentParams.optionId)) {
            if (replyAdapter.getCount() > 0) {
                scrollToPosition(replyAdapter.getCount() - 1, true);
            }
        } else if (!TextUtils.isEmpty(intentParams.optionId)) {
            String optionId = intentParams.optionId;
            int pos;
            if (!TextUtils.isEmpty(optionId) && feedDetail != null && feedDetail.replyList != null) {
                pos = -1;
                for (int idx = 0; idx < feedDetail.replyList.size(); ++idx) {
                    Reply feedReply = (Reply) feedDetail.replyList.get(idx);
                    if (feedReply != null && optionId.equals(feedReply.replyId)) {
                        pos = idx;
                        break;
                    }
                }
            } else {
                pos = -1;
            }
            // Adds one row for each praise list, reward list and "more" row shown above the
            // replies; the header views are not added.
            if (pos >= 0) { // 找到 comment 后 跳转到对应的条目上
                int offset = pos;
                if (feedDetail.praiseList != null && !feedDetail.praiseList.isEmpty()) {
                    ++offset;
                }
                if (feedDetail.rewardList != null && !feedDetail.rewardList.isEmpty()) {
                    ++offset;
                }
                if (feedDetail.hasMore != null && feedDetail.hasMore){
                    ++offset;
                }
                if (offset >= 0) {
                    scrollToPosition(offset, true);
                    selectedReplyIndex = pos;
                }
                // The jump came from a notification about a reply, so the box is emptied and its
                // hint names that reply's author.
                commentEdit.setText(null);
                if (!TextUtils.isEmpty(intentParams.replyUserName)) {
                    commentEdit.setHint(getString(GroupStringIds.reply_account, intentParams.replyUserName));
                }
            } else {
                LogCatLog.e("GroupFeedDetailActivity", "comment with optionId: " + intentParams.optionId
                        + " hasn't been found in 1st page!");
                if (replyAdapter.getCount() > 0) { // 没找到，定位到最后一行评论处
                    scrollToPosition(replyAdapter.getCount() - 1, true);
                }
            }
        }

        /* 跳转对象置空 */
        intentParams.optionId = null;
        intentParams.replyUserName = null;
        if (scrollOnLoad) {
            focusCommentInput(true);
            scrollOnLoad = false;
        }
    }

    /**
     * Clearing focus before requesting it makes the focus listener fire again even when the box
     * already had focus. An empty hint, or one equal to the default comment hint, resets to the
     * default. This does not show the keyboard; callers post a runnable for that.
     */
    private void activateKeyboard(String hintText) {
        LogCatUtil.debug("GroupFeedDetailActivity", "activeKeyBoard");
        commentEdit.setFocusable(true);
        commentEdit.setFocusableInTouchMode(true);
        /* clear first, then request input focus */
        commentEdit.clearFocus();
        commentEdit.requestFocus();
        if (!TextUtils.isEmpty(hintText) && !hintText.equalsIgnoreCase(getString(GroupStringIds.op_comment))) {
            commentEdit.setHint(hintText);
        } else {
            commentEdit.setHint(getString(GroupStringIds.op_comment));
        }
    }

    /**
     * Queues the feed's counters for card sync and, unless the feed was deleted, caches the feed detail.
     * @param feedInfo
     * @param isDeleteOp delete feed on Group detail
     */
    private void saveFeedStatus(Feed feedInfo, boolean isDeleteOp) {
        // The card is built from feedDetail before any check, so feedDetail must be set. The
        // praise, reward and comment numbers are stored under the keys applyPendingCommands reads
        // back ("praise", "praise_done", "reward", "reward_done", "comment"). The extra array
        // carries the menus JSON or null, the recommendType as a string, then sourceTag and
        // sourceSubTag. A null feed or empty template data queues nothing.
        final BaseCard card = GroupUtil.buildFeedDetailCard(feedDetail);

        if (feedInfo != null && !TextUtils.isEmpty(feedInfo.tempData)) {
            try {
                org.json.JSONObject feedTempData = new org.json.JSONObject(feedInfo.tempData);

                DiskLruCacheService cacheService = presenter.getCacheService();
                // Load, append and save run against the presenter's disk cache, so commands from
                // earlier pages are kept.
                PendingCmds mPendingCmds = PendingCmds.load(cacheService);
                int count;
                int active;
                count = GroupUtil.getActionInt(feedTempData, "praise", "count");
                active =  GroupUtil.getActionInt(feedTempData, "praise", "done");
                int count2 = GroupUtil.getActionInt(feedTempData, "reward", "count");
                int active2 =  GroupUtil.getActionInt(feedTempData, "reward", "done");
                int count3 = GroupUtil.getActionInt(feedTempData, "comment", "count");
                Map counts = new HashMap<>();
                counts.put("praise", count);
                counts.put("praise_done", active);
                counts.put("reward", count2);
                counts.put("reward_done", active2);
                counts.put("comment", count3);

                org.json.JSONArray menus = card.getTemplateDataJsonObj().optJSONArray("menus");
                mPendingCmds.addCmd(new Command(feedInfo.feedId,
                        counts,
                        isDeleteOp,
                        new Object[]{
                        menus == null ? null : menus.toString(),
                        String.valueOf(feedDetail.feed.recommendType),
                        sourceTag, sourceSubTag
                }));
                mPendingCmds.save(cacheService);
                // A deleted feed still queues its command, with the delete flag, but its detail is
                // not cached again.
                if (!isDeleteOp) {
                    presenter.cacheFeedDetail(feedDetail);
                }
            } catch (Throwable e) {
                LogCatLog.e("GroupFeedDetailActivity", e);
            }
        }
    }

    /**
     * Resize-on-keyboard is switched off before the panel appears and back on after it hides.
     * Otherwise the layout would resize while the panel takes the keyboard's place.
     */
    private void setEmotionContainerVisible(boolean visible) {
        LogCatUtil.debug("GroupFeedDetailActivity", "setEmotionContainerStatus: " + visible);
        if (visible) {
            KeyBoardUtil2.setSoftInputAdjustResize(this, false);
            emotionContainer.setVisibility(View.VISIBLE);
            emotionButton.setImageResource(DrawableRes.expression_pressed);
        } else {
            emotionContainer.setVisibility(View.GONE);
            emotionButton.setImageResource(DrawableRes.expression_normal);
            KeyBoardUtil2.setSoftInputAdjustResize(this, true);
        }
    }

    /**
     * Reads the flag character at index pos. Example: permCode "0100" gives true for 1, false for
     * 0, and false for 4 because that is past the end. The default permCode built in onCreate is
     * all '0', so it grants nothing.
     */
    private boolean hasPermission(int pos) {
        if (permCode == null) {
            permCode = feedDetail.permCode;
            LogCatUtil.debug("GroupFeedDetailActivity", "permCode = " + permCode);
        }
        return permCode != null && permCode.length() > pos && permCode.charAt(pos) == '1';
    }

    /**
     * True when the reply at index was written by the current user; onKeyBoardHeightChanged and
     * onClick use this to drop a self-reply target.
     */
    private boolean isOwnReply(int index) {
        return feedDetail.replyList != null && feedDetail.replyList.size() > selectedReplyIndex
                && TextUtils.equals(myAccount.userId, ((Reply) feedDetail.replyList.get(index)).userId);
    }

    /**
     * Converts a list position into a replyList index. It subtracts the header views, then one
     * each for a non-empty praise list, a non-empty reward list and a "more" row. Example:
     * position 5 with two headers, a praise row and hasMore gives 1. An index past the end returns
     * -1 and leaves selectedReplyIndex unchanged.
     */
    private int findReplyPosition(int position) {
        int model_pos = position - replyListView.getHeaderViewsCount();
        if (feedDetail.praiseList != null && feedDetail.praiseList.size() > 0) {
            model_pos--;
        }
        if (feedDetail.rewardList != null && feedDetail.rewardList.size() > 0) {
            model_pos--;
        }
        if (feedDetail.hasMore != null && feedDetail.hasMore) {
            model_pos--;
        }

        if (feedDetail.replyList.size() <= model_pos) {
            return -1;
        }
        selectedReplyIndex = model_pos;
        return selectedReplyIndex;
    }

    /**
     * Returns false for a missing intent or an empty feedId, and onCreate then finishes. A feed
     * found in CardDataCache is shown immediately from the card, with communityId from the intent,
     * and fromCache becomes true. Errors in the card lookup are logged and parsing goes on. The
     * anchor extra "1" sets both scrollOnLoad and pendingKeyboardHide.
     */
    private boolean parseIntentParams() {
        Intent curIntent = getIntent();
        if (curIntent == null) {
            LogCatUtil.error("GroupFeedDetailActivity", "in intent is null");
        } else {
            // 入参feedId
            feedId = curIntent.getStringExtra("feedId");
            if (feedId == null) {
                feedId = "";
            }
            sourceId = curIntent.getStringExtra("sourceId");
            if (sourceId == null) {
                sourceId = "";
            }

            try {
                feedId = curIntent.getStringExtra("feedId");
                // Null and empty are both rejected, whatever the default set above.
                if (TextUtils.isEmpty(feedId)) {
                    LogCatUtil.error("GroupFeedDetailActivity", "feedId is null");
                    return false;
                } else {
                    // 入参基础卡片
                    LogCatUtil.debug("GroupFeedDetailActivity", "in params have basecard");
                    BaseCard baseCard = CardDataCache.getCard(feedId);
                    if (baseCard != null) {
                        feed = GroupUtil.cardToFeed(baseCard);
                        feed.communityId = curIntent.getStringExtra("communityId");
                        communityId = feed.communityId;
                        fromCache = true;
                    }
                }
            } catch (Throwable e) {
                LogCatUtil.error("GroupFeedDetailActivity", "e: " + e);
            }

            // Built only on success, so every later use of intentParams assumes this method
            // returned true.
            intentParams = new InputDataModel(curIntent.getExtras());
            LogCatUtil.debug("GroupFeedDetailActivity", "getIntentParams() : " + intentParams.toString());
            scrollOnLoad = TextUtils.equals(intentParams.anchor, "1");
            pendingKeyboardHide = scrollOnLoad;
            return true;
        }
        return false;
    }

    /**
     * Uses the comment box's window token; any failure, such as a missing service, is only logged.
     */
    final void hideSoftKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        } catch (Exception e) {
            LogCatUtil.error("GroupFeedDetailActivity", e.getMessage(), e);
        }
    }

    /**
     * Does nothing unless the panel is visible. A reply in progress, marked by a non-default hint,
     * is discarded along with its text.
     */
    private void hideEmotionPanel() {
        if (emotionContainer.getVisibility() == View.VISIBLE) {
            emotionShown = false;
            setEmotionContainerVisible(false);
            if (!TextUtils.equals(commentEdit.getHint(), getString(GroupStringIds.op_comment))) {
                commentEdit.getText().clear();
                commentEdit.setHint(getString(GroupStringIds.op_comment));
            }
        }
    }

    /**
     * Returns the input to a plain top-level comment: panel hidden, text and reply target cleared,
     * focus and keyboard dropped.
     */
    final void resetCommentInput() {
        hideEmotionPanel();
        commentEdit.setText(null);
        commentEdit.setHint(getString(GroupStringIds.op_comment));
        commentEdit.clearFocus();

        hideSoftKeyboard();

        selectedReplyIndex = -1;
        emotionShown = false;
    }

    /**
     * Uses a handler on the calling thread's looper. A detail that cannot be shown closes the page
     * 300 ms later, after the toast.
     */
    private void scheduleRetry() {
        new Handler().postDelayed(new FinishRunnable(this), 300L);
    }

    /**
     * Lets helper classes holding this activity post UiRefreshRunnable to the UI thread.
     */
    static void runRefreshOnUiThread(GroupFeedDetailActivity activity) {
        activity.runOnUiThread(new UiRefreshRunnable(activity));
    }

    /**
     * Called only after the server confirms. Flipping the local flag and rebuilding the menu swaps
     * the stick and cancel-stick items, and the broadcast tells other pages to refresh.
     */
    private void toggleStickFeed() {
        feed.stickFeed = !feed.stickFeed;
        JSONObject tempData = BaseUtil.parseJsonObject(feed.tempData);
        refreshTitleMenu(tempData);
        sendStickCompleteBroadcast();
    }

    /**
     * Sent on the application context's local broadcast manager with needRefresh true, so it does
     * not depend on this activity being alive.
     */
    private static void sendStickCompleteBroadcast() {
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(
                AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext());
        Intent intent = new Intent("FEEDDETAIL_GroupStickfeedCompleteNotification");
        intent.putExtra("needRefresh", true);
        lbm.sendBroadcast(intent);
    }

    /**
     * Resets the guard checked in onItemClick; the return value is always false.
     */
    static boolean clearDialogShowing(GroupFeedDetailActivity activity) {
        activity.dialogShowing = false;
        return false;
    }

    /**
     * Same complaint flow as complainReply, but the feed author is the opposite user and the
     * content id is the feed id alone.
     */
    static void complainFeed(GroupFeedDetailActivity activity) {
        String url = MessageFormat.format("https://securityassistant.example/flow/enterFlow.htm?flowId=complain_{0}&complainScene=complain&complainSubScene={1}&oppositeUserId={2}&complainContentIdList={3}&complainTargetId={4}&complainType={5}",
                new Object[]{"QUANZIDONGTAI", "QUANZIDONGTAI", activity.feed.userId, activity.feed.feedId,
                        activity.feed.communityId, "QUANZIDONGTAI"});
        H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
        H5Bundle h5Bundle = new H5Bundle();
        Bundle params = new Bundle();
        params.putString("u", url);
        h5Bundle.setParams(params);
        h5Service.startPage(AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication(), h5Bundle);
        LogCatLog.d("GroupFeedDetailActivity", "complain  uid = " + activity.feed.userId + "feedId="
                + activity.feed.feedId + "communityId=" + activity.feed.communityId);
    }

    // <editor-fold desc="Override interface FeedReplyView">
    public final void onFeedActionFailed() {
        // Undoes what onClick did before loading earlier replies: the link comes back and the
        // spinner hides.
        APProgressBar moreReplyProgressBar = (APProgressBar) findViewById(IdRes.view_earlier_progress);
        ((APTextView) findViewById(IdRes.view_earlier_comments)).setVisibility(View.VISIBLE);
        moreReplyProgressBar.setVisibility(View.GONE);
    }

    /**
     * Re-enables input after an action finishes.
     */
    public final void onFeedActionDone() {
        setEditTextEnabled(commentEdit, true);
        submitButton.setEnabled(true);
    }

    /**
     * Created once on the main looper, so runnables posted through it run on the UI thread from
     * any caller.
     */
    public final Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(getMainLooper());
        }
        return uiHandler;
    }

    /**
     * Forwards the tracking ids together with the user's scene name and the community name, so
     * feedDetail and feed must both be set.
     */
    public final void logClickEvent(String comeFrom, String seedId, String spmId, String type) {
        GroupUtil.startProfileApp(comeFrom, seedId, spmId, type, feedDetail.mySceneName, feed.communityName, getString(GroupStringIds.group_nick_name));
    }

    /**
     * false focuses the box at once. true defers showing the input by 150 ms through
     * ShowFeedInputRunnable, leaving time for pending layout after a load.
     */
    public final void focusCommentInput(boolean forReply) {
        int DELAY_SHOW_FEED_INPUT;
        if (!forReply) {
            this.commentEdit.setFocusable(true);
            this.commentEdit.setFocusableInTouchMode(true);
            this.commentEdit.clearFocus();
            this.commentEdit.requestFocus();
        } else {
            DELAY_SHOW_FEED_INPUT = 150;
            (new Handler(this.getMainLooper())).postDelayed(new ShowFeedInputRunnable(this), (long)DELAY_SHOW_FEED_INPUT);
        }
    }

    /**
     * "100" is the success status in every callback here. On failure the server memo is shown for
     * longer.
     */
    public final void onStickFeed(StickFeedResp resp) {
        if (!"100".equals(resp.resultStatus)) {
            toast(resp.memo, Toast.LENGTH_LONG);
        } else {
            toast(getString(GroupStringIds.stick_success), Toast.LENGTH_SHORT);
            toggleStickFeed();
        }
    }

    /**
     * On success the reply is added as a change of type 1 with status 0, which also resets the
     * input and scrolls to the bottom, and it is added to the card cache. The finally block
     * re-enables the box but keeps submit off because the text was just cleared. On failure the
     * typed text is kept and only the box is re-enabled.
     */
    public final void onReplySent(ReplyResp data) {
        if ("100".equals(data.resultStatus)) {
            try {
                onCommentResult(1, 0, data.reply, true, true);
                CardDataCache.addReply(data.reply);
            } finally {
                setEditTextEnabled(commentEdit, true);
                submitButton.setEnabled(false);
            }
        } else {
            setEditTextEnabled(commentEdit, true);
            toast(data.memo, Toast.LENGTH_SHORT);
        }
    }

    /**
     * A null response is ignored. Otherwise the spinner is swapped back for the link whatever the
     * status. A successful page holds older replies, so it goes in front of the current list.
     * Example: current [c, d] and page [a, b] give [a, b, c, d]. lastReplyId and hasMore always
     * move to the new page's values.
     */
    public final void onRepliesLoaded(QueryRepliesResp resp) {
        if (resp != null) {
            APProgressBar loadMoreProgressBar = (APProgressBar) findViewById(IdRes.view_earlier_progress);
            ((APTextView) findViewById(IdRes.view_earlier_comments)).setVisibility(View.VISIBLE);
            loadMoreProgressBar.setVisibility(View.GONE);
            if ("100".equals(resp.resultStatus)) {
                lastReplyId = resp.lastReplyId;
                feedDetail.hasMore = resp.hasMore;
                /*  加载更多的回复列表 */
                if (resp.reply != null && !resp.reply.isEmpty()) {
                    List old = feedDetail.replyList;
                    feedDetail.replyList = new ArrayList<>();
                    feedDetail.replyList.addAll(old);
                    feedDetail.replyList.addAll(0, new ArrayList(resp.reply));
                    LogCatLog.d("GroupFeedDetailActivity", "refreshReplies: hasMore=" + resp.hasMore
                            + ";replyList size=" + resp.reply.size() + ";total reply list size=" + feedDetail.replyList.size());
                    replyAdapter.refreshListData(feedDetail, false);
                }
            } else {
                toast(resp.memo, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * The delete flag marks the queued command as a deletion and keeps the detail out of the disk
     * cache. A stuck feed also sends the stick broadcast so pinned lists drop it.
     */
    public final void onFeedDeleted(DeletFeedResp resp) {
        if ("100".equals(resp.resultStatus)) {
            saveFeedStatus(feed, true);
            if (feed.stickFeed) {
                sendStickCompleteBroadcast();
            }
            finish();
        } else {
            toast(resp.memo, Toast.LENGTH_SHORT);
        }
    }

    /**
     * type above 0 adds a reply and below 0 removes one; FeedDetailEditor applies the change to
     * feedDetail first. With status 0 the template's comment count moves by one but never below 0
     * ("0" minus one stays 0), and the option bar row is bumped when it exists. needHandleError
     * resets the input, and isEmotion becomes showReplies' isReset.
     */
    public final void onCommentResult(int type, int status, Object data, boolean isEmotion, boolean needHandleError) {
        new FeedDetailEditor(feedDetail, myAccount, replyAdapter == null ? false : replyAdapter.hasPrizeInfo).applyChange(type, status, data);
        if (needHandleError) {
            resetCommentInput();
        }

        if (status == 0 && feedHelper != null) {
            String _t = "comment";
            JSONObject action = feedHelper.findAction(_t);
            if (action != null) {
                String count = action.getString("count");
                int countInCache = NumberUtils.parseInt(count);

                if (type > 0) {
                    action.put("count", Integer.valueOf(countInCache + 1));
                } else {
                    action.put("count", Integer.valueOf(Math.max(0, countInCache - 1)));
                }
                feedHelper.putSpecActionInTemplateData(_t, action);
            }
            View v = feedHelper.getChildView(_t);
            if (v == null) {
                // No comment row on the option bar: only the template count changed.
            } else if (type > 0) {
                feedHelper.optionView.unitIncrease(v);
            } else {
                feedHelper.optionView.unitDecrease(v);
            }
        }

        showReplies(feedDetail, false, isEmotion);

    }

    /**
     * On success the stick flag flips back through toggleStickFeed; on failure the server memo is
     * shown.
     */
    public final void onCancelStickFeed(CancelStickFeedResp resp) {
        if (!"100".equals(resp.resultStatus)) {
            toast(resp.memo, Toast.LENGTH_SHORT);
        } else {
            toast(getString(GroupStringIds.stick_cancel_success), Toast.LENGTH_SHORT);
            toggleStickFeed();
        }
    }

    /**
     * Dispatches on resultStatus. "100" stores the detail, refreshes permCode and the cursor,
     * binds and shows replies. "314" shows an alert whose confirm goes to
     * FeedRemoveConfirmListener. "error" only refreshes the adapter. "1024" is ignored. "303"
     * toasts and closes the page. Any other status toasts and closes only when nothing was shown
     * yet.
     */
    public final void onFeedDetailLoaded(QueryFeedDetailInfoResp data) {
        if (data != null) {
            if ("100".equals(data.resultStatus)) {
                feedDetail = data;
                // Replaced outright rather than copied lazily, so menu permissions follow the
                // latest server flags.
                permCode = data.permCode;
                lastReplyId = data.lastReplyId;
                if (data.feed != null) {
                    communityId = data.feed.communityId;
                }
                // A null hasJoined counts as not joined.
                bindFeed(data.feed, data.hasJoined == null ? false : data.hasJoined);

                LogCatLog.d("GroupFeedDetailActivity", "refreshFeedDetail: hasMore=" + data.hasMore + ";replyList size="
                        + data.replyList);
                showReplies(data, false, false);

                try {
                    // The newest two replies go into the card cache oldest first: with 5 replies,
                    // indices 3 then 4; with 1 reply, only index 0.
                    List preData = data.replyList;
                    if(preData != null) {
                        int size = preData.size();
                        if(size >= 2) {
                            CardDataCache.addReply((Reply) preData.get(size - 2));
                            CardDataCache.addReply((Reply) preData.get(size - 1));
                        } else if(size > 0){
                            CardDataCache.addReply((Reply) preData.get(size - 1));
                        }
                    }
                } catch(Throwable e) {
                    LogCatLog.e("GroupFeedDetailActivity", e);
                }
            } else if ("314".equals(data.resultStatus)) {
                alert(null, data.memo, getString(GroupStringIds.confirm),
                        new FeedRemoveConfirmListener(this), null, null);
            } else if ("error".equals(data.resultStatus)) {
                replyAdapter.refreshListData(data, false);
            } else if (!"1024".equals(data.resultStatus)) {
                if ("303".equals(data.resultStatus)) {
                    toast(data.memo, Toast.LENGTH_SHORT);
                    scheduleRetry();
                } else {/* 其他错误提示 */
                    toast(data.memo, Toast.LENGTH_SHORT);
                    if (feedDetail == null) {
                        scheduleRetry();
                    }
                }
            }
        }
    }

    /**
     * Removes the first reply with a matching id and updates counters through onCommentResult.
     * When the removed reply was one of the last two (size 5 at index 3 gives 2), the cache is
     * rebuilt to the new last two: the last is removed, then the second-to-last and the last are
     * added in that order. Counters are queued through saveFeedStatus.
     */
    public final void onReplyDeleted(DelReplyResp resp, String replyId) {
        if ("100".equals(resp.resultStatus)) {
            if (feedDetail.replyList != null) {
                for (int i = 0; i < feedDetail.replyList.size(); ++i) {
                    Reply reply = (Reply) feedDetail.replyList.get(i);
                    if (StringUtils.equals(reply.replyId, replyId)) {
                        CardDataCache.removeReply(reply);

                        boolean refreshPrize = feedDetail.replyList.size() - i <= 2;
                        onCommentResult(-1, 0, reply, false, true);
                        if (refreshPrize) {
                            int size = feedDetail.replyList.size();
                            if(size - 2 >= 0) {
                                Reply newLast = (Reply) feedDetail.replyList.get(size - 1), newPrize = (Reply) feedDetail.replyList.get(size - 2);
                                if (newLast != null && newPrize != null) {
                                    CardDataCache.removeReply(newLast);
                                    CardDataCache.addReply(newPrize);
                                    CardDataCache.addReply(newLast);
                                }
                            }
                        }
                        saveFeedStatus(feed, false);
                        break;
                    }
                }
            }
        } else {
            toast(resp.memo, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Success flips the local Boolean and rebuilds the menu so the item changes to "permit".
     * onReplyOpened below mirrors this.
     */
    public final void onReplyForbidden(ForbiddenReplyResp resp) {
        if (!"100".equals(resp.resultStatus)) {
            toast(resp.memo, Toast.LENGTH_SHORT);
        } else {
            toast(getString(GroupStringIds.forbid_others_comment_success), Toast.LENGTH_SHORT);
            if (feedDetail != null) {
                feedDetail.isForbiddenReply = !feedDetail.isForbiddenReply;
                JSONObject tempData = BaseUtil.parseJsonObject(feed.tempData);
                refreshTitleMenu(tempData);
            }
        }
    }

    /**
     * Same toggle as onReplyForbidden, with the permit success message.
     */
    public final void onReplyOpened(OpenReplyResp resp) {
        if (!"100".equals(resp.resultStatus)) {
            toast(resp.memo, Toast.LENGTH_SHORT);
        } else {
            toast(getString(GroupStringIds.permit_others_comment_success), Toast.LENGTH_SHORT);
            if (feedDetail != null) {
                feedDetail.isForbiddenReply = !feedDetail.isForbiddenReply;
                JSONObject tempData = BaseUtil.parseJsonObject(feed.tempData);
                refreshTitleMenu(tempData);
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Override interface SoftKeyboardListener">
    @Override
    public final void onKeyBoardHeightChanged(int visibleHeight) {
        if (visibleHeight >= 150) {
            LogCatUtil.debug("GroupFeedDetailActivity", "onKeyBoardShown");
            pendingKeyboardHide = false;
            setEmotionContainerVisible(false);
            keyboardShown = true;
            emotionShown = false;
            if (selectedReplyIndex != -1 && isOwnReply(selectedReplyIndex)) {
                selectedReplyIndex = -1;
            }
            if (selectedReplyIndex != -1) {
                int listPos = selectedReplyIndex;
                if (feedDetail != null) {
                    if (feedDetail.praiseList != null && !feedDetail.praiseList.isEmpty()) {
                        ++listPos;
                    }
                    if (feedDetail.rewardList != null && !feedDetail.rewardList.isEmpty()) {
                        ++listPos;
                    }
                }
                scrollToPosition(listPos, false);
            }
        }

        if (emotionContainer.getHeight() != visibleHeight) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionContainer.getLayoutParams();
            params.height = visibleHeight;
            emotionContainer.setLayoutParams(params);
            SharedPreferences ps = PreferenceManager.getDefaultSharedPreferences(AlipayApplication.getInstance().getApplicationContext());
            SharedPreferences.Editor editor = ps.edit();
            editor.putInt("group_keyboard_height", visibleHeight);
            editor.apply();
        }

    }

    @Override
    public final void onKeyboardClosed() {
        LogCatUtil.debug("GroupFeedDetailActivity", "onKeyBoardHidden");
        keyboardShown = false;
        if (emotionShown) {
            setEmotionContainerVisible(true);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Override class BaseActivity">
    @Override
    public void onBackPressed() {
        if (pendingKeyboardHide || !emotionShown) {
            super.onBackPressed();
        } else {
            resetCommentInput();
        }
        pendingKeyboardHide = false;
    }

    @Override
    public void onClick(View view) {
        try {
            int viewId = view.getId();
            if (viewId == IdRes.feed_detail_comment_submit) {
                if(emotionContainer.getVisibility() == View.VISIBLE) {
                    emotionShown = false;
                    setEmotionContainerVisible(false);
                } else {
                    hideSoftKeyboard();
                }
                if (feed == null) {
                    LogCatUtil.error("GroupFeedDetailActivity", "onClick: feedInfo is null");
                } else { // 输入评论
                    if (feedDetail == null || feedDetail.canReply == null || feedDetail.canReply) {
                        ReplyReq req = new ReplyReq();
                        req.communityId = feed.communityId;
                        /* 客户端生成的唯一回复ID（防重）：clientReplyId */
                        UserInfo userInfo = BaseHelperUtil.obtainUserInfo();
                        if(userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
                            // clientReplyId is generated only when a logged-in user id is
                            // available; otherwise the request goes without it.
                            req.clientReplyId = GroupUtil.generateTempId(userInfo.getUserId());
                        }
                        req.feedId = feed.feedId;
                        req.content = commentEdit.getText().toString();
                        req.userName = myAccount.name;
                        req.userAvatar = myAccount.headImageUrl;
                        req.realLocation = new COMLocationInfo();
                        CommunityLocationHelper.fillLocation(req.realLocation);
                        // Replying to one's own reply is turned into a top-level comment.
                        if (selectedReplyIndex != -1 && isOwnReply(selectedReplyIndex)) {
                            selectedReplyIndex = -1;
                        }
                        if (selectedReplyIndex == -1) {
                            LogCatUtil.debug("GroupFeedDetailActivity", "直接评论");
                            GroupTracker.trackParamClick("a24.b83.c220.d292", feed.communityId);
                        } else {
                            LogCatUtil.debug("GroupFeedDetailActivity", "评论他人");
                            Reply newReply = (Reply) feedDetail.replyList.get(selectedReplyIndex);
                            req.parentReplyId = newReply.replyId;
                            req.parentReplyUserId = newReply.userId;
                            GroupTracker.trackParamClick("a24.b83.c220.d293", feed.communityId);
                        }

                        setEditTextEnabled(commentEdit, false);
                        submitButton.setEnabled(false);

                        GroupFeedDetailPresenter replyPresenter = presenter;
                        RpcResultProcessors rpcService = replyPresenter.model;
                        ActivityResponsable responsable = replyPresenter.responsable;
                        PostReplyCallback callback = new PostReplyCallback(replyPresenter);
                        RpcRunConfig config = new RpcRunConfig();
                        config.loadingMode = LoadingMode.SILENT;
                        config.showNetError = false;
                        config.showWarn = false;
                        // Runs silently with no network or warning dialogs. Results go to
                        // PostReplyCallback through the subscriber, with the model's
                        // redPointProcessor as processor.
                        ReplyRunner rpcRunnable = new ReplyRunner(rpcService, (byte) 0);
                        ReplyRpcSubscriber subscriber = new ReplyRpcSubscriber(rpcService, responsable, callback);
                        BaseRpcResultProcessor processor = rpcService.redPointProcessor;
                        RpcRunner.runWithProcessor(config, rpcRunnable, subscriber, processor, new Object[]{req});
                    } else {
                        LogCatUtil.debug("GroupFeedDetailActivity", "showRejectPublishDialog");
                        toast(feedDetail.refuseReplyTip, Toast.LENGTH_LONG);
                    }
                }
            } else if (viewId == IdRes.feed_detail_comment_emotion) {
                // Panel open: switch to the keyboard while keeping the current hint, so a reply
                // target survives. Panel closed with the keyboard up: only hide the keyboard and
                // let onKeyboardClosed show the panel. Otherwise show the panel directly.
                if (emotionContainer.getVisibility() == View.VISIBLE) {
                    emotionShown = false;
                    String hint = commentEdit.getHint().toString();
                    activateKeyboard(hint);
                    KeyBoardUtil2.setSoftInputAdjustResize(this, true);
                } else {
                    if (keyboardShown) {
                        hideSoftKeyboard();
                    } else {
                        setEmotionContainerVisible(true);
                        hideSoftKeyboard();
                    }
                    emotionShown = true;
                }
            } else if (viewId == IdRes.view_earlier_comments) {
                LogCatLog.d("GroupFeedDetailActivity", "click on load more replies view");
                // The spinner is looked up in the clicked view's parent. The link stays invisible
                // until onRepliesLoaded or onFeedActionFailed shows it again.
                APProgressBar loadMoreProgressBar = (APProgressBar) ((ViewGroup) view.getParent()).findViewById(IdRes.view_earlier_progress);
                view.setVisibility(View.INVISIBLE);
                loadMoreProgressBar.setVisibility(View.VISIBLE);
                QueryRepliesReq repliesReq = new QueryRepliesReq();
                repliesReq.feedId = feedId;
                repliesReq.lastReplyId = lastReplyId;

                GroupFeedDetailPresenter repliesPresenter = presenter;
                RpcResultProcessors rpcService = repliesPresenter.model;
                ActivityResponsable responsable = repliesPresenter.responsable;
                ReplyListCallback callback = new ReplyListCallback(repliesPresenter);
                RpcRunConfig config = new RpcRunConfig();
                config.loadingMode = LoadingMode.SILENT;
                QueryRepliesRunner rpcRunnable = new QueryRepliesRunner(rpcService, (byte) 0);
                QueryRepliesSubscriber subscriber = new QueryRepliesSubscriber(rpcService, responsable, callback);
                BaseRpcResultProcessor processor = rpcService.repliesProcessor;
                RpcRunner.runWithProcessor(config, rpcRunnable, subscriber, processor, new Object[]{repliesReq});
            }
        } catch(Throwable e) {
            LogCatLog.e("GroupFeedDetailActivity", e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    // </editor-fold>

    // <editor-fold desc="lifecycle function">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(GroupLayoutIds.activity_group_feed_detail);
        titleBar = (APTitleBar) findViewById(IdRes.feed_detail_title);
        keyboardLayout = (KeyBoardRelativeLayout) findViewById(IdRes.feed_detail_layout);

        commentEdit = (APEditText) findViewById(IdRes.feed_detail_comment_edit);

        replyListView = (LocationableListView) findViewById(IdRes.feed_detail_list);
        submitButton = (TextView) findViewById(IdRes.feed_detail_comment_submit);

        emotionButton = (ImageView) findViewById(IdRes.feed_detail_comment_emotion);
        emotionContainer = (FrameLayout) findViewById(IdRes.feed_detail_comment_emotion_container);

        headerView = LayoutInflater.from(this).inflate(GroupLayoutIds.activity_group_detail_intohome_header, null);
        joinLayout = (APRelativeLayout) headerView.findViewById(IdRes.feed_detail_header_into_layout);
        joinButton = (APTextView) headerView.findViewById(IdRes.feed_detail_in_btn);
        communityNameView = (APTextView) headerView.findViewById(IdRes.feed_detail_community_name);

        dataSetService = (DataSetNotificationService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());

        // 监听首页key变化，用以同步
        if (dataSetService != null) {
            dataSetService.registerContentObserver(Uri.parse("content://homecarddb/basecard_home"), true, homeCardObserver);
        }

        if (!parseIntentParams()) {
            LogCatUtil.error("GroupFeedDetailActivity", "need intent params, not found and finish activity");
            finish();
            return;
        } else {
            this.feedHelper = new FeedOptionController(intentParams);

            if (!(this.mApp instanceof GroupApp)) {
                LogCatUtil.error("GroupFeedDetailActivity", "current mApp is not GroupApp, so finish");
                finish();
            } else {
                presenter = new GroupFeedDetailPresenter(this, this, (GroupApp) this.mApp);
                replyAdapter = new FeedDetailAdapter(this, mApp, this);

                /*  设置contact change observer */
                dataSetService.registerContentObserver(Uri.parse("content://contactsdb/ali_account_135"),
                        true, contactObserver);

                /*  初始化控件 */
                keyboardLayout.setOnSoftKeyboardListener(this);
                keyboardLayout.setOnClickListener(this);
                replyListView.setOnItemClickListener(this);
                replyListView.setOnItemLongClickListener(this);
                headLayout = new DetailHeadLayout(this);
                optionView = headLayout.getOptionView();
                headLayout.activity = this;
                headLayout.headerTitle = sourceId;
                emotionButton.setOnClickListener(this);
                submitButton.setOnClickListener(this);
                commentEdit.setOnClickListener(this);

                EmotionsLayout emotionLayout = new EmotionsLayout(this,
                        null, new EmotionInsertListener(this), 1);
                emotionContainer.addView(emotionLayout);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emotionContainer.getLayoutParams();
                SharedPreferences ps = PreferenceManager.getDefaultSharedPreferences(AlipayApplication.getInstance().getApplicationContext());
                // A missing saved height is 0, so the first launch uses the minimum dimension;
                // larger saved heights are capped at the maximum.
                int height = ps.getInt("group_keyboard_height", 0);
                int heightMin = (int) getResources().getDimension(DimenRes.emotion_default_height_min);
                int heightMax = (int) getResources().getDimension(DimenRes.emotion_default_height_max);
                if (height < heightMin) {
                    height = heightMin;
                } else if (height > heightMax) {
                    height = heightMax;
                }
                params.height = height;
                emotionContainer.setLayoutParams(params);
                commentEdit.setOnFocusChangeListener(new EditFocusListener(this));
                commentEdit.addTextChangedListener(new EditTextWatcher(this));
                // disable submit button until input any word
                submitButton.setEnabled(false);
                joinButton.setOnClickListener(new GroupHomeClickListener(this));

                // Header order matters: findReplyPosition assumes these rows come before the
                // adapter's rows.
                replyListView.addHeaderView(headerView);
                replyListView.addHeaderView(headLayout);

                /* set adapter */
                replyListView.setAdapter(replyAdapter);
                feedDetail = (QueryFeedDetailInfoResp) presenter.getCacheService()
                        .getObject(feedId, "disk_lru_cache_key_feed_detail_info", QueryFeedDetailInfoResp.class);
                // No cached detail but a feed from the card cache: a default detail is built with
                // empty lists, no admin rights, an all-'0' permCode and joined set true, so the
                // page renders at once.
                if (feed != null && feedDetail == null) {
                    // buildDefaultfeedDetail
                    feedDetail = new QueryFeedDetailInfoResp();
                    feedDetail.feed = feed;
                    feedDetail.replyList = new ArrayList<>();
                    feedDetail.isAdmin = false;
                    feedDetail.permCode = "00000000000000";
                    feedDetail.rewardList = new ArrayList<>();
                    feedDetail.hasJoined = true;
                    feedDetail.praiseList = new ArrayList<>();
                }
                /* 首先加载缓存数据 */
                if (feedDetail != null) {
                    bindFeed(feedDetail.feed, feedDetail.hasJoined == null ? false : feedDetail.hasJoined);
                    // Anchors "1" and "2" both make the first display scroll to the last row.
                    showReplies(feedDetail, true, StringUtils.equals(intentParams.anchor, "1")
                            || StringUtils.equals(intentParams.anchor, "2") || scrollOnLoad);
                } else {
                    LogCatUtil.debug("GroupFeedDetailActivity", "no input params and no cache");
                }
                // forComment "1" opens the comment box on arrival; the input method is shown 100
                // ms later through ShowInputMethodRunnable.
                if (TextUtils.equals(intentParams.forComment, "1")) {
                    activateKeyboard("");
                    commentEdit.postDelayed(new ShowInputMethodRunnable(this), 100);
                }
                /* 加载评论内容数据 */
                QueryFeedDetailInfoReq req = new QueryFeedDetailInfoReq();
                req.feedId = feedId;
                req.sourceId = sourceId;
                req.realLocation = new COMLocationInfo();
                // Tells the server the page was opened with a card from the cache.
                req.cache = fromCache;// 入参带cache代表，入参基础卡片信息
                CommunityLocationHelper.fillLocation(req.realLocation);
                // The second argument tells the presenter whether something is already on screen.
                presenter.queryFeedDetail(req, feedDetail != null);

                /* 注册广播 */
                IntentFilter blacklistReasonFilter = new IntentFilter("NEBULANOTIFY_pullBlacklistReasonChose");
                LocalBroadcastManager.getInstance(this).registerReceiver(blacklistReasonReceiver, blacklistReasonFilter);
                IntentFilter joinClubFilter = new IntentFilter("NEBULANOTIFY_JoinClubNotification");
                LocalBroadcastManager.getInstance(this).registerReceiver(joinClubReceiver, joinClubFilter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if(blacklistReasonReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(blacklistReasonReceiver);
        }
        if (joinClubReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(joinClubReceiver);
        }
        if (contactObserver != null) {
            dataSetService.unregisterContentObserver(contactObserver);
            contactObserver = null;
        }

        if (homeCardObserver != null) {
            dataSetService.unregisterContentObserver(homeCardObserver);
            homeCardObserver = null;
        }

        ShareUtils2.clearInstance();
        super.onDestroy();
    }
    // </editor-fold>

    // <editor-fold desc="Override AdapterView Events">
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        LogCatLog.d("GroupFeedDetailActivity", "onItemClick: position=" + position);
        if (parent != null && parent.getAdapter() != null && position < parent.getAdapter().getCount()) {
            DiskCacheEntry data = (DiskCacheEntry) parent.getAdapter().getItem(position);
            if (data == null || data.type == 0 || data.type != ValueEnum.REPLY) {
                LogCatLog.e("GroupFeedDetailActivity", "data=" + data);

                return;
            }
            if (data.payload != null && myAccount != null) {
                LogCatLog.d("GroupFeedDetailActivity", "onItemClick: userName=" + ((Reply) data.payload).userName);
                if (TextUtils.equals(myAccount.userId, ((Reply) data.payload).userId)) {
                    Reply feedReply = (Reply) data.payload;
                    if (dialogShowing) {
                        LogCatUtil.debug("GroupFeedDetailActivity", "dialog is showing");
                        return;
                    }
                    List choices = new ArrayList<>();
                    // A null first entry leads the option list, the same shape onItemLongClick
                    // builds.
                    choices.add(null);
                    // 删除评论
                    choices.add(getString(GroupStringIds.delete));
                    FavoriteInfoDialog dialog = new FavoriteInfoDialog(this, choices, new DeleteReplyMenuListener(this, feedReply), -1);
                    dialog.setOnDismissListener(new DialogDismissListener(this));
                    dialog.show();
                    dialogShowing = true;
                } else {
                    if (commentEdit != null) {
                        if (selectedReplyIndex == -1) {
                            selectedReplyIndex = findReplyPosition(position);
                            focusCommentInput(false);
                        } else {
                            selectedReplyIndex = findReplyPosition(position);
                            if (!keyboardShown) {
                                commentEdit.requestFocus();
                                commentEdit.postDelayed(new FocusFeedInputRunnable(this), 5);
                            }
                        }
                        commentEdit.setText(null);
                        commentEdit.setHint(getString(GroupStringIds.reply_account, ((Reply) data.payload).userName));
                    }
                }
            } else {
                LogCatLog.e("GroupFeedDetailActivity", "data.data or myContactAccount is null");
            }
        } else {
            LogCatLog.e("GroupFeedDetailActivity", "parent=" + parent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        hideEmotionPanel();
        commentEdit.clearFocus();
        hideSoftKeyboard();
        selectedReplyIndex = -1;
        DiskCacheEntry data = (DiskCacheEntry) parent.getAdapter().getItem(position);
        LogCatLog.d("GroupFeedDetailActivity", "position=" + position);
        if (data == null || data.type != ValueEnum.REPLY) {
            LogCatLog.e("GroupFeedDetailActivity", "data=" + data);
            return false;
        } else {
            boolean isMyReply = TextUtils.equals(myAccount.userId, ((Reply) data.payload).userId);
            List choices = new ArrayList<>();
            choices.add(null);

            if (hasPermission(NumberCodes.COPY)) {
                choices.add(getString(GroupStringIds.context_menu_op_copy));
            }
            boolean isAuthor = feed != null && TextUtils.equals(BaseHelperUtil.obtainUserId(), feed.userId);
            if (hasPermission(NumberCodes.COMPLAIN) && !isMyReply) {
                choices.add(getString(GroupStringIds.complain_to_alipay));
                if (isAuthor) {
                    choices.add(getString(GroupStringIds.delete_and_complain));
                }
            }
            if (isMyReply || hasPermission(NumberCodes.DELETE_REPLY) || isAuthor) {
                choices.add(getString(GroupStringIds.delete)); // 删除评论
            }
            if (hasPermission(NumberCodes.DEFRIEND) && !isMyReply) {
                choices.add(getString(GroupStringIds.delete_defriend));
            }
            if (choices.size() <= 1) {
                LogCatUtil.debug("GroupFeedDetailActivity", "choices is 0");
            } else {
                FavoriteInfoDialog dialog = new FavoriteInfoDialog(this, choices, new ReplyMenuListener(this, data), position);
                dialog.show();
            }
        }
        return true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(presenter != null) {
          presenter.getExecutor().execute(new LoadReplyListRunnable(this));
        }
    }

    @Override
    protected void onPause() {
        saveFeedStatus(feed, false);

        if (feed != null) {
            String comId = feed.communityId;
            String scene = sourceId;

            try{
                Behavor behavor = new Behavor();
                behavor.setSeedID("a24.b83.c220.d303");
                behavor.setUserCaseID("quanzi88888");
                behavor.setBehaviourPro("Group");
                //register the params
                behavor.setParam1(comId);
                behavor.setParam2(scene);
                LoggerFactory.getBehavorLogger().openPage(behavor);

            }catch (Throwable t){
                LogCatUtil.error("TrackIntegrator", t);
            }
        }

        super.onPause();
    }
}
