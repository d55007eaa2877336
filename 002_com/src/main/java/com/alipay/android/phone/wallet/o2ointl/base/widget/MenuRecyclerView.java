/*
 * A RecyclerView that sizes a trailing placeholder item so the list fills its own height, and lays
 * out again when that height changes. A PlaceViewHolder child, when attached, gets the height left
 * below the child before it. After a height change the child is flagged instead, and one relayout
 * is posted through RelayoutRunnable. onLayout tracks the last height and runs the parent layout a
 * second time when the last child's placeholder asks for it.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.PlaceHolderDelegate.PlaceViewHolder;

public class MenuRecyclerView extends RecyclerView {

	public MenuRecyclerView(Context context) {
		super(context);
	}

	public MenuRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Set by onLayout when the height differs from an earlier nonzero height, and read by
	 * onChildAttachedToWindow.
	 */
	private boolean heightChanged = false;
	private int lastHeight;
	private boolean inLayout = false;
	
	private Runnable relayoutRunnable = new RelayoutRunnable(this);
	/**
	 * Package-private so RelayoutRunnable can clear it after running; while true, scheduleRelayout
	 * posts nothing more.
	 */
	boolean relayoutPending = false;

	private void scheduleRelayout() {
		if (!relayoutPending) {
			post(relayoutRunnable);
			relayoutPending = true;
		}
	}

	@Override
	public void onChildAttachedToWindow(View child) {
		super.onChildAttachedToWindow(child);
		
		ViewHolder holder = getChildViewHolder(child);
		int childCount = getChildCount();
		if (! (holder  instanceof PlaceViewHolder )) {
			return;
		}
		if (childCount <= 0) {
			return;
		}
		
		if (!heightChanged) {
			int top = 0;
			// Example: height 800 and the previous child's bottom at 600 give the placeholder 200;
			// with no child before it, it gets the full 800.
			for (int i = childCount - 1; i >= 0; i--) {
				if (getChildAt(i) == child) {
					if(i>0)
						top = getChildAt(i-1).getBottom();
					break;
				}
			}
			((PlaceViewHolder) holder).setLayoutHeight(getHeight() - top);
		} else {
			((PlaceViewHolder) holder).setLayoutHeight(true);
			// During onLayout no post is made here, because onLayout schedules the relayout itself
			// after a height change.
			if (!inLayout) {
				scheduleRelayout();
			}
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		inLayout = true;
		int newHeight = b - t;
		
		// The first layout, with lastHeight still 0, never counts as a change.
		heightChanged = (lastHeight != newHeight) && lastHeight > 0;
		lastHeight = newHeight;

		if (heightChanged && this.getAdapter() != null) {
			int childCount = getChildCount();
			if (childCount > 0) {
				ViewHolder holder = getChildViewHolder(getChildAt(childCount - 1));
				if (holder instanceof PlaceViewHolder) {
					((PlaceViewHolder) holder).setLayoutHeight(true);
				}
			}
			scheduleRelayout();
		}

		super.onLayout(changed, l, t, r, b);

		int childCount = getChildCount();
		if (childCount > 0) {
			ViewHolder holder = getChildViewHolder(getChildAt(childCount - 1));
			if (holder instanceof PlaceViewHolder) {
				PlaceViewHolder vh = (PlaceViewHolder) holder;
				if (vh.needRelayout(b)) {
					super.onLayout(changed, l, t, r, b);
				}
			}
		}
		inLayout = false;
	}
}
