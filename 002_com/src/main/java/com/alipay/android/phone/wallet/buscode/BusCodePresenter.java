/*
 * Drives the bus ride-code screen of BusCodeActivity. start resets per-launch state and reads the
 * card and source parameters, either from a scheme URL or from plain extras. It then starts a
 * card-detail load, a location lookup and a supported-cities query that share one FlagGate, and
 * checks NFC support and config. Card details come from a per-user SharedPreferences cache or from
 * RPC, and renderCardInfo fills the header, tab icons and menu, writes the card back to the cache
 * and asks the offline-pay service for a QR code. Failed responses go through handleResponse and
 * handleErrorIndicator to dialogs, in-card error panels or toasts. The two city card-list queries
 * feed a one-time card recommendation and the change-card dialog, and openUrl routes navigation to
 * the browser app, the scheme service or the H5 app.
 */
package com.alipay.android.phone.wallet.buscode;

import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.offlinepay.NfcService;
import com.alipay.android.phone.offlinepay.OfflinepayGencodeService;
import com.alipay.android.phone.offlinepay.callback.OfflinepayGeneratecodeCallback;
import com.alipay.android.phone.offlinepay.request.OfflinepayGencodeRequest;
import com.alipay.android.phone.offlinepay.request.OfflinepayIdentityVerifyRequest;
import com.alipay.android.phone.wallet.buscode.adapter.CardItem2;
import com.alipay.android.phone.wallet.buscode.adapter.CardItemClickListener;
import com.alipay.android.phone.wallet.buscode.adapter.ChangeCardAdapter;
import com.alipay.android.phone.wallet.buscode.helper.ButtonItem;
import com.alipay.android.phone.wallet.buscode.helper.FlagGate;
import com.alipay.android.phone.wallet.buscode.helper.ScreenHelper;
import com.alipay.android.phone.wallet.buscode.helper.SimpleRpcHelper;
import com.alipay.android.phone.wallet.buscode.resources.ColorResources;
import com.alipay.android.phone.wallet.buscode.resources.IdResources;
import com.alipay.android.phone.wallet.buscode.spm.SpmUtil2;
import com.alipay.android.phone.wallet.buscode.dao.SupportedCity;
import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;
import com.alipay.android.phone.wallet.buscode.dao.request.BCBaseRequest;
import com.alipay.android.phone.wallet.buscode.dao.request.QueryActivityRequest;
import com.alipay.android.phone.wallet.buscode.dao.request.QueryCardDetailRequest;
import com.alipay.android.phone.wallet.buscode.dao.request.QueryCardListRequest;
import com.alipay.android.phone.wallet.buscode.dao.request.QuerySupportedCitiesRequest;
import com.alipay.android.phone.wallet.buscode.dao.request.SyncToCardBagRequest;
import com.alipay.android.phone.wallet.buscode.dao.response.BCBaseResponse;
import com.alipay.android.phone.wallet.buscode.dao.response.QueryActivityResponse;
import com.alipay.android.phone.wallet.buscode.dao.response.QueryCardDetailResponse;
import com.alipay.android.phone.wallet.buscode.dao.response.QueryCardListResponse;
import com.alipay.android.phone.wallet.buscode.dao.response.QuerySupportedCitiesResponse;
import com.alipay.imasp.biz.market.activity.rpc.ActivityService;
import com.alipay.imasp.biz.market.activity.rpc.req.FeedbackActivityRequest;
import com.alipay.imasp.biz.market.activity.rpc.resp.FeedbackActivityResponse;
import com.alipay.mobile.antui.R;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.beehive.cityselect.service.CitySelectService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.lbs.LBSRequestRule;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.h5container.service.H5Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import android.content.Context;

/**
 * @description: 主业务逻辑
 */
public final class BusCodePresenter {
    static final FlagGate placeholderCallback = new FlagGate(0);
    BusCodeActivity activity;
    /**
     * Runs the card-detail, card-list, supported-cities, card-bag and activity queries;
     * fillBaseRequest also reads its authService for the user id placed in bizId.
     */
    SimpleRpcHelper rpcClient;
    /*
     * 缓存卡片数据
     */
    private SharedPreferences prefs;
    /*
     * request 参数 cardType
     */
    String cardType;
    /*
     * request 参数 cardNo
     */
    String cardNo;
    /*
     * request 参数 source
     */
    String source;
    /*
     * 调用卡片详情接口后返回的数据结构
     */
    private VirtualCardInfo cardInfo;
    /*
     * 乘车卡支持的城市
     */
    List supportedCities;
    /**
     * Removed from the activity's handler by handleErrorIndicator, onCardDetailFailed and the
     * recommendation path, so a pending run does not follow an error panel or a recommendation.
     */
    Runnable loadTimeoutTask = new BusCodeAutoRefreshRunnable(this);
    /**
     * Cancelled together with loadTimeoutTask in onCardDetailFailed and before a recommendation
     * card is shown.
     */
    Runnable errorRetryTask = new QrTipRefreshTask(this);
    View.OnClickListener clickListener = new BusCodeViewClickListener(this);
    /*
     * 控制设备亮度
     */
    ScreenHelper brightnessHelper;
    /**
     * This context and the service handles below are looked up once in the constructor and kept
     * for the presenter's lifetime.
     */
    MicroApplicationContext appContext;
    private H5Service h5Service;
    private SchemeService schemeService;
    ShortCutService shortCutService;
    CitySelectService citySelectService;
    OfflinepayGencodeService gencodeService;
    private NfcService nfcService;
    private AccountService accountService;
    private ConfigService configService;
    /**
     * Appended as an insPassBack query parameter to the card-apply URL when the user has no card;
     * start clears it and refills it from the launch parameters.
     */
    String insPassBack;
    /**
     * Card type and number of the last identity-verify request; requestIdentityVerify drops a new
     * request with the same pair. start does not clear them, so the check carries over when the
     * same presenter is started again.
     */
    String lastVerifyCardType;
    String lastVerifyCardNo;
    /*
     * 顶部背景图
     * key 为 cardType
     */
    private Map cardBackgroundUrls;
    /**
     * Adcode of the located city. showRecommendCard does nothing while it is empty, and it
     * compares the code at city level through toCityAdCode with the shown card's scenes. start
     * clears it.
     */
    String currentAdCode;
    /*
     * 是否需要推荐卡片
     */
    boolean recommendPending = true;
    /*
     * 当前城市不支持乘车码时是否需要提醒
     */
    private boolean cityToastPending = true;
    private OfflinepayGeneratecodeCallback generateCodeCallback = new GenerateCodeCallback(this);
    BroadcastReceiver broadcastReceiver = new BusCodeBroadcastReceiver(this);
    /*
     * 广播接收器是否已注册，由页面在注册和注销时设置
     */
    boolean receiverRegistered = false;
    /**
     * Kept as the raw string so it can be forwarded unchanged to the H5 page when a blacklisted
     * card type redirects there; brightnessHelper gets the parsed float instead.
     */
    private String originBrightness;
    /*
     * 是否支持NFC设备
     */
    private boolean nfcDeviceSupported = false;
    /*
     * 是否支持NFC
     */
    private boolean nfcSupported = false;
    /*
     * 是否显示NFC入口
     */
    private boolean nfcEntranceEnabled = false;
    boolean qrCodeRequested = false;
    boolean refreshPending = false;
    /**
     * City code used for queries; toCityAdCode turns it into the card-detail adcode and the
     * sub-scene of both card-list requests, so a district-level code is widened to its city.
     */
    String subSceneCode;
    /**
     * When empty, showCardList treats the location as unavailable and shows a locate-again error
     * instead of the list, and showRecommendCard substitutes a generic local-city word.
     */
    String locatedCityName;
    /*
     * 黑名单用户的标记
     * 调用接口时，返回错误码BLACK_LIST_USER，表明当前用户为黑名单用户，无法使用乘车码
     */
    private boolean blackListUser = false;

    /**
     * Resets per-launch state before reading parameters, so values from an earlier start of the
     * same presenter do not leak into the new requests. recommendPending is recomputed only when a
     * bundle is given; with a null bundle it keeps its earlier value.
     */
    public final void start(Bundle bundle) {
        cityToastPending = true;
        subSceneCode = null;
        currentAdCode = null;
        cardType = null;
        cardNo = null;
        locatedCityName = null;
        source = null;
        supportedCities = null;
        insPassBack = null;
        blackListUser = false;
        if (null != bundle) {
            // Scheme URL parameters win: plain extras are read only when the bundle has no "url"
            // key or reading that URL threw.
            if (!parseSchemeParams(bundle)) {
                cardType = bundle.getString("cardType", null);
                cardNo = bundle.getString("cardNo", null);
                source = bundle.getString("source", null);
                insPassBack = bundle.getString("insPassBack", null);
                recommendPending = TextUtils.isEmpty(cardType);
                originBrightness = bundle.getString("originBrightness", null);
                brightnessHelper.setOriginBrightness(parseFloatOrNull(originBrightness));
            }
        }
        // One gate is handed to the card-detail load, the location listener and the
        // supported-cities callback, and the NFC check below adds a flag to it;
        // BusCodeRefreshListener is attached only after all of these have been started.
        FlagGate gate = new FlagGate(15);
        // Cache allowed (forceRefresh false) and qrTip off for the first load.
        loadCardDetail(gate, false, false);
        LBSLocationManagerService locationManagerService = (LBSLocationManagerService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(LBSLocationManagerService.class.getName());
        LBSLocationRequest locationRequest = new LBSLocationRequest();
        locationRequest.setBizType("publicTransport");
        locationRequest.setNeedAddress(true);
        // Location results up to one day old are accepted from the cache, and the request asks for
        // an address with reverse geocoding at level 4.
        locationRequest.setCacheTimeInterval(TimeUnit.DAYS.toMillis(1));
        locationRequest.setRequestRule(LBSRequestRule.locationCacheAndReGeoCache());
        locationRequest.setReGeoLevel(4);
        locationManagerService.locationWithRequest(locationRequest, new BusCodeLocationListener(this, gate));
        try {
            // Device NFC support is read from the result code, where only APPLY or UNAPPLY count
            // as supported. An exception sets it false, while a null result only logs and keeps
            // the previous value.
            JSONObject status = nfcService.queryStatus(activity, "1234", "1234");
            if (status == null) {
                LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query nfc device support error, result is null");
            } else {
                String resultCode = status.getString("resultcode");
                nfcDeviceSupported = "APPLY".equals(resultCode) || "UNAPPLY".equals(resultCode);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", e);
            nfcDeviceSupported = false;
        } finally {
            // Runs in finally, so the gate gets this flag whether the query succeeded, returned
            // null or threw.
            gate.addFlag(4);
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "Query Nfc Status, deviceSupport: " + this.nfcDeviceSupported);
        }
        try {
            // The NFC entrance is on only when the config value is JSON whose displayNFCEntrance
            // is the string "true"; a missing config or a parse failure leaves it off.
            // renderCardInfo also needs nfcSupported and nfcDeviceSupported before it offers the
            // NFC menu item.
            nfcEntranceEnabled = false;
            String config = configService.getConfig("ALIPAY_OFFLINE_CODE_NFC_SWITCH");
            if (!TextUtils.isEmpty(config)) {
                nfcEntranceEnabled = "true".equals(JSONObject.parseObject(config).getString("displayNFCEntrance"));
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query nfc service enabled error.", th);
            nfcEntranceEnabled = false;
        } finally {
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "Query nfc service enabled, value: " + this.nfcEntranceEnabled);
        }
        // City-category sub-scene query for the TRANSIT scene; its result fills supportedCities,
        // which openCitySelect needs.
        QuerySupportedCitiesRequest request = new QuerySupportedCitiesRequest();
        fillBaseRequest(request);
        request.scenecode = "TRANSIT";
        request.subSceneCategory = "city";
        SimpleRpcHelper rpcHelper = rpcClient;
        SupportedCitiesCallback callback = new SupportedCitiesCallback(this, gate);
        rpcHelper.executeRpc("alipay.offlinepay.virtualcard.rpc.card.querysubscene", request, QuerySupportedCitiesResponse.class, callback);
        gate.setListener(new BusCodeRefreshListener(this));
    }

    /**
     * Returns null for null, empty or unparsable input. For example, "0.8" gives 0.8f, while
     * "bright" is logged and gives null.
     */
    private static Float parseFloatOrNull(String value) {
        Float result = null;
        try {
            if (!TextUtils.isEmpty(value)) {
                result = Float.valueOf(value);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Convert float value error, floatValue: " + value, th);
        }
        return result;
    }

    /**
     * The retry button and the refresh area share one LoadErrorRetryListener carrying errorType;
     * renderCardInfo passes 1 after opening a degrade page and 0 when rendering throws.
     */
    void showLoadError(int errorType) {
        LoadErrorRetryListener loadErrorRetryListener = new LoadErrorRetryListener(this, errorType);
        BusCodeActivity busCodeActivity = activity;
        busCodeActivity.showCardInfo("二维码获取失败", "重试", null, loadErrorRetryListener, activity.getResources().getString(R.string.iconfont_system_reload), activity.getResources().getColor(ColorResources.color_passenger_code_gray_card_refresh_text), "点击刷新", loadErrorRetryListener);
    }

    /**
     * Builds the card-detail request and decides whether cached data is shown first. With
     * forceRefresh the cache is ignored, and the server picks the card (autoDecide) only when no
     * cardType was requested. Otherwise a cached card that matches the requested type, and the
     * requested number when one was given, is rendered at once, and the real query for that same
     * card is posted 1000 ms later. Any other case queries at once. Exceptions are logged and the
     * gate gets flag 1.
     */
    void loadCardDetail(FlagGate gate, boolean forceRefresh, boolean qrTip) {
        long j = 0;
        try {
            QueryCardDetailRequest request = new QueryCardDetailRequest();
            request.cardType = cardType;
            request.cardNo = cardNo;
            request.autoDecide = false;
            request.adcode = toCityAdCode(subSceneCode);
            request.source = source;
            fillBaseRequest(request);
            if (forceRefresh) {
                // 不使用缓存数据
                if (TextUtils.isEmpty(cardType)) {
                    request.autoDecide = true;
                }
            }
            else {
                // A cached card whose cardModels list is empty makes get(0) below throw; that ends
                // in the catch, with flag 1 and no query sent.
                VirtualCardInfo cardInfo = restoreCachedCardInfo();
                if (cardInfo != null) {
                    // Example: nothing is requested and the cache holds type T0330100 with first
                    // card X, so the cache is rendered and the delayed query asks for T0330100/X.
                    // A requested type that differs from the cache skips this block, leaving the
                    // delay at 0 and querying the requested type without autoDecide.
                    if (TextUtils.isEmpty(cardType) || cardType.equals(cardInfo.cardType)) {
                        if (!TextUtils.isEmpty(cardNo)) {
                            // 指定的cardNo和cache的不一致
                            if (!cardNo.equals(((VirtualCardInfo.CardModel) cardInfo.cardModels.get(0)).cardNo)) {
                                // Nothing cached is rendered, and the request keeps the caller's
                                // own type and number.
                                j = 0;
                            }
                            else {
                                // 先展示缓存数据
                                renderCardInfo(cardInfo, true, true);
                                j = 1000;
                                request.cardType = cardInfo.cardType;
                                request.cardNo = ((VirtualCardInfo.CardModel) cardInfo.cardModels.get(0)).cardNo;
                            }
                        }
                        else {
                            // 没有指定cardNo，先展示缓存数据
                            renderCardInfo(cardInfo, true, true);
                            j = 1000;
                            request.cardType = cardInfo.cardType;
                            request.cardNo = ((VirtualCardInfo.CardModel) cardInfo.cardModels.get(0)).cardNo;
                        }
                    }
                }
                else {
                    if (TextUtils.isEmpty(cardType)) {
                        // 没有缓存，由服务端决定卡片
                        request.autoDecide = true;
                    }
                }
            }
            // A positive delay means cached data is already on screen, so CardDetailQueryTask runs
            // the query later through the activity's handler; otherwise it runs now with the
            // loading dialog.
            if (j > 0) {
                activity.postToHandlerDelayed(new CardDetailQueryTask(this, gate, request, qrTip), j);
            }
            else {
                queryCardDetail(true, gate, request, qrTip);
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query card detail error", th);
            gate.addFlag(1);
        }
    }

    /**
     * Shows the loading dialog only when showProgress is set, then sends the detail RPC.
     * CardDetailCallback receives qrTip and the caller's gate.
     */
    final void queryCardDetail(boolean showProgress, FlagGate gate, QueryCardDetailRequest request, boolean qrTip) {
        if (showProgress) {
            // 显示加载中
            activity.showProgressDialog("加载中...");
        }
        SimpleRpcHelper rpcHelper = rpcClient;
        CardDetailCallback callback = new CardDetailCallback(this, qrTip, gate);
        rpcHelper.executeRpc("alipay.offlinepay.virtualcard.rpc.card.querycarddetail", request, QueryCardDetailResponse.class, callback);
    }

    /**
     * 读取缓存的卡片数据，已登录用户发生变化时清除缓存
     */
    private VirtualCardInfo restoreCachedCardInfo() {
        // Returns null when either key is missing or empty, which also covers the empty strings
        // written when the cache is cleared. A stored user id that differs from the current login
        // clears both keys and returns null, so a card cached for one account is not returned to
        // another.
        try {
            String lastId = prefs.getString("last_uid", null);
            String lastCardDetailJson = prefs.getString("last_card_detail_data", null);
            if (TextUtils.isEmpty(lastId)) {
                return null;
            }
            if (TextUtils.isEmpty(lastCardDetailJson)) {
                return null;
            }
            // 当前用户改变，清除缓存
            if (!lastId.equals(accountService.getCurrentLoginUserId())) {
                LoggerFactory.getTraceLogger().warn("BusCodePresenter", "Found user changed, clear cache!");
                prefs.edit().putString("last_card_detail_data", "").putString("last_uid", "").apply();
                return null;
            }
            // A JSON parse error falls into the catch below and is treated as no cache.
            return JSONObject.parseObject(lastCardDetailJson, VirtualCardInfo.class);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Restore card info error", th);
            return null;
        }
    }

    /**
     * Null or empty on either side gives false, so two empty card numbers never count as the same
     * card.
     */
    private static boolean isSameNonEmpty(String first, String second) {
        return !TextUtils.isEmpty(first) && !TextUtils.isEmpty(second) && first.equals(second);
    }

    /**
     * A six-character code keeps its first four characters and ends in "00", so "330106" becomes
     * "330100". Null and codes of any other length come back unchanged.
     */
    private static String toCityAdCode(String adCode) {
        if (adCode == null) {
            adCode = null;
        }
        else if (adCode.length() == 6) {
            StringBuilder sb = new StringBuilder();
            sb.append(adCode.substring(0, 4));
            sb.append("00");
            adCode = sb.toString();
        }
        return adCode;
    }

    /**
     * 将cardInfo json串序列化后保存，传入null时清除缓存
     */
    private void saveCardInfo(VirtualCardInfo cardModel) {
        // Clearing writes empty strings rather than removing the keys; restoreCachedCardInfo
        // treats empty as absent.
        if (cardModel == null) {
            try {
                prefs.edit().putString("last_card_detail_data", "").putString("last_uid", "").apply();
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("BusCodePresenter", "Save card info error", th);
            }
        }
        else {
            try {
                // The login user id is stored beside the JSON so restoreCachedCardInfo can discard
                // the cache after an account switch.
                prefs.edit().putString("last_card_detail_data", JSON.toJSONString(cardModel)).putString("last_uid", accountService.getCurrentLoginUserId()).apply();
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("BusCodePresenter", "Save card info error", th);
            }
        }
    }

    /**
     * Applies a card to the screen. renderCache marks data read from the local cache, which skips
     * the blacklist redirect and the coupon query. With requestQrCode false the method stops after
     * the header when the card equals the one cached before this call. Any exception shows load
     * error 0.
     */
    void renderCardInfo(VirtualCardInfo cardModel, boolean renderCache, boolean requestQrCode) {
        try {
            String previousCardType;
            String previousCardNo;
            LoggerFactory.getTraceLogger().error("lgkwl", "fromCache=" + renderCache);
            // jumpToH5IfBlacklisted clears recommendPending as a side effect, so the flag is saved
            // here and restored when no redirect happens.
            boolean originRecommendPending = recommendPending;
            // 走真实流程时，判断卡是否在黑名单内
            if (!renderCache && jumpToH5IfBlacklisted(cardModel)) {
                activity.finish();
                return;
            }
            recommendPending = originRecommendPending;
            // The top background comes from the map keyed by card type, falling back to its
            // "default" entry.
            if (cardBackgroundUrls.containsKey(cardModel.cardType)) {
                activity.setTopBgImage((String) cardBackgroundUrls.get(cardModel.cardType));
            }
            else {
                activity.setTopBgImage((String) cardBackgroundUrls.get("default"));
            }
            // The previously cached card is read before saveCardInfo below overwrites it, so it
            // can be compared with the new card to decide whether a QR code must be generated.
            VirtualCardInfo cachedCardInfo = restoreCachedCardInfo();
            String cachedCardType = "";
            String emptyCardNo = "";
            if (cachedCardInfo != null) {
                cachedCardType = cachedCardInfo.cardType;
                if (cachedCardInfo.cardModels != null && !cachedCardInfo.cardModels.isEmpty() && cachedCardInfo.cardModels.get(0) != null) {
                    previousCardType = cachedCardType;
                    previousCardNo = ((VirtualCardInfo.CardModel) cachedCardInfo.cardModels.get(0)).cardNo;
                }
                else {
                    previousCardType = cachedCardType;
                    previousCardNo = emptyCardNo;
                }
            }
            else {
                previousCardNo = emptyCardNo;
                previousCardType = cachedCardType;
            }
            cardInfo = cardModel;
            cardType = cardModel.cardType;
            // No card models means nothing to show. The screen then either shows the degrade page
            // plus load error 1, or opens the apply URL and finishes the activity.
            if (cardModel.cardModels == null || cardModel.cardModels.isEmpty()) {
                // 跳转到领卡的地方
                if (listContains(cardModel.downgradedFunctions, "degradeApplyCardUrl")) {
                    openDegradePage("degradeApplyCardUrl");
                    showLoadError(1);
                    return;
                }
                // insPassBack, when present, is added as a query parameter to the apply URL; true
                // makes openUrl finish this activity after the page opens.
                openUrl(!TextUtils.isEmpty(insPassBack) ? appendQueryParam(cardModel.extInfo.cardApplyUrl, "insPassBack", insPassBack) : cardModel.extInfo.cardApplyUrl, true);
                return;
            }
            // 保存cardNo
            cardNo = ((VirtualCardInfo.CardModel) cardModel.cardModels.get(0)).cardNo;
            // 是否支持NFC
            nfcSupported = cardModel.nfcSupported;
            // The card now has at least one model, so it is cached for the next launch together
            // with the current user id.
            saveCardInfo(cardModel);
            List downgradedList = cardModel.downgradedFunctions;
            String cardDetailUrl = null;
            if (cardModel.extInfo != null) {
                cardDetailUrl = appendCardParams(cardModel.extInfo.cardDetailUrl);
                String realTimeBusUrl = cardModel.extInfo.realtimeBusLineIconUrl;
                String historyRecordIconUrl = cardModel.extInfo.cardHistoryRecordIconUrl;
                String userCenterIconUrl = cardModel.extInfo.userCenterIconUrl;
                // Each tab icon is shown and wired to its URL only when that URL is set. If none
                // is set, the first view becomes INVISIBLE rather than GONE.
                boolean allIconsHidden = true;
                BusCodeActivity busCodeActivity = activity;
                if (!TextUtils.isEmpty(realTimeBusUrl)) {
                    busCodeActivity.liveBusView.setOnClickListener(busCodeActivity.createCardClickListener(realTimeBusUrl));
                    busCodeActivity.liveBusView.setVisibility(View.VISIBLE);
                    allIconsHidden = false;
                }
                else {
                    busCodeActivity.liveBusView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(historyRecordIconUrl)) {
                    busCodeActivity.rideRecordView.setOnClickListener(busCodeActivity.createCardClickListener(historyRecordIconUrl));
                    busCodeActivity.rideRecordView.setVisibility(View.VISIBLE);
                    allIconsHidden = false;
                }
                else {
                    busCodeActivity.rideRecordView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(userCenterIconUrl)) {
                    busCodeActivity.equityCenterView.setOnClickListener(busCodeActivity.createCardClickListener(userCenterIconUrl));
                    busCodeActivity.equityCenterView.setVisibility(View.VISIBLE);
                    allIconsHidden = false;
                }
                else {
                    busCodeActivity.equityCenterView.setVisibility(View.GONE);
                }
                if (allIconsHidden) {
                    busCodeActivity.liveBusView.setVisibility(View.INVISIBLE);
                }
                boolean hasBusLineIcon = !TextUtils.isEmpty(realTimeBusUrl);
                boolean hasHistoryRecordIcon = !TextUtils.isEmpty(historyRecordIconUrl);
                boolean hasUserCenterIcon = !TextUtils.isEmpty(userCenterIconUrl);
                // At least one tab is visible here, so reminder activities for this card type are
                // queried, and BusCodeFunctionInfoCallback handles the answer.
                if (hasBusLineIcon || hasHistoryRecordIcon || hasUserCenterIcon) {
                    QueryActivityRequest queryActivityRequest = new QueryActivityRequest();
                    queryActivityRequest.bizType = "remindDelivery";
                    queryActivityRequest.serviceType = "trafficRideCode";
                    queryActivityRequest.extInfo = new QueryActivityRequest.ExtInfo();
                    queryActivityRequest.extInfo.businessChannel = cardType;
                    rpcClient.executeRpc("alipay.imasp.activity.query", queryActivityRequest, QueryActivityResponse.class, new BusCodeFunctionInfoCallback(this));
                }
            }
            BusCodeActivity busCodeActivity2 = activity;
            String originCardTitle = cardModel.cardTitle;
            String originCardIcon = cardModel.styleConfig.logoUrl;
            String originCardImage = cardModel.styleConfig.imageUrl;
            // The header click listener gets the downgrade list and the detail URL with card
            // params; that URL is null when extInfo is missing.
            CardDetailClickListener cardDetailClickListener = new CardDetailClickListener(this, downgradedList, cardDetailUrl);
            busCodeActivity2.cardTitleText.setText(originCardTitle);
            BusCodeActivity.loadCardImage(busCodeActivity2.cardIcon, originCardIcon);
            busCodeActivity2.cardImage.setVisibility(View.VISIBLE);
            BusCodeActivity.loadCardImageSized(busCodeActivity2.cardImage, originCardImage, busCodeActivity2.cardImage.getMeasuredWidth(), busCodeActivity2.cardImage.getMeasuredHeight());
            busCodeActivity2.cardHeader.setOnClickListener(cardDetailClickListener);
            busCodeActivity2.cardHeader.setVisibility(View.VISIBLE);
            // The bubble is JSON. showPromotion hides the promotion image when there is none, and
            // the exposure event is logged only when a bubble exists.
            if (cardModel.dynamicConfig == null || TextUtils.isEmpty(cardModel.dynamicConfig.bubble)) {
                showPromotion((String) null);
            }
            else {
                showPromotion(cardModel.dynamicConfig.bubble);
                SpmUtil2.spmExpose(activity, "a56.b5664.c12422", "promoArea", "{" + this.cardType + "," + cardNo + "}");
            }
            boolean originSameCard = false;
            // Example: the cache held T0330100/X and the server returns T0330100/X again with
            // requestQrCode false, so the method returns here without generating a code or
            // rebuilding the menu. A different card number continues on.
            if (isSameNonEmpty(previousCardType, cardType) && isSameNonEmpty(previousCardNo, cardNo)) {
                originSameCard = true;
            }
            if (!requestQrCode && originSameCard) {
                return;
            }
            // 生成二维码
            generateQrCode(true);
            List buttonItems = new ArrayList();
            // The record and scope entries open a native degrade handler when their function is
            // downgraded, and otherwise the server URL with cardType and cardNo appended; with
            // neither, the entry is left out.
            if (listContains(cardModel.downgradedFunctions, "degradeRecordUrl")) {
                buttonItems.add(new ButtonItem("乘车记录", new RecordClickListener(this)));
            }
            else if (cardModel.extInfo != null && !TextUtils.isEmpty(cardModel.extInfo.cardHistoryRecordUrl)) {
                // 查看乘车记录
                buttonItems.add(new ButtonItem("乘车记录", appendCardParams(cardModel.extInfo.cardHistoryRecordUrl)));
            }
            if (listContains(cardModel.downgradedFunctions, "degradeScopeUrl")) {
                buttonItems.add(new ButtonItem("使用范围", new ScopeClickListener(this)));
            }
            else if (cardModel.extInfo != null && !TextUtils.isEmpty(cardModel.extInfo.cardServiceScopeUrl)) {
                buttonItems.add(new ButtonItem("使用范围", appendCardParams(cardModel.extInfo.cardServiceScopeUrl)));
            }
            // 添加到卡包
            if (!("ANT00001".equals(cardModel.cardType) || "Y1440100".equals(cardModel.cardType))) {
                buttonItems.add(new ButtonItem("添加到卡包", new VirtualCardClickListener(this, cardModel)));
            }
            // The NFC entry needs the config switch, server support for this card and device
            // support together; its page URL carries the card's type, number, title and logo plus
            // a webview option.
            if (nfcEntranceEnabled && nfcSupported && nfcDeviceSupported) {
                Uri.Builder expressedIn = Uri.parse("https://render.example/p/f/fd-jac97yyo/nfcSettingsmbee7bqkaf.html")
                        .buildUpon()
                        .appendQueryParameter("cardType", cardModel.cardType)
                        .appendQueryParameter("cardNo", cardNo)
                        .appendQueryParameter("cardTitle", cardModel.cardTitle)
                        .appendQueryParameter("cardLogo", cardModel.styleConfig.logoUrl)
                        .appendQueryParameter("__webview_options__", "canPullDown=NO");
                buttonItems.add(new ButtonItem("NFC设置", uriToString(expressedIn.build())));
            }
            // 服务设置
            buttonItems.add(new ButtonItem("服务设置", new ServiceSettingsClickListener(this, cardModel)));
            // Added only when the shortcut service reports launcher support; the listener leads to
            // installShortcut.
            if (shortCutService.isSupportInstallDesktopShortCut()) {
                // 放置到桌面
                buttonItems.add(new ButtonItem("放到桌面", null, new DesktopShortcutClickListener(this, cardModel), true));
            }
            BusCodeActivity busCodeActivity3 = activity;
            // The menu list is replaced rather than appended to, so rendering twice does not
            // duplicate entries.
            busCodeActivity3.cardList.items.clear();
            busCodeActivity3.cardList.items.addAll(buttonItems);
            busCodeActivity3.menuIcon.setVisibility(View.VISIBLE);
            // The coupon-center activity query runs only for server data, asking for one item, and
            // CardActivityCallback handles the answer.
            if (!renderCache) {
                QueryActivityRequest queryActivityRequest2 = new QueryActivityRequest();
                queryActivityRequest2.bizType = "trafficCard";
                queryActivityRequest2.pageSize = 1;
                queryActivityRequest2.serviceType = "trafficCouponCenter";
                queryActivityRequest2.source = source;
                queryActivityRequest2.extInfo = new QueryActivityRequest.ExtInfo();
                queryActivityRequest2.extInfo.cardType = cardModel.cardType;
                rpcClient.executeRpc("alipay.imasp.activity.query", queryActivityRequest2, QueryActivityResponse.class, new CardActivityCallback(this));
            }
            // These views are hidden after the code request has been sent to the generating
            // service.
            activity.qrCodeImage.setVisibility(View.GONE);
            activity.cardExtraTipLayout.setVisibility(View.INVISIBLE);
            activity.hideTopPromotion();
            activity.hideRecommendCard();
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", th);
            showLoadError(0);
        }
    }

    /**
     * 卡类型在黑名单配置中时，跳转到H5页面生码
     */
    private boolean jumpToH5IfBlacklisted(VirtualCardInfo virtualCardInfo) {
        boolean cardIsBlackCard = false;
        recommendPending = false;
        String cardType = virtualCardInfo.cardType;
        if (!TextUtils.isEmpty(cardType)) {
            String oriQrcodeBlackListStr = configService.getConfig("buscode_forceJumpToH5_blackList");
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "configValue=" + oriQrcodeBlackListStr);
            if (!TextUtils.isEmpty(oriQrcodeBlackListStr)) {
                String[] cardTypeArr = oriQrcodeBlackListStr.split("\\|");
                if (cardTypeArr != null && cardTypeArr.length != 0) {
                    int i = 0;
                    while (true) {
                        if (i >= cardTypeArr.length) {
                            break;
                        }
                        if (cardType.equals(cardTypeArr[i])) {
                            // 是否黑卡
                            cardIsBlackCard = true;
                            break;
                        }
                        ++i;
                    }
                }
            }
        }
        if (cardIsBlackCard && !TextUtils.isEmpty(virtualCardInfo.cardType)) {
            // Values are joined without URL encoding; a missing or empty first card model drops
            // the cardNo parameter.
            String cardNo = "";
            if (virtualCardInfo.cardModels != null && !virtualCardInfo.cardModels.isEmpty() && virtualCardInfo.cardModels.get(0) != null) {
                cardNo = ((VirtualCardInfo.CardModel) virtualCardInfo.cardModels.get(0)).cardNo;
            }
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "cardType=" + virtualCardInfo.cardType + ",cardNo=" + cardNo);
            Bundle bundle = new Bundle();
            bundle.putString("busCodeToH5Page", "true");
            String urlKey = "url";
            String cardType2 = virtualCardInfo.cardType;
            StringBuilder sb = new StringBuilder("/www/offline_qrcode.html?");
            sb.append("cardType=".concat(String.valueOf(cardType2)));
            if (!TextUtils.isEmpty(cardNo)) {
                sb.append("&cardNo=".concat(String.valueOf(cardNo)));
            }
            if (!TextUtils.isEmpty(source)) {
                sb.append("&source=".concat(String.valueOf(source)));
            }
            if (!TextUtils.isEmpty(originBrightness)) {
                sb.append("&originBrightness=".concat(String.valueOf(originBrightness)));
            }
            bundle.putString(urlKey, sb.toString());
            bundle.putString("appId", "60000098");
            appContext.startApp("200011235", "60000098", bundle);
            return true;
        }
        return false;
    }

    /**
     * Opens the degrade page for the given type without finishing the activity.
     */
    final void openDegradePage(String degradeType) {
        openUrl(appendQueryParam("/www/degrade.html", "degradeType", degradeType), false);
    }

    /**
     * Needs both cardType and cardNo, otherwise it only logs. The result arrives in
     * generateCodeCallback, and the loading dialog is shown after the request has been handed to
     * the service.
     */
    void generateQrCode(boolean manualGencode) {
        if (TextUtils.isEmpty(cardType) || TextUtils.isEmpty(cardNo)) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Start Generate QR Code but card info is null");
        }
        else {
            OfflinepayGencodeRequest request = new OfflinepayGencodeRequest();
            request.setCardType(cardType);
            request.setCardNo(cardNo);
            request.setSource("NATIVE");
            request.setManualGencode(manualGencode);
            LoggerFactory.getTraceLogger().info("BusCodePresenter", "Start generate qr code, cardType: " + request.getCardType() + ", cardNo: " + request.getCardNo() + ", source: " + request.getSource() + ", isManualGencode: " + request.isManualGencode());
            // 生成二维码
            gencodeService.generateCode(request, generateCodeCallback);
            activity.showProgressDialog("加载中...");
        }
    }

    /**
     * Adds the current cardType and cardNo as query parameters; a null or empty URL is returned
     * unchanged.
     */
    String appendCardParams(String url) {
        if (!TextUtils.isEmpty(url)) {
            url = appendQueryParams(url, "cardType", cardType, "cardNo", cardNo);
        }
        return url;
    }

    /**
     * Fills the common RPC header: client info with an empty package version and device token, the
     * TRANSIT scene, and a bizId made of the user id followed by the current time in milliseconds.
     * Example: user "u1" at 1700000000000 gives "u11700000000000". With no user info,
     * StringBuilder appends "null" as the prefix.
     */
    private void fillBaseRequest(BCBaseRequest request) {
        BCBaseRequest.BaseRPCRequestInfo baseRPCRequestInfo = new BCBaseRequest.BaseRPCRequestInfo();
        baseRPCRequestInfo.time = System.currentTimeMillis();
        baseRPCRequestInfo.isRoot = false;
        baseRPCRequestInfo.systemType = "Android";
        baseRPCRequestInfo.clientVersion = AppInfo.getInstance().getProductVersion();
        baseRPCRequestInfo.packageVersion = "";
        baseRPCRequestInfo.apdidToken = "";
        request.baseRPCRequestInfo = baseRPCRequestInfo;
        request.sceneCode = "TRANSIT";
        StringBuilder sb = new StringBuilder();
        SimpleRpcHelper rpcHelper = rpcClient;
        String userId = null;
        if (rpcHelper.authService != null && rpcHelper.authService.getUserInfo() != null) {
            userId = rpcHelper.authService.getUserInfo().getUserId();
        }
        sb.append(userId);
        sb.append(System.currentTimeMillis());
        request.bizId = sb.toString();
    }

    /**
     * Maps a server error indicator to UI. DIALOG shows two buttons when both are named, otherwise
     * one (action first, then default, then a fixed acknowledge text). PAGE replaces the card area
     * with the tips, an optional button and a refresh action, and TOAST shows the message. The
     * load-timeout task is cancelled first, and the card cache is cleared when cleanCard is set.
     */
    private void handleErrorIndicator(BCBaseResponse.ErrorIndicator errorIndicator) {
        try {
            activity.removeFromHandler(loadTimeoutTask);
            if (errorIndicator.cleanCard) {
                // 清理缓存数据
                saveCardInfo((VirtualCardInfo) null);
            }
            String message = TextUtils.isEmpty(errorIndicator.tips) ? "未知错误" : errorIndicator.tips;
            if ("DIALOG".equals(errorIndicator.type)) {
                if (!TextUtils.isEmpty(errorIndicator.actionButton) && !TextUtils.isEmpty(errorIndicator.defaultButton)) {
                    activity.showConfirmDialog(message, errorIndicator.actionButton, errorIndicator.actionUrl, errorIndicator.defaultButton, errorIndicator.defaultUrl, true);
                    return;
                }
                if (!TextUtils.isEmpty(errorIndicator.actionButton)) {
                    activity.showConfirmDialogSimple(message, errorIndicator.actionButton, errorIndicator.actionUrl, true);
                    return;
                }
                if (!TextUtils.isEmpty(errorIndicator.defaultButton)) {
                    activity.showConfirmDialogSimple(message, errorIndicator.defaultButton, errorIndicator.defaultUrl, true);
                    return;
                } else {
                    activity.showConfirmDialogSimple(message, "我知道了", null, true);
                    return;
                }
            }
            // The PAGE panel uses the raw tips, not the fallback message. An action button needs
            // both its text and its URL, and that URL gets the current cardType appended, while
            // the default URL is used as is.
            if ("PAGE".equals(errorIndicator.type)) {
                String reloadIconText = activity.getResources().getString(R.string.iconfont_system_reload);
                int color = activity.getResources().getColor(ColorResources.color_passenger_code_gray_card_refresh_text);
                PresenterClickListener presenterClickListener = new PresenterClickListener(this);
                if (!TextUtils.isEmpty(errorIndicator.actionButton) && !TextUtils.isEmpty(errorIndicator.actionUrl)) {
                    BusCodeActivity busCodeActivity = activity;
                    String url = appendQueryParam(errorIndicator.actionUrl, "cardType", cardType);
                    busCodeActivity.showCardInfo(errorIndicator.tips, errorIndicator.actionButton, url, null, reloadIconText, color, "点击刷新", presenterClickListener);
                } else if (!TextUtils.isEmpty(errorIndicator.defaultButton) && !TextUtils.isEmpty(errorIndicator.defaultUrl)) {
                    activity.showCardInfo(errorIndicator.tips, errorIndicator.defaultButton, errorIndicator.defaultUrl, null, reloadIconText, color, "点击刷新", presenterClickListener);
                } else {
                    activity.showCardInfo(errorIndicator.tips, null, null, null, reloadIconText, color, "点击刷新", presenterClickListener);
                }
                SpmUtil2.spmExpose(activity, "a56.b5664.c12427", "codeError", "{" + this.cardType + "," + this.cardNo + "}");
                return;
            }
            if ("TOAST".equals(errorIndicator.type)) {
                activity.showToast(message);
                return;
            }
            LoggerFactory.getTraceLogger().warn("BusCodePresenter", "Unknown action to process, error indicator type: " + errorIndicator.type);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", th);
            activity.showToast("未知错误");
        }
    }

    /**
     * Reads cardType, cardNo, source, insPassBack and originBrightness from the query of the
     * bundle's url, and any that are absent become null. Returns false when there is no url key or
     * reading throws, leaving start to use plain extras.
     */
    private boolean parseSchemeParams(Bundle bundle) {
        String url;
        if (bundle.containsKey("url")) {
            url = bundle.getString("url");
            try {
                Uri uri = Uri.parse(url);
                cardType = uri.getQueryParameter("cardType");
                cardNo = uri.getQueryParameter("cardNo");
                source = uri.getQueryParameter("source");
                insPassBack = uri.getQueryParameter("insPassBack");
                recommendPending = TextUtils.isEmpty(cardType);
                originBrightness = uri.getQueryParameter("originBrightness");
                brightnessHelper.setOriginBrightness(parseFloatOrNull(originBrightness));
                return true;
            } catch (Throwable th) {
                LoggerFactory.getTraceLogger().error("BusCodePresenter", "Read from scheme error, url: " + url);
            }
        }
        return false;
    }

    /**
     * Successful responses do nothing here; failures end in a toast or in handleErrorIndicator.
     * BLACK_LIST_USER marks the user, which later changes the empty card-list message and removes
     * its all-cards link.
     */
    void handleResponse(BCBaseResponse originResponse) {
        if (originResponse == null) {
            activity.showToast("未知错误");
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Response is null!");
        } else if (originResponse.baseRPCResponseInfo == null) {
            activity.showToast("无法连接服务");
        } else if (!originResponse.baseRPCResponseInfo.success) {
            if (originResponse.baseRPCResponseInfo.errorIndicator == null) {
                activity.showToast("系统异常");
            } else {
                if ("BLACK_LIST_USER".equals(originResponse.baseRPCResponseInfo.errorIndicator.errorCode)) {
                    blackListUser = true;
                }
                handleErrorIndicator(originResponse.baseRPCResponseInfo.errorIndicator);
            }
        }
    }

    /**
     * Codes below 1000 give the network toast whatever the message. For example, code 7 shows the
     * network text, and code 2000 with an empty message shows the unknown-error text.
     */
    void showRpcError(int code, String message) {
        if (code < 1000) {
            activity.showToast("网络不给力");
        } else if (!TextUtils.isEmpty(message)) {
            activity.showToast(message);
        } else {
            activity.showToast("未知错误");
        }
    }

    /**
     * Syncs the card's first model to the card bag. The progress dialog is shown before the RPC,
     * and AddToCardBagCallback receives the result; a failure while building the request is only
     * logged.
     */
    void addToCardBag(VirtualCardInfo cardModel) {
        try {
            SyncToCardBagRequest request = new SyncToCardBagRequest();
            fillBaseRequest(request);
            request.cardType = cardModel.cardType;
            request.cardNo = ((VirtualCardInfo.CardModel) cardModel.cardModels.get(0)).cardNo;
            request.source = source;
            activity.showProgressDialog("正在添加，请稍等...");
            rpcClient.executeRpc("alipay.offlinepay.virtualcard.rpc.card.synckabao", request, BCBaseResponse.class, new AddToCardBagCallback(this));
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Add to card bag error", th);
        }
    }

    /**
     * Cancels both delayed tasks and hides the card header and image before handleResponse picks
     * the error display, so the error is not shown beside the previous card's header.
     */
    void onCardDetailFailed(QueryCardDetailResponse response) {
        activity.removeFromHandler(loadTimeoutTask);
        activity.removeFromHandler(errorRetryTask);
        BusCodeActivity busCodeActivity = activity;
        busCodeActivity.cardHeader.setVisibility(View.GONE);
        busCodeActivity.cardImage.setVisibility(View.INVISIBLE);
        handleResponse(response);
    }

    /**
     * Builds a desktop shortcut that opens the H5 ride-code page for shortcutCardType with source
     * shortCut, and ANT00001 forces the generic title. Install errors are logged, and the outcome
     * goes to ShortcutInstallCallback.
     */
    void installShortcut(String shortcutCardType, String title, Bitmap iconBitmap) {
        ShortCutService.SCInfo info = new ShortCutService.SCInfo();
        info.shortcutType = 1;
        info.shortcutUniqueId = "200011235";
        info.appId = "200011235";
        if ("ANT00001".equals(shortcutCardType)) {
            title = "乘车码";
        }
        info.title = title;
        info.iconBitmap = iconBitmap;
        info.params = new HashMap<>(5);
        info.params.put("url", appendQueryParams("/www/offline_qrcode.html", "cardType", shortcutCardType, "source", "shortCut"));
        info.params.put("snapshot", "no");
        info.params.put("transparentTitle", "auto");
        info.params.put("canPullDown", "NO");
        info.params.put("showOptionMenu", "NO");
        info.needConfirmDialog = true;
        info.needTipToasts = false;
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        info.flags = 335544320;
        info.directly = true;
        try {
            shortCutService.installShortcut(info, new ShortcutInstallCallback(this));
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", e);
        }
    }

    /**
     * All three values must be non-empty. A request with the same card number and type as the
     * previous one is dropped even when the source differs. The pair is recorded before the call,
     * so a failed verification is not repeated for that card.
     */
    void requestIdentityVerify(String verifyCardNo, String verifyCardType, String verifySource) {
        if (!TextUtils.isEmpty(verifyCardNo) && !TextUtils.isEmpty(verifyCardType) && !TextUtils.isEmpty(verifySource)) {
            // 与上一次请求相同时不再重复请求
            if (verifyCardNo.equals(lastVerifyCardNo) && verifyCardType.equals(lastVerifyCardType)) {
                LoggerFactory.getTraceLogger().info("BusCodePresenter", "Request identity verify has been canceled because it is the same as another one");
            } else {
                OfflinepayIdentityVerifyRequest request = new OfflinepayIdentityVerifyRequest();
                request.setCardNo(verifyCardNo);
                request.setCardType(verifyCardType);
                request.setSource(verifySource);
                LoggerFactory.getTraceLogger().info("BusCodePresenter", "Request identity verify, cardNo: " + verifyCardNo + ", cardType: " + verifyCardType + ", source: " + verifySource);
                lastVerifyCardNo = verifyCardNo;
                lastVerifyCardType = verifyCardType;
                gencodeService.identityVerify(request, new IdentityVerifyCallback(this));
            }
        } else {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Request identity verify error, invalid request params!");
        }
    }

    /**
     * Drops other-city cards whose cardType already appears among the current-city cards, then
     * feeds both lists to the recommendation and the change-card list. Example: current [A] and
     * other [A, B] leave other as [B]. A null list skips the recommendation and shows the
     * card-list error state.
     */
    void processCityCards(List currentCityCards, List otherCityCards) {
        if (currentCityCards != null && otherCityCards != null) {
            // 去掉已经在 currentCityCards 中的卡片
            List filteredCards = new ArrayList();
            for (Object item : otherCityCards) {
                VirtualCardInfo card = (VirtualCardInfo) item;
                boolean exists = false;
                Iterator iterator = currentCityCards.iterator();
                while (iterator.hasNext()) {
                    VirtualCardInfo existing = (VirtualCardInfo) iterator.next();
                    if (card.cardType.equals(existing.cardType)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    filteredCards.add(card);
                }
            }
            showRecommendCard(currentCityCards, filteredCards);
            showCardList(currentCityCards, filteredCards);
        } else {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Process current city card data error, data is null.");
            showCardList((List) null, (List) null);
        }
    }

    void showRecommendCard(List currentCityCards, List otherCityCards) {
        // Runs only while a recommendation is pending, the located adcode is known and
        // current-city cards are given. With no cards anywhere it shows the unsupported-city
        // dialog once per start. Otherwise it ends the pending state and checks whether the shown
        // card already covers the located city.
        if (recommendPending && !TextUtils.isEmpty(currentAdCode) && currentCityCards != null) {
            if (currentCityCards.isEmpty() && otherCityCards.isEmpty()) {
                if (cityToastPending) {
                    // 提示用户当前城市不支持
                    activity.showConfirmDialogSimple("乘车码服务暂未支持当前城市", "我知道了", null, false);
                    cityToastPending = false;
                }
            } else if (cardInfo == null || cardInfo.cardScenes == null || cardInfo.cardScenes.isEmpty()) {
                LoggerFactory.getTraceLogger().error("BusCodePresenter", "Recommend card error, current city scene is null");
            } else {
                // Cleared before the city match, so only one recommendation check with data runs
                // until the launch parameters set the flag again.
                recommendPending = false;
                boolean cardContainsCurrentCity = false;
                // Both sides go through toCityAdCode, so a located "330106" matches a card scene
                // "330102" because both become "330100".
                String currentCityCode = toCityAdCode(currentAdCode);
                Iterator iterator = cardInfo.cardScenes.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    if (currentCityCode.equals(toCityAdCode(((VirtualCardInfo.CardScene) iterator.next()).subSceneCode))) {
                        cardContainsCurrentCity = true;
                        break;
                    }
                }
                if (cardContainsCurrentCity) {
                    LoggerFactory.getTraceLogger().info("BusCodePresenter", "Recommend card cancel, find card exist.");
                    return;
                }
                activity.removeFromHandler(loadTimeoutTask);
                activity.removeFromHandler(errorRetryTask);
                // Falls back to a generic local word when the city name is unknown.
                String locatedCityNameAttr = TextUtils.isEmpty(locatedCityName) ? "本地" : locatedCityName;
                // "继续使用该卡" hides the card and asks for a code again; the mixed case opens the card list.
                BusCodeRetryClickListener cancelListener = new BusCodeRetryClickListener(this);
                // Exactly one current-city card offers a direct switch, and exactly one other-city
                // card a direct apply. Any other mix opens the card list, with switch or apply
                // wording.
                if (currentCityCards.size() == 1 && otherCityCards.isEmpty()) {
                    activity.showRecommendCard("请切换为" + locatedCityNameAttr + "支持的卡", "立即切换", new BusCodeApplyCardClickListener(this, currentCityCards, otherCityCards), "继续使用该卡", cancelListener);
                } else if (currentCityCards.isEmpty() && otherCityCards.size() == 1) {
                    activity.showRecommendCard("请领取" + locatedCityNameAttr + "支持的卡", "立即领取", new BusCodeApplyUrlClickListener(this, otherCityCards), "继续使用该卡", cancelListener);
                } else {
                    activity.showRecommendCard((currentCityCards.isEmpty() ? "请领取" : "请切换") + locatedCityNameAttr + "支持的卡", currentCityCards.isEmpty() ? "立即领取" : "立即切换", new BusCodeCancelClickListener(this), "继续使用该卡", cancelListener);
                }
            }
        } else {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Recommended card error, data is null");
        }
    }

    /**
     * Fills the change-card dialog. Without a located city name it shows a locate-again error and
     * no all-cards link, even when cards exist. With cards and a city, the current card is moved
     * to the top, current-city cards come before other-city ones, and a final all-cards entry is
     * added. With no cards it shows the empty message.
     */
    void showCardList(List currentCityCards, List otherCityCards) {
        BusCodeRefreshClickListener refreshClickListener = new BusCodeRefreshClickListener(this);
        String errorStr;
        String currentCityName;
        String blackListDes;
        String allCardsText;
        BusCodeCardListClickListener allCardsClickListener;
        if (TextUtils.isEmpty(locatedCityName)) {
            errorStr = "无法获取定位";
            currentCityName = "请点击上方按钮选择所在城市";
            blackListDes = "请重新获取定位";
            allCardsText = null;
            allCardsClickListener = null;
        } else {
            errorStr = locatedCityName;
            currentCityName = null;
            blackListDes = "您还没有领取卡片";
            allCardsText = "全部卡片";
            allCardsClickListener = new BusCodeCardListClickListener(this);
        }
        // Cards exist when at least one list is non-empty; a null list falls through to the error
        // state.
        if (currentCityCards != null && otherCityCards != null && (!currentCityCards.isEmpty() || !otherCityCards.isEmpty())) {
            if (TextUtils.isEmpty(locatedCityName)) {
                activity.showChangeCardError(errorStr, refreshClickListener, currentCityName, blackListDes, null, null);
                return;
            }
            BusCodeActivity busCodeActivity = activity;
            String currentCardType = cardType;
            BusCodeCardSelectCallback selectCallback = new BusCodeCardSelectCallback(this, currentCityCards, otherCityCards);
            busCodeActivity.changeCardDialogTitleText.setText(errorStr);
            busCodeActivity.changeCardDialogTitleLayout.setOnClickListener(refreshClickListener);
            ChangeCardAdapter cardAdapter;
            // An adapter that is already set is reused, and its card list is replaced each time.
            if (busCodeActivity.changeCardDialogList.getAdapter() != null) {
                cardAdapter = (ChangeCardAdapter) busCodeActivity.changeCardDialogList.getAdapter();
            } else {
                cardAdapter = new ChangeCardAdapter();
                busCodeActivity.changeCardDialogList.setAdapter(cardAdapter);
            }
            ArrayList items = new ArrayList();
            Iterator iterator = currentCityCards.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                VirtualCardInfo cardModel = (VirtualCardInfo) iterator.next();
                // 当前使用的卡片放在最前面
                if (cardModel.cardType.equals(currentCardType)) {
                    items.add(0, new CardItem2(cardModel.styleConfig.logoUrl, cardModel.cardTitle, true, 2, cardModel));
                } else {
                    items.add(new CardItem2(cardModel.styleConfig.logoUrl, cardModel.cardTitle, false, 2, cardModel));
                }
            }
            for (VirtualCardInfo cardModel2 : (List<VirtualCardInfo>) otherCityCards) {
                items.add(new CardItem2(cardModel2.styleConfig.logoUrl, cardModel2.cardTitle, false, 1, cardModel2));
            }
            // The trailing all-cards entry carries no card model.
            items.add(new CardItem2(null, "全部卡片", false, 3, null));
            cardAdapter.cards = items;
            cardAdapter.notifyDataSetChanged();
            busCodeActivity.changeCardDialogList.setOnItemClickListener(new CardItemClickListener(cardAdapter, selectCallback));
            busCodeActivity.changeCardDialogList.setDividerHeight(0);
            busCodeActivity.changeCardDialogList.setVisibility(View.VISIBLE);
            busCodeActivity.changeCardDialogErrorLayout.setVisibility(View.INVISIBLE);
            busCodeActivity.changeCardErrorLayout.setVisibility(View.GONE);
            return;
        }
        // Blacklisted users get the account notice and lose the all-cards link, whether or not a
        // city was located.
        if (blackListUser) {
            blackListDes = "您的账户异常，服务暂不可用";
            allCardsText = null;
            allCardsClickListener = null;
        }
        activity.showChangeCardError(errorStr, refreshClickListener, currentCityName, blackListDes, allCardsText, allCardsClickListener);
    }

    /**
     * Expects JSON with a bubble_img field. A null, empty or image-less value hides the image,
     * while a parse error is only logged and leaves the view as it was. The image is loaded at 100
     * by 20 dp, converted to pixels.
     */
    private void showPromotion(String strData) {
        try {
            BusCodeActivity busCodeActivity = activity;
            String bubbleImage = (!TextUtils.isEmpty(strData) ? JSONObject.parseObject(strData).getString("bubble_img") : null);
            if (TextUtils.isEmpty(bubbleImage)) {
                busCodeActivity.headerPromotionImage.setVisibility(View.GONE);
                return;
            }
            BusCodeActivity.loadCardImageSized(busCodeActivity.headerPromotionImage, bubbleImage, DensityUtil.dip2px(busCodeActivity, 100.0f), DensityUtil.dip2px(busCodeActivity, 20.0f));
            busCodeActivity.headerPromotionImage.setVisibility(View.VISIBLE);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Process card promotion info error", th);
        }
    }

    /**
     * Reports a click on a reminder activity through the RpcService proxy. The proxy returns the
     * response directly, so the calling thread waits for the server, and the result is only
     * logged.
     */
    void feedbackActivity(String activityId) {
        ActivityService rpcProxy = ((RpcService) appContext.findServiceByInterface(RpcService.class.getName())).getRpcProxy(ActivityService.class);
        try {
            FeedbackActivityRequest request = new FeedbackActivityRequest();
            request.bizType = "remindDelivery";
            request.serviceType = "trafficRideCode";
            request.activityId = activityId;
            request.behavior = "click";
            Map<String, String> extInfo = new HashMap<>();
            extInfo.put("businessChannel", cardType);
            request.extInfo = extInfo;
            FeedbackActivityResponse response = rpcProxy.feedbackActivity(request);
            if (response != null) {
                LoggerFactory.getTraceLogger().info("BusCodePresenter", "isSuccess=" + response.isSuccess + ",code=" + response.code + ",desc=" + response.desc + ",tips=" + response.tips);
            } else {
                LoggerFactory.getTraceLogger().info("BusCodePresenter", "requestFeedBackResponse, response=null");
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "requestFeedBackResponse, th=" + th);
        }
    }

    /**
     * Sends the issued and issuable card-list queries for the chosen city. Both callbacks share a
     * gate created with 3, and its BusCodeCardListRefresher is attached before the requests go
     * out. The red dots on the three tabs are hidden at once.
     */
    void queryCardLists() {
        FlagGate gate = new FlagGate(3);
        gate.setListener(new BusCodeCardListRefresher(this, gate));
        QueryCardListRequest issuedRequest = new QueryCardListRequest();
        fillBaseRequest(issuedRequest);
        issuedRequest.subSceneCode = toCityAdCode(subSceneCode);
        issuedRequest.listType = "ISSUED";
        issuedRequest.source = source;
        rpcClient.executeRpc("alipay.offlinepay.virtualcard.rpc.card.querycardlist", issuedRequest, QueryCardListResponse.class, new BusCodeOpenedCardListCallback(this, gate));
        QueryCardListRequest issuableRequest = new QueryCardListRequest();
        fillBaseRequest(issuableRequest);
        issuableRequest.subSceneCode = toCityAdCode(subSceneCode);
        issuableRequest.listType = "ISSUABLE";
        issuableRequest.source = source;
        rpcClient.executeRpc("alipay.offlinepay.virtualcard.rpc.card.querycardlist", issuableRequest, QueryCardListResponse.class, new BusCodeAvailableCardListCallback(this, gate));
        BusCodeActivity busCodeActivity = activity;
        busCodeActivity.liveBusView.findViewById(IdResources.iv_tab_activity_passenger_code_redpoint).setVisibility(View.INVISIBLE);
        busCodeActivity.rideRecordView.findViewById(IdResources.iv_tab_activity_passenger_code_redpoint).setVisibility(View.INVISIBLE);
        busCodeActivity.equityCenterView.findViewById(IdResources.iv_tab_activity_passenger_code_redpoint).setVisibility(View.INVISIBLE);
    }

    /**
     * Converts the supported cities from start's query into mainland CityVO entries, with the
     * located city shown and hot cities hidden. An empty or not yet loaded list shows the network
     * toast instead.
     */
    void openCitySelect() {
        if (supportedCities != null && !supportedCities.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("locatedCityVisible", true);
            bundle.putBoolean("hotCityVisible", false);
            List cityList = new ArrayList(supportedCities.size());
            for (SupportedCity city : (List<SupportedCity>) supportedCities) {
                CityVO cityVO = new CityVO();
                cityVO.city = city.city;
                cityVO.adCode = city.adCode;
                cityVO.pinyin = city.pinyin;
                cityVO.isMainLand = true;
                cityList.add(cityVO);
            }
            citySelectService.callCitySelect(new BusCodeCitySelectCallback(this), bundle, cityList);
        } else {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "Open select city page error, empty supported cities");
            activity.showToast("网络不给力");
        }
    }

    void openAllCardList() {
        openUrl("/www/avl_card_list.html", true);
    }

    /**
     * Trims the URL and routes it. Anything starting with http, https included, opens in app
     * 20000067; a URL the scheme service supports is processed by it; anything else, such as a
     * /www/ path, opens in app 60000098. isKillApp finishes the activity only after routing
     * succeeded, and an exception skips that.
     */
    public final void openUrl(String url, boolean isKillApp) {
        // A missing H5 service or an empty URL returns before anything is opened.
        if (h5Service == null || TextUtils.isEmpty(url)) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", "H5Service is null!");
            return;
        }
        try {
            String originUrl = url.trim();
            Uri parseUrl = Uri.parse(originUrl);
            if (originUrl.startsWith("http")) {
                Bundle bundleData = new Bundle();
                bundleData.putString("url", originUrl);
                appContext.startApp(null, "20000067", bundleData);
            } else if (schemeService.isSupportScheme(parseUrl)) {
                schemeService.process(parseUrl);
            } else {
                Bundle bundleData = new Bundle();
                bundleData.putString("url", originUrl);
                appContext.startApp(null, "60000098", bundleData);
            }
            if (isKillApp) {
                activity.finish();
            }
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error("BusCodePresenter", th);
        }
    }

    /**
     * A null or empty list gives false.
     */
    static boolean listContains(List list, String value) {
        return list != null && !list.isEmpty() && list.contains(value);
    }

    private static String uriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    /**
     * 追加两个查询参数
     */
    static String appendQueryParams(String url, String key1, String value1, String key2, String value2) {
        // Values pass through Uri.Builder and are URL-encoded; a null or empty URL comes back
        // unchanged. Example: "/www/a.html" with cardType T1 and source s gives
        // "/www/a.html?cardType=T1&source=s".
        if (!TextUtils.isEmpty(url)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter(key1, value1).appendQueryParameter(key2, value2);
            url = uriToString(builder.build());
        }
        return url;
    }

    /**
     * 追加一个查询参数
     */
    static String appendQueryParam(String url, String key, String value) {
        // Same encoding and empty-URL rule as appendQueryParams, for a single pair.
        if (!TextUtils.isEmpty(url)) {
            url = uriToString(Uri.parse(url).buildUpon().appendQueryParameter(key, value).build());
        }
        return url;
    }

    /**
     * Resolves the framework services once and opens the private BusCode preferences that hold the
     * card cache. The background map gets a default image plus entries for four card types.
     */
    public BusCodePresenter(BusCodeActivity activity) {
        this.activity = activity;
        rpcClient = new SimpleRpcHelper();
        prefs = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("BusCode", Context.MODE_PRIVATE);
        appContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        h5Service = (H5Service) appContext.findServiceByInterface(H5Service.class.getName());
        schemeService = (SchemeService) appContext.findServiceByInterface(SchemeService.class.getName());
        shortCutService = (ShortCutService) appContext.findServiceByInterface(ShortCutService.class.getName());
        citySelectService = (CitySelectService) appContext.findServiceByInterface(CitySelectService.class.getName());
        gencodeService = (OfflinepayGencodeService) appContext.findServiceByInterface(OfflinepayGencodeService.class.getName());
        nfcService = (NfcService) appContext.findServiceByInterface(NfcService.class.getName());
        accountService = (AccountService) appContext.findServiceByInterface(AccountService.class.getName());
        configService = (ConfigService) appContext.findServiceByInterface(ConfigService.class.getName());
        brightnessHelper = new ScreenHelper(activity);
        cardBackgroundUrls = new HashMap(5);
        cardBackgroundUrls.put("default", "https://static.example/zos/rmsportal/zOkmhKMtWmHzlcNafaTL.jpg");
        cardBackgroundUrls.put("T0330100", "https://static.example/zos/rmsportal/ubREIYQoFZqpcmzOHikl.jpg");
        cardBackgroundUrls.put("T0420100", "https://static.example/zos/rmsportal/FgRFrPOsqRcfsaMoatNa.jpg");
        cardBackgroundUrls.put("S0330100", "https://static.example/zos/rmsportal/wIwxmurRVQvwZihwdAcI.jpg");
        cardBackgroundUrls.put("S0610100", "https://static.example/zos/rmsportal/wIwxmurRVQvwZihwdAcI.jpg");
    }
}
