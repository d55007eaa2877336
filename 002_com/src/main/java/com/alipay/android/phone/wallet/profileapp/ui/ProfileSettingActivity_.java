/*
 * Binds the widgets of the per-contact settings screen once its layout is set, then calls
 * refreshViews. No method here is moved to another thread. onCreate makes this activity's notifier
 * current while the parent's onCreate runs. Setting the layout then fires onViewChanged through
 * the overridden setContentView.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTableView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileSettingActivity_ extends ProfileSettingActivity implements HasViews, OnViewChangedListener
{
    /**
     * Used by each setContentView overload to call onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle paramBundle)
    {
        // Keeps the previous notifier so it can be restored once the parent has run.
        OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(paramBundle);
        OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
        // The toggle and table fields are assigned only when this call triggers onViewChanged.
        setContentView(ProfileAppLayout.profile_setting);
    }

    public final void onViewChanged(HasViews paramHasViews)
    {
        // A missing id yields a null field, and a view of another type throws ClassCastException.
        this.starToggle = ((APRadioTableView)paramHasViews.internalFindViewById(ProfileAppId.set_setStar));
        this.blackToggle = ((APRadioTableView)paramHasViews.internalFindViewById(ProfileAppId.set_addBlack));
        this.hisMomentsToggle = ((APRadioTableView)paramHasViews.internalFindViewById(ProfileAppId.set_notWatchHisDynamic));
        this.remarkTable = ((APTableView)paramHasViews.internalFindViewById(ProfileAppId.set_remarkName));
        this.reportTable = ((APTableView)paramHasViews.internalFindViewById(ProfileAppId.set_report));
        this.momentsToggle = ((APRadioTableView)paramHasViews.internalFindViewById(ProfileAppId.set_notAllowWatchMyDynamic));
        this.shareCardTable = ((APTableView)paramHasViews.internalFindViewById(ProfileAppId.set_recommend2Friend));
        this.transferTable = ((APTableView)paramHasViews.internalFindViewById(ProfileAppId.set_transferRecord));
        this.deleteButton = ((APButton)paramHasViews.internalFindViewById(ProfileAppId.set_delete));
        this.realNameToggle = ((APRadioTableView)paramHasViews.internalFindViewById(ProfileAppId.set_notAllowWatchMyRealName));
        // refreshViews runs after every field above has been assigned, and again on any later
        // setContentView call.
        refreshViews();
    }

    @Override
    public final void setContentView(int paramInt)
    {
        super.setContentView(paramInt);
        // Fires after the parent has installed the layout, so the lookups find the new views.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View paramView)
    {
        super.setContentView(paramView);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
    {
        super.setContentView(paramView, paramLayoutParams);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; each caller's explicit cast does the actual type check.
        return (T) findViewById(id);
    }
}
