/*
 * Shows the fund home page: balance, previous profit, frozen amount, asset-manager rows, an ad
 * slot and a wish tip. initViews runs after view injection. It reads the hide-amount preference,
 * builds the adapter and the number animator, and starts the first load through the adapter. A
 * background step registers on the event bus and requests the ad space. renderHomeInfo and
 * showAdInfo run on the UI thread to fill the views. The parsed Double fields they set are read
 * later by showAmounts. needRefresh is set by the event bus, by transfer results and by the
 * delayed scheduleRefresh, and onResume consumes it by reloading.
 */
package com.alipay.mobile.fund.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.androidannotations.annotations.AlipayMicroService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.Subscribe;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APAutoResizeTextView;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.activityadapter.FundMainActivityAdapter;
import com.alipay.mobile.fund.activityadapter.FundMainHelpClickListener;
import com.alipay.mobile.fund.activityadapter.FundMainTradeRecordClickListener;
import com.alipay.mobile.fund.component.FundAssetManagerItemView;
import com.alipay.mobile.fund.component.FundAssetManagerItemView_;
import com.alipay.mobile.fund.component.MoveShowScrollView;
import com.alipay.mobile.fund.util.BurryLogUtil;
import com.alipay.mobile.fund.util.PixelUtils;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.MapStringString;
import com.alipay.mobilewealth.core.model.models.mfund.FundAssetManageInfoPB;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基金首页
 */
@EActivity(resName = "fund_main")
public class FundMainNewActivity extends BaseActivity {

    /**
     * Formats with grouping and exactly four decimals, e.g. 1234.5 becomes "1,234.5000".
     */
    public final static DecimalFormat amountFormat = new DecimalFormat("###,##0.0000");
    @ViewById
    APTitleBar titleBar;

    @ViewById
    APPullRefreshView refreshView;
    @ViewById
    View availableAmountRow;
    @ViewById
    APButton transferInButton;
    @ViewById
    APButton transferOutButton;
    @ViewById
    APTextView previousProfitView;
    @ViewById
    APTextView incomeTipView;

    @ViewById
    View freezeRow;
    @ViewById
    View freezeDetailView;
    @ViewById
    View noFreezeView;
    @ViewById
    TextView totalAmountView;
    @ViewById
    TextView availableAmountView;
    @ViewById
    TextView freezeAmountView;
    @ViewById
    APImageView eyeIcon;
    @ViewById
    APAutoResizeTextView profitSuffixView;
    @ViewById
    APTextView totalProfitView;
    @ViewById
    TextView weekRateView;
    @ViewById
    View contentView;

    @ViewById
    APAdvertisementView adView;
    @ViewById
    View adContainer;
    @AlipayMicroService
    AdvertisementService advertisementService;
    @AlipayMicroService
    MultimediaImageService imageService;

    @ViewById
    TextView adTitleView;

    @ViewById
    ImageView adIconView;

    @ViewById
    APLinearLayout assetManagerContainer;

    @ViewById
    MoveShowScrollView scrollView;

    @ViewById
    AURelativeLayout headerLayout;

    //心愿相关
    @ViewById
    AUTextView wishTipView;

    /**
     * Filled by applyWishInfo from the WISH_DEFAULT_URL entry of extraInfo.
     */
    String wishDefaultUrl;
    private String wishTip;

    boolean isFirstLoad = true;

    /**
     * Lets only the first onResume end the launch phase of the link record.
     */
    private boolean firstResume = true;

    /**
     * Parsed amounts, reset to null at the start of each renderHomeInfo; a null value makes
     * showAmounts show emptyPlaceholder instead of a number.
     */
    Double previousProfitValue;
    Double totalAmountValue;
    Double availableAmountValue;
    Double freezeAmountValue;

    /**
     * Keeps repeated renders in one load cycle from restarting the animator; onResume clears it
     * before a reload so fresh data animates again.
     */
    private boolean animationStarted = false;
    /**
     * Counts 0 to 1000 over 900 ms; created in initViews, and renderHomeInfo calls it without a
     * null check, so initViews must run first.
     */
    ValueAnimator numberAnimator;

    FundMainActivityAdapter adapter;

    /**
     * Loaded in initViews from the user cache; only the string "true" (any case) sets it.
     */
    boolean hideAmount = false;

    /**
     * Stays false until the first renderHomeInfo; the record, detail, freeze, total, asset and
     * yield click handlers return early until then.
     */
    private boolean dataLoaded = false;

    /**
     * Volatile because it is written from the background thread of scheduleRefresh and read and
     * cleared in onResume on the UI thread.
     */
    private volatile boolean needRefresh = false;

    String emptyPlaceholder = "- -";
    /**
     * Keyed by manageId so refreshAssetManagers reuses an existing row view instead of building a
     * new one on every render.
     */
    Map<String,FundAssetManagerItemView> assetManagerViews = new HashMap<>();

    /**
     * Only a network result with data ends the show-data phase and commits the record; cache
     * renders and empty results leave the record open.
     */
    public static void commitFundLink(boolean fromCache, boolean hasData){
        if(!fromCache && hasData) {
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_FUND", "PHASE_FUND_SHOW_DATA");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_FUND");
        }
    }

    /**
     * A null amount is a no-op, so the view keeps whatever text it had.
     */
    static void setMoneyText(TextView view, Double amount){
        if(amount == null){
            return;
        }
        view.setText(MoneyUtil.formatMoney(amount));
    }

    /**
     * 隐藏金额
     */
    static void hideAmounts(FundMainNewActivity activity) {
        // Masks the three balance views with a fixed "****" whatever their values;
        // previousProfitView is left untouched.
        activity.availableAmountView.setText("****");
        activity.totalAmountView.setText("****");
        activity.freezeAmountView.setText("****");
        activity.eyeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yeb_eye_close));
    }

    /**
     * 显示金额，动画运行期间不处理
     */
    static void showAmounts(FundMainNewActivity activity) {
        // Does nothing, not even the icon swap, while numberAnimator runs; a null animator counts
        // as not running.
        if (activity.numberAnimator == null || !activity.numberAnimator.isRunning()) {
            // Each null value (missing or unparsable in the last render) shows "- -"; otherwise
            // MoneyUtil formats the Double.
            if (activity.totalAmountValue == null) {
                activity.totalAmountView.setText(activity.emptyPlaceholder);
            } else {
                setMoneyText(activity.totalAmountView, activity.totalAmountValue);
            }
            if (activity.availableAmountValue == null) {
                activity.availableAmountView.setText(activity.emptyPlaceholder);
            } else {
                setMoneyText(activity.availableAmountView, activity.availableAmountValue);
            }
            if (activity.freezeAmountValue == null) {
                activity.freezeAmountView.setText(activity.emptyPlaceholder);
            } else {
                setMoneyText(activity.freezeAmountView, activity.freezeAmountValue);
            }
            activity.eyeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.yeb_eye_open));
        }
    }

    private void openIncomeList(String openIncomeActivityCode) {
        // The "code" extra is "total" or "yield", depending on which click handler calls this.
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundIncomeListActivity_.class);
        intent.putExtra("code",openIncomeActivityCode);
        mMicroApplicationContext.startActivity(mApp,intent);
    }

    /**
     * 刷新所有类型为 FundAssetManagerItemView 的view
     */
    private void refreshAssetManagers(FundHomeInfoV99ResultPB fund){
        BurryLogUtil.logExposure("a124.b1661.c3221");
        // A null list removes every row view. An empty list builds nothing, so the second pass
        // removes them all because viewList stays empty.
        List<FundAssetManageInfoPB> assetManages = fund.assetManages;
        if(assetManages != null){
            List<FundAssetManagerItemView> viewList = new ArrayList<>();
            int maxLen = 0;
            FundAssetManagerItemView lastView = null;
            int largeAssetsManagerLeftPadding = getResources().getDimensionPixelSize(R.dimen.normal_assets_manager_left_padding);
            for(FundAssetManageInfoPB assetManage:assetManages){
                // Views are reused by manageId and new ones are appended. Reused views keep their
                // old container position, so row order can differ from list order. A duplicate
                // manageId reuses one view, and the later entry's info wins.
                lastView = assetManagerViews.get(assetManage.manageId);
                if(lastView == null) {
                    lastView = FundAssetManagerItemView_.build(this);
                    assetManagerViews.put(assetManage.manageId, lastView);
                    assetManagerContainer.addView(lastView);
                }
                lastView.setTag(assetManage.manageId);
                // Every row gets a bottom line here; after the loop, only the last row processed
                // has it hidden again.
                lastView.showBottomLine();
                viewList.add(lastView);
                if(assetManage.todoItem != null && assetManage.todoItem.amount != null && assetManage.todoItem.amount.length() > maxLen){
                    maxLen = assetManage.todoItem.amount.length();
                }
                if(assetManage.finishItem != null && assetManage.finishItem.amount != null && assetManage.finishItem.amount.length() > maxLen){
                    maxLen = assetManage.finishItem.amount.length();
                }
                lastView.setAssetManagerInfo(assetManage);
            }
            if(lastView != null) {
                lastView.hideBottomLine();
            }
            // E.g. "1,234,567.89" is 12 characters, so every row switches to the large left
            // padding.
            if(maxLen > 10){//金额较长时使用较大的左边距
                largeAssetsManagerLeftPadding = getResources().getDimensionPixelSize(R.dimen.large_assets_manager_left_padding);
            }
            boolean containFree = false;
            // The second pass applies the padding to every row view, even ones about to be
            // removed. It then drops views absent from this render and their map entries. The i--
            // keeps the next child from being skipped after removeView shifts the indices.
            for(int i = 0;i< assetManagerContainer.getChildCount();i++){
                View childAt = assetManagerContainer.getChildAt(i);

                //设置集中table 是否缩进
                if(childAt instanceof FundAssetManagerItemView){
                    ((FundAssetManagerItemView) childAt).setTransferRecordLeftPadding(largeAssetsManagerLeftPadding);
                }

                if((childAt instanceof FundAssetManagerItemView) && !viewList.contains(childAt)){
                    assetManagerContainer.removeView(childAt);
                    assetManagerViews.remove(childAt.getTag());
                    i--;
                } else if(!containFree && childAt instanceof FundAssetManagerItemView){
                    containFree = ((FundAssetManagerItemView) childAt).stateIsChanged();
                }
            }
            // The scroll listener is attached only when some kept row reported a changed state;
            // otherwise any earlier listener is cleared.
            if(containFree){
                scrollView.setScrollChangedListener(new AssetManagerScrollListener(this));
            } else {
                scrollView.setScrollChangedListener(null);
            }
        } else {
            removeAssetManagerViews();
        }
    }


    /** 心愿单入口 */
    private void applyWishInfo(MapStringString extraInfo) {
        // Null or empty extraInfo returns early, leaving the previous tip text in place.
        if (extraInfo == null || extraInfo.entries.size() == 0){
            return;
        }
        BurryLogUtil.logExposure("a124.b1661.c3222");
        // For a key repeated in entries, the last value wins.
        for (int j=0;j<extraInfo.entries.size();j++) {
            if ("WISH_DEFAULT_URL".equals(extraInfo.entries.get(j).key)){
                wishDefaultUrl = extraInfo.entries.get(j).value;
            }else if ("WISH_TIP".equals(extraInfo.entries.get(j).key)) {
                wishTip = extraInfo.entries.get(j).value;
            }
        }
        // wishTip is a field, so when a later extraInfo has no WISH_TIP the earlier tip is written
        // again.
        if (!TextUtils.isEmpty(wishTip)){
            wishTipView.setText(wishTip);
        }
    }

    /**
     * called in UI Thread
     *
     */
    @UiThread
    public void renderHomeInfo(FundHomeInfoV99ResultPB fund, boolean fromCache, boolean hasData) {
        // A finishing activity still commits the link record, so the record is closed even though
        // nothing is drawn.
        if (isFinishing()) {
            commitFundLink(fromCache, hasData);
            return;
        }

        dataLoaded = true;
        contentView.setVisibility(View.VISIBLE);

        // Cleared first so any amount that fails to parse below stays null and shows as the
        // placeholder.
        previousProfitValue = null;
        totalAmountValue = null;
        availableAmountValue = null;
        freezeAmountValue = null;

        FundMainActivityAdapter adapter = this.adapter;
        APTitleBar titleBar = this.titleBar;

        titleBar.setSwitchContainerVisiable(true);

        titleBar.setLeftButtonIconResource(R.drawable.titlebar_help_selector);
        titleBar.getLeftButton().setContentDescription(adapter.activity.getString(R.string.fund_help));

        titleBar.setRightButtonIconResource(R.drawable.titlebar_record_selector);
        titleBar.getContainerRightButton().setContentDescription(adapter.activity.getString(R.string.fund_detail));

        titleBar.setLeftButtonListener(new FundMainHelpClickListener(adapter));
        titleBar.setRightButtonListener(new FundMainTradeRecordClickListener(adapter));

        // The adapter decides from availableAmount whether the available row and both transfer
        // buttons are enabled.
        FundMainActivityAdapter.updateViewsEnabled(availableAmountRow, transferOutButton, transferInButton, fund.availableAmount);

        // Sampled once, before the animator may be started below, so a render that starts the
        // animation still writes the profit text directly.
        boolean animationRunning = numberAnimator.isRunning();

        String profit = fund.previousProfit;
        String freeze = fund.totalFreezeAmount;
        String total = fund.totalAmount;
        String available = fund.availableAmount;

        // Double.valueOf throws for null as well as for non-numeric text, so both cases go to the
        // catch branch.
        try {
            previousProfitValue = Double.valueOf(profit);
            if (!animationRunning) {
                previousProfitView.setText(MoneyUtil.formatMoney(profit));
            }
            profitSuffixView.setVisibility(View.GONE);
        } catch (Exception e) {
            // Non-numeric profit is split at '#': "abc#xyz" shows "abc" with "xyz" as a suffix. A
            // '#' at index 0 or no '#' shows the whole string with no suffix. The suffix size is
            // reset before the split and auto-fitted after.
            profitSuffixView.resetTextSize();
            int pos = profit == null ? -1 : profit.indexOf("#");
            if(pos > 0){
                previousProfitView.setText(profit.substring(0,pos));
                profitSuffixView.setText(profit.substring(pos+1));
                profitSuffixView.setVisibility(View.VISIBLE);
            } else {
                previousProfitView.setText(profit);
                profitSuffixView.setVisibility(View.GONE);
            }
            profitSuffixView.setAutoTextSize();
        }

        String totalProfit = fund.totalProfit;
        String weekRate = fund.weekRate;
        // Empty totalProfit or weekRate leaves the previous text and color in place.
        if(!TextUtils.isEmpty(totalProfit)){
            totalProfitView.setTextColor(getResources().getColor(R.color.yeb_orange_text));
            totalProfitView.setText(totalProfit);
        }
        if(!TextUtils.isEmpty(weekRate)){
            weekRateView.setTextColor(getResources().getColor(R.color.yeb_orange_text));
            weekRateView.setText(weekRate);
        }

        // One try covers all three. If total is "1.00" and available is "abc", total is set, while
        // available and freeze stay null. freezeAmountView then shows the raw freeze string, even
        // if that string was numeric.
        try{
            totalAmountValue = Double.valueOf(total);
            availableAmountValue = Double.valueOf(available);
            freezeAmountValue = Double.valueOf(freeze);
        } catch (Exception e) {
            freezeAmountView.setText(freeze);
        }

        int padding=(int)PixelUtils.dpToPx(5);

        boolean hasFreeze;
        // Blank, zero, negative or unparsable freeze all count as no freeze; e.g. "0.00" hides the
        // freeze row.
        try {
            hasFreeze = StringUtils.isNotBlank(freeze) && Double.parseDouble(freeze) > 0;
        } catch (NumberFormatException e) {
            hasFreeze = false;
        }
        if(hasFreeze){
            BurryLogUtil.logExposure("a124.b1661.c3124.d4454");
            freezeRow.setVisibility(View.VISIBLE);
            freezeDetailView.setVisibility(View.VISIBLE);
            noFreezeView.setVisibility(View.GONE);
            // The eye icon's top padding differs by layout: 6.5 dp with the freeze row and 1.8 dp
            // without it.
            eyeIcon.setPadding(padding,(int)PixelUtils.dpToPx(6.5f),padding,padding);
        }else{
            freezeRow.setVisibility(View.GONE);
            freezeDetailView.setVisibility(View.GONE);
            noFreezeView.setVisibility(View.VISIBLE);
            eyeIcon.setPadding(padding,(int)PixelUtils.dpToPx(1.8f),padding,padding);
        }

        // Starts the animation at most once per load cycle.
        if (!animationStarted && !animationRunning) {
            animationStarted = true;
            numberAnimator.start();
        }

        commitFundLink(fromCache, hasData);

        LoggerFactory.getTraceLogger().debug("20000032", "super >>> initIncomeAcclerate() start... result" + fund.toString());
        if(fund != null && fund.incomeTip != null) {
            LoggerFactory.getTraceLogger().debug("20000032", "super >>> initIncomeAcclerate() incomeTip" + fund.incomeTip);
            // The tip is shown and made clickable only when incomeTip exists; otherwise it is
            // hidden.
            incomeTipView.setVisibility(View.VISIBLE);
            incomeTipView.setText(fund.incomeTip.text);
            incomeTipView.setOnClickListener(new IncomeTipClickListener(this, fund));

        } else {
            incomeTipView.setVisibility(View.GONE);
        }

        // Asset managers and the wish tip are refreshed last, after the balance and profit views.
        refreshAssetManagers(fund);

        applyWishInfo(fund.extraInfo);
    }

    public final void openTradeRecord(String actionType) {
        Intent recordIntent = new Intent(this, FundTradeRecordActivity_.class);
        // A blank actionType adds no tradeType extra; the callers here pass null or "freeze".
        if(StringUtils.isNotBlank(actionType)) {
            recordIntent.putExtra("tradeType", actionType);
        }
        mApp.getMicroApplicationContext().startActivity(mApp, recordIntent);
    }

    /**
     * Runs 500 ms later on a background thread. Because onResume calls it every time, any resume
     * after that delay reloads the page.
     */
    @org.androidannotations.annotations.Background(delay = 500)
    void scheduleRefresh() {
        needRefresh = true;
    }

    @Click
    public final void onRecordClick() {
        if (!dataLoaded) {
            return;
        }
        BurryLogUtil.logClick("a124.b1661.c3124.d4453");
        openTradeRecord(null);
    }

    /**
     * Same log key and destination as onRecordClick.
     */
    @Click
    public final void onDetailClick() {
        if (!dataLoaded) {
            return;
        }
        BurryLogUtil.logClick("a124.b1661.c3124.d4453");
        openTradeRecord(null);
    }

    @Click
    final void onFreezeClick() {
        if (!dataLoaded) {
            return;
        }
        BurryLogUtil.logClick("a124.b1661.c3124.d4454");
        openTradeRecord("freeze");
    }

    @Click
    public final void onTotalClick() {
        if (!dataLoaded) {
            return;
        }
        BurryLogUtil.logClick("a124.b1661.c3124.d4456");
        openIncomeList("total");
    }

    @Subscribe(name = "fundMainDataChanged")
    public void fundMainDataChanged() {
        needRefresh = true;
    }

    @Click
    final void onAssetClick() {
        if (!dataLoaded) {
            return;
        }
        BurryLogUtil.logClick("a124.b1661.c3124.d4452");
        openIncomeList("total");
    }

    @Click
    final void onYieldClick() {
        if (!dataLoaded) {
            return;
        }
        BurryLogUtil.logClick("a124.b1661.c3124.d4455");
        openIncomeList("yield");
    }

    @Click
    final void onTransferInClick() {
        BurryLogUtil.logClick("a124.b1661.c3126.d4459");
        Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(), FundTransferInActivity_.class);
        // Request code 12 pairs with onActivityResult, which treats result code 13 as a data
        // change.
        intent.putExtra("fromFundMain", true);
        mMicroApplicationContext.startActivityForResult(mApp, intent , 12);
    }

    @Click
    final void onTransferOutClick() {
        BurryLogUtil.logClick("a124.b1661.c3126.d4458");
        mApp.getMicroApplicationContext().startActivityForResult(mApp, new Intent(getApplicationContext(), FundTransferOutActivity_.class), 12);
    }

    @AfterViews
    final void initViews() {
        // The preference key is the app id plus "_fund_hide_cache_key"; a missing value reads as
        // not "true", so amounts show.
        hideAmount = "true".equalsIgnoreCase(UserCacheUtil.getSharedPrefString(mApp.getAppId() + "_fund_hide_cache_key"));

        eyeIcon.setOnClickListener(new HideAmountClickListener(this));
        // Created before loadFundMain below and before any render, which dereferences it.
        adapter = new FundMainActivityAdapter(mApp, FundMainNewActivity.this);

        titleBar.setTitleText(getString(R.string.fund_index_title));
        titleBar.handleScrollChange(1, new FundMainScrollTitleListener(this));
        titleBar.getTitlebarBg().setBackgroundColor(getResources().getColor(R.color.yeb_orange));

        //动画
        numberAnimator = ValueAnimator.ofInt(0, 1000);
        // Must be built here, before any renderHomeInfo, because that method calls isRunning and
        // start on it.
        numberAnimator.addUpdateListener(new AmountAnimatorUpdateListener(this));
        numberAnimator.setDuration(900);

        refreshView.setEnablePull(true);
        refreshView.setRefreshListener(new FundMainRefreshListener(this));

        // The first load uses flags (false, true); reloads from onResume use (false, false).
        adapter.loadFundMain(false, true);

        registerAndLoadAd();
    }


    @Background
    void registerAndLoadAd() {
        // Registration happens here so that fundMainDataChanged receives events. It is
        // unregistered in onBackPressed and onDestroy.
        EventBusManager.getInstance().register(this);
        // The ad space is requested with a callback that wraps this activity; showAdInfo renders
        // the result on the UI thread.
        advertisementService.getSpaceInfoByCode("yuebao_homepage_recommendfund", new AdInfoCallback(this));
    }

    private void removeAssetManagerViews(){
        // Removes only FundAssetManagerItemView children and their map entries; i-- compensates
        // for the index shift after each removal.
        for(int i = 0;i< assetManagerContainer.getChildCount();i++){
            View childAt = assetManagerContainer.getChildAt(i);
            if(childAt instanceof FundAssetManagerItemView){
                assetManagerContainer.removeView(childAt);
                assetManagerViews.remove(childAt.getTag());
                i--;
            }
        }
    }

    @UiThread
    void showAdInfo(SpaceInfo spaceInfo) {
        LoggerFactory.getTraceLogger().debug("fund-main", "queryAdInfo(yuebao_homepage_recommendfund): spaceInfo=" + spaceInfo);
        // Only the first space object is used. If its bizExtInfo is null, the container becomes
        // visible but title, icon and ad stay unset.
        boolean hasData = spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0;
        if(hasData) {
            adContainer.setVisibility(View.VISIBLE);
            Map bizExtInfo = spaceInfo.spaceObjectList.get(0).bizExtInfo;
            if(bizExtInfo != null) {
                // bizExtInfo values are cast to String, so a non-string title or iconUrl would
                // throw ClassCastException.
                String title = (String) bizExtInfo.get("title");
                adTitleView.setText(title);
                String iconUrl = (String) bizExtInfo.get("iconUrl");
                imageService.loadImage(iconUrl, adIconView, null);

                adView.showAd(this, spaceInfo);
            }
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    @UiThread
    public void finishRefresh() {
        refreshView.refreshFinished();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 12 with result code 13 marks the page for reload; any other result is
        // ignored.
        if(requestCode == 12 && resultCode == 13){
            fundMainDataChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Unregisters first, so no data-change event arrives while the page is leaving.
        EventBusManager.getInstance().unregister(this);
        LoggerFactory.getTraceLogger().debug("fund-main", "mApp:" + mApp.getClass().getName());
        BurryLogUtil.logClick("a124.b1661.c3122.d4447");
        // When the source id matches, app "20000001" is started with an actionType bundle; a load
        // failure is only logged.
        if(StringUtils.equalsIgnoreCase(mApp.getSourceId(), "09999983")){
            try {
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "20000004");
                mApp.getMicroApplicationContext().startApp(mApp.getAppId(), "20000001", bundle);
            } catch (AppLoadException e) {
                LoggerFactory.getTraceLogger().error("fund-main", "{[info=onBackPressed] , [msg = " + e.getMessage() + "]}");
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
        // When this app's id is "20000001", the back press does nothing further; otherwise the
        // activity goes back and the app is destroyed.
        if (!StringUtils.equalsIgnoreCase(mApp.getAppId(), "20000001")) {
            super.onBackPressed();
            mApp.destroy(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        BurryLogUtil.logPageMonitor("a124.b1661");
        if (firstResume) {
            firstResume = false;
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_FUND", "PHASE_FUND_LAUNCH");
        }

        // The flag is cleared before reloading, and animationStarted is reset so the new values
        // animate.
        if (needRefresh) {
            needRefresh = false;
            animationStarted = false;
            adapter.loadFundMain(false, false);
        }
        // Rearms the delayed flag, so the next resume after 500 ms reloads again.
        scheduleRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in registerAndLoadAd.
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

}
