/*
 * Drives a fund transfer-in screen: it loads the user's recommended payment channel over RPC,
 * shows that channel's limit and the amount tips, and hands the confirmed amount to the cashier
 * service. Control starts in initAfterViews, which wires the listeners and calls
 * queryRecommendChannel. The RPC result arrives in onChannelInfoResult, which stores the shared
 * state (channelInfo, availableLimit, availableAmount, couponAmount, channelType) before
 * applyChannelInfo picks the balance, card or no-channel layout. Each amount edit runs
 * updateAmountTip against that state. createTrade records tradeNo and boots the cashier, and
 * finishAndContinue, goTransferInResult or closeTradeInBackground then close out the flow.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.ImageLoaderService;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.component.IncreaseCreditDialog;
import com.alipay.mobile.fund.component.IncreaseCreditContractClickListener;
import com.alipay.mobile.fund.util.LicenseAgreementTextViewHelper$ContractClickableSpan;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.LicenseAgreementTextViewHelper;
import com.alipay.mobile.fund.util.WealthMath;
import com.alipay.mobilewealth.biz.service.gw.api.common.FundTradeManager;
import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;
import com.alipay.mobilewealth.biz.service.gw.request.common.CloseTradeAndDelConsumeRecordReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundNonBankInfo;
import com.alipay.secuprod.biz.service.gw.fund.model.ContractDO;
import com.alipay.secuprod.biz.service.gw.fund.result.PrepareSignLargeAmountResult;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基金转入页面
 */
@EActivity(resName = "fund_transfer_in")
public class FundTransferInActivity extends FundBaseActivity {

    // 标题
    @ViewById(resName = "action_bar")
    protected APTitleBar actionBar;
    // 输入框
    @ViewById(resName = "transfer_fee")
    protected APInputBox transferFeeInput;
    /**
     * Form container, hidden at start and by onQueryLimitResult, and shown only once
     * onChannelInfoResult has data to fill it with.
     */
    @ViewById(resName = "transfer_fund_form")
    protected View transferFundForm;
    // 支付方式
    @ViewById(resName = "transfer_channel")
    protected APMultiTextTableView transferChannelView;
    // 额度提示box
    @ViewById(resName = "amount_limit_tip_box")
    protected View amountLimitTipBox;
    // 额度提示
    @ViewById(resName = "amount_limit_tip")
    protected APTextView amountLimitTip;
    /**
     * Large-amount entry point; showChannel makes it visible only when the channel is large-limit
     * signable and largeLimitEnable is set.
     */
    @ViewById(resName = "tv_increase_credit")
    protected APTextView increaseCreditView;
    // 转入金额提示
    @ViewById(resName = "amount_tip")
    protected APTextView amountTip;
    // 确定转入按钮下部提示
    @ViewById(resName = "amount_tip2")
    protected APTextView amountTip2;
    // 确定转入按钮
    @ViewById(resName = "confirm_btn")
    protected APButton confirmButton;
    // 预计到帐时间提示
    @ViewById(resName = "estimate_arrive_tip")
    protected APTextView estimateArriveTip;
    // 底部提示
    @ViewById(resName = "bottom_tip")
    protected APTextView bottomTip;
    //交易no
    String tradeNo;
    /**
     * Read from the "bizOrderNo" intent extra and passed to the cashier order as its biz context
     * in createTrade.
     */
    private String bizOrderNo;
    //转入金额
    String amountText;

    //产品标识
    String bizIdentity;

    //基金额度信息
    FundNonBankInfo fundNonBankInfo;

    //收银台透传信息
    Map<String, String> extInfos;

    //消费渠道信息
    RecommendChannelInfo channelInfo;

    // 支付方式
    protected String channelType;

    // 指定渠道
    protected String assignedChannel;

    // 使用的优惠券
    protected float couponAmount;

    // 优惠券列表弹窗（CouponSelectedDialog）里选中的券和它在列表里的位置
    public Coupon selectedCoupon;
    /**
     * Set alongside selectedCoupon; nothing in this class reads either value.
     */
    public int selectedCouponIndex;

    // 最近一次输入的正确转入金额，还没有输入过正确金额时为0
    public float amount;

    /**
     * Amount the fund side allows, parsed from FundNonBankInfo.availableAmount; -1 means unknown
     * and turns off the overLimit check in updateAmountTip.
     */
    private float availableAmount = -1;

    // 额度
    float availableLimit;

    /**
     * Copied from the FUND_ACCOUNT_OPEN ext info of the channel query, or set by
     * markFundAccountOpen; startCardSign boots the cashier when it is true and opens an account by
     * RPC when it is false.
     */
    boolean fundAccountOpen;

    /**
     * Taken from the channel's largeLimitEnable flag in applyChannelInfo; with largeLimitSignable
     * it decides whether the large-amount option is offered.
     */
    private boolean largeLimitEnable = false;

    /**
     * Taken from appManager in initAfterViews; confirmTransferIn and finishAndContinue go through
     * it.
     */
    FundTransferAndProfitActivityAdapter adapter;

    /**
     * Kept in a field so the dialog's listener and later code can reach the dialog built by
     * showIncreaseCreditDialog.
     */
    IncreaseCreditDialog increaseCreditDialog;

    // 收银台服务
    protected PhoneCashierServcie cashierService;

    /**
     * Runs off the UI thread and closes the trade stored in tradeNo, which createTrade sets, so it
     * only has something to close after a trade was created. Any RPC failure is logged as a
     * warning and not rethrown.
     */
    @Background
    void closeTradeInBackground() {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "余额宝转入操作失败，开始删除创建交易");
        try {
            CloseTradeAndDelConsumeRecordReq request = new CloseTradeAndDelConsumeRecordReq();
            request.tradeNo = tradeNo;
            RpcService rpcService = (RpcService) findServiceByInterface(RpcService.class.getName());
            FundTradeManager fundTradeManager = rpcService.getRpcProxy(FundTradeManager.class);
            fundTradeManager.closeTradeAndDelConsumeRecord(request);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", "余额宝转入操作删除创建交易异常，" + e.getLocalizedMessage());
        }
    }

    /**
     * Returns -1 for any text that Float.parseFloat rejects, null included, so callers can use one
     * "no value" sentinel: "200.5" gives 200.5 and "abc" gives -1.
     */
    private static float parseAmount(String amountStr) {
        float amountF = -1;
        try {
            amountF = Float.parseFloat(amountStr);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
        }

        return amountF;
    }

    /**
     * Starts the prepare-large-amount RPC with a progress dialog and a network error view; the
     * result is handled inside PrepareSignLargeAmountRpc.
     */
    final void submitTransferIn(String channelType, String instId, String signId,
                                boolean isBigAmountSign) {
        RpcExcutor rpcExcutor = new PrepareSignLargeAmountRpc(this, this, actionBar,
            channelType, instId, signId, isBigAmountSign);
        rpcExcutor.setShowProgressDialog(true);
        rpcExcutor.setShowNetworkErrorView(true);
        rpcExcutor.start();
    }

    /**
     * Sends signParam through QueryChannelInfoRpc, again with a progress dialog and a network
     * error view.
     */
    void signLargeAmount(String signParam) {
        RpcExcutor rpcExcutor = new QueryChannelInfoRpc(this, this, actionBar, signParam);
        rpcExcutor.setShowProgressDialog(true);
        rpcExcutor.setShowNetworkErrorView(true);
        rpcExcutor.start();
    }

    /**
     * Needs channelInfo, because the dialog's available amount comes from its availableLimit;
     * without a channel nothing is shown. A null result gives empty tips, an empty large amount
     * and no contracts, and a result with no largeLimitAmount shows "--".
     */
    void showIncreaseCreditDialog(PrepareSignLargeAmountResult result) {
        if (channelInfo == null) {
            return;
        }
        increaseCreditDialog = new IncreaseCreditDialog(this, R.style.dialog_fund_income);
        increaseCreditDialog.callBack = new IncreaseCreditListener(this);
        increaseCreditDialog.show();

        IncreaseCreditDialog.IncreaseCreditData creditData = new IncreaseCreditDialog.IncreaseCreditData(increaseCreditDialog);
        String tips = result != null ? result.tips : "";
        creditData.availableAmount = channelInfo.availableLimit;
        if (result != null) {
            creditData.largeAmount = result.largeLimitAmount != null ? result.largeLimitAmount : "--";
        } else {
            creditData.largeAmount = "";
        }
        creditData.contracts = result != null ? result.contracts : null;

        // 填充弹窗内容
        IncreaseCreditDialog dialog = increaseCreditDialog;
        dialog.availableAmountView.setText(tips);
        dialog.largeAmountView.setText(dialog.getContext().getString(R.string.fund_large_amount,
            creditData.largeAmount));
        List<ContractDO> contracts = creditData.contracts;
        if (contracts != null && contracts.size() > 0) {
            dialog.contractsView.setVisibility(View.VISIBLE);
            LicenseAgreementTextViewHelper helper = new LicenseAgreementTextViewHelper(dialog.contractsView);
            helper.prefixText = dialog.getContext().getString(R.string.read_agreement);
            for (ContractDO contract : contracts) {
                helper.contracts.add(new LicenseAgreementTextViewHelper.ContractInfo(helper, contract.contractName,
                    contract.contractLocation, contract.contractTitle));
            }
            helper.listener = new IncreaseCreditContractClickListener(dialog);

            // 拼接协议文本并为每个协议标题设置点击区域
            TextView agreementText = helper.textView;
            // Builds the agreement text as prefix + (separator + title) for each contract, with a
            // clickable span over each title only. With a 6-character prefix, a 1-character
            // separator and a 4-character title, the span covers 7 to 11 and length becomes 11 for
            // the next contract.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            int length;
            if (!TextUtils.isEmpty(helper.prefixText)) {
                length = helper.prefixText.length();
                builder.append(helper.prefixText);
            } else {
                length = 0;
            }
            // The span keeps the contract's list index even when earlier entries with null text
            // were skipped, so a click still maps to the right ContractInfo.
            for (int index = 0; index != helper.contracts.size(); index++) {
                LicenseAgreementTextViewHelper.ContractInfo info = helper.contracts.get(index);
                if (info.text != null) {
                    builder.append(helper.separator);
                    int start = length + helper.separator.length();
                    builder.append(info.text);
                    length = info.text.length() + start;
                    builder.setSpan(new LicenseAgreementTextViewHelper$ContractClickableSpan(helper, index), start, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (!TextUtils.isEmpty(helper.text)) {
                builder.append(helper.text);
            }
            agreementText.setText(builder, TextView.BufferType.SPANNABLE);
        } else {
            dialog.contractsView.setVisibility(View.GONE);
        }
        // The agree button is enabled in every case once content is filled, whether or not there
        // are contracts.
        increaseCreditDialog.agreeButton.setEnabled(true);
    }

    /**
     * Writes a click behaviour log with the given seed id; the single-argument overload below logs
     * the same event with a null seed id.
     */
    static void logClick(String seedId, String extParam) {
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
            "20000032", seedId, "balanceBaoBuy", extParam);
    }

    static void logClick(String extParam) {
        AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED,
            "20000032", null, "balanceBaoBuy", extParam);
    }

    /**
     * True only when the input parses as a valid amount above zero, a limit is known
     * (availableLimit is not -1), and WealthMath.compare finds the amount above WealthMath.add2 of
     * the limit and couponAmount. A missing view or invalid text gives false.
     */
    boolean isInputOverLimit() {
        if (transferFeeInput == null) {
            return false;
        }
        String inputText = transferFeeInput.getInputedText();
        // The pattern accepts whole numbers without a leading zero ("12"), decimals like "12.50",
        // "0.5" and "0.05", and rejects "0", "012" and ".5"; "0.00" matches but is then stopped by
        // the amount > 0 test.
        if (StringUtils.isNotBlank(inputText)
            && inputText.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))")) {
            float amount = Float.parseFloat(inputText);
            return amount > 0 && availableLimit >= 0
                && WealthMath.compare(amount, WealthMath.add2(availableLimit, couponAmount)) > 0;
        }
        return false;
    }

    /**
     * Returns early without a channel. When ext infos exist, the large-amount flag passed on is
     * the opposite of FUND_ACCOUNT_OPEN being "true"; without ext infos, or if anything throws,
     * the flag is false.
     */
    void prepareLargeAmountSign() {
        if (channelInfo == null) {
            return;
        }
        String instId = channelInfo.instId;
        // Maps the channel's type to the short code the RPC expects; see normalizeChannelType.
        String channelTypeCode = normalizeChannelType(channelInfo.channelType);
        try {
            if (channelInfo.extInfos != null) {
                String signId = channelInfo.signId;
                boolean needOpenAccount = !TextUtils.equals("true", channelInfo.extInfos.get("FUND_ACCOUNT_OPEN"));
                submitTransferIn(channelTypeCode, instId, signId, needOpenAccount);
                return;
            }
            submitTransferIn(channelTypeCode, instId, channelInfo.signId, false);
        } catch (Exception e) {
            submitTransferIn(channelTypeCode, instId, channelInfo.signId, false);
        }
    }

    /**
     * Trims the typed amount and does nothing when it is empty; otherwise the adapter runs the
     * transfer with this activity and the confirm button.
     */
    void confirmTransferIn() {
        amountText = transferFeeInput.getInputedText().toString().trim();
        if (!StringUtils.isEmpty(amountText)) {
            adapter.loadTransferIn(amountText, this, confirmButton);
        }
    }

    boolean markFundAccountOpen() {
        fundAccountOpen = true;
        return true;
    }

    /**
     * Does nothing without a logged-in user id. With an opened fund account it boots the cashier
     * for a saved-card sign and passes the channel's signId when a channel exists; otherwise it
     * starts the account-opening RPC.
     */
    void startCardSign() {
        UserInfo user = UserInfoHelper.getInstance().getUserInfo(mApp);
        if (user == null || StringUtils.isEmpty(user.getUserId())) {
            return;
        }
        if (fundAccountOpen) {
            Map<String, String> params = new HashMap<String, String>();
            if (extInfos != null) {
                // Cashier pass-through ext infos are flattened into one string and nested under
                // ext_infos before the outer order string is built.
                params.put("ext_infos", FundCommonUtil.buildParamString(extInfos, false));
            }
            params.put("biz_type", "saved_card_sign");
            params.put("biz_identity", "fncpay20003");
            params.put("app_name", "alipay");
            params.put("trade_from", "3008");
            params.put("user_id", user.getUserId());
            if (channelInfo != null) {
                params.put("signId", channelInfo.signId);
            }
            String orderInfo = FundCommonUtil.buildParamString(params, true);
            cashierService.boot(orderInfo, new CashierPayCallback(this));
            return;
        }
        RpcExcutor rpcExcutor = new OpenTradeAccountRpc(this, this, actionBar);
        rpcExcutor.setShowProgressDialog(true);
        rpcExcutor.setShowNetworkErrorView(true);
        rpcExcutor.start();
    }

    /**
     * Opens the cashier's channel switcher for the current amount with credit channels forbidden
     * and the current assigned channel preselected. The cashier's answer is delivered through
     * CashierResultCallback.
     */
    void startChannelChoose() {
        UserInfo user = UserInfoHelper.getInstance().getUserInfo(mApp);
        if (user == null || StringUtils.isEmpty(user.getUserId())) {
            return;
        }
        LoggerFactory.getTraceLogger().debug("fund-transfer-in", "startPhoneCashierChannelChoose:" + System.currentTimeMillis());
        Map<String, String> params = new HashMap<String, String>();
        if (extInfos != null) {
            params.put("ext_infos", FundCommonUtil.buildParamString(extInfos, false));
        }
        params.put("biz_type", "switch_channel");
        params.put("biz_identity", bizIdentity);
        params.put("app_name", "alipay");
        params.put("trade_from", "3008");
        params.put("user_id", user.getUserId());
        params.put("forbid_channel", "credit");
        params.put("assigned_channel", assignedChannel);
        params.put("amount", transferFeeInput.getInputedText());
        String orderInfo = FundCommonUtil.buildParamString(params, true);
        cashierService.boot(orderInfo, new CashierResultCallback(this));
    }

    /**
     * Starts the fund app and finishes this screen.
     */
    void startFundAppAndFinish() {
        mMicroApplicationContext.startApp("20000032", "20000003", null);
        finish();
    }

    /**
     * A non-blank "goto" extra means the caller handles what comes next, so the screen just
     * finishes. Otherwise the result screen is opened. The incoming extras are copied last, so an
     * incoming tradeNo or fromFundMain extra replaces the values put just above.
     */
    void goTransferInResult() {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "go transfer in result activity");
        if (getIntent().hasExtra("goto") && StringUtils.isNotBlank(getIntent().getStringExtra("goto"))) {
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), FundTransferInResultActivity_.class);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("fromFundMain", getIntent().getBooleanExtra("fromFundMain", false));
        intent.putExtras(getIntent());
        mMicroApplicationContext.startActivity(mApp, intent);
        finish();
    }

    @AfterViews
    protected final void initAfterViews() {

        // Without appManager there is no adapter to run transfers, so the screen closes before
        // touching any state.
        if (appManager == null) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", "mApp:" + mApp.getClass().getName() + " ，mApp出错。");
            finish();
            return;
        }

        adapter = appManager.activityAdapter;

        // Both limits start at -1 (unknown) and the coupon at 0, so no over-limit tip can appear
        // before the channel query answers.
        availableLimit = -1;
        availableAmount = -1;
        couponAmount = 0;

        Intent intent = getIntent();

        try {
            initialAmount = intent.getStringExtra("amount");
        } catch (Exception e) {
            finish();
            return;
        }
        // An initial amount that cannot be parsed is treated as 0 and only logged;
        // refreshAmountInput later decides whether the text itself is placed in the input.
        try {
            if (StringUtils.isNotBlank(initialAmount)) {
                initialAmountValue = Float.parseFloat(initialAmount);
            } else {
                initialAmountValue = 0;
            }
        } catch (Exception e) {
            initialAmountValue = 0;
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
        }

        try {
            bizOrderNo = intent.getStringExtra("bizOrderNo");

            // Only the exact string "true" turns on freeze mode, which only changes the confirm
            // button's label here.
            freeze = "true".equals(intent.getStringExtra("freeze"));
            if (freeze) {
                confirmButton.setText(getString(R.string.transfer_in_freeze));
            }

            LoggerFactory.getTraceLogger().debug("fund-transfer-in", "freeze=" + freeze + ",bizOrderNo=" + bizOrderNo + ",amount=" + initialAmount);
        } catch (Exception e) {
            finish();
            return;
        }

        actionBar.setTitleText(getString(R.string.fund_transfer_title));
        transferFundForm.setVisibility(View.GONE);

        transferFeeInput.getViewTreeObserver().addOnGlobalLayoutListener(
            new ShowKeyboardListener(this));

        transferFeeInput.setTextFormatter(new APMoneyFormatter());
        // 设置文本变化监听
        transferFeeInput.addTextChangedListener(new AmountTextWatcher3(this));

        increaseCreditView.setOnClickListener(new LargeAmountButtonListener(this));

        // The button stays disabled until updateAmountTip sees a valid amount above zero.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(new TransferInConfirmClickListener(this));

        try {
            cashierService = (PhoneCashierServcie) AlipayApplication.getInstance()
                .getMicroApplicationContext()
                .getExtServiceByInterface(PhoneCashierServcie.class.getName());
            // A live cashier connection is opened before the channel query; if either step throws,
            // the screen finishes. The code after this block still runs in that case, so the
            // receiver below is still registered and onDestroy unregisters it.
            cashierService.createLiveConnection();

            queryRecommendChannel();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("fund-transfer-in", e);
            finish();
        }
        // The six-character filter is installed before the label text is set, so it also applies
        // to that label.
        transferFeeInput.getInputName().setFilters(new InputFilter[]{new LengthFilter(6)});
        transferFeeInput.setInputName(getString(R.string.fund_register_transfer_in_money_t));
        addSubscribe();
    }

    /**
     * Large-amount signing is offered only when there is a channel, the server enabled it and the
     * channel is signable; any missing part blocks it.
     */
    final boolean isLargeAmountBlocked() {
        return !(channelInfo != null && largeLimitEnable && channelInfo.largeLimitSignable);
    }

    /**
     * Listens on the local broadcast manager for a reload notice and a bank-bound notice; the
     * receiver is removed in onDestroy.
     */
    private void addSubscribe() {
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_APFundNeedReloadNotification");
        intentFilter.addAction("NEBULANOTIFY_fisignweb_antbank_binded");
        LocalBroadcastManager.getInstance(FundTransferInActivity.this).registerReceiver(reloadReceiver, intentFilter);
    }

    private BroadcastReceiver reloadReceiver = new FundReloadReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Unregistering is wrapped because a failure here should only be logged, not break
            // teardown.
            LocalBroadcastManager.getInstance(FundTransferInActivity.this).unregisterReceiver(reloadReceiver);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", throwable.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // openingAccount is set when the limit query started the account-opening app, so coming
        // back to this screen closes it instead of showing stale data.
        if (openingAccount && !isFinishing()) {
            finish();
        }
    }

    private boolean openingAccount = false;

    /**
     * Parses the cashier's JSON result and does nothing for an empty or unparseable result; parse
     * errors are logged. channelType and a non-empty assignedChannel are stored first, whatever
     * channel follows.
     */
    @UiThread
    protected void onCashierResult(PhoneCashierPaymentResult result) {
        String cashierStr = result.getResult();
        if (StringUtils.isEmpty(cashierStr)) {
            return;
        }
        try {
            JSONObject cashierInfo = JSON.parseObject(cashierStr);
            if (cashierInfo == null) {
                return;
            }
            channelType = cashierInfo.getString("channelType");

            String cashierAssignedChannel = cashierInfo.getString("assignedChannel");
            if (!StringUtils.isEmpty(cashierAssignedChannel)) {
                assignedChannel = cashierAssignedChannel;
            }

            RecommendChannelInfo myChannelInfo = new RecommendChannelInfo();
            myChannelInfo.availableLimit = cashierInfo.getString("availableAmount");
            myChannelInfo.channelType = cashierInfo.getString("channelType");
            // Only the string "1" marks the channel as large-limit signable; any other value
            // leaves the default.
            if ("1".equals(cashierInfo.getString("largeLimitSignable"))) {
                myChannelInfo.largeLimitSignable = true;
            }
            // A balance choice goes straight to the balance layout and leaves the channelInfo
            // field and the card details as they were.
            if ("BALANCE".equals(channelType)) {
                showBalanceChannel(myChannelInfo);
                return;
            }

            String cardInfo = cashierInfo.getString("cardInfo");

            if (!StringUtils.isEmpty(cardInfo)) {
                JSONObject cardInfoJson = JSON.parseObject(cardInfo);
                if (cardInfoJson != null) {
                    myChannelInfo.bankName = cardInfoJson.getString("bankName");
                    myChannelInfo.cardNo = cardInfoJson.getString("cardNo");
                    // cardLast4No receives the same cardNo string, which is what showChannel shows
                    // after the card label.
                    myChannelInfo.cardLast4No = myChannelInfo.cardNo;
                    myChannelInfo.instId = cardInfoJson.getString("instId");
                    myChannelInfo.signId = cardInfoJson.getString("signId");
                }
            }
            // 获取收银台透传的额度提示
            String extInfo = cashierInfo.getString("extInfos");
            // Only CHANNEL_EXT_MSG is kept from the cashier's ext infos; showChannel appends it to
            // the limit tip.
            if (!StringUtils.isEmpty(extInfo)) {
                JSONObject extInfoJson = JSON.parseObject(extInfo);
                if (extInfoJson != null) {
                    String limitStr = extInfoJson.getString("CHANNEL_EXT_MSG");
                    if (!StringUtils.isEmpty(limitStr)) {
                        Map<String, String> myExtInfo = new HashMap<String, String>();
                        myExtInfo.put("CHANNEL_EXT_MSG", limitStr);
                        myChannelInfo.extInfos = myExtInfo;
                    }
                }
            }

            // The new channel replaces the stored one and its limit replaces availableLimit before
            // the view is redrawn, so updateAmountTip checks against the new limit.
            channelInfo = myChannelInfo;
            availableLimit = parseAmount(channelInfo.availableLimit);

            showChannel(myChannelInfo);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
        }

    }

    /**
     * The guide tip is shown only when fundNonBankInfo has one. Text between # marks becomes
     * orange, so "up to #500#" colours 500, and guideUrlTip is appended in blue. The tip is
     * clickable only when a guide URL exists.
     */
    @UiThread
    protected void showBalanceChannel(RecommendChannelInfo channelInfo) {
        transferFeeInput.getEtContent().setEnabled(true);
        if (fundNonBankInfo != null
            && !StringUtils.isEmpty(fundNonBankInfo.guideTip)) {
            String guideText = "";
            if (!StringUtils.isEmpty(fundNonBankInfo.guideTip)) {
                guideText = fundNonBankInfo.guideTip.replaceAll("#(.+)#",
                    "<font color='#F08C26'>$1</font>");
            }
            if (!StringUtils.isEmpty(fundNonBankInfo.guideUrlTip)) {
                guideText += "<font color='#2E86BD'>" + fundNonBankInfo.guideUrlTip
                    + "</font>";
            }
            amountLimitTip.setText(Html.fromHtml(guideText),
                TextView.BufferType.SPANNABLE);
            amountLimitTipBox.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(fundNonBankInfo.guideUrl)) {
                amountLimitTip
                    .setOnClickListener(new GuideClickListener(this));
            }
        } else {
            amountLimitTip.setText("");
            amountLimitTipBox.setVisibility(View.GONE);
        }

        transferChannelView.setLeftText(getString(R.string.fund_balance));
        transferChannelView.setLeftText2("");
        transferChannelView.getmLeftTextView2().setVisibility(View.GONE);

        transferChannelView.setLeftImage(getResources().getDrawable(
            R.drawable.channel_choose_account));
        transferChannelView.setRightText(MoneyUtil.moneyWithUnit(channelInfo.availableLimit));
        transferChannelView.setOnClickListener(new SeeBuyTypeClickListener(this));

        // The balance limit becomes availableLimit before refreshAmountInput, so the initial
        // amount is checked against the balance.
        availableLimit = parseAmount(channelInfo.availableLimit);
        refreshAmountInput();
    }

    /**
     * The input is enabled even if channelInfo is null, in which case nothing else changes. A
     * limit of "-1.00" or empty means no limit: the tip box is hidden and availableLimit becomes
     * -1.
     */
    @UiThread
    protected void showChannel(RecommendChannelInfo channelInfo) {
        transferFeeInput.getEtContent().setEnabled(true);
        if (channelInfo == null) {
            return;
        } else {
            transferChannelView.setLeftText(channelInfo.bankName);
            transferChannelView.setLeftText2(getString(R.string.fund_last_card_no, channelInfo.cardLast4No));
            if (!"-1.00".equals(channelInfo.availableLimit)
                && !StringUtils.isEmpty(channelInfo.availableLimit)) {
                transferChannelView.setRightText("");
                // 收银台透传的额度周期说明
                String limitStr = "";
                if (channelInfo.extInfos != null) {
                    String extMsg = channelInfo.extInfos.get("CHANNEL_EXT_MSG");
                    if (extMsg != null) {
                        limitStr = extMsg;
                    }
                }
                // The cycle text from the cashier gets the period prefix only when present, so a
                // channel without it shows the plain maximum amount.
                if (!StringUtils.isEmpty(limitStr)) {
                    limitStr = getString(R.string.fund_period) + limitStr;
                }
                String tip = getString(R.string.fund_max_transfer_in_limit, MoneyUtil.moneyWithUnit(channelInfo.availableLimit) + limitStr);
                amountLimitTip.setText(tip);

                amountLimitTipBox.setVisibility(View.VISIBLE);
                availableLimit = parseAmount(channelInfo.availableLimit);
                LoggerFactory.getTraceLogger().debug("fund-transfer-in", "largeLimitSignable:" + channelInfo.largeLimitSignable + ",largeLimitEnable:" + largeLimitEnable);
                if (channelInfo.largeLimitSignable && largeLimitEnable) {
                    tip = tip + ",";
                    increaseCreditView.setVisibility(View.VISIBLE);
                    increaseCreditView.setText(getString(R.string.fund_large_amount_title));
                } else {
                    increaseCreditView.setVisibility(View.GONE);
                }
            } else {
                transferChannelView.setRightText("");
                amountLimitTipBox.setVisibility(View.GONE);
                availableLimit = -1;
            }
            // 刷新金额输入显示
            refreshAmountInput();
            // 设置点击切换事件
            transferChannelView.setOnClickListener(new SelectBuyTypeClickListener(this));
            // Logo sources are tried in order: the channel's logo URL, then a bundled
            // BANK_<instId>.png asset decoded at the device density, then, if the asset cannot be
            // opened, an RPC lookup whose result comes back through showBankLogo.
            if (!StringUtils.isEmpty(channelInfo.bankLogUrl)) {
                loadBankLogo(channelInfo.bankLogUrl);
            } else if (!StringUtils.isEmpty(channelInfo.instId)) {
                final String mInstId = channelInfo.instId;
                BitmapFactory.Options options = new BitmapFactory.Options();
                // 取设备密度
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                manager.getDefaultDisplay().getMetrics(dm);
                options.inDensity = dm.densityDpi;
                options.inScaled = true;
                try {
                    InputStream inputStream = this.getResources().getAssets()
                        .open("BANK_" + mInstId + ".png");
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    } finally {
                        try {
                            // The stream is closed in finally so a decode failure still releases
                            // it; a close error is only logged.
                            inputStream.close();
                        } catch (IOException closeException) {
                            LoggerFactory.getTraceLogger().warn("fund-transfer-in", closeException);
                        }
                    }
                    if (bitmap == null) {
                        return;
                    }
                    transferChannelView.setLeftImage(bitmap);
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("fund-transfer-in", "loadLocalBankImg fail:", e);
                    RpcRunner<BankLogoUrlQueryResult> rpcRunner =
                        new RpcRunner<BankLogoUrlQueryResult>(
                            new BankLogoQueryRpc(this, mInstId), new BankLogoQuerySubscriber(this, this));
                    rpcRunner.start();
                }
            }

        }
    }

    /**
     * Loads the logo only when the lookup returned a non-empty URL.
     */
    @UiThread
    protected void showBankLogo(BankLogoUrlQueryResult queryResult) {
        if (!StringUtils.isEmpty(queryResult.bankLogoUrl)) {
            loadBankLogo(queryResult.bankLogoUrl);
        }
    }

    /**
     * Requests the image at 60 by 60 and hands it to BankLogoImageListener.
     */
    private void loadBankLogo(String bankLogUrl) {
        ImageLoaderService imageLoader = (ImageLoaderService) findServiceByInterface(ImageLoaderService.class.getName());
        imageLoader.startLoad("", "", bankLogUrl,
            new BankLogoImageListener(this), 60, 60);
    }

    /**
     * Handles the channel query result. fundAccountOpen changes only when the channel has
     * non-empty ext infos, so otherwise the earlier value stays.
     */
    @UiThread
    protected void onChannelInfoResult(QueryRecommendChannelInfoResult queryResult) {
        if (queryResult != null
            && queryResult.channelInfo != null
            && queryResult.channelInfo.extInfos != null
            && queryResult.channelInfo.extInfos.size() > 0) {
            fundAccountOpen = TextUtils.equals("true",
                queryResult.channelInfo.extInfos.get("FUND_ACCOUNT_OPEN"));
        }
        transferFundForm.setVisibility(View.VISIBLE);

        bizIdentity = queryResult.bizIdentity;
        fundNonBankInfo = queryResult.fundNonBankInfo;

        extInfos = queryResult.cashierArgu;

        // Marks "#...#" parts in orange, e.g. "arrives #Friday#" colours Friday; a failure while
        // rendering keeps the default text.
        String tradeDateText = queryResult.profitDateDesc;
        if (!StringUtils.isEmpty(tradeDateText)) {
            try {
                tradeDateText = tradeDateText.replaceAll("#(.+)#", "<font color='#FF6600'>$1</font>");
                estimateArriveTip.setText(Html.fromHtml(tradeDateText),
                    TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
            }
        }

        if (!StringUtils.isEmpty(queryResult.mfundInsuTips)) {
            bottomTip.setText(queryResult.mfundInsuTips);
        }

        // A coupon value that cannot be parsed resets couponAmount to 0; when none is sent, the
        // existing value stays.
        if (!StringUtils.isEmpty(queryResult.availableCoupon)) {
            try {
                couponAmount = Float.parseFloat(queryResult.availableCoupon);
            } catch (Exception e) {
                couponAmount = 0;
                LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
            }
        }

        if (queryResult.showLimitExplain) {
            actionBar.setGenericButtonVisiable(true);
            actionBar.getGenericButton().setText(R.string.fund_transfer_in_limit_desc);
            actionBar.getGenericButton().setEnabled(true);
            actionBar.getGenericButton().setOnClickListener(new TransferInClickListener(this));
        } else {
            actionBar.setGenericButtonVisiable(false);
        }

        // Runs last because its refreshAmountInput and updateAmountTip calls read couponAmount and
        // fundNonBankInfo, which are set above.
        applyChannelInfo(queryResult);

    }

    /**
     * Runs the recommended-channel query with network error and warning views;
     * RecommendChannelSubscriber receives the result.
     */
    final void queryRecommendChannel() {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        rpcRunConfig.showNetError = true;
        rpcRunConfig.showWarn = true;
        RpcRunner<QueryRecommendChannelInfoResult> rpcRunner = new RpcRunner<QueryRecommendChannelInfoResult>(
            rpcRunConfig, new QueryRecommendChannelRpc(this), new RecommendChannelSubscriber(
            this, this));

        rpcRunner.start();
    }

    /**
     * The confirm button is re-enabled 500 ms later by enableConfirm. Result code 1682 shows a
     * confirm alert that starts another app, 1683 shows an alert with only a confirm button, and
     * any other code shows resultView as a toast.
     */
    @UiThread
    public void onTransferResult(CommonResult result) {
        // 启用按钮
        enableConfirm();

        if (StringUtils.equals(result.resultCode, "1682")) {
            alert(null, result.resultView, getString(R.string.ensure),
                new StartAppOnClickListener(
                    this), getString(R.string.cancel), null,
                Boolean.valueOf(false));
        } else if (StringUtils.equals(result.resultCode, "1683")) {
            alert(null, result.resultView, getString(R.string.ensure), null,
                null, null, Boolean.valueOf(false));
        } else {
            toast(result.resultView, 0);
        }
    }

    /**
     * Updates amount, the confirm button and the tips for the given text; the last valid amount is
     * kept in this.amount. Any valid amount above zero enables the button even when it is over a
     * limit; only the tip changes.
     */
    protected final void updateAmountTip(String txt) {
        if (StringUtils
            .isNotBlank(txt)
            && txt
            .matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))")) {
            float amount = Float.parseFloat(txt);
            this.amount = amount;

            if (amount > 0) {
                confirmButton.setEnabled(true);

                boolean overAmount = false;

                boolean overLimit = false;
                // overAmount checks the channel limit (availableLimit plus coupon) and overLimit
                // checks the fund-side amount (availableAmount plus coupon); each is skipped while
                // its value is -1.
                if (availableLimit >= 0) {
                    // 判断是否超限额
                    float xe = WealthMath.add2(availableLimit, couponAmount);
                    int compareResult = WealthMath.compare(amount, xe);
                    overAmount = compareResult > 0;
                }

                if (availableAmount >= 0) {
                    float availableTotal = WealthMath.add2(availableAmount, couponAmount);
                    int compareResult = WealthMath.compare(amount, availableTotal);
                    overLimit = compareResult > 0;
                }

                // Tips are chosen in order: over the channel limit, then a balance channel over
                // the fund-side amount, then a coupon deduction, else the tips are hidden.
                if (overAmount) {
                    if (StringUtils.equals(channelType, "BALANCE")) {
                        // 余额不足了
                        amountTip.setText(getString(R.string.fund_not_enough_amount));
                    } else {
                        // When large-amount signing is offered, the tip points the user to it
                        // instead of the plain limit message.
                        if (!isLargeAmountBlocked()) {
                            amountTip.setText(getString(R.string.fund_transfer_in_large_amount_open_tip));
                        } else {
                            amountTip.setText(getString(R.string.fund_transfer_in_amount_limit));
                        }
                    }
                    amountTip.setVisibility(View.VISIBLE);
                } else if (StringUtils.equals("BALANCE", channelType)
                    && fundNonBankInfo != null && overLimit) {
                    // 超出可转入额度
                    if (!StringUtils.isEmpty(fundNonBankInfo.overLimitTip)) {
                        amountTip.setText(fundNonBankInfo.overLimitTip);
                        amountTip.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isEmpty(fundNonBankInfo.overGuideUrlTip)) {
                        amountTip2.setText(fundNonBankInfo.overGuideUrlTip);
                        amountTip2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(fundNonBankInfo.overGuideUrl)) {
                            amountTip2
                                .setOnClickListener(new OverGuideClickListener(
                                    this));
                        }
                    }
                } else if (couponAmount > 0) {
                    // 有优惠算优惠
                    amountTip.setText(getString(
                        R.string.fund_coupon_deduction, MoneyUtil
                            .formatMoney(WealthMath.compare(amount,
                                couponAmount) < 0 ? amount
                                : couponAmount)));
                    amountTip.setVisibility(View.VISIBLE);
                } else {
                    // Both tips are hidden together, but only when the first one is currently
                    // visible.
                    if (amountTip.getVisibility() == View.VISIBLE) {
                        amountTip.setVisibility(View.GONE);
                        amountTip2.setVisibility(View.GONE);
                    }
                }
            } else {
                confirmButton.setEnabled(false);
                // For a zero amount, and for text that is not a valid amount below, the whole
                // coupon is shown as the deduction when one exists.
                if (couponAmount > 0) {
                    amountTip.setText(getString(R.string.fund_coupon_deduction,
                        MoneyUtil.formatMoney(couponAmount)));
                    amountTip.setVisibility(View.VISIBLE);
                } else {
                    amountTip.setText("");
                    amountTip.setVisibility(View.GONE);
                    amountTip2.setVisibility(View.GONE);
                }
            }
        } else {
            confirmButton.setEnabled(false);
            if (couponAmount > 0) {
                amountTip.setText(getString(R.string.fund_coupon_deduction,
                    MoneyUtil.formatMoney(couponAmount)));
                amountTip.setVisibility(View.VISIBLE);
            } else {
                amountTip.setText("");
                amountTip.setVisibility(View.GONE);
                amountTip2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called when a coupon was picked in CouponSelectedDialog. This screen has no coupon view, so it
     * only redoes the amount tip for the current input; couponAmount stays the server's total and
     * dimRatio is not used.
     */
    public void updateCouponView(float dimRatio) {
        updateAmountTip(transferFeeInput.getInputedText().toString().trim());
    }

    /**
     * Handles the cashier's limit query: the form and the title button are hidden first. Code 1694
     * offers retry or back, and 16203 starts the account-opening app with this screen's extras
     * plus flags for an unopened fund account and no welcome page.
     */
    @UiThread
    protected void onQueryLimitResult(QueryRecommendChannelInfoResult result) {
        actionBar.setGenericButtonVisiable(false);

        transferFundForm.setVisibility(View.GONE);

        fundNonBankInfo = result.fundNonBankInfo;
        if ("1694".equals(result.resultCode)) {
            alert("", result.resultView, getString(R.string.fund_retry),
                new ConfirmDialogClickListener(this), getString(R.string.fund_back),
                new CancelDialogClickListener(this));
        } else if ("16203".equals(result.resultCode)) {
            openingAccount = true;
            LoggerFactory.getTraceLogger().debug("fund-transfer-in", "resultCode=16203, go to open account...");
            Bundle acountBundle = new Bundle();
            if (getIntent() != null && getIntent().getExtras() != null) {
                acountBundle.putAll(getIntent().getExtras());
            }
            acountBundle.putString("isOpenedFund", "false");
            acountBundle.putString("noWelcome", "true");
            AlipayApplication.getInstance().getMicroApplicationContext()
                .startApp(null, "20000032", acountBundle);
        }
    }

    /**
     * Needs a logged-in user and uses the bizIdentity from the channel query; the cashier's answer
     * goes to CashierLogCallback.
     */
    protected final void queryLimit() {
        UserInfo user = UserInfoHelper.getInstance().getUserInfo(mApp);
        if (user == null || StringUtils.isEmpty(user.getUserId())) {
            return;
        }

        LoggerFactory.getTraceLogger().debug("fund-transfer-in", "startPhoneCashierChannelChoose:" + System.currentTimeMillis());
        PhoneCashierOrder order = new PhoneCashierOrder();
        order.setBizType("query_limit");
        order.setBizIdentity(bizIdentity);
        order.setUserId(user.getUserId());
        order.setTradeFrom("3008");
        cashierService.boot(order, new CashierLogCallback(this));
    }

    /**
     * Copies the launch extras into a string map with toString, leaving out returnUrl,
     * fromFundMain and any null value.
     */
    public final Map<String, String> collectExtras() {
        Map<String, String> params = new HashMap<String, String>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);

                if (key.equals("returnUrl")) {
                    continue;
                }

                if (key.equals("fromFundMain")) {
                    continue;
                }

                if (value != null) {
                    params.put(key, value.toString());
                }
            }
        }

        return params;
    }

    /**
     * A null result changes nothing. With no channel, the no-channel view appears only when a new
     * card must be bound; otherwise the view is left as it was.
     */
    final void applyChannelInfo(QueryRecommendChannelInfoResult queryResult) {
        if (queryResult != null) {
            channelInfo = queryResult.channelInfo;
            FundNonBankInfo nonBankInfo = queryResult.fundNonBankInfo;

            if (channelInfo == null) {
                if (queryResult.needBindNewCard) {
                    showNoChannel();
                }
            } else {
                // Without fund-side info availableAmount falls back to -1, which turns off the
                // overLimit check.
                if (nonBankInfo != null) {
                    availableAmount = parseAmount(nonBankInfo.availableAmount);
                } else {
                    availableAmount = -1;
                }
                availableLimit = parseAmount(channelInfo.availableLimit);
                assignedChannel = channelInfo.assignedChannel;
                largeLimitEnable = channelInfo.largeLimitEnable;

                String channelType = channelInfo.channelType;
                this.channelType = channelType;
                // An empty channel type, or a balance channel with no limit, is shown as no
                // channel; any other type uses the card layout.
                if (StringUtils.isEmpty(channelType)) {
                    showNoChannel();
                } else if ("BALANCE".equals(channelType)) {
                    if (!StringUtils.isEmpty(channelInfo.availableLimit)) {
                        showBalanceChannel(channelInfo);
                    } else {
                        showNoChannel();
                    }
                } else {
                    showChannel(channelInfo);
                }
            }
        }
    }

    /**
     * Disables input and turns the channel row into an add-channel entry; the amount refresh still
     * runs so the tips match the empty state.
     */
    private void showNoChannel() {
        transferFeeInput.getEtContent().setEnabled(false);

        amountLimitTip.setText("");
        amountLimitTipBox.setVisibility(View.GONE);

        transferChannelView.setLeftText(getString(R.string.add_useful_pay_channel));
        transferChannelView.setLeftText2("");
        transferChannelView.getmLeftTextView2().setVisibility(View.GONE);
        transferChannelView.setLeftImage(getResources().getDrawable(
            R.drawable.channel_choose_add_bank));
        transferChannelView.setRightText("");
        transferChannelView.setOnClickListener(new BuyTypeClickListener(this));

        refreshAmountInput();
    }

    /**
     * Puts the launch amount into the input once. If it exceeds the known limit plus coupon, the
     * input is cleared, an alert is shown and the tip update is skipped; initialAmount is kept, so
     * a later refresh with another channel tries again. Once placed, it is cleared so later
     * refreshes keep what the user typed.
     */
    private void refreshAmountInput() {
        if (StringUtils.isNotBlank(initialAmount)) {
            if (availableLimit >= 0
                && WealthMath.compare(initialAmountValue, WealthMath.add2(couponAmount, availableLimit)) > 0) {
                transferFeeInput.setText("");
                alert("", getString(R.string.fund_transfer_in_limit_tip), getString(R.string.ensure), null, null, null);
                return;
            } else {
                transferFeeInput.setText(initialAmount);
                initialAmount = "";
                initialAmountValue = 0;
            }
        }

        updateAmountTip(transferFeeInput.getInputedText());
    }

    /**
     * Stores the trade number so closeTradeInBackground can close it later, then boots the cashier
     * to pay it with the current assigned channel and the business order number as context. The
     * cashier service is looked up again if initialisation did not set it.
     */
    @UiThread
    public void createTrade(String transferTradeNo) {
        String bizType = "yeb";
        String opType = "front_pay";

        String assignedChannel = this.assignedChannel;
        String bizContext = bizOrderNo;
        LoggerFactory.getTraceLogger().debug("fund-transfer-in", "createTrade-startCashier:" + System.currentTimeMillis());
        tradeNo = transferTradeNo;
        PhoneCashierOrder order = new PhoneCashierOrder();
        order.setBizType(bizType);
        order.setOpType(opType);
        order.setAssignedChannel(assignedChannel);
        order.setOrderNo(tradeNo);
        order.setShowBizResultPage(true);
        order.setBizContext(bizContext);

        if (cashierService == null) {
            cashierService = (PhoneCashierServcie) mApp.getMicroApplicationContext()
                .getExtServiceByInterface(PhoneCashierServcie.class.getName());
        }
        cashierService.boot(order, new TransferInCashierCallback(this));
    }

    /**
     * Runs on the UI thread, reusing it when already there. returnUrl takes priority over
     * finishUri; either is opened and the app destroyed. Without them the adapter opens the main
     * screen and this one finishes.
     */
    @org.androidannotations.annotations.UiThread(propagation = org.androidannotations.annotations.UiThread.Propagation.REUSE)
    public void finishAndContinue() {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "已展示收银台结果页，finishAndContinue");
        Intent intent = getIntent();
        if (intent.hasExtra("returnUrl") && StringUtils
            .isNotBlank(intent.getStringExtra("returnUrl"))) {
            FundCommonUtil.openUrlOrScheme(intent.getStringExtra("returnUrl"));
            mApp.destroy(null);
        } else if (intent.hasExtra("finishUri") && StringUtils
            .isNotBlank(intent.getStringExtra("finishUri"))) {
            FundCommonUtil.openUrlOrScheme(intent.getStringExtra("finishUri"));
            mApp.destroy(null);
        } else {
            LoggerFactory.getTraceLogger().info("fund-transfer-in", "已展示收银台结果页，gotoFundTradeActivityAndFinish");
            adapter.openMainActivity(mApp);
            finish();
        }
    }

    /**
     * Called from onTransferResult; the 500 ms delay keeps the button off briefly after a result.
     */
    @UiThread(delay = 500)
    public void enableConfirm() {
        confirmButton.setEnabled(true);
    }

    private boolean freeze = false;
    /**
     * Launch amount from the "amount" extra and its parsed value; refreshAmountInput clears both
     * once the amount is placed in the input.
     */
    private String initialAmount;
    private float initialAmountValue;

    /**
     * Maps channel types to short codes, ignoring case: "debit_express" or "CARTOON" give "DC",
     * "CREDIT_CARTOON", "BIGAMOUNT_CREDIT_CARTOON" or "OPTIMIZED_MOTO" give "CC", other types such
     * as "BALANCE" pass through, and null or empty gives null.
     */
    static String normalizeChannelType(String channelType) {
        String toChannel = channelType;
        if(!TextUtils.isEmpty(channelType)) {
            if(channelType.equalsIgnoreCase("DEBIT_EXPRESS") || channelType.equalsIgnoreCase("CARTOON")) {
                toChannel = "DC";
            }
            else if(channelType.equalsIgnoreCase("CREDIT_CARTOON") || channelType.equalsIgnoreCase("BIGAMOUNT_CREDIT_CARTOON") || channelType.equalsIgnoreCase("OPTIMIZED_MOTO")) {
                toChannel = "CC";
            }
        }
        else {
            toChannel = null;
        }
        if(!TextUtils.isEmpty(null)) {
            throw new NullPointerException();
        }
        if(TextUtils.equals(toChannel, null) || !TextUtils.isEmpty(toChannel)) {
            return toChannel;
        }
        return null;
    }
}
