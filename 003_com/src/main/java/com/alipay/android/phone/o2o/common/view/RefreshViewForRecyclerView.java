/*
 * Adds pull-to-refresh to a RecyclerView-backed layout. Child 0 is the header view supplied by the
 * RefreshListener and child 1 is the content, and they are kept stacked so that the header's
 * bottom equals the content's top. dispatchTouchEvent feeds touches to a GestureDetector, whose
 * onScroll drags both children through moveDown while the list is at its first item. On release,
 * release() hands the pull to Flinger, which posts itself each frame and calls moveDown with
 * negative steps. mState records the drag phase: moveDown uses it to decide when refresh() fires,
 * and onLayout uses it to decide where the header stays while loading. setRefreshListener must be
 * called before any touch or layout, because both read the header and layout manager it installs.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APOverView;

import java.util.ArrayList;

public class RefreshViewForRecyclerView extends APFrameLayout implements OnGestureListener{
	
	public static interface RefreshListener {
		/**
		 * to check whether could refresh
		 */
		public boolean canRefresh();

		public void onRefresh();

		public APOverView getOverView();
	}

	private GestureDetector mGestureDetector;
	private Flinger mFlinger;
	/**
	 * Header height in pixels, read once after the first global layout that follows
	 * setRefreshListener, and 0 until then. It is both the pull distance that triggers a refresh
	 * and the height the header is held at while loading.
	 */
	protected int mMaxMagin;
	/**
	 * Negated distanceY of the previous onScroll call, so each scroll moves by the previous
	 * event's distance rather than the current one.
	 */
	private int mLastY;
	/**
	 * Drag phases: CLOSE means the header is hidden, OPEN and OVER mean the finger is dragging
	 * within or beyond mMaxMagin, the RELEASE values are set while Flinger animates back, and
	 * REFRESH means loading.
	 */
	private static final byte STATE_CLOSE = 0;
	private static final byte STATE_OPEN = 1;
	private static final byte STATE_OVER = 2;
	private static final byte STATE_OPEN_RELEASE = 3;
	private static final byte STATE_OVER_RELEASE = 4;
	private static final byte STATE_REFRESH = 5;
	private static final byte STATE_REFRESH_RELEASE = 6;
	private byte mState;
	private RefreshListener mRefreshListener;
	protected APOverView mOverView;
	private boolean mEnablePull = true;

	private LinearLayoutManager mLayoutManager;

	public RefreshViewForRecyclerView(Context context) {
		super(context);
		init();
	}

	public RefreshViewForRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RefreshViewForRecyclerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		mGestureDetector = new GestureDetector(this);
		mFlinger = new Flinger(this);
	}

	/**
	 * Animates the pull back up. recover starts a 300 ms Scroller run over the given distance and
	 * re-posts run on the view every frame, so the steps passed to moveDown add up to exactly
	 * minus that distance.
	 */
	static class Flinger implements Runnable {

		private Scroller mScroller;
		private int mLastY;
		private boolean mIsFinished;
		final RefreshViewForRecyclerView view;

		public Flinger(RefreshViewForRecyclerView view) {
			this.view = view;
			mScroller = new Scroller(view.getContext());
			mIsFinished = true;
		}

		public boolean isFinished() {
			return mIsFinished;
		}

		public void recover(int distance) {
			if (distance <= 0) {
				return;
			}
			// Drops any pending frame so that two animations never run at once.
			view.removeCallbacks(this);
			mLastY = 0;
			mIsFinished = false;
			mScroller.startScroll(0, 0, 0, distance, 300);
			view.post(this);
		}

		@Override
		public void run() {
			if (mScroller.computeScrollOffset()) {
				int y = mScroller.getCurrY();
				// The Scroller's y grows from 0 to distance, so mLastY - y is negative and moves
				// the children up; for example, y going 0, 12, 30 gives steps of -12 and then -18.
				int delta = mLastY - y;
				view.moveDown(delta, false);
				mLastY = y;
				view.post(this);
			} else {
				mIsFinished = true;
				view.removeCallbacks(this);
			}
		}

	}

	private void initListener() {

		// The header is inserted at index 0, so getChildAt(0) is always the header and the content
		// becomes index 1. Its width matches the parent and its height wraps its content.
		mOverView = mRefreshListener.getOverView();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
		addView(mOverView, 0, params);
		// The header height is only known after layout, so it is read on the first global layout
		// and the listener then removes itself.
		getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {

					@Override
					public void onGlobalLayout() {
						mMaxMagin = mOverView.getOverViewHeight();
						getViewTreeObserver().removeGlobalOnLayoutListener(
								this);
					}
				});

	}

	@Override
	public void addTouchables(ArrayList<View> views) {
		super.addTouchables(views);
		views.add(this);
	}

	public RefreshListener getRefreshListener() {
		return mRefreshListener;
	}

	/**
	 * Enters loading without a drag and without calling onRefresh; requestLayout lets onLayout pin
	 * the header at mMaxMagin.
	 */
	public void autoRefresh() {
		mState = STATE_REFRESH;
		mOverView.onLoad();
		mOverView.setState((byte)3);
		requestLayout();
	}

	/**
	 * The header's bottom shows how far the content is pushed down. If any of the header is
	 * showing, it is animated back through release; otherwise the state simply closes.
	 */
	public void refreshFinished() {
		View child = getChildAt(0);
		mOverView.onFinish();
		mOverView.setState((byte)4);
		if (child.getBottom() > 0) {
			mState = STATE_REFRESH_RELEASE;
			release(child.getBottom());
		} else {
			mState = STATE_CLOSE;
		}
	}

	public void setEnablePull(boolean flag) {
		mEnablePull = flag;
	}

	public void setRefreshListener(LinearLayoutManager layoutManager,
			RefreshListener listener) {
		// Replacing the listener removes the old header before initListener adds the new one at
		// index 0.
		if (mOverView != null) {
			removeView(mOverView);
		}
		mRefreshListener = listener;
		mLayoutManager = layoutManager;
		initListener();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!mEnablePull) {
			return super.dispatchTouchEvent(ev);
		}
		// touches are swallowed while the flinger is still animating
		if (!mFlinger.isFinished()) {
			return false;
		}
		View childAt = getChildAt(0);
		// On finger lift or cancel with the header showing, loading past mMaxMagin drops the
		// event. When not loading, the pull is animated back and the event is dropped, leaving
		// release to choose between refresh and close. Loading within mMaxMagin falls through.
		if ((ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL
				|| ev.getAction() == MotionEvent.ACTION_POINTER_2_UP || ev
				.getAction() == MotionEvent.ACTION_POINTER_3_UP)
				&& childAt.getBottom() > 0) {
			if (mState == STATE_REFRESH && childAt.getBottom() > mMaxMagin) {
				return false;
			}
			if (mState != STATE_REFRESH) {
				release(childAt.getBottom());
				return false;
			}

		}
		// Grouping is (!consumed && CLOSE-or-REFRESH) || header hidden. In that case a consumed
		// drag returns true and anything else goes to the children. Otherwise the event becomes
		// ACTION_CANCEL so the children abandon the gesture while the header is being dragged.
		boolean consumed = mGestureDetector.onTouchEvent(ev);
		if (!consumed && (mState == STATE_CLOSE || mState == STATE_REFRESH)
				|| childAt.getBottom() == 0) {
			if (consumed) {
				return true;
			} else {
				return super.dispatchTouchEvent(ev);
			}
		} else {

			ev.setAction(MotionEvent.ACTION_CANCEL);
			return super.dispatchTouchEvent(ev);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		// The content's current top, which is the pull offset, is kept across layouts.
		View child = getChildAt(0);
		View menu = getChildAt(1);
		int mt = menu.getTop();
		// While loading, the header is held at mMaxMagin only when the list is at its top, meaning
		// item 0 is first visible and either unbound or not above the edge. Once item 0 has
		// scrolled up, the content stays at its current top; when another item is first visible,
		// the content goes to 0.
		if (mState == STATE_REFRESH) {
			boolean isStaic = false;
			int childTop = 0;
			if (mLayoutManager.findFirstVisibleItemPosition() != 0) {
				isStaic = false;
			} else {
				View firstChild = mLayoutManager.findViewByPosition(0);
				if (firstChild == null) {
					isStaic = true;
				} else {
					if (firstChild.getTop() <= 0) {
						isStaic = false;
						childTop = mt;
					} else {
						isStaic = true;
					}
				}
			}
			if (isStaic) {
				child.layout(0, mMaxMagin - child.getMeasuredHeight(), right,
						child.getMeasuredHeight());
				menu.layout(0, mMaxMagin, right, menu.getMeasuredHeight()
						+ mMaxMagin);
			} else {
				// The header is only repositioned while the content is still pushed down; at 0 it
				// keeps its previous bounds.
				if (childTop > 0) {
					child.layout(0, childTop - child.getMeasuredHeight(),
							right, child.getMeasuredHeight());
				}
				menu.layout(0, childTop, right, menu.getMeasuredHeight()
						+ childTop);
			}

		} else {
			// Outside loading, the header sits directly above the content, so its bottom equals
			// the content's top.
			child.layout(0, mt - child.getMeasuredHeight(), right, mt);
			menu.layout(0, mt, right, menu.getMeasuredHeight() + mt);
		}
		// Children beyond the first two get the given top, right and bottom, unaffected by
		// pulling.
		for (int i = 2; i < getChildCount(); i++) {
			getChildAt(i).layout(0, top, right, bottom);
		}
	}

	/**
	 * Moves header and content by delat (positive is down) and updates state from the resulting
	 * content top mt. It always returns true, so onScroll reports the scroll as consumed; with
	 * mMaxMagin 100 and mt 50, onPullto gets 0.5.
	 */
	final boolean moveDown(int delat, boolean isTouch) {
		View child = getChildAt(0);
		View menu = getChildAt(1);

		int mt = menu.getTop() + delat;
		if (mMaxMagin > 0 && isTouch) {
			mOverView.onPullto((double) mt / mMaxMagin, mState);
		}
		// Clamps at the top: a step that would pass 0 is cut to -menu.getTop(), so a top of 8 with
		// delat -20 moves only -8.
		if (mt <= 0) {
			if (mt < 0) {
				delat = -menu.getTop();
			}
			child.offsetTopAndBottom(delat);
			menu.offsetTopAndBottom(delat);

			if (mState != STATE_REFRESH) {
				mState = STATE_CLOSE;
			}
		} else if (mt <= mMaxMagin) {
			// Header callbacks fire only when its state byte changes, so onOpen runs once per
			// entry into this range.
			if(mOverView.getState()!=(byte)1){
				mOverView.onOpen();
				mOverView.setState((byte)1);
			}
			child.offsetTopAndBottom(delat);
			menu.offsetTopAndBottom(delat);
			if (isTouch && mState != STATE_REFRESH) {
				mState = STATE_OPEN;
			} else if (mt <= mMaxMagin && mState == STATE_OVER_RELEASE) {
				refresh();
			}
		} else {
			// Beyond mMaxMagin, movement is refused while loading, so the header cannot be pulled
			// past its height during a refresh.
			if (mState != STATE_REFRESH) {
				if(mOverView.getState() !=(byte)2){
					mOverView.onOver();
					mOverView.setState((byte)2);
				}
				child.offsetTopAndBottom(delat);
				menu.offsetTopAndBottom(delat);
				if (isTouch) {
					mState = STATE_OVER;
				}
			}
		}
		invalidate();
		return true;
	}

	/**
	 * Only acts when a listener is set: it enters loading, switches the header to its loading
	 * state, then asks the listener to load.
	 */
	private void refresh() {
		if (mRefreshListener != null) {
			mState = STATE_REFRESH;
			mOverView.onLoad();
			mOverView.setState((byte)3);
			mRefreshListener.onRefresh();
		}
	}

	/**
	 * delta is the current pull. Past mMaxMagin with a listener, only the excess is animated away,
	 * so the content settles at mMaxMagin and moveDown triggers refresh; otherwise the whole pull
	 * is undone. With mMaxMagin 100, a pull of 160 recovers 60 and a pull of 80 recovers 80.
	 */
	private void release(int delta) {
		if (mRefreshListener != null && delta > mMaxMagin) {
			mState = STATE_OVER_RELEASE;
			mFlinger.recover(delta - mMaxMagin);
		} else {
			mState = STATE_OPEN_RELEASE;
			mFlinger.recover(delta);
		}
	}

	/**
	 * Animates up by mMaxMagin, which closes a header opened exactly to its height; the
	 * OPEN_RELEASE state means no refresh fires on the way.
	 */
	public void startRefresh() {
		mState = STATE_OPEN_RELEASE;
		mFlinger.recover(mMaxMagin);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Mostly horizontal scrolls are left to the children.
		if (Math.abs(distanceX) > Math.abs(distanceY)) {
			return false;
		}
		if (mRefreshListener == null || mRefreshListener.canRefresh()) {
			View child = getChildAt(0);
			boolean isStaic = false;
			// The list counts as at its top when item 0 is the first visible item and its top is
			// at or below 0, or when it is first visible but has no view yet.
			int preChildPosition = mLayoutManager.findFirstVisibleItemPosition();
			View firstChild = mLayoutManager.findViewByPosition(0);
			if (preChildPosition != 0) {
				isStaic = false;
			} else {
				if (firstChild == null) {
					isStaic = true;
				} else {
					if (firstChild.getTop() >= 0) {
						isStaic = true;
					} else {
						isStaic = false;
					}
				}
			}
			// The drag is refused in three cases: while loading with the header shown and the
			// finger moving up, when the header is already closed and the finger moves up, and
			// during any release animation.
			if (isStaic
					&& (!(mState == STATE_REFRESH && child.getTop() > 0 && distanceY > 0))
					&& !(getChildAt(1).getTop() <= 0 && distanceY > 0)
					&& !(mState == STATE_OPEN_RELEASE)
					&& !(mState == STATE_OVER_RELEASE || mState == STATE_REFRESH_RELEASE)) {
				if (child.getTop() >= 0) {
					// Once the header is fully shown (top >= 0), the step is halved as resistance,
					// so a previous step of 30 moves 15; before that it follows the finger
					// one-for-one. Both branches use the previous event's distance and then store
					// the current one.
					int delat = mLastY * 100 / 200;
					boolean result = moveDown(delat, true);
					mLastY = (int) -distanceY;
					return result;
				} else {
					boolean result = moveDown(mLastY, true);
					mLastY = (int) -distanceY;
					return result;
				}

			}
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
