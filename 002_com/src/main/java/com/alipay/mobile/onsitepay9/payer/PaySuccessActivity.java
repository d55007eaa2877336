/*
 * Shows the screen a payer sees after a successful payment. onCreate requires a PaySuccessPageInfo
 * in the intent extras and finishes at once if it is missing or its amount text is empty.
 * Otherwise it fills in the amount, fee, channel, rate and online-sales sections and starts
 * several inputs that fill the rest later: a batch ad-space request, sync records stored under
 * keys built from the trade number, local broadcasts registered in onResume, and delayed handler
 * messages that start RPCs for the overlay and merchant-discount content. Small helper runnables
 * and listeners receive this activity and call back into its package-private render methods.
 * onResume and onPause register and unregister the broadcast receiver, the event bus and the
 * pending render messages as a pair.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.o2o.common.view.O2OCommentSmileGradeView;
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
import com.alipay.mobile.onsitepay.ColorResources;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepay.payer.BarcodePayerApp;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.ChannelListAdapter;
import com.alipay.mobile.onsitepay.utils.ExtChannelBlock;
import com.alipay.mobile.onsitepay.utils.LabelView;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessReporter;
import com.alipay.mobile.onsitepay9.payer.widgets.FunctionIconInfo;
import com.alipay.mobile.onsitepay9.payer.widgets.MultiFunctionAdView;
import com.alipay.mobile.onsitepay9.payer.widgets.PaySuccTitleBar;
import com.alipay.mobile.onsitepay9.payer.widgets.StopParentScrollLayout;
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
 * Acts as its own click listener only for the title bar's right button. onClick ignores every
 * other view id.
 */
public class PaySuccessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shared tag for every trace log written by this activity and its getConfigOrDefault helper.
     */
    public static String TAG = "PaySuccessActivity";
    /**
     * Passed as a parameter of the exit-click log in onClick. Its only assignment in this class is
     * the empty initializer.
     */
    protected String extraParam = ""; // 扩展参数

    APTitleBar titleBar;
    PaySuccTitleBar payTitleBar;
    RelativeLayout fullScreenAdContainer;
    TextView merchantNameText;
    LinearLayout channelInfoLayout, cutOffLayout, extChannelContainer, bottomAdContainer;
    TextView realAmountText, originalAmountText;
    TextView singleAdTitle, singleAdContent, singleAdButton;
    TextView rankPointView, feedbackButton;
    ImageView rankPointArrow;
    ImageView merchantDiscountImage;
    RatingBar ratingBar;
    O2OCommentSmileGradeView smileRatingBar;
    LabelView cornerMark;
    RelativeLayout rankPointContainer, cutOffContainer, channelInfoContainer, pubAdContainer, singleAdContainer, functionAdContainer, scrollInnerLayout;
    LinearLayout contentLayout;
    int clickCount = 0;
    /**
     * Holds the last rank-point text built by renderRankPoint and stays null until a parse
     * succeeds. onCreate writes whatever it holds into rankPointView.
     */
    CharSequence rankPointString;
    /**
     * Chooses between the smile rating widget and the plain RatingBar in the star branch of
     * showSingleFunctionAd, where it is set to true.
     */
    boolean useSmileRating;
    APAdvertisementView bottomAdView, pubAdView;
    LinearLayout merchantDiscountContainer;
    MultiFunctionAdView multiFunctionAdView;
    ScrollView shareScrollView;

    /**
     * Truncated corner label saved by renderCornerMark. showSingleFunctionAd reads it again, so
     * the label appears whichever of the two methods runs first.
     */
    String cornerText;
    /**
     * Computed once in onCreate from the feedback switch config and the business type. It gates
     * both the feedback button and the layout-height listener.
     */
    private boolean feedbackVisible;
    /**
     * Keeps onResume from posting the delayed render messages again on later resumes of the same
     * activity instance.
     */
    private boolean renderScheduled = false;

    /**
     * Unparcelled from the intent in onCreate. Every method that runs after onCreate succeeds
     * dereferences it without a null check.
     */
    PaySuccessPageInfo pageInfo;

    /**
     * Created lazily by registEvaluateSuccessBroadCastReceiver and unregistered in onDestroy
     * through the same LocalBroadcastManager instance.
     */
    private BroadcastReceiver evaluateReceiver;
    /**
     * Built once on the first onResume and reused after that. Because it is registered in each
     * onResume and unregistered in each onPause, it only handles broadcasts while the page is in
     * the foreground.
     */
    private BroadcastReceiver syncReceiver; // 用于监听同步数据，用于更新部分内容

	/**
	 * What values messages carry for the handler: onResume posts them after a delay and onPause
	 * removes any that are still pending.
	 */
	static int MSG_RENDER_OVERLAY = 0x0101, MSG_RENDER_MERCHANT = 0x0202; // handler msg id
	/**
	 * Assigned at the end of onCreate, after all synchronous rendering, so it exists before
	 * onResume posts messages to it.
	 */
	Handler handler;
	/**
	 * Set to true in onDestroy and reset to false in onResume.
	 */
	boolean destroyed = false;

    /**
     * Filled from TrackIntegrator in onCreate and sent with the ad-space request as "pageId".
     */
    String pageId="";
    /**
     * Stays empty when TrackIntegrator has no page info for this view. It is sent with the ad
     * request and returned by getPageTsParams.
     */
    String miniPageId="";

    /**
     * Returns the server config value, or def when that value is null or empty. For example, an
     * unset ONSITEPAY_FEEDBACK_SWITCH yields "true". A null def is passed through unchanged, which
     * is how onCreate detects that there is no feedback-text config.
     */
    private static String getConfigOrDefault(String config, String def) {
        String result = ConfigUtilBiz.getConfigFromConfigServer(config);
        LoggerFactory.getTraceLogger().debug(TAG, "read " + config + ", get "
                + result);
        return !TextUtils.isEmpty(result) ? result : def;
    }

    /**
     * Ignores null input. Otherwise it hands the JSON to ActivityJsonRunnable on the UI thread.
     * runOnUiThread runs the runnable immediately when it is called from the UI thread, as it is
     * from onCreate, and queues it otherwise.
     */
    private void showRankPoint(JSONObject mPointInfo) {
        if (mPointInfo != null) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "get rank point sync: " + mPointInfo);
            runOnUiThread(new ActivityJsonRunnable(this, mPointInfo));
        }
    }

    /**
     * Runs the overlay RPC through RpcRunner. The executor and the callback both hold this
     * activity and deliver their result to it.
     */
    void onDelayRenderOverlayH5() {
        LoggerFactory.getTraceLogger().debug(TAG, "enter onDelayRenderOverlayH5()");
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        RpcRunner.run(config, new OverlayH5RpcExecutor(this), new OverlayH5RpcCallback(this));
    }

    /**
     * renderData.data must be a JSON object string. Its pickUpUrl and cacheId are extracted, and
     * the start log is written even when the URL is empty. Only a non-empty URL leads to
     * RenderH5ViewRunnable, which receives the container, plugin, render data, cache id and
     * isOverlay flag unchanged.
     */
    void renderH5View(ViewGroup container, H5Plugin plugin, RenderData renderData, boolean isOverlay) {
        JSONObject renderJson = JSON.parseObject(renderData.data);
        String pickUpUrl = renderJson.getString("pickUpUrl");
        String cacheId = renderJson.getString("cacheId");
        BehaviorLogUtils.logBehavior("UC-DMF-20160517-1", "OSPSuccWebADStart", pageInfo.tradeNum, pickUpUrl, "-");
        if (TextUtils.isEmpty(pickUpUrl)) {
            LoggerFactory.getTraceLogger().debug(TAG, "renderH5View: url==null");
        } else {
            runOnUiThread(new RenderH5ViewRunnable(this, pickUpUrl, isOverlay, cacheId, renderData, plugin, container));
        }
    }

    /**
     * Shows the points row only when the sync JSON carries a tradeNo and the view exists. For
     * example, incPoint "5" and totalPoint "120" are formatted into rank_point_text in that order.
     * Any exception thrown while rendering is caught and logged, so malformed sync data leaves the
     * row unchanged instead of crashing.
     */
    void renderRankPoint(JSONObject pointInfo) {
        try {
            String incPoint = pointInfo.getString("incPoint");
            String totalPoint = pointInfo.getString("totalPoint");
            String tradeNo = pointInfo.getString("tradeNo");
            String antPointUrl = pointInfo.getString("antPointUrl");
            if (tradeNo != null && rankPointView != null) {
                rankPointString = String.format(getString(StringIds.rank_point_text), incPoint, totalPoint);
                rankPointView.setTextColor(getResources().getColor(ColorResources.pay_info_color));
                rankPointView.setText(rankPointString);
                rankPointContainer.setVisibility(View.VISIBLE);
                // the arrow and the click only when a jump url is given
                if (!TextUtils.isEmpty(antPointUrl)) {
                    rankPointArrow.setVisibility(View.VISIBLE);
                    rankPointContainer.setOnClickListener(new RankPointClickListener(this, antPointUrl));
                }
                BehaviorLogUtils.logBehavior("UC-DMF-20151030-2", "showpoints", pageInfo.tradeNum, incPoint, totalPoint);
                BehaviorLogUtils.logExposure(this, "a19.b66.c582.d879", "UC-KB");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "parse rank point info failed " + e.toString());
        }
    }

    /**
     * Registers the evaluation receiver before filtering, so it is registered even when no icon
     * survives. The filter removes every "aa" item and keeps only the first "star". For example,
     * [star, aa, share, star] becomes [star, share], which is then shown in the multi-item view.
     * Zero survivors are only logged. One survivor goes to SingleFunctionAdRunnable, and two or
     * more go to MultiFunctionAdRunnable.
     */
    void renderFunctionAds(SpaceInfo spaceInfo) {
        if (spaceInfo != null && spaceInfo.spaceObjectList != null) {
            registEvaluateSuccessBroadCastReceiver();
            List<FunctionIconInfo> iconList = new ArrayList<FunctionIconInfo>();
            FunctionIconInfo[] allIcons = OspHelper.parseIconInfos(spaceInfo.spaceObjectList);
            int rateCount = 0;
            // drop AA items and keep only the first rating item
            for (FunctionIconInfo iconInfo : allIcons) {
                // The counter is raised before the skip check, so the first star sees a count of 1
                // and is kept, while every later star sees 2 or more and is skipped.
                if ("star".equalsIgnoreCase(iconInfo.getType())) {
                    rateCount++;
                }
                if (!"aa".equalsIgnoreCase(iconInfo.getType())) {
                    if (rateCount > 1 && "star".equalsIgnoreCase(iconInfo.getType())) {
                        LoggerFactory.getTraceLogger().debug(TAG, "skip TYPE_RATE, iconInfo=" + iconInfo);
                    } else {
                        iconList.add(iconInfo);
                    }
                }
            }
            FunctionIconInfo[] icons = iconList.toArray(new FunctionIconInfo[iconList.size()]);
            if (icons.length <= 0) {
                LoggerFactory.getTraceLogger().debug(TAG, "no items to show.");
            } else if (icons.length == 1) {
                LoggerFactory.getTraceLogger().debug(TAG, "show as single item with " + icons[0]);
                runOnUiThread(new SingleFunctionAdRunnable(this, icons));
            } else {
                // A one-element array serves as a mutable index starting at 0 that the runnable
                // can read and update.
                int[] indexHolder = new int[1];
                indexHolder[0] = 0;
                runOnUiThread(new MultiFunctionAdRunnable(this, icons, indexHolder));
            }
        }
    }

    /**
     * Hides the multi-item view and shows the single-item container, then fills the container
     * according to the item type: share, star (rating), or any other type, which uses the item's
     * own title and description.
     */
    void showSingleFunctionAd(FunctionIconInfo iconInfo) {
        multiFunctionAdView.setVisibility(View.GONE);
        singleAdContainer.setVisibility(View.VISIBLE);
        if ("share".equalsIgnoreCase(iconInfo.getType())) {
            singleAdButton.setVisibility(View.VISIBLE);
            singleAdButton.setText(getString(StringIds.share));
            singleAdTitle.setText(getString(StringIds.share));
            singleAdContent.setText(getString(StringIds.share_desc));
            singleAdContainer.setOnClickListener(new ShareClickListener(this, iconInfo));
            BehaviorLogUtils.logBehavior("UC-DMF-20160413-2", "ospShowShare", pageInfo.tradeNum, "+", "-");
        } else if ("star".equalsIgnoreCase(iconInfo.getType())) {
            singleAdTitle.setText(getString(StringIds.rating_text));
            singleAdButton.setVisibility(View.GONE);
            singleAdContent.setVisibility(View.GONE);
            // The corner text may already have been stored by renderCornerMark before this item
            // was shown; this branch applies it.
            if (!TextUtils.isEmpty(cornerText)) {
                cornerMark.setText(cornerText);
                cornerMark.setVisibility(View.VISIBLE);
            }
            // the config is read, but the smile rating bar is always used
            "2".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("O2O_PAY_SUCCESSFUL_COMMENT"));
            useSmileRating = true;
            LoggerFactory.getTraceLogger().debug(TAG, "useSmileRatingBar: " + useSmileRating);
            if (useSmileRating) {
                smileRatingBar.setVisibility(View.VISIBLE);
                smileRatingBar.setOnSmileGradeChangeListener(new SmileGradeChangeListener(this, iconInfo));
                smileRatingBar.startShimmerAnimation();
            } else {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, iconInfo));
            }
            BehaviorLogUtils.logClickWithLevel("UC-DMF-20160413-1", "ospShowPromotion", pageInfo.tradeNum, "+", "-", 1);
            BehaviorLogUtils.logExposure(this, "a19.b66.c582.d882", "UC-KB");
        } else {
            singleAdButton.setVisibility(View.VISIBLE);
            singleAdButton.setText(iconInfo.title);
            singleAdTitle.setText(iconInfo.title);
            singleAdContent.setText(iconInfo.getDesc());
            singleAdContainer.setOnClickListener(new FunctionAdClickListener(this, iconInfo));
            BehaviorLogUtils.logBehavior("UC-DMF-20160413-4", "ospShowOther", pageInfo.tradeNum,
                    "+" + iconInfo.title, iconInfo.trackInfo);
        }
    }

    /**
     * Does nothing when imageUrl is empty. The target size is taken from the image view's current
     * width and height, so it reflects the view's layout at the moment of the call. The callback
     * receives linkUrl for the loaded image.
     */
    void loadMerchantDiscountImage(String imageUrl, String linkUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            MultimediaImageService imageService = ServiceUtil2.getMultimediaImageService();
            DisplayImageOptions options = new DisplayImageOptions.Builder().width(merchantDiscountImage.getWidth())
                    .height(merchantDiscountImage.getHeight()).build();
            imageService.loadImage(imageUrl, merchantDiscountImage, options, new MerchantDiscountImageCallback(this, linkUrl));
        }
    }

    /**
     * The container becomes visible even if every block is then skipped as null or empty. Each
     * remaining block inflates its own layout with attachToRoot set to false, adds it to the
     * container explicitly, and fills the title and channel list inside that inflated view.
     */
    private void renderExtChannelBlocks(List<ExtChannelBlock> blocks) {
        // step1: config container visible
        extChannelContainer.setVisibility(View.VISIBLE);

        for (ExtChannelBlock block : blocks) {
            if (block == null || block.channelList == null || block.channelList.size() <= 0) {
                continue;
            }

            // step2: inflate block code
            View innerView = LayoutInflater.from(PaySuccessActivity.this)
                    .inflate(LayoutResources.ext_channel_layout_non_kb, extChannelContainer, false);
            extChannelContainer.addView(innerView);

            // step3: render block title
            ((TextView)innerView.findViewById(IdResources.ext_channel_title)).setText(block.title);

            // step4: rendor block channel list
            renderChannelList(block.channelList, (LinearLayout)innerView.findViewById(IdResources.ext_channel_list));
        }
    }

    /**
     * Clears the target first, so calling this again replaces the rows instead of appending to
     * them. Rows come from ChannelListAdapter.getView with no convertView and no parent, which
     * means one new view per channel.
     */
    private void renderChannelList(List channels, LinearLayout container) {
        ChannelListAdapter adapter = new ChannelListAdapter(PaySuccessActivity.this,
                channels, pageInfo.tradeNum, pageInfo.isLorrezoTrade);
        container.removeAllViews();
        View view = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            view = adapter.getView(i, null, null);
            container.addView(view);
        }
    }

    /**
     * Starts the merchant-discount RPC in the same way as onDelayRenderOverlayH5, using its own
     * executor and callback, which both hold this activity.
     */
    void onDelayRenderMerchantDiscountH5() {
        LoggerFactory.getTraceLogger().debug(TAG, "enter onDelayRenderMerchantDiscountH5()");
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        RpcRunner.run(config, new MerchantDiscountRpcExecutor(this), new MerchantDiscountRpcCallback(this));
    }

    /**
     * Reads only the first space object. A corner text longer than 5 characters is cut to 5 and
     * followed by "..", so "ABCDEFG" becomes "ABCDE.." while "ABCDE" stays as it is. The text is
     * always stored in cornerText, but it is shown now only if a rating widget is already visible.
     */
    void renderCornerMark(SpaceInfo spaceInfo) {
        if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
            SpaceObjectInfo objectInfo = (SpaceObjectInfo) spaceInfo.spaceObjectList.get(0);
            if (objectInfo.bizExtInfo != null) {
                String corner = (String) objectInfo.bizExtInfo.get("corner_text");
                if (!TextUtils.isEmpty(corner)) {
                    // at most 5 characters are shown
                    if (corner.length() > 5) {
                        corner = corner.substring(0, 5) + "..";
                    }
                    cornerText = corner;
                    if (ratingBar.getVisibility() == View.VISIBLE || smileRatingBar.getVisibility() == View.VISIBLE) {
                        cornerMark.setText(corner);
                        cornerMark.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Uses only the first space object. It sets the left title-bar button text and picks its
     * listener by type: "aa", "invoice", or any other type. After that it reports a SHOW feedback
     * for that object's id, but only when the advertisement service is available.
     */
    void renderEntryButton(SpaceInfo spaceInfo) {
        if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
            FunctionIconInfo iconInfo = OspHelper.parseIconInfo((SpaceObjectInfo) spaceInfo.spaceObjectList.get(0));
            if (iconInfo != null) {
                payTitleBar.setLeftButtonText(iconInfo.title);
                if ("aa".equalsIgnoreCase(iconInfo.getType())) {
                    payTitleBar.setLeftButtonListener(new AaPayClickListener(this));
                    BehaviorLogUtils.logClickWithLevel("UC-DMF-20160413-3", "ospShowAA", pageInfo.tradeNum, "+", "-", 1);
                    BehaviorLogUtils.logClickView(this, "a19.b66.c582.d876", "UC-KB");
                } else if ("invoice".equalsIgnoreCase(iconInfo.getType())) {
                    payTitleBar.setLeftButtonListener(new InvoiceClickListener(this, iconInfo));
                } else {
                    payTitleBar.setLeftButtonListener(new EntryClickListener(this, iconInfo));
                }
                AdvertisementService advertisementService = ServiceUtil2.getAdvertisementService();
                if (advertisementService != null) {
                    advertisementService.userFeedback("PAYRESULT_ENTRY",
                            ((SpaceObjectInfo) spaceInfo.spaceObjectList.get(0)).objectId, "SHOW");
                }
            }
        }
    }

    /**
     * Returns a new single-entry map with "pagets" set to miniPageId, which is empty when tracking
     * had no page info.
     */
    Map<String, String> getPageTsParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagets", miniPageId);
        return params;
    }

    /**
     * Sends the pay-result broadcast with success after the default back handling, so going back
     * reports the same result as the "complete" button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        OspHelper.sendPayResultBroadcast(this, true, pageInfo.sourceAppId);
    }

    /**
     * Only the first available exit target is opened: first the online-sales "finish" URL, then
     * the host app bundle's callbackUrl, then the configured finish scheme. The activity finishes
     * and the result is broadcast whether or not any target opened.
     */
    @Override
    public void onClick(View v) {
        // click title bar's right button
        if (v.getId() == payTitleBar.getRightButton().getId()) {
            BehaviorLogUtils.logClickWithLevel("UC-DMF-20160517-5", "OSPSuccExit",
                    pageInfo.tradeNum, extraParam, "-", 1);

            BehaviorLogUtils.logClickView(PaySuccessActivity.this, "a19.b66.c582.d877", "UC-KB");

            boolean jumpViaFinishUrl = false;
            if (TextUtils.equals("online_sales", pageInfo.bizType) && pageInfo.buyerInfo != null) {
                String url = pageInfo.buyerInfo.getString("finish"); // 默认返回url

                if (!TextUtils.isEmpty(url)) {
                    ServiceUtil2.openUrl(url);
                    jumpViaFinishUrl = true;
                }
            }

            if (!jumpViaFinishUrl) {
                ActivityApplication app = getActivityApplication();
                String callbackUrl = null;
                // The host application may be some other ActivityApplication; only BarcodePayerApp
                // provides the bundle that carries callbackUrl.
                if (app != null && app instanceof BarcodePayerApp) {
                    Bundle bundle = ((BarcodePayerApp)app).getBundle();
                    if (bundle != null) {
                        callbackUrl = bundle.getString("callbackUrl");
                    }
                }

                if (!TextUtils.isEmpty(callbackUrl)) {
                    ServiceUtil2.openUrl(callbackUrl);
                    jumpViaFinishUrl = true;
                }
            }

            // 客户端配置结束跳转后跳
            if (!jumpViaFinishUrl) {
                String finishConfigScheme = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_CONFIG_FINISH_SCHEME");
                if (!TextUtils.isEmpty(finishConfigScheme)) {
                    ServiceUtil2.openUrl(finishConfigScheme);
                }
            }

            // Runs on every exit path, including when no URL was opened.
            finish();

            OspHelper.sendPayResultBroadcast(this, true, pageInfo.sourceAppId);
        }
    }

    /**
     * The setup order matters here. Tracking ids are read before the content view is set, views
     * are looked up before pageInfo is validated, pageInfo is validated before any access to it,
     * and the handler is created last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TrackIntegrator.getInstance().logPageStartWithSpmId("a19.b66", this);
        pageId = TrackIntegrator.getInstance().getPageIdByView(this);
        TrackIntegrator.PageInfo trackPageInfo = TrackIntegrator.getInstance().getPageInfoByView(this);
        if (trackPageInfo != null)
            miniPageId = trackPageInfo.miniPageId;

		setContentView(LayoutResources.activity_pay_success);
		getWindow().setBackgroundDrawable(null);

        Bundle bundle;
        // An exception from reading the extras is treated the same as missing extras, so the
        // activity finishes below.
        try {
            bundle = getIntent().getExtras();
        } catch (Exception ex) {
            bundle = null;
            LoggerFactory.getTraceLogger().error(TAG, "invalid param", ex);
        }

        // UI initialization
        fullScreenAdContainer = (RelativeLayout) findViewById(IdResources.full_screen_ad_container);
        titleBar = (APTitleBar) findViewById(IdResources.titleBar);
        payTitleBar = (PaySuccTitleBar) findViewById(IdResources.pay_succ_titlebar);
        merchantNameText = (TextView) findViewById(IdResources.merchant_name);
        channelInfoLayout = (LinearLayout)findViewById(IdResources.channel_info_layout);
        cutOffLayout = (LinearLayout)findViewById(IdResources.cut_off_layout);
        cutOffContainer = (RelativeLayout)findViewById(IdResources.cut_off_container);
        channelInfoContainer = (RelativeLayout)findViewById(IdResources.channel_info_container);   // channel info container
        extChannelContainer = (LinearLayout)findViewById(IdResources.ext_channel_block_container);
        rankPointContainer = (RelativeLayout)findViewById(IdResources.rank_point_container);
        bottomAdContainer = (LinearLayout) findViewById(IdResources.bottom_ad_container);
        singleAdContainer = (RelativeLayout) findViewById(IdResources.single_function_ad_container);
        singleAdTitle = (TextView)findViewById(IdResources.single_function_ad_title);
        singleAdContent = (TextView)findViewById(IdResources.single_function_ad_content);
        singleAdButton = (TextView)findViewById(IdResources.single_function_ad_btn);
        pubAdContainer = (RelativeLayout) findViewById(IdResources.pub_ad_container);
        rankPointView = (TextView) findViewById(IdResources.rank_point_text);
        rankPointArrow = (ImageView)findViewById(IdResources.rank_point_arrow);
        feedbackButton = (TextView)findViewById(IdResources.feed_back_btn);
        realAmountText = (TextView)findViewById(IdResources.real_amount_text);
        originalAmountText = (TextView)findViewById(IdResources.original_amount);
        bottomAdView = (APAdvertisementView)findViewById(IdResources.bottom_ad_view);
        pubAdView = (APAdvertisementView)findViewById(IdResources.pub_ad_view);
        contentLayout = (LinearLayout)findViewById(IdResources.content_layout);
        multiFunctionAdView = (MultiFunctionAdView)findViewById(IdResources.multifunction_ad_view);
        functionAdContainer = (RelativeLayout)findViewById(IdResources.function_ad_view_container);
        shareScrollView = (ScrollView)findViewById(IdResources.scrollView_share_content);
        scrollInnerLayout = (RelativeLayout)findViewById(IdResources.scrollView_inner_layout);
        merchantDiscountImage = (ImageView) findViewById(IdResources.merchant_discount_img);
        ratingBar = (RatingBar) findViewById(IdResources.comment_msg_ratingBar);
        smileRatingBar = (O2OCommentSmileGradeView) findViewById(IdResources.smile_comment_msg_ratingBar);
        cornerMark = (LabelView) findViewById(IdResources.corner_mark);
        merchantDiscountContainer = (LinearLayout) findViewById(IdResources.merchant_discount_container);

        // The page needs both the parcelable and a non-empty amount text. Without either, it
        // finishes before any rendering or async work starts.
        if (bundle != null) {
            PaySuccessPageInfo paySuccessPageInfo = bundle.getParcelable(PaySuccessPageInfo.pageInfoKey);
            pageInfo = paySuccessPageInfo;
            if (pageInfo == null || TextUtils.isEmpty(pageInfo.amountText)) {
                LoggerFactory.getTraceLogger().debug(TAG, "parse failed");
                finish();
                return;
            }
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "bundle==null");
            finish();
            return;
        }
        // 如果需要发送ACK
        String forceAck = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_FORCE_ACK");
        // An ACK is sent when the trade came from the loop query and asks for an ACK, or when the
        // config value is "TRUE" in any case. It runs on BackgroundExecutor, off the UI thread.
        boolean loopAck = PaySuccessPageInfo.loopQueryKey.equalsIgnoreCase(pageInfo.tradeSource) && pageInfo.needPayResultAck;
        boolean forceAckConfig = "TRUE".equalsIgnoreCase(forceAck);
        if (loopAck || forceAckConfig) {

            String dynamicId = pageInfo.dynamicIdValue;
            BackgroundExecutor.execute(new PayResultAckTask(PaySuccessActivity.this, dynamicId));
        }

        // title
        LoggerFactory.getTraceLogger().debug(TAG, "render UI with " + pageInfo.toString());

        if (TextUtils.equals("pre_auth", pageInfo.bizType)) {
            payTitleBar.setTitleText(getString(StringIds.pre_auth_result));

        } else {
            payTitleBar.setTitleText(getString(StringIds.payment_results));
        }
        // The right button closes the page, and its clicks come back to onClick through this
        // activity.
        payTitleBar.setRightButtonText(getString(StringIds.complete));
        payTitleBar.setRightButtonListener(this);
        shareScrollView.getViewTreeObserver().addOnScrollChangedListener(new PaySuccessScrollAlphaListener(this));

        // feed back
        String feedBackUrl = getConfigOrDefault("ONSITEPAY_FEEDBACK_URL", "https://csmobile.example/hall/tips.htm?scene=mbill_tips&errorCode=MBILL_TIPS&bizNo=");
        String feedBackSwitch = getConfigOrDefault("ONSITEPAY_FEEDBACK_SWITCH", "true");
        String feedBackText = getString(StringIds.feed_back_text);
        // This config, when present, is a JSON object keyed by the Alipay locale description. A
        // missing or empty entry for the current locale falls back to the bundled feed_back_text
        // string.
        String feedBackConfig = getConfigOrDefault("ONSITEPAY_FEEDBACK_TEXT", null);
        if (feedBackConfig != null) {
            String locale = LocaleHelper.getInstance().getAlipayLocaleDes();
            LoggerFactory.getTraceLogger().debug(TAG, "get location key " + locale);
            JSONObject localeFeedBackConfig = JSON.parseObject(feedBackConfig);
            feedBackText = localeFeedBackConfig.getString(locale);

            if (TextUtils.isEmpty(feedBackText)) {
                feedBackText = getString(StringIds.feed_back_text);
            }
        }

        LoggerFactory.getTraceLogger().debug(TAG, "get feed back hint text " + feedBackText);

        // The switch is compared as "true" in any case, and pre_auth pages always hide the
        // feedback button whatever the switch says.
        feedbackVisible = "true".equalsIgnoreCase(feedBackSwitch);
        // 如果是预授权, 不显示
        if(TextUtils.equals("pre_auth", pageInfo.bizType)) {
            feedbackVisible = false;
        }

        // 如果开关关闭时 按钮不显示也不监听
        if (feedbackVisible) {
            // The trade number is appended directly to the configured or default URL, so that URL
            // is expected to end with the parameter the trade number belongs to.
            feedBackUrl += pageInfo.tradeNum;
            FeedbackClickListener listener = new FeedbackClickListener(this, feedBackUrl);
            feedbackButton.setText(feedBackText);
            feedbackButton.setVisibility(View.VISIBLE);
            feedbackButton.setOnClickListener(listener);
        } else {
            feedbackButton.setVisibility(View.GONE);
        }

        // 定制内容
        HashMap<String,Object> extraData = new HashMap<String,Object>();
        extraData.put("tradeNo", pageInfo.tradeNum);
        extraData.put("sceneId", pageInfo.sceneId);
        extraData.put("miniPageId", miniPageId);
        extraData.put("pageId", pageId);
        AdvertisementService advertisementService = ServiceUtil2.getAdvertisementService();
        // pre_auth leaves the list empty, but the batch request below is still issued.
        // online_sales asks for two space codes, and every other type asks for five.
        List<String> spaceCodeList = new ArrayList<String>();
        // 预授权不要广告
        if(!TextUtils.equals("pre_auth", pageInfo.bizType)) {
            if(TextUtils.equals("online_sales", pageInfo.bizType)){
                spaceCodeList.add("offbusiness_pay_native");
                spaceCodeList.add("offbusiness_pay_recommend");
            }else{
                spaceCodeList.add("offbusiness_pay_native");
                spaceCodeList.add("offbusiness_pay_recommend");
                spaceCodeList.add("offbusiness_pay_cms");
                spaceCodeList.add("EVALUATE_CMS");
                spaceCodeList.add("PAYRESULT_ENTRY");
            }
        }
        advertisementService.batchGetSpaceInfoByCode(spaceCodeList, extraData, true, new AdSpaceInfoCallback(this));

        // data synced before the page was shown is wiped after read
        String merchantInfoKey = "FACEPAY-ADDITIONAL" + pageInfo.tradeNum;
        JSONObject merchantInfo = SyncDataStorage.getInstance().get(merchantInfoKey);
        if (merchantInfo != null) {
            SyncDataStorage.getInstance().remove(merchantInfoKey);
            onGetMerchantInfoSync(merchantInfo);
        }

        String mPointKey = "FACEPAY-MPOINT" + pageInfo.tradeNum;
        JSONObject mPointInfo = SyncDataStorage.getInstance().get(mPointKey);
        if (mPointInfo != null) {
            SyncDataStorage.getInstance().remove(mPointKey);
            showRankPoint(mPointInfo);
        }
        // 开始的时候控制隐藏
        singleAdContainer.setVisibility(View.GONE);
        multiFunctionAdView.onInit(pageInfo.amountText, shareScrollView, pageInfo.tradeNum, pageInfo.sourceAppId);
        multiFunctionAdView.setVisibility(View.GONE);
        // show amount
        if (TextUtils.equals("pre_auth", pageInfo.bizType)) {
            realAmountText.setText(pageInfo.amountText);
            merchantNameText.setText(StringIds.pre_auth_success);
            originalAmountText.setText(StringIds.pre_auth_pay_success);
         } else {
             String locale = LocaleHelper.getInstance().getAlipayLocaleDes();
             if (locale != null && locale.toUpperCase().contains("ZH")) {
                 realAmountText.setText(pageInfo.amountText + getString(StringIds.rmb_cny));
             } else {
                 realAmountText.setText(getString(StringIds.rmb_cny) + pageInfo.amountText);
             }
            boolean originAmountVisible = false;
            try {
                // The original price is shown struck through only when both amounts parse and
                // differ by more than 0.001. For example, "10.00" against "12.00" differs by 2 and
                // is shown, while "10.00" against "10.0005" stays hidden. A value that does not
                // parse also leaves it hidden.
                if (pageInfo.amountText != null && pageInfo.originAmountText != null &&
                        0.001 < Math.abs(Double.parseDouble(pageInfo.amountText)-Double.parseDouble(pageInfo.originAmountText))) {
                    // set original amount
                    originAmountVisible = true;
                    originalAmountText.setPaintFlags(originalAmountText.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG); // add delete line
                    originalAmountText.setText(String.format(getString(StringIds.original_price_and_save),pageInfo.originAmountText));
                } else {
                    originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG)); // remove delete line
                }
            } catch (NumberFormatException e) {
                // not a number, keep original amount hidden
            }

            originalAmountText.setVisibility(originAmountVisible ? View.VISIBLE : View.GONE);
        }

        // show cut of channel
        if (pageInfo.cutoffList.size() > 0) {
            renderChannelList(pageInfo.cutoffList, cutOffLayout);
            cutOffContainer.setVisibility(View.VISIBLE);
        } else {
            cutOffContainer.setVisibility(View.GONE);   // 隐藏容器
        }

        // render pay channel info
        if (pageInfo.payChannels.size() > 0) {
            renderChannelList(pageInfo.payChannels, channelInfoLayout);
            channelInfoContainer.setVisibility(View.VISIBLE);
        } else {
            channelInfoContainer.setVisibility(View.GONE);
        }

        // render ext channel info
        if (pageInfo.extChannelList.size() > 0) {
            // 将不需要显示的block过滤掉
            renderExtChannelBlocks(pageInfo.extChannelList);
        }

        // show rank point
        rankPointView.setText(rankPointString);

        if (pageInfo != null) {
            // only inflate these views on demand
            boolean rateOn = !TextUtils.isEmpty(pageInfo.rateTitle) && !TextUtils.isEmpty(pageInfo.rateInfoText);
            rateOn = pageInfo.promoRateInfo != null || rateOn;
            if (rateOn) {
                ViewGroup rateVG = (ViewGroup) ((ViewStub) findViewById(IdResources.rate_info_stub)).inflate();

                TextView rateTitle = (TextView) findViewById(IdResources.rate_title);
                TextView rateInfo = (TextView) findViewById(IdResources.rate_info_text);
                TextView rateInfoRev = (TextView) findViewById(IdResources.rate_info_text_rev);

                // Without promo info, the plain title, text and optional reverse text are shown.
                // With promo info, those three are hidden and the promo layout is filled from five
                // keys of promoRateInfo.
                if (pageInfo.promoRateInfo == null) {
                    rateTitle.setText(pageInfo.rateTitle);
                    rateInfo.setText(pageInfo.rateInfoText);

                    if (!TextUtils.isEmpty(pageInfo.revRateInfoText)) {
                        rateInfoRev.setText(pageInfo.revRateInfoText);
                        rateInfoRev.setVisibility(View.VISIBLE);
                    } else {
                        rateInfoRev.setVisibility(View.GONE);
                    }
                    BehaviorLogUtils.logExposure(this, "a16.b2256.c5000", null);
                } else {
                    rateTitle.setVisibility(View.GONE);
                    rateInfo.setVisibility(View.GONE);
                    rateInfoRev.setVisibility(View.GONE);

                    ViewGroup promoRateLayout = (ViewGroup) findViewById(IdResources.promo_rate_layout);
                    TextView promoRate = (TextView) findViewById(IdResources.promo_rate_title);
                    promoRate.setText(pageInfo.promoRateInfo.getString("detailLinkText"));

                    TextView promoMemberTitle = (TextView) findViewById(IdResources.promo_member_title);
                    promoMemberTitle.setText(pageInfo.promoRateInfo.getString("showPromoRateName"));

                    TextView promoMemberRate = (TextView) findViewById(IdResources.promo_member_rate);
                    promoMemberRate.setText(pageInfo.promoRateInfo.getString("showPromoRateText"));

                    TextView normalMemberTitle = (TextView) findViewById(IdResources.normal_member_title);
                    normalMemberTitle.setText(pageInfo.promoRateInfo.getString("showBaseRateName"));

                    TextView normalMemberRate = (TextView) findViewById(IdResources.normal_member_rate);
                    normalMemberRate.setText(pageInfo.promoRateInfo.getString("showBaseRateText"));

                    promoRateLayout.setVisibility(View.VISIBLE);

                    promoRateLayout.setOnClickListener(new DetailPageClickListener(this));
                    BehaviorLogUtils.logExposure(this, "a16.b2256.c4999.1", null);
                }
                rateVG.setVisibility(View.VISIBLE);
            }

            // A non-empty fee text replaces whatever the original-amount view was given above,
            // pre_auth text included, and forces the view visible.
            if (!TextUtils.isEmpty(pageInfo.osFeeInfoText)) {
                originalAmountText.setText(pageInfo.osFeeInfoText);
                originalAmountText.setVisibility(View.VISIBLE);
            }
        }

        // The height listener is added only when the feedback button is shown.
        if (feedbackVisible) {
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
        }

        // ONLINE_SALES use its only UI layout, style and event
        if (TextUtils.equals("online_sales", pageInfo.bizType) && pageInfo.buyerInfo != null) {
            // Requires buyerInfo. The icon shows a loading drawable while its URL loads and a
            // failure drawable when no URL is given. The redeem button and its divider are hidden
            // together when usingUrl is empty.
            ViewGroup onlineSalesVG = (ViewGroup) ((ViewStub) findViewById(IdResources.online_sales_stub)).inflate();
            ImageView imgIcon = (ImageView) findViewById(IdResources.online_sales_img);
            TextView tvTitle = (TextView) findViewById(IdResources.online_sales_title);
            TextView tvSubTitle = (TextView) findViewById(IdResources.online_sales_sub_title);
            Button btnRedeem = (Button) findViewById(IdResources.online_sales_buy_now_btn);
            View viewBtnLine = findViewById(IdResources.online_sales_btn_divider);

            tvTitle.setText(pageInfo.buyerInfo.getString("title"));
            tvSubTitle.setText(pageInfo.buyerInfo.getString("subTitle"));

            String onlineSalesUrl = pageInfo.buyerInfo.getString("icon");
            if (!TextUtils.isEmpty(onlineSalesUrl)) {
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                Drawable drawable = getResources().getDrawable(DrawableResources.online_sales_loading);
                builder.showImageOnLoading(drawable);

                ServiceUtil2.getMultimediaImageService().loadImage(onlineSalesUrl, imgIcon, builder.build(), new PaySuccessImageLoadCallback(this, imgIcon));
            } else {
                imgIcon.setImageDrawable(getResources().getDrawable(DrawableResources.online_sales_load_fail));
            }

            String redeemUrl = pageInfo.buyerInfo.getString("usingUrl");
            if (TextUtils.isEmpty(redeemUrl)) {
                // redeem url is empty, hide button and divider
                btnRedeem.setVisibility(View.GONE);
                viewBtnLine.setVisibility(View.GONE);
            } else {
                BehaviorLogUtils.logExposure(this, "a19.b66.c582.d889", "UC-KB");
                btnRedeem.setVisibility(View.VISIBLE);
                viewBtnLine.setVisibility(View.VISIBLE);
                btnRedeem.setText(pageInfo.buyerInfo.getString("usingTitle"));
                btnRedeem.setOnClickListener(new PaySuccessCopyClickListener(this, redeemUrl));
            }
            onlineSalesVG.setOnClickListener(new OrderDetailClickListener(this));
            // Builds the accessibility description from the same title and subtitle shown in the
            // card.
            onlineSalesVG.setContentDescription(getString(StringIds.online_sales_content_desc
                    , pageInfo.buyerInfo.getString("title")
                    , pageInfo.buyerInfo.getString("subTitle")));
            BehaviorLogUtils.logExposure(this, "a19.b66.c582.d888", "UC-KB");

        }

		handler = new PaySuccessMessageHandler(this);
        // Location and Wi-Fi state are reported once per successful onCreate, together with the
        // page info.
        PaySuccessReporter.reportLocation(this, pageInfo);
        PaySuccessReporter.reportWifiState(this, pageInfo);
        BehaviorLogUtils.logExposure(this, "a19.b66.c3248", null, pageInfo.tradeNum, pageInfo.bizProduct);
	}

	/**
	 * Marks the page destroyed, releases the multi-item view, and unregisters the evaluation
	 * receiver registered by renderFunctionAds.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;

        if (multiFunctionAdView != null) {
            multiFunctionAdView.cleanUp();
        }

        unRegistEvaluateSuccessBroadCastReceiver();
	}

    /**
     * Delivered by the event bus while the page is between onResume and onPause. It searches the
     * whole decor view for a view tagged with the event text and, only when that view is a
     * StopParentScrollLayout, passes it the flag. Events are ignored while the activity is
     * finishing.
     */
    public void onEvent(FlaggedText flagEvent) {
        if (!isFinishing()) {
            Window window = getWindow();
            final View decoderView = window.getDecorView(); // 获取Decorview
            View target = decoderView.findViewWithTag(flagEvent.text);

            if (target != null && target instanceof StopParentScrollLayout) {
                ((StopParentScrollLayout) target)
                        .setDisallowIntercept(flagEvent.flag);
            }
        }
    }

	/**
	 * Ignores null input. Otherwise it posts ShopNameUpdateTask to the UI thread; onCreate calls
	 * it directly with any merchant record already stored for this trade.
	 */
	public void onGetMerchantInfoSync(JSONObject mPointInfo) {
        if (mPointInfo != null) {
            LoggerFactory.getTraceLogger().debug(TAG, "get merchant info sync: " + mPointInfo);
			runOnUiThread(new ShopNameUpdateTask(this, mPointInfo));
		}
	}

	/**
	 * Mirrors onResume: it ends page tracking, unregisters the sync receiver and the event bus,
	 * and removes any pending render messages. Because renderScheduled stays true, messages
	 * removed here are not posted again on the next resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();

        TrackIntegrator.getInstance().logPageEndWithSpmId("a19.b66", this, "common", null);

		// unregister for sync data update
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(syncReceiver);
        LoggerFactory.getTraceLogger().debug(TAG, "unregister sync data local broadcast receiver");

        handler.removeMessages(MSG_RENDER_OVERLAY);
        handler.removeMessages(MSG_RENDER_MERCHANT);
        EventBusManager.getInstance().unregister(this);
	}

	/**
	 * Registers for both sync actions on each resume. Render scheduling happens once and is
	 * skipped for pre_auth.
	 */
	@Override
	protected void onResume() {
		super.onResume();

        TrackIntegrator.getInstance().logPageStartWithSpmId("a19.b66", this);

		destroyed = false;

        if (syncReceiver == null) {
            syncReceiver = new SyncBroadcastReceiver(this);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ON_GET_MERCHANT_INFO_SYNC");
        filter.addAction("BROADCAST_ON_GET_RANK_POINT_SYNC");
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(syncReceiver, filter);

        LoggerFactory.getTraceLogger().debug(TAG, "register sync data local broadcast receiver done");

        if (!renderScheduled && !TextUtils.equals("pre_auth", pageInfo.bizType)) {
            // read config
            int overlayDelay = 1000;
            int merchantDelay = 1000;
            try {
                String overlayValue = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_QUERY_RENDER_DALAY_TIME");
                overlayDelay = Integer.parseInt(overlayValue);
            } catch (Exception ex) {
                LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(ex));
            }

            try {
                String merchantValue = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_QUERY_SELLER_DALAY_TIME");
                merchantDelay = Integer.parseInt(merchantValue);
            } catch (Exception ex) {
                LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(ex));
            }

            LoggerFactory.getTraceLogger().debug(TAG, "get render delay time, overlay: " + overlayDelay + ", merchant: " + merchantDelay);

            if (overlayDelay >= 0)
                handler.sendEmptyMessageDelayed(MSG_RENDER_OVERLAY, overlayDelay);
            if (merchantDelay >= 0)
                handler.sendEmptyMessageDelayed(MSG_RENDER_MERCHANT, merchantDelay);

            renderScheduled = true;
        }

        // Paired with the unregister call in onPause, so FlaggedText events are only received
        // while the page is in the foreground.
        EventBusManager.getInstance().register(this);
	}

    /**
     * Rebuilds the cut-off rows in the same way as renderChannelList, but sets the adapter's
     * rewarded flag before any row is created. The container is made visible even when the list is
     * empty.
     */
    public void refreshCutOfChannels() {
        ChannelListAdapter adapter = new ChannelListAdapter(PaySuccessActivity.this, pageInfo.cutoffList,
                pageInfo.tradeNum, pageInfo.isLorrezoTrade);
        adapter.rewarded = true;
        cutOffLayout.removeAllViews();
        View view = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            view = adapter.getView(i, null, null);
            cutOffLayout.addView(view);
        }
        cutOffContainer.setVisibility( View.VISIBLE);
    }

    /**
     * The receiver object is created once and reused, and it listens only for the
     * evaluation-result action on the application's local broadcast manager.
     */
    public void registEvaluateSuccessBroadCastReceiver(){
        String KaY_EVALUATE_RESULT = "KAY_EVALUATE_RESULT";

        if(evaluateReceiver == null){
            evaluateReceiver = new PaymentResultReceiver(this);
        }
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).registerReceiver(evaluateReceiver, new IntentFilter(
                KaY_EVALUATE_RESULT
        ));

    }

    /**
     * Uses the same application-context LocalBroadcastManager as the register call, so the
     * registration it removes is the one made there.
     */
    public void unRegistEvaluateSuccessBroadCastReceiver(){
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(evaluateReceiver);
    }
}
