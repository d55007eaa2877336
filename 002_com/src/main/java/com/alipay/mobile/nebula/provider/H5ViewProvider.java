package com.alipay.mobile.nebula.provider;

import android.content.Context;
import android.view.ViewGroup;

import com.alipay.mobile.nebula.view.H5NavMenuView;
import com.alipay.mobile.nebula.view.H5PullHeaderView;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.alipay.mobile.nebula.view.H5ToolBarView;
import com.alipay.mobile.nebula.view.H5ToolMenuView;
import com.alipay.mobile.nebula.view.H5WebContentView;

/**
 * Lets the app make the views of an H5 page itself; registered in the H5Service's provider manager
 * under this interface's name. A factory that returns null leaves the container's own view.
 */
public interface H5ViewProvider {
    H5TitleView createTitleView(Context context);

    H5PullHeaderView createPullHeaderView(Context context, ViewGroup parent);

    H5NavMenuView createNavMenu();

    H5ToolMenuView createToolMenuView();

    H5ToolBarView createToolView(Context context);

    H5WebContentView createWebContentView(Context context);
}
