/*
 * Keeps the launcher's minimal-mode status and switches launcher chrome to match it. The status is
 * stored in a private SharedPreferences file and cached in a field: getMinimalStatus reads it
 * back, saveMinimalStatus writes it and reports a change, and shouldMinimal maps the three simple
 * states to true. The minimalStatusSet flag is shared state, cleared by saveMinimalStatus when it
 * reports a change and otherwise written only through minimalStatusSet(boolean). The toggle
 * methods hide or show the back button in each tab's title bar and the tab widget.
 */
package com.alipay.android.launcher.minimal;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.alipay.android.launcher.TabLauncher;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.mobile.commonui.widget.APTitleBar;

import java.util.List;

/**
 * 
 * <p>
 * Minimal Module Helper
 * </p>
 */
public class MinimalHelper {

    private static final String TAG         = MinimalHelper.class.getSimpleName();
    /**
     * Name of the private preferences file; getMinimalStatus and saveMinimalStatus both use it
     * with the key below.
     */
    private static final String MinimalSPKey = "MinimalTabLauncherSP";
    private static final String MinimalKey   = "Minimal";

    /**
     * Starts as WALLET_INIT and is returned as is by getMinimalStatus when it gets a null context;
     * saveMinimalStatus compares new values against it.
     */
    private String currentMinimalStatus = MinimalConstants.WALLET_INIT;

    private boolean minimalStatusSet = false;

    /**
     * Accepts only the five status constants, so null, empty or unknown strings make
     * saveMinimalStatus do nothing.
     */
    private boolean isMinimalStatusValid(String status) {
        if (!TextUtils.isEmpty(status)) {
            if (status.equals(MinimalConstants.WALLET_SIMPLE_GENERAL)) {
                return true;
            } else if (status.equals(MinimalConstants.WALLET_SIMPLE_OLD)) {
                return true;
            } else if (status.equals(MinimalConstants.WALLET_SIMPLE_YOUNG)) {
                return true;
            } else if (status.equals(MinimalConstants.WALLET_STANDARD)) {
                return true;
            } else if (status.equals(MinimalConstants.WALLET_INIT)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search in child index order, checking the view itself first; returns the first
     * APTitleBar found or null.
     */
    private APTitleBar recursive(View view) {
        APTitleBar titleBar = null;
        if (view != null) {
            if (view instanceof APTitleBar) {
                return (APTitleBar) view;
            } else if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                int num = vg.getChildCount();
                for (int i = 0; i <= num - 1; i++) {
                    View childView = vg.getChildAt(i);
                    titleBar = recursive(childView);
                    if (titleBar != null) {
                        return titleBar;
                    }
                }
            } else {
                String avoidClassCast = "recursive():ignore:" + view.getClass().getSimpleName();
            }
        }
        return null;
    }

    /**
     * Reloads from preferences on every call with a context, defaulting to WALLET_STANDARD rather
     * than WALLET_INIT when nothing was saved, and refreshes the cache.
     */
    public String getMinimalStatus(Context context) {
        if (context == null) {
            return currentMinimalStatus;
        } else {
            SharedPreferences sp = context.getSharedPreferences(MinimalSPKey,
                Context.MODE_PRIVATE);
            currentMinimalStatus = sp.getString(MinimalKey, MinimalConstants.WALLET_STANDARD);
            return currentMinimalStatus;
        }
    }

    public boolean isMinimalStatusSet() {
        return minimalStatusSet;
    }

    public void minimalStatusSet(boolean minimalStatusSet) {
        // Same lock as saveMinimalStatus, so a save cannot interleave with a flag update.
        synchronized (this) {
            this.minimalStatusSet = minimalStatusSet;
        }
    }

    /**
     * 保存极简模式状态
     * 
     * @param context
     * @param minimalStatus
     * @return changed true状况改变 false状态没变
     */
    public boolean saveMinimalStatus(Context context, String minimalStatus) {
        synchronized (this) {
            boolean changed = false;
            if (context != null && isMinimalStatusValid(minimalStatus)) {
                SharedPreferences sp = context.getSharedPreferences(MinimalSPKey,
                    Context.MODE_PRIVATE);
                // commit() writes synchronously and runs before the comparison, so a valid status
                // is persisted even when the call reports no change.
                sp.edit().putString(MinimalKey, minimalStatus).commit();
                // Example: cache wallet_standard, saving wallet_simple_old gives true; saving
                // wallet_standard again gives false if the flag is true, true if it is still
                // false.
                if (!currentMinimalStatus.equals(minimalStatus) || !isMinimalStatusSet()) {
                    changed = true;
                }
                if (changed) {
                    // 重新设置minimalStatusSet为false
                    minimalStatusSet(false);
                }
                // Cache is updated only after the comparison, which needs the old value.
                currentMinimalStatus = minimalStatus;
            }
            return changed;
        }
    }

    /**
     * 是否需要极简
     * 
     * @param context
     * @return true need 返回
     */
    public boolean shouldMinimal(Context context) {
        // A null context gives false without looking at the cache.
        if (context != null) {
            String minimalStatus = getMinimalStatus(context);
            if (minimalStatus.equals(MinimalConstants.WALLET_SIMPLE_GENERAL)) {
                return true;
            } else if (minimalStatus.equals(MinimalConstants.WALLET_SIMPLE_OLD)) {
                return true;
            } else if (minimalStatus.equals(MinimalConstants.WALLET_SIMPLE_YOUNG)) {
                return true;
            } else if (minimalStatus.equals(MinimalConstants.WALLET_STANDARD)) {
                return false;
            } else if (minimalStatus.equals(MinimalConstants.WALLET_INIT)) {
                return false;
            }
        }
        // Also reached when the stored string matches no constant.
        return false;
    }

    /**
     * 极简模式下，根据当前widgetGroup判断防止的BackButton的visibility
     * 
     * @param widgetGroups
     * @param id
     * @return true need 返回
     */
    public boolean shouldWidgetGroupToggleBackButton(List<IWidgetGroup> widgetGroups, String id) {
        // True when the group with a case-insensitively matching id is not first. Example: ids [a,
        // b, c] with id "b" breaks at index 1, so true; "a" gives 0, false; no match leaves index
        // at the list size, so true for a non-empty list and false for an empty one.
        if (widgetGroups != null) {
            int index = 0;
            for (IWidgetGroup widgetGroup : widgetGroups) {
                if (widgetGroup != null && widgetGroup.getId().equalsIgnoreCase(id)) {
                    break;
                }
                index++;
            }
            return index > 0 ? true : false;
        }
        return false;
    }

    /**
     * 在contentView中查找APTitleBar然后设置BackButton
     * 
     * @param contentView
     * @param visible
     * @return
     */
    public boolean toggleBackButton(View contentView, boolean visible) {
        // Only a null view gives false; a view with no APTitleBar still returns true.
        if (contentView == null) {
            return false;
        }

        APTitleBar apTitleBar = recursive(contentView);
        if (apTitleBar != null) {
            if (visible) {
                apTitleBar.getImageBackButton().setVisibility(View.VISIBLE);
            } else {
                apTitleBar.getImageBackButton().setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * 统一设置TabContentView中的BackButton
     * 
     * @param tabHost
     */
    public boolean toggleBackButton(TabHost tabHost, boolean visible) {
        if (tabHost != null) {
            ViewGroup cvg = (ViewGroup) tabHost.findViewById(android.R.id.tabcontent);
            if (cvg == null) {
                return false;
            }
            // Starts at child 1, so the first child of the tab content is never changed.
            for (int contendId = 1; contendId < cvg.getChildCount(); contendId++) {
                View contentView = cvg.getChildAt(contendId);
                toggleBackButton(contentView, visible);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 统一设置TabWidget
     * 
     * @param launcher
     * @param tabHost
     * @param widgetGroups
     * @param tabListener
     * @param visible
     */
    @SuppressLint("NewApi")
    public boolean toggleTabWidget(TabLauncher launcher, TabHost tabHost, List<IWidgetGroup> widgetGroups,
                                   ActionBar.TabListener tabListener, boolean visible) {
        // Returns false if any of these three is null, even though only tabHost is read below.
        if (launcher == null || tabHost == null || widgetGroups == null) {
            return false;
        }

        if (visible) {
            tabHost.getTabWidget().setVisibility(View.VISIBLE);
        } else {
            tabHost.getTabWidget().setVisibility(View.GONE);
        }
        return true;
    }

}
