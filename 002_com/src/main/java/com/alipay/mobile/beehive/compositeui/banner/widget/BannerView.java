package com.alipay.mobile.beehive.compositeui.banner.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.compositeui.banner.model.BannerItem;
import com.alipay.mobile.beehive.compositeui.banner.model.BannerLog;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that pages through images by itself and loops: the pager holds many copies of the
 * items and starts in the middle, and the scroll handler jumps back to the middle near the end.
 */
public class BannerView extends FrameLayout {
    /**
     * How many copies of the items the looping pager holds.
     */
    private static final int LOOP_COPIES = 200;
    private static final long DEFAULT_INTERVAL = 3000;
    private static final int MSG_SCROLL = 1;

    /**
     * Told which item was clicked; position is the index in the items set.
     */
    public interface OnBannerItemClickListener {
        void onClick(BannerView bannerView, int position, BannerItem item);
    }

    ViewPager mPager;
    OnBannerItemClickListener mItemClickListener;
    private BannerPagerAdapter mAdapter;
    private AutoScrollHandler mHandler = new AutoScrollHandler(this);
    private long mInterval = DEFAULT_INTERVAL;
    private boolean mAutoScroll;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.mPager = new ViewPager(context);
        addView(this.mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scheduleNext();
            }
        });
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setInterval(long interval) {
        this.mInterval = interval;
    }

    /**
     * Shows the items; more than one item loops and scrolls by itself.
     */
    public void setData(List<BannerItem> items) {
        this.mAdapter = new BannerPagerAdapter(this, items);
        this.mPager.setAdapter(this.mAdapter);
        int real = this.mAdapter.getRealCount();
        this.mAutoScroll = real > 1;
        if (this.mAutoScroll) {
            this.mPager.setCurrentItem(this.mAdapter.getCount() / 2 - (this.mAdapter.getCount() / 2) % real, false);
        }
        scheduleNext();
    }

    private void scheduleNext() {
        this.mHandler.removeMessages(MSG_SCROLL);
        if (this.mAutoScroll && getWindowToken() != null) {
            this.mHandler.sendEmptyMessageDelayed(MSG_SCROLL, this.mInterval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.mHandler.removeMessages(MSG_SCROLL);
    }

    /**
     * The looping pages: position modulo the item count gives the item.
     */
    class BannerPagerAdapter extends PagerAdapter {
        final BannerView bannerView;
        final List<BannerItem> item;

        BannerPagerAdapter(BannerView bannerView, List<BannerItem> items) {
            this.bannerView = bannerView;
            this.item = items == null ? new ArrayList<BannerItem>() : new ArrayList<BannerItem>(items);
        }

        int getRealCount() {
            return this.item.size();
        }

        @Override
        public int getCount() {
            int real = getRealCount();
            return real > 1 ? real * LOOP_COPIES : real;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BannerItem bannerItem = this.item.get(position % getRealCount());
            MultimediaImageService imageService = MicroServiceUtil.getExtServiceByInterface(MultimediaImageService.class);
            if (imageService != null) {
                imageService.loadImage(bannerItem.imageUrl, imageView, null, container.getWidth(), container.getHeight(), "beehive_banner");
            }
            imageView.setOnClickListener(new PagerItemClickListener(this, position));
            container.addView(imageView);
            return imageView;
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
}
