/*
 * Resolves theme-aware colors for cards. Status values map to color resources and serve as
 * defaults. A key built from the spm, a definition key and the light flag is then looked up
 * through ResourceFileManager under the "fortuneHome" namespace, and the default is used when the
 * theme does not define that key. It also builds press-state background drawables and looks up
 * theme drawables the same way.
 */
package com.alipay.android.render.engine.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.theme.ResourceFileManager;

public class ColorUtils {

    /**
     * 根据状态值拿到相应颜色
     *
     * @param context 应用context
     * @param status  理财服务的状态值
     * @return 状态对应的颜色
     */
    public static int getColorByStatus(Context context, final String status) {
        // 默认值
        int colorStatus = -1;
        // Null or empty status returns -1 at once, without reading any resource.
        if (TextUtils.isEmpty(status)) {
            return colorStatus;
        }
        // Statuses are compared as strings: "-1", "0" and "1" pick their own colors, and any other
        // string, such as "2" or "abc", picks the fallback color and is logged.
        if ("-1".equals(status)) {
            colorStatus = context.getResources().getColor(R.color.fh_assets_colorStatus_9);
        } else if ("0".equals(status)) {
            colorStatus = context.getResources().getColor(R.color.fh_assets_colorStatus_10);
        } else if ("1".equals(status)) {
            colorStatus = context.getResources().getColor(R.color.fh_assets_colorStatus_11);
        } else {
            colorStatus = context.getResources().getColor(R.color.fh_assets_colorStatus_12);
            LoggerUtils.logDebug("ColorUtil", String.format("colorStatus default, colorStatus is %s", status));
        }
        return colorStatus;
    }

    /**
     * 获取颜色，如果没有皮肤定义颜色，采用状态定义颜色
     * @param context
     * @param statusKey 状态key
     * @param spm spm埋点
     * @param defKey 定义key
     * @param light 是否亮色
     * @return 指定颜色
     */
    public static int getColorByStatusKey(Context context, String statusKey, String spm, String defKey, boolean light) {
        // The status color is only the fallback; a theme color for the built key takes precedence.
        int defColor = getColorByStatus(context, statusKey);
        return  getThemeColorByKey(spm, defKey, light, defColor);
    }

    public static int getColorWithState(Context context, String spm, String defKey, boolean light, int status, boolean isFail, int colorInt) {
        // Status is shifted by 10 into the key: -1 gives "_STATUS_9", 0 gives "_STATUS_10" and 1
        // gives "_STATUS_11".
        String key = "_STATUS_" + (status + 10);
        // A zero colorInt means the caller gave no default, so one is chosen from the status; any
        // non-zero colorInt is kept as the fallback.
        if (colorInt == 0) {
            if (status == -1) {
                colorInt = context.getResources().getColor(R.color.fh_assets_colorStatus_9);
            } else if (status == 0) {
                colorInt = context.getResources().getColor(R.color.fh_assets_colorStatus_10);
            } else if (status == 1) {
                colorInt = context.getResources().getColor(R.color.fh_assets_colorStatus_11);
            } else {
                colorInt = context.getResources().getColor(R.color.fh_assets_colorStatus_12);
                LoggerUtils.logDebug("ColorUtil", String.format("colorStatus default, colorStatus is %d", status));
            }
        }
        key += "_" + (isFail ? "1" : "0");
        // For example, defKey "amount", status -1 and isFail true give "amount_STATUS_9_1", which
        // is then passed through the resource key builder.
        key = defKey + key;
        return getThemeColorByKey(spm, key, light, colorInt);
    }

    public static int getThemeColor(String key, int defColor) {
        return ResourceFileManager.getInstance().getColor(key, "fortuneHome", defColor);
    }

    /**
     * 根据key获取指定颜色
     * @param spm spm埋点
     * @param defKey 定义key
     * @param light 是否亮色
     * @param defColor 默认颜色
     * @return 颜色
     */
    public static int getThemeColorByKey(String spm, String defKey, boolean light, int defColor) {
        // The final theme key combines spm, defKey and the light flag through ResourceKeyUtils.
        String key = ResourceKeyUtils.buildDefaultResourceKey(spm, defKey, light);
        return getThemeColor(key, defColor);
    }

    /**
     * 根据配置的颜色返回颜色，没有配置则采用皮肤颜色
     */
    public static int getColorOrDefault(String spm, String defKey, boolean light, String colorConfig, int defColor) {
        // A config string that parses to 0, such as "#00000000", counts as not configured and
        // falls through to the theme lookup.
        if (!TextUtils.isEmpty(colorConfig) && Color.parseColor(colorConfig) != 0) {
            defColor = Color.parseColor(colorConfig);
        } else {
            defColor = getThemeColorByKey(spm, defKey, light, defColor);
        }
        return defColor;
    }

    /**
     * 创建点击状态背景(状态颜色取colors中key_press和key_normal前面定义)
     *
     * @param context  应用context
     * @param colorSet 定义的色色值集合
     * @param key      key定义
     * @return drawable
     */
    public static StateListDrawable createPressStateDrawable(Context context, String colorSet, String key) {
        // The normal color defaults to transparent and the pressed color to fh_background_press
        // when the theme defines neither key.
        StateListDrawable stateListDrawable = new StateListDrawable();
        int[] colors = new int[2];
        colors[0] = ResourceFileManager.getInstance().getColor(
                ResourceKeyUtils.buildDefaultResourceKey(colorSet, String.format(
                        "%s_normal", key), false), "fortuneHome", context.getResources().getColor(
                R.color.transparent)); // 透明色
        colors[1] = ResourceFileManager.getInstance().getColor(
                ResourceKeyUtils.buildDefaultResourceKey(colorSet, String.format(
                        "%s_press", key), false), "fortuneHome", context.getResources().getColor(
                R.color.fh_background_press));

        ColorDrawable cd1 = new ColorDrawable();
        ColorDrawable cd2 = new ColorDrawable();

        cd1.setColor(colors[0]); // 正常显示的背景色
        cd2.setColor(colors[1]); // 点击时的背景色

        // 点击的时候
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, cd2);
        // The empty state set matches every state, so it must come after the pressed state; if it
        // were added first, the pressed color would never show.
        stateListDrawable.addState(new int[]{}, cd1);
        return stateListDrawable;
    }

    public static String getThemeDrawable(String key, String namespace) {
        return ResourceFileManager.getInstance().getDrawable(key, "fortuneHome", namespace);
    }
}
