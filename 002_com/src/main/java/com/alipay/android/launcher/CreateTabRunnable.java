/*
 * Places a widget group's view into a tab container, after registering the fragment's
 * TabChangeTimeRunnable as a global layout listener on that view with the tab tag. Nothing happens
 * when the group, its view or the container is null.
 */
package com.alipay.android.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.android.launcher.core.IWidgetGroup;

class CreateTabRunnable implements Runnable {
    private final TabLauncherFragment fragment;
    private IWidgetGroup mWidgetGroup = null;
    private FrameLayout mContainer = null;
    private String mTag = null;
    public CreateTabRunnable(TabLauncherFragment fragment, IWidgetGroup widgetGroup, FrameLayout container, String tag) {
        this.fragment = fragment;
        mWidgetGroup = widgetGroup;
        mContainer = container;
        mTag = tag;
    }
    @Override
    public void run() {
        if (mWidgetGroup != null) {
            final View widgetGroupView = mWidgetGroup.getView();
            if (mContainer != null && widgetGroupView != null) {
                widgetGroupView.getViewTreeObserver().addOnGlobalLayoutListener(
                        fragment.new TabChangeTimeRunnable(mTag, widgetGroupView));

                // A View may have only one parent, and addView throws IllegalStateException if it
                // still has one, so the view is detached from any earlier container first.
                ViewGroup parent = (ViewGroup) widgetGroupView.getParent();
                if (parent != null) {
                    parent.removeView(widgetGroupView);
                }
                if (mContainer != null) {
                    // Emptied first so the container ends up holding only this group's view.
                    mContainer.removeAllViews();
                    mContainer.addView(widgetGroupView);
                }
            }
        }
    }

}
