/*
 * Cycles keyed child views inside one FrameLayout, sliding the shown view up and out while the
 * next view slides in from below. addItemView collects the views, build adds them to the frame
 * with only the current key's view visible, and next advances by key. build must run before next,
 * and release empties and drops both the frame and the array, after which next does nothing.
 */
package com.alipay.android.phone.publicplatform.common.service;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.DensityUtil;

public class ViewSwitcher {
    private static final String TAG = "ViewSwitcher";
    /**
     * Starts at 0, and build calls setVisibility on the view under this key, so a view must be
     * registered at key 0.
     */
    private int keyOfShownView = 0;
    private final OnShownListener listener;
    private ViewGroup rootView;
    private SparseArray viewArray = new SparseArray();

    public interface OnShownListener {
        void onViewShown(int key);
    }

    public ViewSwitcher(Context context, OnShownListener onShownListener) {
        this.rootView = new FrameLayout(context);
        this.listener = onShownListener;
    }

    private void showView(final int key) {
        if (this.rootView == null) {
            LogCatLog.e(TAG, "has been released!, key: " + key);
        } else if (this.viewArray.size() < 2) {
            LogCatLog.e(TAG, "view 个数不够翻页，返回，key: " + key);
        } else {
            final View view = (View) this.viewArray.get(this.keyOfShownView);
            final View nextView = (View) this.viewArray.get(key);
            if (view == null || nextView == null) {
                LogCatLog.e(TAG, "keyOfShownView: " + this.keyOfShownView + ", key: " + key);
            } else {
                // The view moves out from y to y minus its height minus the gap, and the next one
                // comes in from bottom plus gap to y. For example, with y 0, height 300 and a 150
                // px gap, the old view goes 0 to -450 and the new one 450 to 0.
                final float y = view.getY();
                final float bottomY = ((float) view.getHeight()) + y;
                final float gap = (float) DensityUtil.dip2px(nextView.getContext(), 50.0f);
                // Slide the current view up and out while the next view slides in from below
                ObjectAnimator outAnimator = ObjectAnimator.ofFloat(view, "translationY", new float[]{y, (y - ((float) view.getHeight())) - gap});
                outAnimator.setDuration(1000);
                outAnimator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        view.setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    // The next view is shown and its 1000 ms animation started only once the
                    // outgoing one starts, so both run together.
                    public void onAnimationStart(Animator animator) {
                        nextView.setVisibility(View.VISIBLE);
                        ObjectAnimator inAnimator = ObjectAnimator.ofFloat(nextView, "translationY", new float[]{(gap + bottomY), y});
                        inAnimator.setDuration(1000);
                        inAnimator.start();
                    }
                });
                outAnimator.start();
                // The listener gets the key of the view being moved out, because the field is
                // updated only afterwards.
                if (this.listener != null) {
                    this.listener.onViewShown(this.keyOfShownView);
                }
            }
            // The key advances even when one of the two views was missing and no animation ran.
            this.keyOfShownView = key;
        }
    }

    public ViewSwitcher addItemView(int key, View view) {
        this.viewArray.put(key, view);
        return this;
    }

    public View build() {
        for (int i = 0; i < this.viewArray.size(); i++) {
            int keyAt = this.viewArray.keyAt(i);
            View view = (View) this.viewArray.get(keyAt);
            view.setVisibility(View.GONE);
            this.rootView.addView(view);
        }
        ((View) this.viewArray.get(this.keyOfShownView)).setVisibility(View.VISIBLE);
        return this.rootView;
    }

    public int getKeyOfShownView() {
        return this.keyOfShownView;
    }

    public void next() {
        if (this.viewArray != null && this.viewArray.size() > 0) {
            int size = this.viewArray.size();
            // Assumes keys run 0..size-1. For example, with keys 0, 1 and 2, shown key 2 wraps to
            // 0; with keys 0 and 5, next from 0 asks for key 1 and only logs.
            showView((this.keyOfShownView + 1) % size);
        }
    }

    public void release() {
        if (this.rootView != null) {
            this.rootView.removeAllViews();
            this.rootView = null;
        }
        if (this.viewArray != null) {
            this.viewArray.clear();
            this.viewArray = null;
        }
    }
}
