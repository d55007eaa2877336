/*
 * Binds the settings screen to its layout and routes showToggleButton2 through the UI thread
 * executor. onCreate installs its own view-changed notifier while the parent onCreate runs,
 * restores the previous one, and then sets the content view. Each setContentView overload notifies
 * this object, and its onViewChanged fetches the image service, binds every view field and then
 * calls initViews. As a result, initViews runs only after the layout is set and all fields are
 * bound.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.wealth.fund.R.id;
import com.alipay.android.phone.wealth.fund.R.layout;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.googlecode.androidannotations.api.UiThreadExecutor;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FundAutoTransferBalanceSettingActivity_
extends FundAutoTransferBalanceSettingActivity
implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Each call, including the ones from the parent's bindQueryResult, is handed to
     * UiThreadExecutor with an empty id and a delay of 0 before the parent version runs.
     */
    public final void showToggleButton2(boolean show, String leftAmount,boolean fromClick) {
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                    FundAutoTransferBalanceSettingActivity_.super.showToggleButton2(show,leftAmount,fromClick);

            }


        }, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers scopes any listener registration during super.onCreate to this
        // activity's notifier. Restoring the previous one afterwards leaves the prior notifier in
        // place.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the override below, which binds the views and runs
        // initViews.
        setContentView(layout.fund_auto_transfer_balance_setting);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fetched together with the views so that bindQueryResult can load the institution logo.
        imageService = ((MultimediaImageService) MicroServiceUtil.getMicroService(MultimediaImageService.class));
        agreementLinkText = ((TextView) hasViews.internalFindViewById(id.fund_transfer_auto_link));
        bottomInstLogo = ((ImageView) hasViews.internalFindViewById(id.bottomInstLogo));
        superTipText = ((TextView) hasViews.internalFindViewById(id.fund_super_transfer_tip));
        bottomInstServiceDest = ((APTextView) hasViews.internalFindViewById(id.bottomInstServiceDest));
        confirmButton = ((Button) hasViews.internalFindViewById(id.confirmBtn));
        leftAmountInput = ((APInputBox) hasViews.internalFindViewById(id.fund_transfer_leftamount));
        warnText = ((TextView) hasViews.internalFindViewById(id.fund_autoswitch_warn));
        autoSwitchTable = ((APRadioTableView) hasViews.internalFindViewById(id.fund_transfer_autoswitch));
        titleBar = ((APTitleBar) hasViews.internalFindViewById(id.action_bar));
        balanceTransferTipText = ((TextView) hasViews.internalFindViewById(id.balanceTransferTip));
        // Must stay last, because initViews uses every field bound above.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type fails at the explicit cast in onViewChanged.
        return (T) findViewById(id);
    }
}
