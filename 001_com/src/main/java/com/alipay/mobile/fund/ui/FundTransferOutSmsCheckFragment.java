/*
 * Fragment that confirms a transfer-out with an SMS code. setupViews reads the phone details and
 * goSuccessView from the arguments, wires the confirm button (disabled at first), the resend
 * callback and the input watcher, starts the resend countdown and automatic SMS reading, and
 * builds two RpcRunners: a silent one for resending and one for validating. Results come back on
 * the UI thread. A resend result refreshes mobile and tairKey and restarts SMS reading. A
 * validation result either shows an alert chosen by result code or stores the success states on
 * the host and moves it to state "6" or "7".
 */
package com.alipay.mobile.fund.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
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
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.UiThread;
import com.googlecode.androidannotations.annotations.ViewById;

import java.io.Serializable;
import java.util.Timer;

@EFragment(resName = "fund_transfer_out_sms_check")
public class FundTransferOutSmsCheckFragment extends FundTransferOutBaseFragment{

    /**
     * These listeners are created when the fragment is constructed and each holds a reference to
     * this fragment.
     */
    OnClickListener confirmListener = new FundTransferOutSmsSubmitListener(this);
    OnSendCallback sendCallback = new FundTransferOutSmsResendCallback(this);
    AutoReadSmsCheckCode autoReadSmsCheckCode;
    /**
     * Starts at 99; onAutoReadCheckCode resets it to 0 when a code is filled in automatically.
     */
    Integer retryCount = 99;
    /**
     * Both runners stay null until setupViews completes, and stay null if it returns early for
     * lack of a host.
     */
    RpcRunner sendSmsRpcRunner;
    RpcRunner verifyRpcRunner;
    /**
     * mobile and tairKey come from the arguments and are replaced by each successful resend
     * result.
     */
    String mobile;
    String tairKey;
    private String hiddenMobile;
    private String goSuccessView;
    FundTransferOutBiz transferOutBiz;

    @AfterViews
    protected final void setupViews() {
        // Without an attached host nothing is set up: the button gets no listener, SMS reading
        // does not start and the runners stay null.
        if(host==null){
            return;
        }
        transferOutBiz = new FundTransferOutBizImpl();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mobile = bundle.getString("mobileStr");
            tairKey = bundle.getString("tairKey");
            hiddenMobile = bundle.getString("hiddenMobileStr");
            goSuccessView = bundle.getString("goSuccessView");
        }

        LoggerFactory.getTraceLogger().debug("fund-transefer-out", "getGoSuccessView=" + this.goSuccessView);
        this.confirmButton.setOnClickListener(this.confirmListener);
        this.confirmButton.setEnabled(false);
        this.smsCheckView.setOnSendCallback(this.sendCallback);
        this.smsCheckView.getInputBox().getEtContent().addTextChangedListener(this.inputWatcher);
        // The reader is bound to the top running app, cast to ActivityApplication; the cast throws
        // if the top app is some other MicroApplication type.
        this.autoReadSmsCheckCode = new AutoReadSmsCheckCode((ActivityApplication) AlipayApplication.getInstance()
                .getMicroApplicationContext().findTopRunningApp(), new FundTransferOutAutoReadSmsCallback(this));
        String warn1 = ResourcesUtil.getString(R.string.fund_transfer_out_send_sms_warn1).toString();
        String warn2 = ResourcesUtil.getString(R.string.fund_transfer_out_send_sms_warn2).toString();
        this.warnText.setText(warn1 + hiddenMobile + warn2);
        this.smsCheckView.scheduleTimer();
        // Reads incoming SMS for a code of 4 to 6 digits from the one listed sender, starting from
        // the current time.
        this.autoReadSmsCheckCode.readsms("(\\d{4,6})", 1, System.currentTimeMillis(), 60, "", new String[]{ "95188" });
        // The input is shown by a task on a new Timer after 500 ms, and Timer tasks run on the
        // timer's own thread, not the UI thread.
        new Timer().schedule(new FundTransferOutSmsShowInputTask(this), 500L);
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.SILENT;
        // Only the send runner gets a config with SILENT loading mode; the validate runner is
        // built without a config.
        this.sendSmsRpcRunner = new RpcRunner(config, new FundTransferOutSmsSendTask(this),
                new FundTransferOutSmsSendSubscriber(this, getBaseActivity()));
        this.verifyRpcRunner = new RpcRunner(new FundTransferOutSmsValidateTask(this),
                new FundTransferOutSmsValidateSubscriber(this, getBaseActivity()));
    }

    @ViewById(resName = "fund_transfer_out_check_sms")
    protected APCheckCodeHorizontalView smsCheckView;
    @ViewById(resName = "fund_transfer_out_check_confirm")
    protected Button confirmButton;
    @ViewById(resName = "fund_transfer_out_warn_txt")
    protected TextView warnText;
    


    public FundTransferOutSmsCheckFragment() {
        // never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @UiThread
    protected void onSendSmsResult(FundSendSMSResult result) {
        if ((null != result) && result.success) {
            this.mobile = result.mobile;
            this.tairKey = result.tairKey;
            // Restarts SMS reading with the same pattern and sender, counting from the time of
            // this result.
            this.autoReadSmsCheckCode.readsms("(\\d{4,6})", 1, System.currentTimeMillis(), 60, "", new String[]{ "95188" });
        }
    }

    /**
     * Like the other fields, this is initialised when the fragment is constructed, so it exists
     * before setupViews adds it to the input box.
     */
    private final TextWatcher inputWatcher = new FundTransferOutSmsTextWatcher(this);



    @UiThread
    protected void onSmsCheckTransferOutResult(FundTransferOutResult result) {
        // Does nothing when the fragment is detached or the result is null.
        if ((getBaseActivity() != null) && (null != result)) {
            if (!result.success) {
                String nextStep = result.resultCode;
                // Failure codes are handled like handleTransferOutResult in the base class, except
                // that "1011", "1621" and "1684" get no special case here and fall to the plain
                // alert, the recovery listeners are SMS-specific, and the form token is not
                // updated.
                if ((nextStep.equals("190"))||(nextStep.equals("1830"))||(nextStep.equals("191"))||(nextStep.equals("1831"))) {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
                } else if (nextStep.equals("192")) {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd),
                            new FundTransferOutSmsStartAppListener(this),
                            ResourcesUtil.getString(R.string.cancel), null);
                }else if (nextStep.equals("1832")) {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.get_back_passwd),
                            new FundTransferOutSmsDialogListener(this),
                            ResourcesUtil.getString(R.string.cancel), null);
                }
                else {
                    this.getBaseActivity().alert(null, result.resultView, ResourcesUtil.getString(R.string.ensure), null, null, null);
                }
            } else {
                // The SMS reader is released before the host moves on; onDestroy disposes it
                // again.
                this.autoReadSmsCheckCode.dispose();
                Bundle bundle2 = new Bundle();
                // The cast needs the map's runtime type to be Serializable; a null map is stored
                // as null.
                bundle2.putSerializable("transferOutSucessStateMap", (Serializable) result.transferOutSucessStateMap);
                this.host.setTransferStates(result.transferOutSucessStateMap);
                LoggerFactory.getTraceLogger().debug("fund-transefer-out", "准备跳转成功页：getGoSuccessView=" + this.goSuccessView);
                // State "6" is chosen only when the success map is present and goSuccessView is
                // not NORMAL_SUCCESS. For example, goSuccessView "NORMAL_SUCCESS", or a null map,
                // leads to state "7" with the content text added.
                if ((result.transferOutSucessStateMap != null)&&(!StringUtils.equals("NORMAL_SUCCESS", this.goSuccessView))) {
                    LoggerFactory.getTraceLogger().debug("fund-transefer-out", "准备跳转成功页：SUCCESS_VIEW_TO_CARD");
                    this.host.updateState("6", bundle2);
                } else {
                    bundle2.putString("successNormalTxt", getTransferOutContent(result));
                    LoggerFactory.getTraceLogger().debug("fund-transefer-out", "准备跳转成功页：SUCCESS_VIEW_TO_ALIPAY");
                    this.host.updateState("7", bundle2);
                }
            }
        }
    }

    @UiThread
    protected void onAutoReadCheckCode(String checkCode) {
        // Any exception here, such as a null activity when the fragment is detached, is logged and
        // swallowed, and the code may be left partly applied.
        try {
            this.retryCount = 0;
            this.getBaseActivity().toast(ResourcesUtil.getString(R.string.security_auto_input_checkcode), 1);
            this.smsCheckView.getInputBox().setText(checkCode);
            // Moves the cursor to the end of the filled code, or to 0 when the code is empty or
            // null; a six-digit code puts it at 6.
            this.smsCheckView.getInputBox().getEtContent().setSelection(StringUtils.isEmpty(checkCode) ? 0 : checkCode.length());
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("fund-transefer-out", e);
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers the case where setupViews returned early or never ran.
        if (this.autoReadSmsCheckCode != null) {
            this.autoReadSmsCheckCode.dispose();
        }
        super.onDestroy();
    }

}
