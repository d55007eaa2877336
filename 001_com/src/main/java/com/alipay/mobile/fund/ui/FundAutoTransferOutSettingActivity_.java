/*
 * Generated subclass that binds the rule setting screen's views and runs the parent's UI-thread
 * methods through UiThreadExecutor. onCreate swaps in this instance's view-change notifier around
 * super.onCreate; the following setContentView call notifies it, so onViewChanged finds every
 * view, attaches the confirm click listener and then calls initViews. showApplyResult and
 * showTipText post to the UI thread with no delay, while enableConfirmButton and enableDateInput
 * post with delays of 1000 and 2000 milliseconds, each calling the parent's version.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferOutSettingActivity_ extends FundAutoTransferOutSettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance; each setContentView overload notifies it, and that is what triggers
     * onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    public FundAutoTransferOutSettingActivity_()
    {
        if(Boolean.FALSE.booleanValue())
            ClassVerifier.class.toString();
    }

    @Override
    public final void showApplyResult(FundAutoTransferOutApplyResult result)
    {
        // The result travels in a ResultRunnable so the parent method receives it on the UI
        // thread.
        UiThreadExecutor.runTask("", new ResultRunnable(result), 0L);
    }

    @Override
    public final void showTipText(final String message)
    {
        UiThreadExecutor.runTask("", new Runnable() {

            public final void run()
            {
                FundAutoTransferOutSettingActivity_.super.showTipText(message);
            }

        }
, 0L);
    }

    @Override
    public final void enableConfirmButton()
    {
        // The 1000 ms delay matches the delay declared on the parent method; the button is not
        // re-enabled before then.
        UiThreadExecutor.runTask("", new Runnable() {
            public final void run()
            {
                FundAutoTransferOutSettingActivity_.super.enableConfirmButton();
            }
        }
, 1000L);
    }

    @Override
    public final void enableDateInput()
    {
        UiThreadExecutor.runTask("", new Runnable() {
            public final void run()
            {
                FundAutoTransferOutSettingActivity_.super.enableDateInput();
            }
        }
, 2000L);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The earlier notifier is put back after super.onCreate so registration affects only this
        // activity's notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(R.layout.fund_auto_transfer_out_setting);
    }

    public final void onViewChanged(HasViews hasviews)
    {
        amountInput = (APInputBox)hasviews.internalFindViewById(R.id.editTransferAmount);
        mainContainer = hasviews.internalFindViewById(R.id.mainContainer);
        // The no-card container is the same fragmentContainer view the parent places the no-card
        // fragment into.
        noCardContainer = (FrameLayout)hasviews.internalFindViewById(R.id.fragmentContainer);
        titleBar = (APTitleBar)hasviews.internalFindViewById(R.id.titleBar);
        cardChooseView = (APMultiTextTableView)hasviews.internalFindViewById(R.id.fundTransferOutCardChoose);
        autoTransferLayout = (LinearLayout)hasviews.internalFindViewById(R.id.autoTransferToCard);
        confirmButton = (Button)hasviews.internalFindViewById(R.id.btnConfirm);
        progressBar = (ProgressBar)hasviews.internalFindViewById(R.id.loadProgress);
        memoInput = (APInputBox)hasviews.internalFindViewById(R.id.editTransferOutMemo);
        tipText = (TextView)hasviews.internalFindViewById(R.id.canTransferOutServiceTip);
        agreementText = (TextView)hasviews.internalFindViewById(R.id.checkBoxTextview);
        dateInput = (APInputBox)hasviews.internalFindViewById(R.id.editTransferDate);
        // The listener is attached only if the layout contains the button, before initViews runs,
        // so confirm handling is in place once the form is wired.
        if(confirmButton != null)
            confirmButton.setOnClickListener(new SettingConfirmClickListener(this));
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
     * Holds the server result until the posted task passes it to the parent showApplyResult.
     */
    private class ResultRunnable
        implements Runnable
    {

        private FundAutoTransferOutApplyResult result;

        public void run()
        {
            FundAutoTransferOutSettingActivity_.super.showApplyResult(result);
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
