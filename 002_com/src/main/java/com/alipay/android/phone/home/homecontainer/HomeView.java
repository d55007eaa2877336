/*
 * Adapts AlipayHomeView to the launcher's IWidget contract: the constructor builds the inner view
 * and adds it as this layout's child, and lifecycle calls are forwarded to it. The context and
 * application setters do nothing, getView returns this wrapper, and refresh is forwarded only
 * while AuthService reports user info.
 */
package com.alipay.android.phone.home.homecontainer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alipay.android.launcher.core.IWidget;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.security.AuthService;

import java.util.List;

public class HomeView extends APFrameLayout implements IWidget {

    private final AlipayHomeView alipayHomeView;
    private final AuthService authService;

    public HomeView(Context context, View view, View homeTopView, List lists) {
        super(context);
        // The auth service is looked up before the inner view is built and is read only by
        // onRefresh.
        authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
        alipayHomeView = new AlipayHomeView(context, view, homeTopView, lists);
        addView(alipayHomeView);
    }

    @Override
    public void setContext(Activity context) {

    }

    @Override
    public void setContext(MicroApplicationContext microContext) {

    }

    @Override
    public void setActivityApplication(ActivityApplication activityApplication) {

    }

    /**
     * Returns false without consulting the inner view.
     */
    public boolean onKeyDownEvent() {
        return false;
    }

    /**
     * Forwards to AlipayHomeView.onDestroy, which releases the header and then the card list.
     */
    @Override
    public void destroy() {
        alipayHomeView.onDestroy();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefresh() {
        // 如果没有userId ,不刷新
        if (authService.getUserInfo() == null) {//导致首页不刷新，检测一下
            LoggerFactory.getTraceLogger().debug("HomeWidgetGroup", "UserInfo is null, onRefresh return !");
        } else {
            // 登录之后,刷新卡片
            LoggerFactory.getTraceLogger().debug("HomeWidgetGroup", "onRefresh AlipayHomeView");
            alipayHomeView.onRefresh();
        }
    }

    public String getQueryHint() {
        return alipayHomeView == null ? null : alipayHomeView.getQueryHint();
    }

    public void homePageOnReturn() {
        if (alipayHomeView != null) {
            alipayHomeView.homePageOnReturn();
        }
    }

    public void homePageOnResume() {
        if (alipayHomeView != null) {
            alipayHomeView.homePageOnResume();
        }
    }

    public void homePageOnPause() {
        if (alipayHomeView != null) {
            alipayHomeView.homePageOnPause();
        }
    }

    public void onLaunchFinish() {
        if (alipayHomeView != null) {
            alipayHomeView.onLaunchFinish();
        }
    }

    public void homePageOnRefresh() {
        if (alipayHomeView != null) {
            alipayHomeView.homePageOnRefresh();
        }
    }
}
