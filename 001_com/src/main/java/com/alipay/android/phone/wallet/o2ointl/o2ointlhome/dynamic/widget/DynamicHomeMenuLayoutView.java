/*
 * Shows menu items as a paged grid with a page indicator. setPageInfo fixes the grid size, item
 * count and item delegate, derives the page count, and installs a new MenuPagerAdapter on the
 * inflated view pager. The adapter builds each page lazily as a HomeGridLayout and caches it by
 * position. initializePageView maps every cell to a flat item index and asks the delegate to
 * create and bind it. PageListener is told when a page is first created and when a page is
 * selected, and SizeChangeListener receives measured-size changes. setPageInfo must run before the
 * pager creates pages, because the adapter and cells read its fields and delegate.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.phone.o2o.common.view.O2OIndicatorView;
import com.alipay.android.phone.o2o.common.view.O2OViewPager;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;

public class DynamicHomeMenuLayoutView extends FrameLayout {

    /**
     * Fallback grid of 2 rows by 4 columns, used when the requested rows times columns is not
     * positive.
     */
    private static final int DEFAULT_ROW = 2;
    private static final int DEFAULT_COLUMN = 4;

    O2OViewPager mViewPager;
    O2OIndicatorView mIndicatorView;

    int mPageRow;
    int mPageColumn;
    int mItemCount;
    MenuPagerAdapter mPagerAdapter;
    ItemViewDelegate mItemViewDelegate;

    PageListener mPageListener;

    public DynamicHomeMenuLayoutView(Context context) {
        super(context);
        init(context);
    }

    public DynamicHomeMenuLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicHomeMenuLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_dynamic_menu, this);
        mViewPager = (O2OViewPager) findViewById(R.id.category_view_page);
        mIndicatorView = (O2OIndicatorView) findViewById(R.id.category_indicator);
        mViewPager.setOffscreenPageLimit(0);
        // Selection keeps the indicator in step and passes the adapter's current primary page to
        // the listener.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mIndicatorView.setSelection(position);
                if (mPageListener != null)
                    mPageListener.onPageSelected(mPagerAdapter.getPrimaryItem(), position);
            }
        });
    }

    final void initializePageView(HomeGridLayout grid, final int pagePosition) {
        grid.setLayoutInfo(mPageRow, mPageColumn, new HomeGridLayout.Adapter() {
            @Override
            public View createView(Context context, ViewGroup parent, int row, int column) {
                View itemView = mItemViewDelegate.createView(parent);
                // The flat index counts whole earlier pages, then cells row by row; with 2x4
                // pages, page 1, row 0, column 3 gives 8 + 0 + 3 = 11.
                int itemIndex = (pagePosition * mPageRow * mPageColumn) + (row * mPageColumn + column);
                if ( itemIndex < mItemCount ) {
                    itemView.setVisibility(View.VISIBLE);
                    mItemViewDelegate.bindView(itemView, pagePosition, row, column);
                } else {
                    // Cells past the last item are still created but made INVISIBLE rather than
                    // GONE, so they keep their weighted slot and the last page's columns stay
                    // aligned.
                    itemView.setVisibility(View.INVISIBLE);
                }
                return itemView;
            }
        });
    }

    /**
     * Colours are applied only when there is at least one page, while the count is always reset
     * with selection 0; the indicator shows only for two or more pages.
     */
    private void updateIndicatorView(int pageCount) {
        if (pageCount > 0) {
            Resources resource = getResources();
            mIndicatorView.setIndicatorColor(resource.getColor(R.color.intl_home_indicator_normal_color), resource.getColor(R.color.intl_home_indicator_select_color));
        }

        mIndicatorView.setCount(pageCount, 0);
        mIndicatorView.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is read before super.onMeasure so the new measurement can be compared with the
        // previous one. The listener fires only when width or height actually changed.
        int oldWidth = getMeasuredWidth();
        int oldHeight = getMeasuredHeight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mSizeChangeListener != null) {
            int newWidth = getMeasuredWidth();
            int newHeight = getMeasuredHeight();
            if (oldWidth != newWidth || oldHeight != newHeight ) {
                mSizeChangeListener.onSizeChanged(newWidth, newHeight);
            }
        }
    }

    public void setPageInfo(int itemCount, int rows, int columns, ItemViewDelegate delegate) {
        // The product of rows and columns decides the fallback: if it is zero or negative, both
        // dimensions fall back together to 2x4.
        mPageRow = (rows * columns) <= 0 ? DEFAULT_ROW : rows;
        mPageColumn = (rows * columns) <=0 ? DEFAULT_COLUMN : columns;
        mItemCount = itemCount;
        mItemViewDelegate = delegate;
        // Pages are rounded up: 10 items on 2x4 pages gives ceil(10/8) = 2. Zero items give 0
        // pages and a hidden indicator.
        int pageCount = (int) Math.ceil((float) itemCount / (mPageRow * mPageColumn));
        // A fresh adapter starts with an empty page cache, so grids from earlier settings are not
        // reused.
        mPagerAdapter = new MenuPagerAdapter(pageCount);
        mViewPager.setAdapter(mPagerAdapter);
        updateIndicatorView(pageCount);
        // Posted so it runs after the pager has laid out the new adapter. Page 0 is reported here
        // because setting an adapter does not go through the onPageSelected callback above.
        post(new Runnable() {
            @Override
            public void run() {
                mViewPager.requestLayout();
                if (mPageListener != null && mViewPager.getCurrentItem() == 0) {
                    mPageListener.onPageSelected(mPagerAdapter.getPrimaryItem(), 0);
                }
            }
        });
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    class MenuPagerAdapter extends PagerAdapter {

        /**
         * Grids are kept for the adapter's lifetime; destroyItem only detaches them, so a page
         * revisited later reuses its grid and onPageCreated fires once per position.
         */
        private SparseArray<HomeGridLayout> mMenuPageList = new SparseArray<HomeGridLayout>();
        private int mPageCount;
        private View mCurrentPage;

        public MenuPagerAdapter(int pageCount) {
            this.mPageCount = pageCount;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Only a missing position builds and binds a grid; a cached grid is reattached as it
            // is.
            HomeGridLayout grid = mMenuPageList.get(position);
            if (grid == null) {
                grid = new HomeGridLayout(container.getContext());
                mMenuPageList.put(position, grid);

                initializePageView(grid, position);
                grid.requestLayout();

                if (mPageListener != null)
                    mPageListener.onPageCreated(grid, position);

            }

            // The page position is stored under the tag key defined by VertWrapContentViewPager.
            grid.setTag(VertWrapContentViewPager.TAG_POSITION, position);

            container.addView(grid);

            return grid;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);

            // Keeps the page view that the pager treats as current, so listeners can receive the
            // view itself.
            mCurrentPage = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentPage;
        }

    }

    public interface PageListener {
        void onPageCreated(View page, int position);
        void onPageSelected(View page, int position);
    }

    /**
     * createView builds one cell, and bindView fills a visible cell by page, row and column; the
     * delegate derives the item from those coordinates.
     */
    public interface ItemViewDelegate {
        View createView(ViewGroup parent);
        void bindView(View itemView, int pagePosition, int row, int column);
    }

    private SizeChangeListener mSizeChangeListener;

    public interface SizeChangeListener {
        void onSizeChanged(int width, int height);
    }

    public void setSizeChangeListener(SizeChangeListener listener) {
        mSizeChangeListener = listener;

    }

}
