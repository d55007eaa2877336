/*
 * Binds the remark-name screen's views into SetRemarkNameActivity using the AndroidAnnotations
 * view-change notifier. onCreate puts this instance's notifier in place while the superclass
 * onCreate runs, puts the previous one back, and then sets layout_set_remark_name. Each
 * setContentView overload notifies that notifier, which calls onViewChanged. onViewChanged looks
 * up every view by id, fills in the inherited fields and only then calls initContent. So the
 * fields are filled only after a content view is set, and each later setContentView call repeats
 * the lookups and initContent.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.alipay.android.phone.wallet.profileapp.ProfileAppId;
import com.alipay.android.phone.wallet.profileapp.ProfileAppLayout;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APButtonInputBox;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.APView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetRemarkNameActivity_ extends SetRemarkNameActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before. Swapping in this
        // instance's notifier makes the registration below, and any made during super.onCreate,
        // attach to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back stops registrations made after this point from
        // landing on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still reaches onViewChanged after the swap-back, because setContentView notifies
        // through the instance field rather than the static current notifier.
        setContentView(ProfileAppLayout.layout_set_remark_name);
    }

    public final void onViewChanged(HasViews hasViews) {
        this.titleBar = (APTitleBar) hasViews.internalFindViewById(ProfileAppId.title_bar);
        this.descriptionBox = (APButtonInputBox) hasViews.internalFindViewById(ProfileAppId.remardDesc);
        this.phoneNoHint = (APTextView) hasViews.internalFindViewById(ProfileAppId.tv_contact_phoneNo_hint);
        this.remarkNameBox = (APButtonInputBox) hasViews.internalFindViewById(ProfileAppId.remarkNameEdit);
        this.clearRemarkButton = (APButton) hasViews.internalFindViewById(ProfileAppId.bt_set);
        this.labelTable = (APTableView) hasViews.internalFindViewById(ProfileAppId.set_tag_tableView);
        this.phoneSectionLayout = (APRelativeLayout) hasViews.internalFindViewById(ProfileAppId.rl_use_contact_phoneNo);
        this.remarkNameLayout = (APRelativeLayout) hasViews.internalFindViewById(ProfileAppId.rl_use_contact_name);
        this.addPhoneButton = (APButton) hasViews.internalFindViewById(ProfileAppId.bt_set_phoneNo);
        this.phoneContainer = (APLinearLayout) hasViews.internalFindViewById(ProfileAppId.addPhoneNumLayout);
        this.remarkNameHint = (APTextView) hasViews.internalFindViewById(ProfileAppId.tv_contact_name_hint);
        this.descriptionLabel = (APTextView) hasViews.internalFindViewById(ProfileAppId.phone_num_add_title);
        this.divider = (APView) hasViews.internalFindViewById(ProfileAppId.top_inputbox_divide);
        // initContent comes after all the lookups so it can use any of these fields. A field whose
        // id is not in the current layout is null here.
        initContent();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification must come after super.setContentView, because the lookups in
        // onViewChanged need the new view tree to exist.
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
        // The unchecked cast means a wrong view type for an id only shows up as a
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }
}
