/*
 * Runs the screen where the user enters an amount to move out to the account balance.
 * updateTransferOutInfo stores the queried limit, balance, verification flag, tip text and form
 * token, then calls refreshTransferOutInfo, which enables or clears the amount box and fills the
 * hint, the tip and the provider row. onConfirmClicked checks the amount against the stored limit.
 * It then either starts a silent security-verify RPC or calls submitTransferOut directly; after
 * verification, startTransferOutToBalance runs a blocking RPC carrying the returned security id.
 * setupInputView dereferences amountInput and confirmButton, so the view fields must be assigned
 * before it runs. onTransferOutResult clears the box and switches to the success page, or passes
 * failures to the base class.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.biz.FundTransferOutBiz;
import com.alipay.mobile.fund.biz.impl.FundTransferOutBizImpl;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundConstant;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.security.tid.TidGetter;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundSecurityVerifyInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;

import java.util.ArrayList;
import java.util.List;

/**
 * 转出到支付宝
 */
public class FundTransferOutToAlipayFragment extends FundTransferOutBaseFragment {

    /**
     * Its edit text is enabled only when refreshTransferOutInfo finds a usable, non-negative
     * limit; clearAmountInput empties and disables it otherwise.
     */
    protected APInputBox amountInput;

    /**
     * Enabled and disabled by AmountInputChecker, which turns it on only while the entered text
     * parses as a number above zero.
     */
    protected Button confirmButton;

    /**
     * 取现到余额的底部提示信息
     */
    protected APTextView tipText;

    /**
     * 机构服务供应商的名称
     */
    APTextView instServiceDest;
    /**
     * 机构服务供应商的logo
     */
    ImageView instLogo;

    /**
     * Created in setupInputView; it holds the button and edit text it updates on every text
     * change.
     */
    private AmountInputChecker inputWatcher;
    /**
     * canTransferOutAmount and availableAmount are decimal strings from the query. balanceQuotaDoc
     * is a hint template whose #A# placeholder receives the formatted limit. tipMessage is taken
     * from the extraInfo entry MFUND_TRANSFEROUT_TO_BALANCE_TIP.
     */
    private String balanceQuotaDoc, tipMessage, canTransferOutAmount, availableAmount;
    /**
     * Copied from the query result; refreshTransferOutInfo still treats a failed query as usable
     * when this code is 1618.
     */
    private String resultCode;
    /**
     * Copied from pb.success in updateTransferOutInfo; false until a result arrives.
     */
    private boolean success;
    /**
     * Created lazily in setupInputView; its client tid is put into every request built here.
     */
    TidGetter tidGetter;
    /**
     * Supplies apiService and uuid to both request builders, so it must be set by
     * updateTransferOutInfo before the user confirms.
     */
    PasswordTokenCreatorPB passwordTokenCreator;
    /**
     * Chooses between the security-verify path and direct submission in onConfirmClicked; a null
     * flag from the server counts as false.
     */
    private boolean securityVerifyEnabled = false;
    FundTransferOutBiz transferOutBiz;
    /**
     * Assigned by the binding subclass before setupInputView runs; used only to load the provider
     * logo.
     */
    MultimediaImageService imageService;
    OnFocusChangeListener focusChangeListener = new InputMoneyFocusListener(this);

    /**
     * 取现到余额 RpcRunner
     */
    RpcRunner balanceRunner;

    static String TAG = "FundTransferOutToAlipayFragment";
    /**
     * Built on the first confirm that needs verification and reused after that, so the config and
     * callbacks it captured then stay in place.
     */
    private RpcRunner rpcRunner;

    /**
     * Needs amountInput and confirmButton already bound; the null checks below keep any existing
     * tidGetter and biz object when it runs more than once.
     */
    protected final void setupInputView() {

        if (tidGetter == null) {
            tidGetter = new TidGetter(AlipayApplication.getInstance().getMicroApplicationContext());
        }
        if (transferOutBiz == null) {
            transferOutBiz = new FundTransferOutBizImpl();
        }
        //输入框名称最多 6 个字
        amountInput.getInputName().setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
        // Set after the length filter, so a label longer than 6 characters is cut to 6.
        amountInput.setInputName(getString(R.string.fund_transfer_in_money_text));

        //按金额格式显示输入
        amountInput.setTextFormatter(new APMoneyFormatter());

        amountInput.setOnFocusChangeListener(focusChangeListener);
        // The watcher decides if the confirm button is enabled and stores the same verdict as the
        // edit text's tag.
        inputWatcher = new AmountInputChecker();
        inputWatcher.addNeedEnabledButton(confirmButton);
        inputWatcher.addNeedCheckView(amountInput.getEtContent());
        amountInput.addTextChangedListener(inputWatcher);

        FundSpmTracker.expose("a124.b1687.c3241");
        // At this point no query result has been stored and canTransferOutAmount is still null, so
        // the box starts empty and disabled until updateTransferOutInfo supplies data.
        refreshTransferOutInfo(null);
    }

    /**
     * 根据可转出信息刷新输入框和底部提示
     * @param pb
     */
    protected void refreshTransferOutInfo(FundApplyTransferOutV993ResultPB pb) {
        // A query result may arrive after the fragment has left its activity; returning here keeps
        // the views from being touched then.
        if (!isAdded()) {
            return;
        }

        // Without a limit the amount cannot be checked, so input is turned off.
        if (StringUtils.isBlank(this.canTransferOutAmount)) {
            clearAmountInput();
        } else if (success == false && !"1618".equals(resultCode)) {
            clearAmountInput();
        } else {
            // A negative balance or limit disables the box. For example, canTransferOutAmount "-1"
            // clears it, while "0" keeps it enabled.
            if (Double.valueOf(this.availableAmount) < 0 || Double.valueOf(this.canTransferOutAmount) < 0) {
                clearAmountInput();
            } else {
                amountInput.getEtContent().setEnabled(true);
                String tip = this.canTransferOutAmount;
                if (balanceQuotaDoc != null) {
                    // The filled-in text is written back into balanceQuotaDoc. A later refresh
                    // without a new query therefore finds no #A# and keeps the first amount.
                    this.balanceQuotaDoc = StringUtils.replace(balanceQuotaDoc, "#A#",
                        MoneyUtil.formatMoney(tip));
                }
                // If no template came with the result, the hint is set to null.
                amountInput.setHint(balanceQuotaDoc);
            }
            // This step is outside the negative-amount branch, so the tip still updates when input
            // was cleared for a negative value. An empty tipMessage leaves the previous text in
            // place.
            if (tipText != null ) {
           	 if(!TextUtils.isEmpty(tipMessage)){
           		 tipText.setText(tipMessage);
           	 }
            }
            // The provider row is filled only for a real result, so the null call from
            // setupInputView skips it. The logo is loaded only when a provider name is also
            // present.
            if (pb != null) {
                String instServiceDestValue = FundCommonUtil.getMapValue(pb.extraInfo, "instServiceDest");
                if (!StringUtils.isEmpty(instServiceDestValue)) {
                    instServiceDest.setText(instServiceDestValue);
                    String instLogoValue = FundCommonUtil.getMapValue(pb.extraInfo, "instLogo");
                    if (!StringUtils.isEmpty(instLogoValue)) {
                        imageService
                            .loadImage(instLogoValue, instLogo, new DisplayImageOptions.Builder().build(),
                                null, FundConstant.IMAGE_BIZ_ID);
                    }
                }
            }
        }
    }

    /**
     * Guards against a refresh that runs before the input box is bound.
     */
    private void clearAmountInput() {
        if (amountInput == null) {
            return;
        }

        amountInput.setText("");
        amountInput.getEtContent().setEnabled(false);
    }

    /**
     * 保存转出申请的查询结果并刷新页面
     */
    public final void updateTransferOutInfo(FundApplyTransferOutV993ResultPB pb, PasswordTokenCreatorPB tokenCreator) {
        // Stored even when pb is null, replacing any earlier creator.
        this.passwordTokenCreator = tokenCreator;
        if (pb != null) {
            // A Boolean from the result may be null, and unboxing it directly would throw, so null
            // maps to false.
            securityVerifyEnabled = pb.securityVerifyEnable == null ? false : pb.securityVerifyEnable;
            canTransferOutAmount = pb.canTranfOutAmount;
            success = pb.success;
            resultCode = pb.resultCode;
            availableAmount = pb.availableAmount;
            balanceQuotaDoc = pb.balanceQuotaDoc;
            // Takes the first matching entry with a non-empty value. If none matches, tipMessage
            // keeps whatever an earlier result set.
            if (pb.extraInfo != null && pb.extraInfo.entries != null) {
                for (int index = 0; index < pb.extraInfo.entries.size(); index++) {
                    EntryStringString entry = (EntryStringString) pb.extraInfo.entries.get(index);
                    if ("MFUND_TRANSFEROUT_TO_BALANCE_TIP".equals(entry.key) && !TextUtils.isEmpty(entry.value)) {
                        tipMessage = entry.value;
                        break;
                    }
                }
            }
            // Kept by the base class and read back through getFormToken when a request is built.
            setFormToken(pb.formToken);
        }
        // Runs for a null pb as well, redrawing from whatever fields earlier results stored.
        refreshTransferOutInfo(pb);
    }

    /**
     * 提交转出申请
     */
    final void submitTransferOut() {
        // Builds the request without a security id and sends its JSON through the base class's
        // requestTransferOut, together with the formatted amount and a type key.
        FundTransferOutToBalanceReq balanceOutRequest = new FundTransferOutToBalanceReq();
        balanceOutRequest.fundCode = null;
        balanceOutRequest.apiService = this.passwordTokenCreator.apiService;
        balanceOutRequest.uuid = this.passwordTokenCreator.uuid;
        balanceOutRequest.formToken = getFormToken();
        balanceOutRequest.tid = tidGetter.getClientTid().getTid();
        balanceOutRequest.transferAmount = this.amountInput.getEtContent().getText().toString();
        requestTransferOut(JSON.toJSONString(balanceOutRequest),
            "mobilewealth_alipay_yuebao_withdraw_balance_mobileClient",
            amountInput.getInputedText(), "TYPE_TO_ALIPAY");
    }

    /**
     * 构造安全校验请求
     */
    FundSecurityVerifyInfoReqPB buildSecurityVerifyRequest() {
        // Packs the amount and the client tid as key/value entries (amount first, then tid) into
        // the bizData map sent for verification.
        FundSecurityVerifyInfoReqPB verifyRequest = new FundSecurityVerifyInfoReqPB();
        verifyRequest.bizType = "transferout_to_balance";
        EntryStringString amountEntry = new EntryStringString();
        amountEntry.key = "transferAmount";
        amountEntry.value = amountInput.getInputedText();
        EntryStringString tidEntry = new EntryStringString();
        tidEntry.key = "tid";
        tidEntry.value = tidGetter.getClientTid().getTid();
        MapStringString bizData = new MapStringString();
        List<EntryStringString> entries = new ArrayList<EntryStringString>();
        entries.add(amountEntry);
        entries.add(tidEntry);
        bizData.fillTagValue(1, entries);
        verifyRequest.bizData = bizData;
        return verifyRequest;
    }

    /**
     * 安全校验后发起取现到余额
     */
    void startTransferOutToBalance(String securityId) {
        // Uses blocking loading, unlike the silent verify call. A new runner replaces
        // balanceRunner on every call.
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.BLOCK_LOADING;
        balanceRunner = new RpcRunner(config, new TransferOutToBalanceRpcRunnable(this, securityId),
            new TransferOutToBalanceSubscriber(this, getBaseActivity()));
        balanceRunner.start();
    }

    /**
     * 构造带安全校验 id 的取现到余额请求
     */
    FundTransferOutToBalanceReq buildTransferOutToBalanceRequest(String securityId) {
        // Same fields as submitTransferOut, plus the security id returned by verification.
        FundTransferOutToBalanceReq balanceOutRequest = new FundTransferOutToBalanceReq();
        balanceOutRequest.fundCode = null;
        balanceOutRequest.apiService = this.passwordTokenCreator.apiService;
        balanceOutRequest.uuid = this.passwordTokenCreator.uuid;
        balanceOutRequest.formToken = getFormToken();
        balanceOutRequest.tid = tidGetter.getClientTid().getTid();
        balanceOutRequest.transferAmount = this.amountInput.getEtContent().getText().toString();
        balanceOutRequest.securityId = securityId;
        return balanceOutRequest;
    }

    /**
     * The do/while(false) lets each failed check break out early. Every path, including a null
     * activity, still reaches the keyboard close at the end.
     */
    final void onConfirmClicked() {
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
            "20000032", "", "balanceBaoSellToAccount", "confirmButton");
        FundSpmTracker.click("a124.b1687.c3241.d4645");
        BaseFragmentActivity context = getBaseActivity();
        if (context != null) {
            do {
                // With no known limit, the click does nothing beyond logging and closing the
                // keyboard.
                if (StringUtils.isBlank(canTransferOutAmount)) {
                    break;
                }
                // A missing input box ends the whole activity rather than just ignoring the click.
                if (this.amountInput == null) {
                    context.finish();
                    break;
                }

                //检查输入合法性
                double inputValue;
                try {
                    // Example: "0.005" is below 0.01 and shows the too-little toast. With a limit
                    // of "100", "150" shows the exceed alert, while "50" goes on to the request.
                    inputValue = Double.valueOf(this.amountInput.getInputedText());

                    //最小为分
                    if (inputValue < 0.01) {
                        context.toast(ResourcesUtil.getString(R.string.money_input_check_too_little),
                            2000);
                        break;
                    }
                    // canTransferOutAmount is non-blank here because of the earlier check.
                    Double maxAmount = canTransferOutAmount != null ? Double
                        .valueOf(canTransferOutAmount) : null;

                    if (maxAmount != null && inputValue > maxAmount.doubleValue()) {
                        context.alert(
                            null,
                            ResourcesUtil.getString(R.string.money_input_check_exceed_permit),
                            ResourcesUtil.getString(R.string.ensure), null, null, null);
                        break;
                    }
                } catch (NumberFormatException e) {
                    LoggerFactory.getTraceLogger().error("doConfirm NumberFormatException:", e);
                    context.toast(ResourcesUtil.getString(R.string.money_input_check_format_error), 2000);
                    break;
                }

                // 执行请求
                if (securityVerifyEnabled) {
                    RpcRunConfig config = new RpcRunConfig();
                    config.loadingMode = LoadingMode.SILENT;
                    if (rpcRunner == null) {
                        rpcRunner = new RpcRunner(config, new SecurityVerifyRpcRunnable(this), new SecurityVerifySubscriber(this, getBaseActivity()));
                    }

                    rpcRunner.start();
                } else {
                    submitTransferOut();
                }
            } while (false);
        }

        // Runs on every path, including early exits and a null activity.
        ExtViewUtil.closeSoftInputWindow(amountInput);
    }

    /**
     * 转出结果处理
     * @param result
     */
    @Override
    protected void onTransferOutResult(FundTransferOutResult result) {
        // A null result is ignored, leaving the screen unchanged.
        if (result != null) {
            if (result.success) {

                // Cleared before leaving so the amount is not kept if the user returns to this
                // screen.
                amountInput.setText("");

                //调用成功
                Bundle bundle = new Bundle();
                bundle.putString("successNormalTxt", getSuccessText(result));
                // The success text travels in the bundle under successNormalTxt, the key the
                // success page reads.
                fragmentSwitcher.switchFragment("7", bundle);
            } else {
                //调用失败，显示失败信息
                handleTransferOutFailure(result, "NORMAL_SUCCESS");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 输入框监听，输入金额大于零时按钮可用
     */
    private class AmountInputChecker implements TextWatcher {

        /**
         * Each list gets one item from setupInputView: the confirm button and the amount edit
         * text.
         */
        protected List<Button> needEnabledButtons = new ArrayList<Button>();
        protected List<View> needCheckViews = new ArrayList<View>();

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Reads the formatted text of the box rather than the editable. For example, empty,
            // "0" or unparseable text leave the button disabled, and "0.01" enables it.
            boolean shouldEnableButton = false;
            //输入金额大于零，按钮置亮；否则按钮置灰
            String amountStr = amountInput.getInputedText();
            if (!TextUtils.isEmpty(amountStr)) {
                try {
                    double amount = Double.valueOf(amountStr);
                    if (amount > 0) {
                        shouldEnableButton = true;
                    }
                } catch (NumberFormatException e) {
                    shouldEnableButton = false;
                }
            }

            for (Button btn : needEnabledButtons) {
                btn.setEnabled(shouldEnableButton);
            }

            // Each view gets the same Boolean as its tag.
            for (View v : needCheckViews) {
                v.setTag(shouldEnableButton);
            }
        }

        public void addNeedCheckView(View v) {
            needCheckViews.add(v);
        }

        public void addNeedEnabledButton(Button btn) {
            needEnabledButtons.add(btn);
        }

    }

}
