/*
 * Home-screen header that stacks a top divider, an optional two-app recommendation row, a banner
 * block and a bottom divider; the banner block holds the advert pager with a circle page indicator
 * laid over its bottom edge. The banner block stays GONE until setAdverts gets a non-empty list,
 * which fills the adapter, moves the pager to the middle of the repeated pages and shows the
 * block. Auto-rotation goes through loopHandler: onPageSelected reposts message 0 with the
 * selected advert's loop time, and startLoop posts a LoopRunnable only while the block is visible.
 * Every page selection also sends a SHOW feedback for that advert to the advertisement service.
 */
package com.alipay.android.phone.home.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.home.ads.AdSpaceCodeEnum;
import com.alipay.android.phone.home.ads.Advert;
import com.alipay.android.phone.home.ads.BannerAdsClickListener;
import com.alipay.android.phone.home.manager.BaseAppsItemAdapter;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.List;

public class BannerView extends APLinearLayout implements ViewPager.OnPageChangeListener {

    BannerAdsClickListener clickListener;
    BannerViewPager pager;
    CirclePageIndicator indicator;
    /**
     * Holds the last selected virtual page index, not a position in the advert list.
     */
    int currentPage = 0;

    private APRelativeLayout contentLayout;
    private AdvertisementService advertService;
    private final AbsListView listView;
    private RecommandView recommandView;


    public BannerView(Context context, AbsListView listView) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        LoggerFactory.getTraceLogger().debug("BannerView", "inittttttttttttttt");
        removeAllViews();
        setPadding(0,BaseAppsItemAdapter.verticalPadding, 0, BaseAppsItemAdapter.verticalPadding);
        setBackgroundColor(0xFFF5F5F9);
        View dvider = new View(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dvider.setBackgroundColor(getResources().getColor(R.color.divider));
        addView(dvider,layoutParams1);

        recommandView = new RecommandView(context);
        recommandView.setVisibility(GONE);
        addView(recommandView);



        contentLayout = new APRelativeLayout(context);

        contentLayout.setVisibility(GONE);
        RelativeLayout.LayoutParams linearLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(contentLayout,linearLayout);
        pager = new BannerViewPager(context,listView);
        pager.setOnPageChangeListener(this);
        // The banner is 23% of the screen width tall, for example 1080 px wide gives 248 px;
        // getMeasureH uses the same formula, so the two must change together.
        RelativeLayout.LayoutParams ad_pagerLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,

                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.23f));

        this.pager.setAdapter(new BannerView$AdvertPagerAdapter(this, context));
        contentLayout.addView(pager,ad_pagerLayout);
        indicator = new CirclePageIndicator(this.getContext());
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(this);
        RelativeLayout.LayoutParams indicatorLayout = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        indicator.setPadding(10, 10, 10, 10);
        contentLayout.addView(indicator,indicatorLayout);
        View mdvider = new View(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        mdvider.setBackgroundColor(getResources().getColor(R.color.divider));
        addView(mdvider,layoutParams2);

        // Used in onPageSelected to report each shown advert.
        advertService  = (AdvertisementService) AlipayApplication.getApplicationInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
        this.listView = listView;
    }

    /**
     * Computes the header's expected height without an instance, from the application context:
     * banner height plus top and bottom padding plus an extra dimension, for example 248 + 2 * 20
     * + 30 = 318 px.
     */
    public static int getMeasureH(){
        Context context = AlipayApplication.getApplicationInstance().getApplicationContext();
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.23f) + 2 * BaseAppsItemAdapter.verticalPadding + context.getResources()
                .getDimensionPixelSize(R.dimen.banner_extra_height);
    }

    /**
     * Returns the banner block's View visibility constant, or -1 if it was never created.
     */
    public int getAPBannerViewState() {
        if(contentLayout == null){
            return -1;
        }
        return contentLayout.getVisibility();
    }

    /**
     * Set by every scroll callback and cleared by the next selection, so only the first selection
     * after a scroll reschedules the rotation tick.
     */
    boolean pageChanged = true;

    /**
     * True once the adapter has any pages; setAdverts with an empty list hides the block but
     * leaves the old adverts in the adapter, so this can stay true while the banner is hidden.
     */
    public boolean hasAdverts() {
        if (pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the width to the list view's content width (its measured width minus horizontal
        // padding), keeps the incoming mode and leaves the height spec unchanged.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(listView.getMeasuredWidth() - listView.getPaddingLeft() - listView.getPaddingRight(), MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
        new StringBuilder("onPageScrolled, i:").append(i).append(",i2:").append(positionOffsetPixels);
        pageChanged = true;
    }

    @Override
    public void onPageSelected(int index) {
        new StringBuilder("onPageSelected:").append(index).append(",visible:").append(getVisibility());
        currentPage = index;
        if (pageChanged) {
            pageChanged = false;
            // Clears any pending tick first, so only one rotation message is ever queued; the
            // delay comes from the newly selected advert, which must exist.
            loopHandler.removeMessages(0);
            loopHandler.sendEmptyMessageDelayed(0, ((BannerView$AdvertPagerAdapter) pager.getAdapter()).getAdvert(index).getLoopTime());
        }
        advertService.userFeedback(AdSpaceCodeEnum.BANNER.getCode(), ((BannerView$AdvertPagerAdapter) pager.getAdapter()).getAdvert(index).getId(), "SHOW");
    }

    /**
     * 设置数据
     * @param adverts
     */
    public void setAdverts(final List<Advert> adverts) {
        LoggerFactory.getTraceLogger().debug("BannerView", "setAdverts, adverts == null:"+(adverts == null));
        // Null or empty input only hides the banner block and does not clear the adapter.
        if (adverts != null && adverts.size() != 0) {
            LogCatLog.d("BannerView","mRecommandView getVisibility ="+recommandView.getVisibility());
            LogCatLog.d("BannerView","apLinearLayout.getVisibility() ="+contentLayout.getVisibility());
            ((BannerView$AdvertPagerAdapter) pager.getAdapter()).setAdverts(adverts);
            if (adverts.size() == 1) {
                // INVISIBLE rather than GONE keeps the indicator's space, and with one page the
                // pager stays at position 0.
                indicator.setVisibility(View.INVISIBLE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                // Starts in the middle so the user can swipe both ways, for example 4 adverts give
                // 4 * 1000 / 2 = 2000, and 2000 % 4 = 0 shows the first advert.
                pager.setCurrentItem(((BannerView$AdvertPagerAdapter) pager.getAdapter()).getAdvertCount() * 1000 / 2);
                new StringBuilder("mPager.setCurrentItem= ").append(((BannerView$AdvertPagerAdapter) pager.getAdapter()).getAdvertCount() * 1000 / 2);
            }

                if(pager!=null) {
                	pager.getAdapter().notifyDataSetChanged();
                }

            // Only the first non-empty call shows the block, and requestLayout lets the parent
            // list pick up the taller header.
            if (contentLayout.getVisibility() == GONE) {
                contentLayout.setVisibility(VISIBLE);
                contentLayout.invalidate();
                requestLayout();
            }

        } else {


            if(contentLayout!=null) {
                contentLayout.setVisibility(GONE);
            }
        }

    }


    public void setBannerClickListener( BannerAdsClickListener bannerClickListener) {
        clickListener = bannerClickListener;
    }

    public void setRecommandApps(List<App> recommandApps){
        // The row needs at least two apps and shows only the first two; otherwise it is hidden.
        if(recommandApps==null|| recommandApps.size()<2){
            recommandView.setVisibility(GONE);
        }else{
            recommandView.setVisibility(VISIBLE);
            recommandView.setData(recommandApps.get(0),recommandApps.get(1));
        }
        // Layout is requested in both branches because the header height changes with the row's
        // visibility.
        requestLayout();
    }
    /**
     * Bound to this view; message 0 is the rotation tick that onPageSelected schedules.
     */
    final Handler loopHandler = new LoopHandler(this);
	public  void startLoop(boolean force) {

			// Does nothing while the banner block is hidden, so no rotation starts without
			// adverts.
			if(contentLayout.getVisibility() != VISIBLE){
				return ;
			}
			pager.getAdapter().notifyDataSetChanged();
			// Refreshes the pages first, then runs the LoopRunnable later on the UI thread,
			// passing force through unchanged.
			post(new LoopRunnable(this, force));

	}
}
