/*
 * Lets a user move money out of a family fund account. It first asks the server what may be
 * transferred and shows that limit, then swaps the form for a success page once the transfer
 * result arrives. setupViews prepares the inputs and starts the apply request. onApplyResult fills
 * in the limit, hint, tip and password token. onTransferOutResult replaces the form with a success
 * fragment and sets the activity result. The FundTransferOutHost methods keep no transfer state,
 * and onCreate discards saved state so a recreated page starts over.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.androidannotations.annotations.AlipayRpcService;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.biz.FundTransferOutHost;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.security.tid.TidGetter;
import com.alipay.mobilewealth.biz.service.gw.api.family.FamilyYebTransferManager;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferOutResult;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferOutResult;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Map;

@EActivity(resName = "family_fund_transfer_out")
public class FamilyFundTransferOutActivity extends BaseFragmentActivity implements
        FundTransferOutHost {

    @ViewById
    APTitleBar titleBar;

    @ViewById
    APInputBox amountInput;

    @ViewById
    View inputLayout;

    @ViewById
    View fragmentContainer;

    @ViewById
    APInputBox totalAmountInput;

    @ViewById
    TextView tipText;

    @ViewById
    Button confirmButton;

    @AlipayRpcService
    FamilyYebTransferManager transferManager;

    /**
     * Raw available-amount string from the apply result, kept unformatted; the on-screen copy adds
     * formatting and a currency suffix.
     */
    String maxAmount;

    /**
     * Set from the apply result; stays null until that result arrives.
     */
    PasswordTokenCreator passwordTokenCreator;

    TidGetter tidGetter;

    String transferTag;

    String relatedUserId;

    public FamilyFundTransferOutActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Runs once the views are bound. If reading relatedUserId throws, the activity finishes before
     * the amount input is configured or the apply request is sent.
     */
    @AfterViews
    final void setupViews() {
        // The box and its inner edit text are both disabled and made unfocusable, so the total is
        // display only.
        totalAmountInput.setEnabled(false);
        totalAmountInput.setFocusable(false);
        totalAmountInput.setFocusableInTouchMode(false);

        totalAmountInput.getEtContent().setEnabled(false);
        totalAmountInput.getEtContent().setFocusable(false);
        totalAmountInput.getEtContent().setFocusableInTouchMode(false);

        // The total box's name label is capped at 16 characters.
        totalAmountInput.getInputName().setFilters(
                new InputFilter[] {
                        new InputFilter.LengthFilter(16)
                });
        totalAmountInput.setInputName(getString(R.string.fund_total_amount));

        tidGetter = new TidGetter(mMicroApplicationContext);

        try {
            relatedUserId = getIntent().getStringExtra("relatedUserId");
        } catch (Exception e) {
            finish();
            return;
        }

        // The amount box's label is capped at 6 characters. Its text goes through the money
        // formatter and the amount watcher.
        amountInput.getInputName().setFilters(
                new InputFilter[] {
                        new InputFilter.LengthFilter(6)
                });
        amountInput.setInputName(getString(R.string.fund_transfer_out_amount));
        amountInput.setTextFormatter(new APMoneyFormatter());
        amountInput.addTextChangedListener(new TransferOutAmountWatcher(this));

        // Sends the apply request without waiting, so the inputs are live before the limit is
        // known.
        new RpcRunner(new ApplyTransferOutRunnable(this),
                new ApplyTransferOutSubscriber(this, this)).start();
    }

    @UiThread
    void onApplyResult(FamilyYebApplyTransferOutResult result) {
        // All values come straight from the server result. maxAmount keeps the raw string, while
        // the total box shows MoneyUtil's formatting followed by the currency string.
        passwordTokenCreator = result.passwordTokenCreator;
        amountInput.setHint(result.arrivingType);
        maxAmount = result.canTransferOutAmount;
        totalAmountInput.setText(MoneyUtil.formatMoney(maxAmount)
                + ResourcesUtil.getString(R.string.money_yuan));
        tipText.setText(result.quotaContent);
    }
    
    @UiThread
    void onTransferOutResult(FamilyYebTransferOutResult result) {
        // Result code 13 is set before the page changes, so it is the code the caller receives
        // when this activity finishes.
        setResult(13);
        titleBar.setTitleText(ResourcesUtil.getString(R.string.fund_transfer_in_open_title4));
        titleBar.setGenericButtonText(ResourcesUtil.getString(R.string.complete));
        titleBar.setGenericButtonListener(new TransferOutCloseListener(this));

        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();
        // The success fragment gets the server's result text under successNormalTxt and replaces
        // whatever fragmentContainer holds.
        FundTransferOutToAlipaySuccessFragment fragment = new FundTransferOutToAlipaySuccessFragment_();
        transaction.replace(R.id.fragmentContainer, fragment);
        Bundle bundle = new Bundle();
        bundle.putString("successNormalTxt", result.resultView);
        fragment.setArguments(bundle);
        // Allows the swap even after state has been saved, at the cost of losing it on recreation;
        // onCreate discards saved state in any case.
        transaction.commitAllowingStateLoss();
        fragmentContainer.setVisibility(View.VISIBLE);

        // 隐藏底部提示
        tipText.setVisibility(View.GONE);
        // The form and confirm button are hidden so only the success page and title bar remain.
        inputLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
    }

    /**
     * Callers get null here, and the other host methods below ignore their arguments.
     */
    @Override
    public final Map<String, FundTransferStateInfo> getTransferStates() {
        return null;
    }

    @Override
    public final void removeState(String transferTag) {
    }

    @Override
    public final void setTransferStates(
            Map<String, FundTransferStateInfo> transferStates) {
    }

    @Override
    public final void updateState(String transferTag,
            Bundle data) {
    }

    @Override
    public void onCreate(Bundle arg0) {
        // Clearing the Bundle before the superclass sees it stops fragments and view state from
        // being restored, so a recreated activity starts from an empty form.
        if (arg0 != null) {
            arg0.clear();
        }
        super.onCreate(arg0);
    }
}
