/*
 * Screen for creating or editing an automatic transfer-out rule: amount, arrival day of month,
 * destination card and memo. initViews wires the inputs and asks the client manager for the rule
 * data; showApplyResult then either fills the form and card list, shows a no-card fragment for one
 * result code, or hands the result to common error handling. Amount, day and card changes feed
 * checkInputValid, which gates the confirm button, and calcArrivingDate, which fetches a date tip
 * silently. Confirming builds an update request and sends it through a payment password check. The
 * card number last chosen is kept in a static field so a reload can preselect it.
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
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.biz.FundAutoTransferSelectBankcardBiz;
import com.alipay.mobile.fund.biz.FundTransferOutHost;
import com.alipay.mobile.fund.component.MonthPickerDialog;
import com.alipay.mobile.fund.manager.FundAutoTransferOutClientManager;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.manager.rpc.CommonRpcSubscriber;
import com.alipay.mobile.fund.manager.rpc.transferout.FundAutoTransferOutCalcDateRpcRunnable;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSignUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutRuleSetResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedRedeem;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

@EActivity(resName = "fund_auto_transfer_out_setting")
public class FundAutoTransferOutSettingActivity extends BaseFragmentActivity
    implements FundTransferOutHost
{

    /**
     * Static, so it outlives this activity instance; onCreate clears it unless the activity is
     * being restored from state that this class saved.
     */
    private static String savedCardNo = null; //临时保存
    @ViewById
    APInputBox amountInput;
    @ViewById
    View mainContainer;
    @ViewById
    FrameLayout noCardContainer;
    @ViewById
    APTitleBar titleBar;
    @ViewById
    APMultiTextTableView cardChooseView;
    @ViewById
    LinearLayout autoTransferLayout;
    @ViewById
    Button confirmButton;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    APInputBox memoInput;
    @ViewById
    TextView tipText;
    @ViewById
    TextView agreementText;
    @ViewById
    APInputBox dateInput;
    String ruleId;
    /**
     * -1 means no day has been picked or loaded yet; checkInputValid and calcArrivingDate require
     * a value above 0.
     */
    int arrivingDay = -1;
    BankCardForFixedRedeem selectedCard;
    private FundAutoTransferSelectBankcardBiz cardSelectBiz;
    /**
     * Taken from the server's extInfo; checkInputValid compares it with the tip text to detect
     * that an over-quota warning is still on screen.
     */
    private String overQuotaMessage;
    private FundTransferOutNoCardFragment noCardFragment;
    FundAutoTransferOutApplyResult applyResult;
    private MonthPickerDialog datePickerDialog;

    public FundAutoTransferOutSettingActivity()
    {
        if(Boolean.FALSE.booleanValue())
            ClassVerifier.class.toString();
    }

    void onCardSelected(BaseBankCard card)
    {
        selectedCard = (BankCardForFixedRedeem)card;
        if(selectedCard != null)
        {
            // Remembering the card number lets showApplyResult pick this card again as the default
            // after a reload.
            savedCardNo = selectedCard.cardNo;
            // Warns right away if the amount already typed is larger than the new card's available
            // amount, e.g. 500 typed against 300 available.
            if(exceedsAmount(ToolUtil.getDoubleFromString(amountInput.getInputedText()), Double.valueOf(selectedCard.avaliableAmount)))
                showOverQuotaAlert();
            calcArrivingDate();
        }
        // Runs even for a null card, so clearing the selection also disables the confirm button.
        checkInputValid(false);
    }

    /**
     * True only when the typed amount is known and larger than the limit and the limit is not
     * exactly -1; for example 500 vs 300 gives true, while 500 vs -1 gives false because a -1
     * limit is never treated as exceeded.
     */
    private static boolean exceedsAmount(Double accountAmount, Double amount)
    {
        if(accountAmount != null && accountAmount.doubleValue() > amount.doubleValue() && amount.compareTo(Double.valueOf(-1D)) != 0)
            return true;
        else
            return false;
    }

    @AfterViews
    final void initViews()
    {
        // The picker starts on today's day of month (Calendar field 5 is DAY_OF_MONTH); its
        // listener reports the chosen day back to this activity.
        datePickerDialog = new MonthPickerDialog(getString(R.string.fund_transfer_out_arrive_date), this, Calendar.getInstance().get(5), new MonthSelectListener(this));
        amountInput.getInputName().setFilters((new InputFilter[] {
            new android.text.InputFilter.LengthFilter(6)
        }));
        amountInput.setInputName(getString(R.string.fund_transfer_out_amount));
        FundSelectBankCardManager fundSelectBankCardManager = new FundSelectBankCardManager(mApp);
        cardSelectBiz = new FundAutoTransferSelectBankcardBiz(cardChooseView, fundSelectBankCardManager, new BankcardSelectorListener(this));
        amountInput.addTextChangedListener(new AmountTextWatcher2(this));
        amountInput.setTextFormatter(new APMoneyFormatter());
        amountInput.getEtContent().setOnFocusChangeListener(new FocusLossListener(this));
        // The date box cannot take focus or typing, so a tap only reaches the click listener,
        // which opens the month picker.
        dateInput.getEtContent().setFocusable(false);
        dateInput.getEtContent().setFocusableInTouchMode(false);
        dateInput.getEtContent().setOnClickListener(new DateConfirmClickListener(this));
        memoInput.setOnFocusChangeListener(new SettingFocusListener(this));
        try
        {
            // If reading the extra throws, the method returns before loadRuleSetting, so no rule
            // data is requested.
            ruleId = getIntent().getStringExtra("ruleId");
        }
        catch(Exception exception)
        {
            return;
        }
        loadRuleSetting();
    }

    /**
     * Returns true and enables confirm only when the amount passes the pattern, is above zero, a
     * day and a card are set, and the amount fits the card; every other path disables the button.
     */
    boolean checkInputValid(boolean shouldShowTip)
    {
        String amountStr = amountInput.getInputedText();
        // Accepts forms such as 10, 0.5 or 3.25 and rejects 0, 012 or an empty string; 0.0 passes
        // here but is then rejected by the above-zero check.
        boolean amountValid = amountStr.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))");
        if(amountValid)
        {
            Double amount = ToolUtil.getDoubleFromString(amountStr);
            boolean dateValid = arrivingDay > 0;
            boolean cardSelected = selectedCard != null;
            boolean amountValid2 = false;
            if(amount != null && amount.doubleValue() > 0.0D)
                amountValid2 = true;
            if(dateValid && cardSelected && amountValid2 && !isAmountOverCard(amountStr))
            {
                confirmButton.setEnabled(true);
                // If the over-quota warning is still shown once the input is valid again, the date
                // tip is fetched again to replace it.
                if(StringUtils.equals(overQuotaMessage, tipText.getText().toString()))
                    calcArrivingDate();
                return true;
            }
            // On an over-quota amount the warning is always put in the tip line, while the alert
            // dialog appears only when the caller asks for it.
            if(cardSelected && amountValid2 && isAmountOverCard(amountStr))
            {
                showTipText(overQuotaMessage);
                if(shouldShowTip)
                    showOverQuotaAlert();
            }
        }
        confirmButton.setEnabled(false);
        return false;
    }

    private boolean isAmountOverCard(String content)
    {
        boolean result = false;
        if(selectedCard == null || !StringUtils.isBlank(content))
        {
            String avaliableAmount = selectedCard.avaliableAmount;
            Double accountAmount = ToolUtil.getDoubleFromString(content);
            Double amount = ToolUtil.getDoubleFromString(avaliableAmount);
            result = exceedsAmount(accountAmount, amount);
        }
        return result;
    }

    private void loadRuleSetting()
    {
        ApplyResultCallback callback = new ApplyResultCallback(this);
        FundAutoTransferOutClientManager.getInstance();
        FundAutoTransferOutClientManager.applyRuleEdit(mApp, ruleId, callback, this);
    }

    /**
     * Runs on the UI thread through the generated subclass, because the callback may arrive on
     * another thread.
     */
    @UiThread
    void showApplyResult(FundAutoTransferOutApplyResult result)
    {
        applyResult = result;
        if(result.success)
        {
            mainContainer.setVisibility(View.VISIBLE);
            hideNoCardView();
            // Prefilling happens only when the server returns a rule with a non-blank id, which is
            // the edit case; otherwise the form stays empty.
            TransferRuleForUpdate rule = result.fundAutoTransferRuleSetResult != null ? result.fundAutoTransferRuleSetResult.transferRuleForUpdate : null;
            if(rule != null)
            {
                ruleId = rule.ruleId;
                if(StringUtils.isNotBlank(rule.ruleId))
                {
                    arrivingDay = Integer.parseInt(rule.arrivingDay);
                    amountInput.setText(rule.transferOutAmount);
                    memoInput.setText(rule.memo);
                    dateInput.setText(MonthPickerDialog.formatDayLabel(arrivingDay));
                }
            }
            FundAutoTransferOutRuleSetResult ruleSetResult = result.fundAutoTransferRuleSetResult;
            // Agreement links are bound only when the server sends at least one protocol item.
            if(ruleSetResult != null && ruleSetResult.protocolBizItems != null && ruleSetResult.protocolBizItems.size() > 0)
                FundSignUtil.bindBizItemsClick(agreementText, this, ruleSetResult.protocolBizItems, new TrackingRunnable(this));
            if(ruleSetResult != null && ruleSetResult.bankCardListModel != null)
            {
                List cards = ruleSetResult.bankCardListModel.cardForFixed;
                if(cards != null && !cards.isEmpty())
                {
                    int defaultIndex = 0;
                    // Cards lacking a cardNo get their bankcardId copied in, so the comparison
                    // with savedCardNo and later selections work on every card. The default is the
                    // last card matching savedCardNo, or index 0 when none match.
                    for(int i = 0; i < cards.size(); i++)
                    {
                        BankCardForFixedRedeem card = (BankCardForFixedRedeem)cards.get(i);
                        if(card.cardNo == null)
                            card.cardNo = card.bankcardId;
                        if(StringUtils.equals(savedCardNo, card.cardNo))
                            defaultIndex = i;
                    }

                    cardSelectBiz.setCards(cards, ruleSetResult.bankCardListModel.supportBankView, defaultIndex);
                }
            }
            Map extInfo = result.extInfo;
            if(extInfo != null)
            {
                // The reminder text fills the tip line; the separate over-quota text is stored for
                // use in checkInputValid.
                showTipText((String)extInfo.get("FIXED_REDEEM_DATE_REMINDING"));
                overQuotaMessage = (String)extInfo.get("REDEEM_OVER_QUOTA");
            }
        } else
        if("16120".equals(result.resultCode))
        {
            // This result code switches to the no-card flow: the form container is shown, but the
            // no-card fragment replaces the transfer layout.
            mainContainer.setVisibility(View.VISIBLE);
            if(isFinishing())
                return;
            // The fragment is created once and reused when the same result arrives again, with
            // fresh arguments each time.
            if(noCardFragment == null)
                noCardFragment = new FundTransferOutNoCardFragment_();
            Bundle args = new Bundle();
            args.putString("source", "mfundAutoTransferOut");
            args.putString("bizId", "MOBILEWEALTH_MFUND_AUTO_TRANSFEROUT_SIGN_EXPRESS_CONFIG");
            args.putString("noCardWarn1", applyResult.resultView);
            if(applyResult.fundAutoTransferRuleSetResult != null && applyResult.fundAutoTransferRuleSetResult.bankCardListModel != null)
                args.putString("noCardWarn2", applyResult.fundAutoTransferRuleSetResult.bankCardListModel.supportBankView);
            noCardFragment.setArguments(args);
            try
            {
                FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
                trans.replace(R.id.fragmentContainer, noCardFragment);
                // Committing while allowing state loss avoids an exception when the activity's
                // state has already been saved; if the transaction still throws
                // IllegalStateException, the error is logged and the screen closes.
                trans.commitAllowingStateLoss();
                autoTransferLayout.setVisibility(View.GONE);
                noCardContainer.setVisibility(View.VISIBLE);
            }
            catch(IllegalStateException e)
            {
                LoggerFactory.getTraceLogger().warn("fund-auto-transfer-out", e);
                finish();
            }
        } else
        {
            // Any other failure goes to the shared result handler.
            FundCommonUtil.handleCommonResult(result, mApp);
        }
    }

    @UiThread(delay = 1000)
    void enableConfirmButton()
    {
        confirmButton.setEnabled(true);
    }

    @UiThread(delay = 2000)
    void enableDateInput()
    {
        dateInput.getEtContent().setEnabled(true);
    }

    @Click
    final void onConfirmClick()
    {
        FundLogAgent.clickRSellAddBtn();
        // Validation runs again here because the button state may be out of date; the amount is
        // also checked against the card a second time before the request is built.
        if(checkInputValid(false))
        {
            String amountStr = amountInput.getInputedText();
            if(!isAmountOverCard(amountStr))
            {
                FundAutoTransferOutUpdateReq req = new FundAutoTransferOutUpdateReq();
                req.arrivingDay = String.valueOf(arrivingDay);
                req.bankCardId = selectedCard.bankcardId;
                req.memo = memoInput.getEtContent().getText().toString();
                req.ruleId = ruleId;
                Double transferAmount = Double.parseDouble(amountStr);
                // Parsing and printing again normalises the amount text, e.g. "100" becomes
                // "100.0".
                req.transferOutAmount = String.valueOf(transferAmount);
                // The request is sent only after the password check succeeds; the button is
                // disabled at once so repeated taps cannot start a second check.
                PhoneCashierAuthUtil.auth(applyResult.passwordTokenCreator, new AuthSuccessCallback(this, req));
                confirmButton.setEnabled(false);
            } else
            {
                showOverQuotaAlert();
            }
        }
    }

    final void showOverQuotaAlert()
    {
        // Uses a different extInfo key from the tip-line message, and shows nothing unless both
        // the message and ruleId are non-blank.
        String message = applyResult.extInfo == null ? null : (String)applyResult.extInfo.get("FIXED_REDEEM_OVER_QUOTA");
        if(StringUtils.isNotBlank(message) && StringUtils.isNotBlank(ruleId))
            alert(null, message, ResourcesUtil.getString(R.string.ensure), null, null, null);
    }

    @Override
    public void onBackPressed()
    {
        FundLogAgent.clickRSellBackBtn();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The marker key is present only when onSaveInstanceState of this class ran, so a fresh
        // start forgets the last card but a restore keeps it.
        if(savedInstanceState == null || !savedInstanceState.containsKey("hasOnSaveInstanceState"))
            savedCardNo = null;
        // Clearing the bundle before super.onCreate means the framework restores no saved views or
        // fragments; the form is always rebuilt from a new server load.
        if(savedInstanceState != null)
            savedInstanceState.clear();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("hasOnSaveInstanceState", "true");
    }

    public void selectDateOk(View v)
    {
        // The picker opens on the chosen day if there is one, otherwise on today's day of month.
        int day = Calendar.getInstance().get(5);
        if(arrivingDay > 0)
            day = arrivingDay;
        datePickerDialog.setSelectedDay(day);
        datePickerDialog.show();
    }

    final void calcArrivingDate()
    {
        String amountStr = amountInput.getInputedText();
        // The tip is requested only with a day, a card and an amount within the card's limit;
        // otherwise the current tip text stays.
        if(arrivingDay > 0 && selectedCard != null && !isAmountOverCard(amountStr))
        {
            String instId = selectedCard.instId;
            String cardType = selectedCard.cardType;
            FundAutoTransferOutCalcDateRpcRunnable rpcRunnable = new FundAutoTransferOutCalcDateRpcRunnable(instId, cardType, new StringBuilder().append(arrivingDay).toString());
            CalcDateCallback callback = new CalcDateCallback(this, instId, cardType, arrivingDay);
            // The request runs silently with no network error or warning popups; the progress bar
            // shown afterwards is hidden again by showTipText.
            RpcRunConfig config = new RpcRunConfig();
            config.showNetError = false;
            config.showWarn = false;
            config.loadingMode = LoadingMode.SILENT;
            CommonRpcSubscriber subscriber = new CommonRpcSubscriber(mApp, this, callback);
            RpcRunner runner = new RpcRunner(config, rpcRunnable, subscriber);
            runner.start(new Object[0]);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @UiThread
    protected void showTipText(String message)
    {
        tipText.setText(message);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final Map<String, FundTransferStateInfo> getTransferStates()
    {
        return null;
    }

    /**
     * Both host callbacks reload the rule data and return to the form view, whatever state name
     * they receive.
     */
    @Override
    public final void removeState(String transferName)
    {
        loadRuleSetting();
        hideNoCardView();
    }

    @Override
    public final void updateState(String oldTransferName, android.os.Bundle bundle)
    {
        loadRuleSetting();
        hideNoCardView();
    }

    @Override
    public final void setTransferStates(Map<String, FundTransferStateInfo> transferStates)
    {
    }

    private void hideNoCardView()
    {
        // Skipped while finishing, so no fragment transaction is started on an activity that is
        // going away.
        if(isFinishing())
            return;
        noCardContainer.setVisibility(View.GONE);
        autoTransferLayout.setVisibility(View.VISIBLE);
        if(noCardFragment != null)
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(noCardFragment);
            transaction.commitAllowingStateLoss();
        }
    }

}
