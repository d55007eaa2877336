/*
 * Presents a pass through the present manager, then brings the local pass cache in line with the
 * outcome. On success, presentAndCache marks the cached detail and the list entry as presenting.
 * On failure with code 1528, it drops the pass from the cache. An IllegalStateException from the
 * cache is logged and does not change the returned result. Loading mode and text come from the
 * caller, and the empty-result flow tip is off.
 */
package com.alipay.mobile.alipassapp.biz.rpc.model;

import com.alipay.android.phone.o2o.o2ocommon.rpc.BaseRpcModel;
import com.alipay.kabaoprod.biz.mwallet.manager.present.PresentManager;
import com.alipay.kabaoprod.biz.mwallet.manager.present.request.PresentPassReq;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPresentPassRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.result.AlipassPresentPassResult;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 赠送接口
 */
public final class PresentPassModel extends BaseRpcModel {
    private LoadingMode loadingMode;
    private String loadingText;

    public PresentPassModel(AlipassPresentPassRequest request, LoadingMode loadingMode, String loadingText) {
        super(PresentManager.class, request);
        this.loadingMode = loadingMode;
        this.loadingText = loadingText;
    }

    @Override
    protected Object requestData(Object rpcService) {
        return presentAndCache((PresentManager) rpcService);
    }

    /**
     * 赠送接口，并更新passcache
     */
    private AlipassPresentPassResult presentAndCache(PresentManager service) {
        // mRequest is sent as a PresentPassReq but read below as AlipassPresentPassRequest for its
        // passId, so the wrapper type must stay assignable to both.
        KabaoCommonResult result = service.presentPass((PresentPassReq)mRequest);
        AlipassPresentPassResult result1 = new AlipassPresentPassResult(result);
        
        try {
        	//更新列表和详情缓存
            if(result1.success && ((AlipassPresentPassRequest)mRequest).passId != null){
            	PassInfoResult resultInfo = PassCache.getInstance().getPassInfo(((AlipassPresentPassRequest)mRequest).passId);
            	if(resultInfo != null) {
	            	if(resultInfo.success) {
	                    // Only a cached detail that itself succeeded is edited: presentStatus
	                    // becomes presenting, presentSuport becomes "0", and the detail is written
	                    // back.
	                    resultInfo.passInfo.passBaseInfo.presentStatus = "presenting";
	                    resultInfo.passInfo.presentSuport = "0";
	                    PassCache.getInstance().putPassInfo(resultInfo);
	                }
            	}
            	// detailCache is set even when the lookup gave null or an unsuccessful detail, so
            	// readers must check it.
            	result1.detailCache = resultInfo;
            	
            	PassCache.getInstance().listCache.updatePassStatus(((AlipassPresentPassRequest) mRequest).passId, "presenting");
            	
            }else if(!result1.success && StringUtils.equals(result1.resultCode, "1528")) {
            	PassCache.getInstance().deletePass(((AlipassPresentPassRequest)mRequest).passId);
            }
            
        }catch(IllegalStateException e) {
        	LoggerFactory.getTraceLogger().error("PresentPassModel", e);
        }
        
    	return result1;
    }

    @Override
    public RpcRunConfig getRpcRunConfig() {
        RpcRunConfig config = super.getRpcRunConfig();
        config.loadingMode = loadingMode;
        config.loadingText = loadingText;
        config.showFlowTipOnEmpty = false;
        return config;
    }
    
    @Override
    public String getResultCode() {
        return getResponse() == null ? "" : ((AlipassPresentPassResult)getResponse()).resultCode;
    }

    @Override
    public String getResultDesc() {
        return  getResponse() == null ? "" : ((AlipassPresentPassResult)getResponse()).resultView;
    }
}
