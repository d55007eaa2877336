/*
 * Supplies screen metrics through the H5 container context: a cached screen width from
 * WindowManager, dip-to-pixel conversion, and a status bar height read by reflection on Android's
 * internal dimen class.
 */
package test.tinyapp.alipay.com.testlibrary.util;

import android.content.Context;
import android.view.WindowManager;

import com.alipay.mobile.nebula.util.H5Utils;

import java.lang.reflect.Field;

public final class ScreenUtils {
    private static int statusBarHeight;
    private static int screenWidth;
    private static int screenHeight;

    // The measured values are reset afterwards; the screen size is measured again lazily.
    static {
        // These calls run when the class loads, so H5Utils.getContext() must already work then;
        // initScreenSize does not catch failures.
        getStatusBarHeight();
        initScreenSize();
        // -1 >>> 1 shifts a zero into the sign bit, giving Integer.MAX_VALUE, 2147483647.
        statusBarHeight = -1 >>> 1;
        screenWidth = -1;
        screenHeight = -1;
    }

    public static int getScreenWidth() {
        if (screenWidth == -1) {
            initScreenSize();
        }
        return screenWidth;
    }

    public static int dipToPx(int dip) {
        float density = H5Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest: density 2.75 times 10 dip gives 27.5,
        // which becomes 28.
        return (int)(density * dip + 0.5);
    }

    // 获取通知栏高度
    private static int getStatusBarHeight() {

        String barHeightClass = "com.android.internal.R$dimen";

        try {
            Class<?> c = Class.forName(barHeightClass);
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int num = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = H5Utils.getContext().getResources().getDimensionPixelSize(num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If any reflection step fails, the field keeps its previous value.
        return statusBarHeight;
    }

    private static void initScreenSize() {
        WindowManager wm = (WindowManager) H5Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }
}
