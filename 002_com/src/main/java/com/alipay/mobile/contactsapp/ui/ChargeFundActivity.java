/*
 * Screen for entering an amount and starting a fund collection for the group named by the group_id
 * extra. onCreate wires the title bar back button and a confirm button that starts disabled. It
 * also sets up a money-formatted input box whose text changes go to ChargeFundAmountWatcher.
 * collectGroupFund sends the collection request asynchronously through NetworkService, with a
 * ChargeFundPostExecuteCallback that holds this activity.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.TextWatcher;

import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.common.rpc.bizcenter.FundManagerRpcTaskCenter;
import com.alipay.mobile.contactsapp.common.rpc.common.NetworkService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;

public class ChargeFundActivity extends SocialBaseFragmentActivity {
    private TextWatcher amountWatcher;
    APInputBox inputBox;
    APButton confirmButton;
    double amount;
    String groupId;
    ChargeFundPostExecuteCallback collectCallback;
    Context context;

    /**
     * 发起群收款
     */
    void collectGroupFund(String amount) {
        // The callback is kept in a field; the amount is passed as the given string, and groupId
        // must already be set by onCreate.
        collectCallback = new ChargeFundPostExecuteCallback(this, (byte) 0);
        NetworkService.doAsyncJob(true, FundManagerRpcTaskCenter.getInstance().collectGroupFund(groupId, amount),
                collectCallback);
    }

    public void finish() {
        super.finish();
    }

    /**
     * Back simply finishes the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.fund_group_recharge_layout);

        Intent intent = this.getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                groupId = extras.getString("group_id");
            }
            else {
                ChargeFundActivity.this.onBackPressed();
            }
        }

        APTitleBar tb = (APTitleBar) findViewById(R.id.main_titleBar);
        tb.setBackButtonListener(new KeyboardHideClickListener(this));

        confirmButton = (APButton) findViewById(R.id.buttom_button);
        confirmButton.setOnClickListener(new ChargeFundClickListener(this));
        confirmButton.setEnabled(false);

        inputBox = (APInputBox) this.findViewById(R.id.entry_group_mount);
        inputBox.setTextFormatter(new APMoneyFormatter());

        // The 7-character length filter is placed on the input-name view, the same view that then
        // receives the label text.
        inputBox.getInputName().setFilters(new InputFilter[] { new LengthFilter(7) });
        inputBox.getInputName().setText(getString(R.string.fund_group_entry_mount));

        amountWatcher = new ChargeFundAmountWatcher(this, inputBox.getEtContent());
        inputBox.getEtContent().addTextChangedListener(amountWatcher);
        inputBox.getEtContent().requestFocus();

        context = ChargeFundActivity.this;

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
