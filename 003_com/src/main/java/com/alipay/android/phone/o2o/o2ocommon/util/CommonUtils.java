/*
 * Static helpers for UI code: dp conversion and screen sizes cached in static fields from the
 * application's display metrics, half-step rating rounding, a shared click-throttle timestamp, URL
 * query-value replacement, and parsing of colors written as "#..." or "(r, g, b)". The static
 * initializer reads the debug flag from the application context when the class loads, so the
 * application instance must exist before first use.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alipay.mobile.common.helper.ReadSettingServerUrl;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    public static final  boolean isDebug;
    /**
     * -1 marks a cached screen value as not yet read; the getters refill a value while it is not
     * positive.
     */
    private static float SCREEN_DENSITY = -1;
    private static int SCREEN_HEIGHT = -1;
    private static int SCREEN_WIDTH = -1;
    public static final String  BIZ_CODE               = "LORREZO";
    public static final String  UC_KB                  = "UC-KB";
    public static final String  O2O_APPID              = "20000238";
    public static final String  KEY_CHINFO             = "chInfo";

    static{
        isDebug = ReadSettingServerUrl.isDebug(
                AlipayApplication.getInstance().getApplicationContext());
    }

    public static int dp2Px(float dp){
        // Density is read once and cached, and a reported 0 falls back to 1.5. Adding 0.5 before
        // the int cast rounds positive values to nearest: density 3 and 1.5 dp give 4.5 + 0.5 = 5
        // px.
        if (0 >= SCREEN_DENSITY) {
            SCREEN_DENSITY = AlipayApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
            if (SCREEN_DENSITY == 0) {
                SCREEN_DENSITY = 1.5f;
            }
        }
        return (int) (SCREEN_DENSITY * dp + 0.5f);
    }

    /**
     * 评分四舍五入正确规则
     */
    public static float fitCommentScoreRule(String rate) {
        if (TextUtils.isEmpty(rate) || TextUtils.isEmpty(rate.trim())) {
            return 0F;
        }
        // Doubling, rounding half up to an integer and halving gives the nearest 0.5: "4.26"
        // becomes 8.52, then 9, then 4.5, while "4.24" becomes 8.48, then 8, then 4.0. A
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal bigDecimal1 = new BigDecimal(rate);
        BigDecimal bigDecimal2 = new BigDecimal(2);
        BigDecimal bigDecimal3 = bigDecimal1.multiply(bigDecimal2);
        BigDecimal bigDecimal4 = bigDecimal3.setScale(0, BigDecimal.ROUND_HALF_UP);
        BigDecimal bigDecimal5 = new BigDecimal(2);
        // An integer divided by 2 has at most one decimal place, so this unscaled divide always
        // terminates.
        BigDecimal bigDecimal6 = bigDecimal4.divide(bigDecimal5);
        return bigDecimal6.floatValue();
    }

    public static int getScreenWidth() {
        // Read once and cached, so later calls return the first positive reading.
        if (SCREEN_WIDTH <= 0) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) AlipayApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(outMetrics);
            SCREEN_WIDTH = outMetrics.widthPixels;
        }
        return SCREEN_WIDTH;
    }

    public static int getScreenHeight() {
        // Cached the same way as the width.
        if (SCREEN_HEIGHT <= 0) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) AlipayApplication.getInstance().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(outMetrics);
            SCREEN_HEIGHT = outMetrics.heightPixels;
        }
        return SCREEN_HEIGHT;
    }

    public static int getViewWidth(View view){
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return view.getMeasuredWidth();
    }

    public static <V> boolean isEmpty(List<V> list){
        if(list == null || list.isEmpty())
            return true;
        return false;
    }

    private static long lastClickTime;

    /**
     * Uses a 500 ms window.
     */
    public static boolean isFastClick() {
        return isFastClick(500);
    }

    /**
     * 快速点击
     * @param time 单位：毫秒
     */
    public static synchronized boolean isFastClick(int time) {
        // lastClickTime is shared by every caller, so an accepted click anywhere throttles all
        // others, and synchronized keeps the check and update together. Only accepted clicks move
        // the timestamp: after a click accepted at 1000, a call at 1300 with 500 returns true and
        // keeps 1000, and a call at 1600 returns false and stores 1600.
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) < time) {
            return true;
        } else {
            lastClickTime = currentTime;
            return false;
        }
    }

    public static final String HEADER_PAGETS= "pagets";

    public static String replaceUrlParam(String url, String paramKey, String paramValue) {
        if(StringUtils.isNotBlank(url) && StringUtils.isNotBlank(paramValue)) {
            // The lookbehind matches the key only at the start or right after "?" or "&", so
            // "a?x=1&yx=2" with key "x" and value "5" becomes "a?x=5&yx=2". Every match is
            // replaced up to the next "&". If the key is absent the URL is returned unchanged and
            // nothing is appended.
            url = url.replaceAll("(?<![^?&])(" + paramKey + "=[^&]*)", paramKey + "=" + paramValue);
        }
        return url;
    }

    public static int resolveBgColor(String content) {
        if (content == null || content.isEmpty()) {
            // Null or empty content yields the default rgb(50, 135, 167), the same default
            // resolveColor uses. Color.parseColor throws IllegalArgumentException for a malformed
            // "#" string.
            return Color.rgb(50, 135, 167);
        }
        if (content.startsWith("#")) {
            return Color.parseColor(content);
        } else {
            return resolveColor(content);
        }
    }

    private static int resolveColor(String rgb) {
        int rgbColor = Color.rgb(50, 135, 167);
        if (rgb != null && rgb.trim().length() > 0) {
            // The greedy pattern spans from the first "(" to the last ")". Splitting "(10, 20,
            // 30)" on "(", "," and ")" gives "", "10", " 20", " 30": the leading empty entry comes
            // from the opening parenthesis and split drops trailing empties, so four entries mean
            // three components. A fourth number, as in "(1,2,3,4)", gives five entries and keeps
            // the default.
            Pattern pattern = Pattern.compile("\\(.*\\)");
            Matcher matcher = pattern.matcher(rgb);
            if (matcher.find()) {
                String color = matcher.group();
                String[] rgbText = color.split("\\(|,|\\)");
                List<String> rgbList = Arrays.asList(rgbText);
                if (rgbList != null && 4 == rgbList.size()) {
                    try {
                        int red = Integer.parseInt(rgbList.get(1).trim());
                        int green = Integer.parseInt(rgbList.get(2).trim());
                        int blue = Integer.parseInt(rgbList.get(3).trim());
                        rgbColor = Color.rgb(red, green, blue);
                    } catch (NumberFormatException ex) {
                        rgbColor = Color.rgb(50, 135, 167);
                    }
                }
            }
        }
        return rgbColor;
    }
}
