/*
 * Shows a form for setting up or editing an automatic transfer of fund money out to a bank card,
 * with an amount, an arrival day of the month, a card and a memo. initViews wires the widgets and,
 * when a rule id can be read from the intent, starts the apply-info RPC. onApplyResult then fills
 * the form from any existing rule, loads the card list, reselecting the card kept in the static
 * selectedCardNo, and reads tip texts from extInfo. Choosing a card runs validateInput, which
 * toggles the confirm button and the over-quota tip, and calcArriveDate, which silently asks the
 * server for the arrival date. onConfirm builds an update request and sends it through the payment
 * password auth with the token creator from the apply result.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.asset.common.util.ToolUtil;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.biz.FundAutoTransferSelectBankcardBiz;
import com.alipay.mobile.fund.biz.FundTransferOutHost;
import com.alipay.mobile.fund.component.MonthPickerDialog;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutCalcDateRpcRunnable;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSignUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutRuleSetResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedRedeem;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class FundAutoTransferOutSettingActivity extends FundBaseActivity implements FundTransferOutHost {
    /**
     * Static, so it outlives one instance and is shared by all of them. onCreate resets it unless
     * the activity is being restored, and onApplyResult uses it to reselect the same card after a
     * reload.
     */
    private static String selectedCardNo;

    APInputBox amountInput;
    private FundAutoTransferSelectBankcardBiz selectBankcardBiz;

    TextView canTransferOutServiceTip;

    APMultiTextTableView cardChooseTable;

    private MonthPickerDialog monthPickerDialog;
    private String overQuotaTip;

    APInputBox memoInputText;

    ProgressBar progressBar;

    APTitleBar titleBar;

    TextView mCheckTextView;
    LinearLayout mAutoTransferToCardLayout;

    View mainContainer;

    /**
     * Chosen day of the month. -1 means no day has been picked yet, and every check here requires
     * a value greater than 0.
     */
    int arrivingDay = -1;

    APInputBox dateInput;
    Button btnConfirm;

    FundTransferOutNoCardFragment noCardFragment;

    FrameLayout fragmentContainer;

    FundAutoTransferOutApplyResult applyResult;

    /**
     * Stays null or blank for a new rule. A non-blank id means an existing rule is being edited,
     * and only then does showOverQuotaAlert show its dialog.
     */
    String ruleId;

    BankCardForFixedRedeem selectedCard;

    public FundAutoTransferOutSettingActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    // A limit of -1 is treated as no limit
    private static boolean isOverLimit(Double amount, Double limit) {
        // A null amount is never over the limit. For example, an amount of 500 with a limit of 300
        // gives true, and the same amount with a limit of -1 gives false.
        return amount != null && amount.doubleValue() > limit.doubleValue()
                && limit.compareTo(Double.valueOf(-1.0d)) != 0;
    }

    /**
     * The card is cast to BankCardForFixedRedeem and its number is remembered in the static field.
     * If the amount already typed exceeds the card's available amount, the alert is shown before
     * the date is recalculated. validateInput runs even for a null card, so the confirm button is
     * turned off in that case.
     */
    void onBankCardSelected(BaseBankCard card) {
        this.selectedCard = (BankCardForFixedRedeem) card;
        if (this.selectedCard != null) {
            selectedCardNo = this.selectedCard.cardNo;
            if (isOverLimit(ToolUtil.getDoubleFromString(this.amountInput.getInputedText()),
                    Double.valueOf(this.selectedCard.avaliableAmount))) {
                showOverQuotaAlert();
            }
            calcArriveDate();
        }
        validateInput(true);
    }

    /**
     * Returns true and enables confirm only when all of these hold: the text matches the pattern,
     * a day and a card are chosen, the amount is above 0, and it is not over the card's available
     * amount. Every other path falls through and disables the button. alertOverQuota is false when
     * onConfirm calls this, so confirming shows at most one over-quota dialog.
     */
    boolean validateInput(boolean alertOverQuota) {
        String amountText = this.amountInput.getInputedText();
        // only a positive decimal amount is accepted
        if (amountText.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))")) {
            // The pattern alone can pass zero-valued text such as "0.0", so the amount > 0 check
            // below is what rejects it.
            Double amount = ToolUtil.getDoubleFromString(amountText);
            if (this.arrivingDay > 0 && this.selectedCard != null && amount != null && amount.doubleValue() > 0.0d && !isOverAvailable(amountText)) {
                this.btnConfirm.setEnabled(true);
                // When the over-quota tip is still showing but the input is valid again, the date
                // is recalculated so that the tip gets replaced by the new arrival-date text.
                if (StringUtils.equals(this.overQuotaTip, this.canTransferOutServiceTip.getText().toString())) {
                    calcArriveDate();
                }
                return true;
            } else if (this.selectedCard != null && amount != null && amount.doubleValue() > 0.0d && isOverAvailable(amountText)) {
                showTip(this.overQuotaTip);
                if (alertOverQuota) {
                    showOverQuotaAlert();
                }
            }
        }
        this.btnConfirm.setEnabled(false);
        return false;
    }

    /**
     * Compares the typed amount with the selected card's available amount, where -1 means
     * unlimited. With a card selected and blank text it returns false.
     */
    private boolean isOverAvailable(String amountText) {
        if (this.selectedCard == null || !StringUtils.isBlank(amountText)) {
            return isOverLimit(ToolUtil.getDoubleFromString(amountText), ToolUtil.getDoubleFromString(this.selectedCard.avaliableAmount));
        }
        return false;
    }

    /**
     * Makes the main container visible (0 is View.VISIBLE) and switches to the card layout. It
     * then copies a non-blank existing rule into the amount, memo and date fields, binds the
     * agreement links to mCheckTextView, and loads the card list.
     */
    final void onApplyResult(FundAutoTransferOutApplyResult result) {
        this.applyResult = result;
        this.mainContainer.setVisibility(0);
        showCardLayout();
        TransferRuleForUpdate transferRuleForUpdate = result.fundAutoTransferRuleSetResult != null ? result.fundAutoTransferRuleSetResult.transferRuleForUpdate : null;
        if (transferRuleForUpdate != null) {
            this.ruleId = transferRuleForUpdate.ruleId;
            if (StringUtils.isNotBlank(transferRuleForUpdate.ruleId)) {
                // The server sends the day as a string, which is parsed into the int used by every
                // arrivingDay > 0 check.
                this.arrivingDay = Integer.parseInt(transferRuleForUpdate.arrivingDay);
                this.amountInput.setText(transferRuleForUpdate.transferOutAmount);
                this.memoInputText.setText(transferRuleForUpdate.memo);
                this.dateInput.setText(MonthPickerDialog.formatDayOfMonth(this.arrivingDay));
            }
        }
        FundAutoTransferOutRuleSetResult protocolRuleSetResult = result.fundAutoTransferRuleSetResult;
        if (protocolRuleSetResult != null && protocolRuleSetResult.protocolBizItems != null && protocolRuleSetResult.protocolBizItems.size() > 0) {
            FundSignUtil.bindBizItemClick(this.mCheckTextView, this, protocolRuleSetResult.protocolBizItems, new AutoTransferOutSettingLogTask(this));
        }
        FundAutoTransferOutRuleSetResult cardRuleSetResult = result.fundAutoTransferRuleSetResult;
        if (cardRuleSetResult != null) {
            List list = cardRuleSetResult.bankCardListModel.cardForFixed;
            if (list != null && !list.isEmpty()) {
                int selectedIndex = 0;
                // Cards with no cardNo take their bankcardId so the match below still works. The
                // last card whose number equals selectedCardNo is selected, and the first card is
                // selected when none match.
                for (int index = 0; index < list.size(); index++) {
                    BankCardForFixedRedeem card = (BankCardForFixedRedeem) list.get(index);
                    if (card.cardNo == null) {
                        card.cardNo = card.bankcardId;
                    }
                    if (StringUtils.equals(selectedCardNo, card.cardNo)) {
                        selectedIndex = index;
                    }
                }
                this.selectBankcardBiz.setCards(list, cardRuleSetResult.bankCardListModel.supportBankView, selectedIndex);
            }
        }
        // FIXED_REDEEM_DATE_REMINDING is shown right away as the tip. REDEEM_OVER_QUOTA is kept as
        // overQuotaTip, which validateInput shows and compares against the current tip text.
        Map map = result.extInfo;
        if (map != null) {
            showTip((String) map.get("FIXED_REDEEM_DATE_REMINDING"));
            this.overQuotaTip = (String) map.get("REDEEM_OVER_QUOTA");
        }
    }

    /**
     * Runs with a default RpcRunConfig, unlike calcArriveDate's silent one. The subscriber
     * receives this activity twice, and the result goes to onApplyResult.
     */
    private void queryApplyInfo() {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        new RpcRunner(rpcRunConfig, new AutoTransferOutApplyUpdateTask(this), new AutoTransferOutApplySubscriber(this, this)).start();
    }

    /**
     * Hides the no-card fragment container (8 is View.GONE), shows the card form and removes any
     * no-card fragment. It is skipped while finishing. commitAllowingStateLoss lets the removal
     * happen after the state has been saved.
     */
    private void showCardLayout() {
        if (!isFinishing()) {
            this.fragmentContainer.setVisibility(8);
            this.mAutoTransferToCardLayout.setVisibility(0);
            if (this.noCardFragment != null) {
                FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
                beginTransaction.remove(this.noCardFragment);
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    final void showOverQuotaAlert() {
        // Reads from applyResult, so this needs onApplyResult to have run first.
        String overQuotaMessage = this.applyResult.extInfo != null ? (String) this.applyResult.extInfo.get("FIXED_REDEEM_OVER_QUOTA") : null;
        if (StringUtils.isNotBlank(overQuotaMessage) && StringUtils.isNotBlank(this.ruleId)) {
            alert(null, overQuotaMessage, ResourcesUtil.getString(R.string.ensure), null, null, null);
        }
    }

    /**
     * Only runs with a chosen day, a selected card and an amount not over the card's available
     * amount. The callback gets the same inst id, card type and day so it can match the request.
     */
    final void calcArriveDate() {
        String amountText = this.amountInput.getInputedText();
        if (this.arrivingDay > 0 && this.selectedCard != null && !isOverAvailable(amountText)) {
            String instId = this.selectedCard.instId;
            String cardType = this.selectedCard.cardType;
            FundAutoTransferOutCalcDateRpcRunnable fundAutoTransferOutCalcDateRpcRunnable = new FundAutoTransferOutCalcDateRpcRunnable(instId, cardType, this.arrivingDay + "");
            AutoTransferOutCalcDateRpcCallback autoTransferOutCalcDateRpcCallback = new AutoTransferOutCalcDateRpcCallback(this, instId, cardType, this.arrivingDay);
            RpcRunConfig rpcRunConfig = new RpcRunConfig();
            // Network errors, warnings and the loading dialog are suppressed. The only sign of
            // progress is the inline progress bar, which showTip hides again.
            rpcRunConfig.showNetError = false;
            rpcRunConfig.showWarn = false;
            rpcRunConfig.loadingMode = LoadingMode.SILENT;
            RpcRunner rpcRunner = new RpcRunner(rpcRunConfig, fundAutoTransferOutCalcDateRpcRunnable, new CommonRpcSubscriber(this.mApp, this, autoTransferOutCalcDateRpcCallback));
            rpcRunner.start();
            this.progressBar.setVisibility(0);
        }
    }

    /**
     * The picker opens on today's day of the month (Calendar field 5 is DAY_OF_MONTH) until a day
     * has been chosen, and after that on the chosen day.
     */
    public void selectDateOk(View view) {
        int day = Calendar.getInstance().get(5);
        if (this.arrivingDay > 0) {
            day = this.arrivingDay;
        }
        this.monthPickerDialog.setDay(day);
        this.monthPickerDialog.show();
    }

    /**
     * Also hides the progress bar (8 is GONE), so any tip shown ends a pending date calculation's
     * spinner.
     */
    protected void showTip(String tip) {
        this.canTransferOutServiceTip.setText(tip);
        this.progressBar.setVisibility(8);
    }

    /**
     * The request carries the day as a string, the card's bankcardId, the memo, the rule id and
     * the amount. It goes to PhoneCashierAuthUtil.auth with the password token creator, and
     * AutoTransferOutSettingAuthCallback receives the request.
     */
    final void onConfirm() {
        FundLogAgent.clickRSellAddBtn();
        if (validateInput(false)) {
            String amountText = this.amountInput.getInputedText();
            if (isOverAvailable(amountText)) {
                showOverQuotaAlert();
            } else {
                FundAutoTransferOutUpdateReq fundAutoTransferOutUpdateReq = new FundAutoTransferOutUpdateReq();
                fundAutoTransferOutUpdateReq.arrivingDay = this.arrivingDay + "";
                fundAutoTransferOutUpdateReq.bankCardId = this.selectedCard.bankcardId;
                fundAutoTransferOutUpdateReq.memo = this.memoInputText.getEtContent().getText().toString();
                fundAutoTransferOutUpdateReq.ruleId = this.ruleId;
                // Parsing and reformatting normalizes the amount: "100" is sent as "100.0".
                fundAutoTransferOutUpdateReq.transferOutAmount = Double.parseDouble(amountText) + "";
                PhoneCashierAuthUtil.auth(this.applyResult.passwordTokenCreator, new AutoTransferOutSettingAuthCallback(this, fundAutoTransferOutUpdateReq));
                // Disabled after starting auth so a second tap cannot start another request while
                // the first is pending.
                this.btnConfirm.setEnabled(false);
            }
        }
        // The click is tracked whether or not the input was valid.
        FundSpmTracker.trackClickDefault("a124.b3593.c8303.d14617");
    }

    void enableConfirm() {
        this.btnConfirm.setEnabled(true);
    }

    void enableDateInput() {
        this.dateInput.getEtContent().setEnabled(true);
    }

    /**
     * Must run after the views are bound, because every field used here is assigned by
     * onViewChanged.
     */
    final void initViews() {
        this.monthPickerDialog = new MonthPickerDialog(getString(R.string.fund_transfer_out_arrive_date), this, Calendar.getInstance().get(5), new AutoTransferOutSettingNumberListener(this));
        // Caps the amount box's name view at 6 characters before its name text is set.
        this.amountInput.getInputName().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        this.amountInput.setInputName(getString(R.string.fund_transfer_out_amount));
        FundSelectBankCardManager fundSelectBankCardManager = new FundSelectBankCardManager(this.mApp);
        this.selectBankcardBiz = new FundAutoTransferSelectBankcardBiz(this.cardChooseTable, fundSelectBankCardManager, new AutoTransferOutBankcardListener(this));
        this.amountInput.addTextChangedListener(new AutoTransferOutSettingTextWatcher(this));
        this.amountInput.setTextFormatter(new APMoneyFormatter());
        this.amountInput.getEtContent().setOnFocusChangeListener(new AutoTransferOutSettingEditFocusListener(this));
        APInputBox aPInputBox = this.dateInput;
        // The date box can't take focus, so no keyboard appears and a tap only opens the month
        // picker through the click listener.
        aPInputBox.getEtContent().setFocusable(false);
        aPInputBox.getEtContent().setFocusableInTouchMode(false);
        aPInputBox.getEtContent().setOnClickListener(new AutoTransferOutSettingDateOkClickListener(this));
        this.memoInputText.setOnFocusChangeListener(new AutoTransferOutSettingFocusListener(this));
        // the query only runs when the rule id could be read from the intent
        boolean ruleIdLoaded = true;
        // If reading the extra throws, ruleId keeps its previous value and no query is made. A
        // missing extra is not an error: it gives a null id and the query still runs.
        try {
            this.ruleId = getIntent().getStringExtra("ruleId");
        } catch (Exception e) {
            ruleIdLoaded = false;
        }
        if (ruleIdLoaded) {
            queryApplyInfo();
        }
        this.titleBar.setBackButtonListener(new AutoTransferOutSettingCloseClickListener(this));
    }

    @Override
    public void onBackPressed() {
        FundLogAgent.clickRSellBackBtn();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A fresh start, with no bundle or a bundle without the marker written in
        // onSaveInstanceState, forgets the card chosen by an earlier instance.
        if (bundle == null || !bundle.containsKey("hasOnSaveInstanceState")) {
            selectedCardNo = null;
        }
        if (bundle != null) {
            // super.onCreate then gets an empty bundle, so the framework has no saved state to
            // restore, but selectedCardNo, being static, still survives.
            bundle.clear();
        }
        super.onCreate(bundle);
        FundSpmTracker.trackPageCreate("a124.b3593");
    }

    /**
     * No parameters are exposed to the host, and setParams ignores what it is given.
     */
    @Override
    public final Map getParams() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        FundSpmTracker.trackPagePause("a124.b3593");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FundSpmTracker.trackPageResume("a124.b3593");
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("hasOnSaveInstanceState", "true");
    }

    @Override
    public final void gotoPage(String str) {
        queryApplyInfo();
        showCardLayout();
    }

    @Override
    public final void openPage(String str, Bundle bundle) {
        queryApplyInfo();
        showCardLayout();
    }

    @Override
    public final void setParams(Map map) {
    }
}
