/*
 * Generated subclass that binds the auto transfer-out list screen's views and moves two callbacks
 * onto the UI thread. onCreate installs its own view-change notifier around super.onCreate, and
 * the later setContentView call fires notifyViewChanged, which reaches onViewChanged to look up
 * the list and title bar and then run initViews. showRuleList and onSuccess do no work of their
 * own: each posts a zero-delay task that calls the parent's implementation, so a caller on any
 * thread ends up running the parent code on the UI thread.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferOutListActivity_ extends FundAutoTransferOutListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; every setContentView overload tells it the view tree
     * changed, and that is what leads to onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundAutoTransferOutListActivity_()
    {
        if(Boolean.FALSE.booleanValue())
            ClassVerifier.class.toString();
    }

    @Override
    public final void showRuleList(final FundAutoTransferOutApplyResult result)
    {
        UiThreadExecutor.runTask("", new ResultRunnable(result), 0L);
    }

    @Override
    public final void onSuccess(final String msg)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public final void run()
            {
                FundAutoTransferOutListActivity_.super.onSuccess(msg);
            }
            
        }
, 0L);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The notifier that was current before is kept so it can be put back once super.onCreate
        // returns; registering in between attaches this listener to this activity's notifier only.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.fund_auto_transfer_out_list);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        // Lookups happen only after a layout is set, so listView and titleBar are already assigned
        // when initViews runs.
        listView = (ListView)hasviews.internalFindViewById(R.id.settingListView);
        titleBar = (APTitleBar)hasviews.internalFindViewById(R.id.titleBar);
        initViews();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Carries the result so the posted task can pass it to the parent showRuleList later, on the
     * UI thread.
     */
    private class ResultRunnable
        implements Runnable
    {

        private FundAutoTransferOutApplyResult result;

        public void run()
        {
            FundAutoTransferOutListActivity_.super.showRuleList(result);
        }

        ResultRunnable(FundAutoTransferOutApplyResult result)
        {
            this.result = result;
        }
    }

    @Override
    public <T extends android.view.View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
