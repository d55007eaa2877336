/*
 * Subclass that binds the views of the settings screen and routes UI updates onto the main thread.
 * onCreate installs this instance's notifier while the parent's onCreate runs, then calls
 * setContentView, and each setContentView overload fires onViewChanged. onViewChanged looks up
 * every widget field, attaches the confirm click handler and then calls initViews, so the views
 * exist before the parent uses them. showTip, enableConfirm and enableDateInput post the parent's
 * method with delays of 0, 1000 and 2000 ms.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferOutSettingActivity_ extends FundAutoTransferOutSettingActivity implements HasViews, OnViewChangedListener {

    /**
     * Collects the view-changed listeners registered while this instance's onCreate is running.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    public FundAutoTransferOutSettingActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void showTip(final String str) {
        // Posted on the UI thread with no delay, so the tip update and progress-bar hiding are
        // safe from RPC callback threads.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundAutoTransferOutSettingActivity_.super.showTip(str);
            }
        }, 0L);
    }

    @Override
    public final void enableConfirm() {
        // The parent's enable runs after 1000 ms, so confirm stays disabled for at least a second
        // after the request that disabled it.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundAutoTransferOutSettingActivity_.super.enableConfirm();
            }
        }, 1000L);
    }

    @Override
    public final void enableDateInput() {
        // Re-enables the date box after a 2000 ms delay.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                FundAutoTransferOutSettingActivity_.super.enableDateInput();
            }
        }, 2000L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The previous global notifier is saved and restored after super.onCreate, so only
        // listeners registered during this call go to this instance's notifier. setContentView
        // must come after the restore, since that call fires onViewChanged.
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        setContentView(R.layout.fund_auto_transfer_out_setting);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.btnConfirm = (Button) hasViews.internalFindViewById(R.id.btnConfirm);
        this.canTransferOutServiceTip = (TextView) hasViews.internalFindViewById(R.id.canTransferOutServiceTip);
        this.mAutoTransferToCardLayout = (LinearLayout) hasViews.internalFindViewById(R.id.autoTransferToCard);
        this.mainContainer = hasViews.internalFindViewById(R.id.mainContainer);
        this.progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.loadProgress);
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titleBar);
        this.memoInputText = (APInputBox) hasViews.internalFindViewById(R.id.editTransferOutMemo);
        this.cardChooseTable = (APMultiTextTableView) hasViews.internalFindViewById(R.id.fundTransferOutCardChoose);
        this.mCheckTextView = (TextView) hasViews.internalFindViewById(R.id.checkBoxTextview);
        this.dateInput = (APInputBox) hasViews.internalFindViewById(R.id.editTransferDate);
        this.amountInput = (APInputBox) hasViews.internalFindViewById(R.id.editTransferAmount);
        this.fragmentContainer = (FrameLayout) hasViews.internalFindViewById(R.id.fragmentContainer);
        // A null check on the button keeps a layout without it from throwing, and it then simply
        // gets no click handler.
        if (this.btnConfirm != null) {
            this.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FundAutoTransferOutSettingActivity_.this.onConfirm();
                }
            });
        }
        // Runs after every field above has been assigned.
        initViews();
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        // Notifies after the content is set, which leads to onViewChanged and initViews. Calling
        // any overload again would repeat initViews and its RPC query.
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast. A wrong target type fails at the assignment site with a
        // ClassCastException.
        return (T) findViewById(id);
    }
}
