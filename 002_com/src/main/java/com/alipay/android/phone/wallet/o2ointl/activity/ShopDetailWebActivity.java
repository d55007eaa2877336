/*
 * Shows one shop's detail page as an embedded H5 web page under a custom immersive title bar whose
 * action icons, pay bar and popup menu depend on data the page sends back. initParams builds the
 * page URL from intent extras, so it must run before onCreate hands that URL to the H5 service.
 * When the web page completes, the plugin callback parses its JSON into pageResponse, and that
 * shared field then drives the "more" menu, the pay bar, the share, QR-code and report actions,
 * and the navigation card. Web scroll events add to scrollOffset, which fades the title bar from
 * transparent to white. A voucher listener registered in onCreate keeps the favorite icon's badge
 * current until onDestroy removes it and exits the page.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.common.view.O2OLoadingView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.behavor.O2oPerformanceTrackHelper;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.ShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.ShopDetailPageResponse;
import com.alipay.android.phone.wallet.o2ointl.base.drawable.AlipassDrawable;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.widget.ImmersiveTitleBar;
import com.alipay.android.phone.wallet.o2ointl.h5.O2oIntlH5PluginUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic.IntlBizDynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.ShopDetailH5Plugin;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.util.ShopDetailShareHelper;
import com.alipay.android.phone.wallet.o2ointl.shopdetail.widget.detail.ShopDetailPopupDialog;
import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5PluginManager;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.webview.H5ScrollChangedCallback;

/**
 * Shop Detail Web
 */
public class ShopDetailWebActivity extends IntlBaseFragmentActivity implements View.OnClickListener, ShopDetailPopupDialog.OnPopupMenuCallback, ActivityStatusBarSupport {
    /**
     * Intent extra keys read by initParams; the shop id is appended to the URL unconditionally,
     * even when it is absent.
     */
    public static final String EXTRA_SHOP_ID = "shopId";
    public static final String EXTRA_RECOMMEND_ID = "recommendId";
    /** currentCity inner param */
    public static final String EXTRA_CURRENT_CITY_INNER = "currentCity";
    /** cityCode outer param */
    public static final String EXTRA_CURRENT_CITY_OUTER = "cityCode";

    private static final String TAG = "ShopDetailWebActivity";

    /**
     * Title bar whose reversed state picks which icon set the three action buttons use.
     */
    ImmersiveTitleBar titleBar;
    View moreButton;
    View collectButton;
    private View favoriteButton;

    private View titleBarContainer;
    private View titleBarLine;
    O2OLoadingView loadingView;
    private FrameLayout h5PageContainer;
    private H5Page h5Page;
    private ShopDetailH5Plugin h5Plugin;
    private ShopDetailShareHelper shareHelper;

    private String url;
    String shopId;
    private String recommendId;
    private String cityCode;

    /**
     * Single SPM handler shared by every tracker created in trackSpmEvent and by the popup dialog,
     * so all events from this screen go through one handler.
     */
    private IntlSpmHandler spmHandler = new IntlSpmHandler();

    /** 状态栏高度 */
    int statusBarHeight;
    /** 滑动距离 */
    int scrollOffset;

    /**
     * Title tap timing state for the hidden copy-shop-id dialog; lastClickTime holds the previous
     * tap in milliseconds and clickCount the quick taps after the first.
     */
    long lastClickTime = 0;
    int clickCount = 0;

    /**
     * Parsed result from the web page; it stays null until the plugin reports completion, which is
     * why every menu check and action below tests it first.
     */
    ShopDetailPageResponse pageResponse;
    /**
     * startTime is taken in onCreate and used once for the web open-time event; openTimeReported
     * keeps that event to a single report per activity.
     */
    long startTime;
    boolean openTimeReported;

    /**
     * 根据环境返回商户详情H5地址
     */
    private String getShopDetailUrlPrefix() {
        try {
            // Only debug builds look at the configured gateway; release builds always get the
            // production prefix.
            if (CommonUtils.isDebug) {
                String url = ReadSettingServerUrl.getInstance().getGWFURL(this);
                // The longer test-environment marker is checked first because any gateway URL
                // containing it also contains the shorter dev marker and would otherwise match the
                // second branch.
                if (url.contains(".test.dev.example")) {
                    return "http://20000107.h5app.test.dev.example/www/shopDetail.html?shopId=";
                } else if (url.contains(".dev.example")) {
                    return "http://20000107.h5app.dev.example/www/shopDetail.html?shopId=";
                }
            }
        } catch (Throwable e) {
            // Any failure while reading the gateway, such as a null URL throwing on contains,
            // falls through to the production prefix.
            LogCatLog.e(TAG, "");
        }

        return "https://20000107.h5app.prod.example/www/shopDetail.html?shopId=";
    }

    @Override
    protected void initParams(Intent intent) {
        super.initParams(intent);
        shopId = intent.getStringExtra(EXTRA_SHOP_ID);
        recommendId = intent.getStringExtra(EXTRA_RECOMMEND_ID);
        // The city code comes from the inner extra, then the outer extra, then the current city
        // known to the location manager, stopping at the first non-empty value.
        cityCode = intent.getStringExtra(EXTRA_CURRENT_CITY_INNER);
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = intent.getStringExtra(EXTRA_CURRENT_CITY_OUTER);
        }
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = O2oIntlLbsManager.getInstance().getCurrentCityCode();
        }
        String urlPrefix = getShopDetailUrlPrefix();
        LogCatLog.d(TAG, "url prefix: " + urlPrefix);
        StringBuilder urlBuilder = new StringBuilder(urlPrefix);
        // The prefix ends with the shopId query key, so the id goes right after it and the
        // optional parameters follow with "&". For example, shopId "123", no recommendId, city
        // "HK" and mChInfo "ch1" give prefix + "123&cityCode=HK&chInfo=ch1".
        urlBuilder.append(shopId);
        if (!TextUtils.isEmpty(recommendId)) {
            urlBuilder.append("&recommendId=").append(recommendId);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            urlBuilder.append("&cityCode=").append(cityCode);
        }
        if (!TextUtils.isEmpty(mChInfo)) {
            urlBuilder.append("&chInfo=").append(mChInfo);
        }
        url = urlBuilder.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();
        setContentView(R.layout.activity_shop_detail_web);

        // add titlebar
        statusBarHeight = IntlUtils.getStatusBarHeight();
        titleBarContainer = findViewById(R.id.title_bar_container);
        titleBarLine = findViewById(R.id.title_bar_line);
        titleBar = (ImmersiveTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText(getResources().getString(R.string.intl_shop_detail_title));
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        // Starts at zero scroll progress: the container shows its image background fully opaque
        // and the bottom line is invisible.
        updateTitleAlpha(0.0f);
        titleBar.setListener(new ImmersiveTitleBar.Listener() {
            @Override
            public void onReversed(boolean reversed) {
                // The badge drawable is built with the current reversed flag, so it is rebuilt
                // whenever the title bar flips, together with the other two icons.
                updateVoucherBadge();
                moreButton.setBackgroundResource(
                        reversed ? R.drawable.app_titlebar_action_more_reversed_state
                                : R.drawable.app_titlebar_action_more_state);
                collectButton.setBackgroundResource(
                        reversed ? R.drawable.app_titlebar_action_shop_collect_reversed_state
                                : R.drawable.app_titlebar_action_shop_collect_state);
            }
        });

        RelativeLayout rightButton = titleBar.getRightButton();
        rightButton.setVisibility(View.VISIBLE);
        // The right-button container neither takes clicks nor mirrors its children's pressed
        // state, so each icon view below handles and shows its own touches.
        rightButton.setAddStatesFromChildren(false);
        rightButton.setClickable(false);
        // Each icon is a 24dp square with a 14dp right margin.
        int actionWidth = CommonUtils.dp2Px(24);
        int marginRight = CommonUtils.dp2Px(14);

        // The icons are chained left to right as favorite, collect, more through RIGHT_OF rules,
        // so each id must be set before the next button refers to it.
        favoriteButton = new View(this);
        favoriteButton.setId(R.id.shop_detail_web_favorite);
        favoriteButton.setOnClickListener(this);
        RelativeLayout.LayoutParams favoriteParams = new RelativeLayout.LayoutParams(actionWidth, actionWidth);
        favoriteParams.rightMargin = marginRight;
        favoriteParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        favoriteParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightButton.addView(favoriteButton, favoriteParams);
        // Placed after favoriteButton is assigned; updateVoucherBadge does nothing while that
        // field is null.
        updateVoucherBadge();

        collectButton = new View(this);
        collectButton.setId(R.id.shop_detail_web_collect);
        collectButton.setOnClickListener(this);
        collectButton.setBackgroundResource(R.drawable.app_titlebar_action_shop_collect_state);
        RelativeLayout.LayoutParams collectParams = new RelativeLayout.LayoutParams(actionWidth, actionWidth);
        collectParams.rightMargin = marginRight;
        collectParams.addRule(RelativeLayout.RIGHT_OF, R.id.shop_detail_web_favorite);
        collectParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightButton.addView(collectButton, collectParams);

        moreButton = new View(this);
        moreButton.setId(R.id.shop_detail_web_more);
        moreButton.setOnClickListener(this);
        moreButton.setBackgroundResource(R.drawable.app_titlebar_action_more_state);
        RelativeLayout.LayoutParams pparams = new RelativeLayout.LayoutParams(actionWidth, actionWidth);
        pparams.rightMargin = marginRight;
        pparams.addRule(RelativeLayout.RIGHT_OF, R.id.shop_detail_web_collect);
        pparams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightButton.addView(moreButton, pparams);
        // Hidden until the web page's data offers at least one popup menu item.
        moreButton.setVisibility(View.GONE);

        View title = findViewById(com.alipay.mobile.ui.R.id.title_bar_title);
        if (title != null) {
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long now = System.currentTimeMillis();
                    // A tap within 800 ms of the previous one counts; a slower tap resets the
                    // count. Three quick taps give counts 0, 1 and 2, so the third tap opens the
                    // dialog, and each further quick tap opens it again.
                    if (now - lastClickTime < 800) {
                        clickCount += 1;
                        if (clickCount >= 2) {
                            // show dialog
                            showCopyShopIdDialog();
                        }
                    } else {
                        clickCount = 0;
                    }
                    lastClickTime = now;
                }
            });
        }

        h5PageContainer = (FrameLayout) findViewById(R.id.h5_page_container);

        // The page is only created while no page is held, so an existing page and its plugin are
        // not replaced.
        if (h5Page == null) {
            // load H5 page by url
            Bundle bundle = new Bundle();
            // The built URL is passed under the "u" key together with the fixed app id.
            bundle.putString("u", url);
            bundle.putBoolean("es", false);
            bundle.putString("appId", "20000107");
            H5Bundle h5Bundle = new H5Bundle();
            h5Bundle.setParams(bundle);
            H5Service h5Service = AlipayUtils.getExtServiceByInterface(H5Service.class);
            H5Page page = h5Service.createPage((Activity) getContext(), h5Bundle);
            if (page != null) {
                H5PluginManager pm = page.getPluginManager();
                if (pm != null) {
                    // add plugin
                    if (h5Plugin == null) {
                        h5Plugin = new ShopDetailH5Plugin();
                    }
                    h5Plugin.setWebCompleteCallback(new ShopDetailH5Plugin.WebCompleteCallback() {
                        @Override
                        public void onComplete(JSONObject params) {
                            // Completion hides the loading view at once; the delayed runnable
                            // below hides it after three seconds if completion never arrives.
                            loadingView.setVisibility(View.GONE);
                            try {
                                // The JSON is serialized back to a string and parsed into the
                                // response class. A parse failure is only logged, leaving the
                                // loading view hidden and the menu button and pay bar unchanged.
                                pageResponse = JSON.parseObject(params.toString(), ShopDetailPageResponse.class);
                                // The more button is shown when any menu item has data, and
                                // nothing here hides it again.
                                if (hasShareItem() || hasReportErrorItem() || hasQrCodeItem()) {
                                    moreButton.setVisibility(View.VISIBLE);
                                }
                                updatePayInfo();

                                // Reported only on the first completion. For example, a start at
                                // 1000 ms and completion at 2500 ms reports a time of 1500.
                                if (!openTimeReported) {
                                    O2oPerformanceTrackHelper.newInstance("UC_Global_084", "shop_detail_web_open_time")
                                            .addExtParam("time", System.currentTimeMillis() - startTime)
                                            .setParam1AsSiteId()
                                            .openPage();
                                    openTimeReported = true;
                                }
                            } catch (Exception e) {
                                LogCatLog.e(TAG, e);
                            }
                        }

                        @Override
                        public void showShopNaviCard(JSONObject chineseLocation) {
                            // The navigation card needs both loaded shop info and the location
                            // JSON; without either the request is ignored.
                            if (pageResponse == null || pageResponse.shopInfo == null || chineseLocation == null) {
                                return;
                            }

                            ShopInfo shopInfo = pageResponse.shopInfo;
                            IntlBizDynamicUtils.showShopNaviCard(getContext(),
                                    shopInfo.shopId,
                                    shopInfo.shopLogoUrl,
                                    chineseLocation.getString("chineseName"),
                                    chineseLocation.getString("chineseAddress"),
                                    chineseLocation.getString("localName"),
                                    chineseLocation.getString("localAddress"));
                        }
                    });
                    pm.register(h5Plugin);
                }

                if (page.getWebView() != null) {
                    page.getWebView().setOnScrollChangedCallback(new H5ScrollChangedCallback() {
                        @Override
                        public void onScroll(int l, int t) {
                            // Each scroll callback adds t to the running offset, and the title bar
                            // is recomputed from the new total.
                            scrollOffset += t;
                            updateScrollProgress();
                        }
                    });
                }
            }
            // h5Page stays null if the service returns no page, and then no web content is added
            // to the container.
            h5Page = page;
        }
        if (h5Page != null) {
            View h5PageView = h5Page.getContentView();
            h5PageContainer.addView(h5PageView,
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }

        loadingView = (O2OLoadingView) findViewById(R.id.loading_view);
        // Fallback so the loading view does not stay on screen if the page never reports
        // completion.
        loadingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
            }
        }, 3000L);

        O2oIntlH5PluginUtils.registerIntlPlugins();

        // 监听VoucherIcon的变更事件
        VouchersManager.getInstance().registerVoucherIconChangedListener(voucherIconListener);

        // Tracked as soon as the screen is created, separately from the web open time reported on
        // completion.
        O2oPerformanceTrackHelper.newInstance("UC_Global_082", "shop_detail_page_open")
                .setParam1AsSiteId()
                .openPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed and the plugin unregistered before the page exits, then h5Page
        // is cleared so it is not reused.
        VouchersManager.getInstance().unregisterVoucherIconChangedListener(voucherIconListener);
        if (h5Page != null) {
            H5PluginManager pm = h5Page.getPluginManager();
            if (pm != null) {
                pm.unregister(h5Plugin);
            }
            h5Page.exitPage();
            h5Page = null;
        }
    }

    @Override
    public int getSupportType() {
        // Status bar support type returned for ActivityStatusBarSupport, alongside the transparent
        // status bar color below.
        return 2;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /** 更新滚动效果 */
    private void updateScrollProgress() {
        // The fade distance is 180dp minus the title bar and status bar heights. For example, at
        // density 3 with a 132px bar and a 72px status bar it is 540 - 132 - 72 = 336px, so an
        // offset of 168 gives 0.5. A non-positive distance, such as before layout, keeps the bar
        // transparent.
        float scrollHeight = CommonUtils.dp2Px(180) - titleBar.getHeight() - statusBarHeight;
        if (scrollHeight > 0) {
            float percent = scrollOffset / scrollHeight;
            updateTitleAlpha(percent);
        } else {
            updateTitleAlpha(0.0f);
        }
    }

    /** titleBar透明度随滑动距离而变化 */
    final void updateTitleAlpha(float percent) {
        // The value returned by the title bar replaces the input percent, so the branches below
        // work on the adjusted value.
        percent = titleBar.setOffsets(percent);
        // 实现逻辑：
        // percent小于0.5时，titleBarContainer背景是图片，透明度为1-percent
        // percent在0.5到1之间时，titleBarContainer背景是纯白色，透明度为percent
        // percent大于1时，titleBar背景为纯白色，titleBarContainer完全不透明
        if (titleBarContainer != null) {
            // A percent of exactly 0.5 falls into the white branch. For example, 0.3 gives the
            // image background at alpha 0.7, and 0.8 gives white at 0.8 with a view alpha of 0.8.
            if (percent < 0.5) {
                titleBarContainer.setBackground(getResources().getDrawable(R.drawable.activity_shop_detail_web_titlebar_bg));
                titleBarContainer.setAlpha(1 - percent);
            } else if (percent <= 1) {
                titleBarContainer.setBackgroundColor(IntlUtils.applyAlpha(Color.WHITE, percent));
                titleBarContainer.setAlpha(percent);
            } else {
                titleBar.setBackgroundColor(Color.WHITE);
                titleBarContainer.setAlpha(1);
            }
        }
        if (titleBarLine != null) {
            // The bottom line's alpha follows percent directly, so it is invisible at the top and
            // appears as the page scrolls.
            titleBarLine.setAlpha(percent);
        }
    }

    /** 显示分享弹窗 */
    final void showShareDialog(View anchorView, Bitmap iconBitmap) {
        // Requires loaded share data; shareHelper is created in onPopMenuItemClicked before this
        // method is reached.
        if (pageResponse == null || pageResponse.shareInfo == null) {
            return;
        }

        // shopInfo is passed as it is and may be null; the city code is the one chosen in
        // initParams.
        shareHelper.show(anchorView, pageResponse.shopInfo, pageResponse.shareInfo, iconBitmap, cityCode);
    }

    /** 记录点击或曝光 */
    final void trackSpmEvent(String spm, Context context, boolean click) {
        // Every event from this screen is marked with isWeb=Y and goes through the shared handler;
        // click selects a click event, otherwise an exposure.
        IntlSpmTracker spmTracker = IntlSpmTracker.newInstance(spmHandler, spm);
        spmTracker.addExtParam("isWeb", "Y");
        if (click) {
            spmTracker.click(context);
        } else {
            spmTracker.exposure(context);
        }
    }

    @Override
    public boolean hasShareItem() {
        // These three checks decide whether the more button appears and are also exposed to the
        // popup menu through its callback interface.
        return hasShareInfo();
    }

    @Override
    public boolean hasReportErrorItem() {
        // The report item exists only when the loaded shop has a non-empty report URL.
        return pageResponse != null && pageResponse.shopInfo != null
                && !TextUtils.isEmpty(pageResponse.shopInfo.reportErrorUrl);
    }

    @Override
    public boolean hasQrCodeItem() {
        // The QR-code item exists only when the loaded shop has a non-empty shop code URL.
        return pageResponse != null && pageResponse.shopInfo != null
                && !TextUtils.isEmpty(pageResponse.shopInfo.shopCodeUrl);
    }

    private boolean hasShareInfo() {
        if (pageResponse == null) {
            return false;
        }

        // Share data counts only when it is present and not empty.
        if (pageResponse.shareInfo == null || pageResponse.shareInfo.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public void onPopMenuItemClicked(View anchorView, ShopDetailPopupDialog.Type type) {
        if (type == ShopDetailPopupDialog.Type.Share) {
            // Share needs an anchor view for the dialog and share data; otherwise the tap does
            // nothing.
            if (anchorView == null || !hasShareInfo()) {
                return;
            }

            if (shareHelper == null) {
                shareHelper = new ShopDetailShareHelper(this);
            }

            if (pageResponse != null) {
                // Without a logo URL the dialog opens at once with no icon; otherwise the logo is
                // fetched first and the dialog opens from the fetch callback with the returned
                // bitmap.
                String shopLogoUrl = pageResponse.shopInfo != null ? pageResponse.shopInfo.shopLogoUrl : null;
                if (TextUtils.isEmpty(shopLogoUrl)) {
                    showShareDialog(anchorView, null);
                } else {
                    IntlUtils.getNetworkImageBitmap(shopLogoUrl, "O2OIntl_detail_mc", new IntlUtils.GetNetworkImageListener() {
                        @Override
                        public void onFinished(Drawable drawable, Bitmap bitmap) {
                            showShareDialog(anchorView, bitmap);
                        }
                    });
                }
            }
        } else if (type == ShopDetailPopupDialog.Type.ShopQrCode){
            if (hasQrCodeItem()) {
                // Opens the QR-code screen with the shop's id, name and code URL, only when a code
                // URL exists.
                ShopDetailQrCodeActivity.start(this, pageResponse.shopInfo.shopId,
                        pageResponse.shopInfo.shopName, pageResponse.shopInfo.shopCodeUrl);
            }
        } else if (type == ShopDetailPopupDialog.Type.ReportError) {
            if (hasReportErrorItem()) {
                // Opens the report URL through the URL executor, only when one exists.
                AlipayUtils.executeUrl(pageResponse.shopInfo.reportErrorUrl);
            }
        }
    }

    private void updatePayInfo() {
        View payContainer = findViewById(R.id.pay_container);
        // Without pay info the pay bar is hidden and nothing else is bound.
        if (pageResponse == null || pageResponse.payInfo == null) {
            payContainer.setVisibility(View.GONE);
            return;
        }
        payContainer.setVisibility(View.VISIBLE);
        final String payContainerSpm = "a108.b1606.c2922";
        IntlSpmTracker.setViewSpmTag(payContainer, payContainerSpm);
        // An exposure event is sent each time the bar is bound, so every completion callback sends
        // another one.
        trackSpmEvent(payContainerSpm, payContainer.getContext(), false);

        TextView recommendDesc = (TextView) findViewById(R.id.recommend_desc);
        LinearLayout exchangeRateLayout = (LinearLayout) findViewById(R.id.exchange_rate_layout);

        // The recommendation text and the exchange-rate row are mutually exclusive: an empty
        // exchange-rate string shows the recommendation instead.
        if (TextUtils.isEmpty(pageResponse.payInfo.exchangeRateInfo)) {
            exchangeRateLayout.setVisibility(View.GONE);
            recommendDesc.setVisibility(View.VISIBLE);
            recommendDesc.setText(pageResponse.recommendDesc);
        } else {
            exchangeRateLayout.setVisibility(View.VISIBLE);
            recommendDesc.setVisibility(View.GONE);
            TextView exchangeRateInfo = (TextView) findViewById(R.id.exchange_rate_info);
            exchangeRateInfo.setText(pageResponse.payInfo.exchangeRateInfo);
            ImageView exchangeRateIcon = (ImageView) findViewById(R.id.exchange_rate_icon);
            IntlImageUrlBinder.newBinder()
                    .useViewSize()
                    .url(pageResponse.payInfo.iconUrl)
                    .defaultImage(0)
                    .bizId("O2OIntl_detail")
                    .bind(exchangeRateIcon);
        }

        // The pay button's SPM extends the container's SPM, so its clicks nest under the bar's
        // exposure.
        final String payMoneySpm = payContainerSpm + ".d4145";
        TextView actionPay = (TextView) findViewById(R.id.action_pay);
        IntlSpmTracker.setViewSpmTag(actionPay, payMoneySpm);
        actionPay.setText(pageResponse.payInfo.desc);
        actionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackSpmEvent(payMoneySpm, v.getContext(), true);
                // pageResponse is read at click time, so the pay URL from the latest completion is
                // the one opened.
                AlipayUtils.executeUrl(pageResponse.payInfo.payUrl);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each action button first sends its click event, then either opens the popup menu
        // anchored on the button, opens the collection list, or opens the voucher pass.
        if (v.getId() == R.id.shop_detail_web_more) {
            final String spm = "a108.b1606.c2899.d8965";
            trackSpmEvent(spm, this, true);
            new ShopDetailPopupDialog(ShopDetailWebActivity.this, spmHandler, ShopDetailWebActivity.this).show(v);
        } else if (v.getId() == R.id.shop_detail_web_collect) {
            final String spm = "a108.b1606.c2899.d8960";
            trackSpmEvent(spm, this, true);
            AlipayUtils.executeUrl(IntlUtils.getShopCollectListScheme());
        } else if (v.getId() == R.id.shop_detail_web_favorite) {
            final String spm = "a108.b1606.c2899.d4117";
            trackSpmEvent(spm, this, true);
            VouchersManager.getInstance().openAlipass();
        }
    }

    private void showCopyShopIdDialog() {
        String message = shopId;
        // Shows the shop id with a copy action and an OK action; a boolean flag is passed after
        // the button labels.
        final APNoticePopDialog dialog = new APNoticePopDialog(this, "ShopId", message,
                "Copy ShopId", "OK", false);
        dialog.setPositiveListener(new APNoticePopDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the current shopId as plain text and then confirms with a toast.
                cmb.setPrimaryClip(ClipData.newPlainText(null, shopId));
                showToast(R.string.copy_shop_id_success);
            }
        });
        dialog.setNegativeListener(new APNoticePopDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 更新voucher小红点
     */
    final void updateVoucherBadge() {
        // A new badge drawable is built on each call so it matches both the voucher state and the
        // title bar's reversed state. It is called from onCreate, from the reversed listener and
        // from the voucher listener.
        if (favoriteButton != null) {
            boolean newVoucher = VouchersManager.getInstance().hasNewVoucher();
            AlipassDrawable drawable = new AlipassDrawable(getResources(), titleBar.getReversed());
            drawable.setBadgeVisible(newVoucher);
            favoriteButton.setBackground(drawable);
            titleBar.invalidate();
        }
    }

    /**
     * 监听VoucherIcon的变更事件(角标)
     */
    private final VouchersManager.VoucherIconChangedListener voucherIconListener = new VouchersManager.VoucherIconChangedListener() {
        @Override
        public void onVoucherIconChanged() {
            updateVoucherBadge();
        }
    };
}
