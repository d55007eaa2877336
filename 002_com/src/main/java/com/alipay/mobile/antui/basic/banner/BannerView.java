package com.alipay.mobile.antui.basic.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages that turns to the next page by itself every rotation interval (after the last it
 * starts again at the first) while rotation runs. Pages come from a BaseBannerPagerAdapter.
 */
public class BannerView extends FrameLayout {

    /**
     * One page of a banner.
     */
    public static class BannerItem {
        public String id;
        public String imageUrl;
        public String actionUrl;
        public String contentDesc;
        /** The caller's own object for the page. */
        public Object param;
    }

    /**
     * Hears a tap on a page.
     */
    public interface BannerItemClickListener {
        void onBannerAdClick(View view, int position);
    }

    /**
     * Hears the page that became selected.
     */
    public interface BannerPageSelectedListener {
        void onPageSelected(int position);
    }

    /**
     * Adapter of the banner's pages: one page an item, built by getView; a tap on a page goes to the
     * item click listener.
     */
    public abstract static class BaseBannerPagerAdapter extends PagerAdapter {

        protected final BannerView bannerView;
        protected final List items;
        private BannerItemClickListener itemClickListener;

        public BaseBannerPagerAdapter(BannerView bannerView, List items) {
            this.bannerView = bannerView;
            this.items = items == null ? new ArrayList() : items;
        }

        public abstract View getView(ViewGroup container, int position);

        public void setItemClickListener(BannerItemClickListener listener) {
            itemClickListener = listener;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = getView(container, position);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBannerAdClick(v, position);
                    }
                }
            });
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private final ViewPager mViewPager;
    private final long mRotationInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mRotating;
    private BannerPageSelectedListener mPageSelectedListener;

    private final Runnable mRotationTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % adapter.getCount();
                mViewPager.setCurrentItem(next, next != 0);
            }
            mHandler.postDelayed(this, mRotationInterval);
        }
    };

    /**
     * @param rotationInterval milliseconds a page stays before the next one
     */
    public BannerView(Context context, int rotationInterval) {
        super(context);
        mRotationInterval = rotationInterval;
        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPageSelectedListener != null) {
                    mPageSelectedListener.onPageSelected(position);
                }
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseBannerPagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
    }

    public void setBannerPageSelectedListener(BannerPageSelectedListener listener) {
        mPageSelectedListener = listener;
    }

    public void startRotation() {
        if (mRotating || mRotationInterval <= 0) {
            return;
        }
        mRotating = true;
        mHandler.postDelayed(mRotationTask, mRotationInterval);
    }

    public void stopRotation() {
        mRotating = false;
        mHandler.removeCallbacks(mRotationTask);
    }
}
