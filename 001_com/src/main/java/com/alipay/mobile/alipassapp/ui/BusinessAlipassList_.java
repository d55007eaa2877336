/*
 * Adds the behavior behind BusinessAlipassList's annotations. onCreate registers this object as a
 * view-changed listener while its own notifier is installed, then sets main_alipass_list. That
 * layout change fires onViewChanged, which binds the view fields and calls init. queryList runs as
 * a background task and finishQueryList is posted to the UI thread, each delegating to the parent.
 */
package com.alipay.mobile.alipassapp.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassBaseInfoListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BusinessAlipassList_ extends BusinessAlipassList
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BusinessAlipassList_()
    {
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    public final void onCreate(Bundle savedInstanceState)
    {
        // While this instance's notifier is installed, the registration made in init_ is recorded
        // on it rather than on whichever notifier was active before.
        OnViewChangedNotifier onViewChangedNotifierPrevious = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifierPrevious);
        // Called after the parent's onCreate, so view binding and init run only once the activity
        // is created. The setContentView override fires the instance notifier directly, even
        // though the global one has already been restored.
        setContentView(com.alipay.mobile.alipassapp.R.layout.main_alipass_list);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState)
    {
        // Registers with the notifier installed at this moment, which is onViewChangedNotifier_
        // because onCreate calls init_ between the two replaceNotifier calls.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        mPullRefreshContainer = ((APPullRefreshView) hasViews.internalFindViewById(com.alipay.mobile.alipassapp.R.id.pull_refresh_container));
        contentRootView = ((ViewGroup) hasViews.internalFindViewById(com.alipay.mobile.alipassapp.R.id.layout_viewgroup));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(com.alipay.mobile.alipassapp.R.id.title_bar));
        listView = ((APListView) hasViews.internalFindViewById(com.alipay.mobile.alipassapp.R.id.current_list_view));
        pullRefreshView = mPullRefreshContainer;
        init();
    }

    /**
     * The parent's blocking list RPC runs on a background task. A RuntimeException is logged
     * rather than rethrown.
     */
    public final void queryList(final PassBaseInfoListReq req, final boolean showLoading)
    {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {

            public void execute()
            {
                try
                {
                    BusinessAlipassList_.super.queryList(req, showLoading);
                }
                catch(RuntimeException e)
                {
                    Log.e("", "", e);
                }
            }

        });
    }

    /**
     * Posted to the UI thread with zero delay, because the list callback may deliver results from
     * a worker thread while the parent touches views.
     */
    public final void finishQueryList(final PassInfoResult result, final boolean showLoading)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public void run()
            {
                BusinessAlipassList_.super.finishQueryList(result, showLoading);
            }

        }
, 0L);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
