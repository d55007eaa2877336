/*
 * Sends the user's agreement to a protocol key through UserInfoService once per key, and records
 * success in the disk cache so later calls skip the request. resetKey must come first, because it
 * sets the key and derives the cache key. startSync reads that cache key to decide whether to run,
 * and requestData writes to it after a successful signing. syncRpcStatus marks a key as done
 * without any request, and onDestroy detaches the executor's listener.
 */
package com.alipay.android.phone.o2o.common.applydiscount.model;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobilecsa.common.service.rpc.request.StoreLorrezoUserRequest;
import com.alipay.mobilecsa.common.service.rpc.response.StoreLorrezoUserResponse;
import com.alipay.mobilecsa.common.service.rpc.service.UserInfoService;

public class KbProtocolKeySyncRpcModel extends BaseRpcModel<UserInfoService, StoreLorrezoUserResponse, StoreLorrezoUserRequest> {

    /**
     * This is the per-key cache key. For the key "abc", resetKey yields
     * "shopDetailAgreement_kb_isSyncRpc_abc".
     */
    private static String syncKeyFormat =  "shopDetailAgreement_kb_isSyncRpc_%s";

    private String protocolKey;

    private String syncCacheKey;

	RpcExecutor mProtocolSyncExecutor;


	public KbProtocolKeySyncRpcModel() {
		super(UserInfoService.class, new StoreLorrezoUserRequest());
	}
	@Override
	public RpcRunConfig getRpcRunConfig() {
		RpcRunConfig config = super.getRpcRunConfig();
		config.loadingMode = LoadingMode.UNAWARE;
		config.showFlowTipOnEmpty=false;
		return config;
	}

	public void onDestroy(){
		if(mProtocolSyncExecutor!=null){
			mProtocolSyncExecutor.clearListener();
			mProtocolSyncExecutor = null;
		}
	}

	@Override
	protected StoreLorrezoUserResponse requestData(UserInfoService service) {
        StoreLorrezoUserRequest userRequest = mRequest;
        userRequest.lorrezoUserProtocol = protocolKey;
        StoreLorrezoUserResponse  response = service.storeLorrezoUserProtocol(userRequest);
        // A response marks the key as synced only when both success and signSuccess are set.
        // Otherwise the next startSync sends the request again.
        if (response != null && response.success && response.signSuccess){
            DiskCacheHelper.writeToDisk("true", syncCacheKey);
        }
        return response;
	}

    public void resetKey(String protocolKey){
        this.protocolKey = protocolKey;
        this.syncCacheKey = String.format(syncKeyFormat, protocolKey);
    }


	public void startSync(Activity activity){
        // Skips the request when no key was set or when the cache already holds "true" for this
        // key.
        if (TextUtils.isEmpty(protocolKey)){
            return;
        }
        String result = (String)DiskCacheHelper.readFromCache(String.class, syncCacheKey);
        if ("true".equals(result)){
            return;
        }
		mProtocolSyncExecutor = new RpcExecutor(this, activity);
		mProtocolSyncExecutor.setNeedThrowFlowLimit(false);
		mProtocolSyncExecutor.run();
	}

    public void syncRpcStatus(){
        if (TextUtils.isEmpty(protocolKey)){
            return;
        }
        // Marks the key as synced without sending a request, so later startSync calls return
        // early.
        DiskCacheHelper.writeToDisk("true", syncCacheKey);
    }
}
