/*
 * Shows the detail page of a public account. onCreate reads ids and options from the launching
 * intent, then takes one of two paths. In the first, it draws a provisional page from the extras
 * and hands publicId and followType to a background query task. In the second, it runs an RPC
 * whose subscriber leads to showDetailInfoResult. A successful result is passed through
 * processDetailInfoData to the show* methods, each filling or hiding one section, and
 * solveFollowStatus then decides whether to forward to the life home or a URL. One onClick routes
 * the follow button, the description toggle, the account body and the feedback link. Background
 * work shares one lazily acquired executor, and a local receiver lives from onCreate to onDestroy.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.publicplatform.common.api.PublicPlatformService;
import com.alipay.mobile.antui.api.AUScrollViewListener;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUScrollView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.beehive.util.ListUtil;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.chatsdk.util.LifeAppUtils;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.personalbase.service.SocialSdkUtilService;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.ui.util.PublicHomeReceiverRegistry;
import com.alipay.mobile.ui.R;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.logagent.BehaviorEvent;
import com.alipay.mobile.publicsvc.ppchat.proguard.logagent.LogAgentWriter;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DrawableIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.rpc.QueryOfficialDetailRunnable;
import com.alipay.publiccore.client.model.LifeServiceBaseInfo;
import com.alipay.publiccore.client.model.OfficialAccountInfo;
import com.alipay.publiccore.client.req.OfficialAccountReq;
import com.alipay.publiccore.client.result.AddFollowResult;
import com.alipay.publiccore.client.result.OfficialAccountResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Public platform detail page.
 */
public class BaseDetailActivity extends BaseActivity implements View.OnClickListener, AUScrollViewListener,
		ActivityStatusBarSupport {
	private static final String LOGTAG = "PP_BaseDetailActivity";

	/**
	 * Starts empty and is set from the "publicId" extra, or the "p" extra when that is empty. It
	 * is then overwritten from each server record, and it keys the follow, tracking, local-removal
	 * and read-mark calls.
	 */
	String publicId = "";

	String publicName = "";

	/**
	 * Set from the "followType" extra, or from "f" with "p" (any case) mapped to "PUBLIC". It is
	 * sent with the detail request and the follow task.
	 */
	String followType = "";

	String tagId = "";

	/**
	 * Set from "direction", or from "d" with "p" mapped to "PPChat". The value "PPChat" makes
	 * solveFollowStatus finish this page after jumping to the life home.
	 */
	String direction = "";

	String publicBizType = "";

	private String sourceView;

	/**
	 * When non-empty and the account is already followed, solveFollowStatus posts a delayed jump
	 * instead of opening the life home.
	 */
	String gotoUrl = "";

	/**
	 * Only the text "true", compared ignoring case, selects the preload path in onCreate.
	 */
	private String isPreload;

	private String publicDesc;

	private String avatar;

	String sourceId = "";

	/**
	 * Initialised during construction by calling the overridable getTrackFlag. An override
	 * therefore runs before any subclass field is assigned. In this class the value is "false",
	 * which sends follow clicks through checkAgreementSinged.
	 */
	String trackFlag = getTrackFlag();

	private MultimediaImageService multimediaImageService;

	PublicPlatformService publicPlatformService;

	private ThreadPoolExecutor executor;

	/**
	 * Stays null until a result with code 200 and a non-null account arrives. Click handlers that
	 * need the account record check it first.
	 */
	OfficialAccountResult officialAccountResult;

	/**
	 * 210 dp in pixels, used as the requested height of the cover image.
	 */
	private int coverHeight;

	/**
	 * 140 dp in pixels. Scrolling past it turns the title bar from transparent to white once a
	 * cover is shown.
	 */
	private int scrollThreshold;


	/**
	 * Registered with the public-home registry in onCreate and unregistered in onDestroy. Both
	 * calls use this same instance, so it must not be replaced.
	 */
	private final BroadcastReceiver localBroadcastReceiver = new BaseDetailReceiver(this);

	APTitleBar titleBar;

	AUScrollView scrollView;

	private AURelativeLayout coverLayout;

	private AUImageView coverImage;

	private AUImageView watermarkImage;

	private ImageView logoImage;

	private TextView nameText;

	private TextView followCountText;

	TextView descText;

	private View foldUnfoldLayout;

	private TextView descSwitchText;

	private AUImageView foldUnfoldArrow;

	private APLinearLayout hotServiceLayout;

	private View accountBodyContainer;

	private View accountBody;

	private AUTextView accountBodyName;

	private AUImageView accountBodyCertified;

	FrameLayout latestMsgLayout;

	/**
	 * The label is the state. "immediately_add" means follow on click, and "immediately_view"
	 * means open the life home.
	 */
	Button addButton;

	private View followLaterView;

	/**
	 * Handles the detail query result: shows the page, jumps away or reports the error.
	 */
	final void showDetailInfoResult(OfficialAccountResult result) {
		// Result codes are handled in three groups. 200 shows the page or redirects, 405 and 406
		// show the server message as a toast, and every other code opens a dialog.
		LogCatUtil.info(LOGTAG, "showDetailInfoResult:success=" + result.success + ";resultCode=" + result.resultCode);
		if (result.resultCode == 200) {
			if (result.officialAccount == null) {
				LogCatUtil.warn(LOGTAG, "showDetailInfoResult: officialAccount is null");
				return;
			}
			// These fields are assigned before the redirect check because jumpToLifeHome reads
			// them. processDetailInfoData assigns them again on the normal path.
			this.publicId = result.officialAccount.publicId;
			this.followType = result.officialAccount.followType;
			this.publicName = result.officialAccount.name;
			this.publicBizType = result.officialAccount.publicBizType;
			// For a life-type account the page only stays open when the intent carries
			// gotoLifeDetail set to "true". Otherwise it forwards to the life home and closes,
			// without rendering anything.
			if (LifeAppUtils.bizTypeComparedToLife(result.officialAccount.publicBizType)) {
				boolean gotoLifeDetail;
				try {
					// Reading extras is wrapped in catch-all handling. Any failure counts as "not
					// requested", which leads to the redirect.
					gotoLifeDetail = TextUtils.equals(getIntent().getStringExtra("gotoLifeDetail"), "true");
				} catch (Throwable e) {
					LogCatUtil.error(LOGTAG, e);
					gotoLifeDetail = false;
				}
				if (!gotoLifeDetail) {
					jumpToLifeHome();
					finish();
					return;
				}
			}
			scrollView.setVisibility(View.VISIBLE);
			// Stored before rendering, so the fold toggle and account-body clicks can read desc
			// and orgInfoUrl.
			this.officialAccountResult = result;
			processDetailInfoData(result);
			// Following the account on the server side is announced locally so other screens can
			// add it.
			if (StringUtils.equals(result.forceFollowSuccess, "1")) {
				sendFollowBroadcast();
			}
			if (StringUtils.isNotBlank(result.toast)) {
				SimpleToast.makeToast(this, 0, result.toast, 1).show();
			}
		} else if (result.resultCode == 405 || result.resultCode == 406) {
			SimpleToast.makeToast(this, 0, result.resultMsg, 1).show();
		} else {
			String message;
			// For 400 and 420 the local follow record of the publicId known so far is dropped in
			// the background. The user is then told the service is not in use; all other codes get
			// a "system busy" message.
			if (result.resultCode == 400 || result.resultCode == 420) {
				removeLocalFollow(this.publicId);
				message = getString(StringIds.service_not_in_use);
			} else {
				message = getString(StringIds.detail_system_busy);
			}
			AUNoticeDialog dialog = new AUNoticeDialog(this, "", message, getString(StringIds.ok), null, false);
			// The only button's listener closes the dialog; its name suggests the page closes too.
			dialog.setPositiveListener(new CloseDialogListener(this));
			dialog.show();
		}
	}

	/**
	 * Fills every section from one account record in a fixed order. The follow decision comes
	 * last, so a redirect happens only after the page has been filled.
	 */
	private void processDetailInfoData(OfficialAccountResult result) {
		LogCatUtil.debug(LOGTAG, "processDetailInfoData: entry");
		if (result.officialAccount == null) {
			LogCatUtil.warn(LOGTAG, "processDetailInfoData: officialAccount is null");
			return;
		}
		this.publicId = result.officialAccount.publicId;
		this.followType = result.officialAccount.followType;
		this.publicName = result.officialAccount.name;
		this.publicBizType = result.officialAccount.publicBizType;
		showCover(result.officialAccount.frontCoverUrl, result.officialAccount.waterMarkUrl);
		showAccountInfo(result.officialAccount.name, result.officialAccount.avatar,
				result.officialAccount.followCount);
		showDescription(result.officialAccount.desc, result.officialAccount.name);
		showHotServices(result.officialAccount.hotServiceList);
		OfficialAccountInfo accountInfo = result.officialAccount;
		showAccountBody(accountInfo.isShowOrgName, accountInfo.orgName, accountInfo.certified);
		showLatestNews(result.officialAccount.latestNews, result.officialAccount.latestNewsTemplateId);
		showFeedbackLink(result.officialAccount.feedbackUrl);
		solveFollowStatus(result.officialAccount.isFollow);
	}

	private void solveFollowStatus(String isFollow) {
		// Only the exact value "1" counts as followed. Null, empty or any other value takes the
		// not-followed branch and logs a channel exposure instead.
		if (TextUtils.equals(isFollow, "1")) {
			LogCatUtil.debug(LOGTAG, "solveFollowStatus: has been followed");
			if (!TextUtils.isEmpty(gotoUrl)) {
				LogCatUtil.debug(LOGTAG, "solveFollowStatus: jump to url=" + gotoUrl);
				// The jump to gotoUrl runs 1500 ms later on the title bar's handler, so the filled
				// page is visible briefly first.
				titleBar.postDelayed(new BaseDetailUriRunnable(this), 1500L);
			} else if (TextUtils.equals(direction, "PPChat")) {
				LogCatUtil.debug(LOGTAG, "solveFollowStatus: jump to life home page, mDirection=PPChat");
				jumpToLifeHome();
				finish();
			} else {
				LogCatUtil.debug(LOGTAG, "solveFollowStatus: jump to life home page because has been followed");
				// Unlike the "PPChat" case, this page is not finished, so it stays below the life
				// home in the back stack.
				jumpToLifeHome();
			}
		} else {
			ChannelTracker.logChannelsShowBeta(this.publicId, this.sourceId, this.trackFlag);
			LogCatUtil.debug(LOGTAG, "solveFollowStatus: hasn't been followed");
		}
	}

	/**
	 * Shows the description, folded to two lines when it is too long.
	 */
	final void showDescription(String descText, String publicName) {
		// When the intent carries any non-empty matcherFollow, the server description is replaced
		// by an invitation text built from the account name.
		String matcherFollow = getIntent().getStringExtra("matcherFollow");
		if (!TextUtils.isEmpty(matcherFollow)) {
			descText = getString(StringIds.invite_to_follow, publicName);
		}
		LogCatUtil.debug(LOGTAG, "processDetailInfoData: text=" + descText);
		if (TextUtils.isEmpty(descText)) {
			((View) this.descText.getParent()).setVisibility(View.GONE);
		} else {
			float measureText = this.descText.getPaint().measureText(descText);
			// For example, a screen 1080 px wide where 16 dp is 48 px and 60 dp is 180 px gives
			// 2160 − 192 = 1968. maxWidth is then 1968 − 180 = 1788. Text measuring wider than
			// 1968 px is folded.
			int screenWidth = DeviceInfo.getInstance().getScreenWidth() * 2 - DensityUtil.dip2px(BaseDetailActivity.this, 16) * 4;
			int maxWidth = screenWidth - DensityUtil.dip2px(BaseDetailActivity.this, 60);
			if (measureText > screenWidth) {
				this.descText.setMaxLines(2);
				foldUnfoldLayout.setVisibility(View.VISIBLE);
				float measureText2 = 0.0f;
				String tmpText = null;
				// Walks backwards from the longest proper prefix and keeps the first one narrower
				// than maxWidth. If nothing wider fits, the loop ends at the empty prefix, whose
				// width is 0.
				for (int i = descText.length() - 1; i >= 0; --i) {
					tmpText = descText.substring(0, i);
					LogCatUtil.debug(LOGTAG, "processDetailInfoData: tempText=" + tmpText);
					measureText2 = this.descText.getPaint().measureText(tmpText);
					if (measureText2 < maxWidth) {
						LogCatUtil.debug(LOGTAG,
								"processDetailInfoData: " + measureText2 + "<" + maxWidth);
						break;
					}
				}
				// The tag keeps the folded prefix, so onClick can restore it when the text is
				// folded again after being expanded.
				this.descText.setTag(tmpText);
				// Set orign part first and then ellipsize
				this.descText.setText(tmpText);
				this.descText.getViewTreeObserver().addOnDrawListener(
						new DetailTextEllipsizer(BaseDetailActivity.this, maxWidth));
				ChannelTracker.trackPPChatExposure(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
			} else {
				// Short text needs no toggle, so the fold layout is hidden and the full text is
				// shown as is.
				foldUnfoldLayout.setVisibility(View.GONE);
				this.descText.setText(descText);
			}
		}
	}

	/**
	 * 入口旁白，判断显示
	 * "1"表示显示
	 * "0"表示不显示
	 *
	 * @param bodyName
	 */
	final void showAccountBody(String isShow, String bodyName, String certifiedFlag) {
		// The body row needs both the flag "1" and a non-empty name. The preload path passes "0"
		// to keep it hidden.
		boolean show = StringUtils.equals(isShow, "1");
		if (show && !TextUtils.isEmpty(bodyName)) {
			accountBodyContainer.setVisibility(View.VISIBLE);
			// The name is capped at screen width minus 140 dp, leaving room for the certified icon
			// and the row's other content.
			accountBodyName.setMaxWidth(DeviceInfo.getInstance().getScreenWidth() - DensityUtil.dip2px(this, 140));
			accountBodyName.setText(bodyName);
			accountBodyCertified.setVisibility(TextUtils.equals(certifiedFlag, "1") ? View.VISIBLE : View.GONE);
			ChannelTracker.trackPPChatExposureBeta(BaseDetailActivity.this, publicId, sourceId, trackFlag);
		} else {
			accountBodyContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * 热门服务
	 */
	private void showHotServices(List<LifeServiceBaseInfo> lifeServiceBaseInfoList) {
		// A null or empty list hides the section, which is what the preload path relies on by
		// passing null.
		if (!ListUtil.isEmpty(lifeServiceBaseInfoList)) {
			hotServiceLayout.setVisibility(View.VISIBLE);
			int screenWidth = DeviceInfo.getInstance().getScreenWidth();
			int dip2px = DensityUtil.dip2px(this, 15);
			// For example, a 1080 px screen where 15 dp is 45 px, 75 dp is 225 px and 5 dp is 15
			// px gives 1080 − 90 − 225 = 765. Subtracting 15 leaves 750 px for the items.
			int availableWidth = screenWidth - dip2px * 2;
			int paddingHorizontal = DensityUtil.dip2px(this, 75);
			availableWidth -= paddingHorizontal;
			int leftleft = DensityUtil.dip2px(this, 5);
			int viewMaxWidth = availableWidth - leftleft;
			int leftMargin = DensityUtil.dip2px(this, 8);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// One params object is shared by all items and gives each an 8 dp gap on its left.
			layoutParams.leftMargin = leftMargin;
			for (LifeServiceBaseInfo infoBean : lifeServiceBaseInfoList) {
				AUTextView textView = (AUTextView) getLayoutInflater().inflate(
						LayoutIds.public_detail_hot_service_item, hotServiceLayout, false);
				textView.setText(infoBean.serviceName);
				// measure(0, 0) passes an unspecified size with 0 for both dimensions, so the
				// width is the label's natural single-line width.
				textView.measure(0, 0);
				int measuredWidth = textView.getMeasuredWidth();
				// Each added item consumes its width plus the gap. With 750 px and three 300 px
				// items and a 24 px gap, the first leaves 426 and the second leaves 102. The third
				// does not fit.
				if (measuredWidth < viewMaxWidth) {
					hotServiceLayout.addView(textView, layoutParams);
					viewMaxWidth -= measuredWidth;
					viewMaxWidth -= leftMargin;
				} else {
					// The first item that does not fit ends the whole method. Later, shorter items
					// are not tried, so the row keeps list order.
					return;
				}
			}
		} else {
			hotServiceLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Opens the given url in a web view of the life app.
	 */
	final void jumpToWebView(String url) {
		// Every value put here can be replaced by putAll below, because intent extras with the
		// same key overwrite the earlier entries.
		Bundle bundle = new Bundle();
		bundle.putString("publicId", publicId);
		bundle.putString("publicName", publicName);
		bundle.putString("actionType", "WebView");
		bundle.putString("url", url);
		Intent intent = getIntent();
		if (intent != null) {
			bundle.putAll(intent.getExtras());
		}
		try {
			// A failed app launch is only logged; the page stays as it is.
			this.mApp.getMicroApplicationContext().startApp("20000002", "20000042", bundle);
		} catch (AppLoadException e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	}

	/**
	 * 展示意见反馈链接
	 */
	final void showFeedbackLink(String feedbackUrl) {
		// The link is visible only for a non-empty URL. Its click reads feedbackUrl from
		// officialAccountResult, not from this parameter.
		followLaterView.setVisibility(TextUtils.isEmpty(feedbackUrl) ? View.GONE : View.VISIBLE);
		followLaterView.setOnClickListener(this);
	}

	/**
	 * 展示封面
	 */
	final void showCover(String backgroundUrl, String watermarkUrl) {
		// With a cover image the content sits under a transparent title bar with a white back
		// button. Scroll tracking then switches both when the cover scrolls away.
		if (!TextUtils.isEmpty(backgroundUrl)) {
			coverLayout.setVisibility(View.VISIBLE);
			// The cover is requested at full screen width and coverHeight, with a flat grey
			// placeholder while loading.
			multimediaImageService.loadImage(backgroundUrl, coverImage,
					new ColorDrawable(0xFFE5E5E9), DeviceInfo.getInstance()
							.getScreenWidth(), coverHeight, "public_platform");
			multimediaImageService.loadImage(watermarkUrl, watermarkImage, null, "public_platform");
			// 置白
			titleBar.getTitlebarBg().setBackgroundColor(android.graphics.Color.TRANSPARENT);
			titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_white_selector);
			scrollView.setScrollViewListener(this);
		} else {
			// Without a cover the scroll view is placed below the title bar, and no scroll
			// listener is set. The title bar therefore keeps its own default look.
			coverLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
			layoutParams.addRule(RelativeLayout.BELOW, titleBar.getId());
			scrollView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 展示头像和标题
	 */
	final void showAccountInfo(String publicName, String logo, String followCount) {
		Drawable dfDrawable = ContextCompat.getDrawable(BaseDetailActivity.this, DrawableIds.public_platform_default_icon);
		int logoSize = getResources().getDimensionPixelSize(DimenResources.pplist_default_icon_image_height);
		// The logo is loaded at the default icon height in both dimensions, with the default icon
		// as placeholder.
		multimediaImageService.loadImage(logo, this.logoImage, dfDrawable, logoSize, logoSize, "public_platform");

		this.nameText.setText(publicName);
		this.followCountText.setText(followCount);
		// The follow count is hidden when null or empty, as on the preload path.
		this.followCountText.setVisibility(TextUtils.isEmpty(followCount) ? View.GONE : View.VISIBLE);
	}

	final void sendFollowBroadcast() {
		// Sent through LocalBroadcastManager, so only receivers in this process see the action
		// with the publicId as objectId.
		Intent intent = new Intent("com.alipay.mobile.android.main.publichome.add");
		intent.putExtra("objectId", publicId);
		LocalBroadcastManager.getInstance(BaseDetailActivity.this).sendBroadcast(intent);
	}

	final void showLatestNews(String latestMsgStr, String msgTplBiz) {
		// Empty input, unparsable JSON and a null parse result all return early. In each case the
		// latest-news layout keeps no click listener from this call.
		if (TextUtils.isEmpty(latestMsgStr)) {
			LogCatUtil.debug(LOGTAG, "showLastNews: latestNews is empty");
			return;
		}
		JSONObject latestMsg = null;
		try {
			latestMsg = JSON.parseObject(latestMsgStr);
		} catch (Throwable ex) {
			LogCatUtil.error(LOGTAG, "showLastNews: invalid data, latestNews="
					+ latestMsgStr, ex);
		}
		if (latestMsg == null) {
			LogCatUtil.debug(LOGTAG, "showLastNews: jsonObject is null");
			return;
		}

		final String schemeUrl = latestMsg.getString("action");
		// getLongValue gives 0 when msgTime is missing. In that case no formatted time is added to
		// the data.
		long msgTime = latestMsg.getLongValue("msgTime");
		SocialSdkUtilService socialSdkUtilService = 
				MicroServiceUtil.getExtServiceByInterface(SocialSdkUtilService.class);
		if (msgTime != 0) {
			// The formatted time is stored back into the JSON object, which is later handed to the
			// template callback.
			latestMsg.put("msgTimeFormatted", socialSdkUtilService.convertTimeString(this, 1,
					DateFormat.is24HourFormat(this), msgTime,
					LocaleHelper.getInstance().getCurrentLanguage()));
		}
		// 解析BIRD报文
		final DynamicTemplateService dynamicTemplateService = (DynamicTemplateService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(DynamicTemplateService.class.getName());

		// The template parameters are keyed by the template id. The async callback receives the
		// same id, the service and the message data to render into the layout.
		String bizBirdInfo = dynamicTemplateService.birdParams(msgTplBiz, this);
		Map<String, String> mapWithoutTime = new HashMap<>();
		mapWithoutTime.put(msgTplBiz, bizBirdInfo);

		dynamicTemplateService.handleBirdResponseAsync(mapWithoutTime, this,
				new TemplateResponseCallback(BaseDetailActivity.this, msgTplBiz, dynamicTemplateService,
						latestMsg));
		// The click target is bound right away, before the template callback has rendered
		// anything.
		latestMsgLayout.setOnClickListener(new BaseDetailSchemeClickListener(this, schemeUrl));
	}

	final void jumpToLifeHome() {
		// Forwards to the life home with this account's ids, "TARGET_LIST" as the action and
		// matcherFollow "true". The launching extras are merged last and win on equal keys.
		Bundle bundle = new Bundle();
		bundle.putString("publicId", publicId);
		bundle.putString("publicName", publicName);
		bundle.putString("followType", followType);
		bundle.putString("actionType", "TARGET_LIST");
		bundle.putString("publicBizType", publicBizType);
		bundle.putString("matcherFollow", "true");
		bundle.putString("sourceId", sourceId);
		// direction is added only when it is not blank, so an empty value does not reach the
		// target.
		if (StringUtils.isNotBlank(direction)) {
			bundle.putString("direction", direction);
		}
		Intent intent = getIntent();
		if (intent != null) {
			bundle.putAll(intent.getExtras());
		}
		try {
			this.mApp.getMicroApplicationContext().startApp("20000002", "20000042",
					bundle);
		} catch (AppLoadException e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
	}

	/**
	 * 删除本地关系
	 *
	 * @param publicId
	 */
	void removeLocalFollow(String publicId) {
		// Without an executor the removal is skipped and only a warning is logged.
		ThreadPoolExecutor threadPools = getBackgroundExecutor();
		if (threadPools == null) {
			LogCatUtil.warn(LOGTAG, "backgroundRemoveLocalFollow: ThreadPoolExecutor is null");
			return;
		}
		threadPools.execute(new BaseDetailRemoveFollowTask(BaseDetailActivity.this, publicId));
	}

	/**
	 * 后台线程池
	 */
	private ThreadPoolExecutor getBackgroundExecutor() {
		// The executor is fetched once and cached. If the schedule service is missing it stays
		// null, and each caller checks for null and skips its work.
		if (this.executor == null) {
			TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
					.getInstance().getMicroApplicationContext()
					.findServiceByInterface(TaskScheduleService.class.getName());
			if (taskScheduleService != null) {
				executor = taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
			}
		}
		return executor;
	}

	public String getTrackFlag() {
		return "false";
	}

	/**
	 * 关注公共号后的回调
	 */
	public final void onAddFollowResult(AddFollowResult addFollowResult) {
		// The follow result is handed to the UI thread, since the runnable works on views.
		runOnUiThread(new BaseDetailFollowResultRunnable(BaseDetailActivity.this, addFollowResult));
	}

	protected final Map collectExtArgs() {
		// Every non-null extra is copied as its toString() text, and null values are left out. If
		// reading the bundle throws, the entries copied so far are still returned.
		Map outMap = new HashMap();
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				try {
					Set<String> keySet = bundle.keySet();
					for (String key : keySet) {
						Object obj = bundle.get(key);
						if (obj != null) {
							outMap.put(key, obj.toString());
						}
					}
				} catch (Throwable e) {
					LogCatUtil.error(LOGTAG, e);
				}
			}
		}
		return outMap;
	}

	/**
	 * 状态栏配置，透明状态栏 {@link com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport#getStatusBarColor()}
	 */
	@Override
	public int getStatusBarColor() {
		return android.graphics.Color.TRANSPARENT;
	}

	@Override
	public int getSupportType() {
		return 2;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Tracked after super.onBackPressed(), so the event is logged even though the page is
		// already finishing.
		ChannelTracker.trackSourceClick(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
	}

	/**
	 * Shows the life agreement dialog when it still has to be signed.
	 *
	 * @return true when following may go on without the dialog
	 */
	private boolean checkAgreementSinged() {
		// Returns true only when no dialog is needed. A missing config service also returns false,
		// which blocks the follow from onClick.
		ConfigService configService = (ConfigService) AlipayApplication.getInstance()
				.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		if (configService == null) {
			LogCatUtil.warn(LOGTAG, "checkAgreementSinged: configService is null.");
			return false;
		}
		String agreementConfig = configService.getConfig("LIFE_FOLLOW_AGREEMENT");
		boolean spShowAgreement = getSharedPreferences("publicplatform_sp" + PubSvcUtil.getCurrentUserId(), Context.MODE_PRIVATE)
				.getBoolean("LIFE_FOLLOW_AGREEMENT", true);
		LogCatUtil.debug(LOGTAG, "checkAgreementSinged , agreementConfig = " + agreementConfig
				+ " SharedPreferences spShowAgreement = " + spShowAgreement
				+ " publicBizType = " + publicBizType);
		// The dialog shows only when the remote switch is not "no", the per-user preference still
		// defaults to showing it, and the account is life-type.
		if (!TextUtils.equals(agreementConfig, "no") && spShowAgreement
				&& LifeAppUtils.bizTypeComparedToLife(publicBizType)) {
			String agreementText = getString(StringIds.sign_life_agreement);
			int linkStart = agreementText.indexOf("\u300a");
			// The link covers the first opening mark through the first closing mark. The +1 makes
			// the end inclusive for the exclusive span.
			int linkEnd = agreementText.indexOf("\u300b") + 1;
			SpannableString agreementSpan = new SpannableString(agreementText);
			agreementSpan.setSpan(new BaseDetailLinkSpan(this), linkStart, linkEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			String agreeText = getString(StringIds.agree_and_continue);
			String cancelText = getString(StringIds.cancel);
			AUNoticeDialog dialog = new AUNoticeDialog(this, "", agreementSpan, agreeText, cancelText, false);
			dialog.setPositiveListener(new BaseDetailFollowAgreementListener(this));
			dialog.setNegativeListener(new BaseDetailNegativeListener(this));
			dialog.show();
			if (dialog.getMsg() != null) {
				dialog.getMsg().setHighlightColor(getResources().getColor(android.R.color.transparent));
				// The message view exists only once show() has run, so the link handling is set here.
				dialog.getMsg().setMovementMethod(LinkMovementMethod.getInstance());
			}
			ChannelTracker.trackAgreementExposure(this, this.publicId, "simple");
			// Returns false after showing the dialog, so onClick does not start the follow itself.
			return false;
		}
		LogCatUtil.debug(LOGTAG, "do not show agreement dialog");
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == addButton) {
			// Comparing the label against the localized strings decides the action. A label
			// matching neither string does nothing.
			if (TextUtils.equals(this.addButton.getText(), getString(StringIds.immediately_add))) {
				// With trackFlag "true" the follow starts at once; with "false" it waits on the
				// agreement check. Any other value skips following but still takes the logging
				// branch below.
				if (TextUtils.equals(trackFlag, "true") ||
						(TextUtils.equals(trackFlag, "false") && checkAgreementSinged())) {

					String currentPublicId = this.publicId;
					String currentFollowType = this.followType;
					ThreadPoolExecutor threadPools = getBackgroundExecutor();
					if (threadPools == null) {
						LogCatUtil.warn(LOGTAG, "addFollow: ThreadPoolExecutor is null");
					} else {
						// The progress dialog is shown only when the task can actually be queued.
						showProgressDialog(null);
						threadPools.execute(new BaseDetailFollowTask(BaseDetailActivity.this, currentPublicId, currentFollowType));
					}
					// The source click is tracked whenever the follow path is entered, even if no
					// executor was available.
					ChannelTracker.trackSourceClickIndex(this.publicId, this.sourceId, this.trackFlag);
				}

				if (TextUtils.equals(trackFlag, "true")) {
					BehaviorEvent event = new BehaviorEvent("UC-SERVICE-28", "clicked", "public",
							"publicDetailsView", "publicDetailsView", "addThis", "");
					event.publicId = this.publicId;
					event.sourceView = this.sourceView;
					LogAgentWriter.writeLog(event);
				}

			} else if (TextUtils.equals(this.addButton.getText(), getString(StringIds.immediately_view))) {
				jumpToLifeHome();

				if (TextUtils.equals(trackFlag, "true")) {
					BehaviorEvent event = new BehaviorEvent("YWUC-GZPT-C13", "clicked", "public",
							"publicContactView", "publicDetailsView", "seeThis", "");
					event.publicId = this.publicId;
					LogAgentWriter.writeLog(event);
				}
			}
		} else if (v == accountBody) {
			if (officialAccountResult == null || officialAccountResult.officialAccount == null) {
				LogCatUtil.debug(LOGTAG, "onClick: click on account body, detailInfo or officialAccount is null");
				return;
			}
			LogCatUtil.debug(LOGTAG,
					"onClick: click on account body, url=" + officialAccountResult.officialAccount.orgInfoUrl);
			JumpUtil.processSchema(officialAccountResult.officialAccount.orgInfoUrl);
			ChannelTracker.trackPPChatTapAlt(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
		} else if (v == foldUnfoldLayout) {
			if (officialAccountResult == null || officialAccountResult.officialAccount == null) {
				LogCatUtil.info(LOGTAG, "invalid params: OfficialAccountResult or OfficialAccountInfo is null");
				return;
			}
			// A max of 2 lines marks the folded state set by showDescription. Expanding allows up
			// to 100 lines of the full server description, with extra bottom padding.
			if (descText.getMaxLines() == 2) {
				descText.setMaxLines(100);
				descText.setPadding(0, 0, 0, DensityUtil.dip2px(this, 15));
				descText.setText(officialAccountResult.officialAccount.desc);
				descSwitchText.setText(StringIds.life_detail_desc_unfold);
				foldUnfoldArrow.setImageResource(DrawableIds.icon_blue_up_arrow);
				ChannelTracker.trackPPChatExposureAlt(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
				ChannelTracker.trackPPChatTapBeta(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
			} else {
				descText.setMaxLines(2);
				descText.setPadding(0, 0, 0, 0);
				// Restores the prefix stored in the tag, so folding depends on showDescription
				// having run the long-text branch.
				descText.setText((String) descText.getTag());
				descSwitchText.setText(StringIds.life_detail_desc_fold);
				foldUnfoldArrow.setImageResource(DrawableIds.blue_unfold);
				ChannelTracker.trackPPChatExposure(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
				ChannelTracker.trackPPChatTapIndex(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
			}
		} else if (v == followLaterView) {
			// Opens the feedback URL from the stored record.
			JumpUtil.processSchema(officialAccountResult.officialAccount.feedbackUrl);
		}
	}


	/**
	 * Binds the views, reads the extras, then shows preload data or requests the detail.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutIds.public_detail_activity);

		// init view
		titleBar = ((APTitleBar) this.findViewById(ViewIds.title_bar));
		scrollView = ((AUScrollView) this.findViewById(ViewIds.sv_life_detail));
		coverLayout = ((AURelativeLayout) this.findViewById(ViewIds.rl_cover));
		coverImage = ((AUImageView) this.findViewById(ViewIds.iv_cover_image));
		watermarkImage = ((AUImageView) this.findViewById(ViewIds.iv_watermark));
		logoImage = ((ImageView) this.findViewById(ViewIds.iv_logo));
		nameText = ((TextView) this.findViewById(ViewIds.detail_name));
		followCountText = ((TextView) this.findViewById(ViewIds.follow_count));
		descText = ((TextView) this.findViewById(ViewIds.detail_desc));
		foldUnfoldLayout = this.findViewById(ViewIds.fold_unfold_layout);
		descSwitchText = ((TextView) this.findViewById(ViewIds.desc_fold_unfold_switch));
		foldUnfoldArrow = ((AUImageView) this.findViewById(ViewIds.fold_unfold_arrow));
		hotServiceLayout = ((APLinearLayout) this.findViewById(ViewIds.ll_hot_service));
		accountBodyContainer = findViewById(ViewIds.rl_account_body_container);
		accountBody = findViewById(ViewIds.rl_account_body);
		accountBodyName = ((AUTextView) findViewById(ViewIds.tv_account_body_name));
		accountBodyCertified = ((AUImageView) findViewById(ViewIds.iv_account_body_certified));
		latestMsgLayout = ((FrameLayout) this.findViewById(ViewIds.fl_latest_msg));
		addButton = ((Button) this.findViewById(ViewIds.add_button));
		followLaterView = findViewById(ViewIds.tv_follow_later);

		// set event handler
		accountBody.setOnClickListener(this);
		foldUnfoldLayout.setOnClickListener(this);
		addButton.setOnClickListener(this);
		followLaterView.setOnClickListener(this);
		PublicHomeReceiverRegistry.registerPublicHomeReceiver(localBroadcastReceiver);

		// extract extras
		Intent intent = getIntent();
		// Without extras all ids keep their initial values. The detail request below is then sent
		// with an empty publicId.
		if (intent == null || intent.getExtras() == null) {
			LogCatUtil.warn(LOGTAG, "extractExtras: extras is null");
		} else {
			Bundle extras = intent.getExtras();
			this.publicId = extras.getString("publicId");
			if (TextUtils.isEmpty(this.publicId)) {
				this.publicId = extras.getString("p");
			}
			this.isPreload = extras.getString("isPreload");
			this.publicName = extras.getString("publicName");
			this.publicDesc = extras.getString("publicDesc");
			// The avatar is read from the key "avater".
			this.avatar = extras.getString("avater");
			this.followType = extras.getString("followType");
			if (TextUtils.isEmpty(this.followType)) {
				this.followType = extras.getString("f");
				if ("p".equalsIgnoreCase(this.followType)) {
					this.followType = "PUBLIC";
				}
			}
			this.sourceId = extras.getString("sourceId");
			this.tagId = extras.getString("tagid");
			this.sourceView = extras.getString("sourceView");
			// sourceView falls back to sourceId only when it is absent (null), not when it is
			// empty.
			if (!TextUtils.isEmpty(this.sourceId) && this.sourceView == null) {
				this.sourceView = this.sourceId;
			}
			this.gotoUrl = extras.getString("gotoUrl");
			this.direction = extras.getString("direction");
			if (TextUtils.isEmpty(this.direction)) {
				direction = extras.getString("d");
				if (direction != null && direction.equalsIgnoreCase("p")) {
					direction = "PPChat";
				}
			}
			this.publicBizType = extras.getString("publicBizType");

			// da tong track
			if (TextUtils.equals(trackFlag, "true")) {
				ThreadPoolExecutor threadPools = getBackgroundExecutor();
				if (threadPools == null) {
					LogCatUtil.warn(LOGTAG, "printComeInLog: ThreadPoolExecutor is null");
				} else {
					threadPools.execute(new BaseDetailOpenPageLogTask(BaseDetailActivity.this));
				}
			}
		}

		// initData
		this.coverHeight = DensityUtil.dip2px(this, 210);
		this.scrollThreshold = DensityUtil.dip2px(this, 140);
		this.multimediaImageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(MultimediaImageService.class.getName());
		this.publicPlatformService = (PublicPlatformService) AlipayApplication
				.getInstance().getMicroApplicationContext()
				.findServiceByInterface(PublicPlatformService.class.getName());
		// The preload path draws name, avatar and description from the extras. It passes null or
		// "0" to every other section so they are hidden until the query task returns.
		if (StringUtils.equalsIgnoreCase("true", this.isPreload)) {
			LoggerFactory.getTraceLogger().debug(LOGTAG, "initData: show public detail by preload data");
			String presetPublicName = this.publicName;
			String presetAvatar = this.avatar;
			String presetPublicDesc = this.publicDesc;
			scrollView.setVisibility(View.VISIBLE);
			showCover(null, null);
			showAccountInfo(presetPublicName, presetAvatar, null);
			showDescription(presetPublicDesc, presetPublicName);
			showHotServices(null);
			showAccountBody("0", null, null);
			showLatestNews(null, null);
			showFeedbackLink(null);

			String currentPublicId = this.publicId;
			String currentFollowType = this.followType;
			ThreadPoolExecutor threadPools = getBackgroundExecutor();
			if (threadPools == null) {
				LogCatUtil.warn(LOGTAG, "printComeInLog: ThreadPoolExecutor is null");
			} else {
				threadPools.execute(
						new BaseDetailQueryOfficialTask(BaseDetailActivity.this, currentPublicId, currentFollowType));
			}
		} else {
			LoggerFactory.getTraceLogger().debug(LOGTAG, "initData: need request data.");
			String currentPublicId = this.publicId;
			String currentFollowType = this.followType;
			// The request carries all launching extras as strings, so the server sees the same
			// parameters the page was opened with.
			OfficialAccountReq officialAccountReq = new OfficialAccountReq();
			officialAccountReq.publicId = currentPublicId;
			officialAccountReq.followType = currentFollowType;
			officialAccountReq.extArgs = collectExtArgs();
			RpcRunConfig rpcRunConfig = new RpcRunConfig();
			rpcRunConfig.contentMode = "content_not_exist";
			RpcRunner.run(rpcRunConfig, new QueryOfficialDetailRunnable(),
					new BaseDetailRpcSubscriber(this, BaseDetailActivity.this), officialAccountReq);
		}

		// The read mark targets the id publicId + "_rec". A null publicId would give "null_rec".
		String recommendMsgId = this.publicId + "_rec";
		LogCatUtil.debug(LOGTAG, "backgroundSetRecommendMsgRead: entry");
		ThreadPoolExecutor threadPools = getBackgroundExecutor();
		if (threadPools == null) {
			LogCatUtil.warn(LOGTAG, "backgroundSetRecommendMsgRead: ThreadPoolExecutor is null");
		} else {
			threadPools.execute(new BaseDetailMarkReadTask(BaseDetailActivity.this, recommendMsgId));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the registration in onCreate, so the same receiver instance is released.
		PublicHomeReceiverRegistry.unregisterPublicHomeReceiver(localBroadcastReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the page logs another exposure.
		ChannelTracker.trackSourceExposure(BaseDetailActivity.this, this.publicId, this.sourceId, this.trackFlag);
	}

	@Override
	public void onScrollChanged(ScrollView scrollView, int i, final int scrollY, int i2, int i3) {
		// Only registered when a cover is shown. For example, where 140 dp is 420 px, scrollY 421
		// gives a white bar with the dark back button, and 420 or less gives the transparent bar.
		if (scrollY > scrollThreshold) {
			titleBar.getTitlebarBg().setBackgroundColor(android.graphics.Color.WHITE);
			titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_selector);
		} else {
			titleBar.getTitlebarBg().setBackgroundColor(android.graphics.Color.TRANSPARENT);
			titleBar.getImageBackButton().setImageResource(R.drawable.title_bar_back_btn_white_selector);
		}
	}
}
