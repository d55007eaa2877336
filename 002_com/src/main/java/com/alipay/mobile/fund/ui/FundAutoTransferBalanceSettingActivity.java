/*
 * Screen for switching automatic transfer of balance into the fund on or off. A generated subclass
 * binds the views and then calls initViews, which starts a query through SetStateRunnable and
 * AutoTransferSetSubscriber. It also wires the input watcher, the switch and the confirm
 * listeners, and registers a local broadcast receiver that onDestroy unregisters. bindQueryResult
 * takes a query result and fills the tip texts, the agreement links and the bottom institution
 * info, then sets the switch state through showToggleButton2. showToggleButton2 controls which
 * views are visible, and only when it is called with the switch off and fromClick true does it
 * submit the new status through submitAutoTransferSetting.
 */
package com.alipay.mobile.fund.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APAbsTableView.OnSwitchListener;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundConstant;
import com.alipay.mobile.fund.util.FundSignUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundAutoTransInManager;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.ContractItemPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInSetQueryResultPB;

import java.util.ArrayList;
import java.util.List;

public class FundAutoTransferBalanceSettingActivity extends FundBaseActivity {

    static final String TAG = FundAutoTransferBalanceSettingActivity.class.getSimpleName();

    protected APTitleBar titleBar;
    protected APRadioTableView autoSwitchTable;
    protected TextView warnText, superTipText;
    protected TextView agreementLinkText;
    protected APInputBox leftAmountInput;

    Button confirmButton;

    public TextView balanceTransferTipText;

    ImageView bottomInstLogo;

    APTextView bottomInstServiceDest;

    MultimediaImageService imageService;

    /**
     * A single listener instance that initViews attaches to autoSwitchTable.
     */
    OnSwitchListener switchListener = new AutoBuySwitchListener(this);

    /**
     * Holds the query runner started in initViews; submitAutoTransferSetting builds its own runner
     * instead.
     */
    RpcRunner rpcRunner = null;
    FundTransferInManager transferInManager;
    FundAutoTransInManager autoTransInManager;

    /**
     * Tip text taken from the query's extraInfo; the tip view is hidden when it is empty.
     */
    private String balanceTransferTip;

    /**
     * Parallel lists where entry i of agreementUrls pairs with entry i of agreementNames.
     * bindQueryResult appends to both without clearing them.
     */
    private ArrayList agreementUrls= new ArrayList<String>();
    private ArrayList agreementNames= new ArrayList<String>();


    /**
     * super 标签，控制开关开启时的展示逻辑
     */
    private boolean superTagChecked;
    /**
     * Server tip shown in superTipText; when it is empty, a fixed close-warning string is shown
     * instead.
     */
    private String superTip;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new AutoTransferReloadReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any failure here is only logged, so teardown continues.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG,e.getMessage());
        }
    }

    /**
     * Builds the warning line as three colour spans: grey text, the amount in orange, then grey
     * text. For example, amount "500" sits between the two resource strings.
     */
    private void setWarnText(String amount){
        String part1 = ResourcesUtil.getString(R.string.fund_transfer_in_warn_open1);
        String part2 = amount;
        String part3 = ResourcesUtil.getString(R.string.fund_transfer_in_warn_open2);
        int p1Color = Color.rgb(0x33, 0x33, 0x33);
        int p2Color = Color.rgb(0xff, 0x77, 0x00);
        int p3Color = Color.rgb(0x33, 0x33, 0x33);
        SpannableString textPart1 = new SpannableString(part1);
        textPart1.setSpan(new ForegroundColorSpan(p1Color), 0, part1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString textPart2 = new SpannableString(part2);
        textPart2.setSpan(new ForegroundColorSpan(p2Color), 0, part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString textPart3 = new SpannableString(part3);
        textPart3.setSpan(new ForegroundColorSpan(p3Color), 0, part3.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(textPart1).append(textPart2).append(textPart3);
        warnText.setText(builder);
    }

    private void postDelayedTask() {
        // Runs DelayedTaskRunnable on the main thread after 1.2 seconds, using a new Handler on
        // each call.
        new Handler(getMainLooper()).postDelayed(new DelayedTaskRunnable(this), 1200L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before the generated subclass sets the content view and triggers initViews, so
        // both managers are set before initViews runs.
        transferInManager = FundRpcFactory.getTransferInManager();
        autoTransInManager = FundRpcFactory.getAutoTransInManager();
        // The same page id is used for the pause and resume tracking below.
        FundSpmTracker.trackPageCreate("a124.b3597");
    }

    @Override
    protected void onPause() {
        super.onPause();
        FundSpmTracker.trackPagePause("a124.b3597");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FundSpmTracker.trackPageResume("a124.b3597");
    }

    /**
     * The status follows the toggle's current checked state, so callers must set the toggle first;
     * showToggleButton2 does this before calling here.
     */
    final void submitAutoTransferSetting(){
        String status = "on";
        if(autoSwitchTable.getmToggleButton().isChecked()){
            status = "on";
        }else{
            status = "off";
        }
        // Uses a fresh RpcRunner with no config, unlike the query in initViews, which uses a
        // cancelable loading config.
        new RpcRunner(new AutoTransferSetRunnable(this, status), new SettingChangeSubscriber(this,this)).start();
    }

    /**
     * Called by the generated subclass once the views are bound, so every view field must be
     * non-null by then.
     */
    protected final void initViews() {
        titleBar.setTitleText(getString(R.string.fund_auto_transfer_balance));
        titleBar.setBackButtonListener(new BalanceSettingCloseListener(this));
        APTextView mTextView = leftAmountInput.getInputName();
        // Caps the input's label text at 16 characters before the title is set.
        mTextView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(16) });
        leftAmountInput.setInputName(getString(R.string.fund_left_amount_title));

        RpcRunConfig config = new RpcRunConfig();
        // The query shows a cancelable loading indicator and the empty-flow tip when the result is
        // empty.
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.showFlowTipOnEmpty = true;
        rpcRunner = new RpcRunner(config, new SetStateRunnable(this), new AutoTransferSetSubscriber(this,this));
        rpcRunner.start();

        // Two-colour agreement line: a grey lead-in followed by the agreement name in blue. Its
        // click handling is wired later in bindQueryResult, once the URLs are known.
        String part1 = ResourcesUtil.getString(R.string.fund_transfer_in_auto_agreement_view);
        String part2 = ResourcesUtil.getString(R.string.fund_transfer_in_auto_agreement_agreement_name);
        int p1Color = Color.rgb(0x33, 0x33, 0x33);
        int p2Color = Color.rgb(0x00, 0x7C, 0xCA);
        SpannableString textPart1 = new SpannableString(part1);
        textPart1.setSpan(new ForegroundColorSpan(p1Color), 0, part1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString textPart2 = new SpannableString(part2);
        textPart2.setSpan(new ForegroundColorSpan(p2Color), 0, part2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(textPart1).append(textPart2);
        agreementLinkText.setText(builder);

        leftAmountInput.addTextChangedListener(new BalanceInputWatcher(this));

        autoSwitchTable.setOnSwitchListener(switchListener);
        confirmButton.setOnClickListener(new BalanceSettingClickListener(this));

        // Either notification action reaches the same receiver.
        IntentFilter intentFilter = new IntentFilter("NEBULANOTIFY_APFundNeedReloadNotification");
        intentFilter.addAction("NEBULANOTIFY_fisignweb_antbank_binded");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    protected final void bindQueryResult(FundAutoTransferInSetQueryResultPB result) {
        // A null result leaves every view untouched.
        if (result != null) {
            // 余额宝自动转入提示文案
            balanceTransferTip = FundCommonUtil.getEntryValue(result.extraInfo, "balanceTransferTip");
            if(!TextUtils.isEmpty(balanceTransferTip)){
                balanceTransferTipText.setVisibility(View.VISIBLE);
                balanceTransferTipText.setText(balanceTransferTip);
            }else{
                balanceTransferTipText.setVisibility(View.GONE);
            }

			List<ContractItemPB> contractItemPBs = result.contractItemList;
            // With no server contracts, two fixed agreements are used. Otherwise only items with
            // both a display name and a URL are kept, so the two lists grow by the same count.
            if(contractItemPBs == null || contractItemPBs.size() == 0) {
                agreementUrls.add("https://contracts.example/bank/index.htm?page=YEBZDZR");
                agreementUrls.add("https://contracts.example/bank/index.htm?page=THSGXY");
                agreementNames.add(getString(R.string.fund_transfer_in_auto_agreement_alipay));
                agreementNames.add(getString(R.string.fund_transfer_in_auto_agreement_tianhong));
            } else {
                for (ContractItemPB contractItemPB : contractItemPBs) {
                    if(!TextUtils.isEmpty(contractItemPB.displayName) && !TextUtils.isEmpty(contractItemPB.url)) {
                        agreementUrls.add(contractItemPB.url);
                        agreementNames.add(contractItemPB.displayName);
                    }
                }

            }

            // Both arrays come from the parallel lists, so name i opens URL i.
            FundSignUtil.bindClickListener(agreementLinkText, this,
                    (String[]) agreementUrls.toArray(new String[agreementUrls.size()]),
                    (String[]) agreementNames.toArray(new String[agreementNames.size()]),
                    new SpmTrackRunnable(this));
            if (result.fundAutoTransferInSet != null) {
                // superTip and superTagChecked are set before showToggleButton2 is called, because
                // it reads both to choose its layout.
                this.superTip = result.fundAutoTransferInSet.superTip;
                LoggerFactory.getTraceLogger().debug(TAG, "super showView()>>> superTip="+this.superTip+" status="+result.fundAutoTransferInSet.status);
                if(!TextUtils.isEmpty(this.superTip)) {
                    superTipText.setText(result.fundAutoTransferInSet.superTip);
                    superTipText.setVisibility(View.VISIBLE);
                } else {
                    superTipText.setVisibility(View.GONE);
                }
                // A missing superTag counts as false.
                if (result.fundAutoTransferInSet.superTag != null) {
                    this.superTagChecked = result.fundAutoTransferInSet.superTag;
                } else {
                    this.superTagChecked = false;
                }
                // Only the exact status "on" counts as set; any other value, including null, shows
                // the switch off. fromClick is false here, so loading a result never submits a
                // change.
                if (StringUtils.equals(result.fundAutoTransferInSet.status, "on")) {
                    // 已设置
                    this.showToggleButton2(true, result.fundAutoTransferInSet.leftAmount,false);
                } else {
                    // 未设置
                    this.showToggleButton2(false, null,false);
                }
            }

            // 底部机构logo和服务说明
            String instDest = FundCommonUtil.getEntryValue(result.extraInfo, "instServiceDest");
            // The logo is loaded only when the service description is present and the logo URL is
            // non-empty.
            if (!StringUtils.isEmpty(instDest)) {
                bottomInstServiceDest.setText(instDest);
                String instLogoUrl = FundCommonUtil.getEntryValue(result.extraInfo, "instLogo");
                if(!StringUtils.isEmpty(instLogoUrl)){
                    imageService.loadImage(instLogoUrl, bottomInstLogo, new DisplayImageOptions.Builder().build(), null, FundConstant.bizCode);
                }
            }
        }

    }

    /**
     * Sets the switch and every dependent view from the show flag. Any exception is logged, and
     * the rest of the update is skipped.
     */
    protected void showToggleButton2(boolean show, String leftAmount,boolean fromClick) {
        try {
            this.autoSwitchTable.getmToggleButton().setChecked(show);
            LoggerFactory.getTraceLogger().debug(TAG, "super showToggleButton()>>> isChecked="+show+" !superTag="+(!superTagChecked));
            if (show) {
                // A user click or a set super tag shows the super tip in place of the amount input
                // and the warning.
                if(fromClick || superTagChecked){
                    LoggerFactory.getTraceLogger().debug(TAG, "super new logic()");
                    leftAmountInput.setVisibility(View.GONE);
                    superTipText.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(superTip)) {
                        superTipText.setText(getResources().getString(R.string.fund_transfer_in_warn_close));
                    }else{
                        superTipText.setText(superTip);
                    }
                    warnText.setVisibility(View.GONE);
                }else{
                    LoggerFactory.getTraceLogger().debug(TAG, "super old logic()");
                    leftAmountInput.setVisibility(View.VISIBLE);
                    superTipText.setVisibility(View.GONE);
                    warnText.setVisibility(View.VISIBLE);
                }

                agreementLinkText.setVisibility(View.VISIBLE);
                FundSpmTracker.trackExposeDefault("a124.b3597.c8320.d14635");
                confirmButton.setVisibility(View.VISIBLE);
                FundSpmTracker.trackExposeDefault("a124.b3597.c8320.d14636");
                // Keeps only the integer part for display: "1500.75" becomes "1500" and "200"
                // stays "200". A lone "." splits into an empty array, so the raw value is kept. A
                // blank value empties the input while the warning shows "0".
                String amount = "0";
                if (StringUtils.isNotBlank(leftAmount)) {
                    if (leftAmount.indexOf(".") >= 0) {
                        String[] amtSegs = leftAmount.split("\\.");
                        if (amtSegs.length > 0) {
                            amount = amtSegs[0];
                        } else {
                            amount = leftAmount;
                        }
                    } else {
                        amount = leftAmount;
                    }
                    leftAmountInput.setText(amount);
                } else {
                    leftAmountInput.setText("");
                }
                // The warning uses the same truncated amount, or "0" when none was given.
                setWarnText(amount);
            } else {
                warnText.setVisibility(View.GONE);
                leftAmountInput.setVisibility(View.GONE);
                agreementLinkText.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                // Only a click-driven switch-off submits here; switching on is not submitted by
                // this method.
                if (fromClick) {
                    this.submitAutoTransferSetting();
                }

                // With a non-empty superTip, the view keeps whatever text it already had.
                superTipText.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(superTip)) {
                    superTipText.setText(getResources().getString(R.string.fund_transfer_in_warn_close));
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }
}
