/*
 * Resolves a member card from partner, customer and template ids passed as intent extras. onCreate
 * builds memberCardRequest and cardPreviewRequest, then schedules LoadDataTask 100 ms later.
 * loadCardData runs either the preview RPC, when action is "yl", or the member card info RPC.
 * handlePassInfoResult branches on the returned PassInfoResult. It can open KbCardDetailActivity
 * for a single pass or BusinessAlipassList_ for several, re-query in the background, fall back to
 * the preview RPC, or show a dialog. createCard and handleCreateCardResult do the same for card
 * creation, mapping result codes to dialogs, "more" pages or scheme URIs. Static flags let a later
 * onResume reload data or report a failed result.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.card.request.MemberCardRequest;
import com.alipay.kabaoprod.biz.mwallet.card.result.CreateCardResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardPreviewRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.rpc.model.CardPreviewRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.CreateCardRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.MemberCardInfoRpcModel;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.util.SchemeHelper;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassMemberCardRequest;
import com.alipay.mobile.alipassapp.ui.BusinessAlipassList_;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardPreviewView;
import com.alipay.mobile.alipassapp.ui.carddetail.binder.CardSummaryBinder;
import com.alipay.mobile.alipassapp.ui.common.DialogHelper;
import com.alipay.mobile.alipassapp.ui.common.MoreActionHelper;
import com.alipay.mobile.alipassapp.ui.helper.DataBindFragmentActivity;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class KbCardPreviewDetailActivity extends DataBindFragmentActivity implements DialogInterface.OnCancelListener {

    /**
     * Static, so shared by all instances; a later resume that finds it true starts ReloadTask in
     * the background behind a progress dialog, then clears it.
     */
    public static boolean needReload = false;
    /**
     * When a later resume finds it false, the default error dialog is shown once and the flag is
     * set back to true.
     */
    public static boolean isResultOk = true;
    /**
     * Only cleared here, never set again by this class; while true, a resume skips the reload and
     * error checks.
     */
    public static boolean isFirstResume = true;
    CardPreviewRequest cardPreviewRequest;
    /**
     * Comes from the "a" extra; the value "yl" sends loadCardData straight to the preview RPC.
     */
    String action;
    private Handler handler;
    /**
     * Kept after onCreate so that a 1903 result can send the same request again in the background.
     */
    AlipassMemberCardRequest memberCardRequest;
    /**
     * Milliseconds at the start of createCard; resetRequestStartTime sets it back to 0.
     */
    long requestStartTime;

    public KbCardPreviewDetailActivity() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    static void requestCardInfo(KbCardPreviewDetailActivity activity, MemberCardRequest request) {
        activity.queryCardInfoInBackground(request);
    }

    /**
     * The progress dialog is dismissed first. A null result leaves every field null, which falls
     * through to the default error dialog. Code 1915 treats resultDesc as a URL for a "more" page,
     * and 1914 treats it as a URI for the scheme service. In both cases a non-blank resultView is
     * first shown as a confirm dialog whose listener carries the action; with a blank resultView
     * the action runs at once. Dialogs are skipped while the activity is finishing.
     */
    static void handleCreateCardResult(KbCardPreviewDetailActivity activity, CreateCardResult result) {
        String resultDesc = null;
        activity.dismissProgressDialog();
        String resultCode;
        String resultView;
        if (result != null) {
            resultCode = result.resultCode;
            resultView = result.resultView;
            resultDesc = result.resultDesc;
        } else {
            resultView = null;
            resultCode = null;
        }
        if (StringUtils.equalsIgnoreCase("1912", resultCode)) {
            if (!activity.isFinishing()) {
                DialogHelper.showConfirmDialog(activity, new BindPhoneClickListener(activity),
                        activity.getString(R.string.mFundCard_bind_phone));
            }
        } else if (StringUtils.equalsIgnoreCase("1915", resultCode)) {
            Intent intent = new Intent();
            AlipassInfo.More more = new AlipassInfo.More();
            more.setUrl(resultDesc);
            intent.putExtra("more", more);
            if (StringUtils.isNotBlank(resultView)) {
                if (!activity.isFinishing()) {
                    DialogHelper.showConfirmDialog(activity, new OpenMoreClickListener(activity, intent), result.resultView);
                }
            } else {
                MoreActionHelper.getInstance().open(intent);
            }
        } else if (StringUtils.equalsIgnoreCase("1914", resultCode)) {
            if (StringUtils.isNotBlank(resultView)) {
                if (!activity.isFinishing()) {
                    DialogHelper.showConfirmDialog(activity, new OpenSchemeClickListener(activity, result), result.resultView);
                }
            } else {
                SchemeHelper.getSchemeService().process(Uri.parse(resultDesc));
            }
        } else {
            activity.showErrorDialog(result);
        }
    }

    /**
     * The view loading state is turned off first. Routing order: null goes to the error dialog; an
     * openable pass goes to the detail screen; a non-empty passList goes to the list screen, after
     * which this activity finishes. Otherwise the result code decides: 1903 re-queries in the
     * background, 1902 switches to the preview RPC, 1509 shows resultView as an alert, 1908 shows
     * a non-cancelable notice, and any other code shows the error dialog.
     */
    static void handlePassInfoResult(KbCardPreviewDetailActivity activity, PassInfoResult result) {
        ((CardPreviewView) activity.viewDelegate).setLoading(false);
        if (result == null) {
            activity.showErrorDialog(result);
        } else if (hasPassInfo(result)) {
            // Blocks the calling thread for 250 ms before leaving this screen.
            waitBriefly();
            activity.openPassDetail(result);
        } else if (!CollectionUtils.isEmpty(result.passList)) {
            waitBriefly();
            Intent intent = new Intent(activity, BusinessAlipassList_.class);
            intent.putExtra("result", result);
            activity.mApp.getMicroApplicationContext().startActivity(activity.mApp, intent);
            activity.dismissProgressDialog();
            activity.finish();
        } else {
            String resultCode = result.resultCode;
            if ("1903".equalsIgnoreCase(resultCode)) {
                activity.showProgressDialog(activity.getString(R.string.is_obtaining), true, activity);
                activity.queryCardInfoInBackground(activity.memberCardRequest);
            } else if ("1902".equalsIgnoreCase(resultCode)) {
                activity.startCardPreview();
            } else if ("1509".equalsIgnoreCase(resultCode)) {
                DialogHelper.showAlert(activity, result.resultView);
            } else if ("1908".equalsIgnoreCase(resultCode)) {
                if (!activity.isFinishing()) {
                    NoCardClickListener listener = new NoCardClickListener(activity);
                    if (!activity.isFinishing()) {
                        APNoticePopDialog dialog = new APNoticePopDialog(activity, "",
                                activity.getString(R.string.member_card_company_no_card),
                                activity.getString(R.string.alipass_ok), null);
                        dialog.setPositiveListener(listener);
                        dialog.setCancelable(false);
                        dialog.show();
                    }
                }
            } else {
                activity.showErrorDialog(result);
            }
        }
    }

    /**
     * Runs the member card RPC synchronously on the calling thread, with no loading UI and the
     * mini page id sent in the "pagets" header. Any exception is logged and turned into null,
     * which handlePassInfoResult reports through the default error dialog.
     */
    final PassInfoResult queryCardInfo(MemberCardRequest memberCardRequest) {
        MemberCardInfoRpcModel memberCardInfoRpcModel = new MemberCardInfoRpcModel(memberCardRequest, LoadingMode.UNAWARE, false);
        PassInfoResult passInfoResult;
        try {
            memberCardInfoRpcModel.addRpcHeader("pagets", SpmMonitorWrap.getMiniPageId(this));
            passInfoResult = (PassInfoResult) memberCardInfoRpcModel.execute(new Object[]{null});
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("KbCardPreviewDetailActivity", e.getStackTrace().toString());
            passInfoResult = null;
        }
        return passInfoResult;
    }

    final void startCardPreview() {
        RpcExecutor rpcExecutor = new RpcExecutor(new CardPreviewRpcModel(this.cardPreviewRequest), this);
        rpcExecutor.setListener(new CardPreviewRpcListener(this));
        rpcExecutor.run();
    }

    static void postPassInfoResult(KbCardPreviewDetailActivity activity, PassInfoResult result) {
        // Switches to the UI thread, since the result may come from the background query.
        activity.runOnUiThread(new PassInfoResultTask(activity, result));
    }

    static boolean isPassInfoReady(PassInfoResult result) {
        return hasPassInfo(result);
    }

    /**
     * An interrupt is logged and not re-raised, so the caller continues after a shorter wait.
     */
    static void waitBriefly() {
        try {
            Thread.sleep(250L);
        } catch (InterruptedException e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
    }

    private void queryCardInfoInBackground(MemberCardRequest memberCardRequest) {
        BackgroundExecutor.execute(new QueryCardInfoTask(this, memberCardRequest));
    }

    static void loadCardData(KbCardPreviewDetailActivity activity) {
        // Does nothing until the view delegate exists.
        if (activity.viewDelegate != null) {
            if (StringUtils.equalsIgnoreCase(activity.action, "yl")) {
                activity.startCardPreview();
            } else {
                ((CardPreviewView) activity.viewDelegate).setLoading(true);
                // Unlike queryCardInfo, this uses title-bar loading and passes true, and its
                // answer reaches MemberCardInfoRpcListener.
                MemberCardInfoRpcModel memberCardInfoRpcModel = new MemberCardInfoRpcModel(activity.memberCardRequest,
                        LoadingMode.TITLEBAR_LOADING, true);
                RpcExecutor rpcExecutor = new RpcExecutor(memberCardInfoRpcModel, activity);
                rpcExecutor.setListener(new MemberCardInfoRpcListener(activity));
                rpcExecutor.run();
            }
        }
    }

    // A pass can be opened on success, or on code 1905 when it still carries primary fields
    private static boolean hasPassInfo(PassInfoResult passInfoResult) {
        // The first case needs the success flag set, result code "100" and a non-null passInfo.
        // The 1905 case needs the success flag unset and a non-blank primaryFields.
        return !((passInfoResult == null || !passInfoResult.success || !"100".equalsIgnoreCase(passInfoResult.resultCode) || passInfoResult.passInfo == null) && (passInfoResult == null || passInfoResult.success || !"1905".equalsIgnoreCase(passInfoResult.resultCode) || passInfoResult.passInfo == null || !StringUtils.isNotBlank(passInfoResult.passInfo.primaryFields)));
    }

    static long resetRequestStartTime(KbCardPreviewDetailActivity activity) {
        activity.requestStartTime = 0L;
        return 0L;
    }

    @Override
    public final DataBinder createBinder() {
        return new CardSummaryBinder();
    }

    /**
     * The progress dialog is cancelable and has this activity as its cancel listener.
     * CreateCardRpcListener also receives the original request along with the activity.
     */
    protected final void createCard(MemberCardRequest memberCardRequest) {
        showProgressDialog(getString(R.string.is_obtaining), true, this);
        this.requestStartTime = System.currentTimeMillis();
        RpcExecutor rpcExecutor = new RpcExecutor(new CreateCardRpcModel(memberCardRequest), this);
        rpcExecutor.setListener(new CreateCardRpcListener(this, memberCardRequest));
        rpcExecutor.run();
    }

    protected final void openPassDetail(PassInfoResult passInfoResult) {
        // A pass id is needed to build the detail intent; without one the error dialog is shown
        // instead.
        if (passInfoResult == null || passInfoResult.passInfo == null || passInfoResult.passInfo.passBaseInfo == null || passInfoResult.passInfo.passBaseInfo.passId == null) {
            showErrorDialog(passInfoResult);
            return;
        }
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, KbCardDetailActivity.class);
        // KbCardDetailActivity reads this "p" extra as its pass id.
        intent.putExtra("p", passInfoResult.passInfo.passBaseInfo.passId);
        this.mApp.getMicroApplicationContext().startActivity(this.mApp, intent);
        dismissProgressDialog();
        finish();
    }

    protected final void showErrorDialog(KabaoCommonResult kabaoCommonResult) {
        if (!isFinishing()) {
            String resultView;
            // A blank or missing resultView falls back to the generic open-member-card error text.
            if (kabaoCommonResult != null && !StringUtils.isEmpty(kabaoCommonResult.resultView)) {
                resultView = kabaoCommonResult.resultView;
            } else {
                resultView = getString(R.string.alipass_open_membercard_error_msg);
            }
            ErrorDialogClickListener listener = new ErrorDialogClickListener(this);
            if (!isFinishing()) {
                APNoticePopDialog dialog = new APNoticePopDialog(this, "", resultView,
                        getString(R.string.alipass_ok), null);
                dialog.setPositiveListener(listener);
                // Not cancelable, so the dialog can only be closed with its OK button, which goes
                // to ErrorDialogClickListener.
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    @Override
    protected Class getDelegateClass() {
        return CardPreviewView.class;
    }

    public String getPageSpmId() {
        return KbCardPreviewDetailActivity.class.getSimpleName();
    }

    /**
     * Reached when a dialog that has this activity as its cancel listener is cancelled; the screen
     * then closes.
     */
    public void onCancel(DialogInterface dialogInterface) {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        boolean invalid = false;
        super.onCreate(bundle);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            // At least one of "pid" or "cid" must be non-empty. Otherwise the error dialog is
            // shown and no loading is scheduled.
            if (extras == null || (StringUtils.isEmpty(extras.getString("pid")) && StringUtils.isEmpty(extras.getString("cid")))) {
                showErrorDialog(null);
                invalid = true;
            } else {
                if (this.memberCardRequest == null) {
                    this.memberCardRequest = new AlipassMemberCardRequest();
                }
                this.memberCardRequest.appId = extras.getString("aid");
                this.memberCardRequest.userId = extras.getString("uid");
                this.memberCardRequest.partnerId = extras.getString("pid");
                this.memberCardRequest.customerId = extras.getString("cid");
                this.memberCardRequest.cardType = extras.getString("ctype");
                this.memberCardRequest.tid = extras.getString("tid");
                this.memberCardRequest.shopId = extras.getString("shopId");
                this.memberCardRequest.openChannel = extras.getString("channel");
                this.memberCardRequest.extend = extras.getString("ext");
                if (StringUtils.isEmpty(this.memberCardRequest.userId)) {
                    // With no "uid" extra, the current user's id from PassUtils is used.
                    this.memberCardRequest.userId = PassUtils.getUserId();
                }
                this.action = extras.getString("a");
                if (this.cardPreviewRequest == null) {
                    this.cardPreviewRequest = new CardPreviewRequest();
                }
                // The preview request copies the partner, template and shop ids from the member
                // card request, so both RPC paths ask about the same card.
                this.cardPreviewRequest.partnerId = this.memberCardRequest.partnerId;
                this.cardPreviewRequest.templateId = this.memberCardRequest.tid;
                this.cardPreviewRequest.shopId = this.memberCardRequest.shopId;
            }
            if (!invalid) {
                // Posted on the main looper 100 ms after creation.
                this.handler.postDelayed(new LoadDataTask(this), 100L);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        if (isFirstResume) {
            isFirstResume = false;
        } else {
            if (needReload) {
                // The progress dialog is cancelable, and cancelling it finishes the activity
                // through onCancel.
                showProgressDialog(getString(R.string.is_obtaining), true, this);
                BackgroundExecutor.execute(new ReloadTask(this));
                needReload = false;
            }
            if (!isResultOk) {
                showErrorDialog(null);
                isResultOk = true;
            }
        }
        super.onResume();
    }
}
