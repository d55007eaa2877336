/*
 * Extends FundIncomeListActivity with the view binding and UI-thread dispatch that its annotations
 * ask for. onCreate installs this class's notifier while super.onCreate runs, then sets the
 * layout. setContentView fires the notifier, and onViewChanged binds listView and titleBar before
 * calling initViews. The show and hide methods wrap the inherited ones in a Runnable passed to
 * UiThreadExecutor, so query code can call them from any thread.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitRateQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TenThousandProfitQueryResult;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitInfo;
import com.alipay.mobilewealth.core.model.models.mfund.ProfitRateInfo;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundIncomeListActivity_
        extends FundIncomeListActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Collects the listeners registered during onCreate and is fired by each setContentView
     * overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FundIncomeListActivity_() {
        // never taken
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void showProfitList(final ProfitQueryResult result, final List<ProfitInfo> list) {
        // Posted with no delay; calling super inside the Runnable runs the inherited body rather
        // than this override, so the task is not posted again.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundIncomeListActivity_.super.showProfitList(result, list);
            }
        }, 0L);
    }

    @Override
    public final void showProfitRateList(final ProfitRateQueryResult result, final List<ProfitRateInfo> list) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundIncomeListActivity_.super.showProfitRateList(result, list);
            }
        }, 0L);
    }

    @Override
    public final void showTenThousandList(final TenThousandProfitQueryResult result, final List<ProfitInfo> list) {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundIncomeListActivity_.super.showTenThousandList(result, list);
            }
        }, 0L);
    }

    @Override
    public final void hideList() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundIncomeListActivity_.super.hideList();
            }
        }, 0L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The previous notifier is restored after super.onCreate, so only registrations made
        // during creation go to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so whatever that call prepares already exists when initViews
        // runs through onViewChanged.
        setContentView(R.layout.fund_income_list);
    }
    
    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Both fields must be bound before initViews, which uses them.
        listView = ((ListView) hasViews.internalFindViewById(R.id.content_layout));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(R.id.title_bar));
        initViews();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload fires the notifier, so views are bound again and initViews reruns whenever
        // the content is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; the caller's expected type must match the view found.
        return (T) findViewById(id);
    }
}
