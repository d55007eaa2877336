/*
 * Binds the frozen-fund list screen's views onto the parent's fields and then runs the parent's
 * initView. It uses the same sequence as the parent: a notifier is swapped in around
 * super.onCreate, the layout is set, and onViewChanged is triggered. handleQueryResult does not
 * handle the result directly here; it wraps it in a FreezeDetailResultTask and posts that to the
 * UI thread with no delay.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundFreezeDetailQueryResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundFreezeDetailAcitvity_
    extends FundFreezeDetailAcitvity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundFreezeDetailAcitvity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While the parent's onCreate runs, this activity's notifier is the current one; the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged through the overridden setContentView.
        setContentView(R.layout.fund_freeze_record);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies so the views are bound again against the new content.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleBar =((APTitleBar) hasViews.internalFindViewById(R.id.action_bar));
        listView =((ListView) hasViews.internalFindViewById(R.id.freeze_list_view));
        pullRefreshView =((APPullRefreshView) hasViews.internalFindViewById(R.id.pull_refresh_view));
        // initView runs only after all three fields are assigned, because it uses each of them and
        // then starts loading page 1.
        initView();
    }

	@Override
	public void handleQueryResult(FundFreezeDetailQueryResult result) {
		// The result is handed to the UI thread because Android views and the list adapter may
		// only be changed on that thread.
		UiThreadExecutor.runTask("",new FreezeDetailResultTask(this,result),0L);
	}

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // A wrong view type surfaces as a ClassCastException at the caller's cast.
        return (T) findViewById(id);
    }
}
