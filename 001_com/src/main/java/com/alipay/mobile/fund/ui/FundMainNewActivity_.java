/*
 * Subclass of FundMainNewActivity that moves five of its methods onto other threads and binds its
 * views. renderHomeInfo, showAdInfo and finishRefresh are posted to the UI thread, and
 * scheduleRefresh and registerAndLoadAd are queued on BackgroundExecutor. Each posted task then
 * runs the parent's own body of that method. onCreate makes this activity's OnViewChangedNotifier
 * current around the parent's onCreate and then sets the fund_main layout. Setting the layout
 * fires onViewChanged, which fills the parent's view and service fields, attaches click listeners
 * and finally calls initViews.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APAutoResizeTextView;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.component.MoveShowScrollView;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.pb.FundHomeInfoV99ResultPB;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundMainNewActivity_ extends	FundMainNewActivity implements HasViews, OnViewChangedListener {

	/**
	 * Background task whose execute runs the parent's registerAndLoadAd. The
	 * FundMainNewActivity_.super call goes past the override below, which would otherwise just
	 * queue another task instead of doing the work.
	 */
	final class BackgroundLoadTask extends BackgroundExecutor.Task {
		BackgroundLoadTask(String id, String serial) {
			super(id, 0, serial);
		}

		@Override
		public void execute() {
			try {
				FundMainNewActivity_.super.registerAndLoadAd();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Carries the home info result and both flags unchanged from renderHomeInfo to the UI thread,
	 * where run hands them to the parent's renderHomeInfo. A thrown exception is logged under the
	 * FundMainNewActivity tag and not rethrown.
	 */
	final class HomeInfoUpdateTask implements Runnable {
		private final FundHomeInfoV99ResultPB homeInfo;
		private final boolean firstFlag;
		private final boolean secondFlag;

		HomeInfoUpdateTask(FundHomeInfoV99ResultPB homeInfo, boolean firstFlag, boolean secondFlag) {
			this.homeInfo = homeInfo;
			this.firstFlag = firstFlag;
			this.secondFlag = secondFlag;
		}

		@Override
		public void run() {
			try {
				FundMainNewActivity_.super.renderHomeInfo(this.homeInfo, this.firstFlag, this.secondFlag);
			} catch (Exception e) {
				Log.e("FundMainNewActivity", "renderHomeInfo failed", e);
			}
		}
	}

	/**
	 * Runs the parent's scheduleRefresh on a background thread. Errors are logged rather than
	 * passed back, because the caller has already returned by then.
	 */
	final class PrefetchTask extends BackgroundExecutor.Task {
		PrefetchTask(String id, String serial) {
			super(id, 0, serial);
		}

		@Override
		public void execute() {
			try {
				FundMainNewActivity_.super.scheduleRefresh();
			} catch (Exception e) {
				Log.e("FundMainNewActivity", "scheduleRefresh failed", e);
			}
		}
	}

	/**
	 * Holds the SpaceInfo reference as given, so the parent's showAdInfo on the UI thread sees the
	 * same object the caller passed.
	 */
	final class ShowAdInfoRunnable implements Runnable {
		private final SpaceInfo spaceInfo;

		ShowAdInfoRunnable(SpaceInfo spaceInfo) {
			this.spaceInfo = spaceInfo;
		}

		@Override
		public void run() {
			FundMainNewActivity_.super.showAdInfo(this.spaceInfo);
		}
	}

	/**
	 * Posted by finishRefresh so that the parent's finishRefresh runs on the UI thread, with
	 * failures logged.
	 */
	final class UiRefreshTask implements Runnable {
        @Override
        public void run() {
            try {
                FundMainNewActivity_.super.finishRefresh();
            } catch (Exception e) {
                Log.e("FundMainNewActivity", "finishRefresh failed", e);
            }
        }
	}

	/**
	 * Notifier owned by this activity. setContentView calls notifyViewChanged on it, and onCreate
	 * registers this activity as its listener, which is how onViewChanged gets called.
	 */
	private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

	public FundMainNewActivity_() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Returns at once. The parent's showAdInfo runs later on the UI thread with a 0 ms delay, so
	 * this can be called from a background thread such as the ones used below.
	 */
	@Override
	public final void showAdInfo(SpaceInfo spaceInfo) {
		UiThreadExecutor.runTask("", new ShowAdInfoRunnable(spaceInfo), 0L);
	}

	/**
	 * The arguments are captured in a HomeInfoUpdateTask now and rendered on the UI thread later.
	 * Any change made to the result object after this call is seen by the render.
	 */
	@Override
	public final void renderHomeInfo(FundHomeInfoV99ResultPB fundHomeInfoV99ResultPB, boolean firstFlag, boolean secondFlag) {
		UiThreadExecutor.runTask("", new HomeInfoUpdateTask(fundHomeInfoV99ResultPB, firstFlag, secondFlag), 0L);
	}

	/**
	 * Queues PrefetchTask and returns immediately. The parent's scheduleRefresh then runs on a
	 * BackgroundExecutor thread, not on the caller's thread.
	 */
	@Override
	public final void scheduleRefresh() {
		BackgroundExecutor.execute(new PrefetchTask("", ""));
	}

	@Override
	public final void finishRefresh() {
		UiThreadExecutor.runTask("", new UiRefreshTask(), 0L);
	}

	/**
	 * Ad registration and loading run off the UI thread through BackgroundLoadTask.
	 */
	@Override
	public final void registerAndLoadAd() {
		BackgroundExecutor.execute(new BackgroundLoadTask("", ""));
	}

	@Override
	public final void onCreate(Bundle bundle) {
		// Saves the current notifier and makes this activity's notifier the current one, so the
		// registration on the next line attaches this activity as a listener of
		// viewChangedNotifier.
		OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(bundle);
		// Restores the saved notifier before the layout is set. The listener is already
		// registered, and setContentView notifies viewChangedNotifier directly, so onViewChanged
		// still fires.
		OnViewChangedNotifier.replaceNotifier(replaceNotifier);
		// Setting fund_main here, after super.onCreate, is what triggers onViewChanged and with it
		// the field binding and initViews.
		setContentView(R.layout.fund_main);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// Services are looked up before any view, so they are set by the time initViews runs at
		// the end.
		this.imageService = (MultimediaImageService) MicroServiceUtil.getMicroService(MultimediaImageService.class);
		this.advertisementService = (AdvertisementService) MicroServiceUtil.getMicroService(AdvertisementService.class);
		// Each lookup gives null when the id is absent from the layout and is cast to the field's
		// type. A cast throws if a view of another class carries that id.
		this.profitSuffixView = (APAutoResizeTextView) hasViews.internalFindViewById(R.id.notifyText);
		this.weekRateView = (TextView) hasViews.internalFindViewById(R.id.incomeWeekRateText);
		this.totalAmountView = (TextView) hasViews.internalFindViewById(R.id.totalAmountText);
		this.adContainer = hasViews.internalFindViewById(R.id.yuebaoHomepageAd);
		this.freezeRow = hasViews.internalFindViewById(R.id.freezeAmountLayout);
		this.noFreezeView = hasViews.internalFindViewById(R.id.totalAmountLayout);
		this.headerLayout = (AURelativeLayout) hasViews.internalFindViewById(R.id.rlDreamPlanLayout);
		this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
		this.scrollView = (MoveShowScrollView) hasViews.internalFindViewById(R.id.scrollContainer);
		this.transferInButton = (APButton) hasViews.internalFindViewById(R.id.fundTradeOut);
		this.refreshView = (APPullRefreshView) hasViews.internalFindViewById(R.id.pullRefreshView);
		this.eyeIcon = (APImageView) hasViews.internalFindViewById(R.id.incomesHidenEye);
		this.adTitleView = (TextView) hasViews.internalFindViewById(R.id.recommendfundTitle);
		this.transferOutButton = (APButton) hasViews.internalFindViewById(R.id.fundTradeIn);
		this.availableAmountView = (TextView) hasViews.internalFindViewById(R.id.availableAmountText);
		this.previousProfitView = (APTextView) hasViews.internalFindViewById(R.id.lastIncomeText);
		this.incomeTipView = (APTextView) hasViews.internalFindViewById(R.id.incomTipText);
		this.contentView = hasViews.internalFindViewById(R.id.contentLayout);
		this.adView = (APAdvertisementView) hasViews.internalFindViewById(R.id.yuebaoHomepageRecommendfund);
		this.totalProfitView = (APTextView) hasViews.internalFindViewById(R.id.incomeHistoricalText);
		this.availableAmountRow = hasViews.internalFindViewById(R.id.operateBtnLayout);
		this.freezeAmountView = (TextView) hasViews.internalFindViewById(R.id.freezeAmountText);
		this.assetManagerContainer = (APLinearLayout) hasViews.internalFindViewById(R.id.assetManagerLayout);
		this.adIconView = (ImageView) hasViews.internalFindViewById(R.id.recommendfundTitleIcon);
		this.wishTipView = (AUTextView) hasViews.internalFindViewById(R.id.auDreamPlanTipText);
		this.freezeDetailView = hasViews.internalFindViewById(R.id.availableAmountLayout);
		// This layout and incomeHistoricalLayout are looked up only to take click listeners and
		// are not stored. Every listener attach is guarded, so a missing id just leaves that area
		// without a click handler.
		View findViewById = hasViews.internalFindViewById(R.id.incomeWeekRateLayout);
		if (findViewById != null) {
			findViewById.setOnClickListener(new YieldHeaderClickListener(this));
		}
		if (this.headerLayout != null) {
			this.headerLayout.setOnClickListener(new FundMainDreamListClickListener(this));
		}
		if (this.transferInButton != null) {
			this.transferInButton.setOnClickListener(new FundMainTransferOutClickListener(this));
		}
		if (this.transferOutButton != null) {
			this.transferOutButton.setOnClickListener(new FundMainTransferInClickListener(this));
		}
		if (this.freezeDetailView != null) {
			this.freezeDetailView.setOnClickListener(new FundMainDetailClickListener(this));
		}
		if (this.noFreezeView != null) {
			this.noFreezeView.setOnClickListener(new FundMainRecordClickListener(this));
		}
		if (this.previousProfitView != null) {
			this.previousProfitView.setOnClickListener(new FundMainAssetClickListener(this));
		}
		if (this.freezeRow != null) {
			this.freezeRow.setOnClickListener(new FundMainFreezeClickListener(this));
		}
		View findViewById2 = hasViews.internalFindViewById(R.id.incomeHistoricalLayout);
		if (findViewById2 != null) {
			findViewById2.setOnClickListener(new FundMainTotalClickListener(this));
		}
		// initViews comes last, after every field and listener above is in place.
		initViews();
	}

	@Override
	public final void setContentView(int layoutResID) {
		// Notifies after the layout is attached, so onViewChanged can find the new views. Each of
		// the three setContentView forms does the same.
		super.setContentView(layoutResID);
		this.viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		this.viewChangedNotifier.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
		super.setContentView(view, layoutParams);
		this.viewChangedNotifier.notifyViewChanged(this);
	}

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the type the caller expects. findViewById's null for an unknown id
        // passes through unchanged.
        return (T) findViewById(id);
    }
}
