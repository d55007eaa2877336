/*
 * Binds TelviLixActivity's title bar, access-deny text and detail scroll view once its layout is
 * set, then runs init. It also reroutes four methods through executors: deletePassWhenNoExist goes
 * to the background executor. displayContainer, finishQueryPassInfo and startTaxiApp are posted to
 * the UI thread executor. The private super wrappers call the base implementations directly,
 * because calling the public methods again would hit these overrides.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TelviLixActivity_ extends TelviLixActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TelviLixActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // Entry points for the posted tasks to reach the superclass implementations
    static void callSuperDisplayContainer(TelviLixActivity_ activity) {
        activity.superDisplayContainer();
    }

    static void callSuperFinishQueryPassInfo(TelviLixActivity_ activity, PassInfoResult passInfoResult) {
        activity.superFinishQueryPassInfo(passInfoResult);
    }

    static void callSuperStartTaxiApp(TelviLixActivity_ activity) {
        activity.superStartTaxiApp();
    }

    static void callSuperDeletePassWhenNoExist(TelviLixActivity_ activity, String passId) {
        activity.superDeletePassWhenNoExist(passId);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void deletePassWhenNoExist(String passId) {
        // Passes empty strings for the two leading arguments and the pass id last. The call
        // returns at once, and the work runs on the background executor.
        BackgroundExecutor.execute(new LoadPassInfoTask(this, "", "", passId));
    }

    @Override
    public void displayContainer() {
        // Posted with an empty task id and zero delay instead of running here.
        UiThreadExecutor.runTask("", new QueryPassInfoRunnable(this), 0L);
    }

    @Override
    public void finishQueryPassInfo(PassInfoResult passInfoResult) {
        // CacheLoadTask calls this on a cache hit, so the cached result reaches the UI through
        // this post whatever thread CacheLoadTask runs on.
        UiThreadExecutor.runTask("", new ShowPassInfoRunnable(this, passInfoResult), 0L);
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        // Setting the layout after the previous notifier is restored still notifies this
        // instance's own notifier, which calls onViewChanged and so init.
        setContentView(R.layout.kb_alipass_detail);
    }

    /**
     * Views are looked up by id in the current layout; an id missing from it leaves that field
     * null before init runs.
     */
    public void onViewChanged(HasViews hasViews) {
        this.mAPTitleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titlebar);
        this.accessDenyTV = (APTextView) hasViews.internalFindViewById(R.id.alipass_access_deny);
        this.detailScroll = (APScrollView) hasViews.internalFindViewById(R.id.detail_scroll_view);
        init();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void startTaxiApp() {
        // Deferred to the UI thread executor the same way as displayContainer.
        UiThreadExecutor.runTask("", new RefreshPassRunnable(this), 0L);
    }

    /**
     * These wrappers are the only path from outside to the base methods, since the public names
     * now point to the posting overrides above.
     */
    private void superDisplayContainer() {
        super.displayContainer();
    }

    private void superFinishQueryPassInfo(PassInfoResult passInfoResult) {
        super.finishQueryPassInfo(passInfoResult);
    }

    private void superStartTaxiApp() {
        super.startTaxiApp();
    }

    private void superDeletePassWhenNoExist(String passId) {
        super.deletePassWhenNoExist(passId);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
