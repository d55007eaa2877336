/*
 * Shows the result page after an on-site payment and drives its later content. onCreate turns the
 * intent extras into a PaySuccessInfo and finishes the activity when the extras or the amount are
 * missing. It then renders the amount, channel lists, rating text, feedback entry and online-sales
 * block, requests ad spaces, and replays any cached merchant and point data. The static helpers
 * take the activity as a parameter and write its package-private fields, so the listener, runnable
 * and callback objects created here can update the page through them. The handler and the
 * delayScheduled/overlayHandled/merchantHandled flags are shared by onCreate, onResume and
 * onPause, and together they time two delayed render requests.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnScrollChangedListener;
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
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.livetradeprod.core.model.rpc.pb.RenderData;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.Subscribe;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.monitor.track.TrackIntegrator.PageInfo;
import com.alipay.mobile.onsitepay.Color2;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;
import com.alipay.mobile.onsitepay.payer.BarcodePayerApp;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.ChannelAdapter;
import com.alipay.mobile.onsitepay.utils.LabelView;
import com.alipay.mobile.onsitepay.utils.PayChannel;
import com.alipay.mobile.onsitepay.utils.PayInfoCache;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfoParser;
import com.alipay.mobile.onsitepay9.report.PaySuccessReporter;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaySuccessActivity extends BaseActivity implements OnClickListener {
    /**
     * Used as the log tag by the instance methods and by every static helper in this class.
     */
    public static String TAG = "PaySuccessActivity";
    /**
     * Starts as an empty string and is not changed by any code here; it is logged as a parameter
     * when the title bar's right button is tapped.
     */
    protected String payTag = "";
    /**
     * Filled in onCreate from TrackIntegrator. It is sent with the ad space query, and miniPageId
     * is also returned by getPageTsParams; both stay empty when no page info is found.
     */
    String pageId = "";
    String miniPageId = "";
    APTitleBar titleBar;
    PaySuccTitleBar payTitleBar;
    ImageView merchantDiscountImg;
    TextView merchantNameText;
    TextView rankPointTextView;
    TextView feedBackBtn;
    TextView realAmountText;
    TextView originalAmountText;
    LinearLayout channelInfoLayout;
    LinearLayout cutOffLayout;
    RelativeLayout cutOffContainer;
    RelativeLayout channelInfoContainer;
    RelativeLayout rankPointContainer;
    RelativeLayout rateContainer;
    RelativeLayout fullScreenAdContainer;
    private TextView rateTitle;
    private TextView rateInfo;
    private TextView rateInfoRev;
    private BroadcastReceiver syncDataReceiver;
    /**
     * Holds the formatted point text built by showRankPoint; onCreate copies whatever value it has
     * at that moment into rankPointTextView.
     */
    CharSequence rankPointText;
    /**
     * Built once in onCreate; it stays null when the intent carries no extras, and in that case
     * the activity finishes.
     */
    PaySuccessInfo payInfo;
    LinearLayout bottomAdContainer;
    LinearLayout contentLayout;
    APAdvertisementView bottomAdView;
    APAdvertisementView pubAdView;
    RelativeLayout pubAdContainer;
    MultiFunctionAdView multiFunctionAdView;
    RelativeLayout functionAdContainer;
    RelativeLayout singleFuncAdContainer;
    TextView singleFuncTitle;
    TextView singleFuncContent;
    TextView singleFuncBtn;
    ScrollView scrollView;
    RelativeLayout scrollInnerLayout;
    LinearLayout merchantDiscountContainer;
    //评价
    RatingBar ratingBar;
    /**
     * Corner badge for the rating item; it is shown only together with a visible ratingBar.
     */
    LabelView cornerLabel;
    private BroadcastReceiver evaluateReceiver;
    /**
     * Computed in onCreate from the feedback switch and the biz type. It decides both the feedback
     * button's visibility and whether the layout-resize listener is attached.
     */
    private boolean feedBackVisible;
    /**
     * Read and advanced only through getAndIncrementClickCount.
     */
    int clickCount = 0;
    /**
     * Corner text already cut to at most 4 characters plus "...". It is kept because the rating
     * bar may appear after renderCornerMark runs, and showSingleFunctionAd then reads it.
     */
    String cornerText;
    /**
     * What codes for the handler's two delayed render steps; onResume posts them and onPause
     * cancels them.
     */
    final static int MSG_DELAY_OVERLAY = 0x101;
    final static int MSG_DELAY_MERCHANT = 0x202;
    /**
     * Created at the end of onCreate as a PaySuccessHandler; onResume and onPause need it to be
     * non-null.
     */
    Handler handler;
    /**
     * Set once the delayed render messages have been posted; onPause clears it while a step is
     * still pending.
     */
    private boolean delayScheduled = false;
    /**
     * Becomes true when a pause finds the overlay message no longer queued, meaning it was
     * delivered or never posted; onResume then does not post it again.
     */
    private boolean overlayHandled = false;
    /**
     * Same rule as overlayHandled, applied to the merchant render message.
     */
    private boolean merchantHandled = false;
    /**
     * Set in onDestroy and cleared again in each onResume.
     */
    boolean destroyed = false;

    /**
     * Reads a server config entry, logs it, and returns defVal when the value is null or empty.
     * For example, when ONSITEPAY_FEEDBACK_SWITCH is absent, "true" is returned.
     */
    private static String getConfigOrDefault(String key, String defVal) {
        String value = ConfigUtilBiz.getConfigFromConfigServer(key);
        LoggerFactory.getTraceLogger().debug(TAG, "read " + key + ", get " + value);
        return TextUtils.isEmpty(value) ? defVal : value;
    }

    /**
     * A null payload is ignored. Otherwise a runnable built from the JSON is run through
     * runOnUiThread, which runs it at once when called on the UI thread and posts it otherwise.
     */
    final void onGetRankPointSync(JSONObject object) {
        if (object == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, "get rank point sync: " + object);
        runOnUiThread(new MerchantInfoSyncRunnable(PaySuccessActivity.this, object));
    }

    /**
     * Starts the overlay render request in the background. RpcRunner runs RenderDataRpcRunnable
     * with loadingMode set to UNAWARE, and the result goes to RenderDataRpcSubscriber; both
     * receive the activity.
     */
    static void onDelayRenderOverlayH5(PaySuccessActivity activity) {
        LoggerFactory.getTraceLogger().debug(TAG, "enter onDelayRenderOverlayH5()");
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        RpcRunner.run(config, new RenderDataRpcRunnable(activity), new RenderDataRpcSubscriber(activity));
    }

    /**
     * Reads pickUpUrl and cacheId from the JSON payload in data.data. The start event is logged
     * before the URL check, so it is recorded even when nothing is loaded. A non-empty URL is
     * passed with the plugin and the target group to H5PageLoaderRunnable on the UI thread.
     */
    static void renderH5View(PaySuccessActivity activity, ViewGroup group, H5Plugin plugin, RenderData data) {
        JSONObject object = JSON.parseObject(data.data);
        String url = object.getString("pickUpUrl");
        String cacheId = object.getString("cacheId");
        BehaviorTracker.logClick("UC-DMF-20160517-1", "OSPSuccWebADStart", activity.payInfo.tradeNum, url, "-");
        if (TextUtils.isEmpty(url)) {
            LoggerFactory.getTraceLogger().debug(TAG, "renderH5View: url==null");
            return;
        }
        activity.runOnUiThread(new H5PageLoaderRunnable(activity, url, cacheId, data, plugin, group));
    }

    /**
     * Fills the point row only when the payload has a tradeNo and the text view exists. incPoint
     * and totalPoint fill the two placeholders of rank_point_text, in that order. Any exception is
     * caught and logged, which leaves the row's visibility and listener unchanged.
     */
    static void showRankPoint(PaySuccessActivity activity, JSONObject object) {
        try {
            String incPoint = object.getString("incPoint");
            String totalPoint = object.getString("totalPoint");
            if (object.getString("tradeNo") != null && activity.rankPointTextView != null) {
                activity.rankPointText = String.format(activity.getString(OnsitePayStrings.rank_point_text), incPoint,
                        totalPoint);
                activity.rankPointTextView.setTextColor(activity.getResources().getColor(Color2.pay_info_color));
                activity.rankPointTextView.setText(activity.rankPointText);
                activity.rankPointContainer.setVisibility(View.VISIBLE);
                activity.rankPointContainer.setOnClickListener(new PayScoreClickListener(activity));
                BehaviorTracker.logClick("UC-DMF-20151030-2", "showpoints", activity.payInfo.tradeNum, incPoint, totalPoint);
                BehaviorTracker.logExposure(activity, "a19.b66.c582.d879", "UC-KB");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "parse rank point info failed " + e.toString());
        }
    }

    /**
     * Does nothing when info or its object list is null. Otherwise it registers the evaluate
     * receiver first, even if the filter below leaves no items to show.
     */
    static void showFunctionAds(PaySuccessActivity activity, SpaceInfo info) {
        if (info != null && info.spaceObjectList != null) {
            activity.registEvaluateSuccessBroadCastReceiver();
            List spaceObjectList = info.spaceObjectList;
            List<AdInfo> items = new ArrayList<AdInfo>();
            AdInfo[] iconInfos = PayChannelUtils.toPayerInfoArray(spaceObjectList);
            // AA items are skipped, and only the first rating item is kept
            int rateCount = 0;
            // rateCount counts every "star" item it meets, including skipped ones. Example: for
            // types [star, aa, share, star], the first star is kept (count 1), aa is dropped,
            // share is kept, and the second star is dropped (count 2). The result is [star,
            // share], which goes to SetItemsRetryRunnable.
            for (AdInfo iconInfo : iconInfos) {
                if ("star".equalsIgnoreCase(iconInfo.getType())) {
                    rateCount++;
                }
                if (!"aa".equalsIgnoreCase(iconInfo.getType())) {
                    if (rateCount > 1 && "star".equalsIgnoreCase(iconInfo.getType())) {
                        LoggerFactory.getTraceLogger().debug(TAG, "skip TYPE_RATE, iconInfo=" + iconInfo);
                    } else {
                        items.add(iconInfo);
                    }
                }
            }
            AdInfo[] shownItems = items.toArray(new AdInfo[items.size()]);
            // When every item was filtered out, no function-ad view is made visible.
            if (shownItems.length <= 0) {
                LoggerFactory.getTraceLogger().debug(TAG, "no items to show.");
                return;
            }
            // Exactly one item goes to ShowFirstItemRunnable, which receives the whole one-element
            // array.
            if (shownItems.length == 1) {
                LoggerFactory.getTraceLogger().debug(TAG, "show as single item with " + shownItems[0]);
                activity.runOnUiThread(new ShowFirstItemRunnable(activity, shownItems));
                return;
            }
            // Two or more items are handed over with a one-element int array that starts at 0,
            // which gives the runnable a counter it can change.
            activity.runOnUiThread(new SetItemsRetryRunnable(activity, shownItems, new int[]{0}));
        }
    }

    /**
     * Hides the multi-item view and fills the single-item container. The item type is matched
     * without regard to case, in three branches: share, star, and anything else.
     */
    static void showSingleFunctionAd(PaySuccessActivity activity, AdInfo iconInfo) {
        activity.multiFunctionAdView.setVisibility(View.GONE);
        activity.singleFuncAdContainer.setVisibility(View.VISIBLE);
        if ("share".equalsIgnoreCase(iconInfo.getType())) {
            activity.singleFuncBtn.setVisibility(View.VISIBLE);
            activity.singleFuncBtn.setText(activity.getString(OnsitePayStrings.share));
            activity.singleFuncTitle.setText(activity.getString(OnsitePayStrings.share));
            activity.singleFuncContent.setText(activity.getString(OnsitePayStrings.share_desc));
            activity.singleFuncAdContainer.setOnClickListener(new ItemClickListener(activity, iconInfo));
            BehaviorTracker.logClick("UC-DMF-20160413-2", "ospShowShare", activity.payInfo.tradeNum, "+", "-");
            return;
        }
        // For a rating item the container gets no click listener; input arrives through
        // RatingChangeListener on the rating bar instead.
        if ("star".equalsIgnoreCase(iconInfo.getType())) {
            activity.singleFuncTitle.setText(activity.getString(OnsitePayStrings.rating_text));
            activity.singleFuncBtn.setVisibility(View.GONE);
            activity.singleFuncContent.setVisibility(View.GONE);
            // The badge is shown here only if renderCornerMark has already stored text. If that
            // text arrives later, renderCornerMark shows the badge itself, because the rating bar
            // is visible by then.
            if (!TextUtils.isEmpty(activity.cornerText)) {
                activity.cornerLabel.setText(activity.cornerText);
                activity.cornerLabel.setVisibility(View.VISIBLE);
            }
            activity.ratingBar.setVisibility(View.VISIBLE);
            activity.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(activity, iconInfo));
            BehaviorTracker.logClickWithLevel("UC-DMF-20160413-1", "ospShowPromotion", activity.payInfo.tradeNum, "+", "-", 1);
            BehaviorTracker.logExposure(activity, "a19.b66.c582.d882", "UC-KB");
            return;
        }
        // For any other type, the item title is used for both the button and the heading, and the
        // description comes from ext["desc"]. This path needs ext to be non-null.
        activity.singleFuncBtn.setVisibility(View.VISIBLE);
        activity.singleFuncBtn.setText(iconInfo.title);
        activity.singleFuncTitle.setText(iconInfo.title);
        activity.singleFuncContent.setText(iconInfo.ext.get("desc"));
        activity.singleFuncAdContainer.setOnClickListener(new PaySuccessOpenAdClickListener(activity, iconInfo));
        BehaviorTracker.logClick("UC-DMF-20160413-4", "ospShowOther", activity.payInfo.tradeNum,
                "+" + iconInfo.title, iconInfo.ext.get("trackParam"));
    }

    /**
     * An empty image URL leaves the image untouched. The decode size comes from the view's current
     * width and height, which are 0 until the view has been laid out.
     */
    static void loadMerchantDiscountImage(PaySuccessActivity activity, String imageUrl, String actionUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            MultimediaImageService service = AppServices.getMultimediaImageService();
            DisplayImageOptions options = new DisplayImageOptions.Builder().width(activity.merchantDiscountImg.getWidth())
                    .height(activity.merchantDiscountImg.getHeight()).build();
            service.loadImage(imageUrl, activity.merchantDiscountImg, options,
                    new MerchantDiscountImageCallback(activity, actionUrl));
        }
    }

    /**
     * Replaces every child of the layout with one new row per channel. getView is called with no
     * view to reuse, so each row is built fresh.
     */
    private void fillChannelLayout(List<PayChannel> array, LinearLayout layout) {
        ChannelAdapter adapter = new ChannelAdapter(this, array, payInfo.tradeNum);
        layout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            layout.addView(adapter.getView(i, null, null));
        }
    }

    /**
     * Same pattern as onDelayRenderOverlayH5, but for the merchant discount request, using
     * RenderRpcRunnable and RenderRpcSubscriber.
     */
    static void onDelayRenderMerchantDiscountH5(PaySuccessActivity activity) {
        LoggerFactory.getTraceLogger().debug(TAG, "enter onDelayRenderMerchantDiscountH5()");
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.UNAWARE;
        RpcRunner.run(config, new RenderRpcRunnable(activity), new RenderRpcSubscriber(activity));
    }

    /**
     * Only the first space object is read, and only its bizExtInfo["corner_text"]. Text longer
     * than 4 characters is cut: "ABCDEF" becomes "ABCD...". The shortened text is always stored,
     * but it is shown right away only if the rating bar is already visible.
     */
    static void renderCornerMark(PaySuccessActivity activity, SpaceInfo info) {
        if (info != null && info.spaceObjectList != null && info.spaceObjectList.size() > 0) {
            SpaceObjectInfo objectInfo = info.spaceObjectList.get(0);
            if (objectInfo.bizExtInfo != null) {
                String text = objectInfo.bizExtInfo.get("corner_text");
                if (!TextUtils.isEmpty(text)) {
                    String shownText = text;
                    if (text.length() > 4) {
                        shownText = text.substring(0, 4) + "...";
                    }
                    activity.cornerText = shownText;
                    if (activity.ratingBar.getVisibility() == View.VISIBLE) {
                        activity.cornerLabel.setText(shownText);
                        activity.cornerLabel.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Only the first space object becomes the title bar's left entry, using its title as the
     * button text. The click listener depends on the type: "aa", "invoice", or a generic URL
     * opener. A "SHOW" feedback is sent to the ad service only when that service is available.
     */
    static void showPayResultEntry(PaySuccessActivity activity, SpaceInfo info) {
        if (info != null && info.spaceObjectList != null && info.spaceObjectList.size() > 0) {
            AdInfo iconInfo = PayChannelUtils.toPayerInfo(info.spaceObjectList.get(0));
            if (iconInfo != null) {
                activity.payTitleBar.setLeftButtonText(iconInfo.title);
                if ("aa".equalsIgnoreCase(iconInfo.getType())) {
                    activity.payTitleBar.setLeftButtonListener(new PaySuccessTrackClickListener(activity));
                    BehaviorTracker.logClickWithLevel("UC-DMF-20160413-3", "ospShowAA", activity.payInfo.tradeNum, "+", "-", 1);
                    BehaviorTracker.logClickEvent(activity, "a19.b66.c582.d876", "UC-KB");
                } else if ("invoice".equalsIgnoreCase(iconInfo.getType())) {
                    activity.payTitleBar.setLeftButtonListener(new PaySuccessLinkClickListener(activity, iconInfo));
                } else {
                    activity.payTitleBar.setLeftButtonListener(new PaySuccessOpenUrlClickListener(activity, iconInfo));
                }
                AdvertisementService service = AppServices.getAdvertisementService();
                if (service != null) {
                    service.userFeedback("PAYRESULT_ENTRY", info.spaceObjectList.get(0).objectId,
                            "SHOW");
                }
            }
        }
    }

    /**
     * Returns a new map holding a single "pagets" entry set to miniPageId, which may be an empty
     * string.
     */
    static Map<String, String> getPageTsParams(PaySuccessActivity activity) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pagets", activity.miniPageId);
        return params;
    }

    /**
     * Returns the value from before the increment, so the first call returns 0 and the second
     * returns 1.
     */
    static int getAndIncrementClickCount(PaySuccessActivity activity) {
        return activity.clickCount++;
    }

    /**
     * After the default back handling, the same payment result broadcast is sent as when the
     * Complete button is tapped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PayChannelUtils.sendPayResultBroadcast(this, true, payInfo.sourceAppId);
    }

    /**
     * Reacts only to the title bar's right button. At most one exit target is opened, tried in
     * this order: the online-sales "finish" URL, the hosting app's callbackUrl, then the
     * configured finish scheme.
     */
    public void onClick(View v) {
        if (v.getId() == this.payTitleBar.getRightButton().getId()) {
            BehaviorTracker.logClickWithLevel("UC-DMF-20160517-5", "OSPSuccExit", payInfo.tradeNum, payTag, "-", 1);
            BehaviorTracker.logClickEvent(this, "a19.b66.c582.d877", "UC-KB");
            boolean handled = false;
            if (TextUtils.equals("online_sales", payInfo.bizType)
                    && payInfo.buyerInfo != null) {
                String finishUrl = payInfo.buyerInfo.getString("finish");
                if (!TextUtils.isEmpty(finishUrl)) {
                    AppServices.openUrlOrScheme(finishUrl);
                    handled = true;
                }
            }
            String finalUrl = null;
            // The callbackUrl is read only when the hosting application is a BarcodePayerApp with
            // a non-null bundle.
            if (!handled) {
                ActivityApplication app = getActivityApplication();
                Bundle bundle;
                if (app != null && app instanceof BarcodePayerApp && (bundle = ((BarcodePayerApp) app).getBundle()) != null) {
                    finalUrl = bundle.getString("callbackUrl");
                }

                if (!TextUtils.isEmpty(finalUrl)) {
                    AppServices.openUrlOrScheme(finalUrl);
                    handled = true;
                }
            }
            // The config fallback does not set handled; when this value is also empty, no URL is
            // opened.
            if (!handled) {
                finalUrl = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_CONFIG_FINISH_SCHEME");
                if (!TextUtils.isEmpty(finalUrl)) {
                    AppServices.openUrlOrScheme(finalUrl);
                }
            }

            // The page finishes and the result broadcast is sent whether or not a URL was opened.
            finish();
            PayChannelUtils.sendPayResultBroadcast(this, true, payInfo.sourceAppId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackIntegrator.getInstance().logPageStartWithSpmId("a19.b66", this);
        pageId = TrackIntegrator.getInstance().getPageIdByView(this);
        PageInfo pageInfo = TrackIntegrator.getInstance().getPageInfoByView(this);
        if (pageInfo != null) {
            miniPageId = pageInfo.miniPageId;
        }

        setContentView(Layout2.activity_pay_success);

        // Reading the extras is guarded. A failure leaves bundle null, and the else branch at the
        // end then finishes the activity.
        Bundle bundle = null;
        try {
            bundle = getIntent().getExtras();
        } catch (Exception exp) {
            LoggerFactory.getTraceLogger().error(TAG, "invalid param", exp);
        }

        fullScreenAdContainer = (RelativeLayout) findViewById(Id.full_screen_ad_container);
        titleBar = (APTitleBar) findViewById(Id.titleBar);
        payTitleBar = (PaySuccTitleBar) findViewById(Id.pay_succ_titlebar);
        merchantNameText = (TextView) findViewById(Id.merchant_name);
        channelInfoLayout = (LinearLayout) findViewById(Id.channel_info_layout);
        cutOffLayout = (LinearLayout) findViewById(Id.cut_off_layout);
        cutOffContainer = (RelativeLayout) findViewById(Id.cut_off_container);
        channelInfoContainer = (RelativeLayout) findViewById(Id.channel_info_container);
        rankPointContainer = (RelativeLayout) findViewById(Id.rank_point_container);
        bottomAdContainer = (LinearLayout) findViewById(Id.bottom_ad_container);

        singleFuncAdContainer = (RelativeLayout) findViewById(Id.single_function_ad_container);
        singleFuncTitle = (TextView) findViewById(Id.single_function_ad_title);
        singleFuncContent = (TextView) findViewById(Id.single_function_ad_content);
        singleFuncBtn = (TextView) findViewById(Id.single_function_ad_btn);
        pubAdContainer = (RelativeLayout) findViewById(Id.pub_ad_container);

        rankPointTextView = (TextView) findViewById(Id.rank_point_text);
        feedBackBtn = (TextView) findViewById(Id.feed_back_btn);
        realAmountText = (TextView) findViewById(Id.real_amount_text);
        originalAmountText = (TextView) findViewById(Id.original_amount);

        bottomAdView = (APAdvertisementView) findViewById(Id.bottom_ad_view);
        pubAdView = (APAdvertisementView) findViewById(Id.pub_ad_view);
        contentLayout = (LinearLayout) findViewById(Id.content_layout);

        multiFunctionAdView = (MultiFunctionAdView) findViewById(Id.multifunction_ad_view);
        functionAdContainer = (RelativeLayout) findViewById(Id.function_ad_view_container);

        //scroll
        scrollView = (ScrollView) findViewById(Id.scrollView_share_content);
        scrollInnerLayout = (RelativeLayout) findViewById(Id.scrollView_inner_layout);
        rateContainer = (RelativeLayout) findViewById(Id.rate_container);
        rateTitle = (TextView) findViewById(Id.rate_title);
        rateInfo = (TextView) findViewById(Id.rate_info_text);
        rateInfoRev = (TextView) findViewById(Id.rate_info_text_rev);
        merchantDiscountImg = (ImageView) findViewById(Id.merchant_discount_img);
        ratingBar = (RatingBar) findViewById(Id.comment_msg_ratingBar);
        cornerLabel = (LabelView) findViewById(Id.corner_mark);
        merchantDiscountContainer = (LinearLayout) findViewById(Id.merchant_discount_container);
        if (bundle != null) {
            // The source, sourceAppId and bizType are read before parsing, because source decides
            // which parser fills the rest. A source matching none of the three keeps only these
            // fields, and the amount check below then decides whether the page stays.
            PaySuccessInfo info = new PaySuccessInfo((byte) 0);
            info.source = bundle.getString(PaySuccessInfo.KEY_SOURCE);
            info.sourceAppId = bundle.getString(PaySuccessInfo.KEY_SOURCE_APP_ID);
            info.bizType = bundle.getString(PaySuccessInfo.KEY_BIZ_TYPE);
            LoggerFactory.getTraceLogger().debug(PaySuccessInfo.getTag(), "get pay success page, from " + info.source);

            if (TextUtils.equals(info.source, PaySuccessInfo.KEY_LOOP_QUERY)) {
                info = PaySuccessInfoParser.parseFromBundle(info, bundle);
            } else if (TextUtils.equals(info.source, PaySuccessInfo.SOURCE_CASHIER)) {
                info = PaySuccessInfoParser.parseFromBundle(info, bundle);
            } else if (TextUtils.equals(info.source, PaySuccessInfo.SOURCE_CASHIER_OUTER)) {
                info = PaySuccessInfoParser.parseCallbackBundle(info, bundle);
            }

            // Both lists are sorted in their natural order before rendering. Collections.sort
            // needs the lists to be non-null and their elements to be mutually comparable.
            Collections.sort(info.payChannelList);
            Collections.sort(info.cutoffList);
            payInfo = info;

            // A missing or empty amount closes the page before anything else is rendered.
            if (null == payInfo || TextUtils.isEmpty(payInfo.amount)) {
                LoggerFactory.getTraceLogger().debug(TAG, "parse failed");
                finish();
                return;
            }
            // The result ack runs on a background thread. It is sent when a loop-query payment
            // asks for it, or whenever the config switch reads "TRUE" in any letter case.
            final String configSwitch = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_FORCE_ACK");
            boolean forceSwitch = "TRUE".equalsIgnoreCase(configSwitch);
            if ((PaySuccessInfo.KEY_LOOP_QUERY.equalsIgnoreCase(payInfo.source) && payInfo.needPayResultAck) || forceSwitch) {
                BackgroundExecutor.execute(new PayResultAckRunnable(this, payInfo.dynamicId));
            }

            LoggerFactory.getTraceLogger().debug(TAG, "render UI with " + payInfo.toString());

            if (TextUtils.equals("pre_auth", payInfo.bizType)) {
                payTitleBar.setTitleText(getString(OnsitePayStrings.pre_auth_result));
            } else {
                payTitleBar.setTitleText(getString(OnsitePayStrings.payment_results));
            }
            payTitleBar.setRightButtonText(getString(OnsitePayStrings.complete));
            payTitleBar.setRightButtonListener(this);
            // The base color is handed to TitleAlphaListener, which is notified on each scroll
            // change of the scroll view.
            final int alphaBaseColor = getResources().getColor(Color2.titlebar_btn_trans);

            OnScrollChangedListener scrollChangedListener = new TitleAlphaListener(this, alphaBaseColor);
            scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

            // The trade number is appended to this URL only when the click listener is created.
            String feedbackUrl = getConfigOrDefault("ONSITEPAY_FEEDBACK_URL",
                    "https://feedback.example/hall/tips.htm?scene=mbill_tips&errorCode=MBILL_TIPS&bizNo=");
            String feedbackSwitch = getConfigOrDefault("ONSITEPAY_FEEDBACK_SWITCH", "true");

            String defHint = getString(OnsitePayStrings.feed_back_text);
            // The configured hint is parsed as a JSON object keyed by the current locale
            // descriptor. A locale with no entry, or with an empty one, falls back to the built-in
            // string.
            String jsonHint = getConfigOrDefault("ONSITEPAY_FEEDBACK_TEXT", null);
            String hint = defHint;
            if (jsonHint != null) {
                String languageLoc = LocaleHelper.getInstance().getAlipayLocaleDes();
                LoggerFactory.getTraceLogger().debug(TAG, "get location key " + languageLoc);
                JSONObject hintJson = JSON.parseObject(jsonHint);
                hint = hintJson.getString(languageLoc);
                if (TextUtils.isEmpty(hint)) hint = defHint;
            }
            LoggerFactory.getTraceLogger().debug(TAG, "get feed back hint text " + hint);

            // When the config entry is missing, the switch defaults to "true". Pre-auth pages hide
            // the feedback entry whatever the switch says.
            feedBackVisible = "true".equalsIgnoreCase(feedbackSwitch) && !TextUtils.equals("pre_auth", payInfo.bizType);

            if (feedBackVisible) {
                OnClickListener listener = new FeedbackClickListener(this, feedbackUrl + payInfo.tradeNum);
                feedBackBtn.setText(hint);
                feedBackBtn.setVisibility(View.VISIBLE);
                feedBackBtn.setOnClickListener(listener);
            } else {
                feedBackBtn.setVisibility(View.GONE);
            }

            // Trade, scene and page ids are sent as extra data with every ad space request.
            Map<String, String> data = new HashMap<String, String>();
            data.put("tradeNo", payInfo.tradeNum);
            data.put("sceneId", payInfo.sceneId);
            data.put("miniPageId", miniPageId);
            data.put("pageId", pageId);
            AdvertisementService adService = AppServices.getAdvertisementService();
            // Pre-auth sends an empty space list. Online sales asks for 2 spaces and every other
            // type asks for 5. All results go to AdQueryCallback.
            List<String> spaces = new ArrayList<String>();
            if (!TextUtils.equals("pre_auth", payInfo.bizType)) {
                if (TextUtils.equals("online_sales", payInfo.bizType)) {
                    spaces.add("offbusiness_pay_native");
                    spaces.add("offbusiness_pay_recommend");
                } else {
                    spaces.add("offbusiness_pay_native");
                    spaces.add("offbusiness_pay_recommend");
                    spaces.add("offbusiness_pay_cms");
                    spaces.add("EVALUATE_CMS");
                    spaces.add("PAYRESULT_ENTRY");
                }
            }
            adService.batchGetSpaceInfoByCode(spaces, data, true, new AdQueryCallback(this));

            // Data that arrived before the page existed is cached under a prefix plus the trade
            // number. The entry is removed before it is handled, so each cached payload is used
            // only once.
            String cacheKey = "FACEPAY-ADDITIONAL" + payInfo.tradeNum;
            JSONObject cache = PayInfoCache.getInstance().getPayInfo(cacheKey);
            if (cache != null) {
                PayInfoCache.getInstance().remove(cacheKey);
                onGetMerchantInfoSync(cache);
            }

            cacheKey = "FACEPAY-MPOINT" + payInfo.tradeNum;
            cache = PayInfoCache.getInstance().getPayInfo(cacheKey);
            if (cache != null) {
                PayInfoCache.getInstance().remove(cacheKey);
                onGetRankPointSync(cache);
            }
            // Both function-ad views start hidden. They are shown only after the ad results have
            // been filtered by showFunctionAds.
            singleFuncAdContainer.setVisibility(View.GONE);
            multiFunctionAdView.onInit(payInfo.amount, scrollView, payInfo.tradeNum, payInfo.sourceAppId);
            multiFunctionAdView.setVisibility(View.GONE);

            if (TextUtils.equals("pre_auth", payInfo.bizType)) {
                realAmountText.setText(payInfo.amount);
                merchantNameText.setText(OnsitePayStrings.pre_auth_success);
                originalAmountText.setText(OnsitePayStrings.pre_auth_pay_success);
            } else {
                // When the locale descriptor contains "ZH" after upper-casing, the currency
                // follows the amount; otherwise, including a null locale, it comes first. For
                // example, "12.50" gets the currency after it in a ZH locale and before it in any
                // other.
                String language = LocaleHelper.getInstance().getAlipayLocaleDes();
                if (language == null || !language.toUpperCase().contains("ZH")) {
                    realAmountText.setText(getString(OnsitePayStrings.rmb_cny) + payInfo.amount);
                } else {
                    realAmountText.setText(payInfo.amount + getString(OnsitePayStrings.rmb_cny));
                }

                // The original price is shown, struck through, only when both amounts parse and
                // differ by more than 0.001. For example, 10.00 against 12.00 differs by 2, so it
                // is shown; 10.00 against 10.0004 is hidden. Text that does not parse also hides
                // it.
                try {
                    boolean showOrigin = (payInfo.amount != null && payInfo.originAmount != null && 0.001 < Math.abs(Double.parseDouble(payInfo.amount) -
                            Double.parseDouble(payInfo
                                    .originAmount)));
                    if (showOrigin) {
                        originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        String originPriceFormat = getString(OnsitePayStrings.original_price_and_save);
                        originalAmountText.setText(String.format(originPriceFormat, payInfo.originAmount));
                    } else {
                        originalAmountText.setPaintFlags(originalAmountText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                    originalAmountText.setVisibility(showOrigin ? View.VISIBLE : View.GONE);
                } catch (NumberFormatException e) {
                    originalAmountText.setVisibility(View.GONE);
                }
            }

            // Each channel section is shown only when its sorted list has at least one entry.
            if (payInfo.cutoffList.size() > 0) {
                fillChannelLayout(payInfo.cutoffList, cutOffLayout);
                cutOffContainer.setVisibility(View.VISIBLE);
            } else {
                cutOffContainer.setVisibility(View.GONE);
            }

            if (payInfo.payChannelList.size() > 0) {
                fillChannelLayout(payInfo.payChannelList, channelInfoLayout);
                channelInfoContainer.setVisibility(View.VISIBLE);
            } else {
                channelInfoContainer.setVisibility(View.GONE);
            }

            rankPointTextView.setText(rankPointText);
            //填充支付宝评价模块信息
            if (payInfo != null) {
                boolean showRate = false;
                if (!TextUtils.isEmpty(payInfo.rateTitle)) {
                    rateTitle.setText(payInfo.rateTitle);
                    LoggerFactory.getTraceLogger().debug(TAG, "get rate title " + payInfo.rateTitle);
                    if (!TextUtils.isEmpty(payInfo.rateText)) {
                        if (!TextUtils.isEmpty(payInfo.rateText)) {
                            rateInfo.setText(payInfo.rateText);
                            LoggerFactory.getTraceLogger().debug(TAG, "get rate info " + payInfo.rateText + ", show rate");
                            showRate = true;
                        }
                    }

                    if (!TextUtils.isEmpty(payInfo.revRateText)) {
                        LoggerFactory.getTraceLogger().debug(TAG, "get rev rate info " + payInfo.revRateText);
                        rateInfoRev.setText(payInfo.revRateText);
                        rateInfoRev.setVisibility(View.VISIBLE);
                    } else {
                        rateInfoRev.setVisibility(View.GONE);
                    }
                }
                rateContainer.setVisibility(showRate ? View.VISIBLE : View.GONE);

                // A non-empty fee text replaces the original-amount text and forces it visible,
                // whatever the price comparison decided. Any strike-through flag set above is left
                // as it was.
                if (!TextUtils.isEmpty(payInfo.osFeeText)) {
                    originalAmountText.setText(payInfo.osFeeText);
                    originalAmountText.setVisibility(View.VISIBLE);
                }
            }

            // The resize listener is attached only when the feedback button is showing.
            if (feedBackVisible) {
                contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new PayLayoutResizeListener(this));
            }

            // The online-sales card is filled entirely from buyerInfo keys, and only for the
            // online_sales biz type with buyer info present.
            if (TextUtils.equals("online_sales", payInfo.bizType)
                    && payInfo.buyerInfo != null) {
                LinearLayout onlineSalesContainer = (LinearLayout) findViewById(Id.online_sales_container);
                ImageView imageView = (ImageView) findViewById(Id.online_sales_img);
                TextView titleView = (TextView) findViewById(Id.online_sales_title);
                TextView subTitleView = (TextView) findViewById(Id.online_sales_sub_title);
                APButton buyNowBtn = (APButton) findViewById(Id.online_sales_buy_now_btn);
                View divider = findViewById(Id.online_sales_btn_divider);
                RelativeLayout innerLayout = (RelativeLayout) findViewById(Id.online_sales_layout);

                onlineSalesContainer.setVisibility(View.VISIBLE);
                titleView.setText(payInfo.buyerInfo.getString("title"));
                subTitleView.setText(payInfo.buyerInfo.getString("subTitle"));
                String iconUrl = payInfo.buyerInfo.getString("icon");
                // A loading drawable is shown while the icon loads, and load failures go to
                // ImageLoadErrorCallback. With no icon URL, the failure drawable is shown at once.
                if (!TextUtils.isEmpty(iconUrl)) {
                    DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                    builder.showImageOnLoading(getResources().getDrawable(Drawable2.online_sales_loading));
                    AppServices.getMultimediaImageService().loadImage(iconUrl, imageView,
                            builder.build(), new ImageLoadErrorCallback(this, imageView));
                } else {
                    imageView.setImageDrawable(getResources().getDrawable(Drawable2.online_sales_load_fail));
                }

                // The buy-now button and its divider appear only when usingUrl is present; tapping
                // the button passes that URL to CopyTextClickListener.
                String usingUrl = payInfo.buyerInfo.getString("usingUrl");
                if (TextUtils.isEmpty(usingUrl)) {
                    buyNowBtn.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                } else {
                    BehaviorTracker.logExposure(this, "a19.b66.c582.d889", "UC-KB");
                    buyNowBtn.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    buyNowBtn.setText(payInfo.buyerInfo.getString("usingTitle"));
                    buyNowBtn.setOnClickListener(new CopyTextClickListener(this, usingUrl));
                }

                innerLayout.setOnClickListener(new OrderDetailClickListener(this));
                innerLayout.setContentDescription(
                        getString(OnsitePayStrings.online_sales_content_desc,
                                payInfo.buyerInfo.getString("title"),
                                payInfo.buyerInfo.getString("subTitle")));
                BehaviorTracker.logExposure(this, "a19.b66.c582.d888", "UC-KB");
            }

            // The handler must exist before onResume runs, because onResume posts the delayed
            // render messages to it.
            handler = new PaySuccessHandler(this);
            PaySuccessReporter.reportLocation(this, payInfo);
            PaySuccessReporter.reportWifi(this, payInfo);

            BehaviorTracker.logExposure(this, "a19.b66.c3248", null, payInfo.tradeNum, payInfo.bizProduct);
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "bundle==null");
            finish();
        }
    }

    /**
     * Marks the activity destroyed, releases the multi-item ad view, and unregisters the evaluate
     * receiver registered by showFunctionAds.
     */
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (multiFunctionAdView != null) {
            multiFunctionAdView.cleanUp();
        }
        unRegistEvaluateSuccessBroadCastReceiver();
    }

    /**
     * A null payload is ignored. Otherwise ShopNameRunnable gets the JSON and runs through
     * runOnUiThread, just like the point sync path.
     */
    public void onGetMerchantInfoSync(JSONObject object) {
        if (object == null)
            return;
        LoggerFactory.getTraceLogger().debug(TAG, "get merchant info sync: " + object);
        runOnUiThread(new ShopNameRunnable(PaySuccessActivity.this, object));

    }

    /**
     * Undoes what onResume set up: the page tracking, the sync receiver, the queued render
     * messages and the event bus registration.
     */
    @Override
    protected void onPause() {
        super.onPause();

        TrackIntegrator.getInstance().logPageEndWithSpmId("a19.b66", this, "common", null);

        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
        localBroadcastManager.unregisterReceiver(syncDataReceiver);
        LoggerFactory.getTraceLogger().debug(TAG, "unregister sync data local broadcast receiver");

        // Pending delayed renders are dropped here. Steps that already ran are remembered, and a
        // later onResume posts the remaining ones again.
        if (delayScheduled) {
            // A step counts as handled when its message is no longer queued. For example, if the
            // overlay message has been delivered but the merchant one is still waiting,
            // overlayHandled becomes true and merchantHandled stays false, so the next onResume
            // reposts only the merchant step.
            overlayHandled = overlayHandled || !handler.hasMessages(MSG_DELAY_OVERLAY);
            merchantHandled = merchantHandled || !handler.hasMessages(MSG_DELAY_MERCHANT);
            delayScheduled = false;
        }
        handler.removeMessages(MSG_DELAY_OVERLAY);
        handler.removeMessages(MSG_DELAY_MERCHANT);
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Registers the sync receiver again on each resume. The receiver object is created only once
     * and listens for both the merchant-info and rank-point actions.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TrackIntegrator.getInstance().logPageStartWithSpmId("a19.b66", this);

        destroyed = false;

        if (syncDataReceiver == null) {
            syncDataReceiver = new PaySyncBroadcastReceiver(this);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ON_GET_MERCHANT_INFO_SYNC");
        intentFilter.addAction("BROADCAST_ON_GET_RANK_POINT_SYNC");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext());
        localBroadcastManager.registerReceiver(syncDataReceiver, intentFilter);
        LoggerFactory.getTraceLogger().debug(TAG, "register sync data local broadcast receiver done");

        // Delays are scheduled once, and again after a pause for steps that have not run. Each defaults to
        // 1000 ms and keeps that value when the config entry is missing or not an integer. A
        // negative value skips that render step entirely. Pre-auth pages never schedule either
        // step.
        if (!delayScheduled && !TextUtils.equals("pre_auth", payInfo.bizType)) {
            int overlayDelay = 1000;
            int merchantDelay = 1000;
            // Integer.parseInt throws NumberFormatException for a null or non-numeric value, which
            // leaves the default in place. For example, "500" gives 500 ms, while "abc" keeps 1000
            // ms.
            try {
                overlayDelay = Integer.parseInt(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_QUERY_RENDER_DALAY_TIME"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
            }
            try {
                merchantDelay = Integer.parseInt(ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_PAYSUCC_QUERY_SELLER_DALAY_TIME"));
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(e));
            }
            LoggerFactory.getTraceLogger().debug(TAG, "get render delay time, overlay: " + overlayDelay + ", merchant: " + merchantDelay);

            // A negative configured delay such as -1 means the step is not posted at all.
            if (overlayDelay >= 0 && !overlayHandled) {

                handler.sendEmptyMessageDelayed(MSG_DELAY_OVERLAY, overlayDelay);
            }

            if (merchantDelay >= 0 && !merchantHandled) {

                handler.sendEmptyMessageDelayed(MSG_DELAY_MERCHANT, merchantDelay);
            }

            // Set even when neither message was posted, so no further scheduling happens until a
            // pause clears the flag.
            delayScheduled = true;
        }

        // The event bus registration is matched by the unregister call in onPause, so onEvent
        // receives events only while the page is resumed.
        EventBusManager.getInstance().register(this);

    }

    /**
     * Finds the view whose tag equals value.text and, if it is a StopParentScrollLayout, passes
     * the flag to it. Events that arrive while the activity is finishing are ignored.
     */
    @Subscribe(threadMode = "ui", name = "requestDisallowIntercept")
    public void onEvent(PayFlagValue value) {
        if (!isFinishing()) {
            View view = getWindow().getDecorView().findViewWithTag(value.text);
            if (view != null && view instanceof StopParentScrollLayout) {
                ((StopParentScrollLayout) view).setDisallowIntercept(value.flag);
            }
        }
    }

    /**
     * Rebuilds the cut-off rows the way fillChannelLayout does, but with the adapter marked as
     * rewarded. The container is shown even when the list is empty.
     */
    public void refreshCutOfChannels() {
        ChannelAdapter adapter = new ChannelAdapter(this, payInfo.cutoffList, payInfo.tradeNum);
        adapter.rewarded = true;
        cutOffLayout.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            cutOffLayout.addView(adapter.getView(i, null, null));
        }
        cutOffContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The receiver instance is created once and reused for each call; it is registered for the
     * "KAY_EVALUATE_RESULT" action on the app-wide local broadcast manager.
     */
    public void registEvaluateSuccessBroadCastReceiver() {
        if (evaluateReceiver == null) {
            evaluateReceiver = new PayResultBroadcastReceiver(this);
        }
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext())
                .registerReceiver(evaluateReceiver, new IntentFilter("KAY_EVALUATE_RESULT"));
    }

    /**
     * Called from onDestroy. It passes the current evaluateReceiver field, which is still null
     * when showFunctionAds never ran.
     */
    public void unRegistEvaluateSuccessBroadCastReceiver() {
        LocalBroadcastManager.getInstance(AlipayApplication.getInstance().getApplicationContext()).unregisterReceiver(evaluateReceiver);
    }
}
