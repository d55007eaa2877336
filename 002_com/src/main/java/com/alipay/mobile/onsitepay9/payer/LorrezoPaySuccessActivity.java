/*
 * Shows the payment result page and the content around it. onCreate reads a PaySuccessPageInfo
 * from the intent extras and finishes at once if the extras, the info or its amount text are
 * missing. Otherwise it fills in the amounts, channel lists, rate area, feedback entry and
 * online-sales card, and it starts the ad-space requests. The render methods that take SpaceInfo
 * or RPC results are package-visible and run on helper objects built with this activity, so those
 * helpers share the view fields and flags declared here. onResume registers the merchant-sync
 * receiver and schedules two delayed messages. onPause drops any that are still pending and
 * records which ones already ran, so onResume posts only the rest.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.common.view.O2OCommentSmileGradeView;
import com.alipay.android.phone.o2o.common.view.O2OCommentStarGradeView;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OAdvertMaskService;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.monitor.track.TrackIntegrator.PageInfo;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.BarcodePayerApp;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ChannelAdapter;
import com.alipay.mobile.onsitepay.utils.ExtChannelBlock;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessReporter;
import com.alipay.mobile.onsitepay9.payer.fragments.TitleDividerView;
import com.alipay.mobile.onsitepay9.payer.widgets.AdData;
import com.alipay.mobile.onsitepay9.payer.widgets.MultiFunctionAdView;
import com.alipay.mobile.onsitepay9.payer.widgets.PaySuccTitleBar;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepaystatic.SyncDataStorage;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 付款成功界面
 */
public class LorrezoPaySuccessActivity extends BaseActivity implements OnClickListener {
	/**
	 * 用于Log输出的tag
	 */
	public static String TAG = "LorrezoPaySuccessActivity";

	/**
	 * 接收参数类型
	 */
	public PaySuccessPageInfo pageInfo;

	/**
	 * 用于计算阶段耗时的起始时间
	 */
	private long pageStartTime;

	/**
	 * 页面所在的PageId参数，用于SpaceInfo请求
	 */
	String pageId = "";

	/**
	 * 页面的miniPageId，用于SpaceInfo请求
	 */
	String miniPageId = "";

	/**
	 * 页面的渲染延迟时间
	 */
	private static final String CONFIG_KEY_OVERLAY_RENDER_DALAY = "ONSITEPAY_PAYSUCC_QUERY_RENDER_DALAY_TIME";
	/**
	 * Equity delay keys: onResume uses the query key when tradeSource equals loopQueryKey, and the
	 * cashier key otherwise.
	 */
	private static final String CONFIG_KEY_QUERY_EQUITY_DALAY_TIME = "ONSITEPAY_PAYSUCC_QUERY_EQUITY_DALAY_TIME";
	private static final String CONFIG_KEY_CASHIER_EQUITY_DALAY_TIME = "ONSITEPAY_CASHIERSUCC_QUERY_EQUITY_DALAY_TIME";

	// 延迟渲染的消息
	static int MSG_OVERLAY_RENDER = 257;
	/**
	 * onPause uses these codes with hasMessages to learn whether each delayed render has already
	 * been delivered.
	 */
	static int MSG_EQUITY_RENDER = 771;

	// 延迟渲染的消息处理
	Handler handler;
	// 是否已经发送延迟渲染的事务
	private boolean delayedRenderScheduled = false;
	// 暂停前已经执行过的延迟渲染，恢复时不再发送
	private boolean skipOverlayRender = false;
	/**
	 * Set only in onPause. onResume reads them so that it does not post a render that already
	 * fired.
	 */
	private boolean skipEquityRender = false;
	// 页面是否已经被销毁的标志位
	boolean destroyed = false;

	int sequence = 0;

	/**
	 * 内容布局
	 */
	LinearLayout contentLayout;

	/**
	 * 页面的返回URL.
	 */
	String returnUrl;

	/**
	 * 接收商户信息同步广播
	 */
	private BroadcastReceiver syncDataReceiver;
	/**
	 * 接收评价结果广播
	 */
	BroadcastReceiver evaluateResultReceiver;
	/**
	 * 是否使用笑脸评分表达
	 */
	boolean useSmileRatingBar;
	/**
	 * 评论营销话术
	 */
	String commentMarketingText;
	/**
	 * 是否意见反馈开关
	 */
	private boolean feedbackEnabled;


	/**
	 * 多功能模块
	 */
	MultiFunctionAdView multiFunctionAdView;
	/**
	 * 单功能模块
	 */
	TextView singleFunctionAdTitle;
	/**
	 * singleFunctionAdTitle, this button and the content text below are filled by
	 * showSingleFunctionAd. The star branch hides all three.
	 */
	TextView singleFunctionAdButton;
	TextView singleFunctionAdContent;

	/**
	 * 评价模块以及营销提示语
	 */
	O2OCommentStarGradeView starGradeView;
	/**
	 * showSingleFunctionAd makes one of these two grade views visible, depending on a config
	 * switch. renderCommentMarketing shows the marketing text only when one of them is already
	 * visible.
	 */
	O2OCommentSmileGradeView smileGradeView;
	TextView commentMarketingView;

	/**
	 * 角标样式
	 */
	String badgeStyle;

	/**
	 * 标题栏广告按钮文案
	 */
	String adButtonText;

	/**
	 * 全屏广告模块容器
	 */
	RelativeLayout fullScreenAdContainer;

	/**
	 * 截单渠道单布局
	 */
	public RelativeLayout cutOffContainer;

	/**
	 * 渠道信息容器
	 */
	RelativeLayout channelInfoContainer;
	/**
	 * 扩展渠道容器
	 */
	LinearLayout extChannelContainer;
	/**
	 * 单功能广告容器
	 */
	RelativeLayout singleFunctionAdContainer;

	/**
	 * 功能广告容器
	 */
	RelativeLayout functionAdContainer;

	/**
	 * 底部广告容器
	 */
	LinearLayout bottomAdContainer;
	/**
	 * 消费者权益容器
	 */
	LinearLayout consumerEquityContainer;
	/**
	 * 消费者权益标题
	 */
	TitleDividerView consumerEquityTitle;
	/**
	 * 内部布局
	 */
	RelativeLayout scrollInnerLayout;
	/**
	 * 推荐广告容器
	 */
	RelativeLayout pubAdContainer;
	/**
	 * 滑动容器
	 */
	ScrollView shareScrollView;
	/**
	 * 截单部分的layout
	 */
	public LinearLayout cutOffLayout;
	/**
	 * 渠道信息的layout
	 */
    LinearLayout channelInfoLayout;

	/**
	 * 支付成功实际支付金额
	 */
	TextView realAmountText;
	/**
	 * 支付成功原始支付金额
	 */
	TextView originalAmountText;
	/**
	 * 反馈按钮
	 */
	TextView feedbackButton;
	/**
	 * 标题栏
	 */
	APTitleBar titleBar;
	/**
	 * Carries the title, the right "complete" button whose clicks reach onClick, the left entry
	 * set by renderTopLeftEntry, and the ad button set by renderTopLeftText.
	 */
	PaySuccTitleBar paySuccTitleBar;
	/**
	 * 支付结果图标
	 */
	ImageView payResultIcon;
	/**
	 * 商户名称
	 */
	TextView shopNameText;
	/**
	 * 商户榜单排名
	 */
	TextView shopRankingText;

	APAdvertisementView bottomAdView;
	APAdvertisementView pubAdView;

	/**
	 * Sent as a parameter of the exit click log in onClick. It stays empty unless something
	 * assigns it.
	 */
	protected String trackingParam = "";


	/**
	 * Returns the server config value, or defaultVal when that value is null or empty. A caller
	 * that passes a null default, as the feedback-text lookup does, must check the result for null
	 * itself.
	 */
	private static String getConfigOrDefault(String key, String defaultVal) {
		String value = ConfigUtilBiz.getConfigFromConfigServer(key);
		LoggerFactory.getTraceLogger().debug(TAG, "read " + key + ", get " + value);

		if (!TextUtils.isEmpty(value)) {
		    return value;
		}
		return defaultVal;
	}

	/**
	 * A null object is ignored. runOnUiThread runs the work at once when it is already on the UI
	 * thread, as it is from onCreate, and posts it to the UI thread otherwise.
	 */
	void renderMerchantInfo(JSONObject s) {
		if (s == null) {
			return;
		}

		LoggerFactory.getTraceLogger().debug(TAG, "get merchant info sync: " + s);
		runOnUiThread(new MerchantInfoRunnable(LorrezoPaySuccessActivity.this, s));
	}

	/**
	 * Runs OverlayRenderTask through RpcRunner and hands its result to OverlayRenderSubscriber.
	 * Both objects are built with this activity so they can use its fields.
	 */
	void onDelayRenderOverlayH5() {
		LoggerFactory.getTraceLogger().debug(TAG, "enter onDelayRenderOverlayH5()");
		RpcRunConfig config = new RpcRunConfig();
		config.loadingMode = LoadingMode.UNAWARE;
		RpcRunner.run(config, new OverlayRenderTask(this), new OverlayRenderSubscriber(this));
	}

	/**
	 * renderData.data is parsed as a JSON object, and pickUpUrl and cacheId are read from it. The
	 * start is logged before the URL check, so it is logged even when nothing is shown. An empty
	 * pickUpUrl is only written to the trace log.
	 */
	void renderH5View(ViewGroup container, H5Plugin plugin, RenderData renderData, boolean overlay) {
		JSONObject dataJson = JSON.parseObject(renderData.data);
		String pickUpUrl = dataJson.getString("pickUpUrl");
		String cacheId = dataJson.getString("cacheId");
		BehaviorLogUtils.logClick("UC-DMF-20160517-1", "OSPSuccWebADStart", pageInfo.tradeNum, pickUpUrl, "-");
		if (TextUtils.isEmpty(pickUpUrl)) {
			LoggerFactory.getTraceLogger().debug(TAG, "renderH5View: url==null");
		} else {
			runOnUiThread(new H5PageLauncher(this, overlay, dataJson, cacheId, pickUpUrl, renderData, plugin, container));
		}
	}

	/**
	 * 渲染功能广告位，只展示第一个评分项，不展示AA项
	 */
	void renderFunctionAds(SpaceInfo spaceInfo) {
		// Nothing happens without a space object list, so no receiver is registered in that case.
		if (spaceInfo == null || spaceInfo.spaceObjectList == null) {
			return;
		}

		// The evaluation receiver is created once and registered on the application-context
		// LocalBroadcastManager. onDestroy unregisters it.
		if (evaluateResultReceiver == null) {
			evaluateResultReceiver = new PaySuccessResultReceiver(this);
		}
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext())
				.registerReceiver(evaluateResultReceiver, new IntentFilter("KAY_EVALUATE_RESULT"));

		// Keeps the first "star" item and drops any later ones. It drops every "aa" item and keeps
		// all other types. Example: star, aa, star, share; rateCount becomes 1 and the first star
		// is kept, aa is dropped, rateCount becomes 2 and the second star is skipped, share is
		// kept. The result is star and share.
		AdData[] allIcons = OspHelper.toChannelItems(spaceInfo.spaceObjectList);
		List<AdData> shownIcons = new ArrayList<AdData>();
		int rateCount = 0;
		for (AdData iconInfo : allIcons) {
			if ("star".equalsIgnoreCase(iconInfo.getType())) {
				rateCount++;
			}
			if (!"aa".equalsIgnoreCase(iconInfo.getType())) {
				if (rateCount > 1 && "star".equalsIgnoreCase(iconInfo.getType())) {
					LoggerFactory.getTraceLogger().debug(TAG, "skip TYPE_RATE, iconInfo=" + iconInfo);
				} else {
					shownIcons.add(iconInfo);
				}
			}
		}

		AdData[] icons = shownIcons.toArray(new AdData[shownIcons.size()]);
		// Zero items render nothing. One item goes to the single-ad layout. Two or more go to the
		// multi-function view.
		if (icons.length <= 0) {
			LoggerFactory.getTraceLogger().debug(TAG, "no items to show.");
		} else if (icons.length == 1) {
			LoggerFactory.getTraceLogger().debug(TAG, "show as single item with " + icons[0]);
			runOnUiThread(new SingleFunctionAdRunnable(this, icons));
		} else {
			// A one-element array starting at index 0, so the runnable and anything it hands it to
			// can change the selected index in place.
			int[] selectedIndex = new int[] {0};
			runOnUiThread(new MultiFunctionAdRunnable(this, icons, selectedIndex));
		}
	}

	/**
	 * Hides the multi view and shows the single container. The layout follows the item type:
	 * share, star (rating) or any other type with its own title, description and URI click.
	 */
	void showSingleFunctionAd(AdData iconInfo) {
		multiFunctionAdView.setVisibility(View.GONE);
		singleFunctionAdContainer.setVisibility(View.VISIBLE);
		if ("share".equalsIgnoreCase(iconInfo.getType())) {
			singleFunctionAdButton.setVisibility(View.VISIBLE);
			singleFunctionAdButton.setText(getString(StringIds.share));
			singleFunctionAdTitle.setText(getString(StringIds.share));
			singleFunctionAdContent.setText(getString(StringIds.share_desc));
			singleFunctionAdContainer.setOnClickListener(new ResultItemClickListener(this, iconInfo));
			BehaviorLogUtils.logClick("UC-DMF-20160413-2", "ospShowShare", pageInfo.tradeNum, "+", "-");
		} else if ("star".equalsIgnoreCase(iconInfo.getType())) {
			// The rating layout replaces the title, button and content with a grade view.
			// Marketing text is shown here only if renderCommentMarketing already stored it. If
			// that text arrives later, renderCommentMarketing shows it itself.
			singleFunctionAdTitle.setVisibility(View.GONE);
			singleFunctionAdButton.setVisibility(View.GONE);
			singleFunctionAdContent.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(commentMarketingText)) {
				commentMarketingView.setText(commentMarketingText);
				commentMarketingView.setVisibility(View.VISIBLE);
				BehaviorLogUtils.logExposureDetailed("LORREZO", this, "a13.b1963.c4099", "UC-KB", null);
			}
			// A config value of "2" (case-insensitive) selects the smile grade view. Any other
			// value, including a missing one, selects the star view.
			useSmileRatingBar = "2".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("O2O_PAY_SUCCESSFUL_COMMENT"));
			LoggerFactory.getTraceLogger().debug(TAG, "useSmileRatingBar: " + useSmileRatingBar);
			if (useSmileRatingBar) {
				smileGradeView.setVisibility(View.VISIBLE);
				smileGradeView.setOnSmileGradeChangeListener(new SmileGradeChangeListener(this, iconInfo));
				smileGradeView.startShimmerAnimation();
			} else {
				starGradeView.setVisibility(View.VISIBLE);
				starGradeView.setOnStarGradeChangeListener(new StarGradeChangeListener(this, iconInfo));
				starGradeView.startShimmerAnimation();
			}
			BehaviorLogUtils.logClickWithLevel("UC-DMF-20160413-1", "ospShowPromotion", pageInfo.tradeNum, "+", "-", 1);
			BehaviorLogUtils.logExposureDetailed("LORREZO", this, "a13.b1963.c4099", null, null);
		} else {
			singleFunctionAdButton.setVisibility(View.VISIBLE);
			singleFunctionAdButton.setText(iconInfo.title);
			singleFunctionAdTitle.setText(iconInfo.title);
			singleFunctionAdContent.setText(iconInfo.getDesc());
			singleFunctionAdContainer.setOnClickListener(new UriClickListener(this, iconInfo));
			BehaviorLogUtils.logClick("UC-DMF-20160413-4", "ospShowOther", pageInfo.tradeNum, "+" + iconInfo.title, iconInfo.schema);
		}
	}

	/**
	 * 渲染扩展渠道模块
	 */
	private void renderExtChannelBlocks(List<ExtChannelBlock> extChannelBlocks) {
		// Appends one inflated block per non-empty ExtChannelBlock and skips null or empty blocks.
		// The container is not cleared first.
		for (ExtChannelBlock block : extChannelBlocks) {
			if (block == null || block.channelList == null || block.channelList.size() <= 0) {
				continue;
			}

			// attachToRoot is false so that the parent's layout params apply, and the view is then
			// added explicitly.
			View view = LayoutInflater.from(LorrezoPaySuccessActivity.this).inflate(LayoutResources.ext_channel_layout, extChannelContainer, false);
			extChannelContainer.addView(view);

			TextView channelBlockTitle = (TextView) view.findViewById(IdResources.ext_channel_title);
			channelBlockTitle.setText(block.title);

			LinearLayout channelLayout = (LinearLayout) view.findViewById(IdResources.ext_channel_list);
			renderChannelList(block.channelList, channelLayout);
		}
	}

	/**
	 * Clears the container, then adds one row per adapter item. convertView stays null, so every
	 * row is a fresh view built by ChannelAdapter for this trade number.
	 */
	private void renderChannelList(List payments, LinearLayout container) {
		ChannelAdapter adapter = new ChannelAdapter(LorrezoPaySuccessActivity.this, payments, pageInfo.tradeNum);
		container.removeAllViews();
		View convertView = null;
		for (int i = 0; i < adapter.getCount(); i++) {
			container.addView(adapter.getView(i, convertView, null));
		}
	}

	/**
	 * Logs the time since pageStartTime and then resets it, so each call measures one stage.
	 * Example: pageStartTime is 1000 and the call comes at 1800; this logs time=800 in the
	 * "tradeNo=...^time=800^type=stage" payload, and the next stage is measured from 1800.
	 */
	final void logStageDuration(String behaviorId, String tradeNo, String stage) {
		long timeMills = System.currentTimeMillis() - pageStartTime;
		pageStartTime = System.currentTimeMillis();
		BehaviorLogUtils.logClick(null, behaviorId, String.format("tradeNo=%s^time=%d^type=%s", tradeNo, timeMills, stage), null, null);
	}

	void onDelayRenderConsumerEquityH5() {
		// The pre-wait stage is logged before the RPC starts, so it covers the time from the end
		// of onCreate (or from the last logged stage) to this delayed call.
		logStageDuration("PayResult_RightsArea", pageInfo.tradeNum, "rpc_pre_wait");
		LoggerFactory.getTraceLogger().debug(TAG, "enter onDelayRenderConsumerEquityH5()");
		RpcRunConfig config = new RpcRunConfig();
		config.loadingMode = LoadingMode.UNAWARE;
		RpcRunner.run(config, new ConsumerEquityRpcTask(this), new ConsumerEquitySubscriber(this));
	}

	/**
	 * Uses only the first space object's content. The text is stored so that a later star layout
	 * in showSingleFunctionAd can show it, and it is shown now only if a grade view is already
	 * visible. This covers either order of arrival.
	 */
	void renderCommentMarketing(SpaceInfo spaceInfo) {
		if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
			SpaceObjectInfo objectInfo = spaceInfo.spaceObjectList.get(0);
			if (objectInfo != null && !TextUtils.isEmpty(objectInfo.content)) {
				commentMarketingText = objectInfo.content;
				if (smileGradeView.getVisibility() == View.VISIBLE || starGradeView.getVisibility() == View.VISIBLE) {
					commentMarketingView.setText(commentMarketingText);
					commentMarketingView.setVisibility(View.VISIBLE);
					BehaviorLogUtils.logExposureDetailed("LORREZO", this, "a13.b1963.c4099", "UC-KB", null);
				}
			}
		}
	}

	/**
	 * 从启动参数中读取回调地址
	 */
	private String getCallbackUrl() {
		// Gives a value only when the hosting ActivityApplication is a BarcodePayerApp with a
		// non-null bundle. Otherwise it returns null, which onClick treats as empty.
		ActivityApplication topActivityApplication = this.getActivityApplication();
		String callbackUrl = null;
		if (null != topActivityApplication && topActivityApplication instanceof BarcodePayerApp) {
			Bundle bundle = ((BarcodePayerApp) topActivityApplication).getBundle();
			if (null != bundle) {
				callbackUrl = bundle.getString("callbackUrl");
			}
		}
		return callbackUrl;
	}

	/**
	 * Uses only the first space object, converted by OspHelper. The click handler depends on the
	 * type: "aa" opens the pay-result action, "invoice" opens its action URL, and any other type
	 * opens its URI.
	 */
	void renderTopLeftEntry(SpaceInfo spaceInfo) {
		if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
			AdData iconInfo = OspHelper.toChannelItem(spaceInfo.spaceObjectList.get(0));
			if (iconInfo != null) {
				paySuccTitleBar.setLeftButtonText(iconInfo.title);
				if ("aa".equalsIgnoreCase(iconInfo.getType())) {
					paySuccTitleBar.setLeftButtonListener(new PayResultClickListener(this));
					BehaviorLogUtils.logClickWithLevel("UC-DMF-20160413-3", "ospShowAA", pageInfo.tradeNum, "+", "-", 1);
					BehaviorLogUtils.logExposureDetailed("LORREZO", this, "a13.b1963.c4097.d6157", null, null);
				} else if ("invoice".equalsIgnoreCase(iconInfo.getType())) {
					paySuccTitleBar.setLeftButtonListener(new ActionUrlClickListener(this, iconInfo));
					BehaviorLogUtils.logExposureDetailed("LORREZO", this, "a13.b1963.c4097.d6169", null, null);
				} else {
					paySuccTitleBar.setLeftButtonListener(new UriClickListener(this, iconInfo));
				}
				// The SHOW feedback is sent only when the conversion gave an item and the
				// advertisement service is available.
				AdvertisementService advertisementService = ServiceUtil2.getAdvertisementService();
				if (advertisementService != null) {
					advertisementService.userFeedback("PAYRESULT_ENTRY", spaceInfo.spaceObjectList.get(0).objectId, "SHOW");
				}
			}
		}
	}

	/**
	 * The map has a single entry, pagets, holding miniPageId. That value stays "" when onCreate
	 * found no tracking PageInfo.
	 */
	Map<String, String> buildPageExtParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("pagets", miniPageId);
		return params;
	}

	/**
	 * Shows the first object's content as the title-bar ad button and reports a SHOW for it.
	 */
	void renderTopLeftText(SpaceInfo spaceInfo) {
		if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
			SpaceObjectInfo objectInfo = spaceInfo.spaceObjectList.get(0);
			if (objectInfo != null) {
				ServiceUtil2.getAdvertisementService().userFeedback("LORREZO_PAYSUCCESS_TOPLEFT_TEXT", objectInfo.objectId, "SHOW");
				adButtonText = objectInfo.content;
				paySuccTitleBar.setAdButtonText(objectInfo.content);
				paySuccTitleBar.setAdButtonListener(new TopLeftAdClickListener(this, objectInfo));
				// The badge style is applied only if badgeStyle was set before this runs and the
				// text is non-empty. A badgeStyle set after this call is not applied here.
				if (badgeStyle != null && !TextUtils.isEmpty(adButtonText)) {
					paySuccTitleBar.setBadgeViewStyle(badgeStyle);
				}
			}
		}
	}

	/**
	 * super.onBackPressed finishes the page first. The same result broadcast as the complete
	 * button then follows.
	 */
	@Override
	public void onBackPressed() {
		// 收物理返回按钮
		super.onBackPressed();
		OspHelper.sendPayResultBroadcast(this, true, pageInfo.sourceAppId);
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's right button is handled; clicks from other views do nothing here.
		if (v.getId() == paySuccTitleBar.getRightButton().getId()) {
			BehaviorLogUtils.logClickWithLevel("UC-DMF-20160517-5", "OSPSuccExit", pageInfo.tradeNum, trackingParam, "-", 1);
			BehaviorLogUtils.logClickView(this, "a13.b1963.c4097.d6156", null);
			boolean result = false;

			// At most one URL is opened, in this order: the online-sales finish URL, the launch
			// callbackUrl, returnUrl, and finally the configured finish scheme. Example: an
			// online_sales order with no finish URL but a callbackUrl opens only the callbackUrl.
			if (TextUtils.equals("online_sales", pageInfo.bizType)) {
				if (pageInfo.buyerInfo != null && !TextUtils.isEmpty(pageInfo.buyerInfo.getString("finish"))) {
					result = true;
					ServiceUtil2.openUrl(pageInfo.buyerInfo.getString("finish"));
				}
			}

			if (!result) {
				if (!TextUtils.isEmpty(getCallbackUrl())) {
					result = true;
					ServiceUtil2.openUrl(getCallbackUrl());
				}
			}

			if (!result && !TextUtils.isEmpty(returnUrl)) {
				result = true;
				ServiceUtil2.openUrl(returnUrl);
			}

			if (!result) {
				String finishScheme = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_CONFIG_FINISH_SCHEME");

				if (!TextUtils.isEmpty(finishScheme)) {
					ServiceUtil2.openUrl(finishScheme);
				}
			}

			// The page finishes and the result is broadcast whether or not any URL was opened.
			finish();
			OspHelper.sendPayResultBroadcast(this, true, pageInfo.sourceAppId);
		}
	}

	/**
	 * Looks up every view before checking the bundle, then renders only if the parsed page info
	 * has a non-empty amount text. Any other case ends in finish().
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same page code is passed to onPageResume and onPagePause. pageId and miniPageId feed
		// the ad request params and buildPageExtParams.
		SpmTracker.onPageCreate(this, "a13.b1963");
		pageId = TrackIntegrator.getInstance().getPageIdByView(this);
		PageInfo trackPageInfo = TrackIntegrator.getInstance().getPageInfoByView(this);
		if (trackPageInfo != null) {
			miniPageId = trackPageInfo.miniPageId;
		}
		setContentView(LayoutResources.activity_lorrezo_pay_success);
		// Removes the window background, so only the layout's own background is drawn.
		getWindow().setBackgroundDrawable(null);
		Bundle bundle = null;
		// If reading the extras throws, bundle stays null and the else branch at the end finishes
		// the page.
		try {
			bundle = getIntent().getExtras();
		} catch (Exception e) {
			// Intent可能没有Extras
			LoggerFactory.getTraceLogger().error(TAG, "invalid param", e);
		}

		fullScreenAdContainer = (RelativeLayout) findViewById(IdResources.full_screen_ad_container);
		titleBar = (APTitleBar) findViewById(IdResources.titleBar);
		paySuccTitleBar = (PaySuccTitleBar) findViewById(IdResources.pay_succ_titlebar);
		payResultIcon = (ImageView) findViewById(IdResources.pay_result_icon);
		shopNameText = (TextView) findViewById(IdResources.shop_name);
		shopRankingText = (TextView) findViewById(IdResources.shop_ranking);
		channelInfoLayout = (LinearLayout) findViewById(IdResources.channel_info_layout);
		cutOffLayout = (LinearLayout) findViewById(IdResources.cut_off_layout);
		//截单布局
		cutOffContainer = (RelativeLayout) findViewById(IdResources.cut_off_container);
		channelInfoContainer = (RelativeLayout) findViewById(IdResources.channel_info_container);
		extChannelContainer = (LinearLayout) findViewById(IdResources.ext_channel_block_container);
		bottomAdContainer = (LinearLayout) findViewById(IdResources.bottom_ad_container);
		singleFunctionAdContainer = (RelativeLayout) findViewById(IdResources.single_function_ad_container);
		singleFunctionAdTitle = (TextView) findViewById(IdResources.single_function_ad_title);
		singleFunctionAdContent = (TextView) findViewById(IdResources.single_function_ad_content);
		singleFunctionAdButton = (TextView) findViewById(IdResources.single_function_ad_btn);
		pubAdContainer = (RelativeLayout) findViewById(IdResources.pub_ad_container);
		feedbackButton = (TextView) findViewById(IdResources.feed_back_btn);
		realAmountText = (TextView) findViewById(IdResources.real_amount_text);
		originalAmountText = (TextView) findViewById(IdResources.original_amount);
		bottomAdView = (APAdvertisementView) findViewById(IdResources.bottom_ad_view);
		pubAdView = (APAdvertisementView) findViewById(IdResources.pub_ad_view);
		contentLayout = (LinearLayout) findViewById(IdResources.content_layout);
		multiFunctionAdView = (MultiFunctionAdView) findViewById(IdResources.multifunction_ad_view);
		functionAdContainer = (RelativeLayout) findViewById(IdResources.function_ad_view_container);
		shareScrollView = (ScrollView) findViewById(IdResources.scrollView_share_content);
		scrollInnerLayout = (RelativeLayout) findViewById(IdResources.scrollView_inner_layout);

		starGradeView = (O2OCommentStarGradeView) findViewById(IdResources.comment_msg_ratingBar);
		smileGradeView = (O2OCommentSmileGradeView) findViewById(IdResources.smile_comment_msg_ratingBar);
		commentMarketingView = (TextView) findViewById(IdResources.comment_marketing_textview);
		consumerEquityContainer = (LinearLayout) findViewById(IdResources.consumer_equity_container);
		consumerEquityTitle = (TitleDividerView) findViewById(IdResources.consumer_equity_title);

		if (bundle != null) {

			// pageInfo must be non-null with a non-empty amountText to render. Otherwise the page
			// finishes.
			pageInfo = bundle.getParcelable(PaySuccessPageInfo.pageInfoKey);

			if (pageInfo != null && !TextUtils.isEmpty(pageInfo.amountText)) {
				// The ack runs when the trade came from the loop query (compared
				// case-insensitively) and needs an ack, or when the force-ack config is "true" in
				// any case. It runs off the UI thread with the dynamic id value.
				String forceAck = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_FORCE_ACK");
				boolean forceDoAck = "TRUE".equalsIgnoreCase(forceAck);
				if ((PaySuccessPageInfo.loopQueryKey.equalsIgnoreCase(pageInfo.tradeSource)
						&& pageInfo.needPayResultAck) || forceDoAck) {
					String dynIndex = pageInfo.dynamicIdValue;
					BackgroundExecutor.execute(new LorrezoPayResultAckRunnable(LorrezoPaySuccessActivity.this, dynIndex));
				}

				LoggerFactory.getTraceLogger().debug(TAG, "render UI with " + pageInfo.toString());
				if (TextUtils.equals("pre_auth", pageInfo.bizType)) {
					paySuccTitleBar.setTitleText(getString(StringIds.pre_auth_result));
				} else {
					paySuccTitleBar.setTitleText(getString(StringIds.payment_results));
				}
				paySuccTitleBar.setRightButtonText(getString(StringIds.complete));
				// The right button's clicks go to onClick, which handles the exit.
				paySuccTitleBar.setRightButtonListener(LorrezoPaySuccessActivity.this);

				shareScrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollAlphaListener(LorrezoPaySuccessActivity.this));

				// The feedback URL base and the switch come from config, with built-in defaults.
				// The switch defaults to "true".
				String feedbackUrl = getConfigOrDefault(
                        "ONSITEPAY_FEEDBACK_URL", "https://feedback.example/hall/tips.htm?scene=mbill_tips&errorCode=MBILL_TIPS&bizNo=");
				String feedbackSw = getConfigOrDefault("ONSITEPAY_FEEDBACK_SWITCH", "true");
				// 反馈文案
				String feedbackText = getString(StringIds.feed_back_text);
				String feedbackTextConfig = getConfigOrDefault("ONSITEPAY_FEEDBACK_TEXT", null);

				// The config is a JSON object keyed by the current locale key. A non-empty value
				// for that key replaces the string resource, and a missing key keeps the resource
				// text.
				if (feedbackTextConfig != null) {
					String key = LocaleHelper.getInstance().getAlipayLocaleDes();
					LoggerFactory.getTraceLogger().debug(TAG, "get location key " + key);
					feedbackTextConfig = JSON.parseObject(feedbackTextConfig).getString(key);
					if (!TextUtils.isEmpty(feedbackTextConfig)) {
						feedbackText = feedbackTextConfig;
					}
				}

				LoggerFactory.getTraceLogger().debug(TAG, "get feed back hint text " + feedbackText);

				// Feedback is shown only when the switch is "true" (case-insensitive) and the
				// business type is not pre_auth.
				feedbackEnabled = "true".equalsIgnoreCase(feedbackSw)
						&& !TextUtils.equals("pre_auth", pageInfo.bizType);

				if (feedbackEnabled) {
					// The trade number is appended directly to the configured base URL.
					String fbUrl = feedbackUrl + pageInfo.tradeNum;
                    FeedbackClickListener2 feedbackClickListener = new FeedbackClickListener2(LorrezoPaySuccessActivity.this, fbUrl);
					feedbackButton.setText(feedbackText);
					feedbackButton.setVisibility(View.VISIBLE);
					feedbackButton.setOnClickListener(feedbackClickListener);
				} else {
					feedbackButton.setVisibility(View.GONE);
				}

				// 左上角图片广告位
                O2OAdvertMaskService o2OAdvertMaskService = (O2OAdvertMaskService) ServiceUtil2.getExtService(O2OAdvertMaskService.class);
                if (null != o2OAdvertMaskService) {
                    o2OAdvertMaskService.register("LORREZO_PAYSUCCESS_TOPLEFT_PIC", new MaskAdSpaceInfoCallback(this));
                }
				// These extra params go to the batch space request along with the space codes.
				Map<String, String> ext = new HashMap<String, String>();
				ext.put("tradeNo", pageInfo.tradeNum);
				ext.put("sceneId", pageInfo.sceneId);
				ext.put("miniPageId", miniPageId);
				ext.put("pageId", pageId);
				ext.put("amount", pageInfo.amountText);
				ext.put("salesProdCode", pageInfo.salesProductCodeKey);
				AdvertisementService advertisementService = ServiceUtil2.getAdvertisementService();
				List<String> spaceCodeList = new ArrayList<String>();

				// 在线售场景只请求部分广告位
                if (TextUtils.equals("online_sales", pageInfo.bizType)) {
					spaceCodeList.add("offbusiness_pay_native");
					spaceCodeList.add("offbusiness_pay_recommend");
                } else {
					spaceCodeList.add("offbusiness_pay_native");
					spaceCodeList.add("offbusiness_pay_recommend");
					spaceCodeList.add("offbusiness_pay_cms");

                    spaceCodeList.add("LORREZO_PAYSUCCESS_COMMENT");
                    spaceCodeList.add("LORREZO_PAYSUCCESS_TOPLEFT_TEXT");
                }
				BatchSpaceInfoCallback batchSpaceInfoCallback = new BatchSpaceInfoCallback(LorrezoPaySuccessActivity.this);
                // All the codes are fetched in one batch, and the results go to
                // BatchSpaceInfoCallback, which is built with this activity.
                advertisementService.batchGetSpaceInfoByCode(spaceCodeList, ext, true, batchSpaceInfoCallback);
                // An empty result text falls back to the pay-success string resource.
                if (!TextUtils.isEmpty(pageInfo.resultDefinitionText)) {
					shopNameText.setText(pageInfo.resultDefinitionText);
                } else {
					shopNameText.setText(StringIds.pay_success);
				}


				// 读取已同步的商户信息
				String storeKey = "FACEPAY-ADDITIONAL" + pageInfo.tradeNum;
				JSONObject merchantInfo = SyncDataStorage.getInstance().get(storeKey);
				if (merchantInfo != null) {
					SyncDataStorage.getInstance().remove(storeKey);
					renderMerchantInfo(merchantInfo);
				}
				// Both function ad layouts start hidden until renderFunctionAds picks one. The
				// multi view is initialized here with the amount, the scroll view, the trade
				// number and the source app.
				singleFunctionAdContainer.setVisibility(View.GONE);
				multiFunctionAdView.onInit(pageInfo.amountText, shareScrollView, pageInfo.tradeNum, pageInfo.sourceAppId);
				multiFunctionAdView.setVisibility(View.GONE);


				realAmountText.setText(pageInfo.amountText);

				// The original amount is shown struck through only when both amounts parse and
				// differ by more than 0.001. Example: "9.50" and "10.00" differ by 0.5, so it is
				// shown. "10.00" and "10" differ by 0, so it is hidden and the strike flag is
				// cleared. A non-numeric amount only hides it.
				try {
					if (pageInfo.amountText != null && pageInfo.originAmountText != null
								&& Math.abs( Double.parseDouble(pageInfo.amountText) - Double.parseDouble(pageInfo.originAmountText)) > 0.001){
						originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
						originalAmountText.setText(pageInfo.originAmountText);
						originalAmountText.setVisibility(View.VISIBLE);
					} else{
						originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
						originalAmountText.setVisibility(View.GONE);
					}
				} catch (NumberFormatException e){
					originalAmountText.setVisibility(View.GONE);
				}

				// Each list is rendered only when non-empty, and its container is hidden
				// otherwise. The extended channels have no container to hide.
				if (pageInfo.cutoffList.size() > 0) {
					renderChannelList(pageInfo.cutoffList, cutOffLayout);
					cutOffContainer.setVisibility(View.VISIBLE);
				} else {
					cutOffContainer.setVisibility(View.GONE);
				}

				if (pageInfo.payChannels.size() > 0) {
					renderChannelList(pageInfo.payChannels, channelInfoLayout);
					channelInfoContainer.setVisibility(View.VISIBLE);
				}else {
					channelInfoContainer.setVisibility(View.GONE);
				}
				if (pageInfo.extChannelList.size() > 0) {
					renderExtChannelBlocks(pageInfo.extChannelList);
				}

				// 费率信息区
				if (pageInfo != null) {
					boolean showRate = false;
					// Because && binds tighter than ||, the area shows when promoRateInfo exists,
					// or when both rateTitle and rateInfoText are non-empty.
					if (pageInfo.promoRateInfo != null || !TextUtils.isEmpty(pageInfo.rateTitle)
								&& !TextUtils.isEmpty(pageInfo.rateInfoText) ){
						showRate = true;
					}
					if (showRate) {
						// The stub is inflated here, and its child views are found only after
						// inflation.
						ViewStub stub = (ViewStub) findViewById(IdResources.rate_info_stub);
						ViewGroup layout = (ViewGroup) stub.inflate();
						TextView rateTitle = (TextView) findViewById(IdResources.rate_title);
						TextView rateInfoTxt = (TextView) findViewById(IdResources.rate_info_text);
						TextView revRateInfoTxt = (TextView) findViewById(IdResources.rate_info_text_rev);

						// Without promo info, the plain title, text and optional reverse-rate text
						// are shown. With promo info, those are hidden and the promo block is
						// filled from its JSON keys and made clickable.
						if (pageInfo.promoRateInfo == null) {
							rateTitle.setText(pageInfo.rateTitle);
							rateInfoTxt.setText(pageInfo.rateInfoText);
							if (!TextUtils.isEmpty(pageInfo.revRateInfoText)) {
								revRateInfoTxt.setText(pageInfo.revRateInfoText);
								revRateInfoTxt.setVisibility(View.VISIBLE);
							} else {
								revRateInfoTxt.setVisibility(View.GONE);
							}
							BehaviorLogUtils.logExposure(this, "a16.b2256.c5000", null);
						} else {
							rateTitle.setVisibility(View.GONE);
							rateInfoTxt.setVisibility(View.GONE);
							revRateInfoTxt.setVisibility(View.GONE);
							ViewGroup promoLayout = (ViewGroup) findViewById(IdResources.promo_rate_layout);
							String titleText = pageInfo.promoRateInfo.getString("detailLinkText");
							String vipTitleText = pageInfo.promoRateInfo.getString("showPromoRateName");
							String vipRateText = pageInfo.promoRateInfo.getString("showPromoRateText");
							String normalTitleText = pageInfo.promoRateInfo.getString("showBaseRateName");
							String normalRateText = pageInfo.promoRateInfo.getString("showBaseRateText");
							((TextView) findViewById(IdResources.promo_rate_title)).setText(titleText);
							((TextView) findViewById(IdResources.promo_member_title)).setText(vipTitleText);
							((TextView) findViewById(IdResources.promo_member_rate)).setText(vipRateText);
							((TextView) findViewById(IdResources.normal_member_title)).setText(normalTitleText);
							((TextView) findViewById(IdResources.normal_member_rate)).setText(normalRateText);
							promoLayout.setVisibility(View.VISIBLE);
							promoLayout.setOnClickListener(new DetailPageClickListener2(this));
							BehaviorLogUtils.logExposure(this, "a16.b2256.c4999.1", null);

						}
						layout.setVisibility(View.VISIBLE);
					}

					// Reuses originalAmountText: a non-empty fee text replaces whatever the amount
					// check above set. Any strike-through flag set there is kept.
					if (!TextUtils.isEmpty(pageInfo.osFeeInfoText)) {
						originalAmountText.setText(pageInfo.osFeeInfoText);
						originalAmountText.setVisibility(View.VISIBLE);
					}
				}

				// The layout listener is added only when the feedback button is shown.
				if (feedbackEnabled) {
					contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightAdjuster(this));
				}

				// The online-sales card is built only for online_sales orders that carry
				// buyerInfo. Its stub is inflated here.
				if (TextUtils.equals("online_sales", pageInfo.bizType) && pageInfo.buyerInfo != null) {
					ViewStub cardStub = (ViewStub) findViewById(IdResources.online_sales_stub);
					ViewGroup cardView = (ViewGroup) cardStub.inflate();
					ImageView buyerIcon = (ImageView) findViewById(IdResources.online_sales_img);
					TextView buyerTitle = (TextView) findViewById(IdResources.online_sales_title);
					TextView buyerSubTitle = (TextView) findViewById(IdResources.online_sales_sub_title);
					Button buyerButton = (Button) findViewById(IdResources.online_sales_buy_now_btn);
					View buyerButtonDivider = findViewById(IdResources.online_sales_btn_divider);


					buyerTitle.setText(pageInfo.buyerInfo.getString("title"));
					buyerSubTitle.setText(pageInfo.buyerInfo.getString("subTitle"));
					String url = pageInfo.buyerInfo.getString("icon");

					// A non-empty icon URL loads with a loading placeholder and
					// ImageLoadFallbackCallback. An empty one shows the fail drawable directly.
					if (!TextUtils.isEmpty(url)) {
							DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
							builder.showImageOnLoading(getResources().getDrawable(DrawableResources.online_sales_loading));
							ServiceUtil2.getMultimediaImageService().loadImage(url, buyerIcon, builder.build(), new ImageLoadFallbackCallback(this, buyerIcon));
					} else {
						buyerIcon.setImageDrawable(getResources().getDrawable(DrawableResources.online_sales_load_fail));
					}

					// Without a usingUrl, the button and its divider are hidden. With one, the
					// button shows usingTitle and gets LorrezoCopyTextClickListener.
					String usingUrl = pageInfo.buyerInfo.getString("usingUrl");

					if (TextUtils.isEmpty(usingUrl)) {
						buyerButton.setVisibility(View.GONE);
						buyerButtonDivider.setVisibility(View.GONE);
					} else {
						BehaviorLogUtils.logExposure(this, "a19.b66.c582.d889", "UC-KB");
						buyerButton.setVisibility(View.VISIBLE);
						buyerButtonDivider.setVisibility(View.VISIBLE);
						buyerButton.setText(pageInfo.buyerInfo.getString("usingTitle"));
						buyerButton.setOnClickListener(new LorrezoCopyTextClickListener(this, usingUrl));
					}

					cardView.setOnClickListener(new OrderDetailClickListener2(this));

					// The content description is formatted from the buyer title and subtitle.
					cardView.setContentDescription(getString(StringIds.online_sales_content_desc, pageInfo.buyerInfo.getString("title"), pageInfo.buyerInfo.getString("subTitle")));
					BehaviorLogUtils.logExposureDetailed("LORREZO", this, "a13.b1963.c4109", null, null);
				}

				// The handler exists only on this rendering path. onResume and onPause use it to
				// post and remove the delayed renders.
				handler = new LorrezoMessageHandler(LorrezoPaySuccessActivity.this);

				PaySuccessReporter.reportLocation(this, pageInfo);

				PaySuccessReporter.reportWifiState(this, pageInfo);

				BehaviorLogUtils.logExposureDetailed("LORREZO", this, "a13.b1963.c4097", null, null);
				// Set last, so the first logStageDuration call measures from the end of onCreate.
				pageStartTime = System.currentTimeMillis();
			} else {
				LoggerFactory.getTraceLogger().debug(TAG, "parse failed");
				finish();
			}
		} else {
            LoggerFactory.getTraceLogger().debug(TAG, "bundle == null");
			finish();
		}
	}

	/**
	 * 页面销毁时清理资源
	 */
	@Override
	protected void onDestroy() {
		// Sets destroyed and cleans up the multi view, then unregisters the evaluation receiver
		// that renderFunctionAds registered.
		super.onDestroy();
		SpmTracker.onPageDestroy(this);
		destroyed = true;

		if (multiFunctionAdView != null) {
			multiFunctionAdView.cleanUp();
		}

		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(evaluateResultReceiver);
	}

	/**
	 * 页面暂停广播注销
	 */
	@Override
	protected void onPause() {
		// The sync receiver is unregistered on every pause and registered again in onResume.
		super.onPause();
		SpmTracker.onPagePause(this, "a13.b1963", "common", null);
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(syncDataReceiver);
		LoggerFactory.getTraceLogger().debug(TAG, "unregister sync data local broadcast receiver");
		// Pending render messages are dropped. Renders still pending are posted again by onResume,
		// and renders that already ran are skipped.
		if (delayedRenderScheduled) {
			// Example: the overlay message has fired but the equity one is still pending. Then
			// skipOverlayRender is true, skipEquityRender is false and the scheduled flag becomes
			// false, so onResume posts only the equity render, with its full configured delay
			// again. If both have fired, both skip flags are true and nothing is posted again.
			skipOverlayRender = !handler.hasMessages(MSG_OVERLAY_RENDER);
			skipEquityRender = !handler.hasMessages(MSG_EQUITY_RENDER);
			delayedRenderScheduled = skipOverlayRender && skipEquityRender;
		}
		handler.removeMessages(MSG_OVERLAY_RENDER);
		handler.removeMessages(MSG_EQUITY_RENDER);
		// Pairs with the register call at the end of onResume.
		EventBusManager.getInstance().unregister(this);
	}

	/**
	 * 1、注册本地广播更新商户信息
	 * 2、按配置延迟渲染浮层和用户权益
	 */
	@Override
	protected void onResume() {
		// Clears destroyed and registers the merchant-sync receiver. The receiver is created once
		// and reused on every resume.
		super.onResume();
		SpmTracker.onPageResume(this, "a13.b1963");
		destroyed = false;
		if (syncDataReceiver == null) {
            syncDataReceiver = new MerchantSyncReceiver(this);
		}

		IntentFilter syncIntentFilter = new IntentFilter();
		syncIntentFilter.addAction("BROADCAST_ON_GET_MERCHANT_INFO_SYNC");
		LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(syncDataReceiver, syncIntentFilter);
		LoggerFactory.getTraceLogger().debug(TAG, "register sync data local broadcast receiver done");

		// 延迟渲染，开始
		if (!delayedRenderScheduled) {
			// Both delays default to 1000 ms. A config that is missing or not an integer makes
			// parseInt throw, and the catch keeps the default.
			int overlayRenderDelay = 1000;
			int shopEquityRenderDelay = 1000;
			String configKey = CONFIG_KEY_OVERLAY_RENDER_DALAY;

			try {
				String configVal = ConfigUtilBiz.getConfigFromConfigServer(configKey);
				int delay = Integer.parseInt(configVal);

				try {
					LoggerFactory.getTraceLogger().debug(TAG, "overlay render delay config: " + configVal);
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
				}

				overlayRenderDelay = delay;
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
			}

			try {
				// Here the tradeSource comparison is case-sensitive, while the ack check in
				// onCreate ignores case.
				if (TextUtils.equals(PaySuccessPageInfo.loopQueryKey, pageInfo.tradeSource)) {
					configKey = CONFIG_KEY_QUERY_EQUITY_DALAY_TIME;
				} else {
					configKey = CONFIG_KEY_CASHIER_EQUITY_DALAY_TIME;
				}
				String configVal = ConfigUtilBiz.getConfigFromConfigServer(configKey);
				int delay = Integer.parseInt(configVal);

				try {
					LoggerFactory.getTraceLogger().debug(TAG, "equity render delay config: " + configKey + ", value: " + configVal);
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
				}

				shopEquityRenderDelay = delay;
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
			}

			LoggerFactory.getTraceLogger().debug(TAG, "get render delay time, overlay: " + overlayRenderDelay + ", consumer: " + shopEquityRenderDelay);
			// A negative configured delay posts nothing for that render. A render already
			// delivered before a pause is skipped.
			if (overlayRenderDelay >= 0 && !skipOverlayRender) {
				handler.sendEmptyMessageDelayed(MSG_OVERLAY_RENDER, overlayRenderDelay);
			}

			if (shopEquityRenderDelay >= 0 && !skipEquityRender) {
				handler.sendEmptyMessageDelayed(MSG_EQUITY_RENDER, shopEquityRenderDelay);
			}

			// Set even when neither message was posted. onPause then finds no pending messages,
			// marks both as skipped and keeps this true, so the config is not read again.
			delayedRenderScheduled = true;
		}


        // Registered on every resume and unregistered in onPause.
        EventBusManager.getInstance().register(this);
	}


}
