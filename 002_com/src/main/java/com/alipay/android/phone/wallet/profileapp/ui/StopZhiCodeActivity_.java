/*
 * Binds the zhi code screen's views into StopZhiCodeActivity with the AndroidAnnotations notifier.
 * onCreate swaps in this instance's notifier around the superclass onCreate, puts the old one
 * back, then sets layout_stop_zhicode. Each setContentView overload notifies, and onViewChanged
 * fills in the five view fields before calling loadZhiCode.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StopZhiCodeActivity_ extends StopZhiCodeActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which in turn sends the zhi code
        // request.
        setContentView(ProfileAppLayout.layout_stop_zhicode);
    }

    public final void onViewChanged(HasViews hasViews) {
        this.layoutHasNoZhiCode = (APLinearLayout) hasViews.internalFindViewById(ProfileAppId.layout_has_no_zhicode);
        this.zhiCodeText = (APTextView) hasViews.internalFindViewById(ProfileAppId.tv_zhi_code);
        this.genZhiCodeButton = (APButton) hasViews.internalFindViewById(ProfileAppId.btn_gen_zhicode);
        this.layoutHasZhiCode = (APLinearLayout) hasViews.internalFindViewById(ProfileAppId.layout_has_zhicode);
        this.stopZhiCodeButton = (APButton) hasViews.internalFindViewById(ProfileAppId.bt_stop_zhicode);
        // loadZhiCode uses these fields, so it must come after the lookups. Every setContentView
        // call runs this method again, so each one also resets the layouts and sends a new get
        // request.
        loadZhiCode();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification must come after super.setContentView so that findViewById searches the
        // new layout.
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        this.viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById returns null for an id missing from the current layout, and that field is
        // then null when loadZhiCode uses it.
        return (T) findViewById(id);
    }
}
