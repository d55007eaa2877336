/*
 * Shows a card's detail page. onCreate reads the pass ID from the launching intent, draws any
 * disk-cached CardInfoResult at once, and then schedules a fresh card query 100 ms later on the
 * main thread. The query and delete calls go through RpcExecutor, with listener objects that
 * receive this activity. The static IS_REFRESH and IS_FIRST_OPERATE flags are shared by every
 * instance and decide whether onResume queries again. The optional lifeCircleController is passed
 * the resume, pause and destroy calls.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoRequest;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.rpc.CardInfoQueryModel;
import com.alipay.mobile.alipassapp.biz.rpc.PassDeleteModel;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardDetailPanel;
import com.alipay.mobile.alipassapp.ui.carddetail.binder.CardInfoBinder;
import com.alipay.mobile.alipassapp.ui.operation.DynamicCodeServiceLifeCircleController;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.databind.DataBindActivity;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.HashMap;

/**
 * 卡包子详情页面
 */
public class KbCardDetailActivity extends
		DataBindActivity<CardDetailPanel> {
	private TaggedLogger mLogger = TaggedLogger.forClass(KbCardDetailActivity.class);
	
	/**
	 * 票据ID
	 */
	private String passId;

	/**
	 * Built once and reused; getRequestFromBundle must run before showCache or startRpc read its
	 * passId.
	 */
	CardInfoRequest req;
	/**
	 * onResume时是否需要刷新的标志位
	 */
	public static boolean IS_REFRESH = false;

	/**
	 * Set true in onCreate so that the onResume following creation does not repeat the query
	 * onCreate already started.
	 */
	public static boolean IS_FIRST_OPERATE = true;

	/**
	 * 是否命中缓存的标志位
	 */
	boolean mHasCache;

	/**
	 * Bound to the main looper, so the delayed query task runs on the UI thread.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Filled from the disk cache in showCache; getPageSpmId reads it to choose the page ID.
	 */
	CardInfoResult cardInfoResult;
	public DynamicCodeServiceLifeCircleController lifeCircleController;

	public KbCardDetailActivity() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rpcRequest(getIntent());
		// Both static flags are reset for this new page after its first query has been scheduled.
		IS_REFRESH = false;
		IS_FIRST_OPERATE = true;
	}

	/**
	 * rpc request
	 */
	private void rpcRequest(Intent intent) {
		// Without extras no pass ID is known, so neither the cache read nor the query runs and req
		// stays null.
		if (intent != null && intent.getExtras() != null) {
			getRequestFromBundle(intent.getExtras());
			showCache();
			requestRpc();
		}
	}

	/**
	 * Strips the merchant dynamic code from result.operations in place, returning early when
	 * operations is empty or lacks "mdbarcode". String.replace removes every occurrence, so
	 * operations "a,CODE,b" with code "CODE" becomes "a,,b".
	 */
	private void removeMerchantDynamicCodeFromCache(CardInfoResult result) {
		String operationStr = result.operations;
		if (TextUtils.isEmpty(operationStr)
				|| !operationStr.contains("mdbarcode")) {
			return;
		}
		String mdBarcodeStr = AlipassInfo.getMerchantDynamicCode(operationStr);
		if (!TextUtils.isEmpty(mdBarcodeStr)) {
			mLogger.logDebug("Remove dynamic code from cache,which = " + mdBarcodeStr);
			operationStr = operationStr.replace(mdBarcodeStr, "");
			result.operations = operationStr;
		}
	}

	/**
	 * The cache is keyed by passId, and an empty passId skips the disk read, leaving mHasCache
	 * false. On a hit the dynamic code is removed before the model is bound, and the page-view
	 * report is sent.
	 */
	private void showCache() {
		CardInfoResult result = null;
		if (StringUtils.isNotEmpty(req.passId)) {
			result = (CardInfoResult) DiskCacheHelper
					.readPbFromDisk(CardInfoResult.class, req.passId);
			cardInfoResult = result;
		}
		mHasCache = (result != null);
		if (mHasCache) {
			removeMerchantDynamicCodeFromCache(result);
			notifyModelChanged(result);
			SpmMonitorWrap.pageOnResume(this, getPageSpmId());
		}
	}

	/**
	 * 调用rpc更新视图
	 * 
	 */
	public void requestRpc() {
		// Queues CardDetailLocationTask 100 ms later rather than querying directly; onResume also
		// comes here when IS_REFRESH is set.
		mHandler.postDelayed(new CardDetailLocationTask(this), 100);
	}

	/**
	 * 调用rpc，获取卡详情
	 */
	final void startRpc() {
		// mHasCache is handed to the query model together with title-bar loading.
		RpcExecutor executor = new RpcExecutor(new CardInfoQueryModel(req,
				LoadingMode.TITLEBAR_LOADING, mHasCache), this);
		executor.setListener(new CardDetailRpcListener(this));
		executor.run();

	}

	/**
	 * 删除卡
	 */
	public void deleteMemberCard(String passId) {
		RpcExecutor executor = new RpcExecutor(new PassDeleteModel(
				passId, LoadingMode.CANCELABLE_LOADING, 
				getString(R.string.alipass_detail_deleting)), this);
		// The listener is given the passId being deleted as well as this activity.
		executor.setListener(new DeleteCardRpcListener(this, passId));
		executor.run();
	}

	protected Class<CardDetailPanel> getDelegateClass() {
		return CardDetailPanel.class;
	}

	public DataBinder getDataBinder() {
		return new CardInfoBinder();
	}

	public ActivityApplication getApp() {
		return mApp;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(lifeCircleController != null){
			lifeCircleController.onDestroy();
		}
	}

	@Override
	protected void onResume() {
		// The first resume after onCreate only clears IS_FIRST_OPERATE. Later resumes query again
		// only if IS_REFRESH was set, and then clear it.
		if (IS_FIRST_OPERATE) {
			IS_FIRST_OPERATE = false;
		} else if(IS_REFRESH){
			requestRpc();
			IS_REFRESH = false;
		}
		super.onResume();
		if(lifeCircleController!=null){
			lifeCircleController.onResume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(lifeCircleController!=null){
			lifeCircleController.onPause();
		}
	}

	/**
	 * spmMonitor requirement
	 */
	public String getPageSpmId() {
		// Until a card result is known, the class name serves as the page ID; after that, fund
		// cards and other cards get different IDs.
		if (cardInfoResult == null) {
			return getClass().getSimpleName();
		}
		return isFundCard(cardInfoResult)? "a5.b17" : "a5.b16";
	}
	
	public HashMap<String, String> getExtParam() {
		// The passid extra is sent only while the page ID is the class-name fallback, that is,
		// while cardInfoResult is null.
		if (getPageSpmId().equals(getClass().getSimpleName())) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("passid", passId);
			return params;
		}
		// DataBindActivity has no extra params of its own
		return null;
	}

    public boolean isFundCard(CardInfoResult result) {
        // Null-checked at each level; the type match ignores case.
        return result!=null && result.primiryField!=null
                && result.primiryField.type!=null
                && result.primiryField.type.equalsIgnoreCase("mFundCard");
    }
	
	public void getRequestFromBundle(Bundle bundle) {
		if (req == null) {
			req = new CardInfoRequest();
		}
		// passId comes from extra "p". If that extra is absent, passId is null and showCache skips
		// the disk read.
		passId = bundle.getString("p");
		req.passId = passId;
	}
}
