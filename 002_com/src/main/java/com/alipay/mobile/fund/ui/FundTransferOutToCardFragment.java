/*
 * Drives the screen for moving a fund balance out to a bank card. bindApplyResult takes an apply
 * result, picks a card (restoring the last choice from static fields kept across instances), and
 * fills the card, quota, arrival-type, notice and tip views. onAmountChanged and
 * checkAmountLimitMessage check an amount against the available balance and the card's limits,
 * showing coloured messages as they go. onConfirmClick validates the input, may show the arrival
 * type's alert dialog, then proceedTransferOut either starts a silent security-verification RPC or
 * submits directly through doTransferOut; onTransferOutResult shows the outcome. selectedBankCard,
 * applyResult and passwordTokenCreator must be set by bindApplyResult before the amount, confirm
 * or request builders run, since those dereference them without null checks.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.base.config.SwitchConfigUtils;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.inputfomatter.APMoneyFormatter;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.fund.biz.impl.FundSelectCardCallBack;
import com.alipay.mobile.fund.component.ArriveGroupListView;
import com.alipay.mobile.fund.component.ArriveItemView;
import com.alipay.mobile.fund.component.FundSelectCardView;
import com.alipay.mobile.fund.manager.FundSelectBankCardManager;
import com.alipay.mobile.fund.util.BankCardUtil;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundConstant;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.PBUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.fund.util.SetBankLogoUitl;
import com.alipay.mobile.security.tid.TidGetter;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundSecurityVerifyInfoReqPB;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBankCardReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.EntryStringString;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.MapStringString;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreatorPB;
import com.alipay.mobilewealth.core.model.models.mfund.ArrivingType;
import com.alipay.mobilewealth.core.model.models.mfund.ArrivingTypeInfoV993PB;
import com.alipay.mobilewealth.core.model.models.mfund.ArrivingTypePB;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutV993PB;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherited members used here (hostActivity, resultHandler, getBaseActivity, getFormToken,
 * setFormToken, doTransferOut, handleTransferOutFailure) come from FundTransferOutBaseFragment.
 */
public class FundTransferOutToCardFragment extends FundTransferOutBaseFragment {
 
	/**
	 * Set from a switch value in initViews; when true, onConfirmClick skips the limit and
	 * arrival-type checks, and onAmountChanged enables confirm for any non-blank amount on a card
	 * with channels.
	 */
	public boolean skipVerify = false; 
	/**
	 * Static, so shared by every instance of this fragment; refreshBindResult writes the selected
	 * card's number here and reads it back to reselect that card on a later bind.
	 */
	static String cachedCardNo;
	ViewGroup cardTipsLayout;
	APTextView cardTipsText;
	APTextView cardTipsGuideText;
	
	static String cachedSourceChannel;

	View bankCardLayout;
	protected TextView resultTextView;
	View emptyLayout;
	protected Button signExpressButton;
	protected TextView signExpressText;
 
	/**
	 * bankCards holds the raw list from the apply result; parsedBankCards is PBUtil's parsed form,
	 * replaced only when a non-null list is cached.
	 */
	List<BankCardForTransferOutV993PB> bankCards;
	List parsedBankCards;

	List<ArrivingTypeInfoV993PB> arriveTypeInfos;  
	ArrivingTypeInfoV993PB selectedArriveType;

	BankCardForTransferOutV993PB selectedBankCard; 

	/**
	 * Copied from the selected card in bindApplyResult; a value of zero or less disables confirm
	 * and hides the arrival views.
	 */
	private double quotaAmount;

	/**
	 * Parsed from the apply result's availableAmount; checkAmountLimitMessage rejects any amount
	 * above it.
	 */
	private double availableAmount;

	FundSelectCardView selectCardView; 
	APTextView  bottomTipsView;

	String banksForSignExpress;
 
	protected Button confirmButton; 
	APNoticePopDialog noticeDialog = null;
 
	APTextView transferAllView;

	/**
	 * Read from extraInfo in bindApplyResult; a blank value keeps arriveTypeTipLink hidden.
	 */
	String arriveTipLink;
	APTextView arriveTypeTipLink;
	APTextView errorTextView;

	APInputBox amountInput;

	View arriveTypeLayout;

	ArriveGroupListView arriveGroupListView;

	TidGetter tidGetter;
 
	private final OnClickListener cardSelectClickListener = new FundSelectCardClickListener(this);

	FundSelectBankCardManager selectBankCardManager;
	 
	MultimediaImageService imageService;
	
	/**
	 * Read by refreshBindResult, checkAmountLimitMessage, resolveTipText and updateCardTips; the
	 * limit checks assume it is non-null.
	 */
	public FundApplyTransferOutV993ResultPB applyResult;

	/**
	 * Chooses the path in proceedTransferOut: a silent security-verification RPC when true, direct
	 * submission otherwise.
	 */
	public boolean needSecurityVerify = false;
	/**
	 * Taken from a successful apply result; both request builders read its uuid and apiService, so
	 * it must be set before a submission.
	 */
	PasswordTokenCreatorPB passwordTokenCreator;

	/**
	 * Each start replaces the runner held here; only the latest one stays referenced.
	 */
	private RpcRunner securityVerifyRunner;

	RpcRunner transferOutRunner;
	static String TAG = "FundTransferOutToCardFragment";

 
	ImageView serviceLogoView;
	APTextView serviceDestText;
	/**
	 * Wires listeners and input formatting. It finishes the activity when there is no
	 * hostActivity, yet keeps running, so the later view calls still execute before the activity
	 * closes.
	 */
	@SuppressWarnings("deprecation") 
	@Override
	protected final void initViews() {
		if(null == tidGetter){
			tidGetter = new TidGetter(AlipayApplication.getInstance().getMicroApplicationContext());
		}
		if(null == hostActivity && null != getActivity()){
			getActivity().finish();
		}
		// Only the exact string "true", in any case, turns verification skipping on; a missing or
		// other value leaves it false.
		skipVerify = "true".equalsIgnoreCase(SwitchConfigUtils.getConfigValue("WEALTH_FUND_TRANSFEROUT_BANKCARD_SKIP_VERIFY"));
		if(null == selectBankCardManager && null != hostActivity){
			selectBankCardManager = new FundSelectBankCardManager(hostActivity);  
		}
		confirmButton.setOnClickListener(new FundTransferOutToCardFragment$$ConfirmClickListener(this));
		selectCardView.setOnClickListener(cardSelectClickListener);
		amountInput.setTextFormatter(new APMoneyFormatter());
		amountInput.setBackgroundResource(android.R.color.transparent);
		amountInput.getEtContent().addTextChangedListener(amountWatcher);
		// Pans the window instead of resizing it and starts with the soft keyboard hidden.
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		updateAmountTextSize();
	}


	/**
	 * A null result shows a non-cancelable alert; a failure goes to the shared handler with
	 * "TIME_SUCCESS"; a success clears the amount and passes the success-state map to
	 * resultHandler.
	 */
	@Override
	protected void onTransferOutResult(FundTransferOutResult result) {
		if (null != result) {
			if (result.success) {
				AlipayLogAgent.writeLog(AlipayApplication.getInstance()
						.getApplicationContext(), BehaviourIdEnum.CLICKED,
						"20000032", "successToCard",
						"balanceBaoSellToCard", "confirmButton");
				amountInput.setText(null);
				resultHandler.setSuccessStateMap(result.transferOutSucessStateMap);
				// The result code depends only on whether the success-state map came back: null
				// gives "7", any map gives "6".
				if (result.transferOutSucessStateMap == null) {
					resultHandler.showResult("7");
				} else {
					resultHandler.showResult("6");
				}

			} else {
				handleTransferOutFailure(result, "TIME_SUCCESS");
			}
		} else {
			getBaseActivity().alert(null, getString(R.string.transferout_biz_null_tip),
					getString(R.string.ensure), null, null, null, false);
		}
	}

	/**
	 * Confirm is disabled up front and enabled only for a parsable amount on a card with bank
	 * channels; a card without channels leaves it disabled. selectedBankCard must be non-null.
	 */
	public final void onAmountChanged(String amountString) {
		confirmButton.setEnabled(false);
		if (selectedBankCard.hasBankChannels) { 
			if (StringUtils.isBlank(amountString)
					|| ".".equals(amountString)) {
				// An empty or lone "." input resets the arrive list's limit state with 0 and
				// restores the quota hint, leaving confirm disabled.
				arriveGroupListView.checkAmountLimit(0, this);
				showQuotaHint(selectedBankCard);
				return;
			}
			double amount = Double.parseDouble(amountString);
			boolean flag = arriveGroupListView.checkAmountLimit(amount, this);
			if (skipVerify) {
				confirmButton.setEnabled(true);
			} else {
				confirmButton.setEnabled(true);
				// checkAmountLimitMessage also writes any error text, so the tips and quota hint
				// (which clears that text) are refreshed only when both it and the arrive list
				// accept the amount. Confirm is enabled even when a limit fails; onConfirmClick
				// repeats the check.
				if ((checkAmountLimitMessage(amount) == null) && flag ) {
					updateCardTips();
					showQuotaHint(selectedBankCard);
				}
			}
		}
	}

	/**
	 * The message is wrapped in a font tag and parsed as HTML, so markup inside it is rendered
	 * too.
	 */
	public final void showOrangeMessage(String message) {
		errorTextView.setText(Html
				.fromHtml("<font color='#ff650c'>" + message + "</font>"));
	}


	/**
	 * Looks the key up in applyResult.extraInfo and falls back to the string resource when the
	 * value is blank, e.g. no "TRANSFER_OUT_AMOUNT_EXCEED_KEY" entry gives
	 * transfer_out_amount_exceed.
	 */
	private String resolveTipText(String mapKey, int textId){
		String message = PBUtil.findValueByKey(mapKey, applyResult.extraInfo);
		message = StringUtils.isBlank(message) ? getString(textId) : message;
		showOrangeMessage(message);
		return message;
	}
	
	/**
	 * With verification the runner loads silently; without it selectedArriveType goes straight to
	 * submitTransferOut, and may be null when verification is skipped.
	 */
	final void proceedTransferOut() {
		if(needSecurityVerify){
			RpcRunConfig config = new RpcRunConfig();
			config.loadingMode = LoadingMode.SILENT;
			securityVerifyRunner = new RpcRunner(config, new SecurityVerifyRunnable(this), new SecurityVerifySubscriber2(this, getBaseActivity()));
			securityVerifyRunner.start();
		}else{
			submitTransferOut(selectedArriveType);
		}
	}

	/**
	 * Checks run in order: blank or "." input, an amount of zero or less, then (unless skipVerify)
	 * the limit message and a selected arrival item. For example "0" parses to 0.0 and gets the
	 * too-little toast.
	 */
	final void onConfirmClick() {
		BaseFragmentActivity activity = getBaseActivity();
		if (null == activity) {
			return;
		}
		String amountTxt = amountInput.getInputedText();
		if (StringUtils.isBlank(amountTxt) || ".".equals(amountTxt)) {
			activity.alert(null, getString(R.string.please_input_available_amount),
					getString(R.string.fund_knows), null, null, null);
			return;
		}
		double amount = Double.parseDouble(amountTxt);
		if (amount <= 0) {
			activity.toast(getString(R.string.money_input_check_too_little), 1);
			return;
		}
		ArriveItemView arriveItem = null;
		// With skipVerify, arriveItem stays null, so selectedArriveType becomes null, no alert
		// dialog is shown and the request carries an empty arrival typeValue.
		if (!skipVerify) {
			ArriveItemView selectedArriveItem = arriveGroupListView.getSelectedArriveItem();
			String errMsg = checkAmountLimitMessage(amount);
			if (errMsg != null) {
				activity.alert(null, errMsg, getString(R.string.fund_knows), null, null, null);
				return;
			}
			if (selectedArriveItem == null) {
				activity.alert(null, getString(R.string.please_select_arrive_type),
						getString(R.string.fund_knows), null, null, null);
				return;
			}
			arriveItem = selectedArriveItem;
		}
		selectedArriveType = arriveItem == null ? null : arriveItem.getArriveTypeInfo();
		// alertTitle and alertDesc are parsed as HTML; the dialog's positive button hands control
		// to ArriveAlertPositiveListener instead of proceeding here.
		if (selectedArriveType != null && selectedArriveType.needAlert) {
			Spanned title = Html.fromHtml(selectedArriveType.alertTitle);
			Spanned desc = Html.fromHtml(selectedArriveType.alertDesc);
			APNoticePopDialog dialog = new APNoticePopDialog(activity, title, desc,
					getString(R.string.fund_transfer_out_imm_btn), getString(R.string.cancel));
			dialog.setPositiveListener(new ArriveAlertPositiveListener(this));
			dialog.show();
		} else {
			proceedTransferOut();
		}
	}

	/**
	 * Uses blocking loading, unlike the silent verification RPC, and keeps the runner in
	 * transferOutRunner.
	 */
	final void runTransferOutToCard(String securityId) {
		RpcRunConfig config = new RpcRunConfig();
		config.loadingMode = LoadingMode.BLOCK_LOADING;
		transferOutRunner = new RpcRunner(config, new TransferOutToCardRunnable(this, securityId),
				new TransferOutToCardSubscriber(this, getBaseActivity()));
		transferOutRunner.start();
	}

	/**
	 * Builds the request carrying a securityId; selectedBankCard, passwordTokenCreator and
	 * tidGetter must be non-null.
	 */
	final FundTransferOutToBankCardReq buildTransferOutReq(String securityId) {
		FundTransferOutToBankCardReq param = new FundTransferOutToBankCardReq();
		// Serialising the selected card to JSON and parsing it back converts it into the request's
		// card type and gives a separate object, so the nulling below leaves selectedBankCard
		// untouched.
		param.bankCardForTransferOut = JSONObject.parseObject(
				JSONObject.toJSONString(selectedBankCard), new SecurityCardTypeReference(this));
		// Display-only fields (quota texts, tips, logo URL, channel lists, notice) are cleared
		// before sending.
		param.bankCardForTransferOut.applyTime = null;
		param.bankCardForTransferOut.instLogUrl = null;
		param.bankCardForTransferOut.quotaAmount = null;
		param.bankCardForTransferOut.quotaContent = null;
		param.bankCardForTransferOut.perTimeAmountString = null;
		param.bankCardForTransferOut.fundTransferOutTipInfo = null;
		param.bankCardForTransferOut.arriveTypeInfoList = null;
		param.bankCardForTransferOut.transferOutChannels = null;
		param.bankCardForTransferOut.bankNotice = null;

		// Exactly one arrival type is sent, with an empty typeValue when none was chosen.
		List<ArrivingType> arriveTypes = new ArrayList<ArrivingType>();
		param.bankCardForTransferOut.arrivingTypes = arriveTypes;
		ArrivingType arriveType = new ArrivingType();
		arriveType.typeValue = selectedArriveType == null ? "" : selectedArriveType.typeValue;
		arriveTypes.add(arriveType);

		param.fundCode = null;
		// The same form token fills both token and formToken.
		param.token = getFormToken();
		param.formToken = getFormToken();
		param.uuid = passwordTokenCreator.uuid;
		param.apiService = passwordTokenCreator.apiService;
		param.transferAmount = amountInput.getInputedText();
		param.tid = tidGetter.getClientTid().getTid();
		param.securityId = securityId;
		return param;
	}
	
	/**
	 * Builds the verification request: bizType, a tag-1 map holding the amount and the client tid,
	 * and a copy of the selected card.
	 */
	final FundSecurityVerifyInfoReqPB buildSecurityVerifyInfo() {
		FundSecurityVerifyInfoReqPB securityVerifyInfo = new FundSecurityVerifyInfoReqPB();
		securityVerifyInfo.bizType = "transferout_to_card";
		
		EntryStringString entry1 = new EntryStringString();
		entry1.key = "transferAmount";
		entry1.value = amountInput.getInputedText();
		
		EntryStringString entry2 = new EntryStringString();
		entry2.key = "tid";
		entry2.value = tidGetter.getClientTid().getTid();
		
		MapStringString bizData = new MapStringString();
		
		List<EntryStringString> entries = new ArrayList<EntryStringString>();
		entries.add(entry1);
		entries.add(entry2);
		
		bizData.fillTagValue(1, entries);
		
		securityVerifyInfo.bizData = bizData;

		String requestContent = JSONObject.toJSONString(selectedBankCard);
		// A parse failure is only logged, leaving bankCardForTransferOut as it was before the
		// assignment below.
		try {
			FundTransferOutTypeReference typeRef = new FundTransferOutTypeReference(this);
			securityVerifyInfo.bankCardForTransferOut = JSONObject.parseObject(requestContent, typeRef);
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
		}

		// Like the submit requests, a single arriving type is attached, empty when no arrival type
		// was selected.
		List<ArrivingTypePB> pbs = new ArrayList<ArrivingTypePB>();
		ArrivingTypePB pb = new ArrivingTypePB();
		pb.typeValue = selectedArriveType == null ? "" : selectedArriveType.typeValue;
		pbs.add(pb);
		securityVerifyInfo.bankCardForTransferOut.arrivingTypes = pbs;

		return securityVerifyInfo;
	}
	
	/**
	 * Builds the same card copy as buildTransferOutReq, but without securityId, and passes it on
	 * as a JSON string. Like buildTransferOutReq, a null arriveInfo sends an empty typeValue.
	 */
	private void submitTransferOut(ArrivingTypeInfoV993PB arriveInfo) {
		FundTransferOutToBankCardReq param = new FundTransferOutToBankCardReq();
		//实体类型转换
		param.bankCardForTransferOut = JSONObject.parseObject(
				JSONObject.toJSONString(selectedBankCard), new FundTransferOutCardTypeReference(this));
		param.bankCardForTransferOut.applyTime = null;
		param.bankCardForTransferOut.instLogUrl = null;
		param.bankCardForTransferOut.quotaAmount = null;
		param.bankCardForTransferOut.quotaContent = null;
		param.bankCardForTransferOut.perTimeAmountString = null;
		param.bankCardForTransferOut.fundTransferOutTipInfo = null;
		param.bankCardForTransferOut.arriveTypeInfoList = null;
		param.bankCardForTransferOut.transferOutChannels = null;
		param.bankCardForTransferOut.bankNotice = null;
	
		List<ArrivingType> arriveTypes = new ArrayList<ArrivingType>();
		ArrivingType arriveType = new ArrivingType();
		arriveType.typeValue = arriveInfo == null ? "" : arriveInfo.typeValue;
		arriveTypes.add(arriveType);
		param.bankCardForTransferOut.arrivingTypes = arriveTypes;
	
		param.fundCode = null;
		param.token = getFormToken();
		param.formToken = getFormToken();
		param.uuid = passwordTokenCreator.uuid;
		param.apiService = passwordTokenCreator.apiService;
		param.transferAmount = amountInput.getInputedText();
		param.tid = tidGetter.getClientTid().getTid();
		// The request goes as a JSON string with a fixed service name, the raw amount text and
		// "TYPE_TO_CARD".
		doTransferOut(JSON.toJSONString(param), "mobilewealth_alipay_yuebao_withdraw_card_mobileClient", amountInput.getInputedText(), 
				"TYPE_TO_CARD");
	}
	
	/**
	 * A null list leaves parsedBankCards unchanged rather than clearing it.
	 */
	void cacheBankCards(List<BankCardForTransferOutV993PB> list) {
		if(null != list){
			parsedBankCards = PBUtil.parseList(list);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshBindResult();
	}
	
	/**
	 * Does nothing unless the fragment is attached. The local instId carries a card number and
	 * cardNo a source channel; they come from the static cache unless a card is already selected,
	 * in which case that card refreshes the cache first.
	 */
	public final void refreshBindResult() {
		if(isAdded()){
			String instId = cachedCardNo;
			String cardNo = cachedSourceChannel;
			if (null != selectedBankCard) {
				instId = selectedBankCard.cardNo;
				cardNo = selectedBankCard.sourceChannel;
				
				cachedCardNo = instId;
				cachedSourceChannel = cardNo;
			}
			bindApplyResult(instId, cardNo, applyResult);
		}
	}

	
	/**
	 * Hides the tip link, the arrival layout and the arrival list together.
	 */
	private void hideArriveViews() {
		arriveTypeTipLink.setVisibility(View.GONE);
		arriveTypeLayout.setVisibility(View.GONE);
		arriveGroupListView.setVisibility(View.GONE);
	}

	/**
	 * Used when no card can be shown: clears the card view, hides the empty layout, disables
	 * confirm and hides the arrival views.
	 */
	private void resetCardSelection() {
		selectCardView.reset();
		emptyLayout.setVisibility(View.GONE);
		confirmButton.setEnabled(false);
		hideArriveViews();
	}


	/*
	 * 金额变化监听处理
	 */
	private final TextWatcher amountWatcher = new AmountTextWatcher2(this);
	/**
	 * Kept as a field, so its owner can be handed this same instance.
	 */
	FundSelectCardCallBack selectCardCallBack = new FundSelectCardCallbackImpl(this);

	/**
	 * Empty input uses an 18dp text size and any text 40dp, converted to pixels for the current
	 * context.
	 */
	final void updateAmountTextSize() {
		String amountTxt = amountInput.getInputedText();
		if (TextUtils.isEmpty(amountTxt)) {
			amountInput.setInputTextSize(DensityUtil.dip2px(getContext(), 18f));
		} else {
			amountInput.setInputTextSize(DensityUtil.dip2px(getContext(), 40f));
		}
	}
 
	/**
	 * 检查输入的金额是否超限
	 */
	public final String checkAmountLimitMessage(double amountDouble) {
		// Only the first failing rule, in order of channels, available balance, card available
		// amount, card quota and per-time limit, produces the message, which is also shown. For
		// example, available 1000, quota 500, per-time -1 and amount 600 fails the quota rule;
		// amount 400 passes, since a negative per-time limit skips that rule.
		String errMsg = null;
		// 无通道可用
		if (!selectedBankCard.hasBankChannels) {
			showRedMessage(selectedBankCard.hasNoBankChannelAlert);

			errMsg = selectedBankCard.hasNoBankChannelAlert;

		} else if (amountDouble > availableAmount) {
			//超过总的可转出资金
			errMsg = resolveTipText("TRANSFER_OUT_AMOUNT_EXCEED_KEY", R.string.transfer_out_amount_exceed);
			
		}  else if (applyResult.sfoEnable && amountDouble > Double.parseDouble(applyResult.cardAvaiAmount)) {
			//超过卡的可转出额度
			errMsg = resolveTipText("TRANSFEROUT_CARD_TQ_MAIN_DOC", R.string.card_amount_exceed);
			
		} else if (amountDouble > Double
				.parseDouble(selectedBankCard.quotaAmount)) {
			showOrangeMessage(selectedBankCard.quotaExceedContent);

			errMsg = selectedBankCard.quotaExceedContent;

		} else {
			// The card's quotaAmount and perTimeAmountString are parsed on every call, so a
			// non-numeric string throws NumberFormatException.
			double perTimeAmountDouble = Double
					.parseDouble(selectedBankCard.perTimeAmountString);
			if (perTimeAmountDouble >= 0
					&& amountDouble > perTimeAmountDouble) {
				showOrangeMessage(selectedBankCard.perTimeAmountExceedContent);

				errMsg = selectedBankCard.perTimeAmountExceedContent;
			}
		}
		return errMsg;
	}
	
	/**
	 * Sets the quota text as the input hint and clears the error line.
	 */
	private void showQuotaHint(
			BankCardForTransferOutV993PB selectedBankCard) {
		setAmountHint(selectedBankCard.quotaContent);
		errorTextView.setText("");// reset errors
	}

	/**
	 * Same as showOrangeMessage but with a red colour, used for the no-channel alert.
	 */
	private void showRedMessage(String message) {
		errorTextView.setText(Html.fromHtml("<font color='#f96268'>" + message
				+ "</font>"));
	}

	private void setAmountHint(String hint) {
		amountInput.setHint(hint);
	}
 

	// should refresh when received applyResult
	protected final void bindApplyResult(String cardNoCache, String sourceChannelCache, FundApplyTransferOutV993ResultPB result) {
		// Starts by hiding the card layout and showing the empty layout; the later branches then
		// set the layouts for their case.
		if(isAdded()){
			bankCardLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			if(result != null && result.extraInfo != null){
				banksForSignExpress = PBUtil.findValueByKey("BANKS_FOR_SIGN_EXPRESS", result.extraInfo);
			}
			// The success branch also needs at least one card; result.bankCards must be non-null
			// when success is true.
			if (result != null && result.success && result.bankCards.size() > 0) {
				bankCardLayout.setVisibility(View.GONE);
				emptyLayout.setVisibility(View.VISIBLE);
				passwordTokenCreator = result.passwordTokenCreator;

				bankCards = result.bankCards;
				cacheBankCards(result.bankCards);
	
				// A cached card is matched only when both number and source channel agree. With no
				// match, selectedBankCard keeps any card it already held and falls back to the
				// first card only when null.
				if (StringUtils.isNotBlank(cardNoCache)) {
					for (BankCardForTransferOutV993PB bankCard : result.bankCards) {
						if (bankCard != null
								&& StringUtils.equals(bankCard.cardNo, cardNoCache) 
								&& StringUtils.equals(bankCard.sourceChannel, sourceChannelCache)) {
							selectedBankCard = bankCard;
							break;
						}
					}
				}
				if (null == selectedBankCard) {
					selectedBankCard = bankCards.get(0);
				}
				// Both values are parsed from strings, so a missing or non-numeric amount throws
				// here.
				availableAmount = Double.parseDouble(result.availableAmount);
				quotaAmount = Double
						.parseDouble(selectedBankCard.quotaAmount);
	
				// The flag is true only when the value is the string "false", and then the
				// transfer-all view is hidden; any other or missing value shows it.
				boolean arrivingTypesEnable = StringUtils.equals(
						"false",
						PBUtil.findValueByKey("TRANSFER_OUT_ALL_FUNCTION_ENABLE",
								result.extraInfo));
				if (arrivingTypesEnable) {
					transferAllView.setVisibility(View.GONE);
				} else {
					transferAllView.setVisibility(View.VISIBLE);
				} 
				arriveTipLink = PBUtil.findValueByKey("ARRIVING_TYPE_SELECT_TIP_LINK_KEY",
						result.extraInfo); 
				if(StringUtils.isNotBlank(arriveTipLink)){
					arriveTypeTipLink.setVisibility(View.VISIBLE);
				}else{
					arriveTypeTipLink.setVisibility(View.GONE);
				} 
				final BankCardForTransferOutV993PB selectedBankCardFinal = selectedBankCard;
				if (selectedBankCardFinal == null) {
					resetCardSelection();
				} else {
					// Shows the last four digits in parentheses; the type label is set only for
					// source channels that BankCardUtil.containsOne accepts, otherwise null.
					String tail = " ("+selectedBankCard.cardNoLast4+")";
					String type = null;
					if(BankCardUtil.containsOne(selectedBankCard.sourceChannel)){
						type = ResourcesUtil.getString(R.string.fund_transfer_out_card_type_quick);
					} 					
					selectCardView.setBankcardName(selectedBankCardFinal.instName).setBankcardTail(tail)
								 .setBankcardType(type);										 
					// A locally resolved logo is shown first; when a logo URL exists it is then
					// loaded over it, with the default bank drawable while loading.
					Bitmap logo = new SetBankLogoUitl().loadBankLogo(getBaseActivity(), selectedBankCardFinal.instId);
					selectCardView.getBankcardLogo().setImageBitmap(logo);
					if(selectedBankCard.instLogUrl != null){
						Drawable defaultDrawable = getResources().getDrawable(com.alipay.mobile.ui.R.drawable.bank_default);
						imageService.loadImage(selectedBankCard.instLogUrl,
								selectCardView.getBankcardLogo(), defaultDrawable);
					}
					if (quotaAmount <= 0) {
						confirmButton.setEnabled(false);
						setAmountHint(selectedBankCardFinal.quotaContent);
						hideArriveViews();
					} else {
						showQuotaHint(selectedBankCardFinal);
					}
					// 无通道可用
					if (!selectedBankCardFinal.hasBankChannels) {
						showRedMessage(selectedBankCardFinal.hasNoBankChannelAlert);
					}
					// An empty or missing arrival list hides all arrival views; otherwise the list
					// is shown and filled.
					arriveTypeInfos = selectedBankCardFinal.arrivingTypeInfos;
					if (arriveTypeInfos == null || arriveTypeInfos.isEmpty()) {
						hideArriveViews();
					} else {
						if(StringUtils.isNotBlank(arriveTipLink)){
							arriveTypeTipLink.setVisibility(View.VISIBLE);
						} 
						arriveTypeLayout.setVisibility(View.VISIBLE);
						arriveGroupListView.setVisibility(View.VISIBLE);
						arriveGroupListView.setArriveListInfo(arriveTypeInfos);
					}
					// Re-runs amount validation on whatever is already typed, after the arrival
					// list is filled so its limit check sees the new types.
					onAmountChanged(amountInput.getInputedText());
				}
				// 公告
				final BankCardForTransferOutV993PB finalCard = selectedBankCard;
				// A non-empty bank notice adds an announcement; an empty one removes any earlier
				// announcement. Nothing happens when the service is unavailable.
				AdvertisementService service = MicroServiceUtil
						.getExtServiceByInterface(AdvertisementService.class);
				if (service != null && finalCard != null) {
					String bankNotice = finalCard.bankNotice;
					if (!StringUtils.isEmpty(bankNotice)) {
						service.addAnnouncement(getActivity(), bankNotice);
					} else {
						service.removeAnnouncement(getActivity());
					}
				}
			} else {
				// Any failure, no result or an empty card list resets the selection; result code
				// "1618" alone shows the card layout with the sign-express prompt.
				resetCardSelection();
				if (null != result && "1618".equals(result.resultCode)) {
					String resultView = result.resultView;
					MapStringString extraInfo = result.extraInfo;
	
					bankCardLayout.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					
					Bundle bundle = new Bundle();
					bundle.putString("source", "mfundTrandferOutToCard");
					bundle.putString("bizId", "MOBILEWEALTH_MFUND_TRANSFEROUTTOCARD_SIGN_EXPRESS_CONFIG");
					
					resultTextView.setText(resultView);
					if (extraInfo != null) {
						String value = PBUtil.findValueByKey("BANKS_FOR_SIGN_EXPRESS",
								extraInfo);
						// The same extraInfo value is passed under "noCardWarn2" in the bundle
						// handed to NewExpressCardClickListener.
						bundle.putString("noCardWarn2", value);
						signExpressText.setText(value);
					}
					signExpressButton
							.setOnClickListener(new NewExpressCardClickListener(this, bundle));
				}
			}
			if (result != null) {
		
				// Runs for any non-null result, failed or not, so the form token is always
				// replaced from it.
				setFormToken(result.formToken);
				String bottomTips = result.cardBottomTips;
				// Bottom tips are shown only when present; an empty value does not hide tips
				// already shown.
				if (!TextUtils.isEmpty(bottomTips)) {
					bottomTipsView.setVisibility(View.VISIBLE);
					bottomTipsView.setText(bottomTips);
				}
				String serviceMethod = FundCommonUtil.getEntryValue(result.extraInfo, "instServiceDest");
				if (!StringUtils.isEmpty(serviceMethod)) {
					//金额输入下面的收款信息相关视图显示逻辑
					serviceDestText.setText(serviceMethod);
					String instLogo = FundCommonUtil.getEntryValue(result.extraInfo, "instLogo");
					if (!StringUtils.isEmpty(instLogo)) {
						imageService.loadImage(instLogo, serviceLogoView, new DisplayImageOptions.Builder().build(), null, FundConstant.bizCode);
					}
					
				}	
				// updateCardTips reads the applyResult field, not the result argument; from
				// refreshBindResult the two are the same object.
				updateCardTips();	
				
			}
		}
	}
	
	
	/**
	 * Does nothing when applyResult is null. Empty cardTips hide the tips layout; non-empty ones
	 * are shown and an exposure event is tracked.
	 */
	private void updateCardTips(){
		if(null != applyResult){
			if(TextUtils.isEmpty(applyResult.cardTips)) {
				cardTipsLayout.setVisibility(View.GONE);
			} else{
				cardTipsLayout.setVisibility(View.VISIBLE); 
				cardTipsText.setText(applyResult.cardTips);
				FundSpmTracker.trackExposure("a124.b1687.c3233");
			}
			// The guide text is only set, never cleared, so an empty guide keeps the earlier text.
			if(null != applyResult.cardTipsGuideInfo && !TextUtils.isEmpty(applyResult.cardTipsGuideInfo.guideText)) {
				cardTipsGuideText.setText(applyResult.cardTipsGuideInfo.guideText); 
			}
		}
	}

}
