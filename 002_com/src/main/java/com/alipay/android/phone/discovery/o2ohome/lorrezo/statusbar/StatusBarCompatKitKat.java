/*
 * On KitKat, gives the status bar a color or makes it fully translucent. Either way the window is
 * set translucent, and any view left from an earlier call is removed first. setStatusBarColor
 * paints a view tagged "statusBarView", as tall as the status bar, at the top of the decor view.
 * It then pushes the content's first child down by that height and tags it "marginAdded".
 * translucentStatusBar takes the margin back only when that tag is present, so the two calls can
 * alternate without stacking margins.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.statusbar;

import android.app.Activity;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Build.VERSION_CODES.KitKat/19 实现状态栏沉浸式；
 * 通过添加一个和StatusBar一样高的View到DecorView中实现的。
 */
class StatusBarCompatKitKat {

    /**
     * 设置状态栏颜色
     */
    static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The first child of the content container must use FrameLayout.LayoutParams, or the casts
        // below fail.
        ViewGroup contentContainer = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        View mContentChildView = contentContainer.getChildAt(0);
        // The height is read before the old view is removed. It is used for both the painted view
        // and the margin.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(activity);
        // 移除半透明矩形块
        removeStatusBarView(activity);

        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        // create our manually StatusBar View
        View statusBarView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(statusColor);
        statusBarView.setTag("statusBarView");

        // add StatusBar View to DecorView
        parent.addView(statusBarView);

        // The tag keeps repeated calls from adding the margin twice. With a 60px bar, a margin of
        // 0 becomes 60, and a second call leaves it at 60.
        if (mContentChildView != null && (!"marginAdded".equals(mContentChildView.getTag()))) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentChildView.getLayoutParams();
            lp.topMargin += statusBarHeight;
            mContentChildView.setLayoutParams(lp);
            mContentChildView.setTag("marginAdded");
        }

        if (mContentChildView != null) {
            // With fitsSystemWindows off, the child does not take window insets as padding on top
            // of the manual margin.
            ViewCompat.setFitsSystemWindows(mContentChildView, false);
        }

    }

    /**
     * 状态栏透明
     */
    static void translucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentContainer = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        View mContentChildView = contentContainer.getChildAt(0);
        // 移除半透明矩形块
        removeStatusBarView(activity);

        int statusBarHeight = StatusBarCompat.getStatusBarHeight(activity);

        // This takes back only a margin that setStatusBarColor added, for example 60 back to 0. It
        // then clears the tag so a later color call adds the margin again.
        if (mContentChildView != null && "marginAdded".equals(mContentChildView.getTag())) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContentChildView.getLayoutParams();
            lp.topMargin -= statusBarHeight;
            mContentChildView.setLayoutParams(lp);
            mContentChildView.setTag(null);
        }

        if (mContentChildView != null) {
            ViewCompat.setFitsSystemWindows(mContentChildView, false);
        }
    }

    /**
     * 移除半透明矩形块
     */
    private static void removeStatusBarView(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only the first tagged view is removed. Since every add is preceded by this removal, the
        // two callers leave at most one in the decor.
        View statusBarView = decor.findViewWithTag("statusBarView");
        if (statusBarView != null) {
            decor.removeView(statusBarView);
        }
    }


}
