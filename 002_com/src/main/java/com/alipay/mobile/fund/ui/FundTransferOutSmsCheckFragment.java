/*
 * Handles the SMS code step of a transfer out. initViews reads the arguments that the base
 * fragment's code-1621 branch put in place. It then wires the confirm button, input watcher and
 * resend callback, starts the countdown and SMS auto-reading, and builds a silent send runner and
 * a check runner. onSendSmsResult refreshes mobile and tairKey after a resend, onTransferOutResult
 * opens a success page or shows an alert, and onCheckCodeAutoRead fills in a code that was read
 * automatically. The package-private fields hold state that the listener and callback objects
 * share with this fragment.
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APCheckCodeHorizontalView;
import com.alipay.mobile.commonui.widget.OnSendCallback;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.fund.biz.FundTransferOutBiz;
import com.alipay.mobile.fund.biz.impl.FundTransferOutBizImpl;
import com.alipay.mobile.fund.util.ResourcesUtil;
import com.alipay.mobile.security.securitycommon.AutoReadSmsCheckCode;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

import java.io.Serializable;
import java.util.Timer;

public class FundTransferOutSmsCheckFragment extends FundTransferOutBaseFragment {
    /**
     * Set from the arguments, then replaced by every successful send result.
     */
    String mobile;
    String tairKey;

    private String hiddenMobile;
    // 成功页面跳转的控制字段
    private String goSuccessView;

    OnSendCallback sendCallback = new ResendSmsCallback(this);
    OnClickListener clickListener = new SmsCodeSubmitClickListener(this);

    private final TextWatcher textWatcher = new SmsCodeTextWatcher(this);

    protected APCheckCodeHorizontalView smsCheckView;
    protected TextView                  warnText;
    protected Button                    confirmButton;

    /**
     * Separate from the base class biz; created anew in each initViews call.
     */
    FundTransferOutBiz transferOutBiz;
    RpcRunner sendRpcRunner;
    RpcRunner checkRpcRunner;

    AutoReadSmsCheckCode autoReadSms;

    /** 自动读取到短信验证码时会将此标识设置为0 */
    Integer resendCount = 99;

    protected final void initViews() {
        // Returns early while unattached, and then no listener, reader or runner is set up.
        if (host == null)
            return;
        transferOutBiz = new FundTransferOutBizImpl();

        Bundle bundle = getArguments();
        if (bundle != null) {
            mobile = bundle.getString("mobileStr");
            tairKey = bundle.getString("tairKey");
            hiddenMobile = bundle.getString("hiddenMobileStr");
            goSuccessView = bundle.getString("goSuccessView");
        }
        LoggerFactory.getTraceLogger().debug("fund-transefer-out",  "getGoSuccessView=" + goSuccessView);

        confirmButton.setOnClickListener(clickListener);
        // The button starts disabled.
        confirmButton.setEnabled(false);
        smsCheckView.setOnSendCallback(sendCallback);
        smsCheckView.getInputBox().getEtContent().addTextChangedListener(textWatcher);
        
        // The reader is tied to the top running app, cast to ActivityApplication.
        this.autoReadSms = new AutoReadSmsCheckCode((ActivityApplication) AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(),
                new SmsAutoReadCallback(this));

        String label1 = ResourcesUtil.getString(R.string.fund_transfer_out_send_sms_warn1).toString();
        String label2 = ResourcesUtil.getString(R.string.fund_transfer_out_send_sms_warn2).toString();
        warnText.setText(label1 + hiddenMobile + label2);
        smsCheckView.scheduleTimer();
        // 开始读取短信
        autoReadSms.readsms("(\\d{4,6})", 1, System.currentTimeMillis(), 60, "",
                new String[]{"95188"});
        // Each call creates a new Timer that runs SmsInputShowTask once after 500 ms.
        new Timer().schedule(new SmsInputShowTask(this), 500L);
        // 发送短信服务
        RpcRunConfig rpcRunConfig = new RpcRunConfig();
        // Only the send runner loads silently; the check runner keeps the default RpcRunConfig.
        rpcRunConfig.loadingMode = LoadingMode.SILENT;
        sendRpcRunner = new RpcRunner(rpcRunConfig, new SmsSendRpcRunnable(this), new SmsSendSubscriber(this, this.getBaseActivity()));
        // 短信校验服务
        checkRpcRunner = new RpcRunner(new SmsValidateRpcRunnable(this), new SmsValidateSubscriber(this, this.getBaseActivity()));
    }

    // 发送短信异步回调
    protected void onSendSmsResult(final FundSendSMSResult result) {
        // A null or failed result leaves the previous mobile and tairKey in place and does not
        // restart reading.
        if (result == null || !result.success)
            return;
        mobile = result.mobile;
        tairKey = result.tairKey;
        // Restarts reading with the same arguments, so a resent code can also be picked up.
        autoReadSms.readsms("(\\d{4,6})", 1, System.currentTimeMillis(), 60, "",
                new String[]{"95188"});
    }

    // 转出回调，更新界面
    protected void onTransferOutResult(final FundTransferOutResult result) {
        do {
            if (this.getBaseActivity() == null) {
                break;
            }

            if (result == null) {
                break;
            }
            // Reading stops only on success; after a failure the reader keeps running so the user
            // can try again.
            if (result.success) {
                // 读验证码服务关闭
                autoReadSms.dispose();

                Bundle bundle = new Bundle();
                bundle.putSerializable("transferOutSucessStateMap", (Serializable) result.transferOutSucessStateMap);
                host.setParams(result.transferOutSucessStateMap);
                LoggerFactory.getTraceLogger().debug("fund-transefer-out", "准备跳转成功页：getGoSuccessView=" + goSuccessView);
                // 转出到卡成功页面
                if (result.transferOutSucessStateMap != null  &&
                        (!StringUtils.equals("NORMAL_SUCCESS", goSuccessView))) {
                    LoggerFactory.getTraceLogger().debug("fund-transefer-out", "准备跳转成功页：SUCCESS_VIEW_TO_CARD");

                    host.openPage("6", bundle);
                }

                // 转出成功提示信息页面
                else {

                    bundle.putString("successNormalTxt", getResultContent(result));
                    LoggerFactory.getTraceLogger().debug("fund-transefer-out", "准备跳转成功页：SUCCESS_VIEW_TO_ALIPAY");

                    host.openPage("7", bundle);
                }

                break;
            } else {
                // These branches mirror handleTransferResult minus codes 1011, 1621 and 1684, and
                // no form token is saved here.
                String resultCode = result.resultCode;

                // 交易结果弹出框：显示交易码的错误描述，给用户点击的空间.default
                if (resultCode.equals("190") || resultCode.equals("191") || resultCode.equals("1830") || resultCode.equals("1831")) {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
                }

                else if (resultCode.equals("192")) {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd),
                        new SmsCheckGetBackPasswordDialogListener(this), ResourcesUtil.getString(R.string.cancel), null);
                } else if (resultCode.equals("1832")) {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd),
                        new SmsCheckAppStartDialogListener(this), ResourcesUtil.getString(R.string.cancel), null);
                }

                else {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
                }
            }
        } while (false);
    }


    protected void onCheckCodeAutoRead(String msg) {
        try {
            // Zeroed before the toast. If the activity is gone, getBaseActivity is null and the
            // catch only logs it.
            resendCount = 0;
            this.getBaseActivity().toast(ResourcesUtil.getString(R.string.security_auto_input_checkcode), 1);
            smsCheckView.getInputBox().setText(msg);
            // Puts the caret after the filled code, or at 0 for an empty message.
            smsCheckView.getInputBox().getEtContent()
                .setSelection(StringUtils.isEmpty(msg) ? 0 : msg.length());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("fund-transefer-out", e);

        }
    }
}
