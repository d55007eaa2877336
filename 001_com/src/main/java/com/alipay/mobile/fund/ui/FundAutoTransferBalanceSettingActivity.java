/*
 * Shows and edits the automatic transfer-in setting. After the views are bound, initViews starts a
 * query RPC with cancelable loading, builds the colored agreement text, attaches the input, switch
 * and button listeners, and registers a local broadcast receiver for two reload actions.
 * showQueryResult caches superTip and superTag from a successful result and hands the status to
 * showToggleState. showToggleState chooses between the tip layout and the left-amount input
 * layout, and can push the switch state through submitSwitchState. The receiver registered in
 * initViews is unregistered in onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APAbsTableView;
import com.alipay.mobile.commonui.widget.APInputBox;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.fund.biz.FundRpcFactory;
import com.alipay.mobile.fund.util.FundSignUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb.FundSetManagerPB;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundAutoTransferInSetQueryResultPB;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

/**
 * 转入余额设置页
 *
 */

@EActivity(resName = "fund_auto_transfer_balance_setting")
public class FundAutoTransferBalanceSettingActivity extends BaseActivity {
    /** 日志TAG */
    static final String TAG = FundAutoTransferBalanceSettingActivity.class.getSimpleName();

    @ViewById(resName = "action_bar")
    protected APTitleBar titleBar;

    @ViewById(resName = "fund_transfer_autoswitch")
    protected APRadioTableView autoSwitch;

    @ViewById(resName = "fund_autoswitch_warn")
    protected TextView warnText;

    @ViewById(resName = "fund_super_transfer_tip")
    protected TextView superTipText;

    @ViewById(resName = "fund_transfer_auto_link")
    protected TextView autoLinkText;

    @ViewById(resName = "fund_transfer_leftamount")
    protected APInputBox leftAmountInput;

    @ViewById
    Button confirmButton;

    /**
     * Installed on autoSwitch in initViews. It is built with this activity so it can call back
     * into it.
     */
    APAbsTableView.OnSwitchListener switchListener = new AutoTransferSwitchListener(this);
    /**
     * Holds the query runner started in initViews and stays null until then. submitSwitchState
     * uses its own local runner instead.
     */
    RpcRunner rpcRunner = null;
    FundSetManagerPB setManagerPB;
    FundTransferInManager transferInManager;
    /**
     * Server tip cached from the last successful query. When it is empty, showToggleState shows
     * the fund_transfer_in_warn_close string instead.
     */
    private String superTip;
    /**
     * Cached from the query. When it is true, an enabled switch shows the tip text in place of the
     * amount input, just as checkSuper does.
     */
    private boolean superTag;
    /**
     * Registered with the local broadcast manager in initViews and unregistered in onDestroy.
     */
    private BroadcastReceiver reloadReceiver = new AutoTransferReloadReceiver(this);

    /**
     * 提交转入开关的状态到服务器
     */
    final void submitSwitchState() {
        // The status is read from the toggle at call time, so callers must set the toggle first;
        // showToggleState does this before calling here. The server gets "on" when the toggle is
        // checked and "off" otherwise.
        String status = "off";
        if (autoSwitch.getmToggleButton().isChecked()) {
            status = "on";
        }
        // A new runner is built on each call with no RpcRunConfig, unlike the query runner in
        // initViews, which uses cancelable loading.
        RpcRunner runner = new RpcRunner(new SetAutoTransferRunnable(this, status), new SetAutoTransferSubscriber(this, this));
        runner.start();
    }

    /**
     * 延迟1200毫秒在主线程执行任务
     */
    void postDelayedTask() {
        // A Handler bound to the main looper runs the finishing runnable on the UI thread after
        // 1200 ms, whatever thread calls this.
        new Handler(getMainLooper()).postDelayed(new FinishActivityRunnable(this), 1200L);
    }

    @AfterViews
    protected final void initViews() {
        titleBar.setTitleText(getString(R.string.fund_auto_transfer_balance));
        // Caps the amount field at 16 characters before any text is put into it.
        leftAmountInput.getInputName().setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        leftAmountInput.setInputName(getString(R.string.fund_left_amount_title));
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        // The query is started only after every widget field is assigned, because initViews runs
        // once the views are bound.
        rpcRunner = new RpcRunner(config, new QueryAutoTransferSetRunnable( this),
                new QueryAutoTransferSetSubscriber( this, this));
        rpcRunner.start();
        String importAttenton = ResourcesUtil.getString(R.string.fund_transfer_in_auto_agreement_view);
        String importAttenton_link = ResourcesUtil.getString(R.string.fund_transfer_in_auto_agreement_agreement_name);
        SpannableString spanImportAttenton = new SpannableString(importAttenton);
        // Dark gray for the leading text and blue for the agreement name. SPAN_EXCLUSIVE_INCLUSIVE
        // makes text inserted at a span's end take on that span's color.
        spanImportAttenton.setSpan(new ForegroundColorSpan(Color.rgb( 51,51,51)),
                0, importAttenton.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString spanAutoLink = new SpannableString(importAttenton_link);
        spanAutoLink.setSpan(new ForegroundColorSpan(Color.rgb(0,124,202)),
                0, importAttenton_link.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder warnBuilder = new SpannableStringBuilder();
        warnBuilder.append(spanImportAttenton).append(spanAutoLink);
        autoLinkText.setText(warnBuilder);

        String html1="https://agreement.example/bank/index.htm?page=YEBZDZR";
        String html2="https://agreement.example/bank/index.htm?page=THSGXY";
        String agreementName1 = getString(R.string.fund_transfer_in_auto_agreement_alipay);
        String agreementName2 = getString(R.string.fund_transfer_in_auto_agreement_tianhong);

        // Addresses and display names are paired by index: the first address goes with
        // agreementName1 and the second with agreementName2.
        FundSignUtil.bindClickListener(autoLinkText, this, new String[]{html1,html2}, new String[]{agreementName1,agreementName2}, null);

        leftAmountInput.addTextChangedListener(new AutoTransferAmountWatcher(this));
        autoSwitch.setOnSwitchListener(switchListener);
        confirmButton.setOnClickListener(new AutoTransferSettingClickListener(this));

        // Both reload actions are received through LocalBroadcastManager, so only broadcasts sent
        // inside this process reach reloadReceiver.
        IntentFilter filter = new IntentFilter("NEBULANOTIFY_APFundNeedReloadNotification");
        filter.addAction("NEBULANOTIFY_fisignweb_antbank_binded");
        LocalBroadcastManager.getInstance(this).registerReceiver(reloadReceiver,filter);
    }

    /**
     * A null result does nothing. A failed result toasts resultView, and a successful result with
     * a null payload changes nothing. Status "on" shows the enabled layout with the server's
     * leftAmount; any other status, including null, shows the disabled layout. checkSuper is
     * passed as false, so showing a query result never submits the state back. Exceptions are
     * logged and not rethrown.
     */
    @UiThread
    protected void showQueryResult( FundAutoTransferInSetQueryResultPB result){

        if (result != null) {
            try{
                if (result.success) {
                    if (result.fundAutoTransferInSetPB != null) {
                        this.superTip = result.fundAutoTransferInSetPB.superTip;
                        LoggerFactory.getTraceLogger().debug(TAG, "super showView()>>> superTip=" + superTip + " status=" + result.fundAutoTransferInSetPB.status);
                        if(!TextUtils.isEmpty(superTip)) {
                            superTipText.setText(result.fundAutoTransferInSetPB.superTip);
                            superTipText.setVisibility(View.VISIBLE);
                        }else {
                            superTipText.setVisibility(View.GONE);
                        }
                        // A null superTag becomes false, so the Boolean is never unboxed from
                        // null.
                        this.superTag = result.fundAutoTransferInSetPB.superTag != null ? result.fundAutoTransferInSetPB.superTag : false;
                        if (StringUtils.equals(result.fundAutoTransferInSetPB.status, "on")) {
                            showToggleState(true, result.fundAutoTransferInSetPB.leftAmount,  false);
                        } else {
                            showToggleState(false, null, false);
                        }
                    }
                } else {
                    this.toast(result.resultView, Toast.LENGTH_SHORT);
                }
            }catch(Exception e){
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }

    /**
     * Sets the toggle and then the widget visibility. When checked, superTag or checkSuper shows
     * the tip and hides the amount input and the warning. Otherwise the input and the warning are
     * shown. The amount is reduced to its integer part and repeated in warnText. When unchecked,
     * every editing widget is hidden and the tip is shown.
     */
    @UiThread
    protected void showToggleState(boolean isChecked, String leftAmount, boolean checkSuper) {
        try{
            autoSwitch.getmToggleButton().setChecked(isChecked);
            LoggerFactory.getTraceLogger().debug(TAG, "super showToggleButton()>>> isChecked=" + isChecked + " !superTag=" +!superTag);
            if (isChecked) {
                if(checkSuper || superTag) {
                    LoggerFactory.getTraceLogger().debug(TAG, "super new logic()");
                    leftAmountInput.setVisibility(View.GONE);
                    superTipText.setVisibility(View.VISIBLE);
                    // Falls back to the close warning when the server gave no tip.
                    if (TextUtils.isEmpty(superTip)) {
                        superTipText.setText(getResources().getString(R.string.fund_transfer_in_warn_close));
                    } else {
                        superTipText.setText(superTip);
                    }
                    warnText.setVisibility(View.GONE);
                }else {
                    LoggerFactory.getTraceLogger().debug(TAG, "super old logic()");
                    leftAmountInput.setVisibility(View.VISIBLE);
                    superTipText.setVisibility(View.GONE);
                    warnText.setVisibility(View.VISIBLE);
                }
                autoLinkText.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                // Drops the fraction by splitting on a literal dot and keeping the first piece, so
                // "1200.50" becomes "1200". For "." the split returns an empty array, the length
                // check fails, and the value stays unchanged.
                if (StringUtils.isNotBlank(leftAmount)) {
                    if(leftAmount.indexOf(".")>=0){
                        String array[] = leftAmount.split("\\.");
                        if(array.length>0){
                            leftAmount = array[0];
                        }
                    }
                    leftAmountInput.setText(leftAmount);
                } else {
                    // A blank amount leaves the input empty, but the warning text still shows "0".
                    leftAmount = "0";
                    leftAmountInput.setText("");
                }
                showLeftAmountTip(leftAmount);
            } else {
                warnText.setVisibility(View.GONE);
                leftAmountInput.setVisibility(View.GONE);
                autoLinkText.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
                // Only a caller passing checkSuper sends the off state to the server;
                // showQueryResult passes false.
                if(checkSuper) {
                    submitSwitchState();
                }
                superTipText.setVisibility(View.VISIBLE);
                // When superTip is set, the tip view keeps the text showQueryResult already gave
                // it.
                if(TextUtils.isEmpty(superTip)) {
                    superTipText.setText(getResources().getString(R.string.fund_transfer_in_warn_close));
                }
            }
        }catch (Exception e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    /**
     * Builds warnText from three spans: gray open1 text, the amount in orange, then gray open2
     * text. leftAmount must not be null; showToggleState always passes either a non-blank value or
     * "0".
     */
    void showLeftAmountTip(String leftAmount) {
        String importAttenton1 = ResourcesUtil.getString(R.string.fund_transfer_in_warn_open1);
        String importAttenton2 = ResourcesUtil.getString(R.string.fund_transfer_in_warn_open2);

        SpannableString spanImportAttenton1 = new SpannableString(importAttenton1);
        spanImportAttenton1.setSpan(new ForegroundColorSpan(Color.rgb( 51,51,51)),
                0, importAttenton1.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString spanAutoLink = new SpannableString(leftAmount);
        spanAutoLink.setSpan(new ForegroundColorSpan(Color.rgb(255, 119, 0)),
                0, leftAmount.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableString spanImportAttenton2 = new SpannableString(importAttenton2);
        spanImportAttenton2.setSpan(new ForegroundColorSpan(Color.rgb( 51,51,51)),
                0, importAttenton2.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SpannableStringBuilder warnBuilder = new SpannableStringBuilder();
        warnBuilder.append(spanImportAttenton1).append(spanAutoLink).append(spanImportAttenton2);
        warnText.setText(warnBuilder);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both managers are fetched in onCreate. The subclass binds views only after
        // super.onCreate returns, so these are set before initViews runs.
        setManagerPB = FundRpcFactory.getSetManager();
        transferInManager = FundRpcFactory.getTransferInManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any throwable from unregistering is logged as a warning, so destruction goes on.
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
        }catch (Throwable tb){
            LoggerFactory.getTraceLogger().warn(TAG, tb.getMessage());
        }
    }
}
