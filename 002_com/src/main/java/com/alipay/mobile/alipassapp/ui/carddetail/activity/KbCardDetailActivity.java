/*
 * Shows the detail of one pass, whose id comes from the "p" intent extra. onCreate first reads a
 * cached CardInfoResult from disk, removes any merchant dynamic code from it and binds it at once.
 * It then schedules LocationStartTask 100 ms later. That task's LocationResultListener puts the
 * coordinates into cardInfoRequest and calls startCardInfoRpc, which fetches fresh data through
 * CardInfoRpcListener. The static flags needRefresh and isFirstResume decide whether a later
 * resume repeats that location-then-RPC chain. The pause, resume and destroy events are passed to
 * the dynamic code controller when one is set.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.rpc.model.CardInfoRpcModel;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardDetailView;
import com.alipay.mobile.alipassapp.ui.carddetail.binder.CardDetailBinder;
import com.alipay.mobile.alipassapp.ui.helper.DataBindFragmentActivity;
import com.alipay.mobile.alipassapp.ui.operation.DynamicCodeServiceLifeCircleController;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;

public class KbCardDetailActivity extends DataBindFragmentActivity {

    /**
     * Shared by every instance because it is static; when onResume sees it true after the first
     * resume, it reruns the location and RPC chain and clears it.
     */
    public static boolean needRefresh = false;
    /**
     * onCreate sets it true so that the first onResume after creation does not fetch a second
     * time.
     */
    public static boolean isFirstResume = true;
    /**
     * Lifecycle events are passed to it only while it is non-null.
     */
    public DynamicCodeServiceLifeCircleController mDynamicCodeServiceLifeCircleController;
    private TagLogger logger = TagLogger.forClass(KbCardDetailActivity.class);
    /**
     * Runs on the main looper, so the location start is scheduled on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily in onCreate and holds the pass id; LocationResultListener later adds
     * longitude and latitude to it.
     */
    CardInfoRequest cardInfoRequest = null;
    /**
     * Set from the disk cache in onCreate; getPageSpmId uses it to choose the page id.
     */
    CardInfoResult cardInfoResult = null;
    private String passId;
    /**
     * Tells the RPC model whether cached content was already bound before the network call.
     */
    boolean hasCachedResult = false;

    // Disk cache key of a pass's card info
    static String getCacheKey(String cardPassId) {
        // For example, pass id 123 gives the key "Json_123".
        return "Json_" + cardPassId;
    }

    /**
     * Uses title-bar loading and hands the activity to the executor; CardInfoRpcListener receives
     * the response.
     */
    static void startCardInfoRpc(KbCardDetailActivity kbCardDetailActivity) {
        CardInfoRpcModel cardInfoRpcModel = new CardInfoRpcModel(kbCardDetailActivity.cardInfoRequest, LoadingMode.TITLEBAR_LOADING, kbCardDetailActivity.hasCachedResult);
        RpcExecutor rpcExecutor = new RpcExecutor(cardInfoRpcModel, kbCardDetailActivity);
        rpcExecutor.setListener(new CardInfoRpcListener(kbCardDetailActivity));
        rpcExecutor.run();
    }

    private void startLocation() {
        this.handler.postDelayed(new LocationStartTask(this), 100L);
    }

    @Override
    public final DataBinder createBinder() {
        return new CardDetailBinder();
    }

    public final ActivityApplication getApp() {
        return this.mApp;
    }

    @Override
    protected Class getDelegateClass() {
        return CardDetailView.class;
    }

    @Override
    public HashMap getExtParam() {
        HashMap hashMap;
        // The page id equals the simple class name only while cardInfoResult is null; only then is
        // the pass id reported under "passid".
        if (getPageSpmId().equals(getClass().getSimpleName())) {
            hashMap = new HashMap();
            hashMap.put("passid", this.passId);
        } else {
            hashMap = super.getExtParam();
        }
        return hashMap;
    }

    public String getPageSpmId() {
        // With no result the id is "KbCardDetailActivity"; a primary field type of "mfundcard"
        // (any case) gives "a5.b17"; any other result, including one with a missing field or type,
        // gives "a5.b16".
        return this.cardInfoResult == null ? getClass().getSimpleName() : (this.cardInfoResult == null || this.cardInfoResult.primiryField == null || this.cardInfoResult.primiryField.type == null || !this.cardInfoResult.primiryField.type.equalsIgnoreCase("mFundCard")) ? "a5.b16" : "a5.b17";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            if (this.cardInfoRequest == null) {
                this.cardInfoRequest = new CardInfoRequest();
            }
            this.passId = extras.getString("p");
            this.cardInfoRequest.passId = this.passId;
            // Stays null when the pass id is empty, so nothing is bound before the RPC.
            CardInfoResult cachedResult = null;
            if (StringUtils.isNotEmpty(this.cardInfoRequest.passId)) {
                cachedResult = (CardInfoResult) DiskCacheHelper.readFromCache(CardInfoResult.class, getCacheKey(this.cardInfoRequest.passId));
                this.cardInfoResult = cachedResult;
            }
            this.hasCachedResult = cachedResult != null;
            if (this.hasCachedResult) {
                String operations = cachedResult.operations;
                // A dynamic code must not be shown from the cache
                if (!TextUtils.isEmpty(operations) && operations.contains("mdbarcode")) {
                    String merchantDynamicCode = AlipassInfo.getMerchantDynamicCode(operations);
                    if (!TextUtils.isEmpty(merchantDynamicCode)) {
                        this.logger.debug("Remove dynamic code from cache,which = " + merchantDynamicCode);
                        // This also changes cardInfoResult, because both refer to the same object.
                        cachedResult.operations = operations.replace(merchantDynamicCode, "");
                    }
                }
                bindModel(cachedResult);
                // Page tracking starts here only when cached content was bound; the id it uses
                // already reflects that cached result.
                SpmMonitorWrap.pageOnResume(this, getPageSpmId());
            }
            // Without extras, neither location nor the RPC is started from onCreate.
            startLocation();
        }
        needRefresh = false;
        isFirstResume = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mDynamicCodeServiceLifeCircleController != null) {
            this.mDynamicCodeServiceLifeCircleController.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.mDynamicCodeServiceLifeCircleController != null) {
            this.mDynamicCodeServiceLifeCircleController.onPause();
        }
    }

    @Override
    protected void onResume() {
        if (isFirstResume) {
            isFirstResume = false;
        } else if (needRefresh) {
            startLocation();
            needRefresh = false;
        }
        super.onResume();
        if (this.mDynamicCodeServiceLifeCircleController != null) {
            this.mDynamicCodeServiceLifeCircleController.onResume();
        }
    }
}
