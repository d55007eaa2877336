/*
 * Wraps AlipayHomeView in a frame used as a launcher widget, passing the constructor arguments
 * straight through and forwarding page lifecycle calls to it. Refresh is forwarded only when the
 * auth service returns non-null user info. Key handling returns false, and the context and
 * application setters ignore their arguments.
 */
package com.alipay.android.phone.home.homecontainer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.launcher.core.IWidget;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.List;

public class HomeView extends APFrameLayout implements IWidget {
    private final AlipayHomeView alipayHomeView;
    /**
     * Looked up once at construction; onRefresh depends on it having been found.
     */
    private final AuthService authService = ((AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName()));

    public HomeView(Context context, View foregroundView, View headerView, List<App> smallAppList, View tabView, BadgeView alipayFlagText) {
        super(context);
        // foregroundView may be null, in which case AlipayHomeView inflates its own layout.
        this.alipayHomeView = new AlipayHomeView(context, foregroundView, headerView, smallAppList, tabView, alipayFlagText);
        addView(this.alipayHomeView);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Releases the header and detaches the card list service from the list.
     */
    public void destroy() {
        this.alipayHomeView.onDestroy();
    }

    @Override
    public View getView() {
        return this;
    }

    public void homePageOnRefresh() {
        if (this.alipayHomeView != null) {
            this.alipayHomeView.homePageOnRefresh();
        }
    }

    public void homePageOnResume() {
        if (this.alipayHomeView != null) {
            this.alipayHomeView.homePageOnResume();
        }
    }

    public void homePageOnReturn() {
        if (this.alipayHomeView != null) {
            this.alipayHomeView.homePageOnReturn();
        }
    }

    public boolean onKeyDownEvent() {
        return false;
    }

    public void onLaunchFinish() {
        if (this.alipayHomeView != null) {
            this.alipayHomeView.onLaunchFinish();
        }
    }

    /**
     * Without user info the whole refresh is skipped, both the header refresh and the service
     * call.
     */
    public void onRefresh() {
        if (this.authService.getUserInfo() == null) {
            LoggerFactory.getTraceLogger().debug("HomeWidgetGroup", "UserInfo is null, onRefresh return !");
            return;
        }
        LoggerFactory.getTraceLogger().debug("HomeWidgetGroup", "onRefresh AlipayHomeView");
        this.alipayHomeView.onRefresh();
    }

    public void setContext(Activity context) {
    }

    public void setContext(MicroApplicationContext context) {
    }

    public void setActivityApplication(ActivityApplication activityApplication) {
    }
}
