/*
 * Takes an amount to move from the fund to the account balance, checks it against limits from an
 * earlier query, and starts the transfer. applyQueryResult stores the query data: limit, available
 * amount, hint text, tip, security flag, password token data and form token. refreshView uses that
 * data to enable or clear the amount box. onConfirmClick validates the amount. If security
 * verification is on, it runs a verify RPC through confirmRunner; otherwise it serializes a
 * transfer request to JSON and hands it to verifyPassword. startTransferOut and
 * buildTransferOutReq run the transfer with a security id, and onTransferOutResult moves the host
 * to the success state or passes failures on.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alipay.android.hackbyte.ClassVerifier;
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
import com.alipay.mobile.common.widget.validator.EditTextHasNullChecker;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.biz.FundTransferOutBiz;
import com.alipay.mobile.fund.biz.impl.FundTransferOutBizImpl;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.security.tid.TidGetter;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundSecurityVerifyInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Click;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EFragment(resName="fund_transfer_out_to_alipay")
public class FundTransferOutToAlipayFragment extends FundTransferOutBaseFragment
{
  static String TAG = "FundTransferOutToAlipayFragment";

  @ViewById(resName="edit_transfer_amount")
  protected APInputBox amountInput;

  @ViewById(resName="btn_tansfer_confirm")
  protected Button confirmButton;

  @ViewById
  protected APTextView bottomTipText;
  /**
   * The upper limit, taken from the query's canTranfOutAmount. When it is blank, refreshView
   * clears the input and onConfirmClick does nothing.
   */
  private String maxAmount;
  /**
   * Only its sign is used, in refreshView: a negative value disables the input.
   */
  private String availableAmount;
  /**
   * Hint template whose "#A#" placeholder refreshView fills with the formatted maxAmount.
   */
  private String balanceQuotaDoc;
  /**
   * Value of the first non-empty extraInfo entry keyed MFUND_TRANSFEROUT_TO_BALANCE_TIP. It keeps
   * its old value when no such entry arrives.
   */
  private String balanceTip;
  private boolean transferSuccess;
  private String resultCode;
  /**
   * Stays false until a query result sets it, and a null server flag also gives false. Confirming
   * then goes straight to password verification.
   */
  private boolean securityVerifyEnabled = false;
  /**
   * Watches the amount text and controls the confirm button it was given.
   */
  private EditTextHasNullChecker inputChecker;

  FundTransferOutBiz transferOutBiz;

  /**
   * Each startTransferOut call replaces this with a new runner.
   */
  RpcRunner transferRunner;
  /**
   * Created on the first verified confirm and reused after that, so the SILENT config from that
   * first call stays in effect.
   */
  private RpcRunner confirmRunner;

  TidGetter tidGetter;

  /**
   * Supplies apiService and uuid to transfer requests. applyQueryResult must set it before a
   * confirm reaches request building.
   */
  PasswordTokenCreatorPB tokenCreator;

  public FundTransferOutToAlipayFragment()
  {
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  // Builds the security verification request for a transfer-out to balance
  static FundSecurityVerifyInfoReqPB buildSecurityVerifyReq(FundTransferOutToAlipayFragment paramFragment)
  {
    FundSecurityVerifyInfoReqPB localReq = new FundSecurityVerifyInfoReqPB();
    localReq.bizType = "transferout_to_balance";
    EntryStringString amountEntry = new EntryStringString();
    amountEntry.key = "transferAmount";
    // The amount here comes from getInputedText, while the transfer request reads the edit text's
    // raw content.
    amountEntry.value = paramFragment.amountInput.getInputedText();
    EntryStringString tidEntry = new EntryStringString();
    tidEntry.key = "tid";
    tidEntry.value = paramFragment.tidGetter.getClientTid().getTid();
    MapStringString bizData = new MapStringString();
    List<EntryStringString> entries = new ArrayList<EntryStringString>();
    entries.add(amountEntry);
    entries.add(tidEntry);
    // Both entries, amount first and tid second, go into bizData under tag 1.
    bizData.fillTagValue(1, entries);
    localReq.bizData = bizData;
    return localReq;
  }

  // Runs the transfer-out RPC once the security check has produced a security id
  static void startTransferOut(FundTransferOutToAlipayFragment paramFragment, String securityId)
  {
    RpcRunConfig localRpcRunConfig = new RpcRunConfig();
    // The transfer blocks the screen with a loading indicator, unlike the silent verify call.
    localRpcRunConfig.loadingMode = LoadingMode.BLOCK_LOADING;
    // The new runner overwrites transferRunner. Its subscriber receives the hosting activity.
    paramFragment.transferRunner = new RpcRunner(localRpcRunConfig, new TransferOutRpcRunnable(paramFragment, securityId), new TransferOutToBalanceSubscriber(paramFragment, paramFragment.getBaseActivity()));
    paramFragment.transferRunner.start(new Object[0]);
  }

  static FundTransferOutToBalanceReq buildTransferOutReq(FundTransferOutToAlipayFragment paramFragment, String securityId)
  {
    FundTransferOutToBalanceReq localReq = new FundTransferOutToBalanceReq();
    // fundCode stays null. The other fields match the unverified request in onConfirmClick, with
    // securityId added.
    localReq.fundCode = null;
    localReq.apiService = paramFragment.tokenCreator.apiService;
    localReq.uuid = paramFragment.tokenCreator.uuid;
    localReq.formToken = paramFragment.getFormToken();
    localReq.tid = paramFragment.tidGetter.getClientTid().getTid();
    localReq.transferAmount = paramFragment.amountInput.getEtContent().getText().toString();
    localReq.securityId = securityId;
    return localReq;
  }

  private void refreshIfAdded()
  {
    // refreshView works on views and resources, which need the fragment to be attached.
    if (!isAdded())
      return;
    refreshView();
  }

  private void clearAmount()
  {
    if (this.amountInput != null)
    {
      this.amountInput.setText("");
      this.amountInput.getEtContent().setEnabled(false);
    }
  }

  public final void applyQueryResult(FundApplyTransferOutV993ResultPB paramFundApplyTransferOutV993ResultPB, PasswordTokenCreatorPB paramPasswordTokenCreatorPB)
  {
    // The token creator is stored even when the result is null. Every other field changes only for
    // a non-null result, so a null result just refreshes with the previous values.
    this.tokenCreator = paramPasswordTokenCreatorPB;
    if (paramFundApplyTransferOutV993ResultPB != null)
    {
      boolean bool;
      if (paramFundApplyTransferOutV993ResultPB.securityVerifyEnable == null)
        bool = false;
      else
        bool = paramFundApplyTransferOutV993ResultPB.securityVerifyEnable.booleanValue();
      this.securityVerifyEnabled = bool;
      this.maxAmount = paramFundApplyTransferOutV993ResultPB.canTranfOutAmount;
      this.transferSuccess = paramFundApplyTransferOutV993ResultPB.success;
      this.resultCode = paramFundApplyTransferOutV993ResultPB.resultCode;
      this.availableAmount = paramFundApplyTransferOutV993ResultPB.availableAmount;
      this.balanceQuotaDoc = paramFundApplyTransferOutV993ResultPB.balanceQuotaDoc;
      if ((paramFundApplyTransferOutV993ResultPB.extraInfo != null) && (paramFundApplyTransferOutV993ResultPB.extraInfo.entries != null))
        for (int i = 0; i < paramFundApplyTransferOutV993ResultPB.extraInfo.entries.size(); i++)
        {
          if (("MFUND_TRANSFEROUT_TO_BALANCE_TIP".equals(paramFundApplyTransferOutV993ResultPB.extraInfo.entries.get(i).key)) && (!TextUtils.isEmpty(paramFundApplyTransferOutV993ResultPB.extraInfo.entries.get(i).value)))
          {
            this.balanceTip = paramFundApplyTransferOutV993ResultPB.extraInfo.entries.get(i).value;
            // Only the first matching entry is used.
            break;
          }
        }
      // getFormToken later reads this token when requests are built.
      setFormToken(paramFundApplyTransferOutV993ResultPB.formToken);
    }
    refreshIfAdded();
  }

  @Override
  @UiThread
  protected void onTransferOutResult(FundTransferOutResult paramFundTransferOutResult)
  {
    // A null result is ignored and changes no state.
    if (paramFundTransferOutResult == null)
      return;
    if (paramFundTransferOutResult.success)
    {
      // On success the entry is cleared and the host switches to state "7". The bundle carries the
      // text under "successNormalTxt", the same key the success fragment reads from its arguments.
      this.amountInput.setText("");
      Bundle localBundle = new Bundle();
      localBundle.putString("successNormalTxt", getTransferOutContent(paramFundTransferOutResult));
      this.host.updateState("7", localBundle);
      return;
    }
    // Failures go to the base class handler with "NORMAL_SUCCESS" as the second argument.
    handleTransferOutResult(paramFundTransferOutResult, "NORMAL_SUCCESS");
  }

  @AfterViews
  protected final void initViews()
  {
    // Helpers are created only when not already set, so earlier assignments are kept.
    if (this.tidGetter == null)
      this.tidGetter = new TidGetter(AlipayApplication.getInstance().getMicroApplicationContext());
    if (this.transferOutBiz == null)
      this.transferOutBiz = new FundTransferOutBizImpl();
    // This length limit of 6 applies to the input's name label, not to the amount field.
    this.amountInput.getInputName().setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
    this.amountInput.setInputName(getString(R.string.fund_register_transfer_in_money_t));
    this.amountInput.setTextFormatter(new APMoneyFormatter());
    this.amountInput.setOnFocusChangeListener(new InputFocusLogListener(this));
    this.inputChecker = new EditTextHasNullChecker();
    this.inputChecker.addNeedEnabledButton(this.confirmButton);
    this.inputChecker.addNeedCheckView(this.amountInput.getEtContent());
    // Attached as a text watcher, so the button state follows every amount change.
    this.amountInput.addTextChangedListener(this.inputChecker);
    // The query result may have arrived before the views were bound, so the view is refreshed here
    // as well.
    refreshIfAdded();
  }

  @UiThread
  protected void refreshView()
  {
    if (!isAdded())
      return;
    // With no limit, the amount is cleared and the field disabled.
    if (StringUtils.isBlank(this.maxAmount))
    {
      clearAmount();
      return;
    }
    // A failed query keeps the input cleared unless its resultCode is "1618".
    if ((!this.transferSuccess) && (!"1618".equals(this.resultCode)))
    {
      clearAmount();
      return;
    }
    // The input is enabled only when availableAmount is blank or not negative, and maxAmount is
    // not negative. Example: max "500.00" with available "" enables it, while available "-0.01"
    // clears it.
    if ((StringUtils.isBlank(this.availableAmount) || !(Double.valueOf(this.availableAmount).doubleValue() < 0.0D)) && !(Double.valueOf(this.maxAmount).doubleValue() < 0.0D))
    {
      this.amountInput.getEtContent().setEnabled(true);
      String amount = this.maxAmount;
      if (this.balanceQuotaDoc != null)
        this.balanceQuotaDoc = StringUtils.replace(this.balanceQuotaDoc, "#A#", MoneyUtil.formatMoney(amount));
      // The hint is set even when balanceQuotaDoc is null.
      this.amountInput.setHint(this.balanceQuotaDoc);
    }
    else
    {
      clearAmount();
    }
    // The tip is written only when it is non-empty; otherwise the existing text stays.
    if ((this.bottomTipText != null) && (!TextUtils.isEmpty(this.balanceTip)))
      this.bottomTipText.setText(this.balanceTip);
  }

  @Click(resName={"btn_tansfer_confirm"})
  final void onConfirmClick()
  {
    AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(), BehaviourIdEnum.CLICKED, "20000032", "", "balanceBaoSellToAccount", "confirmButton");
    BaseFragmentActivity localBaseFragmentActivity = getBaseActivity();
    // Each failed check breaks out of this block, so every path ends at the soft keyboard call
    // below.
    confirm:
    {
      if ((localBaseFragmentActivity == null) || (StringUtils.isBlank(this.maxAmount)))
        break confirm;
      if (this.amountInput == null)
      {
        // Without an amount box, the activity is closed.
        localBaseFragmentActivity.finish();
        break confirm;
      }
      try
      {
        // Empty or non-numeric text throws NumberFormatException, which the catch below handles.
        double d = Double.valueOf(this.amountInput.getInputedText()).doubleValue();
        // The minimum is one cent: "0.005" is rejected with a 2000 ms toast, while "0.01" passes.
        if (d < 0.01D)
        {
          localBaseFragmentActivity.toast(ResourcesUtil.getString(R.string.money_input_check_too_little), 2000);
          break confirm;
        }
        Double localDouble = null;
        if (this.maxAmount != null)
          localDouble = Double.valueOf(this.maxAmount);
        // Only amounts strictly above the limit are rejected. With limit "100.00", "150" raises
        // the alert and "100" passes.
        if ((localDouble != null) && (d > localDouble.doubleValue()))
        {
          localBaseFragmentActivity.alert(null, ResourcesUtil.getString(R.string.money_input_check_exceed_permit), ResourcesUtil.getString(R.string.ensure), null, null, null);
          break confirm;
        }
      }
      catch (NumberFormatException localNumberFormatException)
      {
        LoggerFactory.getTraceLogger().error("doConfirm NumberFormatException:", localNumberFormatException);
        localBaseFragmentActivity.toast(ResourcesUtil.getString(R.string.money_input_check_format_error), 2000);
        break confirm;
      }
      if (this.securityVerifyEnabled)
      {
        RpcRunConfig localRpcRunConfig = new RpcRunConfig();
        localRpcRunConfig.loadingMode = LoadingMode.SILENT;
        if (this.confirmRunner == null)
          this.confirmRunner = new RpcRunner(localRpcRunConfig, new SecurityVerifyRpcRunnable(this), new SecurityVerifySubscriber(this, getBaseActivity()));
        this.confirmRunner.start(new Object[0]);
        break confirm;
      }
      // Unverified path: the request has the same fields as buildTransferOutReq except securityId.
      // fastjson serializes it, and it goes to verifyPassword with a service name and the amount
      // text.
      FundTransferOutToBalanceReq localFundTransferOutToBalanceReq = new FundTransferOutToBalanceReq();
      localFundTransferOutToBalanceReq.fundCode = null;
      localFundTransferOutToBalanceReq.apiService = this.tokenCreator.apiService;
      localFundTransferOutToBalanceReq.uuid = this.tokenCreator.uuid;
      localFundTransferOutToBalanceReq.formToken = getFormToken();
      localFundTransferOutToBalanceReq.tid = this.tidGetter.getClientTid().getTid();
      localFundTransferOutToBalanceReq.transferAmount = this.amountInput.getEtContent().getText().toString();
      verifyPassword(JSON.toJSONString(localFundTransferOutToBalanceReq), "mobilewealth_alipay_yuebao_withdraw_balance_mobileClient", this.amountInput.getInputedText());
    }
    ExtViewUtil.closeSoftInputWindow(this.amountInput);
  }

  @Override
  public void onResume()
  {
    super.onResume();
  }
}
