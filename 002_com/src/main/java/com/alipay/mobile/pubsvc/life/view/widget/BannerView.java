/*
 * A fixed-height banner carousel: a ViewPager of advert pages with a dot indicator laid over its
 * bottom edge, paging automatically on a timer. The constructor builds both views through initView
 * and starts the timer. Each page selection restarts the countdown, so a manual swipe gets a full
 * interval. setAdverts replaces the adapter's items and changes margins and indicator visibility
 * by item count. Silent mode is copied into the pager, which then ignores touches, and it also
 * keeps the indicator hidden.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.commonui.widget.hgridview.CirclePageIndicator;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.DimenResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 限制了高度的Banner View，在固定尺寸内显示所有Banner
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {

	/**
	 * Created in initView and replaced if initView runs again, because that method first removes
	 * every child view.
	 */
	public BannerViewPager viewPager;
	public CirclePageIndicator indicator;
	MultimediaImageService imageService;

	ColorDrawable placeholderDrawable = new ColorDrawable(0xFFE5E5E9);
	/**
	 * Read in setAdverts only, so a change takes effect on the next call there.
	 */
	boolean silentMode = false;
	BannerItemListener listener;
	boolean detached = false;
	private boolean topMarginEnabled =false;
	/* 自动切换banner页面相关 */
	private Handler loopHandler = new BannerSwitchHandler(this);
	/**
	 * Auto-switch interval in milliseconds.
	 */
	private long loopTime = 5000;
	/** 头图内容宽度 */
	int contentWidth;
	/**
	 * Derived from contentWidth; e.g. 1000 px of content gives (int)(1000 * 0.24096386) = 240 px.
	 */
	int bannerHeight;

	public BannerView(Context context, BannerItemListener listener,boolean topMarginEnabled) {
		super(context);
		this.topMarginEnabled=topMarginEnabled;
		this.listener = listener;
		imageService = (MultimediaImageService) MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
		initView(context,topMarginEnabled);
	}

	/* 初始化基本参数 */
	private void initView(Context context,boolean topMarginEnabled) {
		leftMargin = this.getResources().getDimensionPixelSize(
				DimenResources.banner_left_margin);
		rightMargin = this.getResources().getDimensionPixelSize(
				DimenResources.banner_right_margin);
		// Content width is the screen width less both side margins, e.g. 1080 − 30 − 30 = 1020 px.
		contentWidth = DeviceInfo.getInstance().getmScreenWidth() - leftMargin
				- rightMargin;
		bannerHeight = (int) (contentWidth * 0.24096386F);
		// Clears any earlier pager and indicator so a second run does not stack duplicate views.
		removeAllViews();

		/* 背景色 */
		setBackgroundColor(0xFFFFFFFF);

		/* viewpager */
		viewPager = new BannerViewPager(context);
		viewPager.setOnPageChangeListener(this);
		LayoutParams pagerLayout = new LayoutParams(LayoutParams.MATCH_PARENT,
				bannerHeight);
		pagerLayout.gravity = Gravity.CENTER_HORIZONTAL;
		// The top margin is applied only when the constructor flag asks for it; the bottom margin
		// is always set.
		if(topMarginEnabled){
			pagerLayout.topMargin=this.getResources().getDimensionPixelSize(
					DimenResources.banner_top_margin);
		}
		pagerLayout.bottomMargin=this.getResources().getDimensionPixelSize(
				DimenResources.banner_bottom_margin);
		BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(this, context);
		viewPager.setAdapter(bannerPagerAdapter);
		addView(viewPager, pagerLayout);

		/* 指示器（小原点） */
		indicator = new CirclePageIndicator(getContext());
		indicator.setViewPager(viewPager);
		// The listener is set on the indicator as well as on the pager, so page changes still
		// reach onPageSelected.
		indicator.setOnPageChangeListener(this);
		LayoutParams indicatorLayout = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		indicatorLayout.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		int leftPadding = getResources().getDimensionPixelSize(
				DimenResources.indicator_left_padding);
		int topPadding = getResources().getDimensionPixelSize(
				DimenResources.indicator_top_padding);
		int rightPadding = getResources().getDimensionPixelSize(
				DimenResources.indicator_right_padding);
		int bottomPadding = getResources().getDimensionPixelSize(
				DimenResources.indicator_bottom_padding);
		indicator.setPadding(leftPadding, topPadding, rightPadding,
				bottomPadding);

		indicator.setRadius(getResources().getDimensionPixelOffset(
				DimenResources.indicator_radius));
		addView(indicator, indicatorLayout);
		// Starts the timer as soon as the view is built, before any adverts are set.
		startLoop();
	}

	public final void startLoop() {
		// Dropping the pending message first keeps at most one tick queued, so repeated calls
		// reset the countdown and never speed it up.
		loopHandler.removeMessages(0);
		loopHandler.sendEmptyMessageDelayed(0, loopTime);
	}

	public long getLoopTime() {
		return loopTime;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) { /* do nothing */ }

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) { /* do nothing */ }

	@Override
	public void onPageSelected(int arg0) {
		startLoop();
	}

	public void setAdverts(List adverts) {
		// A null or empty list is ignored, so the banner keeps its previous items.
		if (adverts == null || adverts.size() == 0) {
			return;
		}
		// The views are rebuilt if the pager or its adapter is missing, so the casts below can
		// assume both exist.
		if (viewPager == null || viewPager.getAdapter() == null) {
			initView(getContext(),topMarginEnabled);
		}
		MarginLayoutParams pagerlLayout = (MarginLayoutParams) viewPager
				.getLayoutParams();

		BannerPagerAdapter bpa = (BannerPagerAdapter) viewPager
				.getAdapter();
		// Items are replaced in place in the adapter's list, not swapped for the caller's list.
		if (bpa.items == null) {
			bpa.items = new ArrayList<>();
		} else {
			bpa.items.clear();
		}
		bpa.items.addAll(adverts);
		bpa.notifyDataSetChanged();
		// With one advert there is nothing to page, so the indicator is hidden and a different
		// bottom margin is used. INVISIBLE still keeps its layout space.
		if (adverts.size() == 1) {
			indicator.setVisibility(View.INVISIBLE);
			pagerlLayout.bottomMargin = getResources()
					.getDimensionPixelSize(
							DimenResources.banner_bottom_without_indicator);
		} else {
			indicator
					.setVisibility(silentMode ? View.INVISIBLE : View.VISIBLE);
			// With several adverts the pager returns to the first page.
			viewPager.setCurrentItem(0);
			pagerlLayout.bottomMargin = getResources()
					.getDimensionPixelSize(
							DimenResources.banner_bottom_margin);
		}
		viewPager.setLayoutParams(pagerlLayout);
		viewPager.getAdapter().notifyDataSetChanged();
	}

	int leftMargin;
	int rightMargin;

	/**
	 * The new interval is only used from the next startLoop call; a tick already queued keeps its
	 * old delay.
	 */
	public void setLoopTime(long loopTime) {
		this.loopTime = loopTime;
	}

	/**
	 * The flag is also pushed to the pager, if it exists, so touch handling changes at once.
	 */
	public void setSlientMode(boolean slientMode) {
		this.silentMode = slientMode;
		if (this.viewPager != null) {
			this.viewPager.setSlientMode(slientMode);
		}
	}

}
