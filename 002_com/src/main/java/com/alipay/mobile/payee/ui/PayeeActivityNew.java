/*
 * Screen where the user builds a single collection bill from an account, an amount and a reason.
 * An account typed in the box is resolved through a contacts query, or one is picked from the
 * contact picker. The chosen account arrives in onAccountChosen, which starts the receiver-info
 * RPC. Submitting packs the inputs into a SingleCreateReq and runs the create-bill RPC.
 * processSingleCollectCreateRes then either opens the success screen with the order or shows an
 * alert. The fields inputFlag, contactAccount and payAmount carry state between these steps, so
 * the steps must run in that order.
 */
package com.alipay.mobile.payee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APButtonInputBox;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactsService;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.Logger;
import com.alipay.mobile.payee.util.PayeeUtil;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobile.payee.util.SpmHelper.Monitor;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobileprod.biz.aapay.model.AAPayOrderInfo;
import com.alipay.mobileprod.biz.transfer.TransferService;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoReq;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;
import com.alipay.transferprod.rpc.SingleCollectRpc;
import com.alipay.transferprod.rpc.req.SingleCreateReq;
import com.alipay.transferprod.rpc.result.SingleCollectCreateRes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayeeActivityNew extends BaseActivity {
    static final Logger logger = Logger.forClass(PayeeActivityNew.class);
    static final Pattern spacePattern = Pattern.compile(" ", Pattern.LITERAL);
    protected APButton collectButton;
    protected APButtonInputBox accountInput;
    protected APInputBox moneyInput;
    protected APInputBox reasonInput;
    APInputBox focusedInput; // The focused TextView, for keyboard's hide reference
    ContactAccount contactAccount;
    TransferService transferService;
    public SingleCollectRpc singleCollectRpc;
    /**
     * queryContacts sets this to Y, and onAccountChosen resets it to N just before
     * requestReceiverInfo copies it into the request.
     */
    String inputFlag = "N"; // Y-query Contact | N-inputed
    boolean contactSelected = false;
    String userName = "";
	/**
	 * Set in submitCollect and read back in processSingleCollectCreateRes, so the success screen
	 * shows the amount as it was formatted at submit time.
	 */
	private String payAmount = "";

    // ****************************************************ContactSdk'sCallback*******************************************************************
    protected final void onAccountChosen(final ContactAccount contactAccount) {
        // A null account is ignored and leaves the previous contactAccount and inputFlag
        // unchanged.
        if (contactAccount != null) {
            this.contactAccount = contactAccount;
            inputFlag = "N";
            if (this.contactAccount != null) {
                requestReceiverInfo(contactAccount);
            } else {
                queryContacts();
            }
        }
    }

    // *****************************************************Business'sCallback******************************************************************
    /**
     * Display the queried receiver information on the UI thread
     *
     * @param queryReceiverInfoResp
     */
    protected final void showReceiverInfo(final QueryReceiverInfoResp queryReceiverInfoResp) {
        // runOnUiThread runs the runnable at once when already on the UI thread and otherwise
        // queues it, so callers on other threads can call this.
        runOnUiThread(new ActivityNewReceiverInfoRunnable(this, queryReceiverInfoResp));
    }

    final void processSingleCollectCreateRes(final SingleCollectCreateRes result) {
        logger.warn("call processSingleCollectCreateRes(), SingleCollectCreateRes = " + result);
        // On success, the order passed to the success screen is built from this activity's fields,
        // not from the RPC result.
        if (result.success) {
            final AAPayOrderInfo orderInfo = new AAPayOrderInfo();

            orderInfo.payAmount = payAmount;
            orderInfo.userName = userName;
            // Without a chosen contact, userLogonId stays unset in the order.
            if (this.contactAccount != null) {
                orderInfo.userLogonId = this.contactAccount.getLoginId();
            }

            // result display
            final Intent intent = new Intent(PayeeActivityNew.this, PayeeSuccessActivity.class);
            intent.putExtra("order", orderInfo);
            // Request code 0; onActivityResult ignores the request code and only reacts to result
            // code 101.
            mMicroApplicationContext.startActivityForResult(mApp, intent, 0);

            Monitor.logCreateResult(true, result, PayeeActivityNew.this);
        } else {
            // A non-empty redirectUrl turns the error into a two-button choice. Confirm goes to
            // RedirectClickListener, and cancel goes to a listener that is given this activity.
            if (!TextUtils.isEmpty(result.redirectUrl)) { // need redirect
                alert("", result.redirectText, getString(R.string.payee_confirm),
                        new RedirectClickListener(PayeeActivityNew.this, result),
                        getString(R.string.payee_cancel),
                        new PayeeActivityFinishListener(PayeeActivityNew.this));
            } else { // normal error prompt
                alert("", result.message, getString(R.string.payee_confirm), null, null, null);
            }

            // The result is logged after the alert is raised, in both the success and failure
            // branches.
            Monitor.logCreateResult(false, result, PayeeActivityNew.this);
        }
    }

    /**
     * Use ContactsService's startQuery() to query contacts
     */
    final void queryContacts() {
        if (focusedInput != null) {
            KeyBoardUtil.hideKeyBoard(PayeeActivityNew.this, focusedInput);
        }
        // This is set before the checks below, so it stays Y even when no query is started.
        inputFlag = "Y"; // started to use query
        final ContactsService localContactsService = (ContactsService) mApp.getMicroApplicationContext().findServiceByInterface(ContactsService.class.getName());
        final String inputStr = accountInput.getInputedText();
        // A query starts only if the contacts service is found and the input is not blank after
        // trimming.
        if (localContactsService != null && !TextUtils.isEmpty(inputStr.trim())) {
            // With LITERAL, only the plain space character is removed, so " 138 0013 " becomes
            // "1380013" while tabs stay. The callback still receives the raw, untrimmed input.
            final String queryWords = spacePattern.matcher(inputStr.trim()).replaceAll(Matcher.quoteReplacement(""));
            localContactsService.startQuery(queryWords, false, true,
                    new ActivityNewContactPickerCallback(this, inputStr));
        }
    }

    /**
     * 调用查询收款人信息接口
     *
     * @param firOrderContactAccount
     */
    final void requestReceiverInfo(final ContactAccount firOrderContactAccount) {
        QueryReceiverInfoReq queryReceiverInfoReq = new QueryReceiverInfoReq();
        queryReceiverInfoReq.receiverUserId = firOrderContactAccount.userId;
        queryReceiverInfoReq.userAccount = firOrderContactAccount.account;
        // Carries the flag from the path that produced this account.
        queryReceiverInfoReq.inputFlag = inputFlag;
        // The task, callback and processor are each handed this activity so their results can
        // reach it.
        RpcRunner.runWithProcessor(new RpcRunConfig(), new QueryReceiverInfoTask(this),
                new QueryReceiverInfoCallback(this), new ActivityNewReceiverInfoProcessor(this), queryReceiverInfoReq);
    }

    final void submitCollect() {
        // Does nothing once the activity is finishing, so a late click sends no request.
        if (!PayeeActivityNew.this.isFinishing()) {
            // Keyboard hidden
            if (focusedInput != null) {
                KeyBoardUtil.hideKeyBoard(PayeeActivityNew.this, focusedInput);
            }
            final SingleCreateReq param = new SingleCreateReq();

            // Reason supports ubb syntax, if empty, do as "收款"
            final String ubbStr = reasonInput.getUbbStr();
            // An empty reason falls back to a fixed default description.
            param.desc = TextUtils.isEmpty(ubbStr) ? "收款" : ubbStr;
            // The formatted amount is kept in payAmount as well as sent, so the success screen can
            // reuse it.
            payAmount = PayeeUtil.formatAmount(moneyInput.getInputedText());
            param.payAmount = payAmount;

            // Set the require fields
            if (contactAccount != null) { // package the contact information
                param.userId = contactAccount.userId; // key information
                param.userName = contactAccount.getName();
                param.billName = "个人收款";
                param.source = "app";

                new RpcRunner(new CreateBillTask(PayeeActivityNew.this), new CreateBillCallback(PayeeActivityNew.this))
                        .start(param);
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 from a started screen resets the contact input on the UI thread.
        if (resultCode == 101) {
            runOnUiThread(new ContactInputResetRunnable(this));
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Transfer BizService and the rpcService object
        final RpcService rpcService = (RpcService) mApp.getServiceByInterface(RpcService.class.getName());
        // The RPC proxies are obtained before the layout is set, so both exist before any listener
        // can fire.
        transferService = rpcService.getRpcProxy(TransferService.class);
        singleCollectRpc = rpcService.getRpcProxy(SingleCollectRpc.class);
        setContentView(R.layout.payee_arrange_layout_new);

        // Find the input boxes
        accountInput = (APButtonInputBox) findViewById(R.id.account_inputbox);
        moneyInput = (APInputBox) findViewById(R.id.money_inputbox);
        reasonInput = (APInputBox) findViewById(R.id.reason_inputbox);

        // Find the collect button
        collectButton = (APButton) findViewById(R.id.btn_collect_money);

        accountInput.setInputName(getString(R.string.payee_account), 2);
        moneyInput.setInputName(getString(R.string.payee_money), 2);
        reasonInput.setInputName(getString(R.string.payee_reason), 2);

        // First Accountinput is focused
        accountInput.requestFocus();
        // focusedInput starts as the account box so that hiding the keyboard has a target before
        // any focus change.
        focusedInput = accountInput;
        accountInput.setOnFocusChangeListener(new ActivityNewFocusChangeListener(this));
        // The account box's trailing image button is the entry to the next step of contact
        // selection.
        accountInput.setLastImgButtonClickListener(new ActivityNewNextClickListener(this));
        accountInput.getLastImgButton().setContentDescription(this.getString(R.string.payee_select_contacts));
        moneyInput.setTextFormatter(new APMoneyFormatter());
        moneyInput.setOnFocusChangeListener(new ActivityNewFocusFirstListener(this));
        reasonInput.setOnFocusChangeListener(new ActivityNewFocusSecondListener(this));

        // Bind the Click event to the collect button
        collectButton.setOnClickListener(new ActivityNewSubmitListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page id as onResume so each page-start log has a matching page-end.
        SpmHelper.logPageEnd("a87.b2289", this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SpmHelper.logPageStart("a87.b2289", this);
    }

    final void showContactPicker(){
        SocialSdkContactService socialSdkContactService = (SocialSdkContactService)mApp.getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        Bundle param = new Bundle();
        // Asks for a single-selection, modal picker; the chosen account comes back through
        // ActivityNewContactCallback.
        param.putString("type", "single");
        param.putString("title", "选择朋友");
        param.putBoolean("modal",true);
        socialSdkContactService.selectSingleAccount(param, new ActivityNewContactCallback(this));
    }

}
