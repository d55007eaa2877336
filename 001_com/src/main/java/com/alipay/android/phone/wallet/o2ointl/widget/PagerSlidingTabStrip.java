/*
 * Horizontal strip with one tab view per ViewPager page, each titled from the adapter's
 * getPageTitle and kept in a single horizontal container. setPager registers a page-change
 * listener whose callbacks update mCurrentPosition and mCurrentPositionOffset, scroll the strip
 * toward the current tab and redraw. draw paints an indicator blended between the current and the
 * next tab, and onDraw paints an underline. Tapping a tab moves the pager and then notifies an
 * optional OnTabClickListener. Call notifyDataSetChanged after the adapter's contents change, so
 * the tabs are rebuilt.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public class PagerSlidingTabStrip extends HorizontalScrollView {
	public interface OnTabClickListener {
		void onTabClick(int index);
	}
	
	private static final int DEFAULT_INDICATOR_COLOR = 0xff00a0e9;
	private static final int DEFAULT_INDICATOR_HEIGHT_DP = 2;
	private static final int DEFAULT_SCROLL_OFFSET_DP = 52;
	private static final int DEFAULT_UNDERLINE_COLOR = 0xffe5e5e5;
	private static final int DEFAULT_UNDERLINE_HEIGHT_DP = 1;
	/**
	 * A tab inflated from a custom layout receives its title through a TextView with this id, or
	 * through the tab itself if it is a TextView.
	 */
	public static final int TAB_ID_TITLE = android.R.id.title;
	
	/**
	 * Holds the tab views in page order; a child's index is its page position, which the click
	 * listener relies on.
	 */
	APLinearLayout mTabsContainer;
	ViewPager mPager;
	OnTabClickListener mOnTabClickListener;
	private LayoutInflater mInflater;
	int mCurrentPosition;
	/**
	 * Fraction from 0 toward 1 of the way from mCurrentPosition to the next page, as reported by
	 * onPageScrolled.
	 */
	float mCurrentPositionOffset;
	boolean mSmoothScrollEnabled;
	
	private int mIndicatorColor;
	private int mIndicatorHeight;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Set by notifyDataSetChanged and never cleared here, so every later layout re-scrolls to the
	 * current tab.
	 */
	private boolean mScrollToTabAfterLayout;
	/**
	 * Pixels left between the strip's left edge and the tab being scrolled to.
	 */
	private int mScrollOffset;
	/**
	 * Tab layout resource; 0 selects the built-in centered text view.
	 */
	private int mTabLayout;
	private int mUnderlineColor;
	private int mUnderlineHeight;
	
	public PagerSlidingTabStrip(Context context) {
		super(context);
		initialize(context, null);
	}
	
	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize(context, attrs);
	}
	
	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize(context, attrs);
	}
	
	private View createTabView() {
		if (mTabLayout > 0) {
			if (mInflater == null) {
				mInflater = LayoutInflater.from(getContext());
			}
			// Passing the container with attach false applies its layout params while leaving the
			// adding to populate.
			return mInflater.inflate(mTabLayout, mTabsContainer, false);
		} else {
			APTextView tv = new APTextView(getContext());
			tv.setId(TAB_ID_TITLE);
			tv.setGravity(Gravity.CENTER);
			// Weight 1 with fillViewport lets the tabs share the strip's width evenly when they
			// fit.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
			tv.setLayoutParams(lp);
			return tv;
		}
	}
	
	private void initialize(Context context, AttributeSet attrs) {
		// Without this, the ViewGroup skips onDraw and the underline never appears.
		setWillNotDraw(false);
		
		setFillViewport(true);
		
		setScrollbarFadingEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setOverScrollMode(View.OVER_SCROLL_NEVER);
		
		mTabsContainer = new APLinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		// HorizontalScrollView accepts only one direct child, so every tab lives inside this
		// container.
		addView(mTabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// attribute indices of R.styleable.PagerSlidingTabStrip
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PagerSlidingTabStrip, 0, 0);
		setTabLayout(a.getResourceId(0, 0));
		setSmoothScrollEnabled(a.getBoolean(6, true));
		setIndicatorColor(a.getColor(1, DEFAULT_INDICATOR_COLOR));
		setUnderlineColor(a.getColor(3, DEFAULT_UNDERLINE_COLOR));
		
		final DisplayMetrics dm = getResources().getDisplayMetrics();
		// Dp defaults are converted to pixels and truncated; for example, 2 dp at density 3 gives
		// 6 px.
		setIndicatorHeight(a.getDimensionPixelOffset(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_INDICATOR_HEIGHT_DP, dm)));
		setUnderlineHeight(a.getDimensionPixelOffset(4, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_UNDERLINE_HEIGHT_DP, dm)));
		setScrollOffset(a.getDimensionPixelOffset(5, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SCROLL_OFFSET_DP, dm)));
		a.recycle();
	}
	
	/**
	 * Existing children are reused by index, missing ones are created, and extras are removed. For
	 * example, 5 tabs and 3 pages keep tabs 0 to 2 and drop 3 and 4. Without a pager or adapter,
	 * the container is emptied.
	 */
	private void populate() {
		View tabView;
		int adapterCount;
		PagerAdapter adapter = (mPager != null)?mPager.getAdapter():null;
		if (adapter == null) {
			mTabsContainer.removeAllViews();
			return;
		} else {
			adapterCount = adapter.getCount();
		}
		int count = mTabsContainer.getChildCount();
		for (int i = 0; i < adapterCount; ++i) {
			tabView = (i < count)?mTabsContainer.getChildAt(i):null;
			if (tabView == null) {
				tabView = createTabView();
				tabView.setOnClickListener(mOnClickListener);
				mTabsContainer.addView(tabView);
			}
			updateTabView(tabView, adapter.getPageTitle(i));
			updateTabViewSelected(tabView, i == mCurrentPosition);
		}
		if (adapterCount < count) {
			mTabsContainer.removeViews(adapterCount, count - adapterCount);
		}
	}
	
	final void scrollToTab(int position, float positionOffset) {
		// Positions without a tab are ignored, for example before populate has created any.
		if (position < 0 || position >= mTabsContainer.getChildCount()) {
			return;
		}

		int x;
		{
			View selectedTab = mTabsContainer.getChildAt(position);
			int selectedLeft = selectedTab.getLeft();
			if (positionOffset == 0.0F) {
				x = selectedLeft;
			} else {
				// Example: a tab at left 400 and width 200 with offset 0.5 gives 500, and
				// subtracting a 156 px offset then scrolls to 344.
				x = selectedLeft + (int) (selectedTab.getWidth() * positionOffset);
			}
		}
		// The first tab at rest stays flush with the left edge; the HorizontalScrollView also
		// clamps the target to its scroll range.
		if (position > 0 || positionOffset > 0) {
			x -= mScrollOffset;
		}
		scrollTo(x, getScrollY());
	}
	
	private void updateTabView(View tabView, CharSequence title) {
		// findViewById also checks the view itself, so the default tab, which carries this id,
		// matches directly.
		View text1 = tabView.findViewById(TAB_ID_TITLE);
		if (text1 instanceof TextView) {
			((TextView)text1).setText(title);
		} else if (tabView instanceof TextView) {
			((TextView)tabView).setText(title);
		}
	}
	
	/**
	 * A position with no tab leaves every tab deselected.
	 */
	final void updateTabViewSelected(int position) {
		int count = mTabsContainer.getChildCount();
		for (int i = 0; i < count; ++i) {
			View tabView = mTabsContainer.getChildAt(i);
			updateTabViewSelected(tabView, i == position);
		}
	}
	
	private void updateTabViewSelected(View tabView, boolean selected) {
		tabView.setSelected(selected);
		// The selected tab is made unclickable, so tapping the current page does nothing.
		tabView.setClickable(!selected);
	}
	
	@Override
	public void draw(@NonNull Canvas canvas) {
		// Drawing after super puts the indicator on top of the tab views.
		super.draw(canvas);

		// draw indicator line
		int tabCount = mTabsContainer.getChildCount();
		if (mCurrentPosition < 0 || mCurrentPosition >= tabCount) {
			return;
		}
		float startX, stopX;
		{
			View selectTab = mTabsContainer.getChildAt(mCurrentPosition);
			View nextTab;
			startX = selectTab.getLeft();
			stopX = selectTab.getRight();
			if (mCurrentPositionOffset > 0.0f
					&& mCurrentPosition < tabCount - 1) {
				nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
				// Example: the current tab spans 0 to 200, the next spans 200 to 350, and the
				// offset is 0.25, which gives 50 to 237.5. The last tab ignores any offset.
				startX = startX * (1.0f - mCurrentPositionOffset)
						+ nextTab.getLeft() * mCurrentPositionOffset;
				stopX = stopX * (1.0f - mCurrentPositionOffset)
						+ nextTab.getRight() * mCurrentPositionOffset;
			}
		}
		mPaint.setColor(mIndicatorColor);
		// The indicator sits just above the bottom padding.
		final int y = getHeight() - getPaddingBottom();
		canvas.drawRect(startX, y - mIndicatorHeight,
				stopX, y, mPaint);
	}
	
	public ViewPager getPager() {
		return mPager;
	}
	
	public void notifyDataSetChanged() {
		mScrollToTabAfterLayout = true;
		// Tab positions are unknown until layout, so the scroll waits for onLayout.
		mCurrentPosition = (mPager != null)?mPager.getCurrentItem():0;
		mCurrentPositionOffset = 0;
		populate();
	}
	
	private final OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mPager != null) {
				int position = mTabsContainer.indexOfChild(v);
				// setCurrentItem triggers the page-change callbacks, which update the selection
				// and scroll position.
				mPager.setCurrentItem(position, mSmoothScrollEnabled);
				if (mOnTabClickListener != null) {
					mOnTabClickListener.onTabClick(position);
				}
			}
		}
	};
	
	private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When scrolling settles, the pager's item with a zero offset becomes the exact
				// final state.
				mCurrentPosition = mPager.getCurrentItem();
				mCurrentPositionOffset = 0;
				scrollToTab(mCurrentPosition, 0);
				updateTabViewSelected(mCurrentPosition);
				invalidate();
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// This is called repeatedly during a drag: position is the left page, and the offset
			// is the fraction toward the next one.
			mCurrentPosition = position;
			mCurrentPositionOffset = positionOffset;
			scrollToTab(position, positionOffset);
			invalidate();
		}
		
		@Override
		public void onPageSelected(int position) {
			// Selection switches as soon as the target page is chosen, before the scroll settles.
			updateTabViewSelected(position);
		}
	};
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// draw underline
		mPaint.setColor(mUnderlineColor);
		int y = getHeight() - getPaddingBottom();
		canvas.drawRect(0, y - mUnderlineHeight,
				getWidth(), y, mPaint);		
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		if (mScrollToTabAfterLayout) {
			// This re-scrolls after layout because the tab left edges may have changed.
			scrollToTab(mCurrentPosition, mCurrentPositionOffset);
		}
	}
	
	public void setIndicatorColor(int color) {
		if (mIndicatorColor != color) {
			mIndicatorColor = color;
			invalidate();
		}
	}
	
	public void setIndicatorHeight(int height) {
		if (mIndicatorHeight != height) {
			mIndicatorHeight = height;
			invalidate();
		}
	}
	
	public void setOnTabClickListener(OnTabClickListener listener) {
		mOnTabClickListener = listener;
	}
	
	public void setPager(ViewPager pager) {
		if (mPager != null) {
			// Detaching from the old pager stops it from driving this strip; a null pager clears
			// all tabs.
			mPager.removeOnPageChangeListener(mOnPageChangeListener);	
		}
		mPager = pager;
		if (mPager != null) {
			mPager.addOnPageChangeListener(mOnPageChangeListener);
		}
		notifyDataSetChanged();
	}
	
	public void setScrollOffset(int offset) {
		// No redraw is requested; the new offset takes effect on the next scrollToTab.
		mScrollOffset = offset;
	}
	
	public void setSmoothScrollEnabled(boolean enabled) {
		mSmoothScrollEnabled = enabled;
	}
	
	public void setTabLayout(int layoutId) {
		if (mTabLayout != layoutId) {
			mTabLayout = layoutId;
			// All tabs are cleared first so populate creates them from the new layout instead of
			// reusing the old views.
			mTabsContainer.removeAllViews();
			notifyDataSetChanged();
		}
	}
	
	public void setUnderlineColor(int color) {
		if (mUnderlineColor != color) {
			mUnderlineColor = color;
			invalidate();
		}
	}
	
	public void setUnderlineHeight(int height) {
		if (mUnderlineHeight != height) {
			mUnderlineHeight = height;
			invalidate();
		}
	}
}
