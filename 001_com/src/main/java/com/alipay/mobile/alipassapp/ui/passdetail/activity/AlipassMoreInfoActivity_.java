/*
 * Binds AlipassMoreInfoActivity's views after its layout is set and then runs its init. onCreate
 * makes this instance's notifier current while init_ registers the activity as a listener, then
 * restores the previous notifier. It then sets alipass_more_info, whose notification calls
 * onViewChanged to look up the title bar and info layout before init.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTitleBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlipassMoreInfoActivity_ extends AlipassMoreInfoActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlipassMoreInfoActivity_() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        OnViewChangedNotifier replaceNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        // The previous notifier is restored before setContentView; the registration made in init_
        // stays in this instance's own notifier, which setContentView still notifies.
        OnViewChangedNotifier.replaceNotifier(replaceNotifier);
        setContentView(R.layout.alipass_more_info);
    }

    public void onViewChanged(HasViews hasViews) {
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(R.id.title_bar);
        this.moreInfoLayout = (APLinearLayout) hasViews.internalFindViewById(R.id.more_info_layout);
        init();
    }

    /**
     * Every setContentView overload notifies, so setting content again rebinds the two views and
     * runs init again.
     */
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
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }
}
