/*
 * Keeps a growing pool of child views for one ViewGroup and attaches only the first N of them, so
 * callers can show a varying number of items without creating views again. ensureViewCount creates
 * any missing views through a SubViewCreator, then adds or removes pool entries on the root until
 * exactly count are attached. bindSubView then fills the attached views by position. Views beyond
 * the used count stay in the list, detached, for later reuse.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class IntlMultipleViewReuse {

	protected List mSubViewList = new ArrayList();
	protected ViewGroup mRootView;
	protected Context mContext; 
	protected SubViewCreator mSubViewCreator; 
	/**
	 * Number of pooled views attached to mRootView; these are always the leading entries of
	 * mSubViewList.
	 */
	protected int mCurrentUsedCount = 0;

	public IntlMultipleViewReuse(ViewGroup rootView) {
		this(rootView, null);
	}

	public IntlMultipleViewReuse(ViewGroup rootView, SubViewCreator subViewCreator) {
		mRootView = rootView;
		mSubViewCreator = subViewCreator;
		mContext = mRootView.getContext();
	}

	public void bindSubView(SubViewBinder subViewBinder) {
		if (subViewBinder != null) {
			for (int i = 0; i < mCurrentUsedCount; i++) {
				View subView = (View) mSubViewList.get(i);
				subViewBinder.bindItemView(subView, i);
			}
		}
	}

	public void ensureAndBind(int count, SubViewCreator creator, SubViewBinder binder) {
		ensureViewCount(count, creator);
		bindSubView(binder);
	}

	public void ensureAndBind(int count, SubViewCreatorAndBinder combine) {
		ensureAndBind(count, combine, combine);
	}

	public void ensureViewCount(int count) {
		ensureViewCount(count, mSubViewCreator);
	}

	public void ensureViewCount(int count, SubViewCreator creator) {
		// A negative count or an unchanged count does nothing, so nothing is created, attached or
		// detached.
		if (count < 0 || count == mCurrentUsedCount) {
			return;
		}
		
		if (creator == null) {
			creator = mSubViewCreator;
		}
		
		// With no creator passed in and none given to the constructor, the request is ignored and
		// the used count stays as it was.
		if (creator == null) {
			return;
		}

		int currentSubViewCount = mSubViewList.size();
		if (currentSubViewCount < count) {
			// Creates only the shortfall, at positions after the existing pool. Example: with a
			// pool of 2 and count 5, views for positions 2, 3 and 4 are created.
			for (int i = 0; i < count - currentSubViewCount; i++) {
				View itemView = creator.createItemView(mContext, mRootView, currentSubViewCount + i);
				mSubViewList.add(itemView);
			}
		}

		// 隐藏多余的
		if (count < mCurrentUsedCount) {
			for (int i = 0; i < mCurrentUsedCount - count; i++) {
				mRootView.removeView((View) mSubViewList.get(count + i));
			}
		} else {
			// Growing from 2 to 4 attaches pool entries 2 and 3 in that order; they are appended
			// after any children the root already has.
			for (int i = 0; i < count - mCurrentUsedCount; i++) {
				mRootView.addView((View) mSubViewList.get(mCurrentUsedCount + i));
			}
		}
		mCurrentUsedCount = count;
	}

	public int getCurrentUsedCount() {
		return mCurrentUsedCount;
	}

	public ViewGroup getRootView() {
		return mRootView;
	}

	public int getTotalCount() {
		return mSubViewList.size();
	}

	public View getTotalViewByIndex(int index) {
		return (View) mSubViewList.get(index);
	}

	/**
	 * Returns null outside the attached range, while getTotalViewByIndex also reaches detached
	 * pooled views.
	 */
	public View getViewByIndex(int index) {
		View result = null;
		if (index >= 0 && index < mCurrentUsedCount) {
			result = (View) mSubViewList.get(index);
		}
		return result;
	}

	public interface SubViewBinder {
		void bindItemView(View view, int position);
	}

	public interface SubViewCreator {
		View createItemView(Context context, ViewGroup parent, int position);
	}

	public interface SubViewCreatorAndBinder extends SubViewBinder, SubViewCreator {
	}

}
