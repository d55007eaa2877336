/*
 * Shows a family fund account's home screen: yesterday's profit, available and frozen amounts,
 * total profit, ten-thousand income, a seven-day profit chart, a top tip and transfer buttons.
 * setupViews builds the adapter, RPC helper, title bar, count-up animator and pull-to-refresh,
 * then asks the adapter to load home info. initContentView renders a FundMainDataModel: it parses
 * amounts into the Double fields, fills texts, and calls updateProfitChart, updateOperateButtons
 * and updateTopView, which inflate their ViewStubs on first use. Click handlers wait for
 * dataLoaded and open income, trade-record or transfer screens. onActivityResult (request 12)
 * either reloads (result 13) or masks and unmasks amounts (result 20), using amountHidden and the
 * stored Doubles.
 */
package com.alipay.mobile.fund.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.androidannotations.annotations.AlipayMicroService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.LogAgent;
import com.alipay.asset.common.util.ToolUtil;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.androidannotations.UserCacheUtil;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APAutoResizeTextView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.activityadapter.FundMainDataModel;
import com.alipay.mobile.fund.activityadapter.FundMainFamilyActivityAdapter;
import com.alipay.mobile.fund.activityadapter.TopTipsNickNameCallback;
import com.alipay.mobile.fund.activityadapter.RightButtonClickListener;
import com.alipay.mobile.fund.activityadapter.LeftButtonClickListener;
import com.alipay.mobile.fund.component.DrawableTimeLineChart;
import com.alipay.mobile.fund.component.FundChartFactory;
import com.alipay.mobile.fund.component.SeriesIndexSelection;
import com.alipay.mobile.fund.util.DisplayNameUtil;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.core.model.models.mfund.FundBaseAssetAccountInfo;
import com.alipay.mobilewealth.core.model.models.mfund.FundProfitChartInfo;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitInfo;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;

import org.achartengine.GraphicalView;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;

@EActivity(resName = "familyaccount_fund_main")
public class FamilyAccountFundMainActivity extends BaseFragmentActivity {

	/**
	 * Pull-to-refresh container; setupViews installs the refresh listener, and onRefreshFinished
	 * ends the refresh state.
	 */
	@ViewById
	protected APPullRefreshView pullRefreshView;
    @ViewById
    APTitleBar titleBar;
    
	@ViewById
	APAutoResizeTextView previousProfitText;

	@ViewById
	APAutoResizeTextView profitPartText;

	@ViewById
	View placeholderView;

	@ViewById
	View emptyView;
    
	@ViewById
	TextView feeLabel;

	@ViewById
	View feeRow;

	@ViewById
	TextView frozenAmountText;
    
	@ViewById
	TextView tenThousandIncomeText;

	@ViewById
	TextView totalProfitText;

	@ViewById
	TextView availableAmountText;

	@ViewById
	APAutoResizeTextView profitSuffixText;

    @ViewById
    APLinearLayout summaryLayout;
    
	@AlipayMicroService
	AdvertisementService advertisementService;
	
	/**
	 * Becomes true the first time initContentView starts the animator; onActivityResult clears it
	 * on result 13, so the next render runs the count-up again.
	 */
	private boolean animationStarted = false;
	
	/**
	 * Runs 0 to 1000 over 900 ms; its update listener receives this activity. Other methods check
	 * isRunning() to avoid writing amount texts while it runs.
	 */
	private ValueAnimator animator;

	/** 初始化数据模型 */
	FundMainFamilyActivityAdapter adapter;
    
    /**
     * Used only in initContentView, to show a warning tip when a load fails before any home info
     * exists or with result code "1671".
     */
    private RpcExcutor<Object> rpcExecutor;
        
	/** 是否刷新过 */
	boolean dataLoaded;

	/** 定期入口的scheme */
	String zcbScheme;
	/** 优先于zcbScheme使用的scheme */
	String schemeOverride;
	/**
	 * Each of these five Doubles is reset to null at the start of initContentView and stays null
	 * when its string fails to parse. onActivityResult restores unmasked text from them, and the
	 * income clicks read totalProfitValue.
	 */
	Double previousProfitValue;
	Double availableAmountValue;
	Double totalFreezeValue;
	Double totalProfitValue;
	Double tenThousandIncomeValue;

	public FamilyAccountFundMainActivity() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Runs once after view injection. The order matters: adapter and rpcExecutor must exist before
	 * loadHomeInfo, because the load result is rendered through both.
	 */
	@AfterViews
	final void setupViews() {

        // The hide flag is stored per app id. Only the string "true" hides amounts; null or any
        // other value leaves them shown.
        String hide = UserCacheUtil.getSharedPrefString(mApp.getAppId() + "_fund_hide_cache_key");
        amountHidden = "true".equalsIgnoreCase(hide);
        
        LoggerFactory.getTraceLogger().debug("fund-main", "mApp:" + mApp.getClass().getName());

        adapter = new FundMainFamilyActivityAdapter();

        // relatedUserId is copied only when the extra is present; otherwise the adapter keeps its
        // own default.
        if (this.getIntent().hasExtra("relatedUserId")) {
            adapter.relatedUserId = this.getIntent().getStringExtra("relatedUserId");
        }
        
        rpcExecutor = new FamilyAccountNoopRpc(this, this, titleBar);
        
        titleBar.handleScrollChange(1, new FamilyAccountTitleChangeListener(this));
        titleBar.getTitlebarBg().setBackgroundColor(Color.parseColor("#f6742d"));
        titleBar.setTitleText(getString(R.string.fund_index_title));
        
        // Created here but not started; initContentView starts it after the first successful
        // render.
        animator = ValueAnimator.ofInt(0, 1000);
        animator.addUpdateListener(new FamilyAccountFundAnimListener(this));
        animator.setDuration(900);

        pullRefreshView.setEnablePull(true);
        pullRefreshView.setRefreshListener(new FamilyAccountRefreshListener(this));
        
        // Initial load. onResume and onActivityResult reload with (false, false) instead.
        adapter.loadHomeInfo(this, false, true);
	}

	/**
	 * Runs on the UI thread. After the spinner stops it calls queryAdInfo, which the generated
	 * subclass runs on a background thread.
	 */
	@UiThread
	public void onRefreshFinished() {
		pullRefreshView.refreshFinished();
		queryAdInfo();
	}

	@Background
	public void queryAdInfo() {
		LoggerFactory.getTraceLogger().debug("fund-main", "queryAdInfo()");
        // Requests the ad space by code; AdInfoQueryCallback gets this activity to act on the
        // reply.
        advertisementService.getSpaceInfoByCode("WEALTH_INCOME_DESC", new AdInfoQueryCallback(this));
    }

	/**
	 * Posted to the UI thread 30 ms later. The stub is inflated only while topStub is null,
	 * because a ViewStub can be inflated only once. The instanceof test is false only when adapter
	 * is null, and then nothing is inflated or shown.
	 */
	@UiThread(delay = 30)
	void updateTopView() {
		if (topStub == null && adapter instanceof FundMainFamilyActivityAdapter) {
			topStub = (ViewStub) findViewById(R.id.topViewStub);
            topView = topStub.inflate();

            topTextView = (APTextView) topView.findViewById(R.id.topTextView);
            topTextView.setSupportEmoji(true);
		}

		if (topView != null) {
			// Without successful home info the tip is hidden, and the name lookup below is
			// skipped.
			if (adapter.homeInfo == null || !adapter.homeInfo.success) {
				topView.setVisibility(View.GONE);
				return;
			}
			topView.setVisibility(View.VISIBLE);
			// The display name for relatedUserId is resolved, and TopTipsNickNameCallback writes
			// the tip text into topTextView.
			DisplayNameUtil.resolveDisplayName(adapter.homeInfo.topTips, adapter.relatedUserId,
					new TopTipsNickNameCallback(adapter, topTextView));
		}
	}

	/** 是否隐藏了金额? */
	boolean amountHidden = false;

	/**
	 * Only the available and frozen texts are masked; profit and ten-thousand income stay visible.
	 */
	final void maskAmounts() {
		availableAmountText.setText("****");
		frozenAmountText.setText("****");
	}

	/**
	 * Posted 30 ms later on the UI thread. The first call inflates the button stub and wires both
	 * listeners; later calls only update visibility and enabled state.
	 */
	@UiThread(delay = 30)
	void updateOperateButtons(final String availableAmount, final String availableAmountOrigin) {

		if (operateStub == null) {
			operateStub = (ViewStub) findViewById(R.id.operateBtnViewStup);
            operateView = operateStub.inflate();
            tradeInButton = operateView.findViewById(R.id.fundTradeIn);
            tradeOutButton = operateView.findViewById(R.id.fundTradeOut);

            tradeInButton.setOnClickListener(new FundMainActionClickListener(this));
            tradeOutButton.setOnClickListener(new FundMainSecondaryClickListener(this));              
		}

		// 只有创建者才显示转入、转出按钮
		if (adapter.homeInfo != null && adapter.homeInfo.creator) {
			operateView.setVisibility(View.VISIBLE);
			tradeInButton.setVisibility(View.VISIBLE);
			if (adapter.homeInfo.showTransOut) {
				tradeOutButton.setVisibility(View.VISIBLE);
			} else {
				tradeOutButton.setVisibility(View.GONE);
			}
		} else {
			operateView.setVisibility(View.GONE);
		}

		// 可用余额为空或不大于0时不可转出
		try {
			// Transfer-out is disabled for blank, non-positive or unparsable amounts. For example,
			// "0.00" parses to 0 and disables it, "12.50" enables it, and "abc" throws and
			// disables it in the catch. This runs even when the buttons are hidden for
			// non-creators.
			if (StringUtils.isBlank(availableAmountOrigin)) {
				tradeOutButton.setEnabled(false);
				return;
			}
			if (Double.valueOf(availableAmountOrigin) <= 0) {
				tradeOutButton.setEnabled(false);
				return;
			}
			tradeOutButton.setEnabled(true);
		} catch (Exception e) {
			tradeOutButton.setEnabled(false);
		}

	}

    /**
     * These view holders stay null until updateTopView or updateOperateButtons first inflates its
     * stub; later calls reuse them.
     */
    ViewStub topStub;
    View topView;
    APTextView topTextView;
    // 其他操作的stub
    ViewStub operateStub;
    View operateView;
    View tradeInButton;
    View tradeOutButton;

	/**
	 * Chart holders, filled on the first updateProfitChart. showFixedDepositTip returns at once
	 * while fixedDepositLink is null.
	 */
	View chartContainer;
	TextView fixedDepositLink;
	ViewGroup chartLayout;
	View noChartView;

	/**
	 * Inflates the chart stub once, refreshes the fixed-deposit tip without ad content, then
	 * charts the first entry's rate list. A null or empty list shows the no-chart image.
	 */
	@UiThread(delay = 30)
	void updateProfitChart(List<FundProfitChartInfo> chartInfoList) {

		if (chartContainer == null) {
			ViewStub stub = (ViewStub) findViewById(R.id.chartViewStub);
			chartContainer = stub.inflate();
			fixedDepositLink = (TextView) chartContainer.findViewById(R.id.gotoFixedDeposit);
			chartLayout = (ViewGroup) chartContainer.findViewById(R.id.chartViewLayout);
			noChartView = chartContainer.findViewById(R.id.noChartImageView);
            chartContainer.findViewById(R.id.chartLayout).setOnClickListener(new FamilyAccountClickListener(this));
		}

		// 显示定期账户的提示
		showFixedDepositTip(null);

		try {

			if (chartInfoList != null && !chartInfoList.isEmpty()) {

				renderProfitChart(chartInfoList.get(0).fundIncomeRateList);
			}
			else {

				renderProfitChart(null);
			}

		}
		catch (Exception e) {

			// Errors while building the chart, such as a non-numeric profitAmount, are logged here
			// and leave the previous chart state.
			LoggerFactory.getTraceLogger().error("fund-main", e);
		}

	}

	/**
	 * Needs exactly seven points. Any other count, or null, hides the chart layout, shows the
	 * placeholder and uses the entry click listener instead of the yield listener.
	 */
	private void renderProfitChart(final List<ProfitInfo> profitInfoList) {

		final int minimizeCount = 7;

		if (profitInfoList == null || profitInfoList.size() != minimizeCount) {

			chartLayout.setVisibility(View.GONE);
			noChartView.setVisibility(View.VISIBLE);
			chartLayout.setOnClickListener(new YieldEntryClickListener(this));
			return;
		}

		// 设置序列数据
		XYMultipleSeriesDataset dataSet = FundChartFactory.createDataset(getString(R.string.fund_index_title));
		XYSeries series = dataSet.getSeriesAt(0);
		series.clear();
		// Points are added from the last list element to the first, so series index 0 holds
		// profitInfoList[6] and the last series index holds profitInfoList[0].
		for (int i = profitInfoList.size(); i > 0; i--) {
			ProfitInfo profitInfo = profitInfoList.get(i - 1);
			series.add(ToolUtil.getDateNoTime(profitInfo.transDate), Double.valueOf(profitInfo.profitAmount));
		}

		// 考虑特殊情况：有正数-> 负数 || 负数 -> 正数，min和max相邻的情况
		double maxX = series.getMaxX();
		double minX = series.getMinX();
		double maxY = series.getMaxY();
		double minY = series.getMinY();
		// nearlyY is the last plotted value, which comes from profitInfoList[0]. firstY is the
		// first plotted value, from profitInfoList[6].
		double nearlyY = series.getY(series.getItemCount() - 1);
		double firstY = series.getY(0);
		boolean isIncrease = firstY > nearlyY;
		boolean isDecrease = firstY < nearlyY;
		// The lower bound depends on the shape of the data. Example: first 2.0, last 3.0, min 2.0,
		// max 3.0. isDecrease holds, diff = 1, overDiff = 1 - (0 + 1) = 0, so reMinY = 2 - 0 - 0.5
		// = 1.5.
		double diff = maxY - minY;

		double reMinY;
		if (isDecrease) {
			// 终点高于起点
			double overDiff = diff - (nearlyY - maxY + nearlyY - minY);
			reMinY = minY - overDiff * 4 - diff * 0.5d;
		} else if (isIncrease) {
			// 起点高于终点
			reMinY = minY - diff * 5;
		} else if (maxY > minY) {
			reMinY = minY - diff * 3;
		} else {
			// Flat data, where every value is equal and diff is 0. For example, all values 1.0
			// give reMinY = 1 - 4 = -3, which the block below lifts to 0.
			reMinY = maxY - 4 - diff;
		}
		
		// 设置纵坐标上限
		double reMaxY = maxY + (maxY - reMinY) * 0.2d;
		LoggerFactory.getTraceLogger().debug("fund-main", "(maxY - showMinY) * 0.2=" + (maxY - reMinY) * 0.2d);
		
		// When all data is positive but the computed floor is negative, the floor is set to 0 and
		// the top is raised instead. Example: first 3, last 2, min 2, max 3 gives reMinY = -3 and
		// margin = 1.2. halfMinY = -1.5, and -0.3 is not above 0, so reMaxY = 4.5 and reMinY = 0.
		if (reMinY < 0 && minY > 0) {
			// 纵坐标下限置为0
			double halfMinY = reMinY / 2d;
			LoggerFactory.getTraceLogger().debug("fund-main", "showMinY / 2=" + halfMinY);
			double margin = (maxY - reMinY) * 0.2d;
			if (halfMinY + margin > 0) {
				LoggerFactory.getTraceLogger().debug("fund-main", "d + e=" + (halfMinY + margin));
				halfMinY = -margin;
			}
			reMaxY = maxY - halfMinY;
			reMinY = 0;
		}
		// Any zero or negative value makes the data minimum itself the axis floor, replacing the
		// values computed above.
		if (minY <= 0) {
			reMinY = minY;
		}

		double diffY = reMaxY - nearlyY;
		// Keeps at least 30% of the range between the last point and the top. In the 1.5..3.3
		// example, 0.3 < 0.54, so reMaxY rises by 0.24 to 3.54.
		if (diffY < (reMaxY - reMinY) * 0.3d) {
			reMaxY += (reMaxY - reMinY) * 0.3d - diffY;
		}

		// 渲染graph
		final GraphicalView mChartView = FundChartFactory.createChartView(this, dataSet,
				FundChartFactory.createRenderer(this, minX, maxX, reMinY, reMaxY));

		// 重画尾部点
		DrawableTimeLineChart timeLineChart = (DrawableTimeLineChart) mChartView.getChart();
		// Preselects the last point (index 6, the value from profitInfoList[0]) as the highlighted
		// point. The cast requires the factory to return a DrawableTimeLineChart.
		int count = series.getItemCount();
		int idx = count - 1;
		SeriesIndexSelection tmpSelection = new SeriesIndexSelection(0, 0, idx, series.getX(idx), series.getY(idx));
		timeLineChart.selection = tmpSelection;

		// 页面跳转
		chartLayout.setOnClickListener(new YieldClickListener(this));
		mChartView.repaint();

		chartLayout.setVisibility(View.VISIBLE);
		noChartView.setVisibility(View.GONE);

		// Old chart views are cleared first, so repeated refreshes replace the chart rather than
		// stacking charts.
		chartLayout.removeAllViews();
		chartLayout.addView(mChartView);

	}

	/**
	 * schemeOverride wins over zcbScheme even when it is empty, and a blank result hides the link.
	 * If the link is already visible, the method returns early, so ad text and the click listener
	 * are set only when the link turns from hidden to visible.
	 */
	void showFixedDepositTip(final SpaceObjectInfo ad) {

		if (fixedDepositLink == null) {

			return;
		}

		final String usedScheme;
		if (schemeOverride != null) {

			usedScheme = schemeOverride;
		}
		else {

			usedScheme = zcbScheme;
		}

		if (StringUtils.isBlank(usedScheme)) {

			fixedDepositLink.setVisibility(View.GONE);
			return;
		}

		if (fixedDepositLink.getVisibility() == View.VISIBLE) {

			return;
		}

		fixedDepositLink.setVisibility(View.VISIBLE);
		if (ad != null && StringUtils.isNotBlank(ad.content)) {

			// Without ad content the link keeps its current text.
			fixedDepositLink.setText(ad.content);
		}

        fixedDepositLink.setOnClickListener(new AdClickListener(this, ad));

	}

	/**
	 * Only the exact string "0.00" counts as zero. For example, "0" or "0.0" returns true, while
	 * null, "" and "0.00" return false.
	 */
	private static boolean hasAmount(String amount) {

		return StringUtils.isNotBlank(amount) && !StringUtils.equals("0.00", amount);

	}

	/** 创建一个高度动画 */
	private ValueAnimator createHeightAnimator(View view, int start, int end) {

		// No duration is set, so ValueAnimator's default applies.
		ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new FamilyAccountHeightAnimatorListener(this, view));
		return animator;

	}

	@Click
	static void onYebAppClick() {

		FundCommonUtil.openSceneRouter("app_yeb_a");

	}

	/**
	 * Runs on the UI thread. It exits early when there is no result or the activity is finishing,
	 * so the Double fields keep their earlier values in those cases.
	 */
	@UiThread
	public void initContentView(FundMainDataModel result, final boolean isRefresh, boolean switchState) {

		if (result == null || isFinishing()) {
			return;
		}

		previousProfitValue = null;
		availableAmountValue = null;
		totalFreezeValue = null;
		totalProfitValue = null;
		tenThousandIncomeValue = null;

		try {

			if (!result.success) {

                // If earlier home info exists and the code is not "1671", a toast is shown. A
                // first-load failure, or code "1671", goes to the RPC warning tip instead. Either
                // way dataLoaded is left as it was.
                if(adapter.homeInfo!=null && !"1671".equals(result.resultCode)) {
                    this.toast(result.resultView, 0);                    
                }
                else {
                    rpcExecutor.showWarningTip(result.resultView, null, null);                    
                }
				return;
			}

			// Only reached on success, so dataLoaded becomes true and is never reset to false
			// here.
			dataLoaded = result.success;

			if (result.extras != null) {

				// Replaced on every successful load with extras; a missing key sets it to null,
				// which hides the fixed-deposit link on the next tip update.
				zcbScheme = result.extras.get("ZCB_SCHEME");

			}

			// titlebar
            titleBar.setSwitchContainerVisiable(true);
            titleBar.setLeftButtonIconResource(R.drawable.titlebar_trade_record_selector);
            titleBar.setRightButtonIconResource(R.drawable.fund_main_info_logo);
            titleBar.setRightButtonListener(new RightButtonClickListener(adapter, this));
            titleBar.setLeftButtonListener(new LeftButtonClickListener(adapter, this));
            
			// 昨日收益栏
			FundBaseAssetAccountInfo baseAssetAccountInfo = result.baseAssetAccountInfo;
			if (result != null && baseAssetAccountInfo != null) {

				// shouldAnimate is true only after the first animation has been started and is no
				// longer running. On the first render it is false, so only the Double fields are
				// filled, the amount texts are not written here, and the animator starts at the
				// end.
				final boolean hasAnimated = animator.isRunning();
				// 设置动画
				final boolean shouldAnimate = animationStarted && !hasAnimated;

				final String previousProfit = baseAssetAccountInfo.previousProfit;
				final String totalFreezeAmount = baseAssetAccountInfo.totalFreezeAmount;
				// With a real frozen amount the screen shows availableAmount; otherwise it shows
				// totalAmount. For example, totalFreezeAmount "0.00" selects totalAmount.
				final String availableAmount = hasAmount(totalFreezeAmount) ? baseAssetAccountInfo.availableAmount
						: baseAssetAccountInfo.totalAmount;
				final String totalProfit = baseAssetAccountInfo.totalProfit;
				final String tenThousandIncome = result.fundInfo.tenThousandIncome;
				// The raw available amount, not the display choice above, decides whether
				// transfer-out is enabled.
				final String realAvailableAmount = baseAssetAccountInfo.availableAmount;

				// 显示走势图
				updateProfitChart(result.profitChartInfoList);

                previousProfitText.resetTextSize();

				try {

					// A numeric value shows the single profit text. A non-numeric or null value
					// throws and falls into the catch, which shows the raw string instead.
					previousProfitValue = Double.valueOf(previousProfit);

					if (shouldAnimate) {

						String showText = MoneyUtil.formatMoney(previousProfit);
						previousProfitText.setText(showText);
					}

					profitPartText.setVisibility(View.GONE);
					previousProfitText.setVisibility(View.VISIBLE);
					
				}
				catch (Exception exception) {
                    profitPartText.resetTextSize();
                    profitSuffixText.resetTextSize();
					
					previousProfitText.setVisibility(View.GONE);
					profitPartText.setVisibility(View.VISIBLE);
					// A "#" after the first character splits the text. For example, "ab#cd" shows
					// "ab" with suffix "cd". A leading "#" (position 0) or no "#" shows the whole
					// string without a suffix.
					int markPos = previousProfit == null ? -1 : previousProfit.indexOf("#");
					if (markPos > 0) {

						profitPartText.setText(previousProfit.substring(0, markPos));
						profitSuffixText.setText(previousProfit.substring(markPos + 1));
						profitSuffixText.setVisibility(View.VISIBLE);
					}
					else {

						profitPartText.setText(previousProfit);
						profitSuffixText.setVisibility(View.GONE);
					}

					profitPartText.setAutoTextSize();
					profitSuffixText.setAutoTextSize();
				}

				previousProfitText.setAutoTextSize();

				// 冻结金额
				final boolean shouldShowFrozenAmount = shouldAnimate && !amountHidden;
				try {

					// An unparsable frozen amount shows its raw text and leaves feeRow and
					// feeLabel as they were.
					totalFreezeValue = Double.valueOf(totalFreezeAmount);
					// The fee row appears only for a non-zero frozen amount, and the label
					// switches to match.
					if (hasAmount(totalFreezeAmount)) {

						if (shouldShowFrozenAmount) {

							final String visibleFrozenAmount = MoneyUtil.formatMoney(totalFreezeAmount);
							frozenAmountText.setText(visibleFrozenAmount);
						}
						feeRow.setVisibility(View.VISIBLE);
						feeLabel.setText(R.string.tv_total_enable_fee_text);
					}
					else {
						feeRow.setVisibility(View.GONE);
						feeLabel.setText(R.string.tv_total_fee_text);
					}
				}
				catch (Exception exception) {
					frozenAmountText.setText(totalFreezeAmount);
				}

				// 可用余额

				final boolean shouldShowAvailableAmount = shouldAnimate && !amountHidden;
				try {

					availableAmountValue = Double.valueOf(availableAmount);
					if (shouldShowAvailableAmount) {

						String showText = MoneyUtil.formatMoney(availableAmount);
						availableAmountText.setText(showText);
					}
				}
				catch (Exception exception) {
					availableAmountText.setText(availableAmount);
				}

				// 累计收益
				try {

					totalProfitValue = Double.valueOf(totalProfit);
					if (shouldAnimate) {

						final String visibleTotal = MoneyUtil.formatMoney(totalProfit);
	                    totalProfitText.setText(visibleTotal);
	                }
				}
				catch (Exception exception) {
					totalProfitText.setText(totalProfit);
				}

				// 万元收益
				try {

					tenThousandIncomeValue = Double.valueOf(tenThousandIncome);
					if (shouldAnimate) {

						final String visibleTenThousand = FundMainNewActivity.amountFormat.format(tenThousandIncome);
						tenThousandIncomeText.setText(visibleTenThousand);
					}
				}
				catch (Exception exception) {
					tenThousandIncomeText.setText(tenThousandIncome);
				}

				// 设置操作按钮（转入、转出）
                updateOperateButtons(availableAmount, realAvailableAmount);

				// 首次加载时启动动画
				if (!animationStarted && !hasAnimated) {

					animationStarted = true;
					animator.start();
				}
			}

			// 更新上部提示
            updateTopView();
			
		}
		catch (Exception e) {

			// Any failure here, such as a missing fundInfo, logs only the message and leaves the
			// rest of the screen as it was.
			LoggerFactory.getTraceLogger().error("fund-main",
					"{[info=initContentView],[msg = " + e.getMessage() + "]}");
		}

	}

	public void animateCollapsing(View view) {
		// Shrinks from the current height to 0; FamilyAccountFadeOutListener receives the view for
		// the end of the animation.
		ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
		animator.addListener(new FamilyAccountFadeOutListener(this, view));
		animator.start();
	}

	public void animateExpanding(View view) {
		view.setVisibility(View.VISIBLE);
		// Measuring with UNSPECIFIED gives the view's natural height, which becomes the target of
		// the 0-to-height animation.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		ValueAnimator animator = createHeightAnimator(view, 0, view.getMeasuredHeight());
		animator.start();
	}

	@Click
	final void onTotalClick() {

		// Each click handler ignores taps until a load has succeeded.
		if (!dataLoaded) {
			return;
		}

        /**
         * "资产-百宝-余额宝-累计收益"点击
         * */
        FundLogAgent.logBalanceBaoTradeIncome();

        // A null or non-positive total profit gives 0, which makes openIncomeList add the noProfit
        // flag.
        double totalDouble = 0;
        if(totalProfitValue!=null) {
            totalDouble = totalProfitValue;
        }
		openIncomeList("total", totalDouble);

	}

	@Click
	final void onTenThousandClick() {

		if (!dataLoaded) {
			return;
		}

        /**
         * "资产-百宝-余额宝-万元收益"点击
         * */
        LogAgent.YWUC_YEB_C11();
		// Passing 1 means noProfit is never set for this view.
		openIncomeList("tenThousands", 1);

	}

	@Click
	final void onFreezeClick() {

		if (!dataLoaded) {
			return;
		}

        /**
         * "资产-百宝-余额宝-冻结金额"点击
         * */
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", null, "balanceBaoIndex", "amountFrozen");
		openTradeRecord("freeze");

	}

	@Click
	public final void onAssetsClick() {

		if (!dataLoaded) {
			return;
		}

		LogAgent.YWUC_ASSETS_C107();
		// A null type adds no tradeType extra, so the record screen opens unfiltered.
		openTradeRecord(null);

	}

	@Click
	final void onAssetClick() {

		if (!dataLoaded) {
			return;
		}

        /** "资产-余额宝-收益"点击 */
		LogAgent.YWUC_ASSETS_C106();
		
		double totalDouble = 0;
	    if(totalProfitValue!=null) {
	        totalDouble = totalProfitValue;
	    }
        openIncomeList("total", totalDouble);

	}

	/** 转入 */
	void onTradeInClick() {

		if (!dataLoaded) {
			return;
		}

		AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoBuy", "balanceBaoIndex", "buyButton");
		Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(),
				FundTransferInActivity_.class);
		intent.putExtra("fromFundMain", true);
		// Request code 12 is the only one onActivityResult handles.
		mMicroApplicationContext.startActivityForResult(mApp, intent, 12);

	}

	/** 转出，仅创建者可用 */
	void onTradeOutClick() {

		if (!dataLoaded) {
			return;
		}

		AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "balanceBaoSellToCard", "balanceBaoIndex", "sellButton");
		// Non-creators get a toast and no transfer screen.
		if (!adapter.homeInfo.creator) {
			LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.Toast(ResourcesUtil.getFormattedString(R.string.fund_can_not_transfer_to, adapter.homeInfo.creator), 1);
			return;
		}
		Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(),
				FamilyFundTransferOutActivity_.class);
		// The transfer-out screen receives the same relatedUserId as this screen.
		intent.putExtra("relatedUserId", adapter.relatedUserId);
		LauncherApplicationAgent.getInstance().getMicroApplicationContext().startActivityForResult(mApp, intent, 12);

	}

	/** 收益走势点击 */
	void onYieldClick() {

		if (!dataLoaded) {
			return;
		}

		LogAgent.YWUC_YEB_C12();
		openIncomeList("yield", 1);

	}

	/** 定期入口点击 */
	void onFixedDepositClick() {

		// Same priority as showFixedDepositTip: schemeOverride first, then zcbScheme. Nothing
		// opens when both are empty.
		if (StringUtils.isNotEmpty(schemeOverride)) {
			FundCommonUtil.openUrlOrScheme(schemeOverride);
		} else if (StringUtils.isNotEmpty(zcbScheme)) {
			FundCommonUtil.openUrlOrScheme(zcbScheme);
		}

	}

	void openIncomeChart(final String chartType) {

		openIncomeList(chartType, 1);

	}

	/**
	 * The noProfit extra is added when totalValue is 0 or negative, for example a total profit of
	 * -0.5 or one that failed to parse.
	 */
	private void openIncomeList(final String chartType, final double totalValue) {

		Intent intent = new Intent(AlipayApplication.getInstance().getApplicationContext(),
				FundIncomeListActivity_.class);
		intent.putExtra("code", chartType);
		if (totalValue <= 0) {
			intent.putExtra("noProfit", true);
		}
		mMicroApplicationContext.startActivity(mApp, intent);

	}

	void openTradeRecord(final String tradeType) {

        Intent intent = new Intent(this, FundTradeRecordActivity_.class);
		if (StringUtils.isNotBlank(tradeType)) {

			intent.putExtra("tradeType", tradeType);
		}
        mApp.getMicroApplicationContext().startActivity(mApp, intent);

	}

	/**
	 * A null amount leaves the text untouched; callers that need to clear the text pass null to
	 * setText themselves.
	 */
	static void setMoneyText(final TextView textView, final Double amount) {

		if (amount == null) {

			return;
		}

		final String moneyText = MoneyUtil.formatMoney(amount);
		textView.setText(moneyText);

	}

    public final MicroApplication getApp() {
        return mApp;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only results from the transfer screens, started with code 12, are handled.
		if (requestCode != 12) {

			return;
		}

		// Result 13 clears animationStarted, so the reload below renders like a first load and
		// restarts the count-up.
		if (resultCode == 13) {

			// 重新显示动画
			animationStarted = false;

            adapter.loadHomeInfo(this, false, false);            
		}

		// 隐藏/显示金额
		if (resultCode == 20) {

			// Result 20 carries the new hide flag. Unhiding while the animator runs is skipped,
			// and otherwise the texts are rebuilt from the stored Doubles; a null Double clears
			// its text.
			this.amountHidden = data.getBooleanExtra("hideAmount", false);
			if (amountHidden) {

				maskAmounts();
			}
			else {
				// 当前在动画中，则不重新设置

                if (animator!=null && animator.isRunning()) {
					return;
				}
				else {


                    if(availableAmountValue == null) {
                        availableAmountText.setText(null);                        
                    }
                    else {
                        setMoneyText(availableAmountText, availableAmountValue);
                    }
                    if(totalFreezeValue==null) {
                        frozenAmountText.setText(null);                        
                    }
                    else {
                        setMoneyText(frozenAmountText, totalFreezeValue);
                    }
				}
			}
		}

	}

	@Override
	public void onBackPressed() {

        LoggerFactory.getTraceLogger().debug("fund-main", "mApp:" + mApp.getClass().getName());

        // An open mask fragment consumes the back press first.
        if (adapter.removeMaskFragment(this)) {
            return;
        }

        // For source id "09999983", app "20000001" is started with actionType "20000004" before
        // leaving. A load failure is only logged.
        if (StringUtils.equalsIgnoreCase(mApp.getSourceId(), "09999983") ){
            /*返回主界面*/
            try {
                Bundle bundle = new Bundle();
                bundle.putString("actionType", "20000004");
                mApp.getMicroApplicationContext().startApp(mApp.getAppId(), "20000001", bundle);
            } catch (AppLoadException e) {
                LoggerFactory.getTraceLogger().error("fund-main",
                        "{[info=onBackPressed] , [msg = " + e.getMessage() + "]}");
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }

        // When this app's id is "20000001", back is swallowed: the activity neither finishes nor
        // destroys the app.
        if (!StringUtils.equalsIgnoreCase(mApp.getAppId(), "20000001")) {
            super.onBackPressed();
            mApp.destroy(null);
        }

	}

	@Override
	public void onResume() {
		super.onResume();

		if (adapter!=null) {
            
            LoggerFactory.getTraceLogger().debug("fund-main-normal-rpc", "{[info=FamilyAccountFundMainActivity.onResume()]}");
            // needRefresh is cleared before reloading, so each time the flag is set it triggers
            // exactly one reload on the next resume.
            if (adapter.needRefresh) {
                adapter.needRefresh = false;
                adapter.loadHomeInfo(this, false, false);
            }
		}

	}
}
