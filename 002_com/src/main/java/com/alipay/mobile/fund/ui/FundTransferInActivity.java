/*
 * Runs a screen for moving money into a fund: the user types an amount, pays through either the
 * account balance or a bank card, may get a coupon applied, and submits through the adapter and a
 * phone cashier service. setupViews reads intent extras, connects the cashier, wires the
 * listeners, builds the presenter and starts the channel query. onChannelInfoResult applies a
 * QueryRecommendChannelInfoResult: it fills the shared fields, the limits and the coupons, then
 * picks one of three channel renderers. Each amount edit runs through onAmountChanged, which
 * checks the amount less any coupon against availableLimit and availableAmount and updates the
 * submit button. A channel switch comes back as cashier JSON in handleCashierResult. After submit,
 * startCashier pays the trade and finishAndContinue or gotoTransferInResult leaves the page.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.antui.amount.AUAmountInputBox;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.misc.MoneyUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APLinearLayout;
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
import com.alipay.mobile.fund.activityadapter.FundN2HSwitcher;
import com.alipay.mobile.fund.activityadapter.FundTransferAndProfitActivityAdapter;
import com.alipay.mobile.fund.activityadapter.FundTransferInPresenter;
import com.alipay.mobile.fund.component.PercentLeftView;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundConstant;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.WealthMath;
import com.alipay.mobilewealth.biz.service.gw.api.common.FundTradeManager;
import com.alipay.mobilewealth.biz.service.gw.model.common.RecommendChannelInfo;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferInDailyLimitInfo;
import com.alipay.mobilewealth.biz.service.gw.request.common.CloseTradeAndDelConsumeRecordReq;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.QueryRecommendChannelInfoResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;
import com.alipay.mobilewealth.core.model.models.mfund.FundNonBankInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FundTransferInActivity extends FundBaseActivity {
    /**
     * Set from the intent extra "freeze" only when it equals "true"; then setupViews relabels the
     * submit button.
     */
    private boolean freeze = false;
    String amountInput;
    /**
     * Last amount parsed by onAmountChanged; reset to 0 whenever the input is not a valid positive
     * amount, and reused by onChannelInfoResult to pick a coupon.
     */
    public float amountValue;
    /**
     * Channel id taken from the channel query or from a cashier switch result; sent as
     * assigned_channel when switching and set on the payment order.
     */
    protected String assignedChannel;
    /**
     * Comes from the channel query result and is sent with both the query_limit and the
     * switch_channel cashier orders.
     */
    String bizIdentity;
    private String bizOrderNo;
    /**
     * Limit of the current channel; -1 means no limit is known, and then validateAmount skips the
     * limit check entirely.
     */
    private float availableLimit;
    /**
     * Cap from nonBankInfo.availableAmount, checked only on the BALANCE channel; -1 disables that
     * check.
     */
    private float availableAmount = -1;
    /**
     * Amount passed in through the intent "amount" extra; compared with the limit once channel
     * info arrives, then zeroed when it is applied.
     */
    private float initialAmount;
    /**
     * Holds the intent amount until channel info arrives; after that it holds the last valid typed
     * text, and "" when the input is invalid.
     */
    public String amountString;
    FundTransferAndProfitActivityAdapter adapter;
    /**
     * Set when the channel query returns 16203 and an account-opening app is started; onResume
     * then finishes this page.
     */
    private boolean openAccountRequired = false;
    private String balanceTransferTip;
    protected String channelType;
    FundNonBankInfo nonBankInfo;
    private String profitDateDesc;
    /**
     * Cashier arguments from the channel query; serialized into ext_infos when switching channel,
     * and left out when null.
     */
    Map cashierArgs;
    private boolean largeLimitEnabled = false;
    protected PhoneCashierServcie cashierService;
    String availableLimitText;
    /**
     * Set by startCashier; the result page and closeTradeAndDeleteRecord both read it.
     */
    String tradeNo;

    /**
     * Built in setupViews right before the first query; onChannelInfoResult and
     * updateCouponSelection dereference it, so they must not run before setupViews.
     */
    private FundTransferInPresenter presenter;

    /**
     * Each listener holds a reference back to this activity; setupViews attaches them.
     */
    private View.OnClickListener hintClickListener = new TransferInHintClickListener(this);
    private ViewTreeObserver.OnGlobalLayoutListener amountLayoutListener = new TransferInAmountLayoutListener(this);
    private TextWatcher amountTextWatcher = new TransferInAmountTextWatcher(this);
    private View.OnClickListener submitClickListener = new TransferInSubmitClickListener(this);

    public APTitleBar titleBar;
    public AUAmountInputBox amountInputBox;
    public APTextView amountHint;
    public APTextView customerServiceLink;
    public TextView balanceTransferTipView;
    public APMultiTextTableView channelView;
    protected View contentView;
    public APAdvertisementView adView;
    protected APTextView serviceText;
    protected ImageView logoView;
    protected APTextView guideText;
    public APButton submitButton;
    public ViewGroup couponLayout;
    public AUImageView couponArrow;
    public AUTextView couponText;
    public String defaultCouponTitle;
    public List coupons;
    /**
     * Coupon applied to the amount; its amount is subtracted before every limit check, and null
     * means no discount.
     */
    public Coupon selectedCoupon;
    /**
     * Position in coupons of the auto-selected coupon.
     */
    public int couponIndex;
    public APLinearLayout limitBannerLayout;
    public TextView immunityTitleView;
    public TextView immunityTipView;
    public LinearLayout customerServiceLayout;
    public TextView transferHint;
    public LinearLayout noticeLayout;
    public ViewGroup dailyLimitLayout;
    public TextView noticeText;
    public TextView dailyLimitNoticeText;
    public PercentLeftView limitPercentView;
    public ImageView bannerImage;

    public FundTransferInActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Rewrites #...# into a red font span and renders it as HTML; for example "Profit on
     * #Tuesday#" shows Tuesday in red. The regex is greedy, so with two marked parts one span runs
     * from the first # to the last #. An empty or null hint leaves the previous text in place.
     */
    private void showAmountHint(String hint) {
        if(!StringUtils.isEmpty(hint)) {
            hint = hint.replaceAll("#(.+)#", "<font color=\'#FF554B\'>$1</font>");
            this.amountHint.setText(Html.fromHtml(hint), BufferType.SPANNABLE);
        }

    }

    /**
     * Requests the logo at 60x60 through the image loader service; TransferInBankLogoLoadCallback
     * receives the loaded image.
     */
    private void loadBankLogo(String url) {
        ((ImageLoaderService)this.findServiceByInterface(ImageLoaderService.class.getName())).startLoad("", "", url, new TransferInBankLogoLoadCallback(this), 60, 60);
    }

    /**
     * Returns -1 for any text Float.parseFloat rejects, including null, "" and "abc"; callers read
     * -1 as "no limit known". "5000.00" gives 5000.0.
     */
    private static float parseAmount(String text) {
        float amount = -1.0F;

        try {
            amount = Float.parseFloat(text);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
        }

        return amount;
    }

    /**
     * Renders a bank card row as bankName(<formatted last four>), with a second line showing the
     * maximum transfer, and sets availableLimit. The logo comes from bankLogUrl if present;
     * otherwise from a bundled asset named after instId; and if that asset cannot be opened, from
     * an RPC lookup.
     */
    private void showBankChannel(RecommendChannelInfo info) {
        // Balance-only views are hidden, and input is re-enabled in case showAddBankChannel
        // disabled it.
        this.transferHint.setVisibility(8);
        this.balanceTransferTipView.setVisibility(8);
        AUEditText editText = this.amountInputBox.getEditText();
        editText.setEnabled(true);
        if(info != null) {
            APMultiTextTableView tableView = this.channelView;
            StringBuilder builder = (new StringBuilder()).append(info.bankName).append("(");
            int lastCardNoRes = R.string.fund_last_card_no;
            Object[] formatArgs = new Object[]{info.cardLast4No};
            tableView.setLeftText(builder.append(this.getString(lastCardNoRes, formatArgs)).append(")").toString());
            // "-1.00" or an empty limit means no limit applies: the second line is hidden and
            // availableLimit becomes -1.
            if(!"-1.00".equals(info.availableLimit) && !StringUtils.isEmpty(info.availableLimit)) {
                String extMsg;
                if(info == null) {
                    extMsg = "";
                } else {
                    Map extInfos = info.extInfos;
                    if(extInfos == null) {
                        extMsg = "";
                    } else {
                        String channelExtMsg = (String)extInfos.get("CHANNEL_EXT_MSG");
                        extMsg = channelExtMsg;
                        if(channelExtMsg == null) {
                            extMsg = "";
                        }
                    }
                }

                // A non-empty CHANNEL_EXT_MSG is put after the fund_period string and appended to
                // the limit text.
                if(!StringUtils.isEmpty(extMsg)) {
                    extMsg = this.getString(R.string.fund_period) + extMsg;
                }

                if(!TextUtils.isEmpty(info.availableLimit)) {
                    // Only a positive limit shows the "max transfer" line, formatted with a money
                    // unit; "0.00" hides it.
                    if(Float.valueOf(info.availableLimit).floatValue() > 0.0F) {
                        String limitText = this.getString(R.string.fund_max_transfer_in_limit, new Object[]{MoneyUtil.moneyWithUnit(info.availableLimit) + extMsg});
                        this.channelView.setLeftText2(limitText);
                        this.channelView.getmLeftTextView2().setVisibility(0);
                    } else {
                        this.channelView.setLeftText2("");
                        this.channelView.getmLeftTextView2().setVisibility(8);
                    }
                } else {
                    this.channelView.setLeftText2("");
                    this.channelView.getmLeftTextView2().setVisibility(8);
                }

                // The limit is kept as a float for validateAmount; "2000.00" gives 2000.0.
                this.availableLimit = parseAmount(info.availableLimit);
                LoggerFactory.getTraceLogger().debug("fund-transfer-in", (new StringBuilder("largeLimitSignable:")).append(info.largeLimitSignable).append(",largeLimitEnable:").append(this.largeLimitEnabled).toString());
            } else {
                this.channelView.setLeftText2("");
                this.channelView.getmLeftTextView2().setVisibility(8);
                this.availableLimit = -1.0F;
            }

            // The row stays clickable whether or not a limit was shown.
            this.channelView.setOnClickListener(new TransferInBankChannelClickListener(this));
            if(!StringUtils.isEmpty(info.bankLogUrl)) {
                this.loadBankLogo(info.bankLogUrl);
            } else if(!StringUtils.isEmpty(info.instId)) {
                String instId = info.instId;
                // The asset is decoded with the device density as its source density and with
                // scaling enabled.
                BitmapFactory.Options options = new BitmapFactory.Options();
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager)this.getSystemService("window")).getDefaultDisplay().getMetrics(metrics);
                options.inDensity = metrics.densityDpi;
                options.inScaled = true;

                try {
                    // For an instId "X" the asset is "BANK_X.png"; a missing asset throws
                    // IOException, which triggers the RPC logo query below.
                    InputStream assetStream = this.getResources().getAssets().open("BANK_" + instId + ".png");
                    Bitmap bitmap;
                    try {
                        bitmap = BitmapFactory.decodeStream(assetStream, null, options);
                    } finally {
                        assetStream.close();
                    }
                    // decodeStream returns null for undecodable data; in that case no image is set
                    // and no RPC fallback runs.
                    if(bitmap != null) {
                        this.channelView.setLeftImage(bitmap);
                    }
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("fund-transfer-in", "loadLocalBankImg fail:", e);
                    // fall back to querying the bank logo url
                    (new RpcRunner(new TransferInBankLogoQueryRunnable(this, instId), new TransferInBankLogoQuerySubscriber(this, this))).start();
                }
            }
        }

    }

    /**
     * Renders the balance row, showing the tip views and the guide text. availableLimit and
     * availableLimitText are both taken from the channel's availableLimit.
     */
    private void showBalanceChannel(RecommendChannelInfo info) {
        this.transferHint.setVisibility(0);
        FundSpmTracker.trackExposeDefault("a124.b1686.c7849.d13751");
        this.availableLimitText = info.availableLimit;
        this.balanceTransferTipView.setVisibility(0);
        this.amountInputBox.getEditText().setEnabled(true);
        // The guide is built from guideTip with #...# marked red, followed by guideUrlTip in blue;
        // it is hidden when there is no nonBankInfo or the tip is empty.
        if(this.nonBankInfo != null && !StringUtils.isEmpty(this.nonBankInfo.guideTip)) {
            String guideHtml = "";
            if(!StringUtils.isEmpty(this.nonBankInfo.guideTip)) {
                guideHtml = "" + this.nonBankInfo.guideTip.replaceAll("#(.+)#", "<font color=\'#FF554B\'>$1</font>");
            }

            if(!StringUtils.isEmpty(this.nonBankInfo.guideUrlTip)) {
                guideHtml = guideHtml + "<font color=\'#108ee9\'>" + this.nonBankInfo.guideUrlTip + "</font>";
            }

            this.guideText.setText(Html.fromHtml(guideHtml), BufferType.SPANNABLE);
            this.guideText.setOnClickListener(new TransferInGuideTextClickListener(this));
            this.guideText.setVisibility(0);
        } else {
            this.guideText.setVisibility(8);
        }

        this.channelView.setLeftText(this.getString(R.string.fund_balance));
        this.channelView.setLeftText2(MoneyUtil.moneyWithUnit(info.availableLimit));
        this.channelView.setLeftImage(this.getResources().getDrawable(R.drawable.channel_choose_account));
        this.channelView.setOnClickListener(new TransferInBalanceChannelClickListener(this));
        // Non-numeric text gives -1, which disables the limit check.
        this.availableLimit = parseAmount(info.availableLimit);
    }

    /**
     * Applies the cashier's channel-switch JSON. channelType is always overwritten, while
     * assignedChannel is kept when the JSON omits it. availableAmount becomes the new channel's
     * limit, and largeLimitSignable "1" sets the flag. For example
     * {"channelType":"BALANCE","availableAmount":"100.00"} shows the balance row with a limit of
     * 100. Any exception is only logged, which can leave the screen partly updated.
     */
    protected void handleCashierResult(PhoneCashierPaymentResult paymentResult) {
        // An empty result string changes nothing.
        String resultText = paymentResult.getResult();
        if(!StringUtils.isEmpty(resultText)) {
            try {
                JSONObject resultJson = JSON.parseObject(resultText);
                if(resultJson == null) {
                    return;
                }

                String type = resultJson.getString("channelType");
                this.channelType = type;
                String value = resultJson.getString("assignedChannel");
                if(!StringUtils.isEmpty(value)) {
                    this.assignedChannel = value;
                }

                RecommendChannelInfo info = new RecommendChannelInfo();
                info.availableLimit = resultJson.getString("availableAmount");
                info.channelType = resultJson.getString("channelType");
                value = resultJson.getString("largeLimitSignable");
                if("1".equals(value)) {
                    info.largeLimitSignable = true;
                }

                // Any type other than "BALANCE", including null, is treated as a bank card.
                if("BALANCE".equals(type)) {
                    this.showBalanceChannel(info);
                } else {
                    // cardInfo and extInfos arrive as JSON strings nested inside the result, so
                    // each one is parsed again.
                    value = resultJson.getString("cardInfo");
                    String text;
                    if(!StringUtils.isEmpty(value)) {
                        JSONObject cardJson = JSON.parseObject(value);
                        if(cardJson != null) {
                            info.bankName = cardJson.getString("bankName");
                            text = cardJson.getString("cardNo");
                            info.cardNo = text;
                            // The cardNo string is stored in both cardNo and cardLast4No, and
                            // showBankChannel formats cardLast4No.
                            info.cardLast4No = text;
                            info.instId = cardJson.getString("instId");
                            info.signId = cardJson.getString("signId");
                        }
                    }

                    text = resultJson.getString("extInfos");
                    if(!StringUtils.isEmpty(text)) {
                        JSONObject extJson = JSON.parseObject(text);
                        if(extJson != null) {
                            // Only CHANNEL_EXT_MSG is carried into extInfos; any other keys are
                            // dropped.
                            value = extJson.getString("CHANNEL_EXT_MSG");
                            if(!StringUtils.isEmpty(value)) {
                                HashMap extInfos = new HashMap();
                                extInfos.put("CHANNEL_EXT_MSG", value);
                                info.extInfos = extInfos;
                            }
                        }
                    }

                    this.showBankChannel(info);
                }

                // Re-checks the typed amount against the new channel's limit.
                this.onAmountChanged(this.amountInputBox.getEditText().getText().toString());
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
            }
        }

    }

    /**
     * Used when there is no usable channel: input and submit are disabled, and the row becomes an
     * "add channel" entry with its own click listener.
     */
    private void showAddBankChannel() {
        this.amountInputBox.getEditText().setEnabled(false);
        this.submitButton.setEnabled(false);
        this.channelView.setLeftText(this.getString(R.string.add_useful_pay_channel));
        this.channelView.setLeftText2("");
        this.channelView.getmLeftTextView2().setVisibility(8);
        this.channelView.setLeftImage(this.getResources().getDrawable(R.drawable.channel_choose_add_bank));
        this.channelView.setOnClickListener(new TransferInAddBankChannelClickListener(this));
    }

    /**
     * An empty logo URL leaves the current image unchanged.
     */
    protected void onBankLogoResult(BankLogoUrlQueryResult result) {
        if(!StringUtils.isEmpty(result.bankLogoUrl)) {
            this.loadBankLogo(result.bankLogoUrl);
        }

    }

    /**
     * Applies the page's channel query result in several stages: header and service info, coupon
     * row, prefilled amount, the channel renderer chosen by channelType, and the daily-limit
     * views. Several steps end with onAmountChanged, so the submit state matches the latest
     * limits.
     */
    protected void onChannelInfoResult(QueryRecommendChannelInfoResult result) {
        // Undoes the hiding done by handleChannelQueryError, for example after a retry succeeds.
        this.contentView.setVisibility(View.VISIBLE);
        bizIdentity = result.bizIdentity;
        nonBankInfo = result.fundNonBankInfo;
        cashierArgs = result.cashierArgu;
        profitDateDesc = result.profitDateDesc;
        // presenter.enabled is set to false further down when transfer-in is disabled, which stops
        // this hint on later reloads.
        if (presenter.enabled) {
            showAmountHint(profitDateDesc);
        }
        // The institution logo is loaded only when a service description is also present.
        if (result.extraInfo != null && !StringUtils.isEmpty((String) result.extraInfo.get("instServiceDest"))) {
            serviceText.setText((CharSequence) result.extraInfo.get("instServiceDest"));
            if (!StringUtils.isEmpty((String) result.extraInfo.get("instLogo"))) {
                ((MultimediaImageService)findServiceByInterface(MultimediaImageService.class.getName())).loadImage((String) result.extraInfo.get("instLogo"), logoView, new DisplayImageOptions.Builder().build(), null, FundConstant.bizCode);
            }
        }
        // The title-bar button and a custom back listener are installed only when the result asks
        // for a limit explanation.
        if (result.showLimitExplain) {
            titleBar.setGenericButtonVisiable(true);
            titleBar.getGenericButton().setText(R.string.fund_transfer_in_limit_desc);
            titleBar.getGenericButton().setEnabled(true);
            titleBar.getGenericButton().setOnClickListener(new TransferInLimitDescClickListener(this));
            titleBar.setBackButtonListener(new TransferInTitleBackClickListener(this));
        } else {
            titleBar.setGenericButtonVisiable(false);
        }
        if(result != null) {
            if(result.extraInfo != null) {
                this.balanceTransferTip = (String)result.extraInfo.get("balanceTransferTip");
                this.balanceTransferTipView.setText(this.balanceTransferTip);
            }

            // availableAmount is reset on every result, becoming -1 when there is no nonBankInfo.
            if(result.fundNonBankInfo != null) {
                this.availableAmount = parseAmount(result.fundNonBankInfo.availableAmount);
            } else {
                this.availableAmount = -1.0F;
            }

            this.defaultCouponTitle = result.couponDefaultTitle;
            this.coupons = result.couponList;
            // The coupon row shows when the list is non-empty. With exactly one coupon the row is
            // disabled and has no arrow; with two or more it opens the presenter's coupon chooser.
            if (this.presenter.activity.coupons != null && this.presenter.activity.coupons.size() != 0) {
                this.presenter.activity.couponLayout.setVisibility(View.VISIBLE);
                FundSpmTracker.trackExposeDefault("a124.b1686.c7850.d13753");
                this.presenter.activity.couponText.setTextColor(this.presenter.activity.getResources().getColor(R.color.color_CCCCCC));
                this.presenter.activity.couponText.setText(this.presenter.activity.defaultCouponTitle);
                if (this.presenter.activity.coupons.size() > 1) {
                    this.presenter.activity.couponArrow.setVisibility(View.VISIBLE);
                    this.presenter.activity.couponLayout.setEnabled(true);
                    this.presenter.activity.couponLayout.setOnClickListener(this.presenter.couponClickListener);
                } else {
                    this.presenter.activity.couponArrow.setVisibility(View.GONE);
                    this.presenter.activity.couponLayout.setEnabled(false);
                }
            } else {
                this.presenter.activity.couponLayout.setVisibility(View.GONE);
            }
            // Clearing the selection makes updateCouponSelection choose the first usable coupon
            // for the current amountValue.
            this.selectedCoupon = null;
            this.updateCouponSelection(this.amountValue);
            // availableLimit is only reassigned from result.channelInfo further down, so this
            // check uses the limit held before this result; setupViews leaves it at -1. With
            // initialAmount 1000, no coupon and a limit of 500, 1000 > 500 clears the input and
            // shows a limit alert.
            if(StringUtils.isNotBlank(this.amountString)) {
                if(this.availableLimit >= 0.0F && WealthMath.compare(WealthMath.subtract2(this.initialAmount, this.getCouponAmount()), this.availableLimit) > 0) {
                    this.amountInputBox.getEditText().setText("");
                    String title = "";
                    String message = this.getString(R.string.fund_transfer_in_limit_tip);
                    String confirmText = this.getString(R.string.ensure);
                    this.alert(title, message, confirmText, null, null, null);
                } else {
                    // The prefilled amount is put into the field and validated, and initialAmount
                    // is zeroed.
                    this.amountInputBox.getEditText().setText(this.amountString);
                    this.amountString = "";
                    this.initialAmount = 0.0F;
                    this.onAmountChanged(this.amountInputBox.getEditText().getText().toString());
                }
            } else {
                this.onAmountChanged(this.amountInputBox.getEditText().getText().toString());
            }

            // Channel choice: an empty channelType shows "add channel"; BALANCE with a limit shows
            // the balance row, and without one shows "add channel"; any other type shows a bank
            // card. With no channelInfo, needBindNewCard also shows "add channel".
            RecommendChannelInfo channelInfo = result.channelInfo;
            if(channelInfo != null) {
                // Set before rendering because the BALANCE-without-limit branch does not reassign
                // it; the renderers then parse the same string again.
                this.availableLimit = parseAmount(channelInfo.availableLimit);
                this.assignedChannel = channelInfo.assignedChannel;
                this.largeLimitEnabled = channelInfo.largeLimitEnable;
                this.channelType = channelInfo.channelType;
                if(StringUtils.isEmpty(this.channelType)) {
                    this.showAddBankChannel();
                } else if("BALANCE".equals(this.channelType)) {
                    if(!StringUtils.isEmpty(channelInfo.availableLimit)) {
                        this.showBalanceChannel(channelInfo);
                        // Re-validates the current input against the limit just applied.
                        this.onAmountChanged(this.amountInputBox.getEditText().getText().toString());
                    } else {
                        this.showAddBankChannel();
                    }
                } else {
                    this.showBankChannel(channelInfo);
                    this.onAmountChanged(this.amountInputBox.getEditText().getText().toString());
                }
            } else if(result.needBindNewCard) {
                this.showAddBankChannel();
            }
        }

        if (result != null) {
            if (result.extraInfo != null) {
                String remainPercent = (String) result.extraInfo.get("dailyTotalAmountLimitRemainPercent");
                String limitNotice = (String) result.extraInfo.get("dailyTotalAmountLimitNotice");
                String serviceUrl = (String) result.extraInfo.get("dailyTotalAmountLimitCustomerServiceUrl");
                // The daily-limit layout needs both a notice and a service URL. A remaining
                // percent such as "35" becomes progress 35, and an empty percent hides the
                // progress view.
                if (!TextUtils.isEmpty(limitNotice) && !TextUtils.isEmpty(serviceUrl)) {
                    this.presenter.activity.dailyLimitLayout.setVisibility(View.VISIBLE);
                    this.presenter.activity.dailyLimitNoticeText.setText(limitNotice);
                    this.presenter.activity.customerServiceLayout.setOnClickListener(new FundTransferInPresenter.CustomerServiceUrlClickListener(this.presenter, serviceUrl));
                    if (TextUtils.isEmpty(remainPercent)) {
                        this.presenter.activity.limitPercentView.setVisibility(View.GONE);
                    } else {
                        int percent;
                        try {
                            percent = Integer.valueOf(remainPercent);
                        } catch (Exception e) {
                            this.presenter.activity.dailyLimitLayout.setVisibility(View.GONE);
                            percent = 0;
                        }
                        this.presenter.activity.dailyLimitLayout.setVisibility(View.VISIBLE);
                        this.presenter.activity.limitPercentView.setProgress(percent);
                        this.presenter.activity.limitPercentView.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.presenter.activity.dailyLimitLayout.setVisibility(View.GONE);
                }
            }
            // When transfer-in is enabled the input, hint and submit button are restored and the
            // banners are filled. When it is disabled the notice is shown, every input is locked,
            // presenter.enabled is cleared, and an advertisement space is requested for the limit
            // banner.
            if (result.transferInDailyLimitInfo != null) {
                TransferInDailyLimitInfo limitInfo = result.transferInDailyLimitInfo;
                if (limitInfo.transferInEnable) {
                    MultimediaImageService imageService = (MultimediaImageService) AlipayApplication.getInstance()
                            .getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
                    DisplayImageOptions options = new DisplayImageOptions.Builder().build();
                    imageService.loadImage("https://cdn.example/fund/limit_banner.png",
                            this.presenter.activity.bannerImage, options, null);
                    // The immunity banner appears only when both its title and its tip are
                    // present.
                    if (!TextUtils.isEmpty(limitInfo.immunityTitle) && !TextUtils.isEmpty(limitInfo.immunityTip)) {
                        this.presenter.activity.immunityTitleView.setText(limitInfo.immunityTitle);
                        this.presenter.activity.immunityTipView.setText(limitInfo.immunityTip);
                        this.presenter.activity.limitBannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.presenter.activity.limitBannerLayout.setVisibility(View.GONE);
                    }
                    this.presenter.activity.amountHint.setVisibility(View.VISIBLE);
                    this.presenter.activity.amountInputBox.getEditText().setHint(this.presenter.activity.getString(R.string.transfer_in_charge_hint));
                    this.presenter.activity.submitButton.setEnabled(true);
                    this.presenter.activity.onAmountChanged(this.presenter.activity.amountInputBox.getEditText().getText().toString());
                } else {
                    if (result.extraInfo != null) {
                        String limitNotice = (String) result.extraInfo.get("dailyTotalAmountLimitNotice");
                        if (!TextUtils.isEmpty(limitNotice)) {
                            this.presenter.activity.noticeLayout.setVisibility(View.VISIBLE);
                            this.presenter.activity.noticeText.setText(limitNotice);
                            // The customer service link is added, after a comma, only when the
                            // limit info carries a URL.
                            if (!TextUtils.isEmpty(limitInfo.customerServiceUrl)) {
                                this.presenter.activity.noticeText.append(",");
                                this.presenter.activity.customerServiceLink.setVisibility(View.VISIBLE);
                                this.presenter.activity.customerServiceLink.setOnClickListener(new FundTransferInPresenter.LimitInfoServiceClickListener(this.presenter, limitInfo));
                            }
                        }
                    }
                    // transfer-in is disabled: lock the input and show the limit banner
                    this.presenter.activity.amountHint.setVisibility(View.GONE);
                    this.presenter.activity.amountInputBox.getEditText().setHint("");
                    this.presenter.activity.limitBannerLayout.setVisibility(View.GONE);
                    // Clearing this flag makes later onChannelInfoResult calls skip
                    // showAmountHint.
                    this.presenter.enabled = false;
                    this.presenter.activity.titleBar.setGenericButtonVisiable(false);
                    this.presenter.activity.amountInputBox.getEditText().setEnabled(false);
                    this.presenter.activity.amountInputBox.getEditText().setFocusable(false);
                    this.presenter.activity.amountInputBox.getEditText().setText("");
                    this.presenter.activity.transferHint.setClickable(false);
                    this.presenter.activity.submitButton.setEnabled(false);
                    this.presenter.activity.channelView.setClickable(false);
                    // Registers this activity on the event bus while transfer-in is locked.
                    EventBusManager.getInstance().register(this.presenter.activity);
                    this.presenter.adService.getSpaceInfoByCode("QIANBAO_YUEBAO_LIMIT_BANNER",
                            new FundTransferInPresenter.LimitBannerCallback(this.presenter));
                }
                // A button tip replaces the label in black; its size is 14dp on displays at least
                // 1080 pixels wide and 13dp on narrower ones.
                if (!TextUtils.isEmpty(limitInfo.buttonTip)) {
                    this.presenter.activity.submitButton.setText(limitInfo.buttonTip);
                    this.presenter.activity.submitButton.setTextColor(this.presenter.activity.getResources().getColor(R.color.TextColorBlack));
                    int width = this.presenter.activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
                    if (width >= 1080) {
                        this.presenter.activity.submitButton.setTextSize(1, 14.0F);
                    } else {
                        this.presenter.activity.submitButton.setTextSize(1, 13.0F);
                    }
                }
            }
        }
    }

    /**
     * Hides the content and the title button for any non-null error result. Code 1694 offers a
     * retry/back dialog. Code 16203 starts another app with this intent's extras plus
     * isOpenedFund=false and noWelcome=true, and sets openAccountRequired so that onResume closes
     * this page. Any other code leaves only the hidden content.
     */
    protected void handleChannelQueryError(QueryRecommendChannelInfoResult result) {
        if (result != null) {
            titleBar.setGenericButtonVisiable(false);
            contentView.setVisibility(View.GONE);
            nonBankInfo = result.fundNonBankInfo;

            if ("1694".equals(result.resultCode)) {
                String title = "";
                String message = result.resultView;
                String posText = getString(R.string.fund_retry);
                String negText = getString(R.string.fund_back);
                alert(title, message, posText, new TransferInRetryClickListener(this), negText, new TransferInBackClickListener(this));
            } else if ("16203".equals(result.resultCode)) {
                openAccountRequired = true;
                LoggerFactory.getTraceLogger().debug("fund-transfer-in", "resultCode=16203, go to open account...");
                Bundle params = new Bundle();
                if (getIntent() != null && getIntent().getExtras() != null) {
                    // Extras are copied first, so the two flags put afterwards override any extras
                    // of the same name.
                    params.putAll(getIntent().getExtras());
                }
                params.putString("isOpenedFund", "false");
                params.putString("noWelcome", "true");
                AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000032", params);
            }
        }
    }

	/**
	 * Runs setup only while initialized is false. Without an appManager it logs and finishes. It
	 * resets the limits to -1, reads the intent extras, obtains the cashier and opens a live
	 * connection, styles the views, attaches the listeners and the broadcast receiver, then builds
	 * the presenter and starts the channel query.
	 */
	protected final void setupViews() {
        if(!this.initialized) {
            if(this.appManager == null) {
                LoggerFactory.getTraceLogger().warn("fund-transfer-in", (String)(new StringBuilder()).append("mApp:").append(this.mApp.getClass().getName()).append(" ，mApp出错。").toString());
                this.finish();
                return;
            }

            this.adapter = this.appManager.adapter;
            this.availableLimit = -1.0F;
            this.availableAmount = -1.0F;
            this.initialAmount = 0.0F;
            Intent intent = this.getIntent();
            // A non-numeric "amount" extra is only logged, and initialAmount stays 0.
            this.amountString = intent.getStringExtra("amount");

            try {
                if(StringUtils.isNotBlank(this.amountString)) {
                    this.initialAmount = Float.parseFloat(this.amountString);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
            }

            try {
                this.bizOrderNo = intent.getStringExtra("bizOrderNo");
                this.freeze = "true".equals(intent.getStringExtra("freeze"));
                if(this.freeze) {
                    this.submitButton.setText(this.getString(R.string.transfer_in_freeze));
                }

                LoggerFactory.getTraceLogger().debug("fund-transfer-in", (String)(new StringBuilder()).append("freeze=").append(this.freeze).append(",bizOrderNo=").append(this.bizOrderNo).append(",inputAmountString=").append(this.amountString).toString());
                this.cashierService = (PhoneCashierServcie)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName());
                // A failure getting or connecting the cashier is logged and finishes the activity.
                this.cashierService.createLiveConnection();
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("fund-transfer-in", e);
                this.finish();
            }

            this.titleBar.setTitleText(this.getString(R.string.fund_transfer_title));
            this.amountInputBox.getEditText().setHint(this.getResources().getString(R.string.transfer_in_charge_hint));
            this.amountInputBox.getEditText().setHintTextColor(this.getResources().getColor(R.color.color_CCCCCC));
            // The text sizes below use unit 1, which is dip, so 30 here means 30dp.
            this.amountInputBox.getEditText().setPadding(16, 0, 0, this.amountInputBox.getEditText().getPaddingBottom());
            this.amountInputBox.getEditText().setTextSize(1, 30.0F);
            this.amountInputBox.getFootView().setVisibility(View.GONE);
            this.amountInputBox.getEditLayout().setDividerVisible(false);
            this.amountInputBox.getTitleView().setTextColor(this.getResources().getColor(R.color.color_333333));
            // The channel icon is fixed at 36dp square, converted to pixels.
            this.channelView.getLeftImageView().getLayoutParams().height = FundCommonUtil.dpToPx(this, 36.0F);
            this.channelView.getLeftImageView().getLayoutParams().width = FundCommonUtil.dpToPx(this, 36.0F);
            this.channelView.getLeftTextView().setTextSize(1, 18.0F);
            this.channelView.getLeftTextView().setTextColor(this.getResources().getColor(R.color.color_333333));
            this.channelView.getmLeftTextView2().setTextSize(1, 14.0F);
            this.channelView.getmLeftTextView2().setTextColor(this.getResources().getColor(R.color.color_999999));
            this.amountInputBox.getTitleView().setTextSize(1, 16.0F);

            this.submitButton.setOnClickListener(this.submitClickListener);
            this.transferHint.setOnClickListener(this.hintClickListener);
            this.amountInputBox.getViewTreeObserver().addOnGlobalLayoutListener(this.amountLayoutListener);
            this.amountInputBox.getEditText().addTextChangedListener(this.amountTextWatcher);
            // Either of these local broadcasts reaches refreshReceiver; onDestroy unregisters it.
            IntentFilter filter = new IntentFilter("NEBULANOTIFY_APFundNeedReloadNotification");
            filter.addAction("NEBULANOTIFY_fisignweb_antbank_binded");
            LocalBroadcastManager.getInstance(this).registerReceiver(this.refreshReceiver, filter);
            // The presenter must exist before queryChannelInfo, because the result path reads
            // presenter.enabled and presenter.activity.
            this.presenter = new FundTransferInPresenter(this);
            queryChannelInfo(); // query when open the page
        }
    }

    /**
     * Starts the channel-info RPC with network-error and warning display enabled;
     * TransferInChannelInfoQueryRunnable and TransferInChannelInfoQuerySubscriber carry out the
     * request and handle the reply.
     */
    final void queryChannelInfo() {
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        new RpcRunner(config, new TransferInChannelInfoQueryRunnable(this), new TransferInChannelInfoQuerySubscriber(this, this)).start();
	}

	public void enableSubmitButton() {
        this.submitButton.setEnabled(true);
    }

	/**
	 * Boots the cashier with biz type query_limit, the current bizIdentity and trade-from 3008; it
	 * does nothing when there is no user or the user id is empty.
	 */
	protected final void queryLimit() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(this.mApp);
        if(userInfo != null && !StringUtils.isEmpty(userInfo.getUserId())) {
            LoggerFactory.getTraceLogger().debug("fund-transfer-in", String.valueOf(new StringBuilder("startPhoneCashierChannelChoose:").append(System.currentTimeMillis())));
            PhoneCashierOrder order = new PhoneCashierOrder();
            order.setBizType("query_limit");
            order.setBizIdentity(this.bizIdentity);
            order.setUserId(userInfo.getUserId());
            order.setTradeFrom("3008");
            this.cashierService.boot(order, new TransferInQueryLimitCallback(this));
        }

    }

    /**
     * Builds a switch_channel order as a map, serializes it with FundCommonUtil.mapToString and
     * boots the cashier with it. The credit channel is forbidden, the current assigned channel and
     * the typed amount are passed, and cashierArgs goes into ext_infos only when present. Without
     * a logged-in user id nothing starts.
     */
    static void startChannelChoose(FundTransferInActivity activity) {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(activity.mApp);
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getUserId())) {
            LoggerFactory.getTraceLogger().debug("fund-transfer-in", new StringBuilder("startPhoneCashierChannelChoose:").append(System.currentTimeMillis()).toString());
            Map params = new HashMap();
            if (activity.cashierArgs != null) {
                params.put("ext_infos", FundCommonUtil.mapToString(activity.cashierArgs, false));
            }
            params.put("biz_type", "switch_channel");
            params.put("biz_identity", activity.bizIdentity);
            params.put("app_name", "alipay");
            params.put("trade_from", "3008");
            params.put("user_id", userInfo.getUserId());
            params.put("forbid_channel", "credit");
            params.put("assigned_channel", activity.assignedChannel);
            params.put("amount", activity.amountInputBox.getEditText().getText().toString());
            String orderInfo = FundCommonUtil.mapToString(params, true);
            activity.cashierService.boot(orderInfo, new TransferInSwitchChannelCallback(activity));
        }
    }

    /**
     * Whitespace is trimmed and an empty input is ignored; otherwise the adapter runs the
     * transfer-in with the selected coupon, which may be null.
     */
    static void submitTransferIn(FundTransferInActivity activity) {
        activity.amountInput = activity.amountInputBox.getEditText().getText().toString().trim();
        if (!StringUtils.isEmpty(activity.amountInput)) {
            activity.adapter.transferIn(activity.amountInput, activity, activity.submitButton, activity.selectedCoupon);
        }
    }

    /**
     * Submit is re-enabled first for every result, including null. Code 1682 opens a
     * confirm/cancel dialog whose confirm goes to TransferInTradeResultConfirmListener, and 1683
     * opens a single-button dialog; any other code only re-enables.
     */
    public void handleTradeResult(CommonResult result) {
        this.enableSubmitButton();
        if (result != null) {
            if (StringUtils.equals(result.resultCode, "1682")) {
                String msg = result.resultView;
                String posText = this.getString(R.string.ensure);
                String negText = this.getString(R.string.cancel);
                this.alert(null, msg, posText, new TransferInTradeResultConfirmListener(this), negText, null, false);
            } else if (StringUtils.equals(result.resultCode, "1683")) {
                String msg = result.resultView;
                String posText = this.getString(R.string.ensure);
                this.alert(null, msg, posText, null, null, null, false);
            }
        }
    }

    /**
     * Stores tradeNo for the result page, then boots a front_pay order on the current assigned
     * channel, with bizOrderNo as business context and the biz result page turned on. If
     * setupViews did not obtain a cashier service, one is looked up here.
     */
    public void startCashier(String tradeNo) {
        LoggerFactory.getTraceLogger().debug("fund-transfer-in", (String)(new StringBuilder()).append("createTrade-startCashier:").append(System.currentTimeMillis()).toString());
        this.tradeNo = tradeNo;
        PhoneCashierOrder order = new PhoneCashierOrder();
        order.setBizType("yeb");
        order.setOpType("front_pay");
        order.setAssignedChannel(assignedChannel);
        order.setOrderNo(tradeNo);
        order.setShowBizResultPage(true);
        order.setBizContext(bizOrderNo);
        if (cashierService == null) {
            cashierService = (PhoneCashierServcie) mApp.getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName());
        }
        cashierService.boot(order, new TransferInCashierPayCallback(this));
    }

    /**
     * Leaves after the cashier result page. The priority is returnUrl, then finishUri, then
     * exit=="true"; each of these destroys the whole mApp. Otherwise the adapter opens the trade
     * page and only this activity finishes.
     */
    public void finishAndContinue() {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "已展示收银台结果页，finishAndContinue");
        Intent intent = getIntent();
        if (intent.hasExtra("returnUrl") && StringUtils.isNotBlank(intent.getStringExtra("returnUrl"))) {
            FundCommonUtil.openUrlOrScheme(intent.getStringExtra("returnUrl"));
            LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "transferInCallback_returnUrl", null, null);
            this.mApp.destroy(null);
        } else if (intent.hasExtra("finishUri") && StringUtils.isNotBlank(intent.getStringExtra("finishUri"))) {
            LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "transferInCallback_finishUri", null, null);
            FundCommonUtil.openUrlOrScheme(intent.getStringExtra("finishUri"));
            this.mApp.destroy(null);
        } else if (intent.hasExtra("exit") && "true".equals(intent.getStringExtra("exit"))) {
            this.mApp.destroy(null);
        } else {
            LoggerFactory.getTraceLogger().info("fund-transfer-in", "已展示收银台结果页，gotoFundTradeActivityAndFinish");
            this.adapter.gotoFundTradeActivity();
            finish();
        }
    }

    /**
     * Starts another app by id from this app's context, then closes this page.
     */
    static void jumpToAppAndFinish(FundTransferInActivity activity) {
        activity.mMicroApplicationContext.startApp("20000032", "20000003", null);
        activity.finish();
    }

    /**
     * A non-blank "goto" extra is opened as a URL or scheme and takes priority. Otherwise the
     * result activity is started with tradeNo and fromFundMain, and then all the original extras
     * are copied over them; an original extra named "tradeNo" would therefore win.
     */
    static void gotoTransferInResult(FundTransferInActivity activity) {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "go transfer in result activity");
        if (activity.getIntent().hasExtra("goto") && StringUtils.isNotBlank(activity.getIntent().getStringExtra("goto"))) {
            FundCommonUtil.openUrlOrScheme(activity.getIntent().getStringExtra("goto"));
            LoggerFactory.getMonitorLogger().mtBizReport("YuebaoTrade", "transferInCallback_goto", activity.getIntent().getStringExtra("goto"), null);
            activity.finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(activity.getApplicationContext(), FundTransferInResultActivity_.class);
            intent.putExtra("tradeNo", activity.tradeNo);
            intent.putExtra("fromFundMain", activity.getIntent().getBooleanExtra("fromFundMain", false));
            intent.putExtras(activity.getIntent());
            activity.mMicroApplicationContext.startActivity(activity.mApp, intent);
            activity.finish();
        }
    }

    /**
     * Calls the RPC proxy directly, not through RpcRunner, to close the trade stored in tradeNo
     * and delete its record. Any exception is only logged.
     */
    void closeTradeAndDeleteRecord() {
        LoggerFactory.getTraceLogger().info("fund-transfer-in", "余额宝转入操作失败，开始删除创建交易");

        try {
            CloseTradeAndDelConsumeRecordReq req = new CloseTradeAndDelConsumeRecordReq();
            req.tradeNo = tradeNo;
            RpcService rpcService = (RpcService)this.findServiceByInterface(RpcService.class.getName());
            ((FundTradeManager)rpcService.getRpcProxy(FundTradeManager.class)).closeTradeAndDelConsumeRecord(req);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", (String)(new StringBuilder()).append("余额宝转入操作删除创建交易异常，").append(e.getLocalizedMessage()).toString());
        }

    }

    // notify binded fund
    private BroadcastReceiver refreshReceiver = new TransferInRefreshReceiver(this);

    /**
     * Parses the coupon's amount string; no coupon gives 0.
     */
    private float getCouponAmount() {
        return this.selectedCoupon == null ? 0.0F : Float.valueOf(this.selectedCoupon.amount);
    }

    /**
     * With no coupon selected, scans coupons in order and takes the first one that
     * FundCommonUtil.isCouponUsable accepts for the amount. That coupon is shown in red, its index
     * is recorded and its exposure is tracked; if index 0 is rejected and index 1 accepted,
     * couponIndex becomes 1. With no match, or an amount of 0 or less, the default title is shown
     * in grey. An existing selection is simply re-rendered. In every case the presenter's button
     * text is refreshed afterwards.
     */
    public final void updateCouponSelection(float amount) {
        FundTransferInPresenter couponPresenter = this.presenter;
        List couponList = this.coupons;
        selection: {
            if (couponPresenter.activity.selectedCoupon == null) {
                // pick the first coupon usable for this amount
                if (amount > 0.0F && couponList != null && couponList.size() > 0) {
                    for (int index = 0; index < couponList.size(); index++) {
                        Coupon coupon = (Coupon) couponList.get(index);
                        try {
                            if (FundCommonUtil.isCouponUsable(amount, coupon)) {
                                couponPresenter.activity.selectedCoupon = (Coupon) couponList.get(index);
                                couponPresenter.activity.couponIndex = index;
                                couponPresenter.activity.couponText.setTextColor(couponPresenter.activity.getResources().getColor(R.color.color_FF554B));
                                couponPresenter.activity.couponText.setText(coupon.displayName);
                                Map spmParams = new HashMap();
                                spmParams.put("ob_id", couponPresenter.activity.selectedCoupon.assetId);
                                spmParams.put("ob_type", "coupon");
                                FundSpmTracker.trackExpose("a124.b1686.c7850.d13753", spmParams);
                                // The labeled break skips the grey default rendering below once a
                                // coupon has been picked.
                                break selection;
                            }
                        } catch (Exception e) {
                            // A coupon that throws during the check is skipped, and the scan moves
                            // on to the next one.
                            FundCommonUtil.logError(e.getMessage());
                        }
                    }
                }
                couponPresenter.activity.couponText.setTextColor(couponPresenter.activity.getResources().getColor(R.color.color_CCCCCC));
                couponPresenter.activity.couponText.setText(couponPresenter.activity.defaultCouponTitle);
                FundSpmTracker.trackExposeDefault("a124.b1686.c7850.d13753");
            } else {
                couponPresenter.activity.couponText.setTextColor(couponPresenter.activity.getResources().getColor(R.color.color_FF554B));
                couponPresenter.activity.couponText.setText(couponPresenter.activity.selectedCoupon.displayName);
                Map spmParams = new HashMap();
                spmParams.put("ob_id", couponPresenter.activity.selectedCoupon.assetId);
                spmParams.put("ob_type", "coupon");
                FundSpmTracker.trackExpose("a124.b1686.c7850.d13753", spmParams);
            }
        }
        this.presenter.updateButtonText();
    }

    /**
     * Marks the input over the limit when the limit is known and the amount less the coupon
     * exceeds it. With amount 600, coupon 5 and limit 500, 595 > 500 shows red text and disables
     * submit. BALANCE shows "not enough", other channels show the transfer limit message;
     * otherwise the profit hint returns and submit is enabled.
     */
    private void validateAmount(float amount) {
        boolean overLimit = this.availableLimit >= 0.0F && WealthMath.compare(WealthMath.subtract2(amount, this.getCouponAmount()), this.availableLimit) > 0;
        try {
            if(overLimit) {
                if (StringUtils.equals(this.channelType, "BALANCE")) {
                    this.amountHint.setText(Html.fromHtml((new StringBuilder()).append("<font color=\'#FF554B\'>").append(this.getString(R.string.fund_not_enough_amount)).append("</font>").toString()), BufferType.SPANNABLE);
                } else {
                    this.amountHint.setText(Html.fromHtml((new StringBuilder()).append("<font color=\'#FF554B\'>").append(this.getString(R.string.fund_transfer_in_amount_limit)).append("</font>").toString()), BufferType.SPANNABLE);
                }
                this.submitButton.setEnabled(false);
            } else {
                this.showAmountHint(profitDateDesc);
                this.submitButton.setEnabled(true);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e);
        }
    }

    /**
     * Accepts positive decimals such as "100", "12.5" and "0.05"; "0", "01", "12." and "1.2.3" do
     * not match. "0.00" matches but parses to 0, so it counts as invalid. A valid amount is
     * checked against availableLimit and, on BALANCE, against availableAmount, and a coupon is
     * reselected. Any invalid or blank input disables submit and resets the amount, the coupon and
     * the button label.
     */
    protected final void onAmountChanged(String amountInput) {
        boolean valid = false;
        amountHint.setTextColor(this.getResources().getColor(R.color.color_333333));
        if (StringUtils.isNotBlank(amountInput)) {
            if (amountInput.matches("(([1-9]+[0-9]*\\.{1}[0-9]+)|([0]\\.{1}[1-9]+[0-9]*)|([1-9][0-9]*)|([0][\\.][0-9]+[1-9]*))")) {
                amountString = amountInput;
                amountValue = Float.parseFloat(amountInput);
                // amountString and amountValue are already updated here, but the reset block below
                // clears them again when the value is not positive.
                if(this.amountValue > 0.0F) {
                    float amount = this.amountValue;
                    // Enabled first; validateAmount and the asset-cap check below may disable it
                    // again.
                    this.submitButton.setEnabled(true);
                    this.validateAmount(amount);
                    boolean overLimit = this.availableAmount >= 0.0F && WealthMath.compare(WealthMath.subtract2(amount, this.getCouponAmount()), this.availableAmount) > 0;
                    // The total-asset cap applies only to the balance channel with nonBankInfo
                    // present. The overLimitTip replaces the hint and blocks submit, and an
                    // overGuideUrlTip is appended, clickable only when overGuideUrl is set.
                    if (StringUtils.equals("BALANCE", channelType) && this.nonBankInfo != null && overLimit) {
                        // 总资产超限
                        if (!StringUtils.isEmpty(nonBankInfo.overLimitTip)) {
                            amountHint.setTextColor(this.getResources().getColor(R.color.color_FF554B));
                            amountHint.setText(nonBankInfo.overLimitTip);
                            this.submitButton.setEnabled(false);
                        } else {
                            amountHint.setTextColor(this.getResources().getColor(R.color.color_333333));
                        }
                        if (!StringUtils.isEmpty(nonBankInfo.overGuideUrlTip)) {
                            amountHint.append(nonBankInfo.overGuideUrlTip);
                            if (!StringUtils.isEmpty(nonBankInfo.overGuideUrl)) {
                                amountHint.setOnClickListener(new TransferInOverGuideClickListener(this));
                            }
                        }
                    }
                    // The coupon is re-chosen for each new amount, because a coupon usable for the
                    // old amount may no longer fit.
                    this.selectedCoupon = null;
                    updateCouponSelection(amount);
                    this.presenter.updateButtonText();
                    valid = true;
                }
            }
            // Text with digits is shown at 30dp; blank input drops to 18dp for the hint.
            amountInputBox.getEditText().setTextSize(1, 30.0F);
        } else {
            // validateAmount(0) restores the hint for blank input; the invalid branch below then
            // disables submit again.
            this.validateAmount(0.00F);
            amountInputBox.getEditText().setTextSize(1, 18.0F);
        }
        if (!valid) {
            this.submitButton.setEnabled(false);
            this.submitButton.setText(this.getString(R.string.btn_confim_transfer_fund_text));
            this.couponText.setTextColor(this.getResources().getColor(R.color.color_CCCCCC));
            this.couponText.setText(this.defaultCouponTitle);
            this.amountString = "";
            this.amountValue = 0.00F;
            this.selectedCoupon = null;
        }
	}

    /**
     * Copies every intent extra as a string except returnUrl, fromFundMain and null values; extras
     * {amount:"10", returnUrl:"x", n:5} give {amount:"10", n:"5"}.
     */
    public final Map getIntentParams() {
        HashMap params = new HashMap();
        Bundle intets = this.getIntent().getExtras();
        if (intets != null) {
            Iterator splits = intets.keySet().iterator();
            while (splits.hasNext()) {
                String key = (String)splits.next();
                Object value = intets.get(key);
                if (!key.equals("returnUrl") && !key.equals("fromFundMain")
                        && value != null) {
                    params.put(key, value.toString());
                }
            }
        }
        return params;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the switcher redirects to the web version, this page finishes, though the
        // page-create tracking below still runs.
        if (FundN2HSwitcher.switchToH5(this)) {
            finish();
        }
        FundSpmTracker.trackPageCreate("a124.b1686");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any error while unregistering the reload receiver is only logged.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("fund-transfer-in", e.getMessage());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FundSpmTracker.trackPagePause("a124.b1686");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FundSpmTracker.trackPageResume("a124.b1686");
        // Returning from the account-opening app started for code 16203 closes this page, unless
        // it is already finishing.
        if (openAccountRequired && !isFinishing()) {
            finish();
        }
    }
}
