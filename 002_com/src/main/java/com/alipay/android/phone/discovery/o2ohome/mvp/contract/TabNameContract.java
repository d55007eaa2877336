/*
 * Groups the view, model and presenter interfaces for a home tab whose name, text colors and icon
 * come from dynamic config. The model reads the config stored under CONFIG_TAB_CHANGE_IMG and
 * turns it into a tab name, a color list and an icon selector. The presenter registers for config
 * changes and refreshes, and the view applies the result through setIndicator.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.contract;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.alipay.mobile.mpass.badge.model.BadgeStyle;

import java.util.Map;

public class TabNameContract {
    public static final String TAG = "TabNameContract";
    /**
     * Config key whose value is the JSON that the model's parseConfig reads.
     */
    public static final String CONFIG_TAB_CHANGE_IMG = "O2O_INLAND_TAB_CHANGE_IMG";

    public interface View {
        void onRefresh();

        void setBadgeStyle(BadgeStyle badgeStyle, Map cdpSpm);

        /**
         * 动态配置
         */
        void setIndicator(String tabName, ColorStateList colorStateList, StateListDrawable selector);

        boolean isDefaultStyle();

        void onLorrezoInit();

        void onDestroy();

        void onTabLauncher();
    }

    public interface Model {

        String getTabName();

        ColorStateList getColorStateList();

        StateListDrawable getStateListDrawable();

        boolean isModelReady();

        /**
         * Compare-and-set on the model's parsed flag: it stores update and returns true only when
         * the flag currently equals expect.
         */
        boolean newerCompareAndSet(boolean expect, boolean update);

        void downLoadSuccess(String url, Drawable drawable);

        void parseConfig();

    }

    public interface Presenter {
        /**
         * 监听动态配置变化
         */
        void registerSync();

        void onRefresh();

        void onInitialize();

        void onDestroy();
    }
}
