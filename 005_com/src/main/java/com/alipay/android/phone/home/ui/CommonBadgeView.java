/*
 * Badge view that restyles itself only for the app matching the strategic app reported by the
 * injected AppManageService, and reports red-dot changes for its app. It registers itself as its
 * own style delegate, so the style callbacks below supply number backgrounds and a 14 dp text size
 * for that one app, and null or 0 for every other app. Until both setApp and setAppManageService
 * have been called, no app counts as strategic. Each widget update first notifies the red-point
 * observable, then lets BadgeView handle the update.
 */
package com.alipay.android.phone.home.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.service.ext.openplatform.RedPointStatusChangeNotify;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;

import java.util.Observer;

public class CommonBadgeView extends BadgeView implements BadgeView.StyleDelegate{

    public CommonBadgeView(Context context) {
        this(context, null);
    }

    public CommonBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0 );
    }

    public CommonBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Registering this view as the delegate routes the base view's style lookups to
        // getBgDrawable, getRedPointDrawable and getTextDpSize below.
        setStyleDelegate(this);
    }

    private Context mContext;
    private App app = null;
    private AppManageService appManageService = null;
    /**
     * Built from this view during field initialisation; onWidgetInfoUpdate reports each red-dot
     * visibility change through it.
     */
    private RedPointObservable observable = new RedPointObservable(this);

    public void setApp(App app) {
        this.app = app;
    }

    public void setAppManageService(AppManageService appManageService) {
        this.appManageService = appManageService;
    }

    @Override
    public Drawable getBgDrawable(String style, int msgCount) {
        Drawable bgDrawable = null;
        // Only the number style gets a custom background, and the check ignores case. The
        // background is chosen by digit count: a count of 7 gets the one-digit background, 42 gets
        // two-digit, and 150 or more gets three-digit.
        if (isStrategicApp() && !TextUtils.isEmpty(style) && style.equalsIgnoreCase(STYLE_NUM)) {

            if (msgCount < 10) {
                bgDrawable = mContext.getResources().getDrawable(R.drawable.badge_num_one_digit_bg);
            } else if (msgCount >= 10 && msgCount < 100) {
                bgDrawable =mContext.getResources().getDrawable(R.drawable.badge_num_two_digit_bg);
            } else if (msgCount >= 100) {
                bgDrawable =mContext.getResources().getDrawable(R.drawable.badge_num_three_digit_bg);
            }
        }

        return bgDrawable;
    }

    @Override
    public Drawable getRedPointDrawable() {
        return null;
    }

    @Override
    public int getTextDpSize() {
        if (isStrategicApp()) {
            return 14;
        }

        return 0;
    }

    /**
     * The strategic app is fetched from the service on every call rather than cached, and app ids
     * are compared ignoring case.
     */
    private boolean isStrategicApp() {
        if (app == null || app.getAppId() == null || appManageService == null)
            return false;
        App strategicApp = appManageService.getStrategicApp();
        if (strategicApp != null && app.getAppId().equalsIgnoreCase(strategicApp.getAppId())) {
            return true;
        }

        return false;
    }

    Observer observer;
    public void addObserver(Observer observer){
        this.observer = observer;
    }

    @Override
    protected boolean onWidgetInfoUpdate(final WidgetInfo widgetInfo) {
        // A null info or a count of 0 or less means the red dot is reported as hidden.
        boolean redDotVisible = widgetInfo != null && widgetInfo.getMsgCount() > 0;
        // The notification carries the bound app, which is still null if setApp was never called.
        observable.notifyObservers(new RedPointStatusChangeNotify("RedPoint", app, redDotVisible));
        return super.onWidgetInfoUpdate(widgetInfo);
    }
}
