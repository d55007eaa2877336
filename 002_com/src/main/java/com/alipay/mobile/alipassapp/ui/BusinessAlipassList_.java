/*
 * Binds this list screen's views once content is set and moves list queries off the calling
 * thread. onCreate makes this activity's notifier current while registering, so every
 * setContentView overload then reaches onViewChanged, which looks up the title bar, list and
 * pull-refresh views and calls init(). queryList hands the request to a background task, and
 * finishQueryList posts the result to the UI thread. The static access methods and private super
 * wrappers expose the base implementations.
 */
package com.alipay.mobile.alipassapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusinessAlipassList_ extends BusinessAlipassList implements HasViews, OnViewChangedListener
{
    /**
     * Holds the listeners registered during onCreate; each setContentView overload fires it, so
     * the view fields are looked up again whenever content changes.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    // Lets the UI-thread task run the base implementation of finishQueryList.
    static void accessFinishQueryList(BusinessAlipassList_ list, PassInfoResult passInfoResult, boolean repeat)
    {
        list.superFinishQueryList(passInfoResult, repeat);
    }

    // Lets the background task run the base implementation of queryList.
    static void accessQueryList(BusinessAlipassList_ list, PassBaseInfoListReq passbaseinfolistreq, boolean repeat)
    {
        list.superQueryList(passbaseinfolistreq, repeat);
    }

    private void init_(Bundle savedInstanceState)
    {
        // The static registration reaches onViewChangedNotifier_ only because onCreate has made it
        // the current notifier first.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void finishQueryList(PassInfoResult passInfoResult, boolean repeat)
    {
        RefreshPassInfoTask_ refreshPassInfo_ = new RefreshPassInfoTask_(this, passInfoResult, repeat);
        // Posted with no delay, so the base refresh runs on the UI thread as soon as the queue
        // allows.
        UiThreadExecutor.runTask("", refreshPassInfo_, 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The previous current notifier is kept and restored after super.onCreate, so only
        // registrations made during creation land on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the setContentView override then triggers
        // onViewChanged, so init() runs with the view fields already set.
        setContentView(R.layout.main_alipass_list);
    }

    public void onViewChanged(HasViews hasViews)
    {
        this.titleBar = ((APTitleBar)hasViews.internalFindViewById(R.id.title_bar));
        this.contentRootView = ((ViewGroup)hasViews.internalFindViewById(R.id.layout_viewgroup));
        this.listView = ((APListView)hasViews.internalFindViewById(R.id.current_list_view));
        this.mPullRefreshContainer = ((APPullRefreshView)hasViews.internalFindViewById(R.id.pull_refresh_container));
        // pullRefreshView and mPullRefreshContainer refer to the same view object.
        this.pullRefreshView = this.mPullRefreshContainer;
        // Called last so init() sees every view field assigned.
        init();
    }

    @Override
    public void queryList(PassBaseInfoListReq passbaseinfolistreq, boolean repeat)
    {
        // Runs on a background executor rather than blocking the calling thread.
        BackgroundExecutor.execute(new PassBaseInfoListTask_(this, "", "", passbaseinfolistreq, repeat));
    }

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void superFinishQueryList(PassInfoResult passInfoResult, boolean repeat)
    {
        // The static access methods cannot call super, so these private wrappers provide that
        // path.
        super.finishQueryList(passInfoResult, repeat);
    }

    private void superQueryList(PassBaseInfoListReq passbaseinfolistreq, boolean repeat)
    {
        super.queryList(passbaseinfolistreq, repeat);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The caller's expected type picks T; a view of another type fails with ClassCastException
        // where the result is assigned.
        return (T) findViewById(id);
    }
}
