/*
 * Hands widget groups the fragment's launcher views and its status-bar config. Each getter returns
 * the fragment's field as it is at call time, so callers see whatever the fragment holds then,
 * including after tabs are rebuilt.
 */
package com.alipay.android.launcher;

import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.launcher.core.IWidgetGroup;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.statusbar.ILauncherStatusBarConfig;

class TabViewGetterImpl implements IBaseWidgetGroup.TabLauncherViewGetter {
    final TabLauncherFragment fragment;

    TabViewGetterImpl(TabLauncherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public TabHost getTabHost() {
        return fragment.tabHost;
    }

    @Override
    public RelativeLayout getLauncherParent() {
        return fragment.tabcontentParent;
    }

    @Override
    public APRelativeLayout getTitleBar() {
        return fragment.titlebar;
    }

    @Override
    public IWidgetGroup getWidgetGroup(String tabTag) {
        // A null tag means the current tab. For example, getWidgetGroup(null) while tag "A" is
        // selected looks up "A"; a non-null tag is looked up as given.
        return fragment.findWidgetGroupById(tabTag == null ? fragment.tabHost.getCurrentTabTag() : tabTag);
    }

    @Override
    public TabWidget getTabWidget() {
        return fragment.tabWidget;
    }

    @Override
    public ILauncherStatusBarConfig getILauncherStatusBarConfig() {
        // The fragment itself implements ILauncherStatusBarConfig, so it is returned directly.
        return fragment;
    }
}
