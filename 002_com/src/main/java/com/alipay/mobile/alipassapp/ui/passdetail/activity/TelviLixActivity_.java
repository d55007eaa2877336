/*
 * Wraps TelviLixActivity so that some methods run on a chosen thread and views and intent extras
 * are bound after the layout is set. handlePassInfoResult, bindPassDetail and openTaxiService are
 * handed to the UI thread with zero delay, while deletePass runs on a background executor. Each
 * wrapper calls the superclass method from its task. onCreate registers this activity with its own
 * view-change notifier and then sets the detail layout. That fires onViewChanged, which looks up
 * the title bar, gift view stub, scroll view and error text, records a start time, reads pass
 * parameters from the extras, maps short business-type codes to full names and resolves the page
 * id.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TelviLixActivity_ extends TelviLixActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void handlePassInfoResult(final PassInfoResult passInfoResult) {
        // Whatever thread calls this, the superclass handling runs on the UI thread, so it may
        // touch views.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TelviLixActivity_.super.handlePassInfoResult(passInfoResult);
            }
        }, 0L);
    }

    @Override
    public final void deletePass(final String passId) {
        // The deletion runs off the UI thread and this call does not wait for it, so any outcome
        // must be reported from inside the superclass method.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", "") {
            @Override
            public void execute() {
                TelviLixActivity_.super.deletePass(passId);
            }
        });
    }

    @Override
    public final void bindPassDetail() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TelviLixActivity_.super.bindPassDetail();
            }
        }, 0L);
    }

    @Override
    public final void openTaxiService() {
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                TelviLixActivity_.super.openTaxiService();
            }
        }, 0L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Registered while this activity's notifier is installed, so the setContentView call below
        // reaches onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so the view fields and extras are filled only after the
        // superclass's onCreate has run.
        setContentView(R.layout.kb_alipass_detail);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        detailTitleBar = (APTitleBar) hasViews.internalFindViewById(R.id.titlebar);
        giftViewStub = (ViewStub) hasViews.internalFindViewById(R.id.vs_gift_from);
        contentScrollView = (APScrollView) hasViews.internalFindViewById(R.id.detail_scroll_view);
        errorText = (APTextView) hasViews.internalFindViewById(R.id.alipass_access_deny);
        // With no intent, neither startTime nor the page id is set. With an intent but no extras,
        // the pass fields keep their defaults but the page id is still resolved.
        if (getIntent() != null) {
            this.startTime = System.currentTimeMillis();
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    this.dtLogMonitor = bundle.getString("dtLogMonitor");
                    this.passId = bundle.getString("p");
                    this.partnerId = bundle.getString("partnerId");
                    this.serialNumber = bundle.getString("serialNumber");
                    this.isFromList = bundle.getBoolean("pass_from_list", false);
                    this.passBizType = bundle.getString("b");
                    this.isSupportCache = bundle.getBoolean("pass_is_cacheable", true); //默认都支持缓存
                    // A missing is_invalid extra reads as false.
                    this.passUnavailable = bundle.getBoolean("is_invalid");

                    // Example: b="c" becomes "COUPON". Any other value, including null or an
                    // already full name, is kept unchanged.
                    if (StringUtils.equals("t", passBizType)) {
                        passBizType = "TRAVEL";
                    } else if (StringUtils.equals("c", passBizType)) {
                        passBizType = "COUPON";
                    } else if (StringUtils.equals("d", passBizType)) {
                        passBizType = "DISCOUNT";
                    }
                }
            }
            resolvePageSpmId();
        }
    }


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so a content change rebinds the view fields and also re-reads
        // the extras and resets startTime.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
