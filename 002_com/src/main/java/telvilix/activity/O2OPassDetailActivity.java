/*
 * Shows the detail of one voucher or pass and runs the actions on it: apply, use, exchange, share,
 * cancel share and discount checks. onCreate reads the ids from the intent and shows any cached
 * response at once. It then schedules a refresh through refreshDelayed. requestDetail sends a
 * market-info request when hasPassIdentity holds and a purchase request otherwise. Every request
 * has its own RpcExecutor with this activity as listener, and onSuccess, onFailed and
 * onGwException tell them apart by comparing the runner against those fields. Successful detail
 * responses set the shared voucherDetail, go through one reused ResponseDialogHandler and are
 * written back to the disk cache.
 */
package telvilix.activity;

import telvilix.OpenUrlClickListener;
import telvilix.OperationParser;
import telvilix.binder.PassDetailBinder;
import telvilix.cell.TelviLixDelegate;
import telvilix.helper.AgreementManager;
import telvilix.helper.DialogUtils2;
import telvilix.helper.ProtocolConfigModel;
import telvilix.helper.ResponseDialogHandler;
import telvilix.helper.SharePopupHelper;
import telvilix.helper.Task;
import telvilix.model.ModelConvert;
import telvilix.model.O2OInstanceResponse;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import telvilix.pass.rpc.ExchangePassRpcModel;
import telvilix.pass.rpc.MarketPassInfoRpcModel;
import telvilix.pass.rpc.PassDiscountCanUseRpcModel;
import telvilix.pass.rpc.PassShareCancelRpcModel;
import telvilix.pass.rpc.PassShareRpcModel;
import telvilix.voucher.rpc.DiscountApplyRpcModel;
import telvilix.voucher.rpc.DiscountCanUseRpcModel;
import telvilix.voucher.rpc.UsePassRpcModel;
import telvilix.voucher.rpc.VoucherPurchaseRpcModel;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LinkMonitorHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DiscountCanUseReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.DiscountCanUseResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExchangeReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MarketPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.api.AlipassApiService;
import com.alipay.mobile.alipassapp.biz.util.PassCipher;
import com.alipay.mobile.alipassapp.ui.helper.DataBindFragmentActivity;
import com.alipay.mobile.alipassapp.ui.helper2.MonitorBizLogHelper2;
import com.alipay.mobile.alipassapp.ui.operation.DynamicCodeServiceLifeCircleController;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.v2.PassDetailRouter;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OMap;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherDetail;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountApplyRequest;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountCanUseRequest;
import com.alipay.mobilecsa.common.service.rpc.request.DiscountCanUseResponse;
import com.alipay.mobilecsa.common.service.rpc.request.share.IdRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.squareup.wire.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen to display the details of voucher.
 *
 */
public class O2OPassDetailActivity extends DataBindFragmentActivity implements RpcExecutor.OnRpcRunnerListener {
    /**
     * Built lazily in handleOperation together with exchangeExecutor; onSuccess reads its response
     * to decide between refreshing and a toast.
     */
    private ExchangePassRpcModel exchangeRpc;
    /**
     * Shared by discountCheckExecutor and discountCheckExecutor2: checkDiscount and
     * checkDiscountAndUse each assign a new model here when creating their executor, and the
     * callbacks of both executors read the response through this one field.
     */
    DiscountCanUseRpcModel discountCheckRpc;
    /**
     * Created once in requestDetail around purchaseRequest; onSuccess takes purchaseResponse from
     * it and onFailed checks its result code.
     */
    VoucherPurchaseRpcModel purchaseRpc;
    private DiscountApplyRpcModel applyRpc;
    private UsePassRpcModel itemUseRpc;
    MarketPassInfoRpcModel marketInfoRpc;
    /**
     * Model behind discountCheckExecutor3, created once in checkDiscountShare around
     * discountCanUseReq, which is refilled before each run.
     */
    private PassDiscountCanUseRpcModel discountCheckRpcV2;
    public PassShareRpcModel shareRpc;
    public PassShareCancelRpcModel cancelShareRpc;
    /**
     * Each executor below is created at most once, while its field is null. The callbacks identify
     * the finished request by reference equality with these fields. onDestroy clears each listener
     * and nulls the field.
     */
    RpcExecutor purchaseExecutor;
    public RpcExecutor shareExecutor;
    public RpcExecutor cancelShareExecutor;
    /**
     * Three discount-check executors with different follow-ups: the first (checkDiscount) opens
     * the button URL, the second (checkDiscountAndUse) calls useItem, and the third
     * (checkDiscountShare) runs pendingOperation.
     */
    private RpcExecutor discountCheckExecutor;
    RpcExecutor discountCheckExecutor2;
    private RpcExecutor discountCheckExecutor3;
    private RpcExecutor applyExecutor;
    private RpcExecutor itemUseExecutor;
    private RpcExecutor exchangeExecutor;
    RpcExecutor marketInfoExecutor;

    /**
     * Reused across refreshes; requestDetail overwrites its ids, coordinates and protocol key on
     * every call.
     */
    O2OPurchaseRequest purchaseRequest;
    private O2OPurchaseResponse purchaseResponse;
    /**
     * Reused and refilled by requestDetail; onSuccess also reads its lorrezoUserProtocol when
     * updating the agreement state.
     */
    MarketPassInfoReq marketInfoRequest;
    private MarketPassInfoResult marketInfoResult;

    private DiscountCanUseRequest discountCanUseRequest;
    private DiscountCanUseReq discountCanUseReq;
    /**
     * Built from the market result by ModelConvert.convertMarket2Instance, shown through showPopup
     * and cached under instanceCacheKey.
     */
    private O2OInstanceResponse instanceResponse;
    /**
     * Detail currently on screen. It is set from the cache in onCreate and from each purchase or
     * market success. showPopup reads its btnUrl, and the operation and discount paths read it.
     */
    O2OVoucherDetail voucherDetail;
    /**
     * Reset to false when the share call succeeds, fails or hits a gateway exception.
     */
    public boolean sharing;
    /**
     * Starts as true in the constructor; a market result overwrites it only when its
     * isSupportDelete is non-null.
     */
    public boolean isSupportDelete;
    public String complainBtnText;
    public String presenterInfo;

    /**
     * Taken from the intent; passId is later replaced by server values after purchase, market,
     * exchange and use successes, which changes both hasPassIdentity and instanceCacheKey.
     */
    String passId, shopId, itemId;
    private String type;
    String shareHeadImg;
    String shareNickName;
    String shareUserId;
    /**
     * serialNumber together with partnerId identifies a pass when passId is empty; see
     * hasPassIdentity.
     */
    String serialNumber;
    String partnerId;
    String emptyText = "";
    /**
     * True when the intent type equals "market" in any letter case; it only feeds
     * instanceCacheKey.
     */
    private boolean isMarket = false;
    String src;
    String monitorParams;
    /**
     * Bound to the main looper, so the runnable posted by refreshDelayed runs on the UI thread
     * whichever thread calls it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Parser saved by checkDiscountShare before its check runs. Once executor3 reports canUse
     * true, onSuccess or onFailed hands it to handleOperation.
     */
    OperationParser pendingOperation;
    /**
     * Copied into the exchange, use and apply requests when those are first built; as each of
     * those requests is built only once, later values of these fields do not reach them.
     */
    double latitude, longitude;
    AlipassApiService apiService = (AlipassApiService) AlipayUtils
            .getExtServiceByInterface(AlipassApiService.class);
    /**
     * onCreatePage at start; commitLog(true) when the cache is shown, commitLog(false) after a
     * network detail success, cancelLog on any failure.
     */
    private UEOPageAppearLog pageAppearLog = new UEOPageAppearLog();
    /**
     * Started with pagePhase in onCreate and committed on detail success or, through
     * commitFailLog, on detail failure.
     */
    private LinkMonitorHelper linkMonitor;
    private String linkName = "LINK_O2O_ALIPASS";
    private String pagePhase = "PHASE_QUAN_DETAIL";
    /**
     * True only when a cached message was read and yielded a voucher detail. It selects toast-only
     * failure handling over the error page. It is also copied into each detail model's
     * suppressFlowTip.
     */
    boolean hasCache = false;
    public DynamicCodeServiceLifeCircleController dynamicCodeController;
    /**
     * Registered for "kOSPPaySuccNotification" in onCreate and unregistered in onDestroy; built in
     * the constructor so both calls use the same instance.
     */
    private BroadcastReceiver refreshReceiver;
    /**
     * Single dialog handler. It is created on the first popup. Later popups dismiss its open
     * dialogs and load the new response into it.
     */
    private ResponseDialogHandler passPopup;
    /**
     * Set through markNeedRefresh; onResume turns it into one refreshDelayed call and clears it.
     */
    boolean needRefresh = false;

    /**
     * Only builds helpers here; all intent-based state is read later in onCreate.
     */
    public O2OPassDetailActivity() {
        linkMonitor = new LinkMonitorHelper(linkName);
        isSupportDelete = true;
        refreshReceiver = new PassStatusReceiver(this);
    }

    @Override
    protected Class getDelegateClass() {
        return TelviLixDelegate.class;
    }

    @Override
    public final DataBinder createBinder() {
        return new PassDetailBinder();
    }

    /**
     * This method is called when create the activity.
     * 
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Recording starts before super.onCreate, so the measured page phase includes the base
        // class setup.
        pageAppearLog.onCreatePage();
        linkMonitor.startRecord(pagePhase);
        super.onCreate(savedInstanceState);
        // The receiver is registered before any request is sent, so the broadcast is received
        // during the first load as well.
        IntentFilter filter = new IntentFilter();
        filter.addAction("kOSPPaySuccNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, filter);
        // Extras are read inside a try; any exception logs, finishes the activity and returns
        // before the cache is read. A null intent leaves every id null, so hasPassIdentity is
        // false and the purchase path is taken.
        try {
            Intent intent = getIntent();
            if (intent != null) {
                passId = intent.getStringExtra("passId");
                shopId = intent.getStringExtra("shopId");
                itemId = intent.getStringExtra("itemId");
                type = intent.getStringExtra("type");
                isMarket = StringUtils.equalsIgnoreCase(type, "market");
                src = intent.getStringExtra("src");
                monitorParams = intent.getStringExtra("monitorParams");
                serialNumber = intent.getStringExtra("serialNumber");
                partnerId = intent.getStringExtra("partnerId");
                shareHeadImg = intent.getStringExtra("shimg");
                shareNickName = intent.getStringExtra("shname");
                shareUserId = intent.getStringExtra("shuid");
            }
        } catch (Exception exception) {
            LoggerFactory.getTraceLogger().warn("O2OPassDetailActivity", "Intent data invalid.");
            finish();
            return;
        }

        // The cache key is chosen by the same hasPassIdentity test that requestDetail uses, so a
        // cached response comes from the same request kind that will refresh it.
        Message readed = null;
        if (hasPassIdentity()) {
            readed = DiskCacheHelper.readPbFromDisk(O2OInstanceResponse.class, instanceCacheKey());
        } else {
            readed = DiskCacheHelper.readPbFromDisk(O2OPurchaseResponse.class, purchaseCacheKey());
        }

        if (readed != null) {
            // A cached instance response missing voucherInstanceDetail throws here; the exception
            // is only logged, voucherDetail stays null and hasCache becomes false.
            try {
                if (readed instanceof O2OInstanceResponse) {
                    O2OInstanceResponse response = (O2OInstanceResponse) readed;
                    voucherDetail = response.voucherInstanceDetail.voucherDetail;
                } else if (readed instanceof O2OPurchaseResponse) {
                    O2OPurchaseResponse response = (O2OPurchaseResponse) readed;
                    voucherDetail = response.voucherDetail;
                }
            } catch (Exception exception) {
                LoggerFactory.getTraceLogger().debug("O2OPassDetailActivity", "read cache and get o2OVoucherDetail in exception:"+exception.getStackTrace());
            }
        }

        hasCache = readed != null && voucherDetail != null;

        // With a usable cache the shopId from the cached response replaces the intent value, and
        // the cached result code runs through the popup handler as if it were fresh.
        if (hasCache) {
            // Show cached voucher details.
            if (readed instanceof O2OInstanceResponse) {
                shopId = ((O2OInstanceResponse) readed).shopId;
            } else if (readed instanceof O2OPurchaseResponse) {
                shopId = ((O2OPurchaseResponse) readed).shopId;
            }
            showPopup(toBaseRpcResponse(readed));
            pageAppearLog.commitLog("O2OPassDetailActivity",true);
        }

        // A refresh is scheduled in every case, with or without a cache; the cached content is
        // only shown until the network result arrives.
        refreshDelayed();
    }

    @Override
    protected void onDestroy() {
        // Each executor is detached from this activity and its field nulled, so later callbacks
        // match no field in the runner comparisons. The dynamic-code controller gets onDestroy as
        // well.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        if (purchaseExecutor != null) {
            purchaseExecutor.clearListener();
            purchaseExecutor = null;
        }
        if (applyExecutor != null) {
            applyExecutor.clearListener();
            applyExecutor = null;
        }
        if (itemUseExecutor != null) {
            itemUseExecutor.clearListener();
            itemUseExecutor = null;
        }
        if (discountCheckExecutor2 != null) {
            discountCheckExecutor2.clearListener();
            discountCheckExecutor2 = null;
        }
        if (discountCheckExecutor != null) {
            discountCheckExecutor.clearListener();
            discountCheckExecutor = null;
        }
        if (discountCheckExecutor3 != null) {
            discountCheckExecutor3.clearListener();
            discountCheckExecutor3 = null;
        }
        if (marketInfoExecutor != null) {
            marketInfoExecutor.clearListener();
            marketInfoExecutor = null;
        }
        if (exchangeExecutor != null) {
            exchangeExecutor.clearListener();
            exchangeExecutor = null;
        }
        if (shareExecutor != null) {
            shareExecutor.clearListener();
            shareExecutor = null;
        }
        if (cancelShareExecutor != null) {
            cancelShareExecutor.clearListener();
            cancelShareExecutor = null;
        }
        if (dynamicCodeController != null) {
            dynamicCodeController.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dynamicCodeController != null) {
            dynamicCodeController.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            refreshDelayed();
            needRefresh = false;
        }
        if (dynamicCodeController != null) {
            dynamicCodeController.onResume();
        }
    }

    @Override
    public void onFailed(RpcExecutor runner, String code, String msg, boolean isCache) {
        hideLoading();

        pageAppearLog.cancelLog();

        // Market failure has three cases. Result code 1509 shows a notice with the server's
        // resultView. A cache plus result code 1563 shows a non-cancelable dialog whose positive
        // listener is FinishPositiveListener. Anything else falls to the toast or error-tip
        // handling below.
        if (runner == marketInfoExecutor) {
            boolean hasShown = false;
            if (marketInfoRpc.getResponse() != null &&
                    StringUtils.equals(marketInfoRpc.getResponse().resultCode, "1509")) {
                DialogUtils2.showNotice(this, marketInfoRpc.getResponse().resultView);
                hasShown = true;
            } else if (hasCache && StringUtils.equals(marketInfoRpc.getResultCode(), "1563")) {
                APNoticePopDialog dialog = new APNoticePopDialog(this, "",
                        marketInfoRpc.getResponse().resultView, getString(R.string.o2o_pass_got_it), null);
                dialog.setPositiveListener(new FinishPositiveListener(this));
                dialog.setCancelable(false);
                dialog.show();
                hasShown = true;
            } else {
                // Without a response body the code is null and the view text falls back to the
                // transport message msg.
                String failCode = marketInfoRpc.getResponse() != null ? marketInfoRpc.getResponse().resultCode : null;
                String failView = marketInfoRpc.getResponse() != null ? marketInfoRpc.getResponse().resultView : msg;
                // With a cache only a toast is shown. Without one, the title is reset and the
                // error tip shown, with false as second argument for codes 1563, 1501, 1502 and
                // 1534 and true for every other code.
                if (hasCache) {
                    toast(failView, 1);
                } else if (viewDelegate != null) {
                    ((TelviLixDelegate)viewDelegate).setTitle(getString(R.string.o2o_pass_title));
                    if (StringUtils.equals(marketInfoRpc.getResultCode(), "1563") ||
                            StringUtils.equals(failCode, "1501") ||
                            StringUtils.equals(failCode, "1502") ||
                            StringUtils.equals(failCode, "1534")) {
                        ((TelviLixDelegate)viewDelegate).showErrorTip(false, false, failView);
                    } else {
                        ((TelviLixDelegate)viewDelegate).showErrorTip(false, true, failView);
                    }
                }
                // For 1501, 1502 and 1534 a DELETE broadcast goes out with passId. With a cache,
                // FinishRunnable is also posted on the root view to run after 2000 ms.
                if (StringUtils.equals(failCode, "1501")||
                        StringUtils.equals(failCode, "1502") ||
                        StringUtils.equals(failCode, "1534")) {
                    // 删除卡券列表
                    sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.DELETE", passId);

                    if (hasCache) {
                        ((TelviLixDelegate) viewDelegate).getRootView().postDelayed(new FinishRunnable(this), 2000L);
                    }
                }
            }
            if (hasShown) {
                return;
            }
        } else if (runner == exchangeExecutor) {
            toast(msg, 1);
        } else if (runner == itemUseExecutor) {
            toast(msg, 1);
        } else if (runner == purchaseExecutor) {
            // Purchase failure: code 1509 shows a notice with msg (not the resultView that the
            // market branch uses), a cache gives a toast, and no cache gives the error tip with
            // true as first argument.
            boolean hasShown = false;

            if (purchaseRpc.getResponse() != null &&
                    StringUtils.equals(purchaseRpc.getResponse().resultCode, "1509")) {
                DialogUtils2.showNotice(this, msg);
                hasShown = true;
            } else if (hasCache) {
                toast(msg, 1);
            } else {
                if (viewDelegate != null) {
                    ((TelviLixDelegate)viewDelegate).setTitle(getString(R.string.o2o_pass_title));
                    ((TelviLixDelegate)viewDelegate).showErrorTip(true, false, msg);
                }
            }
            if (hasShown) {
                return;
            }
        } else if (runner == applyExecutor) {
            // When the apply call returned a body, it goes through showPopup so the server's
            // result code drives the dialog; otherwise msg is toasted.
            if (applyRpc != null && applyRpc.getResponse() != null) {
                showPopup(applyRpc.getResponse());
            } else {
                toast(msg, 0);
            }
        } else if (runner == discountCheckExecutor || runner == discountCheckExecutor2 || runner == discountCheckExecutor3) {
            // The first two checks share discountCheckRpc. Executor3 is different: a response with
            // canUse true still runs the pending operation, even though the call reported failure.
            // Its link record is closed here.
            if (runner == discountCheckExecutor || runner == discountCheckExecutor2) {
                if (discountCheckRpc != null && discountCheckRpc.getResponse() != null) {
                    showPopup(discountCheckRpc.getResponse());
                } else {
                    toast(msg, 0);
                }
            } else {
                if (discountCheckRpcV2.getResponse() != null && discountCheckRpcV2.getResponse().canUse != null && discountCheckRpcV2.getResponse().canUse) {
                    this.handleOperation(voucherDetail, pendingOperation);
                } else {
                    toast(discountCheckRpcV2.getResponse() != null ? discountCheckRpcV2.getResponse().resultView : msg, 0);
                }
                MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
                MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_GET_CUT_OFF");
            }
        } else if (runner == shareExecutor) {
            toast(msg, 0);
            sharing = false;
        } else if (runner == cancelShareExecutor) {
            toast(msg, 0);
        }

        // Reached by every branch except the early returns above, so monitoring sees all other
        // failures.
        handleExecutorFailure(runner, code, msg);
    }

    @Override
    public void onGwException(RpcExecutor runner, int code, String msg) {
        hideLoading();

        pageAppearLog.cancelLog();

        if (runner == purchaseExecutor || runner == marketInfoExecutor) {
            ((TelviLixDelegate)viewDelegate).setTitle(getString(R.string.o2o_pass_title));
        }
        if (runner == shareExecutor) {
            sharing = false;
        }

        // Code 1002 is reported only for the two detail requests, with fault code 8008 and a PAGE
        // naming the request, then returns. Other executors with 1002 get no report. Every other
        // code is turned into a string and sent to handleExecutorFailure.
        if (code == 1002) {
            if (runner == purchaseExecutor || runner == marketInfoExecutor) {
                Map<String, String> reasonParams = new HashMap<String, String>();
                reasonParams.put("REASON_CODE", String.valueOf(code));
                reasonParams.put("REASON_MSG", msg);
                reasonParams.put("passId", passId);
                reasonParams.put("itemId", itemId);
                reasonParams.put("shopId", shopId);
                if (runner == marketInfoExecutor) {
                    reasonParams.put("PAGE", "QUAN_MARKET_DETAIL");
                } else if (runner == purchaseExecutor) {
                    reasonParams.put("PAGE", "QUAN_VOUCHER_PURCHASE_DETAIL");
                }
                MonitorBizLogHelper2
                        .reportBizFailure("BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED",
                                8008,
                                reasonParams);
            }
            return;
        } else {
            handleExecutorFailure(runner, String.valueOf(code), msg);
        }
    }

    @Override
    public void onSuccess(RpcExecutor runner, Object resultObject, boolean isCache) {
        hideLoading();

        // Exchange and use succeed only when the body's success flag is true. passId is then taken
        // from the voucher detail before the refresh and the DELETE broadcast, so both use that
        // id.
        if (runner == exchangeExecutor) {
            if (exchangeRpc != null && exchangeRpc.getResponse() != null && exchangeRpc.getResponse().success) {
                if (voucherDetail != null && StringUtils.isNotEmpty(voucherDetail.passId)) {
                    passId = voucherDetail.passId;
                }
                refreshDelayed();
                sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.DELETE", passId);
            } else {
                if (exchangeRpc != null && exchangeRpc.getResponse() != null) {
                    toast(exchangeRpc.getResponse().resultView, 1);
                }
            }
        } else if (runner == itemUseExecutor) {
            if (itemUseRpc != null && itemUseRpc.getResponse() != null && itemUseRpc.getResponse().success) {
                if (voucherDetail != null && StringUtils.isNotEmpty(voucherDetail.passId)) {
                    passId = voucherDetail.passId;
                }
                refreshDelayed();
                sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.DELETE", passId);
            } else {
                if (itemUseRpc != null && itemUseRpc.getResponse() != null) {
                    toast(itemUseRpc.getResponse().desc, 1);
                }
            }
        } else if (runner == applyExecutor) {
            // Apply success closes the link record that applyPurchase opened, toasts and refreshes
            // to load the newly applied voucher.
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_GET_CUT_OFF");
            toast(getString(R.string.o2o_pass_purchase_success), 1);
            refreshDelayed();
        } else if (runner == purchaseExecutor) {
            // After this, a non-empty voucherDetail.passId makes hasPassIdentity true, so the next
            // requestDetail sends the market-info request instead of another purchase request.
            purchaseResponse = purchaseRpc.getResponse();
            voucherDetail = purchaseResponse.voucherDetail;
            passId = voucherDetail.passId;

            // Agreement state is updated only when the response carries both the protocol and its
            // sign status.
            if (purchaseResponse.lorrezoUserProtocol != null && purchaseResponse.signStatus != null) {
                AgreementManager.getInstance().updateAgreementState(O2OPassDetailActivity.this, purchaseResponse.lorrezoUserProtocol, purchaseResponse.signStatus);
            }

            showPopup(toBaseRpcResponse(purchaseResponse));

            linkMonitor.commitRecord(pagePhase);

            pageAppearLog.commitLog("O2OPassDetailActivity", false);
            cacheResponse(purchaseResponse, purchaseCacheKey());

        } else if (runner == marketInfoExecutor) {
            // The result goes through PassCipher.decryptMarketPassInfo before any field is read.
            // If PassDetailRouter opens another detail screen, this activity finishes and returns
            // before anything is shown or cached.
            marketInfoResult = marketInfoRpc.getResponse();
            PassCipher.decryptMarketPassInfo(marketInfoResult);
            if (marketInfoResult != null
                    && PassDetailRouter.routeToNewPassDetailActivity(this, "marketVoucher", passId, serialNumber, partnerId, marketInfoResult.voucherInfoNew, shareNickName, shareUserId, shareHeadImg)) {
                this.finish();
                return;
            }
            if (marketInfoResult != null) {
                presenterInfo = marketInfoResult.presenterInfo;
            }
            instanceResponse = ModelConvert.convertMarket2Instance(marketInfoResult, O2OPassDetailActivity.this);
            voucherDetail = instanceResponse.voucherInstanceDetail.voucherDetail;

            // The sign status is a string; only "1" counts as signed, and the protocol key comes
            // from the request that was sent, not from the result.
            if (marketInfoResult.protocolSignStatus != null) {
                AgreementManager.getInstance().updateAgreementState(O2OPassDetailActivity.this, marketInfoRequest.lorrezoUserProtocol, "1".equals(marketInfoResult.protocolSignStatus));
            }

            passId = marketInfoResult.passId;
            complainBtnText = marketInfoResult.complainBtnText;
            if (marketInfoResult.isSupportDelete != null) {
                isSupportDelete = marketInfoResult.isSupportDelete;
                LoggerFactory.getTraceLogger().debug("O2OPassDetailActivity", "Update isSupportDelete to :"+isSupportDelete);
            }

            showPopup(toBaseRpcResponse(instanceResponse));

            linkMonitor.commitRecord(pagePhase);

            pageAppearLog.commitLog("O2OPassDetailActivity", false);

            // The key is computed after passId was replaced by the server's value. A pass opened
            // by partnerId and serialNumber alone is therefore written under a key containing that
            // passId.
            cacheResponse(instanceResponse, instanceCacheKey());
        } else if (runner == discountCheckExecutor) {
            if (discountCheckRpc.getResponse() != null && discountCheckRpc.getResponse().canUse) {
                AlipayUtils.goScheme(voucherDetail.btnUrl);
            } else {
                showPopup((BaseRpcResponse) discountCheckRpc.getResponse());
            }
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_GET_CUT_OFF");
        } else if (runner == discountCheckExecutor2) {
            if (discountCheckRpc.getResponse() != null && discountCheckRpc.getResponse().canUse) {
                useItem();
            } else {
                showPopup((BaseRpcResponse) discountCheckRpc.getResponse());
            }
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_GET_CUT_OFF");
        } else if (runner == discountCheckExecutor3) {
            if (discountCheckRpcV2.getResponse() != null && discountCheckRpcV2.getResponse().canUse != null
                    && discountCheckRpcV2.getResponse().canUse) {
                this.handleOperation(voucherDetail, pendingOperation);
            } else {
                DiscountCanUseResult canUseResult = discountCheckRpcV2.getResponse();
                BannerClickListener dialogTask = new BannerClickListener(this);
                if (canUseResult != null) {
                    // Wrap the pass result so that the common popup handler can show it.
                    BaseRpcResponse response = new BaseRpcResponse();
                    response.success = true;
                    response.resultCode = canUseResult.resultCode;
                    response.desc = canUseResult.resultView;
                    try {
                        // If the data string does not parse, or is not a JSON object, the
                        // exception is logged and data stays null; the popup is still shown.
                        response.data = (Map) JSON.parse(canUseResult.data);
                    } catch (Exception exception) {
                        LoggerFactory.getTraceLogger().debug("O2OPassDetailActivity", "parse DiscountCanUseResult.data error:" + exception);
                    }
                    showPopupWithConfig(response, dialogTask);
                } else {
                    showPopupWithConfig(null, dialogTask);
                }
            }
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_GET_CUT_OFF");
        } else if (runner == shareExecutor) {
            // A share result always triggers the share-in-progress broadcast; the share popup
            // opens only when the result carries a non-empty shareUrl.
            PassShareResult result = shareRpc.getResponse();
            if (result != null) {
                sendPassBroadcast("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING", result.passId);
                if (StringUtils.isNotEmpty(result.shareUrl)) {
                    SharePopupHelper.showSharePopup(this, ((TelviLixDelegate)viewDelegate).getRootView(), result, voucherDetail);
                }
            } else {
                toast(result.resultView, 1);
            }
            sharing = false;
        } else if (runner == cancelShareExecutor) {
            PassShareCancelResult result = cancelShareRpc.getResponse();
            if (result != null) {
                // After cancelling a share, the detail is refreshed and a local broadcast carries
                // the pass id and the result's presentSuport value as "presentSupport".
                refreshDelayed();

                String passId = result.passId;
                String presentSupport = result.presentSuport;

                LocalBroadcastManager.getInstance(this)
                                     .sendBroadcast(new Intent("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE")
                                     .putExtra("passId", passId)
                                     .putExtra("presentSupport", presentSupport));
            } else {
                toast(result.resultView, 1);
            }
        }
    }

    /**
     * Requests the pass detail for the given location.
     *
     * @param activity the detail activity
     * @param longitude the longitude
     * @param latitude the latitude
     * @param cityId the city id
     */
    static void requestDetail(O2OPassDetailActivity activity, double longitude, double latitude, String cityId) {
        // Shows loading, then picks the request by hasPassIdentity. Request objects are refilled
        // on each call, so every refresh sends the current ids, coordinates and protocol key.
        // Models and executors are built once, and the listener is set again before each run.
        if (activity.viewDelegate != null) {
            ((TelviLixDelegate) activity.viewDelegate).setLoading(true);
        }
        if (activity.hasPassIdentity()) {
            if (activity.marketInfoRequest == null) {
                activity.marketInfoRequest = new MarketPassInfoReq();
            }
            // The market request takes coordinates as strings; the purchase request below takes
            // them as doubles, with x the longitude and y the latitude.
            activity.marketInfoRequest.latitude = String.valueOf(latitude);
            activity.marketInfoRequest.longitude = String.valueOf(longitude);
            activity.marketInfoRequest.passId = activity.passId;
            activity.marketInfoRequest.partnerId = activity.partnerId;
            activity.marketInfoRequest.serialNumber = activity.serialNumber;
            activity.marketInfoRequest.lorrezoUserProtocol = AgreementManager.getInstance().protocolConfig.protocolKey;
            activity.marketInfoRequest.shareHeadImg = activity.shareHeadImg;
            activity.marketInfoRequest.shareNickName = activity.shareNickName;
            activity.marketInfoRequest.shareUserId = activity.shareUserId;
            if (activity.marketInfoRpc == null) {
                activity.marketInfoRpc = new MarketPassInfoRpcModel(activity.marketInfoRequest);
                // hasCache is copied into suppressFlowTip only when the model is first created.
                activity.marketInfoRpc.suppressFlowTip = activity.hasCache;
            }
            if (activity.marketInfoExecutor == null) {
                activity.marketInfoExecutor = new RpcExecutor(activity.marketInfoRpc, activity);
            }
            activity.marketInfoExecutor.setListener(activity);
            activity.marketInfoExecutor.run();
        } else {
            if (activity.purchaseRequest == null) {
                activity.purchaseRequest = new O2OPurchaseRequest();
            }
            activity.purchaseRequest.itemId = activity.itemId;
            activity.purchaseRequest.shopId = activity.shopId;
            activity.purchaseRequest.x = longitude;
            activity.purchaseRequest.y = latitude;
            activity.purchaseRequest.cityId = cityId;
            activity.purchaseRequest.lorrezoUserProtocol = AgreementManager.getInstance().protocolConfig.protocolKey;
            activity.purchaseRequest.monitorParams = activity.monitorParams;
            activity.purchaseRequest.src = activity.src;
            if (activity.purchaseRpc == null) {
                activity.purchaseRpc = new VoucherPurchaseRpcModel(activity.purchaseRequest);
                activity.purchaseRpc.suppressFlowTip = activity.hasCache;
            }
            if (activity.purchaseExecutor == null) {
                activity.purchaseExecutor = new RpcExecutor(activity.purchaseRpc, activity);
            }
            activity.purchaseExecutor.setListener(activity);
            activity.purchaseExecutor.run();
        }
    }

    /**
     * Static entry point to the private handleOperation for code that only holds the activity.
     */
    static void runOperation(O2OPassDetailActivity activity, O2OVoucherDetail responseDetail, OperationParser parser) {
        activity.handleOperation(responseDetail, parser);
    }

    /**
     * Reports the failure of the given executor.
     *
     * @param runner the failed executor
     * @param code the error code
     * @param msg the error message
     */
    private void handleExecutorFailure(RpcExecutor runner, String code, String msg) {
        // Maps the failed executor to a monitoring tag and page name. The detail requests also
        // commit the page link phase through commitFailLog. Apply and all discount checks also
        // close the cut-off link record. An executor matching no field reports nothing.
        if (runner == marketInfoExecutor) {
            commitFailLog(code, msg, pagePhase, "QUAN_MARKET_DETAIL", passId, itemId, shopId);
        } else if (runner == exchangeExecutor) {
            Map<String, String> reasonParams = buildReasonMap(code, msg);
            reasonParams.put("PAGE", "EXCHANGE_USE");
            reasonParams.put("passId", passId);
            MonitorBizLogHelper2.reportBizFailure("BIZ_ALIPASS_WRITEOFF_FALIED", 8007, reasonParams);
        } else if (runner == itemUseExecutor) {
            recordFailure(code, msg, "ITEM_USE", passId, itemId, shopId, "BIZ_O2O_ITEM_USE_FAILED",
                    O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_ITEM_USE_FAILED.value);
        } else if (runner == purchaseExecutor) {
            commitFailLog(code, msg, pagePhase, "QUAN_VOUCHER_PURCHASE_DETAIL", passId, itemId, shopId);
        } else if (runner == applyExecutor) {
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_GET_CUT_OFF");
            recordFailure(code, msg, "QUAN_PREVIEW", passId, itemId, shopId, "BIZ_O2O_APPLY_FAILED",
                    O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_APPLY_FAILED.value);
        } else if (runner != discountCheckExecutor && runner != discountCheckExecutor2 && runner != discountCheckExecutor3) {
            if (runner == shareExecutor) {
                recordFailure(code, msg, "ALIPASS_QUAN_DETAIL", passId, itemId, shopId, "BIZ_ALIPASS_SHARE_FAILED",
                        O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_SHARE_FAILED.value);
            } else if (runner == cancelShareExecutor) {
                recordFailure(code, msg, "ALIPASS_QUAN_DETAIL", passId, itemId, shopId, "BIZ_ALIPASS_CANCEL_SHARE_FAILED",
                        O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CANCEL_SHARE_FAILED.value);
            }
        } else {
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_O2O_GET_CUT_OFF");
            recordFailure(code, msg, "QUAN_DETAIL", passId, itemId, shopId, "BIZ_O2O_DISCOUNT_CAN_USE_FAILED",
                    O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_DISCOUNT_CAN_USE_FAILED.value);
        }
    }

    /**
     * Executes the first operation of the parser: opens a url, launches an app or exchanges the pass.
     *
     * @param responseDetail the voucher detail
     * @param parser the operation parser
     */
    private void handleOperation(O2OVoucherDetail responseDetail, OperationParser parser) {
        // Acts only when the parser reports a single kind (app only, URL only or exchange only);
        // any other mix does nothing. Only the first operation is read, so the list must not be
        // empty.
        if (parser.isAppOnly() || parser.isUrlOnly() || parser.isExchangeOnly()) {
            List operations = parser.operations;
            Operation operation = (Operation) operations.get(0);
            if (parser.isUrlOnly()) {
                AlipayUtils.executeUrl(((Operation.OperationString) operation).getMessage());
            } else if (parser.isAppOnly()) {
                Operation.OperationApp.MessageApp message = ((Operation.OperationApp) operation).getMessage();
                String androidAppId = message.getAndroid_appid();
                String androidLaunch = message.getAndroid_launch();
                String androidDownload = message.getAndroid_download();
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(androidAppId);
                if (launchIntent == null) {
                    // The app is not installed, offer to download it.
                    DialogUtils2.createNoticeDialog(this, R.string.o2o_pass_download_ok,
                            new OpenUrlClickListener(androidDownload), R.string.o2o_pass_cancel, null,
                            getResources().getString(R.string.o2o_pass_download_message)).show();
                } else {
                    String scheme = androidLaunch == null ? "" : Uri.parse(androidLaunch).getScheme();
                    if (StringUtils.isNotEmpty(scheme)) {
                        AlipayUtils.executeUrl(androidLaunch);
                    } else {
                        try {
                            AlipayUtils.startActivity(launchIntent);
                        } catch (ActivityNotFoundException exception) {
                            LoggerFactory.getTraceLogger().error("StackTrace", exception);
                        }
                    }
                }
            } else if (parser.isExchangeOnly()) {
                // Without a passId a fixed scheme link opens. Otherwise the exchange request is
                // built on the first call only, so it keeps the first passId and coordinates.
                if (StringUtils.isEmpty(responseDetail.passId)) {
                    AlipayUtils.goScheme("alipays://platformapi/startapp?appId=20000021&a=lb&b=d");
                } else {
                    String exchangePassId = responseDetail.passId;
                    if (exchangeExecutor == null) {
                        ExchangeReq req = new ExchangeReq();
                        req.passId = exchangePassId;
                        req.longitude = String.valueOf(longitude);
                        req.latitude = String.valueOf(latitude);
                        exchangeRpc = new ExchangePassRpcModel(req);
                        exchangeExecutor = new RpcExecutor(exchangeRpc, this);
                        exchangeExecutor.setListener(this);
                    }
                    exchangeExecutor.run();
                }
            }
        }
    }

    /**
     * Wraps a voucher response message so that the common popup handler can show it, as the
     * discount check result is wrapped: success, code and description are copied, and the
     * response's o2oMap pair, when present, becomes the data map. Any other message gives null.
     */
    private static BaseRpcResponse toBaseRpcResponse(Message message) {
        BaseRpcResponse response = null;
        O2OMap o2oMap = null;
        if (message instanceof O2OPurchaseResponse) {
            O2OPurchaseResponse purchase = (O2OPurchaseResponse) message;
            response = new BaseRpcResponse();
            // A null success flag counts as false.
            response.success = purchase.success != null && purchase.success;
            response.resultCode = purchase.resultCode;
            response.desc = purchase.resultDesc;
            o2oMap = purchase.o2oMap;
        } else if (message instanceof O2OInstanceResponse) {
            O2OInstanceResponse instance = (O2OInstanceResponse) message;
            response = new BaseRpcResponse();
            response.success = instance.success != null && instance.success;
            response.resultCode = instance.resultCode;
            response.desc = instance.resultDesc;
            o2oMap = instance.o2oMap;
        }
        // Only the single key/value pair of o2oMap becomes the data map, and only when its key is
        // non-null.
        if (response != null && o2oMap != null && o2oMap.key != null) {
            Map data = new HashMap();
            data.put(o2oMap.key, o2oMap.val);
            response.data = data;
        }
        return response;
    }

    /**
     * Display dialog depends on the rpc call result.
     * 
     * @param responseObject the rpc call result
     */
    private void showPopup(BaseRpcResponse responseObject) {
        // The first popup creates the handler with image dialogs disabled; later calls dismiss its
        // open dialogs before loading the new response and button URL. A new ChoiceListener is set
        // each time.
        if (passPopup == null) {
            passPopup = new ResponseDialogHandler(this, responseObject, voucherDetail.btnUrl);
            passPopup.allowImageDialog = false;
        } else {
            passPopup.dismissDialogs();
            passPopup.setResponse(responseObject, voucherDetail.btnUrl);
        }
        passPopup.setStateListener(new ChoiceListener(this));
        passPopup.handleResponse();
    }


    private void showPopupWithConfig(BaseRpcResponse responseObject ,Task config) {
        // Same reuse as showPopup, but the Task is the action callback and no button URL is
        // passed; the state listener is a BannerClickListener.
        if (passPopup == null) {
            passPopup = new ResponseDialogHandler(this, responseObject, config);
            passPopup.allowImageDialog = false;
        } else {
            passPopup.dismissDialogs();
            passPopup.setResponse(responseObject, null);
            passPopup.setActionCallback(config);
        }
        passPopup.setStateListener(new BannerClickListener(this));
        passPopup.handleResponse();
    }

    /**
     * Writes the response to the disk cache.
     * 
     * @param response the response to cache
     * @param cacheKey the cache key
     */
    private void cacheResponse(final Message response, final String cacheKey) {
        // Hands the message and key to WritePbToDiskTask and executes it.
        new WritePbToDiskTask(this, response, cacheKey).execute();
    }

    /**
     * Commit the page record and the failure log.
     * 
     * @param code the error code
     * @param msg the error message
     * @param pagePhase the page phase
     * @param pageName the page name
     * @param passId the pass id
     * @param itemId the item id
     * @param shopId the shop id
     */
    private void commitFailLog(String code, String msg, String pagePhase, String pageName,
                               String passId, String itemId, String shopId) {
        // Commits the given link phase first, then reports the failure with the detail-failure tag
        // and fault code 8008.
        linkMonitor.commitRecord(pagePhase);

        recordFailure(code,msg,pageName,passId,itemId,shopId,"BIZ_ALIPASS_VOUNCHER_DETAIL_FALIED",8008);
    }

    /**
     * Record the failure and log.
     * 
     * @param code the error code
     * @param msg the error message
     * @param pageName Page name
     * @param passId PassId
     * @param itemId ItemId
     * @param shopId shopId
     * @param bizTag bizTag
     * @param bizType the error code value
     */
    private static void recordFailure(String code, String msg,
                               String pageName, String passId, String itemId,
                               String shopId, String bizTag, int bizType) {
        // Example: code "E1" and msg "timeout" on page "ITEM_USE" give REASON_CODE=E1,
        // REASON_MSG=timeout, PAGE=ITEM_USE plus passId, itemId and shopId, reported under bizTag
        // and bizType.
        Map<String, String> reasonParams = buildReasonMap(code, msg);
        reasonParams.put("PAGE", pageName);
        reasonParams.put("passId", passId);
        reasonParams.put("itemId", itemId);
        reasonParams.put("shopId", shopId);
        MonitorBizLogHelper2.reportBizFailure(bizTag, bizType, reasonParams);
    }

    /**
     * Always returns true; the refresh itself waits for the next onResume.
     */
    static boolean markNeedRefresh(O2OPassDetailActivity activity) {
        activity.needRefresh = true;
        return true;
    }

    private static Map<String, String> buildReasonMap(String code, String msg) {
        Map<String, String> reasonParams = new HashMap<String, String>();
        reasonParams.put("REASON_CODE", code);
        reasonParams.put("REASON_MSG", msg);
        return reasonParams;
    }

    /** Check if is discounted and handle it . */
    final void checkDiscount(O2OVoucherDetail responseDetail) {
        // The check runs only when checkFlag is true; a null or false flag executes the button URL
        // directly. The request keeps the itemId and shopId of the first call. The link record
        // starts after run().
        if (responseDetail != null && responseDetail.checkFlag != null && responseDetail.checkFlag) {
            if (discountCheckExecutor == null) {
                discountCanUseRequest = new DiscountCanUseRequest();
                discountCanUseRequest.itemId = responseDetail == null ? "" : responseDetail.itemId;
                discountCanUseRequest.shopId = shopId;
                discountCheckRpc = new DiscountCanUseRpcModel(discountCanUseRequest);
                discountCheckExecutor = new RpcExecutor(discountCheckRpc, this);
                discountCheckExecutor.setListener(this);
            }

            showLoading();
            discountCheckExecutor.run();
            MainLinkRecorder.getInstance().initLinkRecord("LINK_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_GET_CUT_OFF","PHASE_O2O_GET_CUT_OFF");
        } else {
            AlipayUtils.executeUrl(responseDetail.btnUrl);
        }

    }

    final void checkDiscountShare(O2OVoucherDetail responseDetail, String shareUserId, OperationParser parser) {
        if (responseDetail != null && responseDetail.checkFlag != null && responseDetail.checkFlag) {
            // Unlike checkDiscount, the request is refilled on each call with the current passId
            // and shareUserId. pendingOperation is stored before run() so either callback can
            // execute it.
            if (discountCanUseReq == null) {
                discountCanUseReq = new DiscountCanUseReq();
            }
            discountCanUseReq.passId = responseDetail.passId;
            discountCanUseReq.shareUserId = shareUserId;
            if (discountCheckRpcV2 == null) {
                discountCheckRpcV2 = new PassDiscountCanUseRpcModel(discountCanUseReq);
            }
            if (discountCheckExecutor3 == null) {
                discountCheckExecutor3 = new RpcExecutor(discountCheckRpcV2, this);
            }
            discountCheckExecutor3.setListener(this);
            pendingOperation = parser;
            showLoading();
            discountCheckExecutor3.run();
            MainLinkRecorder.getInstance().initLinkRecord("LINK_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_GET_CUT_OFF","PHASE_O2O_GET_CUT_OFF");
        } else {
            this.handleOperation(responseDetail, parser);
        }
    }

    /**
     * Verify if is passIdentity.
     * 
     * @return isPassIdentity is or not
     */
    final boolean hasPassIdentity() {
        // && binds tighter than ||: a non-empty passId is enough, otherwise partnerId and
        // serialNumber must both be non-empty. Example: passId "", partnerId "A", serialNumber ""
        // gives false.
        return StringUtils.isNotEmpty(passId) || StringUtils.isNotEmpty(partnerId) && StringUtils.isNotEmpty(serialNumber);
    }

    /** Send the purchase request to server. */
    final void applyPurchase() {
        // Needs applyExecutor to exist already; applyDiscount builds it before calling this. The
        // link record starts before run(), and onSuccess or handleExecutorFailure closes it.
        showLoading();
        MainLinkRecorder.getInstance().initLinkRecord("LINK_O2O_GET_CUT_OFF");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_GET_CUT_OFF","PHASE_O2O_GET_CUT_OFF");
        applyExecutor.run();
    }

    /** Use current voucher. */
    final void useItem() {
        // The request keeps the passId and coordinates of the first call, since the executor is
        // built only while null.
        if (itemUseExecutor == null) {
            IdRequest req = new IdRequest();
            req.x = longitude;
            req.y = latitude;
            req.idString = passId;
            itemUseRpc = new UsePassRpcModel(req);
            itemUseExecutor = new RpcExecutor(itemUseRpc, this);
            itemUseExecutor.setListener(this);
        }
        showLoading();
        itemUseExecutor.run();
    }

    /**
     * Generate the cache key.
     * 
     * @return instance cache key
     */
    final String instanceCacheKey() {
        // Example: passId "P1", partnerId and serialNumber null, type not market gives
        // "instance_P1nullnullfalse", because StringBuilder appends null as "null".
        return new StringBuilder().append("instance_").append(passId).append(partnerId).append(serialNumber).append(isMarket).toString();
    }

    /**
     * Same gate as checkDiscount, but success leads to useItem. Building executor2 replaces
     * discountCheckRpc, which executor1 also reads.
     */
    static void checkDiscountAndUse(O2OPassDetailActivity activity) {
        if (activity.voucherDetail != null && activity.voucherDetail.checkFlag != null && activity.voucherDetail.checkFlag) {
            if (activity.discountCheckExecutor2 == null) {
                DiscountCanUseRequest request = new DiscountCanUseRequest();
                request.itemId = activity.voucherDetail.itemId;
                request.shopId = activity.shopId;
                activity.discountCheckRpc = new DiscountCanUseRpcModel(request);
                activity.discountCheckExecutor2 = new RpcExecutor(activity.discountCheckRpc, activity);
                activity.discountCheckExecutor2.setListener(activity);
            }
            activity.showLoading();
            MainLinkRecorder.getInstance().initLinkRecord("LINK_O2O_GET_CUT_OFF");
            MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_GET_CUT_OFF", "PHASE_O2O_GET_CUT_OFF");
            activity.discountCheckExecutor2.run();
        } else {
            activity.useItem();
        }
    }

    /**
     * Generate the cache key.
     * 
     * @return purchase cache key
     */
    private String purchaseCacheKey() {
        // Only the item id forms the key, so a null itemId gives "purchase_null".
        return new StringBuilder().append("purchase_").append(itemId).toString();
    }

    /** Shows the loading state on the action button. */
    final void showLoading() {
        // While loading, the button's click listener is removed, the progress bar is shown and the
        // text becomes loadingDesc, or buttonDesc when that is empty.
        if (this.viewDelegate != null) {
            ((TelviLixDelegate) this.viewDelegate).setLoading(true);
            TelviLixDelegate delegate = (TelviLixDelegate) this.viewDelegate;
            if (delegate.progressBar != null && delegate.progressBar.getVisibility() == View.GONE) {
                delegate.progressBar.setVisibility(View.VISIBLE);
            }
            if (delegate.buttonView != null && delegate.buttonView.getVisibility() == View.VISIBLE) {
                delegate.buttonView.setOnClickListener(null);
            }
            if (delegate.buttonText != null && delegate.voucherDetail != null) {
                delegate.buttonText.setText(StringUtils.isEmpty(delegate.voucherDetail.loadingDesc)
                        ? delegate.voucherDetail.buttonDesc : delegate.voucherDetail.loadingDesc);
            }
        }
    }

    /** Restores the action button from the loading state. */
    final void hideLoading() {
        // Reverses showLoading: the delegate becomes the click listener again, and the text
        // returns to buttonTextCache, falling back to buttonDesc.
        if (this.viewDelegate != null) {
            ((TelviLixDelegate) this.viewDelegate).setLoading(false);
            TelviLixDelegate delegate = (TelviLixDelegate) this.viewDelegate;
            delegate.setLoading(false);
            if (delegate.progressBar != null && delegate.progressBar.getVisibility() == View.VISIBLE) {
                delegate.progressBar.setVisibility(View.GONE);
            }
            if (delegate.buttonView != null && delegate.buttonView.getVisibility() == View.VISIBLE) {
                delegate.buttonView.setOnClickListener(delegate);
            }
            if (delegate.buttonText != null && delegate.voucherDetail != null) {
                if (delegate.buttonTextCache != null) {
                    delegate.buttonText.setText(delegate.buttonTextCache);
                } else {
                    delegate.buttonText.setText(delegate.voucherDetail.buttonDesc);
                }
            }
        }
    }

    /**
     * Removes the entry for the key built from the current ids, which may differ from the key read
     * in onCreate once passId has been replaced.
     */
    static void clearInstanceCache(O2OPassDetailActivity activity) {
        DiskCacheHelper.removeFromCache(activity.instanceCacheKey());
    }

    /**
     * This method will be executed when click on the passBanner.
     * 
     * @param passResponse the entity of XXRPC.
     */
    public final void onVoucherClick(O2OVoucherDetail passResponse) {
        // A null detail does nothing. When the protocol dialog is shown, the flow stops here and
        // VoucherDeletePositiveListener takes over; otherwise the discount check or button URL
        // follows.
        if (passResponse != null) {
            if (showProtocolIfNeeded(new VoucherDeletePositiveListener(this, passResponse),
                    new EmptyNegativeListener(this))) {
                return;
            }
            checkDiscount(passResponse);
        }
    }

    /**
     * This method will be executed when click on consume button.
     * 
     * @param responseDetail the response detail
     * @param shareUserId the share user id
     * @param parser the parser
     */
    public final void onUseConfirm(O2OVoucherDetail responseDetail, String shareUserId, OperationParser parser) {
        // Exchange-only operations first ask for confirmation, and VoucherConfirmListener carries
        // the detail, share user and parser on; every other kind goes straight to
        // checkDiscountShare.
        if (parser.isExchangeOnly()) {
            APNoticePopDialog dialog = new APNoticePopDialog(O2OPassDetailActivity.this, "",
                    getString(R.string.o2o_pass_is_sure_use),
                    getString(R.string.o2o_pass_ok),
                    getString(R.string.o2o_pass_cancle));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setPositiveListener(new VoucherConfirmListener(this, responseDetail, shareUserId, parser));
            dialog.setNegativeListener(new DialogDismissListener(this, dialog));
            dialog.show();
        } else {
            checkDiscountShare(responseDetail, shareUserId, parser);
        }
    }

    /**
     * This method will be executed when click on buy btn.
     * 
     * Applies for the voucher once the protocol has been accepted.
     * 
     * @param detail
     *            the voucher detail
     * @param shopId
     *            the shop id
     * @param appId
     *            whether the app id of the voucher is sent
     */
    public final void applyDiscount(O2OVoucherDetail detail, String shopId, boolean appId) {
        // The apply request is built once with the first call's values: a null shopId or itemId
        // becomes "", and appId is sent only when the flag is set and the detail has one. The
        // protocol gate runs on every call.
        if (detail != null) {
            if (applyExecutor == null) {
                DiscountApplyRequest applyRequest = new DiscountApplyRequest();
                applyRequest.x = longitude;
                applyRequest.y = latitude;
                applyRequest.shopId = shopId == null ? "" : shopId;
                applyRequest.itemId = detail != null && detail.itemId != null ? detail.itemId : "";
                if (appId && StringUtils.isNotEmpty(detail.appId)) {
                    applyRequest.appId = detail.appId;
                }
                applyRpc = new DiscountApplyRpcModel(applyRequest);
                applyExecutor = new RpcExecutor(applyRpc, this);
                applyExecutor.setListener(this);
            }
            if (!showProtocolIfNeeded(new FinishDialogPositiveListener(this), null)) {
                applyPurchase();
            }
        }
    }

    /**
     * Local broadcast of the given action with the pass id as the "passId" extra.
     */
    public final void sendPassBroadcast(String action, String passId) {
        LocalBroadcastManager.getInstance(this)
                             .sendBroadcast(new Intent(action).putExtra("passId", passId));
    }

    /**
     * Agreement must be accepted before purchase.
     * 
     * @param positiveListener the positive listener
     * @param negativeListener the negative listener
     * @return true, 如果弹出了协议弹窗呈现给用户，需要等待用户确认操作
     */
    public final boolean showProtocolIfNeeded(APNoticePopDialog.OnClickPositiveListener positiveListener,
            APNoticePopDialog.OnClickNegativeListener negativeListener) {
        // Returns true only when the agreement dialog was shown, in which case the caller must
        // stop and leave the next step to the dialog listeners.
        AgreementManager manager = AgreementManager.getInstance();
        boolean needShow;
        // The dialog is needed only when the user has neither agreed in this session nor agreed
        // earlier (the consent kept in the disk cache), and at least one protocol has a name.
        if (!manager.agreed && !AgreementManager.isAgreed(manager.cacheKey)) {
            // Build the links of all configured protocols.
            StringBuilder builder = new StringBuilder();
            if (manager.protocolConfig != null && manager.protocolConfig.protocols != null
                    && !manager.protocolConfig.protocols.isEmpty()) {
                // Protocols without a name are skipped. Two named protocols give "<a
                // href='u1'>A</a>&nbsp;<a href='u2'>B</a>".
                for (ProtocolConfigModel model : (List<ProtocolConfigModel>) manager.protocolConfig.protocols) {
                    if (!TextUtils.isEmpty(model.protocolName)) {
                        if (builder.length() > 0) {
                            builder.append("&nbsp;");
                        }
                        builder.append("<a href='").append(model.protocolUrl).append("'>").append(model.protocolName)
                                .append("</a>");
                    }
                }
            }
            // The joined links are stored on the manager even when empty; an empty string means no
            // dialog.
            manager.protocolName = builder.toString();
            needShow = !TextUtils.isEmpty(manager.protocolName);
        } else {
            needShow = false;
        }
        if (!needShow) {
            return false;
        }
        AgreementManager.getInstance().showAgreementDialog(this, "", getString(R.string.o2o_pass_shop_lorrezo_protocal),
                positiveListener, negativeListener);
        return true;
    }

    /** Refresh the passes. */
    public final void refreshDelayed() {
        // Each call posts a new LocationStartRunnable after 100 ms; calls are not merged, so two
        // calls post two runnables.
        mainHandler.postDelayed(new LocationStartRunnable(this), 100);
    }


    /**
     * Confirmation dialog with RefreshPositiveListener and CloseNegativeListener; cancelable by
     * back but not by touching outside.
     */
    public final void showUseDialog() {
        APNoticePopDialog dialog = new APNoticePopDialog(O2OPassDetailActivity.this, "",
                getString(R.string.o2o_pass_is_sure_use),
                getString(R.string.o2o_pass_ok),
                getString(R.string.o2o_pass_cancle));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveListener(new RefreshPositiveListener(this));
        dialog.setNegativeListener(new CloseNegativeListener(this));
        dialog.show();
    }

    /**
     * Fixed page id returned for this screen.
     */
    public String getPageSpmId() {
        return "a5.b15";
    }

    /**
     * Only non-empty ids are added, under the lowercase keys "passid" and "itemid".
     */
    public HashMap getExtParam() {
        HashMap replaceParam = new HashMap();
        if (StringUtils.isNotEmpty(passId)) {
            replaceParam.put("passid", passId);
        }
        if (StringUtils.isNotEmpty(itemId)) {
            replaceParam.put("itemid", itemId);
        }
        return replaceParam;
    }

    public final ActivityApplication getApp() {
        return mApp;
    }

}
