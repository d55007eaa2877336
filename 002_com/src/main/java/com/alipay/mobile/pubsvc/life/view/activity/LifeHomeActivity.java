/*
 * Shows a public account's home page: a cover header, a follow button, icon menus, banners,
 * topics, extend areas (images or embedded H5 pages), a card message list and a bottom text menu
 * that can hold a chat entry. initPage reads publicId from the intent and wires the presenter, the
 * header views, the adapter, the receivers and an H5 plugin. It then starts loading history;
 * onLifeHomeResult shows any cached result and calls requestHomeInfo, and the presenter answers
 * through showLifeHome, showCardList and showLifeCard. Broadcasts and child screens update the
 * shared homeResult. Most rendering reads homeResult, and firstLoad limits one-time work to the
 * first successful load.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageLoadRequest;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.basic.AUHorizontalListView;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUPopMenu;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.template.view.FloridListView;
import com.alipay.mobile.beehive.template.view.HeaderStretchRefreshListView;
import com.alipay.mobile.chatsdk.api.ChatApiFacade;
import com.alipay.mobile.chatsdk.api.ChatSdkService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.life.model.bean.template.LifeBaseCard;
import com.alipay.mobile.pubsvc.life.plugin.LifeTradeLoggerH5Plugin;
import com.alipay.mobile.pubsvc.life.view.adapter.CardActionCallback;
import com.alipay.mobile.pubsvc.life.view.adapter.HomeMsgListAdapter;
import com.alipay.mobile.pubsvc.life.view.adapter.IconMenuAdapter;
import com.alipay.mobile.pubsvc.life.view.adapter.TopicInfoAdapter;
import com.alipay.mobile.pubsvc.life.view.webview.H5LifeCityPlugin;
import com.alipay.mobile.pubsvc.life.view.widget.BannerView;
import com.alipay.mobile.pubsvc.life.view.widget.CoverImageView;
import com.alipay.mobile.pubsvc.life.view.widget.FollowTipsDialog;
import com.alipay.mobile.pubsvc.life.view.widget.HeaderUnReadView;
import com.alipay.mobile.pubsvc.ui.LogAgent;
import com.alipay.mobile.pubsvc.ui.PPChatActivity;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.BeanConverter;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.BasePresenter2;
import com.alipay.mobile.publicsvc.ppchat.proguard.followlist2.LifeHomePresenter;
import com.alipay.mobile.publicsvc.ppchat.proguard.view.LifeHomeView;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.EventOperationLoader;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.ResultListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.PagingParam;
import com.alipay.mobile.publicsvc.ppchat.proguard.model2.ChatRecord;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ColorResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.socialcardwidget.utils.DeleteAnimationHelper;
import com.alipay.mobile.statusbar.DefaultStatusBarConfig;
import com.alipay.publiccore.client.pb.ButtonObject;
import com.alipay.publiccore.client.pb.DynamicMsgRequest;
import com.alipay.publiccore.client.pb.ExtendArea;
import com.alipay.publiccore.client.pb.FollowSourceInfo;
import com.alipay.publiccore.client.pb.LifeHomeRequest;
import com.alipay.publiccore.client.pb.LifeHomeResult;
import com.alipay.publiccore.client.pb.MessageAction;
import com.alipay.publiccore.client.pb.PublicLifeInfo;
import com.alipay.publiccore.client.pb.TopicInfo;
import com.alipay.publiccore.client.result.AddFollowResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class LifeHomeActivity extends LifeBaseActivity implements HeaderStretchRefreshListView.RefreshListener,
																LifeHomeView, CardActionCallback {

	/**
	 * Created in initPage with eventListener attached and passed to ActionType.handleAction for
	 * menu actions; onDestroy detaches the listener again.
	 */
	EventOperationLoader actionHelper;

	/**
	 * 刷新按钮的View
	 */
	View menuView;

	/**
	 * 生活首页返回的响应对象,可作为是否已关注的判断标准
	 */
	LifeHomeResult homeResult;

	/**
	 * 记录进入生活号页面的时间，用来计算生活号停留时长
	 */
	long pageStartTime;

	/**
	 * Cards that showLifeCard receives while refreshing is true; showCardList puts them at the
	 * head of the next full list and then empties this list on every call.
	 */
	private List<LifeBaseCard> pendingCards;

	/**
	 * Its dataList split data holds BaseCardModelWrapper items whose cardData is a LifeBaseCard;
	 * updateMessage, onRefresh2 and deleteCard all walk or edit that list.
	 */
	HomeMsgListAdapter msgAdapter;

	/**
	 * The base class presenter from createPresenter, cast in initPage; every method that uses it
	 * must run after initPage.
	 */
	LifeHomePresenter homePresenter;

	/**
	 * Given publicId and sourceId and registered with the H5 plugin manager in initPage; onDestroy
	 * unregisters it.
	 */
	private LifeTradeLoggerH5Plugin tradeLoggerPlugin;

	/**
	 * Set on the first successful non-batch showLifeHome so the force-follow dialog and the intent
	 * redirects run at most once per activity instance.
	 */
	private boolean forceFollowShown;

	/**
	 * Cached by getTaskExecutor on first use; all card, follow-read and pause tasks run on it.
	 */
	private ThreadPoolExecutor executor;

	/**
	 * One receiver instance serves the public-home registry and two local broadcast actions; the
	 * registry registration is undone in onDestroy.
	 */
	private final BroadcastReceiver statusReceiver;

	/**
	 * Added to actionHelper in initPage and removed in onDestroy, so both must see this same
	 * instance.
	 */
	private final ResultListener eventListener;

	/**
	 * 列表上方顶部的标题栏
	 */
	protected APTitleBar titleBar;

	/**
	 * 列表元素
	 */
	protected FloridListView listView;

	/**
	 * 底部菜单
	 */
	protected APLinearLayout contactBarContainer;

	/**
	 * Looked up in the activity layout in initPage; refreshBottomMenu empties and refills it on
	 * each successful home result.
	 */
	protected APLinearLayout textMenuContainer;

	/**
	 * Set by scheduleScroll; while true, showLifeCard scrolls the list so a newly arrived card
	 * comes into view.
	 */
	protected boolean scrollPending;

	/**
	 * 标记公共号ID
	 */
	public String publicId;

	/**
	 * Set in initPage; every method that inflates header, menu or topic views relies on it being
	 * set first.
	 */
	private LayoutInflater inflater;

	/**
	 * 关注元素
	 */
	APTextView followButton;
	/**
	 * Looked up from coverLayout in showBaseInfo; showFollowResult hides it once a follow request
	 * has answered.
	 */
	APProgressBar followProgress;

	/**
	 * Starts as the name view from the header; in the "xianyu" style showBaseInfo points it at the
	 * city text view instead.
	 */
	APTextView nameView;

	/**
	 * Emptied at the start of showBaseInfo and refilled zone by zone in the order the template
	 * lists them.
	 */
	private APLinearLayout headerContainer;

	/**
	 * Holds the one-time follow-source notice built in showLifeHome.
	 */
	RelativeLayout followSourceContainer;

	/**
	 * Inflated once in initPage; showIconMenus empties it, puts a new grid in and appends it to
	 * the header each time.
	 */
	private APLinearLayout iconMenuContainer;

	/**
	 * Created lazily and reused, so the same view is removed and added again as the unread count
	 * changes.
	 */
	private HeaderUnReadView unReadView;

	private View coverLayout;

	/**
	 * Set to publicId in initPage.
	 */
	public String promotionBizInfo;

	/**
	 * Inflated from the same layout as the header and rebuilt by showExtendAreas before being
	 * appended to the header.
	 */
	private APLinearLayout extendContainer;

	private CoverImageView coverImage;

	/**
	 * Set by refreshBottomMenu only when a chat button exists; clearCards reads its badge.
	 */
	private View chatMenuItem;

	/**
	 * True until the first successful showLifeHome; while true it gates performance phase
	 * recording, exposure tracking, list visibility and the upgrade popup.
	 */
	boolean firstLoad = true;

	/**
	 * May stay null when the service lookup fails; loadIconImages and some image loads check for
	 * that, others call it directly.
	 */
	private MultimediaImageService imageService;

	/**
	 * H5 pages embedded in the header; releaseH5Pages exits each one and empties the list.
	 */
	CopyOnWriteArrayList h5Pages = new CopyOnWriteArrayList();

	/**
	 * Set by onRefresh and cleared by showCardList; showLifeCard reads it to decide whether an
	 * arriving card must also be kept in pendingCards.
	 */
	private volatile boolean refreshing = false;

	/**
	 * Carries publicId and publicName for menu actions; openH5Page prefers its publicId over the
	 * caller's.
	 */
	final ActionCallback lifeSession = new ActionCallback();

	/**
	 * createTime of the newest broadcast card found by onRefresh2, also sent as broadReadedTime.
	 */
	private long lastCreateTime;

	/**
	 * 请求详情页面时传递的sourceId
	 */
	String sourceId;

	/**
	 * The listeners and the receiver are created here with a reference to this activity, so the
	 * final fields exist before onCreate and initPage run.
	 */
	public LifeHomeActivity() {
		scrollPending = false;
		pendingCards = new ArrayList<LifeBaseCard>();
		tradeLoggerPlugin = new LifeTradeLoggerH5Plugin();
		statusReceiver = new LifeHomeReceiver(this);
		eventListener = new LifeHomeRequestCallback(this);
	}

	/**
	 * Starts one asynchronous load per icon path at 14dp high with a 5dp gap; every callback
	 * shares one map and the same list, container and sizes. With a null container or service, or
	 * an empty list, nothing loads and the container (if any) is hidden.
	 */
	private void loadIconImages(APLinearLayout container, List iconList) {
		if (container == null || iconList == null || iconList.isEmpty() || imageService == null) {
			if (container != null)
				container.setVisibility(View.GONE);
			return;
		}
		int height = DensityUtil.dip2px(this, 14);
		int margin = DensityUtil.dip2px(this, 5);
		// Wrapped with Collections.synchronizedMap and presized to the list; every request's
		// callback writes into this one map.
		Map drawableMap = Collections.synchronizedMap(new HashMap(iconList.size()));

		for (int i = 0; i < iconList.size(); i++) {
			APImageLoadRequest request = new APImageLoadRequest();
			request.callback = new ImageDownloadCallback(this, drawableMap, iconList, container, margin, height);
			request.height = height;
			request.defaultDrawable = null;
			request.withImageDataInCallback = true;
			// Each list entry is cast to String, so the list must hold only path strings.
			request.path = (String) iconList.get(i);
			imageService.loadImage(request, "public_platform");
		}
	}

	/**
	 * 处理H5详情页发来的点赞、评论、关注状态变化
	 */
	static void handleDetailBroadcast(LifeHomeActivity activity, Intent intent) {
		// Every step sits in one try: a failed step is logged and the remaining updates are
		// skipped.
		try {
			String receivedPublicId = intent.getStringExtra("publicId");
			String bizNo = intent.getStringExtra("bizNo");
			String cardMsgId = intent.getStringExtra("cardMsgId");
			String hasPraised = intent.getStringExtra("hasPraised");
			String praiseCount = intent.getStringExtra("praiseCount");
			String replyCount = intent.getStringExtra("replyCount");
			String hasFollowed = intent.getStringExtra("hasFollowed");
			LogCatUtil.debug("PP_LifeHomeActivity", "h5 broadcast msg publicId=" + activity.publicId + ";bizNo=" + bizNo
					+ "cardMsgId=" + cardMsgId + ";hasPraised=" + hasPraised + ";praiseCount=" + praiseCount
					+ ";replyCount=" + replyCount + ";hasFollowed=" + hasFollowed);
			// Broadcasts for other public accounts are only logged; the follow state and cards
			// change only when the ids match.
			if (StringUtils.equals(receivedPublicId, activity.publicId)) {
				// Only "true" in any letter case counts as followed; null or any other value
				// clears the follow state.
				boolean followed = StringUtils.equalsIgnoreCase(hasFollowed, "true");
				if (activity.homeResult != null) {
					// Written into homeResult as well, so isFollowed and menu checks read the new
					// state.
					activity.homeResult.followed = followed;
				}
				activity.updateFollowState(followed);
				MessageAction action = new MessageAction();
				action.contentId = bizNo;
				action.alreadyLiked = StringUtils.equalsIgnoreCase(hasPraised, "true");
				// Long.valueOf throws on null or non-numeric counts; the catch then skips the card
				// update, while the follow state set above stays.
				action.likedCount = Long.valueOf(praiseCount);
				action.commentCount = Long.valueOf(replyCount);
				activity.updateMessage(bizNo, action);
			} else {
				LogCatUtil.warn("PP_LifeHomeActivity",
						"current publicId=" + activity.publicId + "and receive publicId=" + receivedPublicId);
			}
		} catch (Exception e) {
			LogCatUtil.error("PP_LifeHomeActivity", e);
		}
	}

	/**
	 * The pop-up items are built in the same order as buttons, so an item's position maps straight
	 * back to its ButtonObject.
	 */
	static void showSubMenu(LifeHomeActivity activity, View anchor, List buttons, String menuKey) {
		ArrayList<MessagePopItem> items = new ArrayList<MessagePopItem>();
		for (ButtonObject button : (List<ButtonObject>) buttons) {
			items.add(new MessagePopItem(null, button.name));
		}
		AUPopMenu popMenu = new AUPopMenu(activity, items);
		popMenu.setOnItemClickListener(new PopMenuItemClickListener(activity, popMenu, buttons, menuKey));
		popMenu.showTipView(anchor, false);
	}

	/**
	 * The pageToken of the error is used as the toast text; a null error or blank token falls back
	 * to the default message in showRequestError.
	 */
	static void handleRequestError(LifeHomeActivity activity, PagingParam error) {
		activity.showRequestError(error == null ? null : error.pageToken);
	}

	/**
	 * 处理菜单点击：咨询、消息或通用动作
	 */
	static void handleMenuAction(LifeHomeActivity activity, ButtonObject button, boolean isMainMenu, String menuKey) {
		// Taps that come too quickly after the last one, and null buttons, are dropped before any
		// action or logging.
		if (PpChatUtils.isRapidClick() || button == null) {
			return;
		}
		// Chat buttons open the chat screen directly and never go through ActionType.handleAction.
		if (ActionType.chat.name().equals(button.actionType)) {
			activity.openChat();
			ChannelTracker.logSourceMenuClick(activity.publicId, activity.sourceId, menuKey);
		} else {
			if (ActionType.message.name().equals(button.actionType)) {
				// Message buttons read homeResult, so they need a loaded home result; they are
				// refused with an alert when the account is not followed or message push is
				// switched off.
				if (activity.homeResult.followed == null || !activity.homeResult.followed) {
					activity.alert(null, activity.getString(StringIds.not_follow_when_get_msg),
							activity.getString(StringIds.life_i_see), null, null, null);
					return;
				}
				if (activity.homeResult.msgSwitchOn == null || !activity.homeResult.msgSwitchOn) {
					activity.alert(null, activity.getString(StringIds.not_accept_msg_notice),
							activity.getString(StringIds.life_i_see), null, null, null);
					return;
				}
				// Shows the menu's progress state and marks a pending scroll, so the card the
				// request produces is scrolled into view when it arrives.
				activity.setMenuProgress(true);
				activity.scheduleScroll();
			}
			// The record carries actionParam, uniqueId, the "lifeMenu" marker and menuId for the
			// action handler.
			ChatRecord record = new ChatRecord();
			record.firstText = button.actionParam;
			record.secondText = button.uniqueId;
			record.thirdText = "lifeMenu";
			record.fourthText = button.menuId;
			Bundle bundle = new Bundle();
			bundle.putString("click_menu", button.name);
			ActionType.handleAction(activity, activity.lifeSession, button.actionType, button.actionParam,
					activity.actionHelper, bundle, record);
		}
		// Main menu and sub-menu clicks go to different log events.
		if (isMainMenu) {
			LogAgent.UC_FWC_150604_13(activity.publicId, button.actionParam, button.name, null, null);
		} else {
			LogAgent.UC_FWC_150604_14(activity.publicId, button.actionParam, button.name, null, null);
		}
	}

	static void requestHomeInfoOnFirstEnter(LifeHomeActivity activity, LifeHomeResult result) {
		activity.requestHomeInfo(result, true);
	}

	/**
	 * Finds the first card whose bizNo matches, rewrites its templateData with the new like and
	 * comment values and runs a background task for it; the adapter is refreshed whether or not a
	 * card matched.
	 */
	private void updateMessage(String bizNo, MessageAction action) {
		List splitData = msgAdapter.dataList.getSplitData();
		for (int i = 0; i < splitData.size(); i++) {
			LifeBaseCard cardData = (LifeBaseCard) ((BaseCardModelWrapper) splitData.get(i)).cardData;
			if (!StringUtils.equals(cardData.bizNo, bizNo)) {
				continue;
			}
			LogCatUtil.debug("PP_LifeHomeActivity", "updateMsg: bizNo=" + bizNo);
			String templateData = BeanConverter.praiseAndComment2String(cardData.getTemplateDataJsonObj(), action);
			// An empty conversion result leaves the card as it was and only logs a warning.
			if (StringUtils.isEmpty(templateData)) {
				LogCatUtil.warn("PP_LifeHomeActivity", "updateMsg: fail, templateData=" + cardData.templateData);
			} else {
				cardData.templateData = templateData;
				cardData.getTemplateDataJsonObj();
				getTaskExecutor().execute(new CardActionRunnable(this, cardData, action));
			}
			// Stops after the first match, so a duplicate bizNo further down is not updated.
			break;
		}
		msgAdapter.notifyDataSetChanged();
	}

	/**
	 * Uses lifeSession.publicId when it is set, else the given id; nothing opens when both are
	 * null.
	 */
	private void openH5Page(String publicId, String url) {
		String targetPublicId;
		if (!TextUtils.isEmpty(lifeSession.publicId)) {
			targetPublicId = lifeSession.publicId;
		} else {
			targetPublicId = publicId;
		}
		if (targetPublicId != null) {
			ActionType.showBuildInBrowserActivity(url, null, targetPublicId, null, false, true, null);
		}
	}

	/**
	 * Followed: the button's parent is hidden and the button shows the followed text with no icon.
	 * Not followed: the parent and the button are shown with the follow icon. Exposure is tracked
	 * only while firstLoad is true.
	 */
	private void updateFollowState(boolean isFollow) {
		if (followButton == null)
			return;
		followButton.setSelected(isFollow);
		followButton.setText(isFollow ? StringIds.life_followed : StringIds.life_follow);
		followButton.setCompoundDrawablePadding(DensityUtil.dip2px(this, 5.6f));
		// Passing 0 for the left drawable removes the icon, so only the unfollowed state shows it.
		followButton.setCompoundDrawablesWithIntrinsicBounds(isFollow ? 0 : DrawableIds.icon_follow_normal, 0, 0, 0);
		if (followButton.getParent() != null) {
			((View) followButton.getParent()).setSelected(isFollow);
			((View) followButton.getParent()).setVisibility(isFollow ? View.GONE : View.VISIBLE);
			if (!isFollow)
				followButton.setVisibility(View.VISIBLE);
		}
		if (firstLoad) {
			ChannelTracker.trackSourceExposureSimple(this, publicId, sourceId);
		}
	}

	/**
	 * 图片路径是否都已加载
	 */
	static boolean containsAllPaths(List paths, Map drawableMap) {
		for (Object path : paths) {
			if (!drawableMap.containsKey((String) path)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Static entry to the private computeViewHeight for code outside this class.
	 */
	static int computeHeight(LifeHomeActivity activity, String areaHeight) {
		return activity.computeViewHeight(areaHeight);
	}

	/**
	 * 将服务端给出的高度（默认360）折半后按屏幕密度换算为px
	 */
	private int computeViewHeight(String areaHeight) {
		// Default used when areaHeight is empty or not an integer.
		int height = 360;
		if (!TextUtils.isEmpty(areaHeight)) {
			try {
				height = Integer.parseInt(areaHeight);
			} catch (NumberFormatException e) {
				LogCatUtil.debug("PP_LifeHomeActivity", "areaHeight is not numeric: areaHeight = " + areaHeight);
			}
		}
		float scale = getResources().getDisplayMetrics().density;
		// The halving is integer division done before scaling: "400" at density 3.0 gives 200 * 3
		// = 600 px; "361" gives 180 * 3 = 540 px; a non-numeric value at density 2.0 gives 180 * 2
		// = 360 px.
		height = (int) (height / 2 * scale);
		LogCatUtil.debug("PP_LifeHomeActivity", "computeViewHeight: height=" + height);
		return height;
	}

	/**
	 * 关注关系变化广播
	 */
	static void handleRelationChange(LifeHomeActivity activity, Intent intent) {
		// The intent's objectId must equal this page's publicId, and homeResult must be loaded;
		// otherwise only a log line is written.
		if (!StringUtils.equals(intent.getStringExtra("objectId"), activity.publicId)) {
			LogCatUtil.error("PP_LifeHomeActivity", "handleRelationChange: intent is null or is not the publicId");
		} else if (activity.homeResult == null) {
			LogCatUtil.warn("PP_LifeHomeActivity", "relation broadcast but lifeHomeResult is null");
		} else {
			String action = intent.getAction();
			LoggerFactory.getTraceLogger().debug("PP_LifeHomeActivity", "receiver follow status changed" + action);
			// On remove the account is marked unfollowed, without a server refresh.
			if ("com.alipay.mobile.android.main.publichome.remove".equals(action)) {
				activity.homeResult.followed = false;
			} else if ("com.alipay.mobile.android.main.publichome.add".equals(action)) {
				// A full refresh is requested only when the page did not already count as
				// followed; the messages are reloaded in either case.
				if (activity.homeResult.followed == null || !activity.homeResult.followed) {
					activity.onRefresh();
				}
				activity.homeResult.followed = true;
				activity.refreshMsgData();
			}
			// Runs for every matching action, including unknown ones that leave followed
			// unchanged, so the presenter and the button always reflect homeResult.
			activity.homePresenter.setHomeInfo(activity.homeResult);
			activity.updateFollowState(activity.isFollowed());
		}
	}

	/**
	 * 本地缓存的首页数据读取完成（没有缓存时为null）：先展示缓存，再请求服务端的首页数据
	 */
	final void onLifeHomeResult(LifeHomeResult lifeHomeResult) {
		// Results that arrive after finish() has begun are ignored.
		if (isFinishing()) {
			return;
		}
		if (lifeHomeResult != null) {
			showLifeHome(lifeHomeResult, true);
		}
		// The server request goes out whether or not a cached result existed; with none it is sent
		// with null.
		requestHomeInfo(lifeHomeResult, true);
	}

	final void requestHomeInfo(LifeHomeResult lifeHomeResult, boolean batch) {
		LogCatUtil.debug("PP_LifeHomeActivity", "requestHomeInfo start");
		dismissProgressDialog();
		// atBegin tells the presenter whether a successful result is already on hand.
		boolean atBegin = (lifeHomeResult != null && lifeHomeResult.success);
		boolean followed = lifeHomeResult != null && lifeHomeResult.followed != null && lifeHomeResult.followed;
		LifeHomeRequest request = new LifeHomeRequest();
		request.publicId = publicId;
		request.sourceId = sourceId;
		request.firstEntered = batch;
		// All intent extras are sent as a JSON map of string values.
		request.extArgs = JSON.toJSONString(buildIntentParams());
		LogCatUtil.debug("PP_LifeHomeActivity", "requestHomeInfo firstEntered=" + batch + ";extArgs=" + request.extArgs);
		PublicPlatformService mpaasPubService = (PublicPlatformService) MicroServiceUtil.getExtServiceByInterface(PublicPlatformService.class);
		// True only when the service is present and reports no history flag for this publicId.
		boolean hisFlag = mpaasPubService != null && !mpaasPubService.getHistoryMsgFlag(publicId);
		// History is asked for when the account is not followed, or when hisFlag is true.
		request.queryHis = (!followed) || hisFlag;
		if (firstLoad)
			MainLinkRecorder.getInstance().startLinkRecordPhase("LIFE_LINK", "PHASE_LIFE_LIST_LOAD_FROM_REMOTE");
		homePresenter.loadLifeHome(request, atBegin);
	}

	/**
	 * Swaps the menu's name and icon for a progress view and back; it does nothing when menuView
	 * is null or has no progress child.
	 */
	private void setMenuProgress(boolean refreshing) {
		if (menuView != null) {
			View menuProgress = menuView.findViewById(ViewIds.menu_progress);
			if (menuProgress != null) {
				View menuName = menuView.findViewById(ViewIds.menu_name);
				View menuIcon = menuView.findViewById(ViewIds.menu_icon);
				if (refreshing) {
					menuProgress.setVisibility(View.VISIBLE);
					menuName.setVisibility(View.GONE);
				} else {
					menuProgress.setVisibility(View.GONE);
					menuName.setVisibility(View.VISIBLE);
				}
				if (menuIcon != null) {
					menuIcon.setVisibility(refreshing ? View.GONE : View.VISIBLE);
				}
			}
		}
	}

	/**
	 * A zero start time marks the page as sent to the background; onResume starts timing again
	 * when it sees zero.
	 */
	static long resetPageStartTime(LifeHomeActivity activity) {
		activity.pageStartTime = 0L;
		return 0L;
	}

	final void showRequestError(String message) {
		setMenuProgress(false);
		if (StringUtils.isBlank(message))
			message = getString(StringIds.PPChatActivity_1717);
		toast(message, Toast.LENGTH_SHORT);
	}

	static void hideMenuProgress(LifeHomeActivity activity) {
		activity.setMenuProgress(false);
	}

	/**
	 * The executor is looked up once and kept; the lookup does not check for a null service.
	 */
	final ThreadPoolExecutor getTaskExecutor() {
		if (executor == null) {
			TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance()
					.getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
			executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
		}
		return executor;
	}

	/**
	 * Request code 1 is answered in onActivityResult, which reads the message switch and refresh
	 * flags.
	 */
	static void openLifeSetting(LifeHomeActivity activity) {
		Intent intent = new Intent(activity, LifeSettingActivity_.class);
		intent.putExtra("publicId", activity.publicId);
		activity.mMicroApplicationContext.startActivityForResult(activity.mApp, intent, 1);
	}

	/**
	 * @return publicId 获取失败时返回true
	 */
	private boolean initPublicIdFromIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			LogCatUtil.error("PP_LifeHomeActivity", "bundle is null !!!!!!!");
			return true;
		}
		try {
			// A failed read is logged and publicId keeps its earlier value, which the emptiness
			// check below then judges.
			publicId = bundle.getString("publicId");
		} catch (Exception e) {
			LogCatUtil.error("PP_LifeHomeActivity", e);
		}

		if (StringUtils.isEmpty(publicId)) {
			LogCatUtil.error("PP_LifeHomeActivity", "input param publicId can not be null ");
			// The monitor report includes every intent extra to show what the page was opened
			// with.
			LoggerFactory.getMonitorLogger().mtBizReport("BIZ_PUBLICPLATFORM", "PUBLIC_ID NULL", "2", buildIntentParams());
			return true;
		}
		return false;
	}

	/**
	 * Turns every non-null extra into its toString value; null values are skipped, and an
	 * exception while reading the extras is logged and the entries gathered so far are returned.
	 */
	final Map buildIntentParams() {
		Map param = new HashMap();
		Intent intent = this.getIntent();
		if (intent != null) {
			try {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					for (String key : bundle.keySet()) {
						Object value = bundle.get(key);
						if (value != null) {
							param.put(key, value.toString());
						}
					}
				}
			} catch (Exception e) {
				LogCatUtil.error("PP_LifeHomeActivity", e);
			}
		}
		return param;
	}

	/**
	 * Each page's handler is cleared before it exits; any Throwable is logged so releasing pages
	 * never stops the caller.
	 */
	private void releaseH5Pages() {
		try {
			LogCatUtil.debug("PP_LifeHomeActivity", "releaseH5Pages: size=" + h5Pages.size());
			if (!h5Pages.isEmpty()) {
				for (Object obj : h5Pages) {
					H5Page h5page = (H5Page) obj;
					if (h5page != null) {
						h5page.setHandler(null);
						h5page.exitPage();
					}
				}
				h5Pages.clear();
			}
		} catch (Throwable e) {
			LogCatUtil.error("PP_LifeHomeActivity", e);
		}
	}

	private void runBackgroundTask() {
		getTaskExecutor().execute(new UpdateFollowReadRunnable(this));
	}

	private boolean hasNoMenu() {
		return homeResult == null || homeResult.menuList == null || homeResult.menuList.isEmpty();
	}

	private boolean hasNoIconMenu() {
		return homeResult == null || homeResult.iconMenuList == null || homeResult.iconMenuList.isEmpty();
	}

	/**
	 * Rebuilds the bottom bar from homeResult: hidden when there is neither a chat button nor a
	 * text menu, a wide chat bar when only chat exists, and otherwise a small chat entry followed
	 * by equal-width menus.
	 */
	private void refreshBottomMenu() {
		textMenuContainer.removeAllViews();
		boolean hasChatButton = hasChatButton();
		if (!hasChatButton && hasNoMenu()) {
			contactBarContainer.setVisibility(View.GONE);
			return;
		}
		contactBarContainer.setVisibility(View.VISIBLE);
		if (hasChatButton) {
			String textMenuKey = homeResult.textMenuKey;
			if (hasNoMenu()) {  // 底部无文本菜单，显示大咨询
				// With attachToRoot true, inflate returns textMenuContainer itself, so
				// chatMenuItem and its click listener refer to the whole container.
				chatMenuItem = inflater.inflate(LayoutIds.layout_contact_merchant_bar, textMenuContainer, true);
				TextView chatText = (TextView) chatMenuItem.findViewById(ViewIds.contact_merchant_text);
				chatText.setText(homeResult.chatButton.name);
			} else {
				chatMenuItem = inflater.inflate(LayoutIds.layout_contact_merchant, textMenuContainer, true);
			}

			LogCatUtil.debug("PP_LifeHomeActivity", "refreshContactMerchantLayout: show merchant");
			chatMenuItem.setOnClickListener(new SourceClickListener(this, textMenuKey));
		}

		int count = homeResult.menuList != null ? homeResult.menuList.size() : 0;
		if (count == 0) {
			return;
		}

		int chatBtnWidth;
		if (hasChatButton) {
			chatBtnWidth = getResources()
					.getDimensionPixelOffset(DimenResources.life_home_chat_btn_width);
		} else
			chatBtnWidth = 0;

		// One 1px divider sits before each menu, except the first when there is no chat entry.
		int dividerCount = hasChatButton ? count : count - 1;
		// Example: width 1080, chat width 150, three menus with chat gives (1080 - 150 - 3) / 3 =
		// 309 px; without chat it gives (1080 - 0 - 2) / 3 = 359 px.
		int buttonWidth = (getWindowManager().getDefaultDisplay().getWidth() - chatBtnWidth - dividerCount)
				/ count;

		for (int i = 0; i < count; i++) {
			if (hasChatButton || i > 0) {
				View divider = new View(this);
				divider.setLayoutParams(new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
				divider.setBackgroundColor(getResources().getColor(ColorResources.life_divider));
				textMenuContainer.addView(divider);
			}
			createTextMenu(textMenuContainer, homeResult.menuList.get(i), homeResult.textMenuKey, buttonWidth, i);
		}
	}

	/**
	 * Each menu gets the computed fixed width; the arrow indicator shows only when the button has
	 * sub-buttons, and the click listener gets that flag and the menu's index.
	 */
	private void createTextMenu(APLinearLayout container, ButtonObject childObject, String textMenuKey, int buttonWidth, int index) {
		APRelativeLayout menu = (APRelativeLayout) inflater.inflate(LayoutIds.layout_item_life_menu, textMenuContainer, false);
		menu.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, LinearLayout.LayoutParams.MATCH_PARENT));

		APTextView menuName = (APTextView) menu.findViewById(ViewIds.menu_name);
		APImageView subMenuIndicator = (APImageView) menu.findViewById(ViewIds.sub_menu_indicator);

		menuName.setText(childObject.name);

		boolean hasSubButtons = (childObject.subButton != null && !childObject.subButton.isEmpty());
		subMenuIndicator.setVisibility(hasSubButtons ? View.VISIBLE : View.GONE);
		menu.setOnClickListener(new ButtonClickListener(this, hasSubButtons, menu, childObject, textMenuKey, index));
		container.addView(menu);
	}

	/**
	 * Returns true after setting the flag, so callers can use it in an expression.
	 */
	static boolean resetFirstLoad(LifeHomeActivity activity) {
		activity.firstLoad = true;
		return true;
	}

	/**
	 * getChildAt(-1) on an empty header returns null, so an empty header gets a divider unless
	 * unReadView is still null.
	 */
	private void addHeaderDivider() {
		int count = headerContainer.getChildCount();
		View lastView = headerContainer.getChildAt(count - 1);
		if (lastView != unReadView) {  // 判断是否为红点气泡前有分割线
			headerContainer.addView(createHeaderDivider());
		}
	}

	/**
	 * The tip shows the presenter's unread comment count; since the same view is added again, the
	 * header must have been emptied first, as showBaseInfo does.
	 */
	private void refreshUnReadTip() {
		if (homePresenter.unreadCommentCount > 0) {
			if (unReadView == null) {
				unReadView = new HeaderUnReadView(this);
			}
			headerContainer.addView(unReadView);
			unReadView.setUnReadText(getString(StringIds.new_message_tip, homePresenter.unreadCommentCount));
			unReadView.setUnReadViewListener(new CcMessageClickListener(this));
		} else if (unReadView != null) {
			headerContainer.removeView(unReadView);
		}
	}

	/**
	 * Rebuilds the extend zone from homeResult.extendAreaList: every earlier H5 page is released,
	 * and each area becomes a frame 166dp high by default holding an image or an H5 page created
	 * asynchronously.
	 */
	private void showExtendAreas() {
		extendContainer.removeAllViews();
		releaseH5Pages();
		if (homeResult.extendAreaList == null || homeResult.extendAreaList.isEmpty()) {
			return;
		}

		int size = homeResult.extendAreaList.size();
		for (int i = 0; i < size; i++) { // 有多的区域加分割线
			// The divider is added before the null check, so a null area still leaves a divider
			// behind.
			if (i != 0) { // 第一个没有间隔
				extendContainer.addView(createHeaderDivider());
			}
			ExtendArea area = homeResult.extendAreaList.get(i);
			if (area == null) {
				continue;
			}
			FrameLayout containerLayout = new FrameLayout(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(this, 166));
			containerLayout.setBackgroundColor(0xD8D8D8);
			containerLayout.setLayoutParams(layoutParams);

			LogCatUtil.debug("PP_LifeHomeActivity", "createExtendItem: extendArea.mime= " + area.mime + ";extendArea.areaHeight=" + area.areaHeight);
			// "image" matches in any letter case; any other mime, including null, is treated as an
			// H5 page.
			if (StringUtils.equalsIgnoreCase(area.mime, "image")) {
				APImageView imageView = new APImageView(this);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				if (!TextUtils.isEmpty(area.areaHeight)) {
					// When the server gives a height, it replaces the 166dp default through
					// computeViewHeight.
					layoutParams.height = computeViewHeight(area.areaHeight);
					containerLayout.setLayoutParams(layoutParams);
				}
				// The image is requested at screen width by the frame's final height.
				imageService.loadImage(area.url, imageView, (Drawable) null, getWindowManager().getDefaultDisplay().getWidth(), layoutParams.height,
						"public_platform");
				containerLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
				imageView.setOnClickListener(new ExtendAreaClickListener(this, area, i));
			} else {
				H5Service h5Service = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
				H5Bundle bundle = new H5Bundle();
				Bundle params = new Bundle();
				// For an app-scheme URL the scheme service's parameters become page parameters,
				// with null values turned into empty strings; any other URL, including null, is
				// passed as "u".
				if (area.url != null && area.url.startsWith("alipays://")) {
					LogCatUtil.info("PP_LifeHomeActivity", "createExtendItem: scheme is alipays,urlString=" + area.url);
					SchemeService schemeService = (SchemeService) MicroServiceUtil.getServiceByInterface(SchemeService.class);
					Bundle tempBundle = schemeService.getParams(Uri.parse(area.url));
					if (tempBundle != null) {
						for (String key : tempBundle.keySet()) {
							Object value = tempBundle.get(key);
							String valueString = (value != null) ? value.toString() : "";
							params.putString(key, valueString);
						}
					} else {
						LogCatUtil.warn("PP_LifeHomeActivity", "createExtendItem: scheme is alipays, don't contain url.");
					}
				} else {
					LogCatUtil.info("PP_LifeHomeActivity", "createExtendItem: scheme is url,urlString=" + area.url);
					params.putString("u", area.url);
				}

				// 投诉链接
				ChatRecord record = new ChatRecord();
				record.firstText = area.url;
				record.secondText = "";
				record.thirdText = "lifeExtend";
				record.fourthText = area.uniqueId;
				// The complaint URL is built from a record of url, an empty text, the "lifeExtend"
				// marker and uniqueId, and sent both as a plain parameter and inside customParams.
				String complainUrl = PubSvcUtil.buildComplaintUrl(publicId, record);
				params.putString("reportUrl", complainUrl);
				JSONObject json = new JSONObject();
				json.put("reportUrl", complainUrl);
				params.putString("customParams", json.toJSONString());
				bundle.setParams(params);
				// The frame is added to the zone at once; the handler receives the area, its
				// layout params and the frame for when the page is ready.
				h5Service.createPageAsync(this, bundle, new H5PageReadyHandler(this, area, layoutParams, containerLayout));
			}
			extendContainer.addView(containerLayout);
		}
		// A divider and the extend zone are added only after at least one area was present, since
		// an empty list returns earlier.
		addHeaderDivider();
		headerContainer.addView(extendContainer);
	}

	private View createHeaderDivider() {
		return inflater.inflate(LayoutIds.layout_life_header_devider, headerContainer, false);
	}

	/**
	 * Redraws the whole header from homeResult: the cover, name and logo for the style, the follow
	 * button, then the zones in template order. Nothing happens without a home template order
	 * list.
	 */
	final void showBaseInfo() {
		if (homeResult == null || homeResult.homeTemplate == null
				|| homeResult.homeTemplate.showOrderList == null) {
			return;
		}
		if (firstLoad)
			MainLinkRecorder.getInstance().startLinkRecordPhase("LIFE_LINK", "PHASE_LIFE_BASE_INFO_SHOW");
		headerContainer.removeAllViews();
		PublicLifeInfo publicLifeInfo = homeResult.publicLifeInfo;

		//封面
		int width = getResources().getDisplayMetrics().widthPixels;
		// Gray placeholder shown until the cover image loads, at screen width and the cover's
		// current height.
		ColorDrawable background = new ColorDrawable(0xFFE5E5E9);
		imageService.loadImage(publicLifeInfo.backgroundUrl, coverImage, background, width, coverImage.getHeight(), "public_platform");

		APTextView cityNameText = (APTextView) coverLayout.findViewById(ViewIds.life_city);
		View lifeLogoContainer = coverLayout.findViewById(ViewIds.life_logo_layout);
		APImageView lifeLogo = (APImageView) coverLayout.findViewById(ViewIds.life_logo);
		APLinearLayout logoContainer = (APLinearLayout) coverLayout.findViewById(ViewIds.life_logo_container);
		APImageView lifeCertifyIcon = (APImageView) coverLayout.findViewById(ViewIds.life_certify_icon);

		// In the "xianyu" style the logo block is hidden and the city text takes the name's place
		// and click.
		if (StringUtils.equals(homeResult.showStyle, "xianyu")) {
			cityNameText.setVisibility(View.VISIBLE);
			lifeLogoContainer.setVisibility(View.GONE);
			lifeLogo.setVisibility(View.GONE);
			nameView.setVisibility(View.GONE);

			cityNameText.setVisibility(View.VISIBLE);
			// The reassignment persists, so every later call works on the city text view as
			// nameView.
			nameView = cityNameText;
			nameView.setText(publicLifeInfo.publicName);
			cityNameText.setText(homeResult.publicLifeInfo.publicName);
			cityNameText.setOnClickListener(new CityClickListener(this));

			lifeCertifyIcon.setVisibility(View.GONE);
			logoContainer.setVisibility(View.GONE);
		} else {
			cityNameText.setVisibility(View.GONE);
			lifeLogoContainer.setVisibility(View.VISIBLE);
			lifeLogo.setVisibility(View.VISIBLE);
			nameView.setVisibility(View.VISIBLE);

			// The logo is loaded at 36dp square with smart cropping and a default icon while
			// loading.
			int iconSize = DensityUtil.dip2px(this, 36);
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.width(iconSize).height(iconSize).imageScaleType(CutScaleType.SMART_CROP)
					.showImageOnLoading(ContextCompat.getDrawable(this, DrawableIds.public_platform_default_icon))
					.setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_CENTER).build();
			if (imageService != null) {
				imageService.loadImage(publicLifeInfo.logoUrl, lifeLogo, options, null, "public_platform");
			}
			lifeLogo.setOnClickListener(new ActionClickListener(this));
			//public name
			nameView.setText(publicLifeInfo.publicName);
			LogCatUtil.info("PP_LifeHomeActivity", "publicName = " + publicLifeInfo.publicName);

			//category
			APTextView categoryView = (APTextView) coverLayout.findViewById(ViewIds.life_category);
			if (StringUtils.isNotEmpty(publicLifeInfo.category)) {
				categoryView.setVisibility(View.VISIBLE);
				categoryView.setText(publicLifeInfo.category);
			} else {
				categoryView.setVisibility(View.GONE);
			}

			//认证标签
			lifeCertifyIcon.setVisibility(TextUtils.equals(publicLifeInfo.certified, "1") ? View.VISIBLE : View.GONE);

			//logo旁的logo标签
			logoContainer.setVisibility(publicLifeInfo.externIconUrlList != null
					&& publicLifeInfo.externIconUrlList.size() != 0 ? View.VISIBLE : View.GONE);
			// Hides the container itself when there are no icons or no image service.
			loadIconImages(logoContainer, publicLifeInfo.externIconUrlList);
		}

		followButton = (APTextView) coverLayout.findViewById(ViewIds.life_follow_checkbox);
		boolean followed = isFollowed();
		updateFollowState(followed);
		// The follow click listener below gets the follow state read here, so it is rebuilt on
		// every showBaseInfo.
		followProgress = (APProgressBar) coverLayout.findViewById(ViewIds.follow_progress);
		((View) followButton.getParent()).setOnClickListener(new FollowClickListener(this, followed));

		// The icon menus are copied into a new list because showIconMenus may cut and extend the
		// list it is given.
		if (homeResult.homeTemplate.showOrderList.contains("menu_zone") && !hasNoIconMenu()) {
			List iconMenuList = new ArrayList();
			iconMenuList.addAll(homeResult.iconMenuList);
			String iconMenuKey = homeResult.iconMenuKey;
			showIconMenus(iconMenuKey, iconMenuList);
		}

		// 没有banner区时先显示未读提示
		boolean unReadTipShown;
		if (!homeResult.homeTemplate.showOrderList.contains("banner_zone")) {
			refreshUnReadTip();
			unReadTipShown = true;
		} else {
			unReadTipShown = false;
		}
		// Zones are drawn in the server's order; unknown names are ignored and the menu zone was
		// handled above.
		for (Object header : homeResult.homeTemplate.showOrderList) {
			if (StringUtils.equals((String) header, "extend_zone")) {
				showExtendAreas();
			} else if (StringUtils.equals((String) header, "banner_zone")) {
				showBannerLayout();
				if (!unReadTipShown) {
					refreshUnReadTip();
					unReadTipShown = true;
				}
			} else if (StringUtils.equals((String) header, "topic_zone")) {
				showTopicZone();
			}
		}

		if (!unReadTipShown)
			refreshUnReadTip();

		if (firstLoad)
			MainLinkRecorder.getInstance().endLinkRecordPhase("LIFE_LINK", "PHASE_LIFE_BASE_INFO_SHOW");
	}

	/**
	 * Rebuilds the icon grid. More than 8 entries are cut to the first 7 plus a "more" entry, e.g.
	 * 10 become 7 + more = 8 cells; exactly 8 show unchanged.
	 */
	final void showIconMenus(String menuKey, List objectList) {
		iconMenuContainer.removeAllViews();
		LogCatUtil.debug("PP_LifeHomeActivity", "showIconMenus: begin");
		// Checks homeResult's list, not the one passed in.
		if (hasNoIconMenu()) {
			LogCatUtil.debug("PP_LifeHomeActivity", "showIconMenus: ");
			return;
		}
		APGridView menuGridView = (APGridView) inflater.inflate(LayoutIds.layout_life_icon_menu, headerContainer, false);
		// 超过8个时只显示前7个，第8个为“更多”
		if (objectList.size() > 8) {
			// Adding to a subList writes into the list behind it at index 7, which is why
			// showBaseInfo passes a copy.
			objectList = objectList.subList(0, 7);
			ButtonObject moreMenu = new ButtonObject();
			// Marker value that lets the adapter and click listener tell the "more" entry apart.
			moreMenu.icon = "MORE_MENU_TAG";
			moreMenu.name = getString(StringIds.more_menu);
			objectList.add(moreMenu);
		}
		menuGridView.setAdapter(new IconMenuAdapter(this, objectList));
		menuGridView.setOnItemClickListener(new MenuItemClickListener(this, objectList, menuKey));
		iconMenuContainer.addView(menuGridView);
		headerContainer.addView(iconMenuContainer);
	}

	private void showBannerLayout() {
		if (homeResult != null && homeResult.bannerInfoItemLIst != null && !homeResult.bannerInfoItemLIst.isEmpty()) {
			BannerClickListener bannerActionListener = new BannerClickListener(this);
			// The banner gets padding only when it is the first view in the header.
			boolean padding = headerContainer.getChildCount() == 0;
			BannerView bannerView = new BannerView(this, bannerActionListener, padding);
			bannerView.setAdverts(homeResult.bannerInfoItemLIst);
			headerContainer.addView(bannerView);
		} else {
			LogCatUtil.debug("PP_LifeHomeActivity", "showBannerLayout: bannerInfoItemLIst is null");
		}
	}

	/**
	 * 话题区
	 */
	private void showTopicZone() {
		// Each topic becomes one view with a title or an image card, plus an optional horizontal
		// list, added after a header divider.
		if (homeResult == null || homeResult.topicInfoList == null
				|| homeResult.topicInfoList.isEmpty()) {
			LogCatUtil.debug("PP_LifeHomeActivity", "showSpecialLayout: topicInfoList is null");
			return;
		}
		ColorDrawable defaultDrawable = new ColorDrawable(0xFFE5E5E9);
		for (Object item : homeResult.topicInfoList) {
			TopicInfo topicInfo = (TopicInfo) item;
			if (topicInfo == null)
				continue;
			View topicView = inflater.inflate(LayoutIds.layout_life_special, headerContainer, false);

			APTextView specialTitle = (APTextView) topicView
					.findViewById(ViewIds.special_title);
			View topicImageModeLayout = topicView.findViewById(ViewIds.special_image_mode_layout);

			AUHorizontalListView specialListView = (AUHorizontalListView) topicView
					.findViewById(ViewIds.special_list_view);

			//图片区域
			boolean isTopicMode = TextUtils.isEmpty(topicInfo.imgUrl);
			if (isTopicMode) { //标题样式
				specialTitle.setVisibility(TextUtils.isEmpty(topicInfo.title) ? View.GONE : View.VISIBLE);
				topicImageModeLayout.setVisibility(View.GONE);
				specialTitle.setText(topicInfo.title);
			} else { //图片
				specialTitle.setVisibility(View.GONE);
				topicImageModeLayout.setVisibility(View.VISIBLE);
				APImageView imageView = (APImageView) topicImageModeLayout.findViewById(ViewIds.special_image);
				int white = getResources().getDimensionPixelOffset(DimenResources.special_image_margin);
				// Image width is the screen width less a margin on each side; its height is width
				// * 0.45180723, e.g. 1000 px gives 451 px.
				int width = DeviceInfo.getInstance().getmScreenWidth() - white * 2;
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.width(width).height((int) (width * 0.45180723f))
						.imageScaleType(CutScaleType.SMART_CROP)
						.showImageOnLoading(defaultDrawable)
						.setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_TOP).build();
				if (imageService != null) {
					imageService.loadImage(topicInfo.imgUrl, imageView, options, null, "public_platform");
				}

				APTextView specialName = (APTextView) topicImageModeLayout
						.findViewById(ViewIds.special_name);
				APTextView specialDesc = (APTextView) topicImageModeLayout
						.findViewById(ViewIds.special_desc);
				APTextView specialLink = (APTextView) topicImageModeLayout
						.findViewById(ViewIds.special_link);

				specialName.setText(topicInfo.title);
				specialDesc.setText(topicInfo.subTitle);
				specialLink.setText(topicInfo.linkName);

				topicImageModeLayout.setOnClickListener(new TopicClickListener(this, topicInfo));
			}

			//图文列表区域
			if (topicInfo.topicInfoItemList != null && !topicInfo.topicInfoItemList.isEmpty()) {
				specialListView.setVisibility(View.VISIBLE);
				specialListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
				specialListView.setItemMargin(getResources().getDimensionPixelOffset(DimenResources.life_home_page_margin));

				specialListView.setAdapter(new TopicInfoAdapter(this,
						topicInfo.topicInfoItemList));
				specialListView.setOnItemClickListener(new TopicItemClickListener(this, topicInfo, isTopicMode));
			} else {
				specialListView.setVisibility(View.GONE);
			}
			addHeaderDivider();
			headerContainer.addView(topicView);
		}
	}

	/**
	 * Reads homeResult.publicLifeInfo, so it needs a loaded home result.
	 */
	final void openChat() {
		Bundle bundle = new Bundle();
		bundle.putString("publicId", publicId);
		bundle.putString("publicName", homeResult.publicLifeInfo.publicName);
		bundle.putString("publicBizType", "LIFE_APP");
		bundle.putString("sourceId", sourceId);
		bundle.putBoolean("isZiXunFanKui", true);
		Intent intent = new Intent(this, PPChatActivity.class);
		intent.putExtras(bundle);
		mMicroApplicationContext.startActivity(mApp, intent);
	}

	/**
	 * 标记收到新消息时滚动列表，2秒后执行延迟任务
	 */
	final void scheduleScroll() {
		// The Handler uses the calling thread's looper, so this must be called on a thread that
		// has one, such as the main thread.
		scrollPending = true;
		new Handler().postDelayed(new ScrollToTopRunnable(this), 2000L);
	}

	private boolean hasChatButton() {
		return homeResult != null && homeResult.chatButton != null;
	}

	static void executeBackgroundTask(LifeHomeActivity activity) {
		activity.getTaskExecutor().execute(new SaveFrequentRunnable(activity));
	}

	/**
	 * False when no result is loaded or followed is null.
	 */
	final boolean isFollowed() {
		return homeResult != null && homeResult.followed != null && homeResult.followed;
	}

	/**
	 * Null when the chat service cannot be found; callers check before use.
	 */
	private static ChatApiFacade getChatApi() {
		ChatSdkService chatSdkService = (ChatSdkService) MicroServiceUtil.getExtServiceByInterface(ChatSdkService.class);
		return chatSdkService != null ? chatSdkService.getChatApi("20000042", PpChatUtils.getCurrentUserId()) : null;
	}

	/**
	 * The work runs on the task executor, not the calling thread.
	 */
	final void refreshMsgData() {
		getTaskExecutor().execute(new RefreshMsgDataRunnable(this));
	}

	@Override
	protected final BasePresenter2 createPresenter() {
		return new LifeHomePresenter(this);
	}

	/**
	 * Puts one card at the head of the list. During a refresh it is also kept in pendingCards so
	 * the incoming full list does not lose it.
	 */
	public void showLifeCard(LifeBaseCard cardData) {
		LogCatUtil.debug("PP_LifeHomeActivity", "refreshOnReceiveMsg: 收到新消息");
		if (refreshing) {
			LogCatUtil.debug("PP_LifeHomeActivity", "refreshOnReceiveMsg: 正在刷新界面的时候收到消息，id=" + cardData.cardId + ";mSun=" + cardData.mSum);
			pendingCards.add(0, cardData);
		}
		HomeMsgListAdapter adapter = msgAdapter;
		LogCatUtil.debug("PP_HomeMsgListAdapter", "refreshOne()");
		// An empty list is first reset out of its empty state before the card is added.
		if (adapter.dataList.getSourceData().isEmpty()) {
			adapter.resetEmptyState();
		}
		ArrayList cards = new ArrayList();
		cards.add(cardData);
		adapter.dataList.addListHead(cards);
		adapter.notifyDataSetChanged();
		if (scrollPending) {
			int height = titleBar.getHeight() + getResources().getDimensionPixelOffset(DimenResources.main_menu_height);
			// Scrolls to item 1 below the title bar and menu height; the duration is 100 ms per
			// row of the first visible position, e.g. row 5 gives 500 ms.
			listView.smoothScrollToPositionFromTop(1, height, listView.getFirstVisiblePosition() * 100);
			listView.postDelayed(new ResetFlagRunnable(this), 100);
		}
	}

	/**
	 * Applies a home result. Null only ends an active refresh when a result is already shown;
	 * success stores it and redraws the page; code 400 shows a stop-service alert; any other
	 * failure toasts its message.
	 */
	public final void showLifeHome(LifeHomeResult lifeHomeResult, boolean batch) {
		if (lifeHomeResult == null) {
			if (homeResult != null) {
				listView.finishRefresh();
				if (firstLoad)
					MainLinkRecorder.getInstance().startLinkRecordPhase("LIFE_LINK", "PHASE_LIFE_LIST_LOAD_FROM_LOCAL");
			}
			return;
		}

		if (lifeHomeResult.success != null && lifeHomeResult.success) {
			homeResult = lifeHomeResult;
			msgAdapter.title = (lifeHomeResult.publicLifeInfo != null ? lifeHomeResult.publicLifeInfo.publicName : "");
			titleBar.setGenericButtonVisiable(true);
			showBaseInfo();
			// The follow-source notice is handled only when batch is false.
			if (!batch) {
				FollowSourceInfo followSourceInfo = homeResult.followSourceInfo;
				SharedPreferences sharedPreferences = getSharedPreferences("publicplatform_sp" + PubSvcUtil.getCurrentUserId(), MODE_PRIVATE);
				// The per-user store keeps one flag per publicId; it is set false the first time
				// the notice shows, so each account shows it once.
				boolean spShowFollowSource = sharedPreferences.getBoolean("FOLLOW_SOURCE_" + publicId, true);
				LogCatUtil.debug("PP_LifeHomeActivity", "showFollowSourceInfo, getSharedPreferences spShowFollowSource = " + spShowFollowSource);
				if (followSourceInfo != null && !TextUtils.isEmpty(followSourceInfo.sourceName) && spShowFollowSource) {
					LogCatUtil.debug("PP_LifeHomeActivity", "showFollowSourceInfo, has followSourceInfo and sourceName");
					sharedPreferences.edit().putBoolean("FOLLOW_SOURCE_" + publicId, false).apply();
					TextView mFollowSourceText = (TextView) followSourceContainer.findViewById(ViewIds.life_home_follow_source);
					AUIconView followSourceCancel = (AUIconView) followSourceContainer.findViewById(ViewIds.life_home_follow_source_cancel);
					String userSourceFollowNotice = getString(StringIds.follow_source_notice_info, followSourceInfo.sourceName);
					// Colors the last two characters of the notice, e.g. a 20-character text
					// colors indexes 18 and 19.
					int start = userSourceFollowNotice.length();
					SpannableString msp = new SpannableString(userSourceFollowNotice);
					msp.setSpan(new ForegroundColorSpan(Color.parseColor("#108EE9")), start - 2, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					mFollowSourceText.setText(msp);
					//取消按钮
					followSourceCancel.setOnClickListener(new FollowSourceCancelListener(this));
					followSourceContainer.setOnClickListener(new FollowSourceSettingListener(this));
					//初次显示
					followSourceContainer.setVisibility(View.VISIBLE);
					// 扩大取消按钮的点击区域
					Rect ltrb = new Rect();
					followSourceCancel.getHitRect(ltrb);
					ltrb.top -= 50;
					ltrb.bottom += 50;
					ltrb.left -= 50;
					ltrb.right += 50;
					TouchDelegate mTouchDelegate = new TouchDelegate(ltrb, followSourceCancel);
					followSourceContainer.setTouchDelegate(mTouchDelegate);

					ChannelTracker.logFollowSourceShow(this, publicId);
				} else {
					LogCatUtil.debug("PP_LifeHomeActivity", "showFollowSourceInfo, no followSourceInfo and no sourceName");
					followSourceContainer.setVisibility(View.GONE);
					followSourceContainer.setOnClickListener(null);
				}
			}
			refreshBottomMenu();
			homePresenter.loadNewer(publicId);
			// First successful load only: ends the remote phase, shows the list, may show the
			// upgrade popup and may upload location.
			if (firstLoad) {
				MainLinkRecorder.getInstance().endLinkRecordPhase("LIFE_LINK", "PHASE_LIFE_LIST_LOAD_FROM_REMOTE");
				firstLoad = false;
				listView.setVisibility(View.VISIBLE);
				SharedPreferences sharedPreferences = getSharedPreferences("publicplatform_sp" + PubSvcUtil.getCurrentUserId(), MODE_PRIVATE);
				String showLifeUpgrade = sharedPreferences.getString(publicId, null);
				boolean needShowLifeUpgrade = sharedPreferences.getBoolean("publicplatform_sp_showLifeUpgrade", true);
				LogCatUtil.debug("PP_LifeHomeActivity", "solveFirstUpgradeGuide(), upgradeStatus: " + showLifeUpgrade + "  needShowLifeUpgrade: " + needShowLifeUpgrade);
				// Shown only when this account is marked "upgrade" and the global flag is still
				// true; both are cleared after, so the popup shows at most once for the user
				// store.
				if (TextUtils.equals(showLifeUpgrade, "upgrade") && needShowLifeUpgrade) {
					LogCatUtil.debug("PP_LifeHomeActivity", "need show upgrade popupWindow");
					//升级窗口
					View upgradeView = inflater.inflate(LayoutIds.layout_life_upgrade, (ViewGroup) (this.getWindow().getDecorView().getRootView()), false);
					PopupWindow mUpgradeMenu = new PopupWindow(upgradeView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					mUpgradeMenu.setBackgroundDrawable(getResources().getDrawable(ColorResources.main_menu_alpha));
					mUpgradeMenu.setOutsideTouchable(true);
					mUpgradeMenu.setFocusable(true);
					WindowManager.LayoutParams lp = this.getWindow().getAttributes();
					// Dims the window to half alpha while the popup is up; a dismiss listener is
					// attached to the popup.
					lp.alpha = 0.5f;
					this.getWindow().setAttributes(lp);
					upgradeView.findViewById(ViewIds.life_upgrade_confirm).setOnClickListener(new PopupDismissClickListener(this, mUpgradeMenu));
					mUpgradeMenu.setOnDismissListener(new PopupRestoreAlphaListener(this));
					mUpgradeMenu.showAtLocation(this.getWindow().getDecorView().getRootView(), Gravity.CENTER, 0, 0);
					LogAgentUtil2.logPageOpen("UC-LIFE-160526-4", "showLifeUpdatePage", null, publicId);
					sharedPreferences.edit().remove(publicId).apply();
					sharedPreferences.edit().putBoolean("publicplatform_sp_showLifeUpgrade", false).apply();
				}
				//需要上传位置信息，且已有定位权限
				Boolean uploadGis = lifeHomeResult.uploadGis;
				// Location is requested only when the server asks for it and permission is already
				// granted.
				if (uploadGis != null && uploadGis && LBSCommonUtil.hasLocationPermission()) {
					homePresenter.executor.requestLocation(PpChatUtils.getCurrentUserId(), publicId);
				}
			}
			if (!batch && !forceFollowShown) {
				forceFollowShown = true;
				if (lifeHomeResult != null && lifeHomeResult.publicLifeInfo != null && getIntent().getExtras() != null) {
					String forceFollow = getIntent().getStringExtra("forceFollow");
					// The follow dialog appears only for forceFollow "true" on an unfollowed
					// account; the org name is shown only when isShowOrgName is "1".
					if (TextUtils.equals(forceFollow, "true") && (lifeHomeResult.followed == null || !lifeHomeResult.followed)) {
						LogCatUtil.debug("PP_LifeHomeActivity", "solveForceFollowNotice: show force follow dialog");
						boolean isCertified = TextUtils.equals(lifeHomeResult.publicLifeInfo.certified, "1");
						String orgName = TextUtils.equals(lifeHomeResult.publicLifeInfo.isShowOrgName, "1") ? lifeHomeResult.publicLifeInfo.orgName : null;
						new FollowTipsDialog(this, lifeHomeResult.publicLifeInfo.logoUrl, lifeHomeResult.publicLifeInfo.publicName, orgName, isCertified,
								lifeHomeResult.forceFollowDesc, new ForceFollowClickListener(this), new ForceFollowCloseListener(this)).show();
						if (!TextUtils.isEmpty(orgName)) {
							ChannelTracker.logFollowNoticeShow(this, publicId, sourceId);
						}
						ChannelTracker.logFollowExposureForce(this, publicId, sourceId);
						ChannelTracker.logFollowTaskNoticeExposure(this, publicId, sourceId);
					} else {
						// Without a forced follow, the intent may redirect: "gotoPublicDetail"
						// opens gotoUrl as web or app scheme, and "WebView" opens url.
						Bundle bundle = getIntent().getExtras();
						String target = bundle.getString("actionType");
						if ("20000047".equals(bundle.getString("appId"))) {
							LogCatUtil.debug("PP_LifeHomeActivity", "appId = 20000047");
						}
						if ("gotoPublicDetail".equalsIgnoreCase(target)) {
							LogCatUtil.debug("PP_LifeHomeActivity", "appId is 20000047 and gotoPublicDetail");
							if (bundle != null) {
								if (TextUtils.isEmpty(lifeSession.publicId)) {
									lifeSession.publicId = bundle.getString("p");
								}
								String url = bundle.getString("gotoUrl");
								if (!TextUtils.isEmpty(url)) {
									Uri uri = Uri.parse(url);
									if (TextUtils.equals(uri.getScheme(), "http") || TextUtils.equals(uri.getScheme(), "https")) {
										openH5Page(publicId, url);
									} else if (TextUtils.equals(uri.getScheme(), "alipays")) {
										SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
										if (schemeService != null) {
											schemeService.process(uri);
										}
									}
								}
							}
						} else if ("WebView".equalsIgnoreCase(target)) {
							String h5Url = bundle.getString("url");
							LogCatUtil.debug("PP_LifeHomeActivity", "appId is 20000047 and gotoUrl=" + h5Url);
							if (!TextUtils.isEmpty(h5Url)) {
								LogCatUtil.debug("PP_LifeHomeActivity", "redirect from publidAddApp, start H5 page on LifeHome");
								openH5Page(publicId, h5Url);
							}
						}
						// Any other target with a url extra also opens it, so a "gotoPublicDetail"
						// intent carrying url can open two pages.
						if (!"WebView".equalsIgnoreCase(target) && !TextUtils.isEmpty(bundle.getString("url"))) {
							openH5Page(publicId, bundle.getString("url"));
						}
					}
				}
			}
		} else if (lifeHomeResult.resultCode != null && lifeHomeResult.resultCode.intValue() == 400) { // 停止服务
			alert(null, getString(StringIds.service_not_in_use), getString(StringIds.pub_confirm), new ServiceStopListener(this), null, null);
		} else {
			SimpleToast.makeToast(this, 0, lifeHomeResult.resultMsg, Toast.LENGTH_LONG).show();
		}
		// Ends the pull-to-refresh state for every non-null result, successful or not.
		listView.finishRefresh();
	}

	/**
	 * A null or failed result counts as not followed and shows the button again; the message then
	 * depends on whether the server sent text. homeResult must already be loaded.
	 */
	public final void showFollowResult(AddFollowResult addFollowResult) {
		boolean result = addFollowResult != null && addFollowResult.success;
		if (!result) {
			followButton.setVisibility(View.VISIBLE);
		}
		followProgress.setVisibility(View.INVISIBLE);
		homeResult.followed = result;
		updateFollowState(homeResult.followed.booleanValue());
		if (result) {
			SimpleToast.makeToast(this, 0, addFollowResult.resultMsg, Toast.LENGTH_SHORT).show();
		} else if (addFollowResult != null && !TextUtils.isEmpty(addFollowResult.resultMsg)) {
			alert(getString(StringIds.follow_failed_title), addFollowResult.resultMsg, getString(StringIds.follow_failed_confirm),
					new DismissDialogListener(this), null, null);
		} else {
			AUToast.makeToast(this, R.drawable.toast_exception, StringIds.follow_failed_toast, Toast.LENGTH_SHORT).show();
		}
	}

	public void showErrorText(String bizNo) {
		msgAdapter.recallCard(bizNo);
	}

	/**
	 * Lays out as many icons as fit in one row at a fixed height, in list order; icons not yet
	 * loaded or too wide are skipped, yet a narrower one later can still fit.
	 */
	protected void layoutIconImages(List imageList, Map drawableMap,
									APLinearLayout container, int margin, int imageHeight) {
		container.removeAllViews();
		int containerWidth = container.getWidth();
		// A container not yet measured reports width 0 and is hidden instead.
		if (containerWidth == 0) {
			LogCatUtil.error("Life_logo_container", "container.getWidth() == 0");
			container.setVisibility(View.GONE);
			return;
		}
		int occupiedWidth = 0;
		for (int i = 0; i < imageList.size(); i++) {
			Drawable image = (Drawable) drawableMap.get((String) imageList.get(i));
			if (image == null) {
				continue;
			}
			// Width is scaled to keep the aspect ratio, e.g. a 60x20 icon at 42 px high is 126 px
			// wide.
			int newWidth = (int) (image.getIntrinsicWidth()
					* (imageHeight * 1.0 / image.getIntrinsicHeight()));

			// 放得下才添加，放不下的跳过
			if (containerWidth - occupiedWidth - (newWidth + margin) > 0) {
				AURoundImageView mImageView = new AURoundImageView(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, imageHeight);
				lp.rightMargin = margin;
				int cornerRadius = DensityUtil.dip2px(this, 3);
				mImageView.setRoundSize(cornerRadius, cornerRadius);
				mImageView.setLayoutParams(lp);
				mImageView.setAdjustViewBounds(true);
				mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				mImageView.setContentDescription(null);
				mImageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
				mImageView.setImageDrawable(image);
				container.addView(mImageView);
				occupiedWidth = occupiedWidth + margin
						+ (int) (image.getIntrinsicWidth() * (imageHeight * 1.0 / image
								.getIntrinsicHeight()));
			}
		}
		container.setVisibility(View.VISIBLE);
	}

	/**
	 * When z is true and a list is given, cards that came in during the refresh go first; the
	 * summary update runs only then and only for a followed account.
	 */
	public final void showCardList(List cb, boolean z) {
		MainLinkRecorder.getInstance().startLinkRecordPhase("LIFE_LINK", "PHASE_LIFE_LIST_SHOW");
		if (cb != null && z && !pendingCards.isEmpty()) {
			LogCatUtil.debug("PP_LifeHomeActivity", "refreshMsg: 正在刷新界面的时候收的消息数=" + pendingCards.size());
			cb.addAll(0, pendingCards);
		}
		pendingCards.clear();
		if (z && cb != null && isFollowed()) {
			homePresenter.updateSummary(cb, publicId);
		}
		msgAdapter.refreshData3(cb, z, isFollowed());
		// Cleared here, so cards arriving after this point are not held back.
		refreshing = false;
		MainLinkRecorder.getInstance().endLinkRecordPhase("LIFE_LINK", "PHASE_LIFE_LIST_SHOW");
		MainLinkRecorder.getInstance().commitLinkRecord("LIFE_LINK");
	}

	public void hideLoading() {
		showBaseInfo();
	}

	public final void deleteCard(LifeBaseCard cardData) {
		LogCatUtil.debug("PP_LifeHomeActivity", "onDeleteCard: start");
		// The delete animation is driven by a main-looper handler and a callback that gets the
		// card.
		DeleteAnimationHelper animationHelper = new DeleteAnimationHelper(new Handler(Looper.getMainLooper()));
		animationHelper.startDeleteOperation(listView, msgAdapter.dataList, cardData, new CardDeleteCallback(this, cardData));
	}

	/**
	 * Sets the chat badge to the presenter's unread message count when the chat entry is visible.
	 */
	public void clearCards() {
		LogCatUtil.debug("PP_LifeHomeActivity", "refreshChatRedDot: unreadMerchantMsgCount=" + homePresenter.unreadMsgCount);
		if (hasChatButton() && chatMenuItem != null && chatMenuItem.getVisibility() == View.VISIBLE) {
			BadgeView badge = (BadgeView) chatMenuItem.findViewById(ViewIds.red_dot);
			badge.setStyleAndMsgCount(BadgeStyle.NUM, homePresenter.unreadMsgCount);
		} else {
			LogCatUtil.debug("PP_LifeHomeActivity", "refreshChatItem: do not need refresh");
		}
	}

	/**
	 * Sets the page up in order: publicId, intent values, presenter and services, header views,
	 * list adapter, receivers and plugin, then a message refresh. titleBar and listView are used
	 * here but not assigned in this class, so they must already be set.
	 */
	protected final void initPage() {
		//1.获取publicId
		if (initPublicIdFromIntent()) {
			this.finish();
			return;
		}
		MainLinkRecorder.getInstance().initLinkRecord("LIFE_LINK");
		pageStartTime = System.currentTimeMillis();

		//2.处理传入参数
		Bundle bundle = getIntent().getExtras();
		promotionBizInfo = publicId;
		sourceId = bundle.getString("sourceId");
		lifeSession.publicName = bundle.getString("publicName");
		lifeSession.publicId = publicId;
		// sourceId falls back to the "tagfrom" extra when empty.
		if (TextUtils.isEmpty(sourceId)) {
			LogCatUtil.debug("PP_LifeHomeActivity", "intent sourceId is null, try read from tagfrom");
			sourceId = bundle.getString("tagfrom");
		}
		String target = bundle.getString("actionType");
		String forceFollow = bundle.getString("forceFollow");
		LogCatUtil.debug("PP_LifeHomeActivity",
				"publicId=" + publicId + "; publicName= " + lifeSession.publicName + "; sourceId=" + sourceId + ";target=" + target + ";forceFollow=" + forceFollow);
		LogAgentUtil2.logPageOpen("UC-LIFE-160526-1", "openLifeIndex", sourceId, publicId);
		//3.初始化数据
		homePresenter = (LifeHomePresenter) presenter;
		actionHelper = new EventOperationLoader();
		actionHelper.addListener(eventListener);
		imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
		homePresenter.registerPublic(publicId);

		//4.初始化view
		inflater = LayoutInflater.from(this);
		APLinearLayout topContainer = (APLinearLayout) inflater.inflate(LayoutIds.layout_life_header, listView, false);

		coverLayout = topContainer.findViewById(ViewIds.cover_layout_container);
		coverImage = (CoverImageView) coverLayout.findViewById(ViewIds.life_cover);
		nameView = (APTextView) coverLayout.findViewById(ViewIds.life_name);
		//处理封面图的高度
		int height;
		// The cover is taller when the status bar setup supports this activity.
		if (DefaultStatusBarConfig.getInstance().isSupport(this.getClass().getName())) {
			height = getResources().getDimensionPixelOffset(DimenResources.life_cover_height_ext);
		} else {
			height = getResources().getDimensionPixelOffset(DimenResources.life_cover_height);
		}
		RelativeLayout.LayoutParams coverParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		coverImage.setLayoutParams(coverParam);
		headerContainer = (APLinearLayout) topContainer.findViewById(ViewIds.header_container);
		followSourceContainer = (RelativeLayout) topContainer.findViewById(ViewIds.life_home_follow_source_container);
		iconMenuContainer = (APLinearLayout) inflater.inflate(LayoutIds.layout_life_menu, topContainer, false);
		textMenuContainer = (APLinearLayout) findViewById(ViewIds.text_menu_layout_container);
		extendContainer = (APLinearLayout) inflater.inflate(LayoutIds.layout_life_header, topContainer, false);

		titleBar.setGenericButtonVisiable(false);
		listView.setHeaderView(topContainer);
		listView.setStretchImageView(coverImage);
		listView.setTitleBar(titleBar.getTitlebarBg());
		listView.setTitleBarChangeListener(new TitleBarChangeListenerImpl(this));
		listView.setNameView(nameView);

		//5.初始化数据列表
		this.listView.setRefreshListener(this);
		msgAdapter = new HomeMsgListAdapter(this, this.listView, this, publicId, homePresenter);
		msgAdapter.tag = sourceId;
		this.listView.setAdapter(msgAdapter);
		// The progress dialog stays up until requestHomeInfo dismisses it.
		showProgressDialog(null);
		// History loading reports back through LifeHomeResultListener.
		homePresenter.loadHistory(publicId, new LifeHomeResultListener(this));

		//6.初始化listener和receiver
		PublicHomeReceiverRegistry.registerPublicHomeReceiver(statusReceiver);
		LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("NEBULANOTIFY_LIFE_MSG_DETAIL"));
		LocalBroadcastManager.getInstance(this).registerReceiver(statusReceiver, new IntentFilter("com.alipay.mobile.framework.USERLEAVEHINT"));

		Map map = new HashMap();
		map.put("publicId", publicId);
		map.put("sourceId", sourceId);
		tradeLoggerPlugin.putParams(map);
		// Unlike other lookups, this service result is used without a null check.
		H5Service h5Service = (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(H5Service.class.getName());
		h5Service.getPluginManager().register(tradeLoggerPlugin);

		//7.刷新消息
		refreshMsgData();
	}

	/**
	 * 以最后一条广播消息为已读位置，加载更多消息
	 */
	public final void onRefresh2() {
		// Asks for more messages using the newest broadcast card, found by scanning from the end,
		// as the read marker, and the createTime of the item at index getCount() - 1 of the split
		// data as lastTime; an empty list sends 0.
		DynamicMsgRequest request = new DynamicMsgRequest();
		request.publicId = publicId;
		long lastTime = 0L;
		if (msgAdapter.getCount() > 0) {
			for (int i = msgAdapter.dataList.getSplitData().size() - 1; i >= 0; i--) {
				LifeBaseCard cardData = (LifeBaseCard) ((BaseCardModelWrapper) msgAdapter.dataList.getSplitData().get(i)).cardData;
				if (cardData != null && StringUtils.equals(cardData.msgGroup, "broadCast")) {
					lastCreateTime = cardData.createTime;
					request.broadReadedId = cardData.cardId;
					request.broadReadedTime = lastCreateTime;
					break;
				}
			}
			lastTime = ((LifeBaseCard) ((BaseCardModelWrapper) msgAdapter.dataList.getSplitData().get(msgAdapter.getCount() - 1)).cardData).createTime;
		}
		homePresenter.loadDynamicMsg(request, lastTime);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled: request 1 comes from settings, request 2 carries a
		// chosen menu as JSON.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// 更新是否接受消息推送的状态
				try {
					if (homeResult != null) {
						// The settings screen's message switch is stored, defaulting to false when
						// the extra is missing.
						homeResult.msgSwitchOn = data.getBooleanExtra("MSG_SWITCH_STATUS", false);
					}
				} catch (Exception e) {
					LogCatUtil.error("PP_LifeHomeActivity", e);
				}
				// The settings screen can ask for this page to close.
				if (data.getBooleanExtra("refresh", false)) {
					this.finish();
				}
			} else if (requestCode == 2) {
				String buttonObject = data.getStringExtra("click_menu_json");
				if (TextUtils.isEmpty(buttonObject))
					return;
				// A menu that cannot be parsed is logged and ignored; one that parses schedules a
				// scroll and runs its action.
				try {
					ButtonObject button = JSON.parseObject(buttonObject,
							ButtonObject.class);
					if (button == null) {
						return;
					}
					scheduleScroll();
					Bundle bundle = new Bundle();
					bundle.putString("click_menu", button.name);
					ActionType.handleAction(this, lifeSession, button.actionType,
							button.actionParam, actionHelper, bundle, null);
				} catch (Exception e) {
					LogCatUtil.error("PP_LifeHomeActivity",
							"convert string to object failed, menuJsonString=" + buttonObject);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Logged after the back press has been handled by the base class.
		ChannelTracker.logPublicDetailClick(publicId);
	}

	public void onCancel() {}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SpmTracker.onPageCreate(this, "a138.b1454");
	}

	@Override
	protected void onDestroy() {
		// Every cleanup step is inside one catch of Throwable, so a failure skips the steps after
		// it and is only logged.
		try {
			MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
			H5Service h5Service = (H5Service) microApplicationContext.findServiceByInterface(H5Service.class.getName());
			h5Service.getPluginManager().unregister(tradeLoggerPlugin);
			H5LifeCityPlugin.setHostActivity(null);
			super.onDestroy();
			SpmTracker.onPageDestroy(this);
			// Starts a message refresh task even though the activity is being destroyed.
			refreshMsgData();

			if (h5Pages != null) {
				releaseH5Pages();
			}
			ChatApiFacade facade = getChatApi();
			if (facade != null) {
				// Clears the visible-page marker that onResume set on the chat API.
				facade.setIsLifeHomePageVisible(null);
			}
			// 埋点：进入生活号主页停留时长
			ChannelTracker.logParamEvent(publicId, System.currentTimeMillis() - pageStartTime);
			ChannelTracker.logLiveContentShow(publicId, sourceId);
			PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(statusReceiver);
			if (actionHelper != null) {
				actionHelper.removeListener(eventListener);
			}

			if (homePresenter != null) {
				((ChatSdkService) MicroServiceUtil.getExtServiceByInterface(ChatSdkService.class)).unRegisterChatApi(
						"20000042", PpChatUtils.getCurrentUserId(), homePresenter.chatApi);
			}
			// Queues the follow-read background task as a last step.
			runBackgroundTask();
		} catch (Throwable ex) {
			LogCatUtil.error("PP_LifeHomeActivity", ex);
		}
	}

	@Override
	protected void onPause() {
		// Turns off auto sync and pauses requests before the base pause; the pause logging runs on
		// the executor.
		homePresenter.autoSync = false;
		homePresenter.executor.pauseRequest();
		super.onPause();
		getTaskExecutor().execute(new SpmPagePauseRunnable(this));
	}

	public void onRefresh() {
		// The flag makes cards that arrive before showCardList go into pendingCards.
		refreshing = true;
		// Sends the request with the current result and batch false, so the follow-source and
		// force-follow steps can run when the result comes back.
		requestHomeInfo(homeResult, false);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		homePresenter.executor.resumeRequest();
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		ChatApiFacade api = getChatApi();
		if (api != null) {
			api.setIsLifeHomePageVisible(publicId);
		}

		// A zero start time means the page came back from the background, so dwell timing
		// restarts.
		if (pageStartTime == 0L) {
			LogCatUtil.debug("PP_LifeHomeActivity", "从后台回来, 重新开始计算页面停留时长");
			pageStartTime = System.currentTimeMillis();
		}
		// Resumes requests, reloads messages and turns auto sync back on before the base class
		// resumes.
		homePresenter.executor.resumeRequest();
		homePresenter.refreshMsgs();
		homePresenter.loadNewer(publicId);
		homePresenter.autoSync = true;

		runBackgroundTask();
		super.onResume();
		SpmTracker.onPageResume(this, "a138.b1454");
	}

	public void onStartStretch() {}
}
