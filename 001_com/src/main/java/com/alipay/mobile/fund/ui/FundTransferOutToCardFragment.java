/*
 * Drives a screen for moving fund balance out to a bank card, built from an apply result that
 * carries the card list, the available amount, tips and extra key/value info. handleApplyResult
 * picks a card, either a remembered one or the first, and fills the card, quota hint,
 * arriving-type list and tip views, or shows a no-card prompt. Each typed amount passes through
 * onAmountChanged and checkAmountError, which test it against several limits and write a tip into
 * errorText. Confirming runs onConfirmClick, then doTransferOut, which either starts a silent
 * security-verify RPC or serializes a request for verifyPassword. The static lastCardNo and
 * lastSourceChannel keep the chosen card across reloads and fragment instances.
 */
package com.alipay.mobile.fund.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.androidannotations.annotations.AlipayMicroService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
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
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOut;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutPB;
import com.alipay.mobilewealth.core.model.models.mfund.BankCardForTransferOutV993PB;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the card branch of a transfer-out flow, bound to the fund_transfer_out_to_card
 * layout by the annotation processor; selectedBankCard must be set by handleApplyResult before
 * amount checks or request building run.
 */
@EFragment(resName = "fund_transfer_out_to_card")
public class FundTransferOutToCardFragment extends FundTransferOutBaseFragment {
    /**
     * Log tag, used when the bank card cannot be parsed in buildSecurityVerifyInfo.
     */
    static String TAG = "FundTransferOutToCardFragment";
    APNoticePopDialog alertDialog;
    FundSelectCardCallBack cardCallBack;
    /**
     * Filled off the UI thread by convertBankCards, so it can still hold the previous list just
     * after handleApplyResult returns.
     */
    List<BankCardForTransferOut> bankCards;
    List<ArrivingTypeInfoV993PB> arrivingTypeInfos;
    /**
     * Set in onConfirmClick from the selected list item; null when verification is skipped and
     * nothing was picked, and then every request sends an empty type value.
     */
    ArrivingTypeInfoV993PB selectedArrivingType;
    /**
     * The card that all checks and requests use; chosen in handleApplyResult by matching card
     * number and source channel, else the first card.
     */
    BankCardForTransferOutV993PB selectedBankCard;
    @AlipayMicroService
    MultimediaImageService imageService;
    /**
     * Raw value of the BANKS_FOR_SIGN_EXPRESS extra-info key from the latest apply result.
     */
    String signExpressBanks;
    @ViewById
    View noCardLayout;
    @ViewById
    View cardLayout;
    @ViewById(resName = "btn_tansfer_confirm_card")
    protected Button confirmButton;
    @ViewById(resName = "fund_transfer_out_no_card_warn0")
    protected TextView noCardWarnText0;
    @ViewById(resName = "fund_transfer_out_no_card_warn1")
    protected TextView noCardWarnText1;
    @ViewById(resName = "btn_tansfer_out_no_card")
    protected Button noCardButton;
    TidGetter tidGetter;
    @ViewById
    FundSelectCardView cardView;
    FundSelectBankCardManager bankCardManager;
    PasswordTokenCreatorPB passwordTokenCreator;
    /**
     * The card list from the latest successful apply result; index 0 is the fallback selection.
     */
    List<BankCardForTransferOutV993PB> bankCardList;
    @ViewById
    APInputBox amountInput;
    /**
     * Parsed from applyResult.availableAmount; checkAmountError rejects any amount above it.
     */
    private double availableAmount;
    /**
     * Quota of the selected card; at or below zero the confirm button stays disabled and the
     * arrive list is hidden.
     */
    private double quotaAmount;
    RpcRunner rpcRunner;
    /**
     * Runner for the silent security-verify call started by doTransferOut when silentRpcMode is
     * on.
     */
    private RpcRunner silentRpcRunner;
    private final View.OnClickListener cardClickListener;
    private final TextWatcher amountWatcher;
    @ViewById
    ArriveGroupListView arriveList;
    @ViewById
    View arriveListContainer;
    @ViewById
    APTextView arriveTipLinkView;
    /**
     * Text of the ARRIVING_TYPE_SELECT_TIP_LINK_KEY extra; the tip link view is shown only while
     * it is not blank.
     */
    String arriveTipLinkText;
    @ViewById
    APTextView errorText;
    @ViewById
    APTextView allFunctionLink;
    @ViewById
    APTextView cardBottomTipsText;
    @ViewById
    ViewGroup cardTipsContainer;
    @ViewById
    APTextView cardTipsText;
    @ViewById
    APTextView cardTipsGuideText;
    /**
     * Static, so a new instance of this fragment reselects the card the last one had;
     * reloadBankCard reads and writes this pair together.
     */
    static String lastCardNo;
    static String lastSourceChannel;
    /**
     * Read from the WEALTH_FUND_TRANSFEROUT_BANKCARD_SKIP_VERIFY switch in init; when true,
     * confirming needs neither a passing amount check nor a chosen arriving type.
     */
    public boolean skipVerify = false;
    public boolean ignoreAmountTip;
    /**
     * Latest apply result; reloadBankCard replays it, and checkAmountError and showExtraTip read
     * its sfoEnable, cardAvaiAmount and extraInfo.
     */
    public FundApplyTransferOutV993ResultPB applyResult;
    /**
     * Chooses the path doTransferOut takes: a silent security-verify RPC when true, the password
     * verification call otherwise.
     */
    public boolean silentRpcMode;

    /**
     * The listeners are made once per instance and pass this fragment to their handlers, so they
     * stay valid across reloads.
     */
    public FundTransferOutToCardFragment() {
        this.silentRpcMode = false;
        this.alertDialog = null;
        this.cardClickListener = new SelectCardClickListener(this);
        this.cardCallBack = new CardSelectCallback(this);
        this.amountWatcher = new AmountTextWatcher4(this);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Looks the key up in the apply result's extra info and falls back to the string resource when
     * the value is blank; the tip is shown in errorText and also returned so the caller can put it
     * in an alert.
     */
    private String showExtraTip(String key, int text) {
        String content = PBUtil.findValueByKey(key, this.applyResult.extraInfo);
        String tip = StringUtils.isBlank(content) ? getString(text) : content;
        showErrorTip(tip);
        return tip;
    }

    /**
     * Validates the entered amount and the selected arriving type before starting the transfer.
     */
    final void onConfirmClick() {
        ArriveItemView arriveItem = null;
        BaseFragmentActivity activity = getBaseActivity();
        if (activity != null) {
            String inputedText = this.amountInput.getInputedText();
            // A blank input or a lone "." counts as no amount and falls through to the
            // please-input alert at the end.
            if (!StringUtils.isBlank(inputedText) && !".".equals(inputedText)) {
                double amount = Double.parseDouble(inputedText);
                // Zero or negative amounts get a short toast rather than an alert.
                if (amount <= 0.0d) {
                    activity.toast(getString(R.string.money_input_check_too_little), 1);
                    return;
                }
                arriveItem = this.arriveList.getSelectedArriveItem();
                // With skipVerify on, both the amount check and the arrive-type requirement are
                // passed over, so arriveItem may still be null below.
                if (!this.skipVerify) {
                    String amountError = checkAmountError(amount);
                    if (amountError != null) {
                        activity.alert(null, amountError, getString(R.string.fund_knows), null, null, null);
                        return;
                    }
                    if (arriveItem == null) {
                        activity.alert(null, getString(R.string.please_select_arrive_type),
                                getString(R.string.fund_knows), null, null, null);
                        return;
                    }
                }
                this.selectedArrivingType = arriveItem == null ? null : arriveItem.getArriveTypeInfo();
                // An arriving type that asks for an alert shows a confirm dialog with its HTML
                // title and text; the transfer is not started here, and the dialog's positive
                // listener takes over.
                if (this.selectedArrivingType != null && this.selectedArrivingType.needAlert) {
                    APNoticePopDialog dialog = new APNoticePopDialog(activity, Html.fromHtml(this.selectedArrivingType.alertTitle),
                            Html.fromHtml(this.selectedArrivingType.alertDesc), getString(R.string.fund_transfer_out_imm_btn),
                            getString(R.string.cancel));
                    dialog.setPositiveListener(new NoticePositiveListener(this));
                    dialog.show();
                    return;
                }
                doTransferOut();
                return;
            }
            activity.alert(null, getString(R.string.please_input_available_amount),
                    getString(R.string.fund_knows), null, null, null);
        }
    }

    /**
     * Runs the transfer RPC with blocking loading; the security id goes to the runnable, and the
     * subscriber gets the current activity for showing results.
     */
    final void startTransferOut(String securityId) {
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        rpcRunConfig.loadingMode = LoadingMode.BLOCK_LOADING;
        this.rpcRunner = new RpcRunner(rpcRunConfig, new TransferOutRunnable2(this, securityId), new TransferOutSubscriber2(this, getBaseActivity()));
        this.rpcRunner.start(new Object[0]);
    }

    /**
     * Puts the card's quota text in the amount hint and clears any earlier warning or error tip.
     */
    private void showQuotaState(BankCardForTransferOutV993PB bankCard) {
        setAmountHint(bankCard.quotaContent);
        this.errorText.setText("");
    }

    /**
     * Copies selectedBankCard into the request's card type by writing it to JSON and parsing it
     * back, then nulls fields not meant for the request and replaces the arriving types with the
     * single selected one.
     */
    final FundTransferOutToBankCardReq buildTransferOutReq(String securityId) {
        FundTransferOutToBankCardReq req = new FundTransferOutToBankCardReq();
        String data0 = JSONObject.toJSONString(this.selectedBankCard);
        req.bankCardForTransferOut = JSONObject.parseObject(data0, new BankCardTypeReference2(this), new Feature[0]);
        req.bankCardForTransferOut.applyTime = null;
        req.bankCardForTransferOut.instLogUrl = null;
        req.bankCardForTransferOut.quotaAmount = null;
        req.bankCardForTransferOut.quotaContent = null;
        req.bankCardForTransferOut.perTimeAmountString = null;
        req.bankCardForTransferOut.fundTransferOutTipInfo = null;
        req.bankCardForTransferOut.arriveTypeInfoList = null;
        req.bankCardForTransferOut.transferOutChannels = null;
        req.bankCardForTransferOut.bankNotice = null;
        req.bankCardForTransferOut.arrivingTypes = new ArrayList();
        ArrivingType arrivingType = new ArrivingType();
        // Exactly one arriving type is sent; with no selection its value is the empty string.
        arrivingType.typeValue = this.selectedArrivingType == null ? "" : this.selectedArrivingType.typeValue;
        req.bankCardForTransferOut.arrivingTypes.add(arrivingType);
        req.fundCode = null;
        // Both the token and the form token fields carry the same value from getFormToken.
        req.token = getFormToken();
        req.formToken = getFormToken();
        // passwordTokenCreator comes from a successful apply result, so this needs
        // handleApplyResult to have taken its success branch first.
        req.uuid = this.passwordTokenCreator.uuid;
        req.apiService = this.passwordTokenCreator.apiService;
        req.transferAmount = this.amountInput.getInputedText();
        req.tid = this.tidGetter.getClientTid().getTid();
        req.securityId = securityId;
        return req;
    }

    private void showWarningTip(String warningTip) {
        this.errorText.setText(Html.fromHtml("<font color='#f96268'>" + warningTip + "</font>"));
    }

    private void setAmountHint(String hint) {
        this.amountInput.setHint(hint);
    }

    /**
     * Starts the last step of a confirmed transfer; it expects selectedBankCard and
     * passwordTokenCreator from a successful apply result.
     */
    final void doTransferOut() {
        if (this.silentRpcMode) {
            // Silent mode skips the password path: a security-verify RPC runs with no loading UI,
            // and its subscriber handles the outcome.
            RpcRunConfig rpcRunConfig = new RpcRunConfig();
            rpcRunConfig.loadingMode = LoadingMode.SILENT;
            this.silentRpcRunner = new RpcRunner(rpcRunConfig, new SecurityVerifyRunnable(this), new SecurityVerifySubscriber2(this, getBaseActivity()));
            this.silentRpcRunner.start(new Object[0]);
            return;
        }
        // onConfirmClick sets selectedArrivingType before this is reached. It may be null when the
        // arrive-type requirement is skipped.
        ArrivingTypeInfoV993PB currentArrivingInfo = this.selectedArrivingType;
        // Builds the same request as buildTransferOutReq but without a security id, through the
        // same JSON round trip and field clearing.
        FundTransferOutToBankCardReq req = new FundTransferOutToBankCardReq();
        String data0 = JSONObject.toJSONString(this.selectedBankCard);
        req.bankCardForTransferOut = JSONObject.parseObject(data0, new BankCardTypeReference(this), new Feature[0]);
        req.bankCardForTransferOut.applyTime = null;
        req.bankCardForTransferOut.instLogUrl = null;
        req.bankCardForTransferOut.quotaAmount = null;
        req.bankCardForTransferOut.quotaContent = null;
        req.bankCardForTransferOut.perTimeAmountString = null;
        req.bankCardForTransferOut.fundTransferOutTipInfo = null;
        req.bankCardForTransferOut.arriveTypeInfoList = null;
        req.bankCardForTransferOut.transferOutChannels = null;
        req.bankCardForTransferOut.bankNotice = null;
        req.bankCardForTransferOut.arrivingTypes = new ArrayList();
        ArrivingType arrivingType = new ArrivingType();
        arrivingType.typeValue = currentArrivingInfo == null ? "" : currentArrivingInfo.typeValue;
        req.bankCardForTransferOut.arrivingTypes.add(arrivingType);
        req.fundCode = null;
        req.token = getFormToken();
        req.formToken = getFormToken();
        req.uuid = this.passwordTokenCreator.uuid;
        req.apiService = this.passwordTokenCreator.apiService;
        req.transferAmount = this.amountInput.getInputedText();
        req.tid = this.tidGetter.getClientTid().getTid();
        // The request goes to password verification as a JSON string together with a fixed
        // business identifier and the raw amount text.
        verifyPassword(JSON.toJSONString(req), "mobilewealth_alipay_yuebao_withdraw_card_mobileClient", this.amountInput.getInputedText());
    }

    /**
     * Builds the security-verify request for the silent path: business type transferout_to_card, a
     * data map holding the amount and client tid, and the selected card with one arriving type.
     */
    final FundSecurityVerifyInfoReqPB buildSecurityVerifyInfo() {
        FundSecurityVerifyInfoReqPB request = new FundSecurityVerifyInfoReqPB();
        request.bizType = "transferout_to_card";
        EntryStringString amountEntity = new EntryStringString();
        amountEntity.key = "transferAmount";
        amountEntity.value = this.amountInput.getInputedText();
        EntryStringString tidEntity = new EntryStringString();
        tidEntity.key = "tid";
        tidEntity.value = this.tidGetter.getClientTid().getTid();
        MapStringString mapStringString = new MapStringString();
        List<EntryStringString> entryStringStrings = new ArrayList<>();
        entryStringStrings.add(amountEntity);
        entryStringStrings.add(tidEntity);
        mapStringString.fillTagValue(1, entryStringStrings);
        request.bizData = mapStringString;
        String dataStr = JSONObject.toJSONString(this.selectedBankCard);
        // A failed conversion of the card is only logged.
        try {
            request.bankCardForTransferOut = JSONObject.parseObject(dataStr, new BankCardPbTypeReference(this), new Feature[0]);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info(TAG, e.getMessage());
        }
        List<ArrivingTypePB> arrivingTypePBs = new ArrayList<>();
        ArrivingTypePB pb = new ArrivingTypePB();
        pb.typeValue = this.selectedArrivingType == null ? "" : this.selectedArrivingType.typeValue;
        arrivingTypePBs.add(pb);
        request.bankCardForTransferOut.arrivingTypes = arrivingTypePBs;
        return request;
    }

    /**
     * Shows the tips container only when cardTips has text; the guide text is replaced only by
     * non-empty text, so an empty value keeps the text already shown.
     */
    private void updateCardTips() {
        if (this.applyResult != null) {
            if (!TextUtils.isEmpty(this.applyResult.cardTips)) {
                this.cardTipsContainer.setVisibility(View.VISIBLE);
                this.cardTipsText.setText(this.applyResult.cardTips);
            } else {
                this.cardTipsContainer.setVisibility(View.GONE);
            }
            if (this.applyResult.cardTipsGuideInfo != null) {
                if (!TextUtils.isEmpty(this.applyResult.cardTipsGuideInfo.guideText)) {
                    this.cardTipsGuideText.setText(this.applyResult.cardTipsGuideInfo.guideText);
                }
            }
        }
    }

    private void hideArriveViews() {
        this.arriveTipLinkView.setVisibility(View.GONE);
        this.arriveListContainer.setVisibility(View.GONE);
        this.arriveList.setVisibility(View.GONE);
    }

    /**
     * Clears the card view, hides the card layout and arrive views, and disables confirm, leaving
     * no way to submit.
     */
    private void resetCardState() {
        this.cardView.reset();
        this.cardLayout.setVisibility(View.GONE);
        this.confirmButton.setEnabled(false);
        hideArriveViews();
    }

    /**
     * An empty input uses 18dp so the hint fits, and any typed text uses 40dp; both are turned
     * into pixels for the current density.
     */
    final void updateAmountTextSize() {
        if (TextUtils.isEmpty(this.amountInput.getInputedText())) {
            this.amountInput.setInputTextSize(DensityUtil.dip2px(getContext(), 18.0f));
        } else {
            this.amountInput.setInputTextSize(DensityUtil.dip2px(getContext(), 40.0f));
        }
    }

    /**
     * Checks run in a fixed order and the first one that fails wins: no bank channel, then
     * available amount, then the card-available amount when sfoEnable is set, then card quota,
     * then per-time limit. It returns the message, or null when the amount passes, and writes a
     * tip to errorText as a side effect. For example, with available 500, quota "1000" and
     * per-time "-1", 600 fails on available while 300 passes.
     */
    public final String checkAmountError(double amount) {
        // A card with no bank channel fails whatever the amount and gets the warning colour, not
        // the error colour.
        if (!this.selectedBankCard.hasBankChannels) {
            showWarningTip(this.selectedBankCard.hasNoBankChannelAlert);
            return this.selectedBankCard.hasNoBankChannelAlert;
        } else if (amount > this.availableAmount) {
            return showExtraTip("TRANSFER_OUT_AMOUNT_EXCEED_KEY", R.string.transfer_out_amount_exceed);
        } else {
            if (this.applyResult.sfoEnable && amount > Double.parseDouble(this.applyResult.cardAvaiAmount)) {
                return showExtraTip("TRANSFEROUT_CARD_TQ_MAIN_DOC", R.string.card_amount_exceed);
            }
            if (amount > Double.parseDouble(this.selectedBankCard.quotaAmount)) {
                showErrorTip(this.selectedBankCard.quotaExceedContent);
                return this.selectedBankCard.quotaExceedContent;
            }
            double perTimeLimit = Double.parseDouble(this.selectedBankCard.perTimeAmountString);
            // A negative per-time limit means no per-time cap; with "-1", only the checks above
            // apply.
            if (perTimeLimit >= 0.0d && amount > perTimeLimit) {
                showErrorTip(this.selectedBankCard.perTimeAmountExceedContent);
                return this.selectedBankCard.perTimeAmountExceedContent;
            }
            return null;
        }
    }

    /**
     * Rebuilds every card-related view from an apply result. A successful result with cards
     * selects a card and sets up quota, arrive list, logo and announcement; otherwise the card
     * state is reset and one result code opens the no-card layout. The form token and tips are
     * refreshed for any non-null result.
     */
    protected final void handleApplyResult(String selectCardNo, String sourceChannel, FundApplyTransferOutV993ResultPB applyResult) {
        String quickRedeem;
        // Views and resources are touched below, so nothing runs while the fragment is detached.
        if (!isAdded()) {
            return;
        }
        this.noCardLayout.setVisibility(View.GONE);
        this.cardLayout.setVisibility(View.VISIBLE);
        if (applyResult != null && applyResult.extraInfo != null) {
            this.signExpressBanks = PBUtil.findValueByKey("BANKS_FOR_SIGN_EXPRESS", applyResult.extraInfo);
        }
        // The success path needs both the success flag and at least one card; an empty list resets
        // the card state like a failure.
        if (applyResult != null && applyResult.success && applyResult.bankCards.size() > 0) {
            this.noCardLayout.setVisibility(View.GONE);
            this.cardLayout.setVisibility(View.VISIBLE);
            this.passwordTokenCreator = applyResult.passwordTokenCreator;
            this.bankCardList = applyResult.bankCards;
            convertBankCards(applyResult.bankCards);
            this.selectedBankCard = null;
            // A card is kept only if both card number and source channel match, so the same number
            // from another channel is treated as a different card.
            if (StringUtils.isNotBlank(selectCardNo)) {
                for (BankCardForTransferOutV993PB bankCard : applyResult.bankCards) {
                    if (bankCard != null && StringUtils.equals(bankCard.cardNo, selectCardNo) && StringUtils.equals(bankCard.sourceChannel, sourceChannel)) {
                        this.selectedBankCard = bankCard;
                        break;
                    }
                }
            }
            // Falls back to the first card; the selection stays null only if that list entry is
            // itself null.
            if (this.selectedBankCard == null) {
                this.selectedBankCard = this.bankCardList.get(0);
            }
            this.availableAmount = Double.parseDouble(applyResult.availableAmount);
            this.quotaAmount = Double.parseDouble(this.selectedBankCard.quotaAmount);
            String findValueByKey = PBUtil.findValueByKey("TRANSFER_OUT_ALL_FUNCTION_ENABLE", applyResult.extraInfo);
            // Only the exact text "false" hides the all-function link; a missing key leaves it
            // visible.
            if (StringUtils.equals("false", findValueByKey)) {
                this.allFunctionLink.setVisibility(View.GONE);
            } else {
                this.allFunctionLink.setVisibility(View.VISIBLE);
            }
            this.arriveTipLinkText = PBUtil.findValueByKey("ARRIVING_TYPE_SELECT_TIP_LINK_KEY", applyResult.extraInfo);
            if (StringUtils.isNotBlank(this.arriveTipLinkText)) {
                this.arriveTipLinkView.setVisibility(View.VISIBLE);
            } else {
                this.arriveTipLinkView.setVisibility(View.GONE);
            }
            if (this.selectedBankCard == null) {
                resetCardState();
            } else {
                // Cards whose source channel passes BankCardUtil.containsOne get the quick-redeem
                // label; others get no type label.
                if (BankCardUtil.containsOne(this.selectedBankCard.sourceChannel)) {
                    quickRedeem = ResourcesUtil.getString(R.string.fund_transfer_out_card_type_quick);
                } else {
                    quickRedeem = null;
                }
                FundSelectCardView fundSelectCardView = this.cardView;
                BankCardForTransferOutV993PB bankCardForTransferOutV993PB = this.selectedBankCard;
                String namePrefix = this.selectedBankCard.instName;
                // The card row reads as the institution name followed by the last four digits in
                // brackets, for example "Bank (1234)".
                fundSelectCardView.setBankcardName(namePrefix).setBankcardTail(" (" + bankCardForTransferOutV993PB.cardNoLast4 + ")").setBankcardType(quickRedeem);
                new SetBankLogoUitl();
                // A bundled logo for the institution is shown first, then replaced by the remote
                // image when a logo URL exists, with the default bank drawable as placeholder.
                Bitmap bitmap = SetBankLogoUitl.getLocalBankLogo(getBaseActivity(), this.selectedBankCard.instId);
                this.cardView.getBankcardLogo().setImageBitmap(bitmap);
                if (this.selectedBankCard.instLogUrl != null) {
                    Drawable defaultDrawable = getResources().getDrawable(com.alipay.mobile.ui.R.drawable.bank_default);
                    this.imageService.loadImage(this.selectedBankCard.instLogUrl, this.cardView.getBankcardLogo(), defaultDrawable);
                }
                // No remaining quota: confirm is disabled, the quota text becomes the hint, and
                // arriving types are hidden.
                if (this.quotaAmount <= 0.0d) {
                    this.confirmButton.setEnabled(false);
                    setAmountHint(this.selectedBankCard.quotaContent);
                    hideArriveViews();
                } else {
                    showQuotaState(this.selectedBankCard);
                }
                if (!this.selectedBankCard.hasBankChannels) {
                    showWarningTip(this.selectedBankCard.hasNoBankChannelAlert);
                }
                this.arrivingTypeInfos = this.selectedBankCard.arrivingTypeInfos;
                // The arrive list is shown only when there is quota and the card offers at least
                // one arriving type.
                if (this.quotaAmount > 0.0d && this.arrivingTypeInfos != null && !this.arrivingTypeInfos.isEmpty()) {
                    if (StringUtils.isNotBlank(this.arriveTipLinkText)) {
                        this.arriveTipLinkView.setVisibility(View.VISIBLE);
                    }
                    this.arriveListContainer.setVisibility(View.VISIBLE);
                    this.arriveList.setVisibility(View.VISIBLE);
                    this.arriveList.setArriveListInfo(this.arrivingTypeInfos);
                } else {
                    hideArriveViews();
                }
                // Re-checks whatever amount is already typed against the new card so the button
                // and tips match it.
                if (this.quotaAmount > 0.0d) {
                    onAmountChanged(this.amountInput.getInputedText());
                }
            }
            BankCardForTransferOutV993PB tempCard = this.selectedBankCard;
            // The announcement service is looked up at run time; when it or the card is missing,
            // the announcement is left as it was.
            AdvertisementService advertisementService = (AdvertisementService) MicroServiceUtil.getExtServiceByInterface(AdvertisementService.class);
            if (advertisementService != null && tempCard != null) {
                String notice = tempCard.bankNotice;
                if (!StringUtils.isEmpty(notice)) {
                    advertisementService.addAnnouncement(getActivity(), notice);
                } else {
                    advertisementService.removeAnnouncement(getActivity());
                }
            }
        } else {
            resetCardState();
            // Only result code "1618" switches to the no-card layout with an add-card button; any
            // other failure just leaves the reset card state.
            if (applyResult != null && "1618".equals(applyResult.resultCode)) {
                String noCardWarn0 = applyResult.resultView;
                MapStringString extraInfo2 = applyResult.extraInfo;
                this.noCardLayout.setVisibility(View.VISIBLE);
                this.cardLayout.setVisibility(View.GONE);
                Bundle params = new Bundle();
                params.putString("source", "mfundTrandferOutToCard");
                params.putString("bizId", "MOBILEWEALTH_MFUND_TRANSFEROUTTOCARD_SIGN_EXPRESS_CONFIG");
                this.noCardWarnText0.setText(noCardWarn0);
                if (extraInfo2 != null) {
                    String noCardWarn1 = PBUtil.findValueByKey("BANKS_FOR_SIGN_EXPRESS", extraInfo2);
                    params.putString("noCardWarn2", noCardWarn1);
                    this.noCardWarnText1.setText(noCardWarn1);
                }
                // The bundle built above, with source, bizId and the optional second warning, is
                // passed to the add-card button's listener.
                this.noCardButton.setOnClickListener(new AddCardClickListener(this, params));
            }
        }
        // The form token is taken from any non-null result, failed ones included, so later
        // requests use the newest token.
        if (applyResult != null) {
            setFormToken(applyResult.formToken);
            String bottomTips = applyResult.cardBottomTips;
            if (!TextUtils.isEmpty(bottomTips)) {
                this.cardBottomTipsText.setText(bottomTips);
            }
            updateCardTips();
        }
    }

    /**
     * Runs on a background thread, so bankCards is assigned only after the converter finishes.
     */
    @Background
    void convertBankCards(List<BankCardForTransferOutV993PB> cardPbs) {
        if (cardPbs != null) {
            this.bankCards = PBUtil.parseBankCards(cardPbs);
        }
    }

    /**
     * Runs on the UI thread. On success it logs a behaviour event, clears the input, hands the
     * success state map to the host and moves the host to state "6", or to "7" when the map is
     * null. Failures go to handleTransferOutResult with TIME_SUCCESS, and a null result brings up
     * an alert.
     */
    @Override
    @UiThread
    protected void onTransferOutResult(FundTransferOutResult transferOutResult) {
        if (transferOutResult != null) {
            if (transferOutResult.success) {
                AlipayLogAgent.writeLog(AlipayApplication.getInstance().getApplicationContext(),
                        BehaviourIdEnum.CLICKED, "20000032", "successToCard", "balanceBaoSellToCard", "confirmButton");
                this.amountInput.setText(null);
                this.host.setTransferStates(transferOutResult.transferOutSucessStateMap);
                if (transferOutResult.transferOutSucessStateMap == null) {
                    this.host.updateState("7", null);
                    return;
                } else {
                    this.host.updateState("6", null);
                    return;
                }
            }
            handleTransferOutResult(transferOutResult, "TIME_SUCCESS");
            return;
        }
        getBaseActivity().alert(null, getString(R.string.transferout_biz_null_tip), getString(R.string.ensure), null, null, null, false);
    }

    /**
     * Re-evaluates the button and tips on each amount change. The button is disabled first, so a
     * card with no bank channel keeps it disabled. A blank input or "." resets the arrive list
     * limit to 0 and leaves it disabled. Any number enables it, even when checks fail; tips and
     * the quota hint are refreshed only when both checkAmountError and the arrive list limit pass.
     */
    public final void onAmountChanged(String amountString) {
        this.confirmButton.setEnabled(false);
        if (this.selectedBankCard.hasBankChannels) {
            if (StringUtils.isBlank(amountString) || ".".equals(amountString)) {
                this.arriveList.checkAmountLimit(0.0d, this);
                showQuotaState(this.selectedBankCard);
                return;
            }
            double amount = Double.parseDouble(amountString);
            boolean legalAmount = this.arriveList.checkAmountLimit(amount, this);
            if (!this.skipVerify) {
                this.confirmButton.setEnabled(true);
                // On failure checkAmountError has already put its tip in errorText, so it is not
                // overwritten here.
                if (checkAmountError(amount) == null && legalAmount) {
                    updateCardTips();
                    showQuotaState(this.selectedBankCard);
                }
            } else {
                this.confirmButton.setEnabled(true);
            }
        }
    }

    /**
     * Shows the tip in an HTML font colour that differs from showWarningTip's.
     */
    public final void showErrorTip(String errorTip) {
        this.errorText.setText(Html.fromHtml("<font color='#ff650c'>" + errorTip + "</font>"));
    }

    /**
     * Runs once the views are bound: it creates the tid getter when missing, closes the activity
     * when there is no activityApplication, reads the skip-verify switch, and wires the confirm,
     * card and amount listeners.
     */
    @AfterViews
    protected final void init() {
        if (this.tidGetter == null) {
            this.tidGetter = new TidGetter(AlipayApplication.getInstance().getMicroApplicationContext());
        }
        // The activity is told to finish, but the rest of init still runs; the bank card manager
        // is made only when activityApplication exists.
        if (this.activityApplication == null && getActivity() != null) {
            getActivity().finish();
        }
        this.skipVerify = "true".equalsIgnoreCase(SwitchConfigUtils.getConfigValue("WEALTH_FUND_TRANSFEROUT_BANKCARD_SKIP_VERIFY"));
        if (this.bankCardManager == null && this.activityApplication != null) {
            this.bankCardManager = new FundSelectBankCardManager(this.activityApplication);
        }
        this.confirmButton.setOnClickListener(new CardConfirmClickListener(this));
        this.cardView.setOnClickListener(this.cardClickListener);
        this.amountInput.setTextFormatter(new APMoneyFormatter());
        this.amountInput.setBackgroundResource(17170445);
        this.amountInput.getEtContent().addTextChangedListener(this.amountWatcher);
        // Sets the starting text size to match the input, which is normally empty here.
        updateAmountTextSize();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays the stored apply result once the activity exists, which also brings back the
        // last chosen card.
        reloadBankCard();
    }

    /**
     * When a card is already selected, its number and channel are first saved to the static pair;
     * otherwise the pair left by an earlier instance is used. The saved pair is then passed to
     * handleApplyResult together with the stored apply result. Card "1234"/"A" selected now means
     * card "1234"/"A" is selected again after the reload.
     */
    public final void reloadBankCard() {
        if (isAdded()) {
            String savedCardNo = lastCardNo;
            String savedSourceChannel = lastSourceChannel;
            if (this.selectedBankCard != null) {
                lastCardNo = this.selectedBankCard.cardNo;
                lastSourceChannel = this.selectedBankCard.sourceChannel;
                savedCardNo = lastCardNo;
                savedSourceChannel = lastSourceChannel;
            }
            handleApplyResult(savedCardNo, savedSourceChannel, this.applyResult);
        }
    }
}
