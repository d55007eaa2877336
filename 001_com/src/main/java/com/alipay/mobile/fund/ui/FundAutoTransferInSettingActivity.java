/*
 * Sets up or edits a recurring fixed-amount transfer-in rule. initViews wires the amount, day and
 * memo inputs, the card picker and their listeners, then queries the rule data with the optional
 * "ruleId" extra. The answer lands in showApplyResult, which either fills the form and the card
 * list or, for the no-card result code, swaps in a bind-card fragment. selectBankCard and
 * updateConfirmEnabled compare the amount with the card's per-transfer and daily limits and show
 * tips. Confirm is enabled only for a well-formed positive amount within the daily limit, with a
 * chosen card and a picked day. The chosen card number is kept in a static field so the same card
 * can be reselected when the activity is rebuilt from saved state.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.ToolUtil;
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
import com.alipay.mobile.fund.manager.FundAutoTransferInClientManager;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSignUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.FundTransferStateInfo;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInRuleSetResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedPurchase;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 设置定期定额转入规则
 */
@EActivity(resName = "fund_auto_transfer_in_setting")
public class FundAutoTransferInSettingActivity extends BaseFragmentActivity implements FundTransferOutHost {

    private static final String TAG = "fund-auto-transfer-in";

    /**
     * 标题栏
     */
    @ViewById
    APTitleBar titleBar;

    /**
     * 转入金额输入框
     */
    @ViewById
    APInputBox amountInput;

    /**
     * 交易日输入框
     */
    @ViewById
    APInputBox dateInput;

    /**
     * 交易附言输入框
     */
    @ViewById
    APInputBox memoInput;

    /**
     * 银行卡选择视图
     */
    @ViewById
    APMultiTextTableView cardChooseView;

    /**
     * 确认提交按钮
     */
    @ViewById
    Button confirmButton;

    /**
     * 服务提示
     */
    @ViewById
    TextView serviceTip;

    /**
     * checkbox文字
     */
    @ViewById
    TextView checkBoxText;

    /**
     * 主要内容区域
     */
    @ViewById
    View mainContainer;

    /**
     * 银行卡限制说明文字
     */
    @ViewById
    TextView cardLimitTip;

    /**
     * 关联银行卡视图
     */
    @ViewById
    LinearLayout autoTransferToCardLayout;

    /**
     * 没有银行卡Fragment的容器
     */
    @ViewById
    FrameLayout fragmentContainer;

    /**
     * Day of the month for the transfer. It is -1 until the loaded rule or the picker sets it, and
     * updateConfirmEnabled keeps confirm disabled while it is not positive.
     */
    int arrivingDay = -1;

    /**
     * Card picked in the card list. It is null until selectBankCard runs, and both limit checks
     * read its limits.
     */
    BankCardForFixedPurchase selectedCard;

    /**
     * 当前规则ID，非空时表示修改现有规则
     */
    String ruleId;

    /**
     * 当前选中的银行卡号，页面重建时保留
     */
    static String selectedCardNo = null;

    /**
     * 从后台查询到的定期定额转入设置信息
     */
    FundAutoTransferInApplyResult applyResult;

    /**
     * 没有卡信息Fragment
     */
    private FundTransferOutNoCardFragment noCardFragment;

    /**
     * 银行卡选择业务类
     */
    private FundAutoTransferSelectBankcardBiz bankcardBiz;

    /**
     * Month-day picker built in initViews and opened by selectDateOk.
     */
    private MonthPickerDialog datePicker;

    public FundAutoTransferInSettingActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 选择银行卡后更新限额提示与确认按钮状态
     */
    static void selectBankCard(FundAutoTransferInSettingActivity activity, BaseBankCard card) {
        // The cast assumes the card list hands over BankCardForFixedPurchase cards. A null card
        // skips the limit work and leaves the stored number unchanged, and the final call then
        // disables confirm.
        activity.selectedCard = (BankCardForFixedPurchase) card;
        Double amount = ToolUtil.getDoubleFromString(activity.amountInput.getInputedText());
        if (activity.selectedCard != null) {
            selectedCardNo = card.cardNo;
            Double dailyMax = Double.valueOf(activity.selectedCard.amountDaily);
            // A negative daily limit skips the alert. For example, an amount of 60000 against
            // amountDaily 50000 shows it, while amountDaily -1 never does.
            if (amount != null && amount > dailyMax && dailyMax >= 0) {
                activity.showFixedPurchaseOverQuotaAlert();
            }
            if (StringUtils.isBlank(activity.selectedCard.bankCardQuotaView)) {
                activity.cardLimitTip.setVisibility(View.GONE);
            } else {
                activity.cardLimitTip.setVisibility(View.VISIBLE);
                activity.cardLimitTip.setText(activity.selectedCard.bankCardQuotaView);
            }
        }
        // Passing false re-evaluates the button for the new card without raising the over-quota
        // alert a second time, since it was already raised above when needed.
        activity.updateConfirmEnabled(false);
    }

    @AfterViews
    final void initViews() {
        // The picker starts on today's day of the month, and ArrivingDayPickListener receives the
        // picked day.
        datePicker = new MonthPickerDialog(this.getString(R.string.fund_transfer_in_date), this, Calendar.getInstance().get(Calendar.DATE), new ArrivingDayPickListener(this));
        // The six-character length filter is placed on the name view before its label is set on
        // the next line.
        amountInput.getInputName().setFilters(new InputFilter[]{new LengthFilter(6)});
        amountInput.setInputName(getString(R.string.transfer_fee_text));
        FundSelectBankCardManager manager = new FundSelectBankCardManager(mApp);
        bankcardBiz = new FundAutoTransferSelectBankcardBiz(cardChooseView, manager, new BankcardSelectListener(this));
        amountInput.addTextChangedListener(new AmountTextWatcher(this));
        amountInput.setTextFormatter(new APMoneyFormatter());
        // The day field takes no focus or keyboard input, so the day can only be chosen through
        // the click listener.
        dateInput.getEtContent().setFocusable(false);
        dateInput.getEtContent().setFocusableInTouchMode(false);
        dateInput.getEtContent().setOnClickListener(new DateSelectClickListener(this));

        memoInput.setOnFocusChangeListener(new AmountFocusListener(this));
        // If reading the extra throws, initViews stops here, no rule query is sent, and the form
        // stays empty.
        try {
            ruleId = getIntent().getStringExtra("ruleId");
        } catch (Exception e) {
            return;
        }
        // ruleId may be null here and is passed on as is.
        queryTransferInRule();
    }

    /**
     * 查询现有的定期定额转入设置规则
     */
    private void queryTransferInRule() {
        // Each query builds a fresh callback. removeState and updateState call this again to
        // refresh the page.
        AutoTransferInUpdateCallback callback = new AutoTransferInUpdateCallback(this);
        FundAutoTransferInClientManager.getInstance();
        FundAutoTransferInClientManager.applyRuleEdit(mApp, ruleId, callback, this);
    }

    /**
     * The subclass override posts this body to the UI thread, so callers may invoke it from any
     * thread.
     */
    @UiThread
    void showApplyResult(FundAutoTransferInApplyResult result) {

        // This is stored first because the no-card branch and the later limit checks read
        // applyResult.extInfo and resultView.
        this.applyResult = result;
        if (result.success) {// 查询成功，显示规则设置信息
            mainContainer.setVisibility(View.VISIBLE);
            hideNoCardFragment();
            TransferRuleForUpdate transferRuleForUpdate = result.fundAutoTransferRuleSetResult != null ? result.fundAutoTransferRuleSetResult.transferRuleForUpdate : null;
            if (transferRuleForUpdate != null) {
                // The server's rule id replaces the extra, so showFixedPurchaseOverQuotaAlert,
                // which needs a non-blank ruleId, can fire for this rule.
                ruleId = transferRuleForUpdate.ruleId;
                try {
                    // A non-numeric day is only logged. arrivingDay keeps its old value (-1 at
                    // first), so updateConfirmEnabled keeps confirm off until a day is picked.
                    arrivingDay = Integer.parseInt(transferRuleForUpdate.arrivingDay);
                    dateInput.setText(MonthPickerDialog.formatDayLabel(arrivingDay));
                } catch (NumberFormatException e) {
                    LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
                }
                amountInput.setText(transferRuleForUpdate.transferOutAmount);
                memoInput.setText(transferRuleForUpdate.memo);
            }

            // 服务协议内容初始化
            FundAutoTransferInRuleSetResult ruleSetResult = result.fundAutoTransferRuleSetResult;
            // Protocol links are bound only when the result carries at least one protocol item;
            // otherwise the checkbox text is left as it is.
            if (ruleSetResult != null && ruleSetResult.protocolBizItems != null && ruleSetResult.protocolBizItems.size() > 0) {
                FundSignUtil.bindBizItemsClick(checkBoxText, this, ruleSetResult.protocolBizItems, new SettingLogRunnable(this));

            }

            // 银行卡列表
            FundAutoTransferInRuleSetResult ruleSetResult1 = result.fundAutoTransferRuleSetResult;
            if (ruleSetResult1 != null && ruleSetResult1.bankCardListModel != null) {
                List<BankCardForFixedPurchase> cardForFixed = ruleSetResult1.bankCardListModel.cardForFixed;
                if (cardForFixed != null && !cardForFixed.isEmpty()) {
                    // The position defaults to the first card. When several cards match the
                    // remembered number, the last match wins because the loop does not stop early.
                    int selectedPosition = 0;
                    for (int i = 0; i < cardForFixed.size(); i++) {
                        BankCardForFixedPurchase card = cardForFixed.get(i);
                        // Cards lacking cardNo get bankcardId as their number, so the comparison
                        // with selectedCardNo, and the number later stored by selectBankCard, have
                        // a value.
                        if (card.cardNo == null) {
                            card.cardNo = card.bankcardId;
                        }
                        if (StringUtils.equals(selectedCardNo, card.cardNo)) {
                            selectedPosition = i;
                        }
                    }
                    // setCards receives the preselected index. For example, cards A, B and C with
                    // selectedCardNo equal to B's number give position 1.
                    bankcardBiz.setCards(cardForFixed, ruleSetResult1.bankCardListModel.supportBankView, selectedPosition);
                }
            }
        } else {// 异常情况，错误码为16121，则表示没有绑卡，那么需要显示无卡绑定页面，否则显示错误信息
            // Any other failure goes to the shared result handler; only the no-card code shows the
            // bind-card fragment below.
            if (!"16121".equals(result.resultCode)) {
                FundCommonUtil.handleCommonResult(result, mApp);
            } else {
                mainContainer.setVisibility(View.VISIBLE);
                // No fragment transaction is started once the activity is finishing.
                if (!isFinishing()) {
                    // One fragment instance is reused across repeated no-card results and given
                    // fresh arguments each time.
                    if (noCardFragment == null) {
                        noCardFragment = new FundTransferOutNoCardFragment_();
                    }
                    Bundle args = new Bundle();
                    args.putString("source", "mfundAutoTransferIn");
                    args.putString("bizId", "MOBILEWEALTH_MFUND_AUTO_TRANSFERIN_SIGN_EXPRESS_CONFIG");
                    // applyResult already refers to result here.
                    args.putString("noCardWarn1", applyResult.resultView);
                    if (applyResult.fundAutoTransferRuleSetResult != null && applyResult.fundAutoTransferRuleSetResult.bankCardListModel != null) {
                        args.putString("noCardWarn2", applyResult.fundAutoTransferRuleSetResult.bankCardListModel.supportBankView);
                    }
                    noCardFragment.setArguments(args);
                    try {
                        FragmentManager fm = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fm.beginTransaction();
                        fragmentTransaction.replace(R.id.fragmentContainer, noCardFragment);
                        // commitAllowingStateLoss lets the swap go through even after state was
                        // saved. An IllegalStateException from the transaction closes the screen
                        // instead.
                        fragmentTransaction.commitAllowingStateLoss();
                        autoTransferToCardLayout.setVisibility(View.GONE);
                        fragmentContainer.setVisibility(View.VISIBLE);
                    } catch (IllegalStateException e) {
                        LoggerFactory.getTraceLogger().warn(TAG, e);
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Shows the card layout and hides the fragment container, then removes the bind-card fragment
     * if one was created. Nothing happens while the activity is finishing.
     */
    private void hideNoCardFragment() {
        if (!isFinishing()) {
            fragmentContainer.setVisibility(View.GONE);
            autoTransferToCardLayout.setVisibility(View.VISIBLE);
            if (noCardFragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.remove(noCardFragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void removeState(String stateKey) {//NOSONAR
        // Both host callbacks re-query the rule data and hide the bind-card fragment, so the page
        // refreshes into the card-list layout.
        queryTransferInRule();
        hideNoCardFragment();
    }

    @Override
    public final Map<String, FundTransferStateInfo> getTransferStates() {//NOSONAR
        return null;
    }

    @Override
    public final void setTransferStates(Map<String, FundTransferStateInfo> transferStates) {//NOSONAR
    }

    @Override
    public final void updateState(String stateKey, Bundle resultBundle) {//NOSONAR
        queryTransferInRule();
        hideNoCardFragment();
    }

    /**
     * Returns whether confirm ends up enabled and sets the button to match. checkDailyAmount only
     * decides whether an over-daily amount also raises the alert dialog.
     */
    final boolean updateConfirmEnabled(boolean checkDailyAmount) {
        String inputedText = amountInput.getInputedText();
        // String.matches needs the whole text to match. "100", "12.5", "0.5" and "0.05" pass,
        // while "0", "012" and "10." fail and disable the button.
        if (inputedText.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))")) {// 金额格式检查
            Double amount = ToolUtil.getDoubleFromString(inputedText);
            if (selectedCard != null && amount != null && amount > 0) {
                Double dailyMax = Double.valueOf(selectedCard.amountDaily);
                Double perMax = Double.valueOf(selectedCard.amountPer);
                // A negative limit means that limit is not checked. With amountPer 5000 and
                // amountDaily 50000, 8000 shows the split tip and can still be confirmed, while
                // 60000 shows the over-quota tip and keeps confirm disabled.
                if (perMax >= 0 && amount > perMax && dailyMax >= 0 && amount <= dailyMax) {// 如果超过单笔限额，则显示提示
                    // A missing extInfo gives an empty tip, and a missing key gives no text.
                    serviceTip.setText(applyResult.extInfo != null ? (String) applyResult.extInfo.get("FIXED_REDEEM_DEVIDE") : "");
                    serviceTip.setVisibility(View.VISIBLE);
                } else if (dailyMax >= 0 && amount > dailyMax) {
                    serviceTip.setText(applyResult.extInfo != null ? (String) applyResult.extInfo.get("PURCHASE_OVER_QUOTA") : "");
                    serviceTip.setVisibility(View.VISIBLE);
                    if (checkDailyAmount) {
                        showFixedPurchaseOverQuotaAlert();
                    }
                } else {
                    serviceTip.setVisibility(View.GONE);
                }
                // The final gate repeats the daily-limit test through isOverQuota, so an amount
                // over a non-negative daily limit never enables confirm.
                if (arrivingDay > 0 && !isOverQuota(inputedText)) {
                    confirmButton.setEnabled(true);
                    return true;
                }
            }
        }
        // Reached for a malformed or non-positive amount, no selected card, no picked day, or an
        // amount over the daily limit.
        confirmButton.setEnabled(false);
        return false;
    }

    /**
     * True only when the amount parses and exceeds a non-negative daily limit. selectedCard must
     * be non-null because its limit is read without a check.
     */
    final boolean isOverQuota(String inputedText) {
        Double amount = ToolUtil.getDoubleFromString(inputedText);
        Double dailyMax = Double.valueOf(selectedCard.amountDaily);
        return amount != null && dailyMax >= 0 && amount > dailyMax;
    }

    /**
     * The subclass runs this on the UI thread after a 1000 ms delay.
     */
    @UiThread(delay = 1000)
    void enableConfirmButton() {
        confirmButton.setEnabled(true);
    }

    /**
     * The alert needs both a non-blank text from extInfo and a non-blank ruleId, so it appears
     * only when a rule id is known, either from the intent extra or from the loaded rule.
     */
    final void showFixedPurchaseOverQuotaAlert() {
        String fundTransferOverQuota = applyResult.extInfo != null ? (String) applyResult.extInfo.get("FIXED_PURCHASE_OVER_QUOTA")
                : "";
        if (StringUtils.isNotBlank(fundTransferOverQuota) && StringUtils.isNotBlank(ruleId)) {
            alert(null, fundTransferOverQuota,
                    ResourcesUtil.getString(R.string.ensure), null, null,null);
        }
    }

    @Override
    public void onBackPressed() {
        FundLogAgent.clickBuyBackBtn();
        super.onBackPressed();
    }

    /**
     * Re-enables the day field. The subclass posts this to the UI thread with a 2000 ms delay.
     */
    @UiThread(delay = 2000)
    void enableDateInput() {
        dateInput.getEtContent().setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The static card number is forgotten on a fresh start, or when the bundle lacks the
        // marker written by onSaveInstanceState. Only a rebuild from this activity's own saved
        // state reselects the same card.
        if (savedInstanceState == null || !savedInstanceState.containsKey("hasOnSaveInstanceState")) {
            selectedCardNo = null;
        }
        // Clearing the bundle before super.onCreate hands the base class an empty bundle. No saved
        // view or fragment state is restored, and initViews rebuilds the page from a new query.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marker read by onCreate to tell a rebuild apart from a fresh start.
        outState.putString("hasOnSaveInstanceState", "true");
    }

    /**
     * Opens the day picker on the chosen day, or on today's day of the month when none is set yet.
     */
    public void selectDateOk(View v) {
        Calendar cal = Calendar.getInstance();
        int date = cal.get(Calendar.DATE);
        int selectedDay = arrivingDay > 0 ? arrivingDay : date;
        datePicker.setSelectedDay(selectedDay);
        datePicker.show();
    }
}
