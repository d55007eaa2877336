/*
 * Starts a leave-group RPC with blocking loading and gives the result to a callback supplied by
 * the caller. exitCommunity wires a fresh ExitCommunityRunnable and ExitCommunitySubscriber to the
 * shared static ExitCommunityProcessor, then hands them to RpcRunner together with the request.
 * Instances carry only a processor field built in the constructor; the static method needs no
 * instance.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.req.ExitCommunityReq;

/**
 * 退群
 */
public final class ExitCommunityModel {
	public BaseRpcResultProcessor processor;
	/**
	 * One processor with no state is shared by every exitCommunity call.
	 */
	private static BaseRpcResultProcessor exitProcessor = new ExitCommunityProcessor();
	
    public ExitCommunityModel() {
    	processor = new EditNickNameProcessor(this);
    }
    
    public static void exitCommunity(ActivityResponsable responsable, ExitCommunityReq request, RpcCallback2 callback) {
        RpcRunConfig runConfig = new RpcRunConfig();
        // Unlike the silent share-feed run in GroupWallModel, this run uses BLOCK_LOADING.
        runConfig.loadingMode = LoadingMode.BLOCK_LOADING;
        runConfig.showFlowTipOnEmpty = false;
        ExitCommunityRunnable rpcExecutor = new ExitCommunityRunnable((byte)0);
        ExitCommunitySubscriber rpcCallback = new ExitCommunitySubscriber(responsable, callback);
        RpcRunner.runWithProcessor(runConfig, rpcExecutor, rpcCallback, exitProcessor, request);
    }
}
