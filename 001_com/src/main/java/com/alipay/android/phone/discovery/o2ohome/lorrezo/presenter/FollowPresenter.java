/*
 * Sends a follow-style admin request for a content account and reports the outcome only to the
 * caller's listener. Each call builds a new request, model and executor, so nothing is shared
 * between calls.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.FollowModel;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.kbcontent.prod.biz.rpc.service.request.follow.AdminFollowReq;

public class FollowPresenter{
	private Activity activity;
	
	public FollowPresenter(Context context) {
		// For a non-Activity context, activity stays null and that null is handed to every
		// RpcExecutor.
		if(context instanceof Activity) {
			activity = (Activity)context;
		}
	}

	public void follow(String targetId, int actionType, OnRpcRunnerListener listener){
		AdminFollowReq req = new AdminFollowReq();
	    req.targetId = targetId;
	    // actionType is passed through unchanged; the target type is always CONTENT_ACCOUNT.
	    req.action = actionType;
	    req.targetType = "CONTENT_ACCOUNT";
		FollowModel followModel = new FollowModel(req);
		RpcExecutor followExecutor = new RpcExecutor(followModel,activity);
		followExecutor.setListener(listener);
		followExecutor.run();
	}
	
}
