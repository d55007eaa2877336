/*
 * Decides when to ask the server for the red-dot state of the "mine" menu and passes the answer to
 * KBMainFragment. doMineToBeCommentMsg compares the current time with the stored lastTime and the
 * stored queryDay interval. getQueryTime records the new lastTime before formatting it.
 * requestCommentRpc lazily builds one model and executor that are reused on later calls; on
 * success it stores the server's queryDay and refreshes the fragment. onDestroy cancels the RPC
 * and drops both objects, so a later request rebuilds them.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;

import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.alipay.android.phone.discovery.o2ohome.personal.HomePageMenuRetDotModel;
import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageMenuRedDotRequest;
import com.alipay.mobilecsa.common.service.rpc.response.HomePageMenuRedDotResponse;

import java.text.SimpleDateFormat;

/**
 * 评论消息presenter
 */
public class CommentPresenter {
	static final String TAG = MainPagePresenter.class.getSimpleName();
	KBMainFragment mKBMainFragment;
	SharedCacheHelper mSharedCacheHelper = new SharedCacheHelper(TAG);
	
	//有评论按钮查询用
	HomePageMenuRetDotModel rpcMenuHotDotModel;
	private RpcExecutor rpcMenuHotDotExecutor;
	
	/**
	 * One day in milliseconds: 1000*60*60*24 = 86,400,000.
	 */
	private static long TIME_UNIT = 1000*60*60*24;
	
	public CommentPresenter(KBMainFragment kbMainFragment){
		mKBMainFragment =  kbMainFragment;
	}

	/**
	 * @param queryTime formatted time sent with the red dot request
	 */
	private void requestCommentRpc(String queryTime){
		if(rpcMenuHotDotModel == null){
			rpcMenuHotDotModel = new HomePageMenuRetDotModel(new HomePageMenuRedDotRequest());
		}
		if (rpcMenuHotDotExecutor == null) {
			// Requires the fragment's context to be an Activity, or the cast throws.
			rpcMenuHotDotExecutor = new RpcExecutor(rpcMenuHotDotModel, (Activity)mKBMainFragment.getContext());
			rpcMenuHotDotExecutor.setNeedThrowFlowLimit(false);
			rpcMenuHotDotExecutor.setListener(new RpcExecutor.OnRpcRunnerListener() {
				@Override
				public void onSuccess(RpcExecutor runner, Object response, boolean isCachedData) {
					// Reads the response from the model rather than the callback's response
					// argument.
					HomePageMenuRedDotResponse requestResponse = (HomePageMenuRedDotResponse)rpcMenuHotDotModel.getResponse();
					if(null != requestResponse){
						// A negative queryDay stored here stops doMineToBeCommentMsg from ever
						// requesting again.
						int queryDay = requestResponse.queryDay;
						if(null == mSharedCacheHelper){
							mSharedCacheHelper = new SharedCacheHelper(TAG);
						}
						mSharedCacheHelper.setInt("queryDay", queryDay);
						mKBMainFragment.refreshMineHotStatus(requestResponse.showRedDot);
					}
				}

				@Override
				public void onFailed(RpcExecutor runner, String resoultCode, String resoultMsg, boolean isCachedData) {
				}

				@Override
				public void onGwException(RpcExecutor runner, final int what, final String extra) {
				}
			});
		}

		// The executor is reused, so the query time is set on the shared model before every run.
		rpcMenuHotDotModel.setRequestParameter(queryTime);
		rpcMenuHotDotExecutor.run();
	}
	
	public void doMineToBeCommentMsg(){
		long currentTime = System.currentTimeMillis();
		long lastTime = mSharedCacheHelper.getLong("lastTime", 0);
		// No stored lastTime means no request has been made yet, so the request goes out
		// immediately.
		if(0 == lastTime){
			String queryTime = getQueryTime(currentTime);
			requestCommentRpc(queryTime);
		}else{
			int queryDay = mSharedCacheHelper.getInt("queryDay", 0);
			if(queryDay < 0) {
				return;
			}
			if(queryDay == 0){
				// Zero, including no stored value, means a default interval of 7 days.
				queryDay = 7;
			}
			// queryDay * TIME_UNIT is computed in long. For example, with queryDay 7 and lastTime
			// 8 days back, 691,200,000 > 604,800,000, so a request is sent.
			if(currentTime - lastTime > queryDay * TIME_UNIT){
				String queryTime = getQueryTime(currentTime);
				requestCommentRpc(queryTime);
			}
		}
	}
	
	private String getQueryTime(long currentTime){
		if(null == mSharedCacheHelper){
			mSharedCacheHelper = new SharedCacheHelper(TAG);
		}
		// Stored before the RPC runs, so the interval counts from the attempt, not from a
		// successful reply.
		mSharedCacheHelper.setLong("lastTime", currentTime);
		// The default locale and time zone are used for the pattern.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(currentTime);
	}
	
	public void onDestroy() {
		if(rpcMenuHotDotExecutor != null) {
			rpcMenuHotDotExecutor.cancelRpc();
			rpcMenuHotDotExecutor.clearListener();
			rpcMenuHotDotExecutor = null;
		}
		if(rpcMenuHotDotModel != null) {
			rpcMenuHotDotModel = null;
		}
		
	}
}
