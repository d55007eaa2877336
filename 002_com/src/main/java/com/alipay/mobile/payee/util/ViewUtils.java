/*
 * Static layout helpers. They set heights and selected margins on batches of views, enable or
 * disable a whole view tree, adjust a window's format or flags, and test whether a ListView can
 * scroll. They also derive pixel widths from a screen size that is measured once and from a
 * boolean read from ConfigManager.cache.
 */
package com.alipay.mobile.payee.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.alipay.mobile.antui.utils.DensityUtil;

public class ViewUtils {

    /**
     * Screen width and height in pixels, filled on the first getScreenSize call; zero in either
     * slot means not yet measured.
     */
    static int[] screenSize = new int[] { 0, 0 };

    public static int computeSideOffset(Context context, int originWidth, int contentWidth) {
        // fit the content width into 26dp, scaling it by the origin width when the origin is wider
        final int average = DensityUtil.dip2px(context, 26.0f);
        // Example: if 26dp is 52 px, originWidth 200 and contentWidth 100 give (int)(100 * 52 /
        // 200) = 26. When originWidth is not larger, the width is only capped at 52.
        contentWidth = originWidth > contentWidth ? (int) (contentWidth * ((double) average) / originWidth) : (
                contentWidth > average ? average : contentWidth
        );

        // Offset is half of 52.67dp, minus half the fitted width, minus 6dp, truncated. With 105
        // px, 26 and 12 px this gives (int)(52.5 - 13 - 12) = 27.
        return (int) (DensityUtil.dip2px(context, 52.67f) / 2.0f - contentWidth / 2.0f - DensityUtil.dip2px(context, 6.0f));
    }

    /**
     * Each view must already have layout params. Reassigning them makes the view request a new
     * layout.
     */
    public static void setViewsHeight(int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Depth first: the root is set before its children, and every descendant at any depth gets the
     * same flag.
     */
    public static void setEnabledRecursively(View rootView, boolean enabled) {
        rootView.setEnabled(enabled);
        if (rootView instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) rootView;
            for (int i = 0, n = container.getChildCount(); i < n; ++i) {
                setEnabledRecursively(container.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Only API 19 gets the RGBA_8888 pixel format; every other level gets the
     * hardware-acceleration flag instead.
     */
    public static void setWindowTranslucent(Window window) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            window.setFormat(PixelFormat.RGBA_8888);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @SuppressWarnings({"PointlessArithmeticExpression", "PointlessBitwiseExpression"})
    public static void setMarginsSelective(
            boolean[] selectivity, int margin, View... views) {
        // every view is handled
        for (int i = 0; i < views.length; ++i) {
            View v = views[i];
            ViewGroup.LayoutParams origin = v.getLayoutParams();
            // Views whose params carry no margins are left untouched.
            if (origin instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams args = (ViewGroup.MarginLayoutParams) origin;
                // The shifted indexes evaluate to 0, 1, 2 and 3, so selectivity maps to left, top,
                // right and bottom and must have at least four entries.
                if (selectivity[0 << 0]) {
                    args.leftMargin = margin;
                }
                if (selectivity[1 << 0]) {
                    args.topMargin = margin;
                }
                if (selectivity[1 << 1]) {
                    args.rightMargin = margin;
                }
                if (selectivity[1 << 1 | 1 << 0]) {
                    args.bottomMargin = margin;
                }
                v.setLayoutParams(args);
            }
        }
    }

    public static boolean isListScrollable(ListView v) {
        try {
            int firstIndex = 0;
            int lastIndex = v.getChildCount() - 1;

            //scrollable when the last item overflows the bottom, the first item overflows the top, or not all items are laid out
            return v.getChildAt(lastIndex).getBottom() > v.getHeight()
                    || v.getChildAt(firstIndex).getTop() < 0
                    || v.getChildCount() != v.getCount();
        } catch (Exception e) {
            // With no children, getChildAt(-1) returns null and the dereference throws, so an
            // empty list is reported as scrollable.
            return true;
        }
    }

    /**
     * After the first measurement the context is unused, and the same static array is returned
     * rather than a copy.
     */
    public static int[] getScreenSize(Context context) {
        if (screenSize[0] == 0 || screenSize[1] == 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenSize[0] = dm.widthPixels;
            screenSize[1] = dm.heightPixels;
        }
        return screenSize;
    }

    public static int getContentWidth(Context context) {
        float padding;
        int screenWidth;

        screenWidth = getScreenSize(context)[0];

        // The cached boolean chooses 20dp or 15dp of side padding, and the shift doubles it for
        // both sides. For example, 1080 px with 15dp = 45 px gives 990.
        padding = (Boolean) ConfigManager.cache.get() ? 20.0f : 15.0f;

        return screenWidth - (DensityUtil.dip2px(context, padding) << 1);
    }

    public static int getScaledWidth(Context context) {
        int contentWidth;

        contentWidth = getContentWidth(context);

        // Scales the content width by 0.60 or 0.54 depending on the same flag, truncating: 990
        // gives 594 or 534.
        return (int) (contentWidth * ((Boolean) ConfigManager.cache.get() ? 0.60 : 0.54));
    }
}
