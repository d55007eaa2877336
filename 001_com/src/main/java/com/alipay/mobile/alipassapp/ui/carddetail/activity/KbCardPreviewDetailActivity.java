/*
 * Resolves a member card from the launch extras and routes the user to the matching screen.
 * onCreate parses the extras into req and cardPreviewRequest, and requestRpc then posts
 * LocationTaskRunnable after 100 ms. startRpc runs either the preview query (action "yl") or the
 * member card query. HandleRpcResult opens KbCardDetailActivity for an existing card or
 * BusinessAlipassList_ for a pass list; otherwise the result code decides between polling, a
 * preview query, an update notice and an error dialog. preCreateCard routes a create-card result
 * to phone binding, a web page or a scheme URI, and static flags let onResume restart polling or
 * show the error dialog.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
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
import com.alipay.mobile.alipassapp.biz.request.MemberCardRequestModel;
import com.alipay.mobile.alipassapp.biz.rpc.CardPreviewModel;
import com.alipay.mobile.alipassapp.biz.rpc.MemberCardCreateModel;
import com.alipay.mobile.alipassapp.biz.rpc.MemberCardInfoModel;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.core.ServiceLocator;
import com.alipay.mobile.alipassapp.ui.BusinessAlipassList_;
import com.alipay.mobile.alipassapp.ui.carddetail.binder.DetailInfoBinder;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.PreviewDetailPanel;
import com.alipay.mobile.alipassapp.ui.common.IntentLauncher;
import com.alipay.mobile.alipassapp.ui.common.PassDialogs;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.databind.DataBindActivity;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class KbCardPreviewDetailActivity extends DataBindActivity<PreviewDetailPanel> implements OnCancelListener {
    /**
     * Result codes are strings compared case-insensitively with resultCode. 1912, 1914 and 1915
     * are matched in preCreateCard, 1905 in hasCardNeedCity, 100 in hasCard, and 1509, 1902, 1903
     * and 1908 in handleSpecialResultCode.
     */
    private static final String RESULTCODE_1509 = "1509";
    private static final String RESULTCODE_1902 = "1902";
    private static final String RESULTCODE_1903 = "1903";
    private static final String RESULTCODE_100 = "100";
    private static final String TAG = "KbCardPreviewDetailActivity";
    public static final String RESULT_CODE_1915 = "1915";
    public static final String RESULT_CODE_1914 = "1914";
    public static final String RESULT_CODE_1912 = "1912";
    public static final String RESULT_CODE_1908 = "1908";
    public static final String RESULT_CODE_1905 = "1905";
    MemberCardRequestModel req;
    private String action;
    CardPreviewRequest cardPreviewRequest;
    long beginTime;
    /**
     * These public static flags are read and reset in onResume. They are shared by every instance
     * and outlive this one.
     */
    public static boolean IS_POLL = false;
    public static boolean IS_SUCCESS_H5_OPEN_CARD = true;
    public static boolean IS_FIRST_OPERATE = true;

	/**
	 * Bound to the main looper, so the runnable posted by requestRpc runs on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The order of the checks matters. A found card (hasCard) wins over a non-empty passList, and
     * special codes are checked only when neither applies. For example, success=false with
     * resultCode "1905" and non-blank passInfo.primaryFields still counts as a card and opens the
     * detail screen. A null result shows the default error message.
     */
    final void HandleRpcResult(PassInfoResult versionResult){
        viewDelegate.setLoading(false);
        if (versionResult == null) {
            showErrorDialog(versionResult);
            return;
        }

        if (hasCard(versionResult)) { // 阻塞250ms
            delayTime(250);
            // 进入会员卡详情界面
            gotoTelviLix(versionResult);
        } else if (!ListUtils.isEmpty(versionResult.passList)) { // 阻塞250ms
            delayTime(250);
            // 直接外部拉起券列表界面，并将result透传过去
            gotoPassList(versionResult);
        } else {
            handleSpecialResultCode(versionResult);
        }
    }

    /**阻塞*/
    private void delayTime(long millisTime){
        if(millisTime>0){
            try {
                Thread.sleep(millisTime);
            } catch (InterruptedException e) {
                LoggerFactory.getTraceLogger().error("StackTrace", e);
            }
        }
    }

    @Override
    public DataBinder getDataBinder() {
        return new DetailInfoBinder();
    }

    protected Class<PreviewDetailPanel> getDelegateClass() {
        return PreviewDetailPanel.class;
    }

    /**
     * 同步拉取会员卡详情数据
     */
    final PassInfoResult getMemberCardSync(
            MemberCardRequest memberCardRequest) {
        PassInfoResult result = null;
        MemberCardInfoModel openCardModel = new MemberCardInfoModel(
                memberCardRequest, LoadingMode.UNAWARE,false);
        try {
            openCardModel.addRpcHeader("pagets",SpmMonitorWrap.getMiniPageId(this));
            result = openCardModel.execute(new Object[]{null});
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return result;
    }
    /**
     * Lets background work hand a query result to QueryResultHandlerRunnable on the UI thread.
     */
    final void handleQueryResult(PassInfoResult info) {
        runOnUiThread(new QueryResultHandlerRunnable(this, info));
    }



    /**
     * Reached only when hasCard is false and passList is empty. 1903 shows a cancelable progress
     * dialog and starts background polling with req. 1902 falls back to the preview query, 1509
     * shows an update notice with resultView, and 1908 shows the no-card dialog. Any other code
     * gets the generic error dialog.
     */
    private void handleSpecialResultCode(PassInfoResult versionResult) {
        String resultCode = versionResult.resultCode;
        if (RESULTCODE_1903.equalsIgnoreCase(resultCode)) {
            showProgressDialog(getString(R.string.is_obtaining), true, this);
            startQueryMemberCardInPolling(req);
        } else if (RESULTCODE_1902.equalsIgnoreCase(resultCode)) {
            queryPreviewCardInfo();
        } else if (RESULTCODE_1509.equalsIgnoreCase(resultCode)) {
            PassDialogs.showUpdateNotice(this, versionResult.resultView);
        } else if(RESULT_CODE_1908.equalsIgnoreCase(resultCode)) {
            showQueryCardErrorDialog();
        } else {
            showErrorDialog(versionResult);
        }
    }

    /**
     * True for a successful result with code "100" and a non-null passInfo, or for the 1905 case
     * accepted by hasCardNeedCity.
     */
    final boolean hasCard(PassInfoResult versionResult){
        return (versionResult != null && versionResult.success && RESULTCODE_100.equalsIgnoreCase(versionResult.resultCode) && (versionResult.passInfo != null)) || hasCardNeedCity(versionResult);
    }

    /**
     * Accepts a failed result with code 1905 as a card, but only when passInfo carries non-blank
     * primaryFields.
     */
    private boolean hasCardNeedCity(PassInfoResult versionResult) {
        if(versionResult != null && !versionResult.success && RESULT_CODE_1905.equalsIgnoreCase(versionResult.resultCode) && (versionResult.passInfo != null) && StringUtils.isNotBlank(versionResult.passInfo.primaryFields)){
            return true;
        }
        return false;
    }

    /**是否没有带会员信息从卡包进来*/
    private boolean hasCid(Bundle bundle){
        return StringUtils.isEmpty(bundle.getString("pid")) && StringUtils.isEmpty(bundle.getString("cid"));
    }

    /**
     * The progress dialog is dismissed first in every case. A null createCardResult leaves
     * resultCode null, so no code matches and showErrorDialog(null) shows the default message.
     */
    final void preCreateCard(CreateCardResult createCardResult) {

        dismissProgressDialog();

        String resultCode = null;
        String resultView = null;
        String resultDesc = null;
        if (createCardResult != null) {
            resultCode = createCardResult.resultCode;
            resultView = createCardResult.resultView;
            resultDesc = createCardResult.resultDesc;
        }
        //绑定手机号码
        if (StringUtils.equalsIgnoreCase(RESULT_CODE_1912, resultCode)) {
            showBindPhoneUi();
        }
        //h5 页面
        else if (StringUtils.equalsIgnoreCase(RESULT_CODE_1915, resultCode)) {
            // For 1915, resultDesc is the page URL carried in a More extra. A non-blank resultView
            // is shown as a confirmation first; otherwise the intent launches at once.
            Intent intent = new Intent();
            AlipassInfo.More more = new AlipassInfo.More();
            more.setUrl(resultDesc);
            intent.putExtra("more", more);
            if(StringUtils.isNotBlank(resultView)){
                showGotoWebDialog(createCardResult, intent);
            }else{
                IntentLauncher.getInstance().launch(intent);
            }
        }
        //客户端页面 scheme
        else if (StringUtils.equalsIgnoreCase(RESULT_CODE_1914, resultCode)) {
            if (StringUtils.isNotBlank(resultView)) {
                showGotoNativeDialog(createCardResult);
            } else {
                // For 1914, resultDesc is parsed as a scheme URI and passed to the scheme service.
                // It too goes behind a resultView dialog when resultView is set.
                Uri uri = Uri.parse(resultDesc);
                ServiceLocator.getSchemeService().process(uri);
            }
        } else {
            showErrorDialog(createCardResult);
        }

    }

    /**
     * Asynchronous member card query with title-bar loading, built from req; PassInfoRpcCallback
     * receives the result. req must already be filled by getRequestFromBundle.
     */
    private void queryMemberCard() {
        RpcExecutor<PassInfoResult> queryMemberRpcExecutor = new RpcExecutor<PassInfoResult>(
                new MemberCardInfoModel(req, LoadingMode.TITLEBAR_LOADING, true), this);
		queryMemberRpcExecutor.setListener(new PassInfoRpcCallback(this));
		queryMemberRpcExecutor.run();
	}


    /**
     * Preview query built from cardPreviewRequest; MemberCardRpcCallback handles the response.
     */
    private void queryPreviewCardInfo() {
        RpcExecutor queryMemberRpcExecutor = new RpcExecutor(
                new CardPreviewModel(cardPreviewRequest), this);
        queryMemberRpcExecutor.setListener(new MemberCardRpcCallback(this));
        queryMemberRpcExecutor.run();
    }




    /**
     * The intent argument is only null-checked, and the extras are read from getIntent(). When the
     * extras are invalid, getRequestFromBundle has already shown the error dialog, so no request
     * is made.
     */
    private void rpcRequest(Intent intent) {
        if(intent == null){
            return;
        }
        if(!getRequestFromBundle(getIntent().getExtras())){
            return;
        }
        requestRpc();
    }



    /**
     * 异步轮询查询会员卡
     */
    final void startQueryMemberCardInPolling(final MemberCardRequest req) {
        // QueryMemberCardPollingRunnable runs on BackgroundExecutor, which keeps polling off the
        // UI thread.
        BackgroundExecutor
                .execute(new QueryMemberCardPollingRunnable(this, req));

    }


    /**
     * Returns without action when the view delegate is not set. Action "yl" goes straight to the
     * preview query without the loading state; any other action turns loading on, and
     * HandleRpcResult turns it off.
     */
    final void startRpc() {
        if (viewDelegate == null) {
            return;
        }
        if (StringUtils.equalsIgnoreCase(action, "yl")) {
            queryPreviewCardInfo();
        } else {
            viewDelegate.setLoading(true);
            queryMemberCard();
        }
    }

	/**
	 * 获取RpcRequest里所有参数
	 */
	public boolean getRequestFromBundle(Bundle bundle) {
		// Returns false and shows the default error dialog when the extras are missing or both pid
		// and cid are empty. Otherwise it copies the extras into req, reusing req if it already
		// exists, and uses PassUtils.getUserId() when uid is empty. It also stores the action from
		// "a" and copies pid, tid and shopId into cardPreviewRequest as partnerId, templateId and
		// shopId.
		if (bundle == null ||  hasCid(bundle)) {
			showErrorDialog(null);
			return false;
		} else {
            if(req == null){
                req = new MemberCardRequestModel();
            }
			req.appId = bundle.getString("aid");
			req.userId = bundle.getString("uid");
            req.partnerId = bundle.getString("pid");
            req.customerId = bundle.getString("cid");
            req.cardType = bundle.getString("ctype");
            req.tid = bundle.getString("tid");
            req.shopId = bundle.getString("shopId");
            req.openChannel = bundle.getString("channel");
            req.extend = bundle.getString("ext");

            if (StringUtils.isEmpty(req.userId)) {
				req.userId = PassUtils.getUserId();
			}

			action = bundle.getString("a");
            if(cardPreviewRequest == null){
                cardPreviewRequest = new CardPreviewRequest();
            }
            cardPreviewRequest.partnerId = this.req.partnerId;
            cardPreviewRequest.templateId = this.req.tid;
            cardPreviewRequest.shopId = this.req.shopId;
		}
		return true;
	}

	/**
	 * 进入会员卡详情界面
	 */
	protected void gotoTelviLix(PassInfoResult value) {
		// Needs the full passInfo.passBaseInfo.passId chain and an activity that is not finishing;
		// otherwise the error dialog is shown. The passId goes under extra "p", and this screen
		// closes after starting the detail activity.
		if (value != null && value.passInfo != null && value.passInfo.passBaseInfo != null && value.passInfo.passBaseInfo.passId != null && !isFinishing()) {
			Intent intent = new Intent(this, KbCardDetailActivity.class);
			intent.putExtra("p", value.passInfo.passBaseInfo.passId);

			mApp.getMicroApplicationContext().startActivity(mApp, intent);
			dismissProgressDialog();
            finish();

		} else {
			showErrorDialog(value);
		}
	}

	/**
	 * 进入用户已有券界面
	 */
	protected void gotoPassList(PassInfoResult value) {
		// Passes the whole result to the list screen under extra "result", then closes this
		// screen.
		Intent intent = new Intent(this, BusinessAlipassList_.class);
		intent.putExtra("result", value);
        mApp.getMicroApplicationContext().startActivity(mApp, intent);
		dismissProgressDialog();
		finish();
	}

	protected void showGotoWebDialog(final CreateCardResult createCardResult, final Intent intent) {
		// Nothing is shown once the activity is finishing. The dialog displays resultView, and the
		// prepared intent launches only when the positive button is tapped.
		if (!isFinishing()) {
		    PassDialogs.showSimpleNoticeDialog(this, new OpenIntentClickListener(this, intent), createCardResult.resultView);
		}
	}

	protected void showGotoNativeDialog(final CreateCardResult createCardResult) {
		// The dialog displays resultView; the URI in resultDesc is processed only when the
		// positive button is tapped.
		if (!isFinishing()) {
		    PassDialogs.showSimpleNoticeDialog(this, new ProcessUriClickListener(this, createCardResult), createCardResult.resultView);
		}
	}

	/**
	 * 去绑定手机号
	 */
	protected void showBindPhoneUi() {
		if (!isFinishing()) {
		    // The positive button is handled by BindPhoneClickListener.
		    PassDialogs.showSimpleNoticeDialog(this, new BindPhoneClickListener(this), getString(R.string.mFundCard_bind_phone));

		}
	}


	@Override
	public void onCancel(DialogInterface dialog) {
		// Progress dialogs shown with this activity as cancel listener close the screen when
		// cancelled.
		finish();
	}



    /**
     * The message is resultView, or the default open-card error string when the result is null or
     * resultView is empty. The dialog cannot be cancelled, so the user must tap OK, which runs
     * ResultErrorClickListener.
     */
    protected void showErrorDialog(KabaoCommonResult kabaoCommonResult) {
        if (!isFinishing()) {
            String errorMsg;
            if(kabaoCommonResult == null || StringUtils.isEmpty(kabaoCommonResult.resultView)) {
                errorMsg = this.getString(R.string.alipass_open_membercard_error_msg);
            } else {
                errorMsg = kabaoCommonResult.resultView;
            }
            ResultErrorClickListener listener = new ResultErrorClickListener(this);
            if (!isFinishing()) {
                APNoticePopDialog dialog = new APNoticePopDialog(this, "", errorMsg,
                        getString(R.string.alipass_ok), null);
                dialog.setPositiveListener(listener);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Shows a fixed message in a non-cancelable dialog whose OK button runs
     * FinishActivityListener.
     */
    protected void showOpenCardErrorDialog() {
        if (!isFinishing()) {
            FinishActivityListener listener = new FinishActivityListener(this);
            if (!isFinishing()) {
                APNoticePopDialog dialog = new APNoticePopDialog(this, "",
                        getString(R.string.member_card_open_msg),
                        getString(R.string.alipass_ok), null);
                dialog.setPositiveListener(listener);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Shown for code 1908. The dialog is non-cancelable, and OK runs CloseActivityListener.
     */
    protected void showQueryCardErrorDialog() {
        if (!isFinishing()) {
            CloseActivityListener listener = new CloseActivityListener(this);
            if (!isFinishing()) {
                APNoticePopDialog dialog = new APNoticePopDialog(this, "",
                        getString(R.string.member_card_company_no_card),
                        getString(R.string.alipass_ok), null);
                dialog.setPositiveListener(listener);
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    /**
     * Shows a cancelable progress dialog, stamps beginTime and starts the create-card RPC.
     * CreateMemberCardRpcCallback receives both the activity and the request.
     */
    protected void startCreateMemberCard(MemberCardRequest request) {
        showProgressDialog(getString(R.string.is_obtaining), true, this);
        beginTime = System.currentTimeMillis();
        RpcExecutor createCardRpcExecutor = new RpcExecutor(new MemberCardCreateModel(request), this);
        createCardRpcExecutor.setListener(new CreateMemberCardRpcCallback(this, request));
        createCardRpcExecutor.run();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rpcRequest(getIntent());
    }

    @Override
    protected void onResume() {
	    // The first resume is skipped. Later resumes act on IS_POLL and IS_SUCCESS_H5_OPEN_CARD
	    // and reset each one after use, so each fires once per setting. IS_FIRST_OPERATE is never
	    // set back to true in this class.
	    if (IS_FIRST_OPERATE) {
	        IS_FIRST_OPERATE = false;
	    } else {
            if ((IS_POLL)) {
                showProgressDialog(getString(R.string.is_obtaining), true, this);
                // PollMemberCardTask reads req when it runs, not when it is queued.
                BackgroundExecutor.execute(new PollMemberCardTask(this));
                IS_POLL = false;
            }
            if (!IS_SUCCESS_H5_OPEN_CARD) {
                showErrorDialog(null);
                IS_SUCCESS_H5_OPEN_CARD = true;
            }
		}
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
	public  void requestRpc(){
        // Posts LocationTaskRunnable to the main-looper handler after 100 ms.
        mHandler.postDelayed(new LocationTaskRunnable(this), 100);
	}


}
