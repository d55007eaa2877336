/*
 * Shows a paged grid of menu items over an optional background image, with a dot indicator strip
 * under the pager. setPageInfo splits itemCount items into pages of rowCount × columnCount cells,
 * installs a MenuPagerAdapter that builds one HomeGridLayout per page, and sizes the indicator
 * strip and this view. The adapter asks ItemViewDelegate to create and bind each cell, and
 * PageListener hears when a page view is first built and when a page becomes selected.
 * setViewPagerHeight should run before setPageInfo, because the total height set there adds the
 * stored pager height.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.O2OViewPager;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlUtils;
import com.alipay.mobile.common.logging.LogCatLog;

public class DynamicHomeMenuLayoutView extends FrameLayout {
    public static final String TAG = "DynamicHomeMenuLayoutView";
    O2OViewPager viewPager;
    private View indicatorLayout;
    O2OIndicatorView indicator;
    ImageView bkgImage;
    PageListener pageListener;
    MenuPagerAdapter pagerAdapter;

    int rowCount;
    int columnCount;
    int itemCount;

    ItemViewDelegate itemViewDelegate;
    private int viewPagerHeight;

    public DynamicHomeMenuLayoutView(Context context) {
        super(context);
        initView(context);
    }

    public DynamicHomeMenuLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DynamicHomeMenuLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates the layout into this view itself, so the lookups below find its children; every
     * constructor calls it.
     */
    private void initView(Context context) {
        inflate(context, R.layout.layout_dynamic_menu, this);
        bkgImage = (ImageView) findViewById(R.id.navi_bkg);
        viewPager = (O2OViewPager) findViewById(R.id.category_view_page);
        indicatorLayout = findViewById(R.id.category_indicator_layout);
        indicator = (O2OIndicatorView) findViewById(R.id.category_indicator);
        viewPager.setOffscreenPageLimit(0);
        // Keeps the indicator dot in step with swipes and reports the adapter's current primary
        // page view with its index.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.setSelection(position);
                if (pageListener != null) {
                    pageListener.onPageSelected(pagerAdapter.getPrimaryItem(), position);
                }
            }
        });
    }

    /**
     * A null or empty URL clears the background; otherwise the image loads asynchronously and the
     * listener binds it when it arrives.
     */
    public void refreshBkgImage(String url) {
        if (TextUtils.isEmpty(url)) {
            bkgImage.setImageBitmap(null);
        } else {
            IntlUtils.getNetworkImageBitmap(url, null, null, false, true, "O2OIntl_home", new IntlUtils.GetNetworkImageListener() {
                @Override
                public void onFinished(Drawable drawable, Bitmap bitmap) {
                    if (bitmap == null) {
                        bkgImage.setImageBitmap(null);
                    } else {
                        try {
                            Matrix matrix = new Matrix();
                            // Uniform scale that fits the bitmap's width to the screen width while
                            // keeping its aspect ratio, e.g. a 540 px wide bitmap on a 1080 px
                            // screen gives 2.0; the MATRIX scale type is what lets the image
                            // matrix take effect.
                            float scale = (float) DynamicUtils.getScreenWidth() / bitmap.getWidth();
                            matrix.setScale(scale, scale);
                            bkgImage.setScaleType(ImageView.ScaleType.MATRIX);
                            bkgImage.setImageMatrix(matrix);
                            bkgImage.setImageDrawable(drawable);
                        } catch (Exception e) {
                            LogCatLog.d(TAG, "Bind Image to navi-bkg FAILED!");
                            bkgImage.setImageBitmap(null);
                        }
                    }
                }
            });
        }
    }

    public void setPageInfo(int itemCount, int rowCount, int colCount, ItemViewDelegate delegate) {
        // Fall back to a 2 x 4 grid when the given size is unusable
        if (rowCount * colCount <= 0) {
            rowCount = 2;
            colCount = 4;
        }
        this.rowCount = rowCount;
        this.columnCount = colCount;
        this.itemCount = itemCount;
        this.itemViewDelegate = delegate;
        // Pages round up so a partial last page still exists: 10 items in a 2 × 4 grid give
        // ceil(10 / 8) = 2 pages, the second showing 2 items; zero items give zero pages.
        int pageCount = (int) Math.ceil(itemCount / (float) (rowCount * colCount));
        // A fresh adapter drops the page cache of any earlier call, so pages are rebuilt with the
        // new grid size and delegate.
        pagerAdapter = new MenuPagerAdapter(pageCount);
        viewPager.setAdapter(pagerAdapter);
        int layoutHeight;
        ViewGroup.LayoutParams params = indicatorLayout.getLayoutParams();
        // With more than one page the strip is 30 dp tall and shows the dots; a single page keeps
        // only a 15 dp gap and hides them.
        if (pageCount > 1) {
            indicator.setIndicatorColor(0xFFCCCCCC, 0xFF888888);
            indicator.setCount(pageCount, 0);
            indicator.setVisibility(View.VISIBLE);
            layoutHeight = CommonUtils.dp2Px(30);
        } else {
            indicator.setVisibility(View.GONE);
            layoutHeight = CommonUtils.dp2Px(15);
        }
        params.height = layoutHeight;
        indicatorLayout.setLayoutParams(params);
        // This view's own layout params are changed in place, so it must already have them before
        // this call; height = strip + viewPagerHeight + 2 dp, where viewPagerHeight stays 0 until
        // setViewPagerHeight runs.
        params = getLayoutParams();
        params.height = layoutHeight + viewPagerHeight + CommonUtils.dp2Px(2);
        setLayoutParams(params);
        // ViewPager does not fire onPageSelected for the page shown at start, so page 0 is
        // reported here once the posted task runs after layout; the current-item check skips it if
        // the user has already moved to another page.
        post(new Runnable() {
            @Override
            public void run() {
                if (pageListener != null && viewPager.getCurrentItem() == 0) {
                    pageListener.onPageSelected(pagerAdapter.getPrimaryItem(), 0);
                }
            }
        });
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Stores the height as well as applying it, since setPageInfo adds it to this view's total
     * height.
     */
    public void setViewPagerHeight(int homeGridHeight) {
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        params.height = homeGridHeight;
        viewPager.setLayoutParams(params);
        viewPagerHeight = homeGridHeight;
    }

    /**
     * Caches each page by position: destroyItem only detaches the view, so a page scrolled back
     * into range is re-added as is and onPageCreated fires at most once per position for this
     * adapter.
     */
    class MenuPagerAdapter extends PagerAdapter {
        private SparseArray pages = new SparseArray();
        private int pageCount;
        private View primaryItem;

        public MenuPagerAdapter(int pageCount) {
            this.pageCount = pageCount;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            HomeGridLayout view = (HomeGridLayout) pages.get(position);
            if (view == null) {
                view = new HomeGridLayout(container.getContext());
                pages.put(position, view);
                view.setLayoutInfo(rowCount, columnCount, new HomeGridLayout.Adapter() {
                    @Override
                    public View createView(Context context, ViewGroup parent, int row, int col) {
                        View itemView = itemViewDelegate.createItemView(parent);
                        // Global item index = cell within the page + page offset; in a 2 × 4 grid,
                        // page 1, row 1, col 2 gives 1*4 + 2 + 1*8 = 14, so with 10 items that
                        // cell is still created but left INVISIBLE, which keeps the grid's
                        // spacing.
                        int itemIndex = row * columnCount + col + position * rowCount * columnCount;
                        if (itemIndex < itemCount) {
                            itemView.setVisibility(VISIBLE);
                            itemViewDelegate.bindItemView(itemView, position, row, col);
                        } else {
                            itemView.setVisibility(INVISIBLE);
                        }
                        return itemView;
                    }
                });
                if (pageListener != null) {
                    pageListener.onPageCreated(view, position);
                }
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            primaryItem = (View) object;
        }

        public View getPrimaryItem() {
            return primaryItem;
        }
    }

    /**
     * Supplies cell views; bindItemView gets the page, row and column rather than a flat index, so
     * the implementer maps them to its data.
     */
    public interface ItemViewDelegate {
        View createItemView(ViewGroup parent);

        void bindItemView(View view, int page, int row, int col);
    }

    public interface PageListener {
        void onPageCreated(View page, int position);

        void onPageSelected(View page, int position);
    }
}
