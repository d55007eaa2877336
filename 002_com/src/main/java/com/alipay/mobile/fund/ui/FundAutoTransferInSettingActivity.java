/*
 * A form for creating or updating a scheduled transfer-in rule: transfer day, amount, memo and
 * bank card. onResume reloads the rule data each time. showApplyResult takes the result, prefills
 * an existing rule, binds protocol links, and passes the card list to bankCardBiz with a
 * preselected index. bankCardBiz is created in initViews, so initViews must run before that. Card
 * choices and amount edits go through validateAmount, which checks the amount against the selected
 * card's per-transaction and daily limits. It enables confirm only when a day is set and the daily
 * limit is not exceeded. The selected card number is static, so it outlives a single instance.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.ToolUtil;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APMultiTextTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.biz.FundAutoTransferSelectBankcardBiz;
import com.alipay.mobile.fund.biz.FundTransferOutHost;
import com.alipay.mobile.fund.component.MonthPickerDialog;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.FundLogAgent;
import com.alipay.mobile.fund.util.FundSignUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferRuleForUpdate;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInApplyResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInRuleSetResult;
import com.alipay.mobilewealth.core.model.models.bank.BaseBankCard;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForFixedPurchase;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 基金定时转入设置
 *
 */
public class FundAutoTransferInSettingActivity extends FundBaseActivity implements FundTransferOutHost
{
  APTitleBar titleBar;

  APInputBox dayInput;

  APInputBox amountInput;

  APInputBox memoInput;

  Button confirmButton;

  APMultiTextTableView cardTable;

  FrameLayout fragmentLayout;

  LinearLayout mainLayout;

  TextView warningText;

  TextView protocolText;

  TextView quotaText;

  View contentView;

  private MonthPickerDialog dayPicker;
  /**
   * -1 means no day chosen; validateAmount and selectDateOk treat any value of 0 or less as unset.
   */
  int selectedDay = -1;
  /**
   * Static, so it is shared by every instance and survives recreation. onCreate clears it only on
   * a fresh start.
   */
  static String selectedCardNo;
  BankCardForFixedPurchase selectedCard;

  FundTransferOutNoCardFragment noCardFragment;

  private FundAutoTransferSelectBankcardBiz bankCardBiz;

  String ruleId;

  FundAutoTransferInApplyResult applyResult;

  /**
   * The card is cast to BankCardForFixedPurchase. A null card skips the quota steps, but
   * validateAmount still runs and disables confirm. A negative daily limit disables the check:
   * amount 6000 with a 5000 limit alerts, but with a -1 limit it does not.
   */
  static void onBankCardSelected(FundAutoTransferInSettingActivity activity, BaseBankCard card)
  {
    activity.selectedCard = (BankCardForFixedPurchase) card;
    Double amount = ToolUtil.getDoubleFromString(activity.amountInput.getInputedText());
    if (activity.selectedCard != null) {
      selectedCardNo = card.cardNo;
      Double maxDaily = Double.valueOf(activity.selectedCard.amountDaily);
      if (amount != null && amount > maxDaily && maxDaily >= 0.0) {
        activity.showOverQuotaAlert();
      }
      if (StringUtils.isBlank(activity.selectedCard.bankCardQuotaView)) {
        activity.quotaText.setVisibility(View.GONE);
      }
      else {
        activity.quotaText.setVisibility(View.VISIBLE);
        activity.quotaText.setText(activity.selectedCard.bankCardQuotaView);
      }
    }
    activity.validateAmount(true);
  }

  private void loadRuleSet()
  {
    // No loading mode is set, so this request uses RpcRunner's default config.
    AutoTransferInUpdateRunnable req = new AutoTransferInUpdateRunnable(this);

    RpcRunConfig config = new RpcRunConfig();
    new RpcRunner(config, req, new AutoTransferInApplySubscriber(this, this)).start();
  }

  private void showMainLayout()
  {
    // Skipped while finishing. commitAllowingStateLoss lets the fragment removal go through even
    // after state has been saved.
    if (!isFinishing()) {
      fragmentLayout.setVisibility(View.GONE);
      mainLayout.setVisibility(View.VISIBLE);
      if (noCardFragment != null) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(noCardFragment);
        transaction.commitAllowingStateLoss();
      }
    }
  }

  void showApplyResult(FundAutoTransferInApplyResult result)
  {
    this.applyResult = result;
    contentView.setVisibility(View.VISIBLE);
    showMainLayout();
    // The form is prefilled only when the server returns a rule to update.
    TransferRuleForUpdate transferRule = applyResult.fundAutoTransferRuleSetResult != null
      ? applyResult.fundAutoTransferRuleSetResult.transferRuleForUpdate : null;
    if (transferRule != null) {
      this.ruleId = transferRule.ruleId;
      try {
        // A non-numeric arrivingDay is logged, and selectedDay and the day field keep their old
        // values; amount and memo are still filled.
        this.selectedDay = Integer.parseInt(transferRule.arrivingDay);
        this.dayInput.setText(MonthPickerDialog.formatDayOfMonth(selectedDay));
      }
      catch (NumberFormatException e) {
        LoggerFactory.getTraceLogger().info("fund-auto-transfer-in", e.getMessage());
      }
      this.amountInput.setText(transferRule.transferOutAmount);
      this.memoInput.setText(transferRule.memo);
    }

    FundAutoTransferInRuleSetResult fundAutoTransferRuleSetResult = applyResult.fundAutoTransferRuleSetResult;
    if (fundAutoTransferRuleSetResult != null && fundAutoTransferRuleSetResult.protocolBizItems != null
      && fundAutoTransferRuleSetResult.protocolBizItems.size() > 0) {
      FundSignUtil.bindBizItemClick(protocolText, this, fundAutoTransferRuleSetResult.protocolBizItems,
        new AutoTransferInLogRunnable(this));
    }

    if (fundAutoTransferRuleSetResult != null) {
      List<BankCardForFixedPurchase> cardForFixed = fundAutoTransferRuleSetResult.bankCardListModel.cardForFixed;
      if (cardForFixed != null && !cardForFixed.isEmpty()) {
        // Defaults to the first card. The last card whose number equals selectedCardNo wins: with
        // selectedCardNo "B" and cards [A, B], the index is 1. Cards without cardNo take
        // bankcardId so the match uses the same value a selection stores.
        int checkedIndex = 0;
        for (int i = 0; i < cardForFixed.size(); i++) {
          BankCardForFixedPurchase card = cardForFixed.get(i);
          if (card.cardNo == null) {
            card.cardNo = card.bankcardId;
          }
          if (StringUtils.equals(selectedCardNo, card.cardNo)) {
            checkedIndex = i;
          }
        }
        this.bankCardBiz.setCards(cardForFixed, fundAutoTransferRuleSetResult.bankCardListModel.supportBankView,
          checkedIndex);
      }
    }
  }

  @Override
  public final Map getParams()
  {

    return null;
  }

  @Override
  public final void setParams(Map map)
  {

  }

  /**
   * Both navigation calls ignore their arguments, reload the rule data and switch back from the
   * no-card fragment to the form.
   */
  @Override
  public final void gotoPage(String pageName)
  {
    loadRuleSet();
    showMainLayout();
  }

  @Override
  public final void openPage(String pageName, Bundle bundle)
  {
    loadRuleSet();
    showMainLayout();
  }

  /**
   * 检查转出/充值金额
   */
  final boolean validateAmount(boolean openConfirm)
  {
    String amountStr = this.amountInput.getInputedText();
    // Accepts "120", "12.5", "0.5" and "0.05", and rejects "012", "1.", ".5" and "". "0.00" also
    // matches, but the amount > 0 check below then rejects it.
    if (amountStr.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))")) {
      Double amount = ToolUtil.getDoubleFromString(amountStr);
      if (selectedCard != null && amount != null && amount > 0d) {

        Double maxDaily = Double.valueOf(selectedCard.amountDaily);
        Double maxTransaction = Double.valueOf(selectedCard.amountPer);
        // With per-transaction 1000 and daily 5000: amount 2000 shows the FIXED_REDEEM_DEVIDE
        // notice and confirm can still be enabled. Amount 6000 takes the over-quota branch and may
        // open the alert. Negative limits skip their checks.
        if (maxTransaction >= 0 && amount > maxTransaction && maxDaily >= 0 && amount <= maxDaily) {
          // With no extInfo, the warning is shown with empty text.
          warningText.setText(applyResult.extInfo != null ? applyResult.extInfo.get("FIXED_REDEEM_DEVIDE") : "");
          warningText.setVisibility(View.VISIBLE);
        }
        else if (maxDaily >= 0 && amount > maxDaily) {
          warningText.setText(applyResult.extInfo != null ? applyResult.extInfo.get("PURCHASE_OVER_QUOTA") : "");
          warningText.setVisibility(View.VISIBLE);
          if (openConfirm) {
            showOverQuotaAlert();
          }
        }
        else {
          warningText.setVisibility(View.GONE);
        }

        // Confirm needs a chosen day and an amount within the daily limit; going over only the
        // per-transaction limit does not block it.
        if (selectedDay > 0 && !isOverQuota(amountStr)) {
          confirmButton.setEnabled(true);
          return true;
        }
      }
    }
    // Every failing path ends here, leaving confirm disabled.
    confirmButton.setEnabled(false);
    return false;
  }

  final void initViews()
  {
    titleBar.setBackButtonListener(new SettingCloseClickListener(this));
    // 转账日期
    dayPicker = new MonthPickerDialog(getString(R.string.fund_transfer_in_date), this, Calendar.getInstance()
      .get(Calendar.DAY_OF_MONTH), new MonthSelectListener(this));

    amountInput.getInputName().setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
    amountInput.setInputName(getString(R.string.transfer_fee_text));

    FundSelectBankCardManager bankCardManager = new FundSelectBankCardManager(this.mApp);
    bankCardBiz = new FundAutoTransferSelectBankcardBiz(cardTable, bankCardManager, new BankcardSelectListener(this));
    amountInput.addTextChangedListener(new ContentTextWatcher(this));
    amountInput.setTextFormatter(new APMoneyFormatter());

    // The day field cannot take focus, so a tap goes to DateConfirmClickListener instead of
    // opening a keyboard.
    dayInput.getEtContent().setFocusable(false);
    dayInput.getEtContent().setFocusableInTouchMode(false);
    dayInput.getEtContent().setOnClickListener(new DateConfirmClickListener(this));

    memoInput.setOnFocusChangeListener(new FocusLogListener(this));
    // A failure leaves ruleId as it was; showApplyResult may later set it from the server's rule.
    try {
      ruleId = this.getIntent().getStringExtra("ruleId");
    }
    catch (Exception e) {
    }
  }

  /**
   * Requires selectedCard to be non-null; validateAmount calls it only after checking that.
   */
  final boolean isOverQuota(String amountStr)
  {
    Double amount = ToolUtil.getDoubleFromString(amountStr);
    Double maxDaily = Double.valueOf(selectedCard.amountDaily);
    return amount != null && maxDaily >= 0 && amount > maxDaily;
  }

  /**
   * The picker opens on the chosen day, or on today's day of month when none is set.
   */
  public void selectDateOk(View view)
  {
    int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    if (selectedDay > 0) {
      day = selectedDay;
    }
    dayPicker.setDay(day);
    dayPicker.show();
  }

  // 弹框展示超限提示
  final void showOverQuotaAlert()
  {
    String message = applyResult.extInfo != null ? applyResult.extInfo.get("FIXED_PURCHASE_OVER_QUOTA") : "";
    // The alert appears only when the message is non-blank and a ruleId is known, that is, when an
    // existing rule is being edited.
    if (StringUtils.isNotBlank(message) && StringUtils.isNotBlank(ruleId)) {
      String ensure = ResourcesUtil.getString(R.string.ensure);
      alert(null, message, ensure, (DialogInterface.OnClickListener) null, null, null);
    }
  }

  void enableConfirm()
  {
    this.confirmButton.setEnabled(true);
  }

  void enableDayInput()
  {
    this.dayInput.getEtContent().setEnabled(true);
  }

  @Override
  public void onBackPressed()
  {
    FundLogAgent.clickBuyBackBtn();
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // On a fresh start, meaning no bundle or no flag from onSaveInstanceState, the static card
    // number is cleared; a recreation keeps the earlier choice.
    if (savedInstanceState == null || !savedInstanceState.containsKey("hasOnSaveInstanceState")) {
      selectedCardNo = null;
    }

    if (savedInstanceState != null) {
      // The parent onCreate gets an emptied bundle, so no saved view or fragment state is
      // restored.
      savedInstanceState.clear();
    }

    super.onCreate(savedInstanceState);

    FundSpmTracker.trackPageCreate("a124.b3591");
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    FundSpmTracker.trackPagePause("a124.b3591");
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Runs on every resume, so returning from another screen refreshes the cards and rule data.
    loadRuleSet();
    FundSpmTracker.trackPageResume("a124.b3591");
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // This flag is what onCreate checks to tell recreation from a fresh start.
    outState.putString("hasOnSaveInstanceState", "true");
  }
}
