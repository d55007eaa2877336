/*
 * A rotating advert banner: a BannerViewPager fills the width, and a CirclePageIndicator sits at
 * the bottom center, both reporting page changes to this view. setAdverts copies the list into the
 * BannerAdapter and picks a start page. Each page selection then re-arms a delayed message 0 on
 * BannerHandler after loopTime milliseconds. Silent mode is passed down to the pager and keeps the
 * indicator hidden.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
	
	public SpaceInfo spaceInfo;
	
	/**
	 * Delay in milliseconds between a page selection and message 0. A new value applies only from
	 * the next scheduling.
	 */
	private long loopTime = 5000;
	
	private Handler handler = new BannerHandler(this);
	
	BannerViewPager viewPager;
	
	boolean silentMode = false;
	
	private CirclePageIndicator indicator;
	
	BannerClickListener bannerClickListener;
	
	/**
	 * initViews runs before spaceInfo is assigned, so nothing built there can see it.
	 */
	public BannerView(Context context, SpaceInfo spaceInfo) {
		super(context);
		initViews(context);
		this.spaceInfo = spaceInfo;
	}
	
	public long getLoopTime() {
		return loopTime;
	}
	
	/**
	 * True only when the pager and its adapter exist and the adapter reports at least one item.
	 */
	public boolean hasAdverts(){
		return viewPager!=null && viewPager.getAdapter()!=null && viewPager.getAdapter().getCount()>0;
	}
	
	private void initViews(Context context) {
		// Clearing first lets setAdverts run this again without stacking a second pager and
		// indicator.
		removeAllViews();
		setBackgroundColor(0xfff5f5f9);
		// viewPager
		viewPager = new BannerViewPager(context);
		viewPager.setOnPageChangeListener(this);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		viewPager.setAdapter(new BannerAdapter(this, context));
		addView(viewPager, layoutParams);
		// circlePageIndicator
		indicator = new CirclePageIndicator(getContext());
		indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(this);
		LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		indicatorParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		indicator.setPadding(10, 10, 10, 10);
		addView(indicator, indicatorParams);
	}
	
	public void notifyBannerViewPager(){
		if(viewPager != null){
			viewPager.getAdapter().notifyDataSetChanged();
		}
	}
	
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		detached = true;
	}
	
	/**
	 * Set on detach and never reset in this class. It is package-visible.
	 */
	boolean detached = false;
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageSelected(int position) {
		new StringBuilder().append("onPageSelected:").append(position)
				.append(",visible:").append(getVisibility());
		
		// Dropping any pending message 0 first keeps at most one queued, so a manual swipe
		// restarts the full loopTime wait.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, loopTime);
	}
	
	public void setAdverts(List<BannerAdvert> adverts) {
		// Null or empty input leaves the current adverts in place.
		if (adverts == null || adverts.size() == 0) {
			return;
		}
		if (viewPager == null || viewPager.getAdapter()==null) {
			initViews(getContext());
		}
		BannerAdapter bannerAdapter = (BannerAdapter) viewPager.getAdapter();
		// The adapter's list is refilled rather than replaced, so any holder of that list sees the
		// new content.
		if (bannerAdapter.adverts == null) {
			bannerAdapter.adverts = new ArrayList<BannerAdvert>();
		} else {
			bannerAdapter.adverts.clear();
		}
		bannerAdapter.adverts.addAll(adverts);
		bannerAdapter.notifyDataSetChanged();
		
		if (adverts.size() == 1) {
			indicator.setVisibility(View.INVISIBLE);
		} else {
			indicator.setVisibility(silentMode ? View.INVISIBLE : View.VISIBLE);
			// Example: with 3 adverts this starts at item 1500 (3 * 1000 / 2). With one advert the
			// pager is not moved and the indicator stays invisible.
			viewPager.setCurrentItem(((BannerAdapter) viewPager.getAdapter())
					.advertCount() * 1000 / 2);
		}
		viewPager.getAdapter().notifyDataSetChanged();
	}
	
	public void setBannerClickListener(BannerClickListener bannerClickListener) {
		this.bannerClickListener = bannerClickListener;
	}
	
	public void setLoopTime(long loopTime) {
		this.loopTime = loopTime;
	}
	
	/**
	 * Indicator visibility is chosen only inside setAdverts, so this call does not change the
	 * indicator until adverts are set again.
	 */
	public void setSlientMode(boolean slientMode){
		silentMode = slientMode;
		if(viewPager!=null){
			viewPager.setSlientMode(slientMode);
		}
	}
	
}
