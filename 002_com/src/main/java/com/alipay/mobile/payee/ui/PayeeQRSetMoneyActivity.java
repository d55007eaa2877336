/*
 * Screen where the payee enters an amount and an optional reason for a QR session. onCreate reads
 * the session id from the intent, binds the inputs and opens the keyboard on the amount field.
 * sendConsultSetAmountRequest builds a consult request from amount, the reason box and the session
 * id, then starts it through RpcRunner. Its result arrives through onConsultSetAmountResult, which
 * moves it to the UI thread.
 */
package com.alipay.mobile.payee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.Logger;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.transferprod.rpc.CollectMoneyRpc;
import com.alipay.transferprod.rpc.req.ConsultSetAmountReq;
import com.alipay.transferprod.rpc.result.ConsultSetAmountRes;

public class PayeeQRSetMoneyActivity extends BaseActivity {
    public static final Logger LOGGER = Logger.forClass(PayeeQRSetMoneyActivity.class);
    protected APInputBox moneyInput;
    protected APInputBox reasonInput;
    protected APTextView addRemarkLink;
    protected APButton nextButton;
    CollectMoneyRpc collectMoneyRpc;
    /**
     * Sent as the request amount, and starts as an empty string rather than null.
     */
    String amount = "";
    /**
     * Stays null when the intent is missing or has no sessionId extra, and is then sent as null in
     * the request.
     */
    private String sessionId;

    final void sendConsultSetAmountRequest() {
        ConsultSetAmountReq req = new ConsultSetAmountReq();
        req.amount = amount;
        req.desc = reasonInput.getUbbStr();
        req.sessionId = sessionId;
        // The request travels as the only element of the argument array given to RpcRunner.start.
        new RpcRunner(new SetMoneyConsultRunnable(this), new SetMoneyConsultSubscriber(this)).start(new Object[]{req});
    }

    protected final void onConsultSetAmountResult(ConsultSetAmountRes res) {
        // Posting through runOnUiThread keeps the view updates in SetMoneyConsultResultRunnable on
        // the UI thread, whatever thread delivers the result.
        this.runOnUiThread(new SetMoneyConsultResultRunnable(this, res));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The RPC proxy is fetched before any listener is wired, so a request sent from the button
        // already has a proxy to use.
        collectMoneyRpc = ((RpcService) mApp.getServiceByInterface(RpcService.class.getName())).getRpcProxy(CollectMoneyRpc.class);
        Intent intent = getIntent();
        if (intent != null) {
            try {
                sessionId = intent.getStringExtra("sessionId");
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(PayeeQRPayerPayResultActivity.class.getSimpleName(), e);
            }
        }
        setContentView(R.layout.payee_qr_set_money);
        moneyInput = (APInputBox) findViewById(R.id.payee_QRmoneySetInput);
        reasonInput = (APInputBox) findViewById(R.id.payee_QRmoneySetBeiZhuInput);
        addRemarkLink = (APTextView) findViewById(R.id.payee_QRAddBeiZhuLink);
        nextButton = (APButton) findViewById(R.id.payee_NextBtn);
        // ADJUST_RESIZE makes the window resize when the keyboard opens instead of letting the
        // keyboard cover the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        addRemarkLink.setOnClickListener(new SetMoneyInputShowListener(this));
        nextButton.setOnClickListener(new SetMoneyConfirmListener(this));
        reasonInput.setInputName(getString(R.string.payee_reason), 2);
        moneyInput.setInputName(getString(R.string.payee_money), 2);
        moneyInput.addTextChangedListener(new SetMoneyTextWatcher(this));
        moneyInput.setTextFormatter(new APMoneyFormatter());
        // Focus goes to the inner edit text of the amount box, and the keyboard is shown for that
        // same view with no delay.
        moneyInput.getEtContent().requestFocus();
        KeyBoardUtil.showSoftInput(this, moneyInput.getEtContent(), 0L, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpmHelper.logPageEnd("a87.b1481", this); // 设置金额页面
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpmHelper.logPageStart("a87.b1481", this); // 设置金额页面
    }
}
