/*
 * Shows the detail page for one card, identified by the pass ID in the launching intent. onCreate
 * checks the extras, binds the cover and scroll views, and starts an asynchronous disk read of a
 * cached CardInfoResult. onCacheRead then renders the cached card, sends the page to the older
 * detail activity when the result has no cardInfoV2, or starts location when nothing is cached.
 * startRpc fetches fresh data through RpcExecutor with a CardInfoCallback, and renderCard fills
 * the title-bar button, the cover zones and the card content. The public static fields
 * primaryColor, templateId and needRefreshOnResume are shared by every instance; onResume
 * refetches when needRefreshOnResume is set.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseFragmentActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoV2;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.LabelInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MoreItemInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.biz.rpc.model.CardInfoRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.DeletePassRpcModel;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.ShareInfoTask;
import com.alipay.mobile.alipassapp.ui.helper2.DeviceChecker;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;
import com.alipay.mobile.alipassapp.ui.helper2.IconDrawableFactory;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡详情页面
 */
public class CardDetailActivity extends O2oBaseFragmentActivity {

    TagLogger            logger                = TagLogger.forClass(CardDetailActivity.class);
    
    /** 入参：passId */
    String                          passId;
    /** 入参：附近交互标识 */
    public static String         NEAR_DATA_KEY = "isNearData";
    /** 入参：自动展开 */
    boolean                         autoExpand;
    
    /** 请求体 */
    CardInfoRequest                 request;
    
    /** 是否已有缓存 */
    boolean                         hasCache;
    /** 是否为基金卡 */
    boolean                         isFundCard;
    
    static final int defaultBgColor = Color.parseColor("#DDDDDD");
    Drawable placeholderDrawable = new ColorDrawable(defaultBgColor);
    
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * calls onCacheRead or scheduleDelayedRefresh.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * Static, so it holds the colour of the last card rendered by any instance; parseBgColor
     * overwrites it on each render, and the account label views are tinted with it.
     */
    public static int primaryColor; // 卡面主色

    /**
     * Public static: any code can set it. onCreate clears it, and onResume consumes it and
     * triggers one startRpc(false).
     */
    public static boolean needRefreshOnResume;
    
    /**
     * Set from result.templateId in renderCard and sent as "card_id" in click and exposure
     * tracking.
     */
    public static String templateId;    // 卡模板ID，用于埋点
    
    /**
     * These view fields are assigned in onCreate and stay null if onCreate returned early on bad
     * parameters.
     */
    CardCoverContent coverContent;
    CardContent cardContent;
    View contentRoot;
    AUTitleBar titleBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // A static flag outlives earlier instances, so it is cleared here; otherwise a stale true
        // would refetch on this page's first onResume.
        needRefreshOnResume = false;
        
        // 入参
        boolean fail = true;
        // fail starts true, so a missing extras bundle counts as failure, just like an empty
        // passId.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // PASS ID
            passId = bundle.getString("p");
            // 附近交互标识
            autoExpand = bundle.getBoolean(NEAR_DATA_KEY);
            // 自动展开
            autoExpand |= TextUtils.equals(bundle.getString("autoExpand"), "true"); 
            // 请求体
            request = new CardInfoRequest();
            // The same request object is reused by every later startRpc call, so passId and
            // modelVersion are fixed for the life of the page.
            request.passId = passId;
            request.modelVersion = "V2";
            
            // Only a null or empty "p" extra fails; both autoExpand sources are optional, and
            // TextUtils.equals on a missing string simply gives false.
            fail = TextUtils.isEmpty(passId);
        }
        if (fail) {
            logger.debug("Parse params failed.");
            // Returning here, before setContentView, leaves every view field null, so nothing
            // below may run for an invalid start.
            finish();
            return;
        }
        
        // 设置界面
        setContentView(R.layout.v2_activity_card_detail);
        contentRoot = findViewById(R.id.vg_card_content_root);
        // Starts INVISIBLE, so the content area keeps its layout space but draws nothing at first.
        contentRoot.setVisibility(View.INVISIBLE);
        titleBar = (AUTitleBar) findViewById(R.id.v_title_bar);
        coverContent = (CardCoverContent) findViewById(R.id.cv_card_cover_content);
        cardContent = (CardContent) findViewById(R.id.cv_card_content);
        CardCoverWrapper coverWrapper = (CardCoverWrapper) findViewById(R.id.cv_card_cover_wrapper);
        View topGap = findViewById(R.id.v_top_gap);
        View cardPic = findViewById(R.id.cv_card_pic);
        
        // 设置根节点
        coverWrapper.panelView = contentRoot;
        // The wrapper needs both the panel root and the picture view before the cover content is
        // attached to it.
        coverWrapper.contentView = cardPic;
        coverContent.setParentView(coverWrapper); // 设置上滑容器
        CardCoverScrollView coverScrollView = (CardCoverScrollView) findViewById(R.id.card_cover_scroll_panel);
        // 设置上滑帮助组件
        coverScrollView.cardCoverWrapper = coverWrapper;
        coverScrollView.anchorView = topGap;
        // The stop listener gets the same scroll view, which was just given its wrapper and
        // anchor.
        coverScrollView.setOnScrollStopListener(new CardScrollStopListener(coverScrollView));
        
        // 检查缓存：异步读取，等待回调
        logger.debug("checkCache:###");
        CardInfoReadNotify readNotify = new CardInfoReadNotify(this);
        // Example: passId "123" gives the key "V2#JSon123".
        String key = buildCacheKey(passId);
        
        // The read is asynchronous and its result comes back through readNotify; no RPC starts
        // here, and the later network request depends on what the cache holds.
        DiskCacheHelper.asyncReadFromDisk(CardInfoResult.class, key, readNotify);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CodeZone.onPageDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CodeZone.onPagePause();
    }

    @Override
    protected void onResume() {
        logger.debug("onResume:###");
        super.onResume();
        // CodeZone is told about each lifecycle step after the activity's own handling.
        CodeZone.onPageResume();
        if (needRefreshOnResume) {
            logger.debug("Refresh at onResume.");
            // The flag is cleared before the request, so one request to refresh causes exactly one
            // fetch even if onResume runs again while it is pending.
            needRefreshOnResume = false;
            startRpc(false);
        }
    }
        
    /**
     * 发起网络请求
     * 
     * @param onlyUpdateCache 是否仅更新缓存
     */
    void startRpc(final boolean onlyUpdateCache) {
        logger.debug("startRpc:###" + "isOnlyUpdateCache = " + onlyUpdateCache);
        // Example: onlyUpdateCache true gives LoadingMode.UNAWARE and false for the third
        // argument; false gives TITLEBAR_LOADING and passes hasCache instead.
        CardInfoRpcModel rpcModel = new CardInfoRpcModel(request,
                onlyUpdateCache ? LoadingMode.UNAWARE : LoadingMode.TITLEBAR_LOADING,
                onlyUpdateCache ? false : hasCache);
        RpcExecutor rpcExecutor = new RpcExecutor(rpcModel, this);
        // CardInfoCallback receives the same flag as the model, together with this activity.
        rpcExecutor.setListener(new CardInfoCallback(this, onlyUpdateCache));
        rpcExecutor.run();
    }

    /**
     * 请求失败时的提示：有缓存时toast，否则显示流控提示
     * 
     * @param rpcExecutor 请求执行器
     * @param resultCode 结果码
     */
    void handleRpcFailure(RpcExecutor rpcExecutor, String resultCode) {
        // Only a CardInfoResult response is handled; any other response, including null, shows
        // nothing.
        Object response = rpcExecutor.getResponse();
        if (response instanceof CardInfoResult) {
            String resultView = ((CardInfoResult) response).resultView;
            // Example: with a cache and code "500", a non-empty resultView is toasted and an empty
            // one is silent; with code "1919", or with no cache, showRpcWarn is used instead.
            if (!TextUtils.equals(resultCode, "1919") && hasCache) {
                if (!TextUtils.isEmpty(resultView)) {
                    logger.debug("Toast result view.");
                    toast(resultView, 0);
                }
            } else {
                logger.debug("Show warn flow tip view.");
                AlipassUiUtil.showRpcWarn(rpcExecutor, resultView);
            }
        }
    }

    /**
     * 缓存读取完成的回调
     * 
     * @param result 缓存的卡信息，无缓存时为null
     */
    void onCacheRead(CardInfoResult result) {
        if (result != null) {
            // hasCache must be set before any startRpc, because a non-silent request passes it
            // into the RPC model.
            hasCache = true;
            logger.debug("Has cache ,render it");
            // An old-format cache starts the old page, and only a silent cache refresh is
            // requested here.
            if (routeToOldDetailIfNeeded(result)) {
                startRpc(true);
            } else {
                // A v2 cache is handed to CardInfoRunnable 5 ms later on the main-looper handler,
                // not handled inline inside the disk callback.
                handler.postDelayed(new CardInfoRunnable(this, result), 5);
            }
        } else {
            logger.debug("No cache.");
            // With no cache, this path starts location rather than calling startRpc directly.
            startLocation();
        }
    }

    /**
     * 处理“更多”菜单项的点击
     * 
     * @param info 菜单项
     */
    void onMoreItemClick(MoreItemInfo info) {
        if (TextUtils.equals(info.type, "share")) {
            ShareInfoTask shareTask = new ShareInfoTask(this);
            // From API 11 (HONEYCOMB) the task is put on the thread pool so it runs in parallel;
            // older versions use plain execute. Both get passId and the same fixed string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                shareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, passId, "20000062");
            } else {
                shareTask.execute(passId, "20000062");
            }
        } else if (TextUtils.equals(info.type, "url")) {
            AlipayUtils.executeUrl(info.url);
        } else if (TextUtils.equals(info.type, "delete")) {
            String message = getString(R.string.alipass_delete_message);
            // Fund cards, as set by renderCard, get their own confirmation text.
            if (isFundCard) {
                message = getString(R.string.mFundCard_delete_message);
            }
            APNoticePopDialog dialog = new APNoticePopDialog(this, "", message,
                    getString(R.string.alipass_ok), getString(R.string.alipass_cancel));
            // Only the positive button has a listener, so cancel just closes the dialog.
            dialog.setPositiveListener(new DeleteConfirmListener(this));
            dialog.show();
        }
        // Tracking runs for every item, including types other than share, url or delete, which
        // otherwise do nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", info.text);
        params.put("card_id", templateId);
        SpmMonitorWrap.behaviorClick(this, "a144.b1960.c4093.d6158", params);
    }

    /**
     * 删除卡
     * 
     * @param cardPassId 要删除的卡的passId
     */
    void deleteCard(String cardPassId) {
        // A cancelable loading dialog with the "deleting" text is shown while the request runs;
        // DeletePassCallback receives the passId it deleted.
        DeletePassRpcModel rpcModel = new DeletePassRpcModel(cardPassId,
                LoadingMode.CANCELABLE_LOADING, getString(R.string.alipass_detail_deleting));
        RpcExecutor rpcExecutor = new RpcExecutor(rpcModel, this);
        rpcExecutor.setListener(new DeletePassCallback(this, cardPassId));
        rpcExecutor.run();
    }

    /**
     * 在标题栏右侧按钮下方显示“更多”菜单
     * 
     * @param moreItems 菜单项列表
     */
    void showMoreMenu(List<MoreItemInfo> moreItems) {
        ArrayList<PopMenuItem> menuItems = new ArrayList<>();
        for (MoreItemInfo info : moreItems) {
            PopMenuItem item = new PopMenuItem(info.text);
            HashMap<String, Object> externParam = new HashMap<>();
            // Each menu item carries its source MoreItemInfo under the key "MoreItemInfo", and the
            // click listener also gets the full menuItems list.
            externParam.put("MoreItemInfo", info);
            item.setExternParam(externParam);
            menuItems.add(item);
        }
        APPopMenu menu = new APPopMenu(this, menuItems);
        // The menu is anchored at the title-bar right button, which renderCard set up when there
        // were several items.
        menu.showAsDropDownRight(titleBar.getRightButton());
        menu.setOnItemClickListener(new MorePopMenuItemClickListener(this, menuItems));
    }

    /**
     * 如果是老卡详情的返回结果，则显示老卡详情
     * 
     * @param result 卡信息结果
     * @return 是否跳转到了老卡详情
     */
    boolean routeToOldDetailIfNeeded(CardInfoResult result) {
        // Only a missing cardInfoV2 sends the page to the old detail; any v2 payload stays here.
        boolean needToOld = result.cardInfoV2 == null;
        if (needToOld) {
            logger.debug("Route to old KbCardDetailActivity.");
            Intent intent = new Intent(this, KbCardDetailActivity.class);
            intent.putExtra("p", passId);
            
            // On these two device models the start is delayed 100 ms through StartIntentTask on a
            // Handler for the current thread; that path does not call scheduleDelayedRefresh here.
            boolean needCompactFix = DeviceChecker.isSameDeviceModel("NUBIA", "NX501") || 
                    DeviceChecker.isSameDeviceModel("SAMSUNG", "SCH-I739");
            if (needCompactFix) {
                logger.debug("Do compact fix.");
                new Handler().postDelayed(new StartIntentTask(this, intent), 100);
            } else {
                // 执行跳转
                AlipayUtils.startActivity(intent);
                // 无动画
                overridePendingTransition(0, 0);
                // After a direct start with no transition animation, CloseActivityTask is posted
                // 100 ms later.
                scheduleDelayedRefresh();
            }
        }
        // True tells callers the old page was started and nothing should be rendered here.
        return needToOld;
    }
    
    /**
     * 标题区的动作类型是否为 code
     * 
     * @param cardInfo 卡信息
     * @return 是否为 code 动作
     */
    public static boolean isCodeTitleAction(CardInfoV2 cardInfo) {
        // Null-safe at each level: a null card or title view gives false.
        return cardInfo != null && cardInfo.infoTitleView != null
                && TextUtils.equals(cardInfo.infoTitleView.actionType, "code");
    }

    /**
     * 解析颜色
     * 
     * @param cardInfo 卡信息
     * @return 解析出的主色，解析失败时为默认色
     */
    private int parseBgColor(CardInfoV2 cardInfo) {
        // Reset to the default blue on every call, so a card without a usable bgColor never keeps
        // the previous card's colour.
        primaryColor = Color.parseColor("#108EE9");
        if (cardInfo != null && cardInfo.primaryView != null
                && !TextUtils.isEmpty(cardInfo.primaryView.bgColor)) { // 底纹颜色
            try {
                // Color.parseColor throws on an unparseable string. Example: "#FF0000" gives red,
                // while "abc" is caught and logged and the default blue is kept.
                primaryColor = Color.parseColor(cardInfo.primaryView.bgColor);
            } catch (Exception e) {
                logger.warn("parseBgColor exception:" + e.getMessage());
            }
        }
        return primaryColor;
    }
    
    /**
     * Static and pure, so the same passId always maps to the same disk cache entry.
     */
    static String buildCacheKey(String passId) {
        return new StringBuilder("V2#").append("JSon").append(passId).toString();
    }

    /**
     * 渲染卡详情
     * 
     * @param result 卡信息结果
     */
    void renderCard(CardInfoResult result) {
        // cardInfoV2 must be non-null here; routeToOldDetailIfNeeded covers the null case before a
        // render.
        CardInfoV2 cardInfo = result.cardInfoV2;
        // Compared ignoring case, so "MFUNDCARD" also counts; the flag only changes the delete
        // confirmation text.
        isFundCard = cardInfo.type != null && StringUtils.equalsIgnoreCase("mFundCard", cardInfo.type);
        // Must run before the label views below, because they are tinted with primaryColor.
        parseBgColor(cardInfo);

        // 标题栏右侧按钮
        int moreCount = 0;
        if (cardInfo.moreView != null && cardInfo.moreView.moreItemInfoList != null) {
            moreCount = cardInfo.moreView.moreItemInfoList.size();
        }
        // Zero items leaves the right button untouched; one item acts directly (delete gets an
        // icon, anything else gets its text); several items show a "more" icon that opens the
        // menu.
        if (moreCount > 0) {
            if (moreCount == 1) {
                MoreItemInfo info = cardInfo.moreView.moreItemInfoList.get(0);
                if (TextUtils.equals("delete", info.type)) {
                    titleBar.setRightButtonText("");
                    titleBar.setRightButtonIcon(getResources().getDrawable(
                            com.alipay.mobile.ui.R.drawable.titlebar_del_normal));
                    titleBar.getRightButton().setContentDescription(getString(R.string.str_delete));
                } else {
                    titleBar.setRightButtonIcon((Drawable) null);
                    titleBar.setRightButtonText(info.text);
                    titleBar.getRightButton().setContentDescription(info.text);
                }
                titleBar.getRightButton().setOnClickListener(new MoreItemClickListener2(this, info));
            } else {
                titleBar.setRightButtonIcon(IconDrawableFactory.getMoreIcon(titleBar.getContext()));
                titleBar.getRightButton().setContentDescription(getString(R.string.str_more));
                titleBar.getRightButton().setOnClickListener(new ShowMoreClickListener(this, cardInfo));
            }
        }
        templateId = result.templateId;

        // 卡面各区域的状态
        CardCoverContent cover = coverContent;
        // These flags decide, further down, the no-service hint and whether the cover wrapper is
        // visible at all.
        cover.hasActionButton = cardInfo.actionView != null && cardInfo.actionView.actionItemList != null
                && !cardInfo.actionView.actionItemList.isEmpty();
        cover.hasAccountView = cardInfo.accountView != null && cardInfo.accountView.labelInfoList != null
                && !cardInfo.accountView.labelInfoList.isEmpty();
        cover.hasMarketingView = cardInfo.marketingView != null && cardInfo.marketingView.availablePassList != null
                && !cardInfo.marketingView.availablePassList.isEmpty();
        // The non-short-circuit | evaluates both checks, so the flag is true if either a grid or
        // plain items exist.
        cover.hasAuxiliaryView = CardCoverContent.hasAuxiliaryGrid(cardInfo)
                | CardCoverContent.hasAuxiliaryItems(cardInfo);
        cover.hasTitleButton = cardInfo.infoTitleView != null
                && TextUtils.equals(cardInfo.infoTitleView.actionType, "button");
        cover.bottomBannerShown = cardInfo.bannerView != null && !TextUtils.isEmpty(cardInfo.bannerView.img);
        // The style becomes STATE_MIDDLE_CODE only when the expandable view has non-empty
        // operations.
        cover.defaultStyle = CardCoverContent.TopDecorStyle.STATE_MIDDLE_NONE;
        if (cardInfo.expandableView != null && !TextUtils.isEmpty(cardInfo.expandableView.operations)) {
            cover.defaultStyle = CardCoverContent.TopDecorStyle.STATE_MIDDLE_CODE;
        }
        // A cover already at STATE_BOTTOM keeps its state, so a second render (cache first, then
        // network) does not undo it.
        if (cover.currentStyle != CardCoverContent.TopDecorStyle.STATE_BOTTOM) {
            cover.setTopDecorStyle(cover.defaultStyle, false);
        }
        // Bottom scrolling is enabled only when the expand button is visible at this point, after
        // the style has been applied.
        cover.parentWrapper.setEnableScrollBottom(cover.expandButton.getVisibility() == View.VISIBLE);

        // 账户信息区
        if (cardInfo.accountView != null) {
            // ViewStub.inflate may run only once, so the inflated zone is cached on the cover and
            // reused on later renders.
            if (cover.accountInfoZone == null) {
                cover.accountInfoZone = (CardAccountInfoZone) cover.accountInfoStub.inflate();
            }
            CardAccountInfoZone zone = cover.accountInfoZone;
            if (cardInfo.accountView != null && cardInfo.accountView.labelInfoList != null
                    && !cardInfo.accountView.labelInfoList.isEmpty()) {
                zone.setVisibility(View.VISIBLE);
                List labelInfoList = cardInfo.accountView.labelInfoList;
                int labelCount = labelInfoList.size();
                // One, two or three-plus labels each use their own layout; with more than three,
                // only the first three are shown.
                if (labelCount == 1) {
                    LabelInfo info = (LabelInfo) labelInfoList.get(0);
                    if (zone.singleLabelView == null) {
                        zone.singleLabelView = (TextView) zone.singleLabelStub.inflate();
                    }
                    zone.singleLabelView.setVisibility(View.VISIBLE);
                    // Example: label "Balance" with value "10" shows "Balance:10".
                    zone.singleLabelView.setText(info.label + ":" + info.value);
                    zone.singleLabelView.setTextColor(primaryColor);
                    // The last argument is the label's position out of the total, e.g. "1/1".
                    zone.bindLabelAction(info, zone.singleLabelView, "1/1");
                    CardAccountInfoZone.hideView(zone.twoLabelsLayout);
                    CardAccountInfoZone.hideView(zone.threeLabelsLayout);
                } else if (labelCount == 2) {
                    if (zone.twoLabelsLayout == null) {
                        zone.twoLabelsLayout = (LinearLayout) zone.twoLabelsStub.inflate();
                        zone.firstDescOfTwo = (TextView) zone.findViewById(R.id.tv_desc_2_1);
                        zone.secondDescOfTwo = (TextView) zone.findViewById(R.id.tv_desc_2_2);
                        zone.firstContentOfTwo = (TextView) zone.findViewById(R.id.tv_content_2_1);
                        // Content colours for the two- and three-label layouts are set only when
                        // they are first inflated, unlike the single label, which is tinted on
                        // every render.
                        zone.firstContentOfTwo.setTextColor(primaryColor);
                        zone.secondContentOfTwo = (TextView) zone.findViewById(R.id.tv_content_2_2);
                        zone.secondContentOfTwo.setTextColor(primaryColor);
                    }
                    zone.twoLabelsLayout.setVisibility(View.VISIBLE);
                    CardAccountInfoZone.hideView(zone.singleLabelView);
                    CardAccountInfoZone.hideView(zone.threeLabelsLayout);
                    LabelInfo first = (LabelInfo) labelInfoList.get(0);
                    zone.firstDescOfTwo.setText(first.label);
                    zone.firstContentOfTwo.setText(first.value);
                    // The action is bound to the parent of the description view, so the whole
                    // label cell reacts.
                    zone.bindLabelAction(first, (View) zone.firstDescOfTwo.getParent(), "1/2");
                    LabelInfo second = (LabelInfo) labelInfoList.get(1);
                    zone.secondDescOfTwo.setText(second.label);
                    zone.secondContentOfTwo.setText(second.value);
                    zone.bindLabelAction(second, (View) zone.secondDescOfTwo.getParent(), "2/2");
                } else {
                    if (zone.threeLabelsLayout == null) {
                        zone.threeLabelsLayout = (LinearLayout) zone.threeLabelsStub.inflate();
                        zone.firstDescOfThree = (TextView) zone.findViewById(R.id.tv_desc_3_1);
                        zone.secondDescOfThree = (TextView) zone.findViewById(R.id.tv_desc_3_2);
                        zone.thirdDescOfThree = (TextView) zone.findViewById(R.id.tv_desc_3_3);
                        zone.firstContentOfThree = (TextView) zone.findViewById(R.id.tv_content_3_1);
                        zone.secondContentOfThree = (TextView) zone.findViewById(R.id.tv_content_3_2);
                        zone.thirdContentOfThree = (TextView) zone.findViewById(R.id.tv_content_3_3);
                        zone.firstContentOfThree.setTextColor(primaryColor);
                        zone.secondContentOfThree.setTextColor(primaryColor);
                        zone.thirdContentOfThree.setTextColor(primaryColor);
                    }
                    CardAccountInfoZone.hideView(zone.singleLabelView);
                    CardAccountInfoZone.hideView(zone.twoLabelsLayout);
                    zone.threeLabelsLayout.setVisibility(View.VISIBLE);
                    LabelInfo first = (LabelInfo) labelInfoList.get(0);
                    zone.firstDescOfThree.setText(first.label);
                    zone.firstContentOfThree.setText(first.value);
                    zone.bindLabelAction(first, (View) zone.firstDescOfThree.getParent(), "1/3");
                    LabelInfo second = (LabelInfo) labelInfoList.get(1);
                    zone.secondDescOfThree.setText(second.label);
                    zone.secondContentOfThree.setText(second.value);
                    zone.bindLabelAction(second, (View) zone.secondDescOfThree.getParent(), "2/3");
                    LabelInfo third = (LabelInfo) labelInfoList.get(2);
                    zone.thirdDescOfThree.setText(third.label);
                    zone.thirdContentOfThree.setText(third.value);
                    zone.bindLabelAction(third, (View) zone.thirdDescOfThree.getParent(), "3/3");
                }
            } else {
                // An account view with no labels hides the zone but keeps the inflated views for
                // later renders.
                zone.setVisibility(View.GONE);
            }
        } else {
            CardCoverContent.hideView(cover.accountInfoZone);
        }
        cover.bindActionItems(cardInfo);

        // 可用券列表
        if (cardInfo.marketingView != null) {
            if (cover.passListView == null) {
                cover.passListView = (CardPassListView) cover.passListStub.inflate();
            }
            CardPassListView passListView = cover.passListView;
            if (cardInfo.marketingView != null && cardInfo.marketingView.availablePassList != null
                    && !cardInfo.marketingView.availablePassList.isEmpty()) {
                passListView.setVisibility(View.VISIBLE);
                int gravity;
                // A single pass is centred; two or more start from the left.
                if (cardInfo.marketingView.availablePassList.size() == 1) {
                    gravity = Gravity.CENTER_HORIZONTAL;
                } else {
                    gravity = Gravity.LEFT;
                }
                FrameLayout.LayoutParams layoutParams =
                        (FrameLayout.LayoutParams) passListView.recyclerView.getLayoutParams();
                // Layout params are reapplied only when the gravity actually changes, which avoids
                // an extra layout request.
                if (layoutParams.gravity != gravity) {
                    layoutParams.gravity = gravity;
                    passListView.recyclerView.setLayoutParams(layoutParams);
                }
                passListView.cards = cardInfo.marketingView.availablePassList;
            } else {
                // Clearing cards before notifyDataSetChanged empties the adapter for a present but
                // empty marketing view.
                passListView.cards = null;
                passListView.setVisibility(View.GONE);
            }
            passListView.adapter.notifyDataSetChanged();
        } else {
            CardCoverContent.hideView(cover.passListView);
        }

        // Example: STATE_MIDDLE_NONE gives a top padding of 0; the code style uses the di_110_px
        // dimension.
        if (cover.defaultStyle == CardCoverContent.TopDecorStyle.STATE_MIDDLE_NONE) {
            cover.adjustPaddingTopIfNeeded(0);
        } else {
            cover.adjustPaddingTopIfNeeded((int) cover.getResources().getDimension(R.dimen.di_110_px));
        }

        // 辅助信息区
        if (cover.hasAuxiliaryView) {
            cover.auxiliaryContainer.setVisibility(View.VISIBLE);
            // A grid takes priority over plain items and hides the action zone.
            if (CardCoverContent.hasAuxiliaryGrid(cardInfo)) {
                cover.actionZone.setVisibility(View.GONE);
                cover.gridView.setVisibility(View.VISIBLE);
                List auxiliaryGridItemList = cardInfo.auxiliaryView.auxiliaryGridItemList;
                // The grid refresh is posted to the cover, so it runs after the current pass on
                // the UI thread.
                cover.post(new GridRefreshTask(cover.gridAdapter, auxiliaryGridItemList));
                cover.setTopMargin(cardInfo);
                Context context = cover.getContext();
                Map<String, String> params = new HashMap<>();
                params.put("card_id", templateId);
                SpmMonitorWrap.behaviorExpose(context, "a144.b1960.c12210", params);
                SpmTracker.setViewSpmTag(cover.gridView, "a144.b1960.c12210");
            } else {
                // Without a grid, the auxiliary items are bound starting from index 0.
                cover.bindAuxiliaryItems(cardInfo, 0);
            }
        } else {
            CardCoverContent.hideView(cover.actionZone);
            CardCoverContent.hideView(cover.auxiliaryContainer);
            CardCoverContent.hideView(cover.gridView);
        }

        // Banner
        if (cover.bottomBannerShown) {
            // The banner is filled in a task posted to the cover, not inline.
            cover.post(new CoverRefreshTask(cover, cardInfo));
        } else {
            cover.bottomBanner.setVisibility(View.GONE);
        }

        // The hint appears when all five content flags are false; hasTitleButton is not counted,
        // so a title-button-only cover still shows the hint.
        if (!cover.hasAuxiliaryView && !cover.hasAccountView && !cover.hasMarketingView
                && !cover.hasActionButton && !cover.bottomBannerShown) {
            cover.noServiceHint.setVisibility(View.VISIBLE);
        } else {
            cover.noServiceHint.setVisibility(View.GONE);
        }
        boolean hasCoverContent = cover.hasAccountView || cover.hasMarketingView || cover.hasAuxiliaryView
                || cover.hasActionButton || cover.bottomBannerShown;
        boolean coverHidden = true;
        // The wrapper is hidden only when there is no content and no title button.
        if (!hasCoverContent && !cover.hasTitleButton) {
            cover.parentWrapper.setVisibility(View.GONE);
        } else {
            cover.parentWrapper.setVisibility(View.VISIBLE);
            coverHidden = false;
        }
        if (coverHidden) {
            cover.logger.debug("Hide cover.");
        } else {
            Context context = cover.getContext();
            // Auto-expand needs three things: the cover's context is this activity, autoExpand was
            // requested, and the title action is "code"; the toggle then runs 300 ms later.
            if (context instanceof CardDetailActivity && ((CardDetailActivity) context).autoExpand
                    && isCodeTitleAction(cardInfo)) {
                cover.logger.debug("Perform auto expand card cover --#\u5f00#--");
                cover.postDelayed(new ToggleHeaderRunnable(cover), 300L);
            }
        }
        // The lower card content is rendered whether or not the cover is visible.
        cardContent.render(cardInfo);
    }
    
    /**
     * 准备定位
     */
    final void startLocation() {
        logger.debug("locate:###");
        // LocationListener holds this activity; the "alipass" string goes with the lazy location
        // request.
        LBSLocationWrap.getInstance().startLocationTaskLazy(new LocationListener(this), "alipass");
    }
    
    /**
     * 延时100ms投递 CloseActivityTask
     */
    final void scheduleDelayedRefresh() {
        // Runs CloseActivityTask on the main-looper handler after 100 ms; it is only called after
        // the old detail page is started directly.
        handler.postDelayed(new CloseActivityTask(this), 100);
    }
    
    public final ActivityApplication resolvePageSpmId() {
        // Returns the inherited mApp through getAppInstance.
        return getAppInstance();
    }

    final ActivityApplication getAppInstance() {
        return mApp;
    }
    
    public String getPageSpmId() {
        // Tracking ids used on this page, such as "a144.b1960.c4093.d6158", start with this page
        // id.
        return "a144.b1960";
    }
}
