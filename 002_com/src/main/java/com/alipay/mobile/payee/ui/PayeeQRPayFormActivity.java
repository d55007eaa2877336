/*
 * Shows a payment form for paying the receiver named in the launch extras, either with a fixed
 * amount or one the payer types in. onCreate reads the receiver id, amount, description, code id
 * and source from a "biz_data" JSON extra, or only the receiver and source from plain extras.
 * Unless the receiver is the signed-in user, it then starts a receiver query, a start-pay call and
 * a location request before binding the views. createMoneyBill packs the collected fields, the
 * current token and any location fix into a bill request, whose response is applied on the UI
 * thread. The activity is also the cashier callback: onPaySuccess and onPayFailed clear paying and
 * then finish, open PayeeQRPayerPayResultActivity, or run showPage, depending on the result.
 */
package com.alipay.mobile.payee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.antui.amount.AUAmountEditText;
import com.alipay.mobile.antui.amount.AUAmountLabelText;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUEditText;
import com.alipay.mobile.antui.basic.AURoundImageView;
import com.alipay.mobile.antui.basic.AUScrollView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.utils.APEmojiRender;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.action.DefaultActionProcessor;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPayProgressType;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.app.PayeePhoneCashierImpl;
import com.alipay.mobile.payee.util.ConfigManager;
import com.alipay.mobile.payee.util.LocationManager;
import com.alipay.mobile.payee.util.Logger;
import com.alipay.mobile.payee.util.SharedPreferencesMgr;
import com.alipay.mobile.payee.util.SpmHelper;
import com.alipay.mobile.payee.util.ViewUtils;
import com.alipay.mobile.payee.util.fp.Tuple3;
import com.alipay.mobile.payee.view.HorizontalLinesFrameLayout;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobileprod.biz.transfer.TransferService;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoReq;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;
import com.alipay.transferprod.rpc.CollectMoneyRpc;
import com.alipay.transferprod.rpc.req.CreateMoneyBillReq;
import com.alipay.transferprod.rpc.req.StartPayReq;
import com.alipay.transferprod.rpc.result.CreateMoneyBillRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.UUID;

public class PayeeQRPayFormActivity extends BaseActivity implements PhoneCashierCallback {
    /**
     * Read by createMoneyBill as latitude (a), longitude (b) and horizontal accuracy (c), each
     * cast to String; while null, the bill request carries no coordinates.
     */
    Tuple3 location;

    protected LinearLayout headerText;

    protected AURoundImageView receiverHeadImg;

    protected AUTextView nameTip;
    protected AUTextView nameTipImg;


    protected AUAmountLabelText moneyTip;

    protected AUTitleBar titleBar;

    protected AUEditText remarkEdit;

    AUScrollView scrollView;

    protected AUAmountEditText moneyInput;
    TextView moneyTitle;

    protected AUButton nextButton;
    protected AUTextView remarkText;

    protected HorizontalLinesFrameLayout moneyLine;

    public static final Logger logger = Logger.forClass(PayeeQRPayFormActivity.class);
    /**
     * Default to empty, but a key missing from the biz_data JSON makes fastjson's getString return
     * null, which overwrites the default.
     */
    private String codeId = "";
    private String source = "";

    PayeePhoneCashierImpl cashier;

    TransferService transferService;

    CollectMoneyRpc collectMoneyRpc;

    /**
     * True when the signed-in user's id equals receiverUserId. It skips every RPC and the location
     * request in onCreate, the safety alert in onStart, and the quit call in cancelPay.
     */
    boolean isSelfTransfer;

    /**
     * Action id that showPage hands to DeleteToCardExecutor; showPage does nothing while this is
     * null or empty.
     */
    String bizData;

    /**
     * Cleared by both cashier callbacks, onPaySuccess and onPayFailed.
     */
    boolean paying;

    String receiverUserName = "";
    String receiverRealName = "";
    String receiverNickName = "";
    String receiverImg = "";

    String receiverLoginId = "";

    String receiverUserId = "";

    /**
     * Fixed amount from the "a" key; when empty, the payer types the amount and onCreate switches
     * the form to its input layout.
     */
    String amount = "";

    String desc = "";

    /**
     * Set by validateMemo only when the remark contains no emoji; sent as the memo field of the
     * bill request.
     */
    String memo = "";

    /**
     * Random UUID sent as the bill request token. refreshRequestId sets it before the first
     * requests and again after each failed payment, so a retried bill goes out under a new token.
     */
    private String token;
    String paySessionId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setWindowTranslucent(getWindow());
        RpcService rpcService = (RpcService) mApp.getServiceByInterface(RpcService.class.getName());
        this.transferService = rpcService.getRpcProxy(TransferService.class);
        this.collectMoneyRpc = rpcService.getRpcProxy(CollectMoneyRpc.class);
        this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        this.cashier = new PayeePhoneCashierImpl(this);

        String paySessionIdcode = "";
        Bundle bundle = null;

        // An intent without extras makes bundle.getString throw a NullPointerException. The catch
        // logs it, bundle stays null, and the branch below calls finish().
        try {
            bundle = getIntent().getExtras();
            paySessionIdcode = bundle.getString("biz_data");
        } catch (Exception e) {
            logger.error(e);
        }
        if (bundle == null) {
            finish();
        } else {
            if (!TextUtils.isEmpty( paySessionIdcode)) {
                logger.warn("input params: " + paySessionIdcode);
                // Keys u, a, m, c and s fill receiver id, amount, description, code id and source.
                // For example, {"u":"X","a":"1.00"} gives a fixed amount of 1.00 and a null desc,
                // so the remark line is hidden further down.
                JSONObject jsonObject = JSON.parseObject(paySessionIdcode);
                if (jsonObject != null) {
                    this.receiverUserId = jsonObject.getString("u");
                    this.amount = jsonObject.getString("a");
                    this.desc = jsonObject.getString("m");
                    this.codeId = jsonObject.getString("c");
                    this.source = jsonObject.getString("s");
                }
            } else {
                // Without biz_data only the receiver and source come from plain extras, so amount
                // stays empty and the form asks for an amount.
                try {
                    this.receiverUserId = bundle.getString("u");
                    this.source = bundle.getString("s");
                } catch (Exception e) {
                    logger.error(e);
                }
            }

            UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(mApp);
            // A null UserInfo counts as not paying oneself.
            boolean isSelf = userInfo != null && TextUtils.equals(userInfo.getUserId(), this.receiverUserId);
            this.isSelfTransfer = isSelf;
        }
        // The self-transfer path only shows the alert; no receiver query, start-pay call or
        // location request is made.
        if (isSelfTransfer) {
            alert("", getString(R.string.payee_no_tf_to_self), getString(R.string.payee_confirm), new PayFormFinishClickListener(this), null, null);
        } else {
            // The token is created before any request that might lead to a bill.
            refreshRequestId();
            QueryReceiverInfoReq req = new QueryReceiverInfoReq();
            req.receiverUserId = this.receiverUserId;
            // The query always sends source "money", whatever this.source holds.
            req.source = "money";
            // The receiver lookup runs with an action processor, while the start-pay call below
            // uses a plain runner with only a subscriber.
            RpcRunner.runWithProcessor(new RpcRunConfig(), new PayFormReceiverInfoRunnable(this), new PayFormReceiverInfoSubscriber(this), new PayFormReceiverInfoProcessor(this), new Object[]
                    {req});
            StartPayReq startPayReq = new StartPayReq();
            startPayReq.receiverUserId = this.receiverUserId;
            new RpcRunner(new PayFormStartPayRunnable(this), new PayFormStartPaySubscriber(this)).start(new Object[]{startPayReq});
            LocationManager.requestLocation(new LocationUpdateListener(this));
        }

        // Views are inflated and bound on both the self-transfer and the normal path.
        setContentView(R.layout.payee_qr_payform);
        this.titleBar = (AUTitleBar) findViewById(R.id.title_bar);
        this.scrollView = (AUScrollView) findViewById(R.id.payee_payform_scroll_view);
        this.receiverHeadImg = (AURoundImageView) findViewById(R.id.payee_receiverHeadImg);
        this.nameTip = (AUTextView) findViewById(R.id.payee_nameTip);
        this.nameTipImg = (AUTextView) findViewById(R.id.payee_nameTip_img);
        this.moneyTip = (AUAmountLabelText) findViewById(R.id.payee_moneyTip);
        this.moneyLine = (HorizontalLinesFrameLayout) findViewById(R.id.payee_moneyLine);
        this.remarkText = (AUTextView) findViewById(R.id.payee_beizhu);
        this.moneyTitle = (TextView) findViewById(R.id.payee_payform_money_title);
        this.moneyInput = (AUAmountEditText) findViewById(R.id.payee_payform_money_input);
        this.headerText = (LinearLayout) findViewById(R.id.payee_payform_header_text);
        this.nextButton = (AUButton) findViewById(R.id.payee_NextBtn);
        this.remarkEdit = (AUEditText) findViewById(R.id.remarkEdit);
        // 16 = adjustResize
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.titleBar.getLeftButton().setOnClickListener(new ClickFinishListener(this));
        this.receiverHeadImg.setOnClickListener(new ProfileClickListener(this));
        if (TextUtils.isEmpty(this.desc)) {
            this.remarkText.setVisibility(View.GONE);
        } else {
            this.remarkText.setVisibility(View.VISIBLE);
            // The description is shown inside curly quotes, and screen readers get the remark
            // label followed by the raw text.
            this.remarkText.setText("\u201c" + this.desc + '\u201d');
            this.remarkText.setContentDescription(getString(R.string.payee_talkback_beizhu) + ": " + this.desc);
        }


        // Open amount: Next stays disabled until PayeeInputWatcher reacts to input, and only the
        // fourth margin flag of the header is set, to 40 dp.
        if (TextUtils.isEmpty(this.amount)) {
            this.nextButton.setEnabled(false);
            this.moneyInput.getEditText().addTextChangedListener(new PayeeInputWatcher(this));
            ViewUtils.setMarginsSelective(new boolean[]{false, false, false, true}, DensityUtil.dip2px(this, 40.0f), new View[]{this.headerText});
        } else {
            // Fixed amount: Next is enabled at once, the input field and its title are hidden, and
            // the amount appears as a read-only label.
            this.nextButton.setEnabled(true);
            this.moneyTitle.setVisibility(View.GONE);
            this.moneyInput.setVisibility(View.GONE);
            this.moneyLine.setVisibility(View.VISIBLE);
            this.moneyTip.getAmountText().setText(this.amount);
        }
        this.nextButton.setOnClickListener(new PayFormSubmitListener(this));
        // The observer is created only when the config flag allows it and is kept by nothing here,
        // so it must register itself with the views it is given.
        if (ConfigManager.isAutoScrollEnabled()) {
            new PayFormKeyboardObserver(this, this);
        }
        // Closes the launch phase and then commits the link record.
        MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_PAYEE_PAY", "PHASE_PAYEE_PAY_LAUNCH");
        MainLinkRecorder.getInstance().commitLinkRecord("LINK_PAYEE_PAY");
    }

    MultimediaImageService imageService;


    /**
     * Runs DeleteToCardExecutor for bizData with errorType "failPage" or "unknownPage", with no
     * progress dialog and no network error view.
     */
    private void showPage(String errorType) {
        String actionId = this.bizData;
        if (!TextUtils.isEmpty(actionId)) {
            DeleteToCardExecutor excutor = new DeleteToCardExecutor(this, actionId, errorType);
            excutor.setShowProgressDialog(false);
            excutor.setShowNetworkErrorView(false);
            excutor.start();
        }
    }

    private void refreshRequestId() {
        this.token = UUID.randomUUID().toString();
    }

    /**
     * Safe to call from any thread, because the view updates run in ReceiverInfoRunnable on the UI
     * thread.
     */
    protected final void showReceiverInfo(QueryReceiverInfoResp result) {
        runOnUiThread(new ReceiverInfoRunnable(this, result));
    }

    /**
     * A null response is logged and dropped; otherwise the response, its request and the
     * subscriber are passed to CreateMoneyBillRunnable on the UI thread.
     */
    protected final void processCreateMoneyBillRes2(CreateMoneyBillRes createMoneyBillRes, PayFormCreateBillSubscriber handler, CreateMoneyBillReq req) {
        logger.warn("call processCreateMoneyBillRes(), CreateMoneyBillRes = " + createMoneyBillRes);
        if (createMoneyBillRes != null) {
            runOnUiThread(new CreateMoneyBillRunnable(this, createMoneyBillRes, req, handler));
        }
    }

    /**
     * The parameter named memo goes into securityId, while the memo field of the request comes
     * from this.memo as set by validateMemo. hasConfirmed and confirmCode are passed through
     * unchanged, and each call builds a fresh subscriber and processor.
     */
    final void createMoneyBill(boolean hasConfirmed, String confirmCode, String memo) {
        CreateMoneyBillReq.Builder builder = CreateMoneyBillReq.newBuilder().amount(this.amount).codeId(this.codeId).paySessionId(this.paySessionId).receiverUserId(this.receiverUserId).desc(this.desc).memo(this.memo).hasConfirmed(hasConfirmed).confirmCode(confirmCode).source(this.source).token(this.token).securityId(memo);
        // The coordinates are added only when a location fix has been stored.
        if (this.location != null) {
            builder.latitude((String) this.location.a).longitude((String) this.location.b).horizontalAccuracy((String) this.location.c);
        }
        CreateMoneyBillReq req = builder.build();
        PayFormCreateBillSubscriber handler = new PayFormCreateBillSubscriber(this, req);
        // The subscriber and the processor reference each other: the processor is built around the
        // subscriber and then set back on it. The trigger callback receives the same request
        // object.
        DefaultActionProcessor processor = new DefaultActionProcessor(handler);
        processor.setTriggerActionCallback(new FollowActionCallback(this, req));
        handler.setActionProcessor(processor);
        new RpcRunner(new PayFormCreateBillRunnable(this), handler).start(new Object[]{req});
    }

    /**
     * Returns true, leaving this.memo untouched, when APEmojiRender counts at least one emoji in
     * the remark. Otherwise it stores the text, which may be empty, and returns false; for
     * example, "lunch" gives memo "lunch" and false.
     */
    final boolean validateMemo() {
        String memo = this.remarkEdit.getText().toString();
        if (!TextUtils.isEmpty(memo) && APEmojiRender.renderEmojiReturncount(this, new SpannableString(memo), this.remarkEdit.getEmojiSize()) > 0) {
            return true;
        }
        this.memo = memo;
        return false;
    }

    /**
     * Sends the quit request on a background thread, but only for a real transfer whose activity
     * is not already finishing.
     */
    final void cancelPay() {
        if (!this.isSelfTransfer && !isFinishing()) {
            QuitPayRunnable quitPayRunnable = new QuitPayRunnable(this);
            BackgroundExecutor.execute(quitPayRunnable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result page is started with request code 10; a result code of 200 from it closes
        // this form too.
        if (resultCode == 200) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // cancelPay runs before super.onBackPressed, while isFinishing() is still false, so the
        // quit request is sent.
        cancelPay();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here is paired with the page end in onPause under the same spm id.
        SpmHelper.logPageStart("a87.b2300", this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SpmHelper.logPageEnd("a87.b2300", this);
    }

    public void onInstallFailed() {
    }

    /**
     * A failure clears paying, issues a new token for the next attempt, runs showPage with
     * "failPage" and logs the failure.
     */
    public void onPayFailed(PhoneCashierPaymentResult result) {
        logger.warn("PhoneCashierPaymentResult = " + result);
        this.paying = false;
        refreshRequestId();
        showPage("failPage");
        SpmHelper.Monitor.logPayResult(false, result);
    }

    public void onPaySuccess(PhoneCashierPaymentResult result) {
        boolean resultUnknown = true;
        logger.warn("PhoneCashierPaymentResult = " + result);
        this.paying = false;
        // For code 9000, progress payfinish marks QR pay as used and finishes. Progress payexit,
        // when the cashier does not show its own result, opens the success page instead. Any other
        // progress only clears paying.
        if (result.getResultCode() == 9000) {
            logger.warn("PhoneCashierPaymentResult.progress = " + result.getProgress());
            logger.warn("PhoneCashierPaymentResult.extendInfo = " + result.getExtendInfo());
            if (result.getProgress() == PhoneCashierPayProgressType.payfinish) {
                SharedPreferencesMgr.markQrPayUsed();
                SpmHelper.Monitor.logPayResult(true, result);
                finish();
            } else if (result.getProgress() == PhoneCashierPayProgressType.payexit && !PayeePhoneCashierImpl.isDisplayResult(result)) {
                SharedPreferencesMgr.markQrPayUsed();
                SpmHelper.Monitor.logPayResult(true, result);
                // These extra keys must match the names PayeeQRPayerPayResultActivity reads,
                // spelling included.
                Intent intent = new Intent(this, PayeeQRPayerPayResultActivity.class);
                intent.putExtra("pay_result", 1);
                intent.putExtra("pay_money", this.amount);
                intent.putExtra("ReceiceLoginId", this.receiverLoginId);
                intent.putExtra("ReceiceUserId", this.receiverUserId);
                intent.putExtra("ReceiceUserName", this.receiverUserName);
                intent.putExtra("ReceiceUserRealName", this.receiverRealName);
                intent.putExtra("ReceiceUserNickName", this.receiverNickName);
                intent.putExtra("ReceiceUserImg", this.receiverImg);
                // The activity is registered with the micro-app context before the result page is
                // started with request code 10, which onActivityResult handles.
                mApp.getMicroApplicationContext().updateActivity(this);
                mApp.getMicroApplicationContext().startActivityForResult(mApp, intent, 10);
            }
        } else {
            // Codes 8000 and 6004 keep resultUnknown true, which runs showPage with "unknownPage"
            // and opens the result page with pay_result 3. Any other non-9000 code, 4000 for
            // example, is only logged as a failure.
            if (!(result.getResultCode() == 8000 || result.getResultCode() == 6004)) {
                resultUnknown = false;
            }
            if (resultUnknown) {
                showPage("unknownPage");
                Intent intent2 = new Intent(this, PayeeQRPayerPayResultActivity.class);
                intent2.putExtra("pay_result", 3);
                mApp.getMicroApplicationContext().updateActivity(this);
                mApp.getMicroApplicationContext().startActivityForResult(mApp, intent2, 10);
            }
            SpmHelper.Monitor.logPayResult(false, result);
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The safety alert appears on every start until a successful payment calls markQrPayUsed.
        if (!this.isSelfTransfer) {
            if (!SharedPreferencesMgr.hasUsedQrPay()) {
                alert(getString(R.string.payee_security_tips), getResources().getString(R.string.payee_safe_warning), getString(R.string.payee_got_it), new SoftInputDialogListener(this), "", null);
            }
        }
    }
}
