/*
 * Decides when to ask the server whether the "mine" menu should show a red dot, and passes the
 * answer to an IRedDotCallback. doMineToBeCommentMsg reads the cached "lastTime" and "queryDay"
 * values. When a request is due, formatAndSaveTime stores the new time and returns it as a date
 * string, and sendRedDotRequest sends that string. It uses one RpcExecutor, built on first use and
 * then reused; on success the executor's listener caches the server's queryDay and calls
 * refreshMineHotStatus. onDestroy cancels the executor and drops both it and the model, so a later
 * call builds them again. The context must be an Activity because it is cast when the executor is
 * built.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.android.phone.discovery.o2ohome.personal.HomePageMenuRetDotModel;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageMenuRedDotRequest;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageMenuRedDotResponse;

import java.text.SimpleDateFormat;

public class CommentPresenter {
	Context context;
	/**
	 * The cache store is named after MainPagePresenter, not this class.
	 */
	static final String cacheName = MainPagePresenter.class.getSimpleName();
	/**
	 * 1000 * 60 * 60 * 24 = 86,400,000 ms; the L makes the final product a long.
	 */
	private static long dayMillis = 1000 * 60 * 60 * 24L;
	SharedCacheHelper cacheHelper = new SharedCacheHelper(cacheName);
	IRedDotCallback mCallback;
	HomePageMenuRetDotModel rpcHomePageMenuRedDotModel;
	private RpcExecutor rpcExecutor;

	public CommentPresenter(Context context, IRedDotCallback redDotCallback) {
		this.context = context;
		this.mCallback = redDotCallback;
	}

	/**
	 * The time is stored before the request is sent, so a failed request still counts as the last
	 * attempt and is not retried until the interval passes again.
	 */
	private String formatAndSaveTime(long currentTimeMillis) {
		if (cacheHelper == null)
			cacheHelper = new SharedCacheHelper(cacheName);
		cacheHelper.setLong("lastTime", currentTimeMillis);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return dateFormat.format(currentTimeMillis);
	}

	private void sendRedDotRequest(String date){
		if (rpcHomePageMenuRedDotModel == null) {
			HomePageMenuRedDotRequest request = new HomePageMenuRedDotRequest();
			this.rpcHomePageMenuRedDotModel = new HomePageMenuRetDotModel(request);
		}

		// The listener reads the response from the shared model field, so reusing one executor
		// keeps both in step.
		if (rpcExecutor == null) {
			this.rpcExecutor = new RpcExecutor(this.rpcHomePageMenuRedDotModel, (Activity) this.context);
			this.rpcExecutor.setNeedThrowFlowLimit(false);
			this.rpcExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {

				@Override
				public void onFailed(RpcExecutor executor, String operationType, String errorMessage, boolean cancelled) {

				}

				@Override
				public void onGwException(RpcExecutor executor, int code, String message) {

				}

				@Override
				public void onSuccess(RpcExecutor executor, Object result, boolean fromCache) {
					HomePageMenuRedDotResponse reponse = rpcHomePageMenuRedDotModel.getResponse();
					if (reponse != null) {
						int queryDay = reponse.queryDay;
						if (cacheHelper == null)
							cacheHelper = new SharedCacheHelper(cacheName);
						cacheHelper.setInt("queryDay", queryDay);
						mCallback.refreshMineHotStatus(reponse.showRedDot);
					}
				}
			});
		}
		// The date is set on every call because the model and executor may be reused from an
		// earlier request.
		rpcHomePageMenuRedDotModel.setRequestParameter(date);
		rpcExecutor.run();
	}

	public void doMineToBeCommentMsg(){
		long currentTimeMillis = System.currentTimeMillis();
		// A stored value of 0 means no request has been sent yet.
		long lastTime = cacheHelper.getLong("lastTime", 0);
		if(0 == lastTime){
			String date = formatAndSaveTime(currentTimeMillis);
			sendRedDotRequest(date);
		}else{
			int queryDay = cacheHelper.getInt("queryDay", 0);
			// A negative queryDay from the server stops all later requests once a first request
			// has been made.
			if (queryDay >= 0) {
				// 0 means no value is stored, or the server returned 0; either way the default is
				// 7 days.
				if (queryDay == 0)
					queryDay = 7;
				// Example: with queryDay 3 the limit is 3 * 86,400,000 = 259,200,000 ms, and a
				// request goes out only when more time than that has passed. The int is widened to
				// long, so the product cannot overflow.
				if (currentTimeMillis - lastTime > queryDay * dayMillis){
					String date = formatAndSaveTime(currentTimeMillis);
					sendRedDotRequest(date);
				}
			}
		}
	}

	/**
	 * Cancels any request in flight and clears its listener, so no callback arrives after destroy.
	 */
	public void onDestroy()
	{
		if (this.rpcExecutor != null){
			this.rpcExecutor.cancelRpc();
			this.rpcExecutor.clearListener();
			this.rpcExecutor = null;
		}
		if (this.rpcHomePageMenuRedDotModel != null) {
			this.rpcHomePageMenuRedDotModel = null;
		}
	}

	public interface IRedDotCallback {
		void refreshMineHotStatus(boolean showLightBulb);
	}

}
