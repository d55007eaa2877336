/*
 * Fills the inner container of a horizontal scroll view with one view per adapter item and scrolls
 * so a chosen tab stays visible. setAdapter registers a data observer, and every data change
 * rebuilds all children through addView(). Adding or removing a single item is posted to the
 * scroll view, so it runs later on the UI thread.
 */
package com.alipay.mobile.emotion.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.mobile.commonui.widget.APHorizontalScrollView;

/**
 * 用adapter填充横向滚动视图的内部布局，并保证选中的tab可见
 */
public  class APEmotionHorizontalScrollController {

	final View inner;
	final APHorizontalScrollView scrollview;
	final int oneTabWidth;
	private final int mScreenWidth;

	public APEmotionHorizontalScrollController(APHorizontalScrollView outer, View inner,
			int screenWidth, int tabWidth) {
		this.inner = inner;
		this.scrollview = outer;
		this.mScreenWidth = screenWidth;
		this.oneTabWidth = tabWidth;
		inner.setPadding(0, 0, tabWidth, 0);// 右边留出一个tab的位置
	}

	public void scrollTo(int index) {
		if (inner == null || mAdapter == null) {
			return;
		}
		// The position becomes the tab's left edge in pixels. Example: tab 100, screen 400,
		// scrollX 0, index 5 gives 500; 500+100 > 400, so it scrolls to 200 and the tab ends at
		// the right edge.
		index = index * oneTabWidth;
		// 判断是否需要滚屏
		if (scrollview.getScrollX() + oneTabWidth > index) {
			// When the tab starts before or inside the first visible slot, one tab before it is
			// also shown, clamped at zero.
			index -= oneTabWidth;
			if (index < 0)
				index = 0;
			scrollview.scrollTo(index, 0);
		} else if (index + oneTabWidth > scrollview.getScrollX() + mScreenWidth) {
			index = index + oneTabWidth - mScreenWidth;
			scrollview.scrollTo(index, 0);
		}
	}

	final void addView() {
		if (inner == null || mAdapter == null) {
			return;
		}
		if (inner instanceof ViewGroup) {
			((ViewGroup) inner).removeAllViews();
			// Clearing first keeps child order equal to adapter positions; passing null as the
			// convertView creates every view fresh.
			for (int i = 0; i < mAdapter.getCount(); i++) {
				View view = mAdapter.getView(i, null, (ViewGroup) inner);
				((ViewGroup) inner).addView(view);
			}
		}
	}

	public void addView(int index) {
		if (inner == null || mAdapter == null) {
			return;
		}
		if (index < 0 || mAdapter.getCount() == 0) {
			return;
		}
		// Positions past the end are clamped to the last item.
		if(index >= mAdapter.getCount())
			index = mAdapter.getCount() - 1;
		if (inner instanceof ViewGroup) {
			final View view = mAdapter.getView(index, null, (ViewGroup) inner);
			final int location = index;
			scrollview.post(new Runnable() {
				@Override
				public void run() {
					// Each added tab gets width oneTabWidth, so it matches the spacing scrollTo
					// assumes.
					ViewGroup.LayoutParams lp = view.getLayoutParams();
					if (lp == null) {
						lp = new ViewGroup.LayoutParams(oneTabWidth,
								ViewGroup.LayoutParams.MATCH_PARENT);
					} else {
						lp.width = oneTabWidth;
					}
					view.setLayoutParams(lp);
					((ViewGroup) inner).addView(view, location);
				}
			});
		}
	}

	public View getView(int index) {
		if (inner == null || mAdapter == null) {
			return null;
		}
		if (index < 0 || index > mAdapter.getCount()) {
			return null;
		}
		return ((ViewGroup) inner).getChildAt(index);
	}

	public void removeViewAt(final int index) {
		if (inner == null || mAdapter == null) {
			return;
		}
		// Bounds are checked against the adapter at call time, but the removal itself happens
		// later, when the posted task runs.
		if (index < 0 || index >= mAdapter.getCount()) {
			return;
		}
		if (inner instanceof ViewGroup) {
			scrollview.post(new Runnable() {
				@Override
				public void run() {
					((ViewGroup) inner).removeViewAt(index);
				}
			});
		}
	}

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Each change rebuilds every child, then redraws.
			addView();
			scrollview.invalidate();
		}
	};
	private BaseAdapter mAdapter;

	/**
	 * 设置adapter
	 * 
	 * @param adapter
	 */
	public void setAdapter(BaseAdapter adapter) {
		// Unregistering first stops the old adapter's changes from rebuilding this view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		mAdapter.registerDataSetObserver(mDataObserver);
		addView();
	}
}
